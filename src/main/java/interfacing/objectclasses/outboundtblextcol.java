/*
 * Reads every staging outboundtbl row whose interface_sts is 1 into this list and groups rows that
 * share a document number into one goodsissue. It saves each group with doUpdate and then sets
 * those rows' interface_sts to 2. importdata drives the run: initdata fills the list, setheaderin
 * starts a document for each group, and setdetailin adds one line per row when both the customer
 * and the item load. close_interface_sts then marks the group as done. The db handle comes from
 * appsettinghandler when the list is built.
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
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class outboundtblextcol extends ArrayList<outboundtblext> {
    /**
     * Working row that fillme writes into; initdata replaces it before each row, so every list
     * element is a separate object.
     */
    outboundtblext data = new outboundtblext();
    String squery="";
    DbBean db;
    public outboundtblextcol(){
        db= appsettinghandler.getDb();
    }
    

    public void insert() {
       data=new outboundtblext();  
    }

    public outboundtblext getData() {
        return data;
    }
    public void setData(outboundtblext data) {
        this.data=data;
    }
    private Boolean fillme(ResultSet rs) throws SQLException{       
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
    /**
     * Linear scan comparing ids with equals; returns the first matching index, or -1 when no
     * element has that id.
     */
    public Integer find(Integer id){
        int i=0;
        for(i=0;i<this.size();i++){
            if(this.get(i).getid().equals(id))
              return i;
        }
        return -1;
    }
    /**
     * Delegates to the element's own delete; a CodeException is logged and reported as false, and
     * the element stays in this list either way.
     */
    public Boolean delete(int row){
        outboundtblext o=this.get(row);
        try {
            return o.delete();
        } catch (CodeException ex) {
            Logger.getLogger(outboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
 
    
    /**
     * Does nothing when initdata finds no rows or fails. Groups are found by comparing each row's
     * docNum, ignoring case, with the previous row's, so rows of one document join a single
     * goodsissue only while they are adjacent in the query result; for example docNums A, A, B
     * give two documents with two lines and one line.
     */
    public void importdata(){
        if(initdata()){
            outboundtblext o=this.get(0);
            String docnum=this.get(0).getdocNum();
            goodsissue oin=new goodsissue();
            customer c=new customer(false);
            // custok decides whether rows become lines; when the customer does not load, the
            // document gets no lines, is not saved and its rows keep interface_sts 1.
            boolean custok=c.InitData(o.getbpcustmrCode());
            {
                oin=setheaderin(oin,o,c);
                for(int i=0;i<this.size();i++){
                    o=this.get(i);
                    // a new document number starts: save the previous document first
                    if(!o.getdocNum().equalsIgnoreCase(docnum)){
                        if(oin.getDetail1().size() >0){
                            if (oin.doUpdate()){
                                close_interface_sts(docnum);
                            }
                        }
                        c=new customer(false);
                        custok=c.InitData(o.getbpcustmrCode());
                        oin=setheaderin(oin,o,c);
                    }
                    if(custok)
                        setdetailin(oin,o,c);
                    docnum=this.get(i).getdocNum();
                }
                // Saves the last group, which never meets a docNum change inside the loop.
                if(oin.getDetail1().size() >0){
                        if (oin.doUpdate()){
                            close_interface_sts(docnum);
                        }
                }
            }
            
        }
    }
    private void close_interface_sts(String docnum){
        try {
            // Single quotes are doubled before the number goes into the literal, so a docNum of
            // O'1 is sent as 'O''1'.
            db.execute("update " + appsettinghandler.getstaging_db() + ".outboundtbl set interface_sts=2 where docnum='"+docnum.replace("'", "''")+"'");
        } catch (SQLException ex) {
            Logger.getLogger(inboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Rows are appended without clearing the list first; returns false when the query yields no
     * rows or throws.
     */
    private boolean initdata() {
        try {
            ResultSet rs = db.executeQuery("select * from " + appsettinghandler.getstaging_db() + ".outboundtbl where interface_sts=1");
            while (rs.next()) {
                data = new outboundtblext();
                if (fillme(rs)) {
                    this.add(data);
                }
            }
            if(this.size()<=0)
                return false;
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(inboundtblextcol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
    private goodsissue setheaderin(goodsissue oin,outboundtblext o,customer c){
        // The passed document is discarded; every call returns a fresh goodsissue whose due date
        // equals its document date.
        oin=new goodsissue();
        oin.Insert();
        oin.setCustmrCode(c.getCustmrCode());
        oin.setDocDate(GlobalUtils.getAuditDate());
        oin.setRef2(o.getdocNum());
        oin.setWhsCode(o.getwhsCode());
        oin.setShipToCode(c.getAddrCode());
        oin.setRef1(c.getCntctPrsn());
        oin.setDocDueDate(oin.getDocDate());
        oin.setPriceCode(c.getPriceCode());
        return oin;
    }
    private void setdetailin(goodsissue oin,outboundtblext o,customer c){
        item i=new item(false);
            // The price is looked up with the customer's price, warehouse and discount codes; an
            // item that fails to load adds no line.
            if (i.InitData(o.getitemCode(),c.getPriceCode(),c.getWhsCode(),c.getDiscCode())){
                goodsissuedetail1 oind=new goodsissuedetail1();
                oind.Insert();
                oind.setDocEntry(1);
                // Line numbers start at 1 and follow the current line count, so the third line
                // added gets 3.
                oind.setLineNum(oin.getDetail1().size()+1);
                oind.setItemCode(o.getitemCode());
                oind.setWhsCode(o.getwhsCode());
                oind.setPrice(i.getPrice());
                oind.setQuantity(o.getorderQty().doubleValue());
                oind.setPrice(i.getPrice());
                oin.getDetail1().add(oind);
        }
    }
}
