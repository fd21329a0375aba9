/*
 * Writes one phone row for a customer address through a caller-supplied DbBean, building the SQL
 * text by concatenation. The address key (owner code, address code, address type code) and object
 * type come from the customeraddress argument, while the phone type and number come from this
 * object. Calling Insert beforehand makes doUpdate add a new row; without it doUpdate changes the
 * number of an existing row, and doDelete removes the row with the same four-part key.
 */
package torvirio.objectclasses.customers;

import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class phone {

    private String ownerCode;
    private String addrCode;
    private String addrTypeCode;
    private String phoneTypeCode;
    private String phone;
    private String objType;
    private String auditDate;
    private String auditUser;
    private String backSts;
    private Integer linests;
    DbBean db = new DbBean();
    Main m = new Main();
    /**
     * Set by Insert and never cleared in this class, so every later doUpdate call on the same
     * object inserts.
     */
    Boolean binsert = false;

    public void Insert() {
        binsert = true;
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal, for
     * example it's becomes it''s. A null comes back as null and then concatenates as the text null
     * between the quotes.
     */
    private String esc(Object s) {
        return s == null ? null : s.toString().replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Uses the db parameter, not the db field, and returns true only when execute does not throw.
     */
    public Boolean doUpdate(DbBean db, customeraddress ca) {
        Boolean result = false;

        String sQuery = "";

        try {

            // Audit date and user are taken from Main on both paths, but only the insert statement
            // writes them; the update sets the phone column alone.
            this.auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();

            if (binsert) {
                sQuery = "Insert into phone (ownerCode,addrCode,addrTypeCode,phoneTypeCode,phone,objType,auditDate,auditUser,backSts) values ";
                sQuery += "('" + esc(ca.getOwnerCode()) + "'";
                sQuery += ",'" + esc(ca.getAddrCode()) + "'";
                sQuery += ",'" + esc(ca.getAddrTypeCode())+ "'";
                sQuery += ",'" + esc(this.phoneTypeCode) + "'";
                sQuery += ",'" + esc(this.phone) + "'";
                sQuery += ",'" + esc(ca.getObjType()) + "'";
                sQuery += ",'" + auditDate + "'";
                sQuery += ",'" + auditUser + "'";
                // New rows start with backSts 'N'.
                sQuery += ",'N')";
            } else {
                sQuery = "Update phone set phone='" + esc(this.phone) + "' where ownerCode='" + esc(ca.getOwnerCode()) + "' and addrCode='" + esc(ca.getAddrCode()) + "' and addrTypeCode='" + esc(ca.getAddrTypeCode()) + "' and phoneTypeCode='" + esc(this.phoneTypeCode) + "'";
            }
            db.execute(sQuery);
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Boolean doDelete(DbBean db, customeraddress ca) {
        Boolean result = false;
        String sQuery = "";

        try {
            // Matches the same four columns as the update's where clause, so it removes the row
            // that doUpdate changes.
            sQuery = "delete from phone where ownerCode='" + esc(ca.getOwnerCode()) + "' and addrCode='" + esc(ca.getAddrCode()) + "' and addrTypeCode='" + esc(ca.getAddrTypeCode()) + "' and phoneTypeCode='" + esc(this.phoneTypeCode) + "'";
            db.execute(sQuery);
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getAddrTypeCode() {
        return addrTypeCode;
    }

    public void setAddrTypeCode(String addrTypeCode) {
        this.addrTypeCode = addrTypeCode;
    }

    public String getPhoneTypeCode() {
        return phoneTypeCode;
    }

    public void setPhoneTypeCode(String phoneTypeCode) {
        this.phoneTypeCode = phoneTypeCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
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

    public String getBackSts() {
        return backSts;
    }

    public void setBackSts(String backSts) {
        this.backSts = backSts;
    }

    public Integer getLineSts() {
        return linests;
    }

    public void setLineSts(Integer linests) {
        this.linests = linests;
    }
}
