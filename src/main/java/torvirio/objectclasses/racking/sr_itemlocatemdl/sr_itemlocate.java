/*
 * Holds one row of the sr_itemlocate table, keyed by warehouse code, rack number and item code,
 * and writes it back through the shared DbBean using SQL built as strings. A caller either loads
 * an existing row with initdata, which selects it and copies its columns through fillme, or calls
 * insert so that the next update inserts rather than updates. update then runs either an insert of
 * all stored columns or an update of only the seven control columns, and delete removes the row
 * unless innerCount is positive. Description, innermax, free quantity, pallet quantity, unit
 * sizes, rack type and istatus are set through setters and are never written to the table here.
 */
package torvirio.objectclasses.racking.sr_itemlocatemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlistcol;

public class sr_itemlocate {

    private String rackNo = "";
    private String whscode = "";
    private String itemCode = "";
    private Integer PaletQty = new Integer(0);
    private Integer innerCount = new Integer(0);
    private Integer pieces = new Integer(0);
    private Integer piecesAmt = new Integer(0);
    private Double InnerMax = new Double(0);
    private Double InnerMin = new Double(0);
    private String allowpick = "";
    private Double minctrlpicking = new Double(0);
    private Double ctrlpicking = new Double(0);
    private String allowput = "";
    private Double ctrlputaway = new Double(0);
    private String lastIndate = "";
    private String lastOutDate = "";
    private String lastAdjDate = "";
    private String auditDate = "";
    private String auditUser = "";
    private String Dscription = "";
    /**
     * Differs from InnerMax only in case. This one holds a capacity computed by the collection's
     * queries, in the same unit as piecesAmt, and is not persisted; InnerMax maps to column
     * InnerMax2.
     */
    private Integer innermax = new Integer(0);
    private Integer freeQty = new Integer(0);
    private Double uom2 = new Double(0);
    private Double uom4 = new Double(0);
    private String racktypecode = "";
    /**
     * Taken from appsettinghandler when the object is constructed; initdata, update and delete all
     * run their SQL through it.
     */
    DbBean db = appsettinghandler.getDb();
    private Integer istatus = new Integer(0);
    /**
     * Batch list built with a reference back to this location; the collection's initdatabatch
     * fills it by calling initdataByItemLocate.
     */
    private sr_itembatchlistcol detail1 = new sr_itembatchlistcol(this);

    public String getRackNo() {
        return rackNo;
    }

    public void setRackNo(String rackNo) {
        this.rackNo = rackNo;
    }

    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getInnerCount() {
        return innerCount;
    }

    public void setInnerCount(Integer innerCount) {
        this.innerCount = innerCount;
    }

    public Integer getPieces() {
        return pieces;
    }

    public void setPieces(Integer pieces) {
        this.pieces = pieces;
    }

    public Integer getPiecesAmt() {
        return piecesAmt;
    }

    public void setPiecesAmt(Integer piecesAmt) {
        this.piecesAmt = piecesAmt;
    }

    public Double getUom2() {
        return uom2;
    }

    public void setUom2(Double uom2) {
        this.uom2 = uom2;
    }

    public Double getUom4() {
        return uom4;
    }

    public void setUom4(Double uom4) {
        this.uom4 = uom4;
    }
    
    public String getLastIndate() {
        return lastIndate;
    }

    public void setLastIndate(String lastIndate) {
        this.lastIndate = lastIndate;
    }

    public String getLastOutDate() {
        return lastOutDate;
    }

    public void setLastOutDate(String lastOutDate) {
        this.lastOutDate = lastOutDate;
    }

    public String getLastAdjDate() {
        return lastAdjDate;
    }

    public void setLastAdjDate(String lastAdjDate) {
        this.lastAdjDate = lastAdjDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }
    /**
     * False by default and set only by insert(); update does not clear it, so once it is set every
     * later update on this object runs the insert statement.
     */
    Boolean insertmode = false;

    /**
     * Touches no database: it only switches update into insert mode, so the row exists only after
     * update succeeds.
     */
    public Boolean insert() {
        insertmode = true;
        return true;
    }

