/*
 * Reads pending inbound rows (interface_sts=1) from the staging database and turns them into
 * intransaction documents, one per run of rows with the same docNum. importdata walks the rows in
 * query order; when docNum changes it saves the current document if it has lines, marks that
 * docNum as interface_sts=2 on success, and starts a new header from the new row's customer. Each
 * row becomes a detail line only if its item loads with the customer's price, warehouse and
 * discount codes. The grouping needs rows of one docNum to arrive next to each other; otherwise a
 * single docNum yields several documents.
 */
package interfacing.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.items.item;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class inboundtblextcol extends ArrayList< inboundtblext>  {
    inboundtblext data = new inboundtblext();
    String squery ="";
    DbBean db = appsettinghandler.getDb();
    
    public void insert(){
        data = new inboundtblext();
    } 
    public inboundtblext getData() {
        return data;
    }

    public void setData(inboundtblext data) {
        this.data = data;
    }
           private Boolean fillme(ResultSet rs ) throws SQLException{
               data.setid(rs.getInt("id"));
               data.setwhsCode(rs.getString("whsCode"));
               data.setdocNum(rs.getString("docNum"));
               data.setdocType(rs.getInt("docType"));
               data.setitemCode(rs.getString("itemCode"));
               data.setorderQty(rs.getInt("orderQty"));
               data.setrealQty(rs.getInt("realQty"));
               data.setbpcustmrCode(rs.getString("bpcustmrCode"));
               data.setinterface_sts(rs.getString("interface_sts"));
               data.setentryDate(rs.getString("entryDate"));
               data.setbaseType(rs.getInt("baseType"));
               data.setbaseEntry(rs.getInt("baseEntry"));
               data.setbaseLine(rs.getInt("baseLine"));
                   return true;
           }
     
           public void initdata(Integer reftype,Integer reffno ) throws SQLException{
           // Loads the same pending rows as the private initdata but lets SQLException propagate
           // and returns nothing.
           squery= "select * from "+appsettinghandler.getstaging_db()+".inboundtbl where interface_sts=1";
           ResultSet rs = db.executeQuery(squery);
           while(rs.next()){
               data = new inboundtblext();
               if(fillme(rs)){
            add(data);}}
            }
           public Integer find(Integer id )
    { int i=0;
         for ( i = 0; i < size(); i++) {
            if(get(i).getid().equals(id))
            {
                return i;
            }
        }
        return -1;
    }
        public Boolean delete(int row){
        inboundtblext o = get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(inboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
          public void importdata(){
                // The private initdata returns false when no row was loaded, so get(0) below
                // always has an element.
                if(initdata()){
                    inboundtblext o = get(0);
                    // Holds the docNum of the previous row so that a change marks the end of a
                    // document.
                    String docnum =  get(0).getdocNum();
                    intransaction oin = new intransaction();
                    customer c =  new customer(false);
                    // If the first row's customer does not load, nothing is imported in this run
                    // and every row stays pending.
                    if(c.InitData(o.getbpcustmrCode())){
                        oin = setheaderin(oin,o,c);
                        for(int i=0;i<size();i++){
                           o= get(i);
                           // The comparison ignores case, so A1 and a1 fall into one document; for
                           // rows A1, A1, B7 the first document gets two lines and is saved when
                           // B7 is reached.
                           if(!o.getdocNum().equalsIgnoreCase(docnum)){
                               // A document with no lines, because none of its items loaded, is
                               // not saved, and its rows keep status 1.
                               if(oin.getDetail1().size()>0){
                                   if(oin.doUpdate()){
                                   close_interface_sts(docnum);}
                               }
                               c = new customer(false);
                               // The result of InitData is not checked here, so the next header is
                               // built from whatever the customer object holds.
                               c.InitData(o.getbpcustmrCode());
                               oin = setheaderin(oin,o,c);
                           }
                           setdetailin(oin, o, c);
                         docnum =  get(i).getdocNum();
                        }
                        // The last document is saved after the loop, because no later docNum
                        // change triggers it.
                        if(oin.getDetail1().size()>0){
                              if(oin.doUpdate()){
                                   close_interface_sts(docnum);}
                        }
                    }
                }
          }

            private void close_interface_sts(String docnum) {
             try {
                 // Closes every row with this docnum, including rows that setdetailin skipped
                 // because their item did not load.
                 db.execute("update "+appsettinghandler.getstaging_db()+".inboundtbl set interface_sts=2 where docnum='"+docnum.replace("'", "''")+"'");
             } catch (SQLException ex) {
                 Logger.getLogger(inboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
             }
            }

            private boolean initdata() {
             try {
                 ResultSet rs = db.executeQuery("select * from "+appsettinghandler.getstaging_db()+".inboundtbl where interface_sts=1");
                 while(rs.next()){
                     data = new inboundtblext();
                     if(fillme(rs)){add(data);}}
                 // An empty result returns false so that importdata stops before get(0).
                 if(size()<=0){return false;}
                 return true;
             } catch (SQLException ex) {
                 Logger.getLogger(inboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
                 return false;
             }
            }

            private intransaction setheaderin(intransaction oin, inboundtblext o, customer c) {
                    // The passed-in transaction is discarded and a new one is started; Insert is
                    // called before the header fields are set.
                    oin = new intransaction();
                    oin.Insert();
                    oin.setCustmrCode(c.getCustmrCode());
                    oin.setDocDate(GlobalUtils.getAuditDate());
                    oin.setRef2(o.getdocNum());
                    oin.setShipToCode(c.getAddrCode());
                    oin.setRef1(c.getCntctPrsn());
                    // The due date equals the document date, both taken from
                    // GlobalUtils.getAuditDate, and Ref2 carries the staging docNum for tracing.
                    oin.setDocDueDate(oin.getDocDate());
                    oin.setPriceCode(c.getPriceCode());
                    return oin;
            }

            private void setdetailin(intransaction oin, inboundtblext o, customer c) {
                    item i = new item(false);
                    // Item lookup uses the customer's price, warehouse and discount codes; if it
                    // fails, the row is skipped with no log.
                    if(i.InitData(o.getitemCode(),c.getPriceCode(), c.getWhsCode(), c.getDiscCode())){
                    intransactiondetail1 oind = new intransactiondetail1();
                        oind.Insert();
                        // DocEntry is fixed at 1, and LineNum counts from 1 using the lines
                        // already added: the first line gets 1, the second 2.
                        oind.setDocEntry(1);
                        oind.setLineNum(oin.getDetail1().size()+1);
                        oind.setItemCode(o.getitemCode());
                        // The warehouse comes from the staging row, not from the customer.
                        oind.setWhsCode(o.getwhsCode());
                        oind.setPrice(i.getPrice());
                        // orderQty, not realQty, becomes the quantity; a null orderQty would throw
                        // NullPointerException, though loaded rows read 0 for SQL NULL.
                        oind.setQuantity(o.getorderQty().doubleValue());
                        oind.setPrice(i.getPrice());
                        oin.getDetail1().add(oind);
                    }
            }

}
