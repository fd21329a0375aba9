/*
 * Keeps the lines of one transfer-in document as a list of sr_transindetail1. InitData loads the
 * stored lines with item description and rack type from joined tables, and then initdetail2
 * attaches and loads each line's sub-rows. InitDataByReceipt instead builds new lines from
 * sales-order rows matched to a goods receipt. The ca field is the working element that each load
 * creates, fills and appends.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transindetail1col extends ArrayList<sr_transindetail1>{
/**
 * Replaced with a fresh instance before each row is read, so every appended element is a distinct
 * object.
 */
private sr_transindetail1 ca = new sr_transindetail1();
DbBean db = appsettinghandler.getDb();

    /**
     * Fills ca from the joined row, forcing docEntry to 0 rather than reading it. It returns false
     * on SQLException, but InitData appends ca either way.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status=false;
        try {
            
            ca.setDocEntry(0);
            ca.setLineNum(rs.getInt("lineNum"));
            ca.setRackNo(rs.getString("RackNo"));
            ca.setBaseType(rs.getInt("baseType"));
            ca.setBaseEntry(rs.getInt("baseEntry"));
            ca.setBaseLine(rs.getInt("baseLine"));
            ca.setLineStatus(rs.getString("lineStatus"));
            ca.setItemCode(rs.getString("itemCode"));
            ca.setTtlPcsQty(rs.getDouble("TtlPcsQty"));
            ca.setPltQty(rs.getDouble("PltQty"));
            ca.setInrQty(rs.getDouble("InrQty"));
            ca.setPcsQty(rs.getDouble("PcsQty"));
            ca.setWhsCode(rs.getString("whsCode"));
            ca.setBaseInrQty(rs.getDouble("BaseInrQty"));
            ca.setBasePcsQty(rs.getDouble("BasePcsQty"));
            ca.setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
            ca.setUom2(rs.getDouble("Uom2"));
            ca.setUom4(rs.getDouble("Uom4"));
            ca.setLetdownby(rs.getInt("Letdownby"));
            ca.setDscription(rs.getString("dscription"));
            ca.setRackTypeCode(rs.getString("racktypecode"));
            
            status=true;
        } catch (SQLException ex) {
         ex.printStackTrace();
        }
   
        return status;
    }
  

 
   /**
    * Appends one element per stored line in line-number order without clearing the list first, so
    * a second call adds the lines again. It returns true whenever the result set is not null, even
    * with zero rows.
    */
   public Boolean InitData(Integer Key1) {
        
        Boolean status = false;
        
        String sQuery="";
        ResultSet rs=null;
      
        try {
            // The left outer joins keep lines that have no matching item or location; for those
            // lines dscription and racktypecode are null.
            sQuery = "Select sl.racktypecode,i.dscription,d.* from `sr_transindetail1` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on sl.whscode=d.whscode and sl.rackno=d.rackno where docentry=" + Key1 +" order by linenum";
            
           
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                
                 int i=0;
                    while (rs.next()) {
                         setCa(new sr_transindetail1());
                           FillMe(rs);
                           add(getCa());
                               
                }
                         // Has to run after the loop, because it walks the elements just added.
                         initdetail2(Key1);
                        status = true;
                
                }
            }
        } catch (SQLException ex) {
         ex.printStackTrace();
        }
        return status;
    }
   public void initdetail2(Integer docentry){
       int i=0;
       for (i=0;i<size();i++){
           get(i).setDetail1(new sr_transindetail2col(docentry, get(i).getLineNum()));
           get(i).getDetail1().InitData();
           // Each element gets a sub-row collection keyed by the document entry and its own line
           // number, which is loaded before its size is printed.
           System.out.println(get(i).getDetail1().size());
       }
   }
   public Boolean InitDataByReceipt(String sdocnum,Integer docentrygr) {
        
        Boolean status = false;
        
        String sQuery="";
        ResultSet rs=null;
      
        try {
       // sdocnum is placed as-is inside IN (...), so it is expected as a comma-separated list of
       // document numbers. Each sales-order line joins to the goods-receipt lines that have the
       // same item code.
       sQuery="select od.itemcode,od.whscode,od.rackno,od.ttlpcsqty,god.docentry,god.linenum,go.objtype "+ 
                    "from sr_soentry o inner join sr_soentrydetail1 od "+
                    "on o.docentry=od.docentry and o.docnum in "+"("+ sdocnum+")"+  " inner join goodsreceiptdetail1 god " +
                    "on god.itemcode=od.itemcode and god.docentry="+docentrygr+" "+  
                    "inner join goodsreceipt go on go.docentry=god.docentry";
                    
            
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                
                 int i=0;
                    while (rs.next()) {
                       setCa(new sr_transindetail1());
                    
                       // New lines get docEntry 1 and line number 0, take base type, entry and
                       // line from the goods receipt, and keep unit sizes at 0.
                       ca.setDocEntry(new Integer(1));
                       ca.setLineNum(new Integer(0));
                       ca.setBaseType(rs.getInt("objtype"));
                       ca.setBaseLine(rs.getInt("linenum"));
                       ca.setBaseEntry(docentrygr);
                       ca.setWhsCode(rs.getString("whscode"));
                       ca.setItemCode(rs.getString("itemcode"));
                       ca.setRackNo(rs.getString("rackno"));
                       ca.setTtlPcsQty(rs.getDouble("ttlpcsqty"));
                       ca.setForadjustment(true);
                     add(getCa());  
                             
                }
                 
                        status = true;
                
                }
            }
        } catch (SQLException ex) {
         ex.printStackTrace();
        }
        return status;
    }
   

/**
 * A linear search that returns the index of the first element whose line number equals Linenum, or
 * -1 when the list is empty or nothing matches.
 */
public Integer Find(Integer Linenum){
Integer i=0;
Integer ipos=-1;
for( i=0;i<=size()-1;){
    if (get(i).getLineNum().equals(Linenum)){
         ipos=i;
    break;
    }
   i++;
}
System.out.println("ketemu at:"+ipos);
return ipos;
}
    public sr_transindetail1 getCa() {
        return ca;
    }

    public void setCa(sr_transindetail1 ca) {
        this.ca = ca;
    }

  /**
   * Only swaps ca for a blank instance; nothing is added to the list.
   */
  public void Insert(){
      
  ca=new sr_transindetail1();
     
  }

}
