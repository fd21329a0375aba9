/*
 * Holds rack-level inbound transfer detail rows (sr_transindetail2) and loads them in several
 * ways. They can come from the database by document entry and base line, or by a parent
 * transaction and its line. They can also come from sales-order rows whose totals differ from
 * base, or be copied from outbound detail rows. The field ca is a shared working row: each loader
 * puts a fresh instance in it, fills it and adds it, so afterwards it points at the last row
 * added. The database handle is read from application settings when the object is built.
 */
package torvirio.objectclasses.racking.sr_transinmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.racking.bufferingmb.intransactionext;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail2col;

public class sr_transindetail2col extends ArrayList<sr_transindetail2>  {

    
    /**
     * Working row that FillMe writes into. A loader must put a new instance here before each
     * FillMe, or the same object would be added again with its values overwritten.
     */
    private sr_transindetail2 ca = new sr_transindetail2();
    DbBean db= appsettinghandler.getDb();

    /**
     * Filter values used by the no-argument InitData; with the no-argument constructor both stay
     * 0.
     */
    Integer docentry=new Integer(0);
    Integer linenum=new Integer(0);
    public sr_transindetail2col(Integer docentry,Integer linenum){
       this.docentry=docentry;
       this.linenum=linenum;
    }

    public sr_transindetail2col(){

    }

    /**
     * Copies one result row into the current ca, including racktypecode and dscription from the
     * joins, so the query must supply all these columns. If a column read fails it prints the
     * trace and returns false, leaving ca partly filled.
     */
    private Boolean FillMe(ResultSet rs){
      Boolean status=false;
      try {
        getCa().setDocEntry(rs.getInt("docEntry"));
        getCa().setLineNum(rs.getInt("lineNum"));
        getCa().setRackNo(rs.getString("RackNo"));
        getCa().setBatchNo(rs.getString("batchNo"));
        getCa().setExpireDate(rs.getString("expireDate"));
        getCa().setActive(rs.getString("Active"));
        getCa().setBaseLine(rs.getInt("baseLine"));
        getCa().setLineStatus(rs.getString("lineStatus"));

        getCa().setItemCode(rs.getString("itemCode"));
        getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
        getCa().setPltQty(rs.getDouble("PltQty"));
        getCa().setInrQty(rs.getDouble("InrQty"));
        getCa().setPcsQty(rs.getDouble("PcsQty"));
        getCa().setWhsCode(rs.getString("whsCode"));

        getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
        getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
        getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));

        getCa().setUom2(rs.getDouble("Uom2"));
        getCa().setUom4(rs.getDouble("Uom4"));
        getCa().setDscription(rs.getString("dscription"));
        getCa().setRackTypeCode(rs.getString("racktypecode"));

