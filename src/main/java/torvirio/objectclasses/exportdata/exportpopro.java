/*
 * Holds the header and line values of one order line, as read from the export query, with a getter
 * and setter for each value. The constructor sets every String to an empty string and every number
 * to zero, so a getter returns null only after a setter has been given null.
 */
package torvirio.objectclasses.exportdata;

public class exportpopro {
    /**
     * Docnum through TermCode are header values repeated on every line of the same order.
     */
    private Integer Docnum;
    private String Docdate;
    private String DocDueDate;
    /**
     * whscode and WhsCode are both filled from the same order-line warehouse column, so after a
     * load they hold the same value.
     */
    private String whscode;
    private String PriceCode;
    private String Supplcode;
    private String Custmrcode;
    private String CustmrName;
    private String Address;
    private String AddrCode;
    /**
     * Filled from the order's ship-to code column, not from address text; the address text is in
     * Address.
     */
    private String ShipToAddr;
    private String SlPrsnCode;
    private String ClctrCode;
    private Double TaxPercent;
    /**
     * Computed by the query as 10% of the order's net value, where net is gross minus the three
     * discount sums.
     */
    private Double VatSum;
    private Double DiscSumP1;
    private Double DiscSumP2;
    private Double DiscSumP3;
    /**
     * Computed by the query as 110% of the order's net value, so it equals net plus VatSum.
     */
    private Double DocTotal;
    private String TermCode;
    private String Ref1;
    private String Ref2;
    private Integer ObjType;
    /**
     * Internal key linking the header to its lines; Find matches on Docnum instead.
     */
    private Integer Docentry;
    private Integer LineNum;
    /**
     * Quantity, OpenQty and PickQty are held as Integer, read through getInt.
     */
    private Integer Quantity;
    private String ItemCode;
    private String Dscription;
    private Integer OpenQty;
    private Double Cost;
    private Double Price;
    /**
     * In the query each discount percentage applies to the gross line value, not to the value left
     * after the previous one. Example: 200 gross with 10 and 5 gives discounts of 20 and 10, not
     * 20 and 9.
     */
    private Double DiscPrcnt1;
    private Double DiscPrcnt2;
    private Double DiscPrcnt3;
    /**
     * Kept as the raw string from the database.
     */
    private String IsItemBns;
    private Double LineTotal;
    private Integer PickQty;
    private String WhsCode;
    /**
     * Holds the order's due date under a separate name; the loader fills it from DocDueDate.
     */
    private String Shipdate;
    
    /**
     * Defaults keep every property non-null until a setter is called.
     */
    public exportpopro(){
    this.Docnum=0;
    this.Docdate="";
    this.DocDueDate="";
    this.whscode="";
    this.PriceCode="";
    this.Supplcode="";
    this.Custmrcode="";
    this.CustmrName="";
    this.Address="";
    this.AddrCode="";
    this.ShipToAddr="";
    this.SlPrsnCode="";
    this.ClctrCode="";
    this.TaxPercent=0.0;
    this.VatSum=0.0;
    this.DiscSumP1=0.0;
    this.DiscSumP2=0.0;
    this.DiscSumP3=0.0;
    this.DocTotal=0.0;
    this.TermCode="";
    this.Ref1="";
    this.Ref2="";
    this.ObjType=0;
    this.Docentry=0;
    this.LineNum=0;
    this.Quantity=0;
    this.ItemCode="";
    this.Dscription="";
    this.OpenQty=0;
    this.Cost=0.0;
    this.Price=0.0;
    this.DiscPrcnt1=0.0;
    this.DiscPrcnt2=0.0;
    this.DiscPrcnt3=0.0;
    this.IsItemBns="";
    this.LineTotal=0.0;
    this.PickQty=0;
    this.WhsCode="";
    this.Shipdate="";
    
    }

    public Integer getDocnum() {
        return Docnum;
    }

    /**
     * Find compares this value with Objects.equals, so a null here only matches a null search
     * value.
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

    /**
     * Expects the ship-to code, as the loader passes it.
     */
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

    /**
     * The query derives this value from the order's line totals rather than storing it.
     */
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

    /**
     * Expected to be net plus VatSum when filled by the loader.
     */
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

    /**
     * Line position within the order; the loader sorts by a separate visorder column, not by this.
     */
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

    /**
     * A percentage: 10 means ten percent of the gross line value.
     */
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

    public String getWhsCode() {
        return WhsCode;
    }

    /**
     * The loader passes the same value here as to setWhscode.
     */
    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    public String getShipdate() {
        return Shipdate;
    }

    /**
     * The loader passes the order's DocDueDate value here.
     */
    public void setShipdate(String Shipdate) {
        this.Shipdate = Shipdate;
    }
    
    
    
}
