package torvirio.objectclasses.exportdata;

/**
 * Holds one purchase-return line together with its document header fields, so each instance
 * repeats the header values for every line of the same document.
 */
public class exportporeturnpro {

     /**
      * Every field starts as a non-null empty string or zero, so a getter returns null only if a
      * setter was given null.
      */
     private Integer Docnum=new Integer(0);
     private String Docdate="";
     private String DocDueDate="";
     /**
      * Header-level warehouse code, separate from the line-level WhsCode further down; the two
      * differ only by case and must not be merged.
      */
     private String whscode="";
     private String PriceCode="";
     private String Supplcode="";
     private String Custmrcode="";
     private String CustmrName="";
     private String Address="";
     private String AddrCode="";
     /**
      * Receives the document's ship-to code rather than a full address text.
      */
     private String ShipToAddr="";         
     private String SlPrsnCode="";
     private String ClctrCode="";
     private Double TaxPercent=new Double(0);
     /**
      * When loaded through the query, this is 10% of the document's discounted net amount.
      */
     private Double VatSum=new Double(0);
     /**
      * Each DiscSumP value is the sum of quantity times price times its own percent over 100,
      * taken on the undiscounted amount, so the three discounts add rather than compound.
      */
     private Double DiscSumP1=new Double(0);
     private Double DiscSumP2=new Double(0);
     private Double DiscSumP3=new Double(0);
     /**
      * When loaded through the query, this is the discounted net times 1.1. For example, quantity
      * 10 at price 100 with DiscPrcnt1 10 gives 1000 - 100 = 900 net, so VatSum is 90 and DocTotal
      * is 990.
      */
     private Double DocTotal=new Double(0);
     private String TermCode="";
     private String Ref1="";
     private String Ref2="";
     private Integer ObjType=new Integer(0);
     private Integer Docentry=new Integer(0);

     /**
      * Fields from here on describe a single detail line; those above are per document.
      */
     private Integer LineNum =new Integer(0);
     private Integer Quantity =new Integer(0);
     private String ItemCode="";
     private String Dscription="";
     private Integer OpenQty =new Integer(0);
     private Double Cost=new Double(0);
     private Double Price=new Double(0);
     private Double DiscPrcnt1=new Double(0);
     private Double DiscPrcnt2=new Double(0);
     private Double DiscPrcnt3=new Double(0);
     private String IsItemBns="";
     private Double LineTotal=new Double(0);
     private Integer PickQty =new Integer(0);
     private String WhsCode="";
     /**
      * Filled from the document due date, so it equals DocDueDate for loaded rows.
      */
     private String Shipdate="";

    /**
     * @return the Docnum
     */
    public Integer getDocnum() {
        return Docnum;
    }

    /**
     * @param Docnum the Docnum to set
     */
    public void setDocnum(Integer Docnum) {
        this.Docnum = Docnum;
    }

    /**
     * @return the Docdate
     */
    public String getDocdate() {
        return Docdate;
    }

    /**
     * @param Docdate the Docdate to set
     */
    public void setDocdate(String Docdate) {
        this.Docdate = Docdate;
    }

    /**
     * @return the DocDueDate
     */
    public String getDocDueDate() {
        return DocDueDate;
    }

    /**
     * @param DocDueDate the DocDueDate to set
     */
    public void setDocDueDate(String DocDueDate) {
        this.DocDueDate = DocDueDate;
    }

    /**
     * @return the whscode
     */
    public String getWhscode() {
        return whscode;
    }

    /**
     * @param whscode the whscode to set
     */
    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    /**
     * @return the PriceCode
     */
    public String getPriceCode() {
        return PriceCode;
    }

    /**
     * @param PriceCode the PriceCode to set
     */
    public void setPriceCode(String PriceCode) {
        this.PriceCode = PriceCode;
    }

    /**
     * @return the Supplcode
     */
    public String getSupplcode() {
        return Supplcode;
    }

    /**
     * @param Supplcode the Supplcode to set
     */
    public void setSupplcode(String Supplcode) {
        this.Supplcode = Supplcode;
    }

    /**
     * @return the Custmrcode
     */
    public String getCustmrcode() {
        return Custmrcode;
    }

