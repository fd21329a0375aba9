/*
 * Loads the lines of selected sales orders from the database for an export, and exposes them as a
 * list of flat records, one per order line. InitData connects through DbBean, quotes and escapes
 * the caller's order numbers and brand code, and builds one of two SQL queries depending on
 * whether a brand filter is given. For each result row it makes a fresh record in the shared field
 * ca, has FillMe copy the columns into it, and appends it to this list. After a load, Find looks
 * up a record by document number.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * The list itself holds the loaded records, so callers iterate or index this object directly.
 * InitData appends without clearing, so a second call adds its rows after those of the first.
 */
public class exportorderforsemblogprocol extends ArrayList<exportpopro>{
    /**
     * The record currently being filled. InitData replaces it before each row, so after a load it
     * refers to the last row added, or to the constructor's empty record if no row came back.
     */
    private exportpopro ca;
    private Main m;    
    /**
     * Connection helper: InitData calls connect before executeQuery.
     */
    DbBean db;
    
    /**
     * Starts with an empty record so getCa does not return null before any load.
     */
    public exportorderforsemblogprocol(){
     ca=new exportpopro();
     m=new Main();
     db=new DbBean();
    }
       
      /**
       * Copies the current row of rs into ca by column label, and returns true only if every read
       * succeeded. It only reads the row, so the caller must have advanced rs with next first.
       */
      private Boolean FillMe(ResultSet rs) {
         Boolean status=false;
    try{
            getCa().setDocnum(rs.getInt("Docnum"));
            getCa().setDocdate(rs.getString("Docdate"));
            getCa().setDocDueDate(rs.getString("DocDueDate"));
            getCa().setWhscode(rs.getString("whscode"));
            getCa().setPriceCode(rs.getString("PriceCode"));
            getCa().setSupplcode(rs.getString("Supplcode"));
            getCa().setCustmrcode(rs.getString("Custmrcode"));
            getCa().setCustmrName(rs.getString("CustmrName"));
            getCa().setAddress(rs.getString("Address"));
            getCa().setAddrCode(rs.getString("AddrCode"));
            // The query's ship-to code column is stored in the ShipToAddr property.
            getCa().setShipToAddr(rs.getString("ShipToCode"));
            getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
            getCa().setClctrCode(rs.getString("ClctrCode"));
            getCa().setTaxPercent(rs.getDouble("TaxPercent"));
            // VatSum, the three discount sums and DocTotal come from subqueries over all lines of
            // the order. Each line of the same order therefore carries the same header totals.
            getCa().setVatSum(rs.getDouble("VatSum"));
            getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
            getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
            getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));
            getCa().setDocTotal(rs.getDouble("DocTotal"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setRef1(rs.getString("Ref1"));
            getCa().setRef2(rs.getString("Ref2"));
            getCa().setObjType(rs.getInt("ObjType"));
            getCa().setDocentry(rs.getInt("Docentry"));
            getCa().setLineNum(rs.getInt("LineNum"));
            getCa().setQuantity(rs.getInt("Quantity"));
            getCa().setItemCode(rs.getString("ItemCode"));
            getCa().setDscription(rs.getString("Dscription"));
            getCa().setOpenQty(rs.getInt("OpenQty"));
            getCa().setCost(rs.getDouble("Cost"));
            getCa().setPrice(rs.getDouble("Price"));
            getCa().setDiscPrcnt1(rs.getDouble("DiscPrcnt1"));
            getCa().setDiscPrcnt2(rs.getDouble("DiscPrcnt2"));
            getCa().setDiscPrcnt3(rs.getDouble("DiscPrcnt3"));
            getCa().setIsItemBns(rs.getString("IsItemBns"));
            getCa().setLineTotal(rs.getDouble("LineTotal"));
            getCa().setPickQty(rs.getInt("PickQty"));
            getCa().setWhsCode(rs.getString("WhsCode"));
            // Shipdate is the order's DocDueDate under another alias.
            getCa().setShipdate(rs.getString("Shipdate"));
            
         status=true;
    }catch(SQLException ex){ex.printStackTrace();}   
     return status;
     }
     
