/*
 * Loads the detail lines of one batch-list adjustment document into this list, one
 * sr_transadjustbatchlistdetail1 per result row, each built with the shared header. Both loaders
 * run a query through the DbBean and, for every row, replace ca with a fresh element, let FillMe
 * copy the columns into it by label, then append it; FillMe always writes into whatever ca holds
 * at that moment. InitData takes base references and quantities from the detail table, while
 * InitDataIn takes them from a goods receipt picked by its document number. Find then looks
 * elements up by line number or by rack.
 */
package torvirio.objectclasses.racking.sr_transadjustbatchlistmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transadjustbatchlistdetail1col extends ArrayList <sr_transadjustbatchlistdetail1> {
    /**
     * Working element: FillMe fills it, the loaders append it, and Insert or setCa replace it.
     */
    private sr_transadjustbatchlistdetail1 ca;
    DbBean db = appsettinghandler.getDb();
    /**
     * Passed to the constructor of every element this list creates.
     */
    sr_transadjustbatchlist header;
    public sr_transadjustbatchlistdetail1col(sr_transadjustbatchlist header){
        this.header=header;

}

    /**
     * Copies each column into ca by its label; if any getter throws, for instance on a missing
     * column label, the rest are skipped, ca stays partly filled and false is returned.
     */
    private Boolean FillMe(ResultSet rs){
        Boolean status = false;    
            try {            
                getCa().setDocEntry(rs.getInt("docEntry"));
                getCa().setLineNum(rs.getInt("lineNum"));            
                getCa().setRackNo(rs.getString("RackNo"));
                getCa().setBatchno(rs.getString("BatchNo"));
                getCa().setBaseType(rs.getInt("baseType"));
                getCa().setBaseEntry(rs.getInt("baseEntry"));
                getCa().setBaseLine(rs.getInt("baseLine"));
                getCa().setLineStatus(rs.getString("lineStatus"));
                getCa().setItemCode(rs.getString("itemCode"));
                getCa().setEntrytype(rs.getString("entrytype"));  
            
                getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty")); 
                getCa().setPltQty(rs.getDouble("PltQty"));            
                getCa().setInrQty(rs.getDouble("InrQty"));
                getCa().setPcsQty(rs.getDouble("PcsQty"));
                getCa().setWhsCode(rs.getString("whsCode"));
                getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
                getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
                getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
                getCa().setTtlPcsQtyNotCommit(rs.getDouble("TtlPcsQtyNotCommit"));
                getCa().setTtlPcsQtyCommit(rs.getDouble("TtlPcsQtyCommit"));
                getCa().setInCommit(rs.getString("InCommit"));
                getCa().setUom2(rs.getDouble("Uom2"));
                getCa().setUom4(rs.getDouble("Uom4"));
                getCa().setDscription(rs.getString("dscription"));
                getCa().setRackTypeCode(rs.getString("RackTypeCode"));
                // The computed isexists column (1 or 0) feeds the Israckexists property.
                getCa().setIsrackexists(rs.getInt("isexists"));
                status = true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        return status;    
    }
    
    public Boolean InitData(Integer Key1){
        Boolean status= false;
        String sQuery="";
        ResultSet rs = null;
        try {
            // isexists is 1 when sr_itemlocate has a row for the same warehouse, rack and item,
            // otherwise ifnull turns the empty subquery into 0; the outer joins keep lines with no
            // item or locate row, which then carry null dscription and RackTypeCode. A null Key1
            // is written as the text null, and docentry=null matches no row.
            sQuery="Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists, sl.RackTypeCode,i.dscription,d.* from `sr_transadjustbatchlistdetail1` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+Key1+" order by linenum";
            if (!sQuery.trim().equals("")){
                rs = db.executeQuery(sQuery);
                // A null result set leaves status false.
                if (rs!=null){
                   int i=0;
                    // Rows are appended to whatever the list already holds; nothing clears it
                    // first.
                    while (rs.next()) {
                        setCa(new sr_transadjustbatchlistdetail1(header));
                        // A row that fails partway is not added, and the load reports failure.
                        if (!FillMe(rs)) return false;
                        this.add(getCa());
                    }
                    // Reached even when no row matched, so an empty document still reports true.
                    status= true;    
               }

          }
       }catch (SQLException ex) {
            ex.printStackTrace();
       }
       return status;
     
    }

    public Boolean InitDataIn(Integer Key1, String indocnum){
        Boolean status= false;
        String sQuery="";
        ResultSet rs = null;
        try {
            // Every label FillMe reads is named here: baseType, baseEntry and baseLine come from
            // the goods receipt, whsCode from its line, and the three Base quantities are copies
            // of the detail's own quantities.
            sQuery="Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists, "
                    + " sl.RackTypeCode,i.dscription,g.objtype baseType,gd.docentry baseEntry,gd.linenum baseLine,d.docEntry,d.lineNum,d.lineStatus,d.itemCode,gd.WhsCode,d.RackNo,d.BatchNo,d.entrytype,"
                    + "d.InrQty,d.PcsQty,d.TtlPcsQty,d.InrQty BaseInrQty,d.pcsqty BasePcsQty,d.ttlpcsqty BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,InCommit,PltQty,"
                    + "d.Uom2,d.Uom4,d.letdownby,d.pickQty"
                    + " from `sr_transadjustbatchlistdetail1` d "
                    + " inner join goodsreceiptdetail1 gd on gd.itemcode=d.itemcode and gd.quantity=d.TtlPcsQty "
                    + " inner join goodsreceipt g on g.docentry=gd.docentry and g.docnum='"+escapeLiteral(indocnum)+"'"
                    + " left outer join item i on d.itemcode=i.itemcode  "
                    + " left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno  where d.docentry="+Key1+" order by linenum";
            if (!sQuery.trim().equals("")){
                rs = db.executeQuery(sQuery);
                if (rs!=null){
                   int i=0;
                    while (rs.next()) {
                        setCa(new sr_transadjustbatchlistdetail1(header));
                        if (!FillMe(rs)) return false;
                        this.add(getCa());
                    }
                    status= true;    
               }

          }
       }catch (SQLException ex) {
            ex.printStackTrace();
       }
       return status;
     
    }
    
     /**
      * Linear scan returning the first index whose line number equals the argument, or -1; a null
      * argument never matches, and the position is also printed to standard output.
      */
     public Integer Find(Integer Linenum){
         Integer ipos = -1;
        for (Integer i=0 ;i<=this.size()-1;i++){
            if (this.get(i).getLineNum().equals(Linenum)){
                ipos=i;
                break;
            }
        };
         System.out.println("ketemu at:"+ipos);
         return ipos;
     }

    /**
     * Same scan as the line-number search, comparing each element's rack number with the argument.
     */
    public Integer Find(String rackno){
        Integer ipos = -1;
        for (Integer i=0 ;i<=this.size()-1;i++){
            if (this.get(i).getRackNo().equals(rackno)){
                ipos=i;
                break;
            }
        };
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

        /**
     * @return the ca
     */
    public sr_transadjustbatchlistdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transadjustbatchlistdetail1 ca) {
        this.ca = ca;
    }
    
    /**
     * Gives ca a fresh element tied to the header without adding it to the list.
     */
    public void Insert(){
        ca = new sr_transadjustbatchlistdetail1(header);
    }

    /**
     * Doubles backslashes and single quotes so the value stays inside a quoted SQL literal, e.g.
     * a'b becomes a''b.
     */
    private static String escapeLiteral(String value){
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("'", "''");
    }

}
