/*
 * Holds one delivery record in private boxed-number and String fields, each exposed through a
 * getter and setter that store or return the reference with no checks or conversion. Every field
 * starts non-null (0, 0.00 or an empty string), so a fresh instance can be read before any setter
 * runs. Only a setter passed null brings null back.
 */
package torvirio.objectclasses.exportdata;

public class exportdeliverypro {

    /**
     * Integer fields start at 0 rather than null, so unboxing a getter result on a new instance
     * does not throw. Compare them with equals, since == on Integer objects tests identity outside
     * the small cached range.
     */
    private Integer Docnum =new Integer(0);
    /**
     * Dates are kept as plain strings. The setter does not parse or validate them, so whatever
     * text is stored, including an empty string, comes back unchanged.
     */
    private String Docdate="";
    private String DocDueDate="";
    /**
     * whscode here and WhsCode further down are two separate fields whose names differ only in
     * case, each with its own getter and setter (getWhscode, getWhsCode); setting one leaves the
     * other untouched.
     */
    private String whscode="";
    private String PriceCode="";
    private String Supplcode="";
    private String Custmrcode="";
    private String CustmrName="";
    private String Address="";
    private String AddrCode="";
    private String ShipToAddr="";
    private String SlPrsnCode="";
    private String ClctrCode="";
    /**
     * Double amounts start at 0.00. As binary floating-point values they carry rounding, so sums
     * of many of them can differ slightly from exact decimal totals.
     */
    private Double TaxPercent =new Double(0.00);
    private Double VatSum =new Double(0.00);
    /**
     * The three DiscSumP fields are independent of the DiscPrcnt fields below. Nothing in this
     * class derives one from the other, so callers have to set each pair consistently themselves.
     */
    private Double DiscSumP1 =new Double(0.00);
    private Double DiscSumP2 =new Double(0.00);
    private Double DiscSumP3 =new Double(0.00);
    /**
     * DocTotal is stored as given, not computed from VatSum, the discount sums or LineTotal.
     */
    private Double DocTotal =new Double(0.00);
    private String TermCode="";
    private String Ref1="";
    private String Ref2="";
    private Integer ObjType =new Integer(0);
    private Integer Docentry=new Integer(0);
    private Integer LineNum =new Integer(0);
    /**
     * Quantity, OpenQty and PickQty are Integer, so a fractional amount cannot be held without
     * changing the type.
     */
    private Integer Quantity =new Integer(0);
    private String ItemCode="";
    private String Dscription="";
    private Integer OpenQty =new Integer(0);
    private Double Cost =new Double(0.00);
    private Double Price =new Double(0.00);
    private Double DiscPrcnt1 =new Double(0.00);
    private Double DiscPrcnt2 =new Double(0.00);
    private Double DiscPrcnt3 =new Double(0.00);
    /**
     * IsItemBns is a free-form string, not a boolean, so any text is accepted and its meaning
     * rests with the code that reads it.
     */
    private String IsItemBns="";
    private Double LineTotal =new Double(0.00);
    private Integer PickQty =new Integer(0);
    private String WhsCode="";
    private String Shipdate="";
    

    /**
     * Returns the stored reference, which is null only if setDocnum was passed null; unboxing it
     * then throws NullPointerException.
     */
    public Integer getDocnum() {
        return Docnum;
    }

    /**
     * Accepts null and any value, including negatives or a number already used by another
     * instance; no uniqueness is checked.
     */
    public void setDocnum(Integer Docnum) {
        this.Docnum = Docnum;
    }

    public String getDocdate() {
        return Docdate;
    }

    public void setDocdate(String Docdate) {
        this.Docdate = Docdate;
    }

    
    public String getDocDueDate() {
        return DocDueDate;
    }

    public void setDocDueDate(String DocDueDate) {
        this.DocDueDate = DocDueDate;
    }

    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    public String getPriceCode() {
        return PriceCode;
    }

    public void setPriceCode(String PriceCode) {
        this.PriceCode = PriceCode;
    }

    public String getSupplcode() {
        return Supplcode;
    }

    public void setSupplcode(String Supplcode) {
        this.Supplcode = Supplcode;
    }