     /**
      * Loads the lines of the orders listed in sDocnum into this list and returns true once a
      * result set is obtained. showall 0 limits the load to open orders and open lines. An empty
      * brandcode means no brand filter, and brandcode must not be null because escapeSql calls
      * replace on it. priority is concatenated as a number into the WHERE clause.
      */
     public Boolean InitData(Integer showall,String sDocnum,String brandcode,Integer priority){
    Boolean status=false;   
    String sQuery="",KriteriaSts="";
    ResultSet  rs=null;
    // Any other value of showall, including negatives, leaves the status filter out, so closed
    // orders and lines are loaded as well.
    if (showall.equals(0))
       {KriteriaSts="and o.docstatus='O' and od1.linestatus='O' ";}
    try{
    db.connect();
    // Turns a comma-separated list of order numbers into quoted SQL literals for the IN clause.
    sDocnum=quoteList(sDocnum);
    brandcode=escapeSql(brandcode);
    // Without a brand, the query joins item suppliers only and sorts by supplier code first, then
    // order number and line order.
    if(brandcode.equalsIgnoreCase("")){
    // VatSum is 10% of the order's net value and DocTotal is 110%. Example: one line with quantity
    // 2, price 100 and DiscPrcnt1 10 gives gross 200, discount 20, net 180, so VatSum is 18 and
    // DocTotal is 198.
    sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,u.suppcode as Supplcode,s.bpcustid as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, (Select sum((Quantity*Price)*Discprcnt1/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from `order` as o, orderdetail1 as od1, item as i, preference as p,customer as s,address ca,itemsupplier as u where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and u.itemcode=od1.itemcode and priority="+priority+" and active='Y' and quantity<>0 and docnum in ("+sDocnum+") "+KriteriaSts+"group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,u.suppcode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by u.suppcode,docnum,visorder ";}
    else{
    // With a brand, only items whose option-01 detail code equals brandcode are kept. Rows are
    // sorted by order number and line order only, not by supplier.
    sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,u.suppcode as Supplcode,s.bpcustid as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, (Select sum((Quantity*Price)*Discprcnt1/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from `order` as o2, orderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from `order` as o, orderdetail1 as od1, item as i, preference as p,customer as s,address ca,itemoptdetail1 ip,itemsupplier u where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and ip.optionalcode='01' and ip.ownercode=od1.itemcode and  u.itemcode=od1.itemcode and priority="+priority+" and active='Y' and optdtlcode='"+brandcode+"' and quantity<>0 and docnum in ("+sDocnum+") "+KriteriaSts+"group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,u.suppcode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by docnum,visorder ";}
    
    
    rs=db.executeQuery(sQuery);
       // A null result set leaves status false. A non-null one sets it true even when it has no
       // rows.
       if(rs!=null){
         int i=0;
         while(rs.next()){
          // A new record for each row keeps the list's elements distinct; refilling one object
          // would make every entry point to the same data.
          setCa(new exportpopro());
          FillMe(rs);
          this.add(getCa());
         }
        status=true;
       }
       }catch(ClassNotFoundException ex){ex.printStackTrace();}
       catch(SQLException ex){ex.printStackTrace();}
    return status;
    }
    
    /**
     * Doubles backslashes, then doubles single quotes, so the value can sit inside a quoted SQL
     * literal. Example: O'Neil becomes O''Neil.
     */
    private String escapeSql(String s){
     return s.replace("\\","\\\\").replace("'","''");
    }

    /**
     * Returns null unchanged. Otherwise it splits on commas, trims each piece and wraps it in
     * single quotes after escaping. Example: "1001, '1002'" becomes '1001','1002'. An empty string
     * yields one empty literal ''.
     */
    private String quoteList(String s){
     if(s==null) return s;
     StringBuilder sb=new StringBuilder();
     for(String t: s.split(",")){
      t=t.trim();
      // Strips quotes the caller already added, so they are not escaped and doubled.
      if(t.length()>=2 && t.startsWith("'") && t.endsWith("'")) t=t.substring(1,t.length()-1);
      if(sb.length()>0) sb.append(",");
      sb.append("'").append(escapeSql(t)).append("'");
     }
     return sb.toString();
    }

    /**
     * Linear search that compares the argument with each record's Docnum, despite the parameter
     * name. It returns the index of the first match or -1, and prints the index either way.
     */
    public Integer Find(Integer Linenum){
    Integer i=0;Integer ipos=-1;
     for(i=0;i<=this.size()-1;i++){
     if(Objects.equals(this.get(i).getDocnum(), Linenum)) {ipos=i;break;}
     }
     System.out.println("ketemu at:"+ ipos);
     return ipos;
    }
    
    
    public exportpopro getCa() {
        return ca;
    }

    public void setCa(exportpopro ca) {
        this.ca = ca;
    }
     
    /**
     * Replaces the current record with an empty one; the list is not changed.
     */
    public void Insert(){
     ca=new exportpopro();
    }
    
}