        status=true;

      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      return status;
    }

    public Boolean InitData(){
       Boolean status=false;
       String sQuery="";
       ResultSet rs=null;
       try{
            // docentry and linenum are concatenated straight into the SQL and matched against
            // docentry and baseline. Rows are ordered so the earliest expiry dates come first. The
            // left joins keep detail rows that have no item or location record; their description
            // and rack type are then null.
            sQuery = "Select sl.racktypecode,i.dscription,d.* from `sr_transindetail2` d left outer join item i on d.itemcode=i.itemcode " +
                    "left outer join sr_locate sl on sl.whscode=d.whscode and sl.rackno=d.rackno where docentry="+docentry+" and baseline="+linenum+" " +
                        "order by expiredate";
            if (sQuery.trim() !=""){
                rs=db.executeQuery(sQuery);
                // Status becomes true even when no rows match; only a null result set or an SQL
                // error leaves it false.
                if (rs!=null){
                    int i=0;
                    while (rs.next()){
                        setCa(new sr_transindetail2());
                        // The FillMe result is ignored here, so a row whose read failed is still
                        // added.
                        FillMe(rs);
                        this.add(getCa());
                    }                    
                    status=true;
                }
            }

       } catch (SQLException ex) {
           ex.printStackTrace();
       }
        return status;  
        
    }
    
    /**
     * Adds sales-order detail lines for the given comma-separated document numbers where TtlPcsQty
     * differs from basettlpcsqty. Only item, warehouse, rack, batch and the two totals are set.
     * Returns true whenever the list is non-empty afterwards, which counts rows added before the
     * call. SQLException propagates to the caller.
     */
    public Boolean initdataadjustment(String sdocnum) throws SQLException{                        
            String squery="select od.docentry,od.linenum,od.itemcode,od.whscode,od.rackno,od.batchNo,od.ttlpcsqty,basettlpcsqty "+
                       "from sr_soentry o inner join sr_soentrydetail2 od on o.docentry=od.docentry "+
                       "and o.docnum in ("+quoteList(sdocnum)+") and TtlPcsQty<>basettlpcsqty";                    

            ResultSet rs=db.executeQuery(squery);
            while(rs.next()){                
                setCa(new sr_transindetail2());
                ca.setItemCode(rs.getString("itemcode"));
                ca.setWhsCode(rs.getString("whscode"));
                ca.setRackNo(rs.getString("rackno"));
                ca.setBatchNo(rs.getString("batchno"));
                ca.setTtlPcsQty(rs.getDouble("ttlpcsqty"));
                ca.setBaseTtlPcsQty(rs.getDouble("basettlpcsqty"));
                this.add(ca);

            }
            if (this.size()>0){
                return true;
            }else{
                return false;
            }
      }

    // turns a comma separated list of values into a list of quoted SQL literals
    private static String quoteList(String values) {
        // A null list becomes "in (null)", which matches no rows.
        if (values == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Example: for A1, 'B''2' the first item becomes 'A1'. The second is unwrapped to B'2 and
        // then re-quoted as 'B''2', giving 'A1','B''2'. Backslashes are doubled as well.
        for (String item : values.split(",")) {
            String v = item.trim();
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(v.replace("\\", "\\\\").replace("'", "''")).append("'");
        }
        return sb.toString();
    }
    
    
    /**
     * Linear scan that returns the index of the first row whose line number equals Linenum, or -1
     * if none does, and prints the position to standard output.
     */
    public Integer Find(Integer Linenum){
       Integer i=0;
       Integer ipos=-1;
       for(i=0;i<=this.size()-1;i++){
          if (this.get(i).getLineNum().equals(Linenum)) {
              ipos=i;
              break;
          }
       }
       System.out.println("ketemu at:" +ipos);
       return ipos;
    }

    /**
     * @return the ca
     */
    public sr_transindetail2 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transindetail2 ca) {
        this.ca = ca;
    }

    /**
     * Only puts a blank row in ca; nothing is added to the list.
     */
    public void Insert(){
        ca=new sr_transindetail2();
    }

    /**
     * Loads detail rows whose parent sr_transindetail1 line is based on the given transaction's
     * object type and entry and on the given line. The inner join drops rows with no such parent.
     * Rows whose FillMe fails are skipped. Returns true even when nothing matched, and false after
     * a logged SQL error.
     */
    public boolean InitData(
            intransactionext oin,
            intransactiondetail1 oind) {                            
            String squery="SELECT sl.racktypecode,i.dscription,d.* FROM `sr_transindetail2` d "+
                          " INNER JOIN sr_transindetail1 d1 "+
                          "ON d1.docEntry=d.docEntry AND d1.lineNum=d.baseLine "+
                          " AND d1.basetype="+oin.getObjType()+
                          " AND d1.baseEntry="+oin.getDocEntry()+" "+
                          " AND d1.baseLine="+oind.getLineNum()+" "+
                          " LEFT OUTER JOIN item i ON d.itemcode=i.itemcode "+
                          "  LEFT OUTER JOIN sr_locate sl ON sl.whscode=d.whscode AND sl.rackno=d.rackno "+
                          " ORDER BY ExpireDate";                          
        try {
            ResultSet rs=db.executeQuery(squery);
            while (rs.next()){
                ca=new sr_transindetail2();
                if (FillMe(rs)){
                  this.add(ca);
                }
            }
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_transindetail2col.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
        
    }

    /**
     * Adds each row's TtlPcsQty onto the parent's current total without resetting it. Example: a
     * parent at 10 with rows of 3 and 4 ends at 17, and a second call adds them again.
     */
    void recalculatttlqty(sr_transindetail1 od) {        
        int i=0;
        for(i=0;i<this.size();i++){
            sr_transindetail2 o=this.get(i);
            od.setTtlPcsQty(od.getTtlPcsQty()+o.getTtlPcsQty());
        }        
    }

    
    /**
     * Copies each outbound detail row field by field into a new inbound row, keeping document
     * entry, line numbers, dates and quantities. A null argument does nothing. Any list that is
     * not an sr_transoutdetail2col makes the cast throw ClassCastException.
     */
    public void   fillfrom(ArrayList batchInfo){
                

        if (batchInfo!=null){
            sr_transoutdetail2col o=(sr_transoutdetail2col)batchInfo;
            int i=0;
            for(i=0;i<o.size();i++){
                sr_transoutdetail2 d=o.get(i);
                ca=new sr_transindetail2();
                ca.setRackTypeCode(d.getRackTypeCode());
                ca.setDscription(d.getDscription());
                ca.setDocEntry(d.getDocEntry());
                ca.setBaseLine(d.getBaseLine());
                ca.setLineNum(d.getLineNum());
                ca.setLineStatus(d.getLineStatus());
                ca.setItemCode(d.getItemCode());
                ca.setWhsCode(d.getWhsCode());
                ca.setRackNo(d.getRackNo());
                ca.setBatchNo(d.getBatchNo());
                ca.setExpireDate(d.getExpireDate());
                ca.setActive(d.getActive());
                ca.setInrQty(d.getInrQty());
                ca.setPcsQty(d.getPcsQty());
                ca.setTtlPcsQty(d.getTtlPcsQty());
                ca.setBaseInrQty(d.getBaseInrQty());
                ca.setBasePcsQty(d.getBasePcsQty());
                ca.setBaseTtlPcsQty(d.getBaseTtlPcsQty());
                ca.setPltQty(d.getPltQty());
                ca.setPickQty(d.getPickQty());
                ca.setUom2(d.getUom2());
                ca.setUom4(d.getUom4());     
                ca.setReceivedate(d.getReceivedate());
                
                this.add(ca);
            }
        }
    }
}
