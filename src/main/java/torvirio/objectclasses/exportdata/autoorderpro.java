/*
 * Holds one exported order line together with the header values of the order it belongs to, as
 * plain mutable properties with no logic of its own. autoorderprocol creates one instance per
 * result row and fills every field through these setters, from columns with the same or a similar
 * name. It keeps the instances in query order. Numeric fields start at zero and text fields at an
 * empty string, but the setters store whatever they are given, including the null that FillMe
 * passes in when a text column is SQL NULL.
 */
package torvirio.objectclasses.exportdata;

public class autoorderpro 
{
  /**
   * Document number, repeated on every line of the same document; autoorderprocol.Find searches
   * the list by this value.
   */
  private Integer Docnum = new Integer(0);  
  /**
   * Dates are kept as the text the driver returns for the column; nothing here parses or formats
   * them.
   */
  private String Docdate = ""; 
  private String DocDueDate = ""; 
  /**
   * Header-level warehouse code. It is a separate field from WhsCode further down, and the two
   * accessors differ only by letter case, so pick the right one when editing.
   */
  private String whscode  = ""; 
  private String PriceCode  = "";  
  private String Supplcode  = ""; 
  /**
   * Supplcode and Custmrcode are both filled from the order's customer code column, so after
   * loading they hold the same value.
   */
  private String Custmrcode  = ""; 
  private String CustmrName  = ""; 
  private String Address  = ""; 
  private String AddrCode  = ""; 
  /**
   * FillMe stores the order's ship-to code column here, not address text; the address text goes
   * into Address.
   */
  private String ShipToAddr  = ""; 
  private String SlPrsnCode  = ""; 
  private String ClctrCode  = "";  
  private Double TaxPercent = new Double(0);
  /**
   * VatSum, the three DiscSumP fields and DocTotal are document-wide figures that the query
   * computes over every line of the document, so each line of a document carries the same values.
   * For example, lines of 2 x 100 and 1 x 50 with no discounts give VatSum 25 and DocTotal 275.
   */
  private Double VatSum = new Double(0);
  private Double DiscSumP1 = new Double(0);
  private Double DiscSumP2 = new Double(0);
  private Double DiscSumP3 = new Double(0);
  private Double DocTotal = new Double(0);
  private String TermCode  = ""; 
  private String Ref1  = ""; 
  private String Ref2  = ""; 
  private Integer ObjType = new Integer(0);
  private Integer Docentry = new Integer(0);
  /**
   * Fields from here on describe the single order line; LineNum is the line's number within the
   * document given by Docentry.
   */
  private Integer LineNum = new Integer(0);  
  /**
   * Quantities are whole numbers, and rs.getInt turns an SQL NULL into 0, so a missing value
   * cannot be told apart from zero.
   */
  private Integer Quantity = new Integer(0);
  private String ItemCode  = "";  
  private String Dscription  = "";
  private Integer OpenQty = new Integer(0);
  private Double Cost = new Double(0); 
  private Double Price = new Double(0);
  /**
   * Discount percentages such as 10 for ten percent; the query divides each by 100 when it builds
   * the DiscSumP totals.
   */
  private Double DiscPrcnt1 = new Double(0);
  private Double DiscPrcnt2 = new Double(0);
  private Double DiscPrcnt3 = new Double(0);
  private String IsItemBns = "";
  private Double LineTotal = new Double(0);	
  private Integer PickQty = new Integer(0);
  /**
   * Line-level warehouse code, distinct from the header field whscode above.
   */
  private String WhsCode  = "";
  /**
   * Filled from the document's due date, so after loading it equals DocDueDate.
   */
  private String Shipdate = "";