    /**
     * Records the logged-on employee code as auditUser, then runs one statement. Numbers are
     * concatenated inside quotes through toString, so an InnerMax of 12.0 is sent as '12.0'.
     * Returns false after printing the stack trace on SQLException, true otherwise.
     */
    public Boolean update() {
        Main m = new Main();
        try {
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            if (insertmode) {
                // Writes every persisted field, with AuditDate taken from the database clock by
                // now() rather than from the auditDate field.
                String sQuery = "insert into sr_itemlocate (RackNo, WhsCode, ItemCode, InnerCount, Pieces, PiecesAmt, InnerMax2, InnerMin2, allowpick2, minctrlpicking2, ctrlpicking2, allowput2, ctrlputaway2, LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser) values ('" + esc(rackNo) + "','" + esc(whscode) + "','" + esc(itemCode) + "','" + innerCount + "','" + pieces + "','" + piecesAmt + "','" + InnerMax + "','" + InnerMin + "','" + esc(allowpick) + "','" + minctrlpicking + "','" + ctrlpicking + "','" + esc(allowput) + "','" + ctrlputaway + "', '" + esc(lastIndate) + "','" + esc(lastOutDate) + "','" + esc(lastAdjDate) + "',now(),'" + esc(auditUser) + "')";
                db.execute(sQuery);
            } else {
                // Changes only InnerMax2, InnerMin2, allowpick2, minctrlpicking2, ctrlpicking2,
                // allowput2 and ctrlputaway2 of the row matching rack, warehouse and item; counts,
                // pieces, dates and audit columns keep their stored values.
                String sQuery = "update sr_itemlocate set InnerMax2='" + InnerMax + "', InnerMin2='" + InnerMin + "', allowpick2='" + esc(allowpick) + "', minctrlpicking2='" + minctrlpicking + "', ctrlpicking2='" + ctrlpicking + "', allowput2='" + esc(allowput) + "', ctrlputaway2='" + ctrlputaway + "' where rackno='" + esc(rackNo) + "' and whscode='" + esc(whscode) + "'and itemcode='" + esc(itemCode) + "'";
                db.execute(sQuery);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns false without any database call while innerCount is above zero; a null innerCount
     * would throw NullPointerException when unboxed. Otherwise deletes the row matching warehouse,
     * rack and item, returning false only on SQLException.
     */
    public Boolean delete() {
        if (getInnerCount() > 0) {
            return false;
        }
        Main m = new Main();
        try {
            auditUser = m.getUsrLogOnInfo().getEmplCode();
            String sQuery = "delete from sr_itemlocate where whscode='" + esc(getWhscode()) + "' and rackno='" + esc(getRackNo()) + "' and itemcode='" + esc(itemCode) + "'";
            db.execute(sQuery);
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    public Integer getInnermax() {
        return innermax;
    }

    public void setInnermax(Integer innermax) {
        this.innermax = innermax;
    }

    public Integer getFreeQty() {
        return freeQty;
    }

    public void setFreeQty(Integer freeQty) {
        this.freeQty = freeQty;
    }

    public Integer getPaletQty() {
        return PaletQty;
    }

    public void setPaletQty(Integer PaletQty) {
        this.PaletQty = PaletQty;
    }

    public String getRacktypecode() {
        return racktypecode;
    }

    public void setRacktypecode(String racktypecode) {
        this.racktypecode = racktypecode;
    }
    
    public Integer getIstatus() {
        return istatus;
    }

    public void setIstatus(Integer istatus) {
        this.istatus = istatus;
    }
    
    public Double getInnerMax() {
        return InnerMax;
    }

    public void setInnerMax(Double InnerMax) {
        this.InnerMax = InnerMax;
    }

    public Double getInnerMin() {
        return InnerMin;
    }

    public void setInnerMin(Double InnerMin) {
        this.InnerMin = InnerMin;
    }

    public String getAllowpick() {
        return allowpick;
    }

    public void setAllowpick(String allowpick) {
        this.allowpick = allowpick;
    }

    public Double getMinctrlpicking() {
        return minctrlpicking;
    }

    public void setMinctrlpicking(Double minctrlpicking) {
        this.minctrlpicking = minctrlpicking;
    }

    public Double getCtrlpicking() {
        return ctrlpicking;
    }

    public void setCtrlpicking(Double ctrlpicking) {
        this.ctrlpicking = ctrlpicking;
    }

    public String getAllowput() {
        return allowput;
    }

    public void setAllowput(String allowput) {
        this.allowput = allowput;
    }

    public Double getCtrlputaway() {
        return ctrlputaway;
    }

    public void setCtrlputaway(Double ctrlputaway) {
        this.ctrlputaway = ctrlputaway;
    }

    public sr_itembatchlistcol getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_itembatchlistcol detail1) {
        this.detail1 = detail1;
    }
    /**
     * Selects the row for the three keys and overwrites the fields from it. Returns false when no
     * row matches or on SQLException, which is logged at SEVERE. It leaves insertmode untouched,
     * so on an object where insert() was never called a later update runs the UPDATE statement.
     * Fields fillme does not read, such as Dscription and uom2, keep their current values.
     */
    public boolean initdata(String whsCode, String rackNo, String itemCode) {
        String squery = "select * from sr_itemlocate where whscode='" + esc(whsCode) + "' and rackno='" + esc(rackNo) + "' and itemcode='" + esc(itemCode) + "'"; 
        try {
            ResultSet rs = db.executeQuery(squery);
            if(!rs.next()) return false;
            if(!fillme(rs)) return false;
                return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_itemlocate.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        
        
    }

    /**
     * Doubles each backslash and each single quote so the value can sit inside a quoted SQL
     * literal, e.g. a\b'c becomes a\\b''c. Null is returned as null, which string concatenation
     * then writes as the text null inside the quotes.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Reads the current row by column name; the columns ending in 2 map to the fields without that
     * suffix. getInt and getDouble return 0 for SQL NULL, so numeric fields become 0 rather than
     * null, while string fields can become null. Always returns true; read errors surface as
     * SQLException.
     */
    private boolean fillme(ResultSet rs) throws SQLException {
        rackNo = rs.getString("RackNo");
        whscode = rs.getString("WhsCode");
        itemCode = rs.getString("ItemCode");
        innerCount = rs.getInt("InnerCount");
        pieces = rs.getInt("Pieces");
        piecesAmt = rs.getInt("PiecesAmt");
        InnerMax = rs.getDouble("InnerMax2");
        InnerMin = rs.getDouble("InnerMin2");
        allowpick  = rs.getString("allowpick2");
        minctrlpicking = rs.getDouble("minctrlpicking2");
        ctrlpicking = rs.getDouble("ctrlpicking2");
        allowput  = rs.getString("allowput2");
        ctrlputaway = rs.getDouble("ctrlputaway2");
        lastIndate = rs.getString("LastInDate");
        lastOutDate = rs.getString("LastOutDate");
        lastAdjDate = rs.getString("LastAdjDate");
        auditDate = rs.getString("AuditDate");
        auditUser = rs.getString("AuditUser");
        return true;
    }
}
