/*
 * Holds one warehouse row for the export collection, with each column kept as a plain field behind
 * a getter and setter. The collection sets the fields one by one from a query row and reads them
 * back to build one line of the export file. Nothing is checked or converted here. ObjType is the
 * only numeric field; every other field, including the three dates, is text and is passed through
 * exactly as it was set.
 */
package torvirio.objectclasses.datacenter.dcExportWarehousemdl;

public class dcExportWarehouse {
    private String WhsCode;
    private String Dscription;
    private String Address;
    private String City;
    private String State;
    private String ZipCode;
    private String WhsType;
    private String Locked;
    /**
     * Filled with ResultSet.getInt, so a SQL NULL arrives as 0 rather than null, and the export
     * writes it without quotes.
     */
    private Integer ObjType;
    /**
     * Kept as text; the export writes it without surrounding quotes, unlike the other text fields
     * except ProcessDate.
     */
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    private String CmpnyID;
    /**
     * Not a table column: the query supplies the same formatted date literal for every row of one
     * load, built from the key passed to InitData.
     */
    private String ProcessDate;

    public String getWhsCode() {
        return WhsCode;
    }

    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public String getWhsType() {
        return WhsType;
    }

    public void setWhsType(String WhsType) {
        this.WhsType = WhsType;
    }

    public String getLocked() {
        return Locked;
    }

    public void setLocked(String Locked) {
        this.Locked = Locked;
    }

    public Integer getObjType() {
        return ObjType;
    }

    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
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

    public String getBackupSts() {
        return BackupSts;
    }

    public void setBackupSts(String BackupSts) {
        this.BackupSts = BackupSts;
    }

    public String getCmpnyID() {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }
}
