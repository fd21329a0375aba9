/*
 * Holds one customer row for the export as a plain bean: private fields with no initializer, each
 * paired with a getter and setter that return or store the value unchanged. The row bundles
 * identity, contact, tax registration, balance and credit figures, sales assignment codes and
 * audit data. The class ties none of them together, so any balance check, code lookup or date
 * handling belongs to the code that fills or reads it.
 */
package torvirio.objectclasses.datacenter.dcExportCustomermdl;

/**
 * One row of the customer export for the data center; the fields are held
 * as read and written out by the col class in its column order.
 */
public class dcExportCustomer {
    /**
     * Every field starts null because none has an initializer. Concatenating one into output
     * yields the text "null", and unboxing a null Double or Integer throws NullPointerException.
     */
    private String CustmrCode;
    private String CustmrName;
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
     * NPWPNumber, NPWPDate, PKPNumber and PKPDate are Strings, so leading zeros and separators in
     * the numbers are kept as given, and the dates are never parsed or checked.
     */
    private String NPWPNumber;
    private String NPWPDate;
    private String PKPNumber;
    private String PKPDate;
    private String Notes;
    /**
     * Balance, DNotesBal and OrdersBal are separate Doubles, and no total is derived from them.
     * Adding them inherits binary rounding, e.g. 0.1 + 0.2 is 0.30000000000000004.
     */
    private Double Balance;
    private Double DNotesBal;
    private Double OrdersBal;
    /**
     * CredLimit is stored alone. A test such as getBalance() > getCredLimit() unboxes both values
     * and throws NullPointerException if either was never set.
     */
    private Double CredLimit;
    private String SlPrsnCode;
    private String ClctrCode;
    private String DstrbnType;
    private String TradeType;
    private String OutletType;
    private String GrpOltCode;
    private String TermCode;
    private String DiscCode;
    private String WhsCode;
    /**
     * Locked is a String flag with no default, so getLocked().equals(...) throws on a fresh row.
     * Putting the literal first avoids that and returns false for null.
     */
    private String Locked;
    private String PriceCode;
    /**
     * ObjType is the only Integer field; comparing two rows' values with == is only guaranteed for
     * -128 to 127, so use equals.
     */
    private Integer ObjType;
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    private String SubTradeType;
    /**
     * Regdate, like AuditDate and ProcessDate, is a String never parsed here, so ordering rows by
     * it as text matches date order only for one fixed-width format such as yyyy-MM-dd.
     */
    private String Regdate;
    private String TAXINSAMEMONTH;
    private String INCTAX;
    private String CmpnyID;
    private String ProcessDate;

    public String getCustmrCode() {
        return CustmrCode;
    }

    public void setCustmrCode(String CustmrCode) {
        this.CustmrCode = CustmrCode;
    }

    public String getCustmrName() {
        return CustmrName;
    }

    public void setCustmrName(String CustmrName) {
        this.CustmrName = CustmrName;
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

    /**
     * By the JavaBeans naming rule, a tool reading these accessors sees getCustmrCode as property
     * custmrCode but getNPWPNumber as NPWPNumber, because a name whose first two letters are upper
     * case keeps its case.
     */
    public String getNPWPNumber() {
        return NPWPNumber;
    }

    public void setNPWPNumber(String NPWPNumber) {
        this.NPWPNumber = NPWPNumber;
    }

    public String getNPWPDate() {
        return NPWPDate;
    }

    public void setNPWPDate(String NPWPDate) {
        this.NPWPDate = NPWPDate;
    }

    public String getPKPNumber() {
        return PKPNumber;
    }

    public void setPKPNumber(String PKPNumber) {
        this.PKPNumber = PKPNumber;
    }

    public String getPKPDate() {
        return PKPDate;
    }

    public void setPKPDate(String PKPDate) {
        this.PKPDate = PKPDate;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public Double getBalance() {
        return Balance;
    }

    /**
     * Stores the Double as given, null included; no sign or limit check is made, so a negative
     * balance is kept.
     */
    public void setBalance(Double Balance) {
        this.Balance = Balance;
    }

    public Double getDNotesBal() {
        return DNotesBal;
    }

    public void setDNotesBal(Double DNotesBal) {
        this.DNotesBal = DNotesBal;
    }

    public Double getOrdersBal() {
        return OrdersBal;
    }

    public void setOrdersBal(Double OrdersBal) {
        this.OrdersBal = OrdersBal;
    }

    public Double getCredLimit() {
        return CredLimit;
    }

    public void setCredLimit(Double CredLimit) {
        this.CredLimit = CredLimit;
    }

    public String getSlPrsnCode() {
        return SlPrsnCode;
    }

    public void setSlPrsnCode(String SlPrsnCode) {
        this.SlPrsnCode = SlPrsnCode;
    }

    public String getClctrCode() {
        return ClctrCode;
    }

    public void setClctrCode(String ClctrCode) {
        this.ClctrCode = ClctrCode;
    }

    public String getDstrbnType() {
        return DstrbnType;
    }

    public void setDstrbnType(String DstrbnType) {
        this.DstrbnType = DstrbnType;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String TradeType) {
        this.TradeType = TradeType;
    }

    public String getOutletType() {
        return OutletType;
    }

    public void setOutletType(String OutletType) {
        this.OutletType = OutletType;
    }

    public String getGrpOltCode() {
        return GrpOltCode;
    }

    public void setGrpOltCode(String GrpOltCode) {
        this.GrpOltCode = GrpOltCode;
    }

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String TermCode) {
        this.TermCode = TermCode;
    }

    public String getDiscCode() {
        return DiscCode;
    }

    public void setDiscCode(String DiscCode) {
        this.DiscCode = DiscCode;
    }

    public String getWhsCode() {
        return WhsCode;
    }

    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getLocked() {
        return Locked;
    }

    public void setLocked(String Locked) {
        this.Locked = Locked;
    }

    public String getPriceCode() {
        return PriceCode;
    }

    public void setPriceCode(String PriceCode) {
        this.PriceCode = PriceCode;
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

    public String getSubTradeType() {
        return SubTradeType;
    }

    public void setSubTradeType(String SubTradeType) {
        this.SubTradeType = SubTradeType;
    }

    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String Regdate) {
        this.Regdate = Regdate;
    }

    public String getTAXINSAMEMONTH() {
        return TAXINSAMEMONTH;
    }

    /**
     * TAXINSAMEMONTH and INCTAX are plain Strings whose accessor names copy the field spelling
     * exactly, so getINCTAX, not getIncTax, is the method to call.
     */
    public void setTAXINSAMEMONTH(String TAXINSAMEMONTH) {
        this.TAXINSAMEMONTH = TAXINSAMEMONTH;
    }

    public String getINCTAX() {
        return INCTAX;
    }

    public void setINCTAX(String INCTAX) {
        this.INCTAX = INCTAX;
    }

    public String getCmpnyID() {
        return CmpnyID;
    }

    /**
     * CmpnyID and ProcessDate are set like every other field, with no check that they are
     * non-empty.
     */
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
