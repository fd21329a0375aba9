/*
 * Carries one customer address row between reading and writing as a plain bean: the fields are
 * private, have no initializer, and are exposed through getters and setters that store and return
 * values unchanged. Nothing in the class validates, trims or fills in values, so whatever a reader
 * placed in each field is exactly what a writer gets back.
 */
package torvirio.objectclasses.datacenter.dcExportCustomerAddressmdl;

/**
 * One row of the customer address export for the data center; the fields are held
 * as read and written out by the col class in its column order.
 */
public class dcExportCustomerAddress {
    /**
     * With no initializers, every field starts null. String concatenation turns a null value into
     * the text "null" ("x" + null gives "xnull"), so a writer that needs empty output must test
     * for null first.
     */
    private String CustmrCode;
    private String AddrCode;
    private String AddrName;
    private String Address;
    private String City;
    private String State;
    private String ZipCode;
    private String AreaCode;
    private String Phone1;
    private String Phone2;
    private String Fax;
    private String Email;
    private String CntctPrsn;
    /**
     * ObjType is the only numeric field and is an Integer that starts null, so unboxing it, as in
     * int t = getObjType(), throws NullPointerException until setObjType is called.
     */
    private Integer ObjType;
    /**
     * AuditDate and ProcessDate are Strings with no parsing, so any date format survives unchanged
     * and none is checked.
     */
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    private String CmpnyID;
    private String ProcessDate;

    public String getCustmrCode() {
        return CustmrCode;
    }

    /**
     * Setters store references as given and accept null or empty strings alike, so an empty
     * CustmrCode is kept, not rejected.
     */
    public void setCustmrCode(String CustmrCode) {
        this.CustmrCode = CustmrCode;
    }

    public String getAddrCode() {
        return AddrCode;
    }

    public void setAddrCode(String AddrCode) {
        this.AddrCode = AddrCode;
    }

    public String getAddrName() {
        return AddrName;
    }

    public void setAddrName(String AddrName) {
        this.AddrName = AddrName;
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

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getPhone1() {
        return Phone1;
    }

    public void setPhone1(String Phone1) {
        this.Phone1 = Phone1;
    }

    public String getPhone2() {
        return Phone2;
    }

    public void setPhone2(String Phone2) {
        this.Phone2 = Phone2;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getCntctPrsn() {
        return CntctPrsn;
    }

    public void setCntctPrsn(String CntctPrsn) {
        this.CntctPrsn = CntctPrsn;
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