    /**
     * @param Custmrcode the Custmrcode to set
     */
    public void setCustmrcode(String Custmrcode) {
        this.Custmrcode = Custmrcode;
    }

    /**
     * @return the CustmrName
     */
    public String getCustmrName() {
        return CustmrName;
    }

    /**
     * @param CustmrName the CustmrName to set
     */
    public void setCustmrName(String CustmrName) {
        this.CustmrName = CustmrName;
    }

    /**
     * @return the Address
     */
    public String getAddress() {
        return Address;
    }

    /**
     * @param Address the Address to set
     */
    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * @return the AddrCode
     */
    public String getAddrCode() {
        return AddrCode;
    }

    /**
     * @param AddrCode the AddrCode to set
     */
    public void setAddrCode(String AddrCode) {
        this.AddrCode = AddrCode;
    }

    /**
     * @return the ShipToAddr
     */
    public String getShipToAddr() {
        return ShipToAddr;
    }

    /**
     * @param ShipToAddr the ShipToAddr to set
     */
    public void setShipToAddr(String ShipToAddr) {
        this.ShipToAddr = ShipToAddr;
    }

    /**
     * @return the SlPrsnCode
     */
    public String getSlPrsnCode() {
        return SlPrsnCode;
    }

    /**
     * @param SlPrsnCode the SlPrsnCode to set
     */
    public void setSlPrsnCode(String SlPrsnCode) {
        this.SlPrsnCode = SlPrsnCode;
    }

    /**
     * @return the ClctrCode
     */
    public String getClctrCode() {
        return ClctrCode;
    }

    /**
     * @param ClctrCode the ClctrCode to set
     */
    public void setClctrCode(String ClctrCode) {
        this.ClctrCode = ClctrCode;
    }

    /**
     * @return the TaxPercent
     */
    public Double getTaxPercent() {
        return TaxPercent;
    }

    /**
     * @param TaxPercent the TaxPercent to set
     */
    public void setTaxPercent(Double TaxPercent) {
        this.TaxPercent = TaxPercent;
    }

    /**
     * @return the VatSum
     */
    public Double getVatSum() {
        return VatSum;
    }

    /**
     * @param VatSum the VatSum to set
     */
    public void setVatSum(Double VatSum) {
        this.VatSum = VatSum;
    }

    /**
     * @return the DiscSumP1
     */
    public Double getDiscSumP1() {
        return DiscSumP1;
    }

    /**
     * @param DiscSumP1 the DiscSumP1 to set
     */
    public void setDiscSumP1(Double DiscSumP1) {
        this.DiscSumP1 = DiscSumP1;
    }

    /**
     * @return the DiscSumP2
     */
    public Double getDiscSumP2() {
        return DiscSumP2;
    }

    /**
     * @param DiscSumP2 the DiscSumP2 to set
     */
    public void setDiscSumP2(Double DiscSumP2) {
        this.DiscSumP2 = DiscSumP2;
    }

    /**
     * @return the DiscSumP3
     */
    public Double getDiscSumP3() {
        return DiscSumP3;
    }

    /**
     * @param DiscSumP3 the DiscSumP3 to set
     */
    public void setDiscSumP3(Double DiscSumP3) {
        this.DiscSumP3 = DiscSumP3;
    }

    /**
     * @return the DocTotal
     */
    public Double getDocTotal() {
        return DocTotal;
    }

    /**
     * @param DocTotal the DocTotal to set
     */
    public void setDocTotal(Double DocTotal) {
        this.DocTotal = DocTotal;
    }

    /**
     * @return the TermCode
     */
    public String getTermCode() {
        return TermCode;
    }

    /**
     * @param TermCode the TermCode to set
     */
    public void setTermCode(String TermCode) {
        this.TermCode = TermCode;
    }

    /**
     * @return the Ref1
     */
    public String getRef1() {
        return Ref1;
    }

    /**
     * @param Ref1 the Ref1 to set
     */
    public void setRef1(String Ref1) {
        this.Ref1 = Ref1;
    }

    /**
     * @return the Ref2
     */
    public String getRef2() {
        return Ref2;
    }

    /**
     * @param Ref2 the Ref2 to set
     */
    public void setRef2(String Ref2) {
        this.Ref2 = Ref2;
    }

    /**
     * @return the ObjType
     */
    public Integer getObjType() {
        return ObjType;
    }

