/*
 * Represents one row of the sr_bufferintransactionsettingtabel table and implements the dataset
 * record contract: load, navigate by id, insert, update and delete. Each reading method builds a
 * query, takes at most its first row and hands it to fillme. fillme overwrites every column field
 * and, when retrievedetail is set, reloads the attached process-log collection. Writes go through
 * update, which issues an INSERT if insert was called since the last successful insert, and an
 * UPDATE by id otherwise. String values pass through escapeSql before being placed inside quoted
 * literals.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlog.sr_buffermbintransactionprocesslogclscol;
import torvirio.objectclasses.racking.dataset;

public class sr_bufferintransactionsettingtabelcls implements dataset{
    private Integer id;
    private String MBIP;
    private String MBDB;
    private String MBINTCID;
    private String MBORDCID;
    private String SAIIP;
    private String SAIDB;
    private String SAIPOCID;
    private String WMSMBPICKVT;
    private String WMSMBPUTVT;
    private String AuditUser;
    private String AuditDate;
    private String WMSWHSCODETO;
    private String MBWHSCODEBUFFER;
    /**
     * Controls whether fillme also loads the log collection. The no-argument constructor keeps the
     * default of true, and the boolean constructor lets a caller skip that extra load.
     */
    private boolean retrievedetail=true;

    public sr_bufferintransactionsettingtabelcls(boolean b) {
        retrievedetail=b;
    }

    public sr_buffermbintransactionprocesslogclscol getLogs() {
        return logs;
    }
    
    /**
     * Replaced with a new collection on every fillme, so a reference obtained earlier from getLogs
     * stops following the current row.
     */
    sr_buffermbintransactionprocesslogclscol logs=new sr_buffermbintransactionprocesslogclscol();
    
    String _TABLENAME_="sr_bufferintransactionsettingtabel";
    String _KEY_="id";
    /**
     * Set by insert and read by update to choose INSERT over UPDATE. It is cleared only after the
     * INSERT statement runs without an SQLException.
     */
    Boolean insertSts=false;
    /**
     * Field initializers run in declaration order before either constructor body, so db and m are
     * assigned whichever constructor is used.
     */
    DbBean db= appsettinghandler.getDb();
    Main m=new Main();    
    public sr_bufferintransactionsettingtabelcls() {
        
    }
    @Override
    public Boolean insert() {
        // Only arms insertSts and returns false; no statement runs until update is called.
        Boolean result=false;
        insertSts=true;
        return result;
    }
    @Override
    public Boolean update() {
        Boolean status=false;
        String sQuery="";
        // Stamps the audit fields on this object from Main before the statement is built.
        AuditDate=m.getAuditDate();
        AuditUser=m.getUsrLogOnInfo().getEmplCode();
        try {
            if (insertSts){
                // The INSERT names no id column, and nothing reads the generated key back, so id
                // keeps whatever value it already had on this object.
                sQuery="Insert into "
                        +_TABLENAME_+"(MBIP,MBDB,MBINTCID,SAIIP,SAIDB,SAIPOCID,MBORDCID,WMSMBPICKVT,WMSMBPUTVT,WMSWHSCODETO,MBWHSCODEBUFFER) "
                        +"values ('"+escapeSql(MBIP)+"','"+escapeSql(MBDB)+"','"+escapeSql(MBINTCID)+"','"+escapeSql(SAIIP)+"','"+escapeSql(SAIDB)+"','"+escapeSql(SAIPOCID)+"','"+escapeSql(MBORDCID)+"','"+escapeSql(WMSMBPICKVT)+"','"+escapeSql(WMSMBPUTVT)+"','"+escapeSql(WMSWHSCODETO)+"','"+escapeSql(MBWHSCODEBUFFER)+"')";
                db.execute(sQuery);
                insertSts=false;
            } else {
                sQuery="Update "+_TABLENAME_ +" set MBIP='"+escapeSql(MBIP)+"', MBDB='"+escapeSql(MBDB)+"', MBINTCID='"+escapeSql(MBINTCID)+"', SAIIP='"+escapeSql(SAIIP)+"', SAIDB='"
                        +escapeSql(SAIDB)+"', SAIPOCID='"+escapeSql(SAIPOCID)+"', MBORDCID='"+escapeSql(MBORDCID)+"', WMSMBPICKVT='"+escapeSql(WMSMBPICKVT)+"', WMSMBPUTVT='"+escapeSql(WMSMBPUTVT)+"', WMSWHSCODETO='"+escapeSql(WMSWHSCODETO)+"', MBWHSCODEBUFFER='"+escapeSql(MBWHSCODEBUFFER)+"' where "+_KEY_+"="+id; 
                db.execute(sQuery);
            }
            // Reached only if the executed statement raised no SQLException; otherwise the
            // exception is printed and false is returned.
            status=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;

    }
    @Override
    public Boolean delete() {
        Boolean result=false;
        String sQuery="sr_bufferintransactionsettingtabel";
        try {
            
            // Removes the row whose key matches the current id; the fields of this object are left
            // as they were.
            sQuery="Delete from "+_TABLENAME_ +" where " +_KEY_+"='"+  id+"'";      
            db.execute(sQuery);
            result=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    @Override
    public Boolean movefirst() {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try {
            // limit 0,1 takes one row from offset 0, so this loads the row with the smallest id.
            sQuery="Select * from " + _TABLENAME_  +" order by "+_KEY_+" limit 0,1"; 
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)){
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;

    }
    @Override
    public Boolean moveprevius() {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try {
            // Fetches the nearest lower id. With ids 3, 7 and 9 and a current id of 7, this loads
            // 3, while movenext loads 9. When no such row exists, status stays false and the
            // fields keep their current values.
            sQuery="Select * from " + _TABLENAME_  +" where "+_KEY_+"<'"+id+"' order by "+_KEY_+" desc limit 0,1"; 
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)){
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    @Override
    public Boolean movenext() {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try {
            sQuery="Select * from " + _TABLENAME_  +" where "+_KEY_+">'"+id+"' order by "+_KEY_+" asc limit 0,1";
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)){
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    @Override
    public Boolean movelast() {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        try {
            // Descending order with limit 0,1 loads the row with the largest id.
            sQuery="Select * from " + _TABLENAME_ +" order by "+_KEY_+" desc limit 0,1"; 
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)){
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    public Boolean initdata(String Key1){
            Boolean status=false;
            ResultSet rs=null;
            String sQuery="";
        try {
            // An empty key selects the whole table and loads whichever row the database returns
            // first, since no order is given. Any other key is matched against id.
            if ("".equals(Key1)){
                sQuery="Select * from " +_TABLENAME_;
            } else{
                sQuery="Select * from " +_TABLENAME_+" where " +_KEY_+"='" + escapeSql(Key1)+"'";     
            }
            rs=db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)){
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    @Override
    public Boolean fillme(ResultSet rs) {
        Boolean result=false;
        try {
            // Columns are read one by one. If a getter throws, fields already read keep their new
            // values and the method returns false.
            id=rs.getInt("id");
            MBIP=rs.getString("MBIP");
            MBDB=rs.getString("MBDB");
            MBINTCID=rs.getString("MBINTCID");
            SAIIP=rs.getString("SAIIP");
            SAIDB=rs.getString("SAIDB");
            SAIPOCID=rs.getString("SAIPOCID");
            MBORDCID=rs.getString("MBORDCID");
            WMSMBPICKVT=rs.getString("WMSMBPICKVT");
            WMSMBPUTVT=rs.getString("WMSMBPUTVT");
            WMSWHSCODETO=rs.getString("WMSWHSCODETO");
            MBWHSCODEBUFFER=rs.getString("MBWHSCODEBUFFER");
            // A new collection is created even when retrievedetail is false, so the previous row's
            // log entries are dropped either way.
            logs=new sr_buffermbintransactionprocesslogclscol();
            if (retrievedetail){
                logs.initdata();    
            }
            result=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getMBIP() {
        return MBIP;
    }
    public void setMBIP(String MBIP) {
        this.MBIP = MBIP;
    }
    public String getMBDB() {
        return MBDB;
    }
    public void setMBDB(String MBDB) {
        this.MBDB = MBDB;
    }
    public String getMBINTCID() {
        return MBINTCID;
    }
    public void setMBINTCID(String MBINTCID) {
        this.MBINTCID = MBINTCID;
    }
    public String getSAIIP() {
        return SAIIP;
    }
    public void setSAIIP(String SAIIP) {
        this.SAIIP = SAIIP;
    }
    public String getSAIDB() {
        return SAIDB;
    }
    public void setSAIDB(String SAIDB) {
        this.SAIDB = SAIDB;
    }
    public String getSAIPOCID() {
        return SAIPOCID;
    }
    public void setSAIPOCID(String SAIPOCID) {
        this.SAIPOCID = SAIPOCID;
    }
    public String getMBORDCID() {
        return MBORDCID;
    }

    public void setMBORDCID(String MBORDCID) {
        this.MBORDCID = MBORDCID;
    }
    public String getWMSMBPICKVT() {
        return WMSMBPICKVT;
    }

    public void setWMSMBPICKVT(String WMSMBPICKVT) {
        this.WMSMBPICKVT = WMSMBPICKVT;
    }

    public String getWMSMBPUTVT() {
        return WMSMBPUTVT;
    }

    public void setWMSMBPUTVT(String WMSMBPUTVT) {
        this.WMSMBPUTVT = WMSMBPUTVT;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String Audituser) {
        this.AuditUser = Audituser;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String Auditdate) {
        this.AuditDate = Auditdate;
    }

    public String getWMSWHSCODETO() {
        return WMSWHSCODETO;
    }

    public void setWMSWHSCODETO(String WMSWHSCODETO) {
        this.WMSWHSCODETO = WMSWHSCODETO;
    }

    public String getMBWHSCODEBUFFER() {
        return MBWHSCODEBUFFER;
    }

    public void setMBWHSCODEBUFFER(String MBWHSCODEBUFFER) {
        this.MBWHSCODEBUFFER = MBWHSCODEBUFFER;
    }

    /**
     * Doubles backslashes and single quotes so the value can sit inside a single-quoted literal:
     * it's becomes it''s and a\b becomes a\\b. A null input returns null.
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }


   
}