    public String getCustmrcode() {
        return Custmrcode;
    }

    public void setCustmrcode(String Custmrcode) {
        this.Custmrcode = Custmrcode;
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

    public String getAddrCode() {
        return AddrCode;
    }

    public void setAddrCode(String AddrCode) {
        this.AddrCode = AddrCode;
    }

    public String getShipToAddr() {
        return ShipToAddr;
    }

    public void setShipToAddr(String ShipToAddr) {
        this.ShipToAddr = ShipToAddr;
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

    public Double getTaxPercent() {
        return TaxPercent;
    }

    public void setTaxPercent(Double TaxPercent) {
        this.TaxPercent = TaxPercent;
    }

    public Double getVatSum() {
        return VatSum;
    }

    public void setVatSum(Double VatSum) {
        this.VatSum = VatSum;
    }

    public Double getDiscSumP1() {
        return DiscSumP1;
    }

    public void setDiscSumP1(Double DiscSumP1) {
        this.DiscSumP1 = DiscSumP1;
    }

    public Double getDiscSumP2() {
        return DiscSumP2;
    }

    public void setDiscSumP2(Double DiscSumP2) {
        this.DiscSumP2 = DiscSumP2;
    }

    public Double getDiscSumP3() {
        return DiscSumP3;
    }

    public void setDiscSumP3(Double DiscSumP3) {
        this.DiscSumP3 = DiscSumP3;
    }

    public Double getDocTotal() {
        return DocTotal;
    }

    public void setDocTotal(Double DocTotal) {
        this.DocTotal = DocTotal;
    }

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String TermCode) {
        this.TermCode = TermCode;
    }

    public String getRef1() {
        return Ref1;
    }

    public void setRef1(String Ref1) {
        this.Ref1 = Ref1;
    }

    public String getRef2() {
        return Ref2;
    }

    public void setRef2(String Ref2) {
        this.Ref2 = Ref2;
    }

    public Integer getObjType() {
        return ObjType;
    }

    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
    }

    public Integer getDocentry() {
        return Docentry;
    }

    public void setDocentry(Integer Docentry) {
        this.Docentry = Docentry;
    }

    public Integer getLineNum() {
        return LineNum;
    }

    public void setLineNum(Integer LineNum) {
        this.LineNum = LineNum;
    }

    public Integer getQuantity() {
        return Quantity;
    }

    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    public Integer getOpenQty() {
        return OpenQty;
    }

    public void setOpenQty(Integer OpenQty) {
        this.OpenQty = OpenQty;
    }

    public Double getCost() {
        return Cost;
    }

    public void setCost(Double Cost) {
        this.Cost = Cost;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public Double getDiscPrcnt1() {
        return DiscPrcnt1;
    }

    public void setDiscPrcnt1(Double DiscPrcnt1) {
        this.DiscPrcnt1 = DiscPrcnt1;
    }

    public Double getDiscPrcnt2() {
        return DiscPrcnt2;
    }

    public void setDiscPrcnt2(Double DiscPrcnt2) {
        this.DiscPrcnt2 = DiscPrcnt2;
    }

    public Double getDiscPrcnt3() {
        return DiscPrcnt3;
    }

    public void setDiscPrcnt3(Double DiscPrcnt3) {
        this.DiscPrcnt3 = DiscPrcnt3;
    }

    public String getIsItemBns() {
        return IsItemBns;
    }

    public void setIsItemBns(String IsItemBns) {
        this.IsItemBns = IsItemBns;
    }

    public Double getLineTotal() {
        return LineTotal;
    }

    public void setLineTotal(Double LineTotal) {
        this.LineTotal = LineTotal;
    }

    public Integer getPickQty() {
        return PickQty;
    }

    public void setPickQty(Integer PickQty) {
        this.PickQty = PickQty;
    }

    /**
     * Reads the field written by setWhsCode, not the one behind getWhscode.
     */
    public String getWhsCode() {
        return WhsCode;
    }

    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getShipdate() {
        return Shipdate;
    }

    /**
     * Shipdate is stored on its own and is not tied to DocDueDate, so each has to be set
     * separately.
     */
    public void setShipdate(String Shipdate) {
        this.Shipdate = Shipdate;
    }


}