    /**
     * @param ObjType the ObjType to set
     */
    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
    }

    /**
     * @return the Docentry
     */
    public Integer getDocentry() {
        return Docentry;
    }

    /**
     * @param Docentry the Docentry to set
     */
    public void setDocentry(Integer Docentry) {
        this.Docentry = Docentry;
    }

    /**
     * @return the LineNum
     */
    public Integer getLineNum() {
        return LineNum;
    }

    /**
     * @param LineNum the LineNum to set
     */
    public void setLineNum(Integer LineNum) {
        this.LineNum = LineNum;
    }

    /**
     * @return the Quantity
     */
    public Integer getQuantity() {
        return Quantity;
    }

    /**
     * @param Quantity the Quantity to set
     */
    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }

    /**
     * @return the ItemCode
     */
    public String getItemCode() {
        return ItemCode;
    }

    /**
     * @param ItemCode the ItemCode to set
     */
    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    /**
     * @return the Dscription
     */
    public String getDscription() {
        return Dscription;
    }

    /**
     * @param Dscription the Dscription to set
     */
    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    /**
     * @return the OpenQty
     */
    public Integer getOpenQty() {
        return OpenQty;
    }

    /**
     * @param OpenQty the OpenQty to set
     */
    public void setOpenQty(Integer OpenQty) {
        this.OpenQty = OpenQty;
    }

    /**
     * @return the Cost
     */
    public Double getCost() {
        return Cost;
    }

    /**
     * @param Cost the Cost to set
     */
    public void setCost(Double Cost) {
        this.Cost = Cost;
    }

    /**
     * @return the Price
     */
    public Double getPrice() {
        return Price;
    }

    /**
     * @param Price the Price to set
     */
    public void setPrice(Double Price) {
        this.Price = Price;
    }

    /**
     * @return the DiscPrcnt1
     */
    public Double getDiscPrcnt1() {
        return DiscPrcnt1;
    }

    /**
     * @param DiscPrcnt1 the DiscPrcnt1 to set
     */
    public void setDiscPrcnt1(Double DiscPrcnt1) {
        this.DiscPrcnt1 = DiscPrcnt1;
    }

    /**
     * @return the DiscPrcnt2
     */
    public Double getDiscPrcnt2() {
        return DiscPrcnt2;
    }

    /**
     * @param DiscPrcnt2 the DiscPrcnt2 to set
     */
    public void setDiscPrcnt2(Double DiscPrcnt2) {
        this.DiscPrcnt2 = DiscPrcnt2;
    }

    /**
     * @return the DiscPrcnt3
     */
    public Double getDiscPrcnt3() {
        return DiscPrcnt3;
    }

    /**
     * @param DiscPrcnt3 the DiscPrcnt3 to set
     */
    public void setDiscPrcnt3(Double DiscPrcnt3) {
        this.DiscPrcnt3 = DiscPrcnt3;
    }

    /**
     * @return the IsItemBns
     */
    public String getIsItemBns() {
        return IsItemBns;
    }

    /**
     * @param IsItemBns the IsItemBns to set
     */
    public void setIsItemBns(String IsItemBns) {
        this.IsItemBns = IsItemBns;
    }

    /**
     * @return the LineTotal
     */
    public Double getLineTotal() {
        return LineTotal;
    }

    /**
     * @param LineTotal the LineTotal to set
     */
    public void setLineTotal(Double LineTotal) {
        this.LineTotal = LineTotal;
    }

    /**
     * @return the PickQty
     */
    public Integer getPickQty() {
        return PickQty;
    }

    /**
     * @param PickQty the PickQty to set
     */
    public void setPickQty(Integer PickQty) {
        this.PickQty = PickQty;
    }

    /**
     * @return the WhsCode
     */
    public String getWhsCode() {
        return WhsCode;
    }

    /**
     * @param WhsCode the WhsCode to set
     */
    public void setWhsCode(String WhsCode) {
        this.WhsCode = WhsCode;
    }

    /**
     * @return the Shipdate
     */
    public String getShipdate() {
        return Shipdate;
    }

    /**
     * @param Shipdate the Shipdate to set
     */
    public void setShipdate(String Shipdate) {
        this.Shipdate = Shipdate;
    }

}
