/*
 * Holds one row of the sr_itembatchlist table, which is the stock of one item batch on one rack in
 * one warehouse, and reads and writes that row through a DbBean. initdata loads a row by its four
 * key values: warehouse, item, batch and rack. update either rewrites PiecesAmt on an existing row
 * with those keys or inserts a new row with default counters. Every statement is built by string
 * concatenation, with each text value passed through sq first. SQL errors are logged at SEVERE and
 * then either ignored or turned into a false result, so no public method throws SQLException.
 */
package torvirio.objectclasses.racking.sr_batchlist;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_itembatchlist {

    private Integer id;
    private String RackNo;
    private String WhsCode;
    private String ItemCode ;
    private String BatchNo ;
    private String ExpireDate ;
    private String Active ;
    private Integer InnerCount;
    private Integer Pieces ;
    private Double PiecesAmt ;
    private String LastInDate ;
    private String LastOutDate ;
    private String LastAdjDate ;
    private String AuditDate;
    private String AuditUser ;
    private Integer onhand;
    private String incommit;
    /**
     * Filled only by the collection class, from the joined item description; fillme here leaves it
     * untouched.
     */
    String itemname;
    /**
     * Each instance obtains its DbBean when it is constructed, so every query this object runs
     * goes through that handle.
     */
    DbBean db = appsettinghandler.getDb();
    
    /**
     * Like itemname, this is set only by the collection's loaders, from the joined sr_locate row.
     */
    private String racktypecode;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    private boolean binsert=false;
    
     public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRackNo() {
        return RackNo;
    }

    public void setRackNo(String RackNo) {
        this.RackNo = RackNo;
    }

    public String getWhsCode() {
        return WhsCode;
    }

    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String Active) {
        this.Active = Active;
    }

    public Integer getInnerCount() {
        return InnerCount;
    }

    public void setInnerCount(Integer InnerCount) {
        this.InnerCount = InnerCount;
    }

    public Integer getPieces() {
        return Pieces;
    }

    public void setPieces(Integer Pieces) {
        this.Pieces = Pieces;
    }

    public Double getPiecesAmt() {
        return PiecesAmt;
    }

    public void setPiecesAmt(Double PiecesAmt) {
        this.PiecesAmt = PiecesAmt;
    }

    public String getLastInDate() {
        return LastInDate;
    }

    public void setLastInDate(String LastInDate) {
        this.LastInDate = LastInDate;
    }

    public String getLastOutDate() {
        return LastOutDate;
    }

    public void setLastOutDate(String LastOutDate) {
        this.LastOutDate = LastOutDate;
    }

    public String getLastAdjDate() {
        return LastAdjDate;
    }

    public void setLastAdjDate(String LastAdjDate) {
        this.LastAdjDate = LastAdjDate;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    public Integer getOnhand() {
        return onhand;
    }

    public void setOnhand(Integer onhand) {
        this.onhand = onhand;
    }

    public String getIncommit() {
        return incommit;
    }

    public void setIncommit(String incommit) {
        this.incommit = incommit;
    }

    public String getRacktypecode() {
        return racktypecode;
    }

    public void setRacktypecode(String racktypecode) {
        this.racktypecode = racktypecode;
    }
        
     /**
      * Sets the Active column to this object's Active value on every row matching the current
      * warehouse, rack, batch and item. Nothing changes if no row matches, and a failure is only
      * logged.
      */
     public void updateactive(){
         try {
             db.execute("update sr_itembatchlist set active='"+ sq(Active) 
                     +"' where whscode='"+ sq(WhsCode) +"' and rackno='"+ sq(RackNo) +"' and batchno='" + sq(BatchNo) + "' and itemcode='"+ sq(ItemCode) +"'");
         } catch (SQLException ex) {
             Logger.getLogger(sr_itembatchlist.class.getName()).log(Level.SEVERE, null, ex);
         }
     }

    /**
     * Prepares text for a single-quoted SQL literal by doubling backslashes first and then
     * doubling each single quote, so O'Neil becomes O''Neil and a\b becomes a\\b. Doubling
     * backslashes first means a value ending in a backslash cannot escape the closing quote. Null
     * passes through as null.
     */
    private static String sq(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Copies every column of the current row into this object's fields. JDBC getInt and getDouble
     * return 0 for SQL NULL, so the numeric fields are never null after a load. It always returns
     * true; a missing column throws SQLException instead.
     */
    private Boolean fillme(ResultSet rs) throws SQLException {
        
        id=rs.getInt("id");
        RackNo=rs.getString("RackNo");
        WhsCode=rs.getString("WhsCode");
        ItemCode=rs.getString("ItemCode");
        BatchNo=rs.getString("BatchNo");
        ExpireDate=rs.getString("ExpireDate");
        Active=rs.getString("Active");
        InnerCount=rs.getInt("InnerCount");
        Pieces=rs.getInt("Pieces");
        PiecesAmt=rs.getDouble("PiecesAmt");
        LastInDate=rs.getString("LastInDate");
        LastOutDate=rs.getString("LastOutDate");
        LastAdjDate=rs.getString("LastAdjDate");
        AuditDate=rs.getString("AuditDate");
        AuditUser=rs.getString("AuditUser");
        onhand=rs.getInt("onhand");
        incommit=rs.getString("incommit");
        
        return true;
    }
    
    /**
     * Loads the first row matching all four keys into this object and returns true. It returns
     * false when no row exists or the query fails. If no row exists, the fields keep their
     * previous values.
     */
    public Boolean initdata(String whscode,String itemcode,String batchno,String rackno){
        
        String squery = "select * from sr_itembatchlist where whscode='" + sq(whscode) + "' and itemcode='"+ sq(itemcode) +"' and batchno='"+sq(batchno)+"' and rackno='" + sq(rackno) +"'";
        
        try {
            ResultSet rs=db.executeQuery(squery);
            if (rs.next()){
                if (fillme(rs)){
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_itembatchlist.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Removes every row whose BatchNo is an empty string, across all warehouses, racks and items,
     * whatever this object's fields hold. Rows with a NULL BatchNo do not match the = test.
     */
    public void deleteemptybatch(){
        try {
            db.execute("delete from sr_itembatchlist where BatchNo=''");
        } catch (SQLException ex) {
            Logger.getLogger(sr_itembatchlist.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void insert(){
        binsert=true;
    }
    
     
    /**
     * Writes this object as an upsert on the four key values and returns whether the chosen
     * statement ran.
     */
    public Boolean update(){
        String squery = "";
        
        // A separate instance does the existence check, so the lookup's fillme does not overwrite
        // this object's PiecesAmt and other pending values.
        sr_itembatchlist srbl = new sr_itembatchlist();
        // existing row: only the amount is updated, otherwise a new row is inserted
        if (srbl.initdata(WhsCode, ItemCode, BatchNo, RackNo) ){
            
            // Only PiecesAmt changes, rendered by Double.toString; for example, 12.5 is written as
            // '12.5'. Other fields set on this object are not written.
            squery="update sr_itembatchlist set PiecesAmt='"+ PiecesAmt +"' where whscode='"+ sq(WhsCode) +"' and rackno='"+sq(RackNo) +"' and itemcode='" + sq(ItemCode) +"' and batchno='" + sq(BatchNo) +"'";
        } else {
            
            // New rows start with Active 'Y', InnerCount, Pieces and onhand 0, incommit 'N', the
            // three last-movement dates as 0000-00-00, and AuditDate from the database's now().
            // Only rack, warehouse, item, batch, expiry, PiecesAmt and AuditUser come from this
            // object.
            squery="INSERT INTO sr_itembatchlist(RackNo, WhsCode, ItemCode, BatchNo, ExpireDate, Active, InnerCount, Pieces, PiecesAmt, LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser, onhand, incommit) values "
                + "('"+ sq(RackNo) +"','"+ sq(WhsCode) +"','"+ sq(ItemCode) +"','"+ sq(BatchNo) +"','"+ sq(ExpireDate) +"','Y','0','0','"+ PiecesAmt + "','0000-00-00','0000-00-00','0000-00-00',now(),'"+ sq(AuditUser) +"','0','N')";
        }
        // Returns true once the statement runs without error, whether or not it changed a row.
        try {
            db.execute(squery);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_itembatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
}