  public Integer getDocnum(){
    return Docnum;
  }
  public void setDocnum(Integer Docnum){
    this.Docnum = Docnum;
  }
  public String getDocdate(){
    return Docdate;
  }
  public void setDocdate(String Docdate){
    this.Docdate = Docdate;
  }
  public String getDocDueDate(){
    return DocDueDate;
  }
  public void setDocDueDate(String DocDueDate){
    this.DocDueDate = DocDueDate;
  }
  public String getWhscode(){
    return whscode;
  }
  public void setWhscode(String whscode){
    this.whscode = whscode;
  }
  public String getPriceCode(){
    return PriceCode;
  }
  public void setPriceCode(String PriceCode){
    this.PriceCode = PriceCode;
  }
  public String getSupplcode(){
    return Supplcode;
  }
  public void setSupplcode(String Supplcode){
    this.Supplcode = Supplcode;
  }
  public String getCustmrcode(){
    return Custmrcode;
  }
  public void setCustmrcode(String Custmrcode){
    this.Custmrcode = Custmrcode;
  }
  public String getCustmrName(){
    return CustmrName;
  }
  public void setCustmrName(String CustmrName){
    this.CustmrName = CustmrName;
  }
  public String getAddress(){
    return Address;
  }
  public void setAddress(String Address){
    this.Address = Address;
  }
  public String getAddrCode(){
    return AddrCode;
  }
  public void setAddrCode(String AddrCode){
    this.AddrCode = AddrCode;
  }
  public String getShipToAddr(){
    return ShipToAddr;
  }
  public void setShipToAddr(String ShipToAddr){
    this.ShipToAddr = ShipToAddr;
  }
  public String getSlPrsnCode(){
    return SlPrsnCode;
  }
  public void setSlPrsnCode(String SlPrsnCode){
    this.SlPrsnCode = SlPrsnCode;
  }
  public String getClctrCode(){
    return ClctrCode;
  }
  public void setClctrCode(String ClctrCode){
    this.ClctrCode = ClctrCode;  
  } 
  public Double getTaxPercent(){
    return TaxPercent;
  }
  public void setTaxPercent(Double TaxPercent){
    this.TaxPercent = TaxPercent;
  }
  public Double getVatSum(){
    return VatSum;
  }
  public void setVatSum(Double VatSum){
    this.VatSum = VatSum;
  }
  public Double getDiscSumP1(){
    return DiscSumP1;
  }
  public void setDiscSumP1(Double DiscSumP1){
    this.DiscSumP1 = DiscSumP1;
  }
  public Double getDiscSumP2(){
    return DiscSumP2;
  }
  public void setDiscSumP2(Double DiscSumP2){
    this.DiscSumP2 = DiscSumP2;
  }
  public Double getDiscSumP3(){
    return DiscSumP3;
  }
  public void setDiscSumP3(Double DiscSumP3){
    this.DiscSumP3 = DiscSumP3;
  }
  public Double getDocTotal(){
    return DocTotal;
  }
  public void setDocTotal(Double DocTotal){
    this.DocTotal = DocTotal;
  }
  public String getTermCode(){
    return TermCode;
  }
  public void setTermCode(String TermCode){
    this.TermCode = TermCode;
  }
  public String getRef1(){
    return Ref1;
  }
  public void setRef1(String Ref1){
    this.Ref1 = Ref1;
  }
  public String getRef2(){
    return Ref2;
  }
  public void setRef2(String Ref2){
    this.Ref2 = Ref2;
  }
  public Integer getObjType(){
    return ObjType;
  }
  public void setObjType(Integer ObjType){
    this.ObjType = ObjType;
  }
  public Integer getDocentry(){
    return Docentry;
  }
  public void setDocentry(Integer Docentry){
    this.Docentry = Docentry;
  }
  public Integer getLineNum(){
    return LineNum;
  }
  public void setLineNum(Integer LineNum){
    this.LineNum = LineNum;
  }
  public Integer getQuantity(){
    return Quantity;
  }
  public void setQuantity(Integer Quantity){
    this.Quantity = Quantity;
  }
  public String getItemCode(){
    return ItemCode;
  }
  public void setItemCode(String ItemCode){
    this.ItemCode = ItemCode;
  }
  public String getDscription(){
    return Dscription;
  }
  public void setDscription(String Dscription){
    this.Dscription = Dscription;
  }
  public Integer getOpenQty(){
    return OpenQty;
  }
  public void setOpenQty(Integer OpenQty){
    this.OpenQty = OpenQty;
  }
  public Double getCost(){
    return Cost;
  }
  public void setCost(Double Cost){
    this.Cost = Cost;
  }
  public Double getPrice(){
    return Price;
  }
  public void setPrice(Double Price){
    this.Price = Price;
  }
  public Double getDiscPrcnt1(){
    return DiscPrcnt1;
  }
  public void setDiscPrcnt1(Double DiscPrcnt1){
    this.DiscPrcnt1 = DiscPrcnt1;
  }
  public Double getDiscPrcnt2(){
    return DiscPrcnt2;
  }
  public void setDiscPrcnt2(Double DiscPrcnt2){
    this.DiscPrcnt2 = DiscPrcnt2;
  }
  public Double getDiscPrcnt3(){
    return DiscPrcnt3;
  }
  public void setDiscPrcnt3(Double DiscPrcnt3){
    this.DiscPrcnt3 = DiscPrcnt3;
  }
  public String getIsItemBns(){
    return IsItemBns;
  }
  public void setIsItemBns(String IsItemBns){
    this.IsItemBns = IsItemBns;
  }
  public Double getLineTotal(){
    return LineTotal;
  }
  public void setLineTotal(Double LineTotal){
    this.LineTotal = LineTotal;
  }
  public Integer getPickQty(){
    return PickQty;
  }
  public void setPickQty(Integer PickQty){
    this.PickQty = PickQty;
  }
  public String getWhsCode(){
    return WhsCode;
  }
  public void setWhsCode(String WhsCode){
    this.WhsCode = WhsCode;
  }
  public String getShipdate(){
    return Shipdate;
  }
  public void setShipdate(String Shipdate){
    this.Shipdate = Shipdate;
  }
 

 
}
