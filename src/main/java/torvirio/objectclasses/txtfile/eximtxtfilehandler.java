/*
 * Plain mutable holder for one row of document data: document-level values such as customer, VAT,
 * discount sums and totals, alongside line-level values such as quantity, price, discounts and
 * warehouse. Every field is a boxed String or Double with a matching getter and setter and no
 * other logic. A field reads null until its setter runs, and setters accept any value, including
 * null, without checks. The sibling collection class fills one instance per ResultSet row by
 * calling each setter in turn.
 */
package torvirio.objectclasses.txtfile;

public class eximtxtfilehandler {
	/**
	 * No constructor sets anything, so a new instance has every field null; a caller that unboxes
	 * a Double getter before its setter has run gets a NullPointerException.
	 */
	private String CmpnyID;
	/**
	 * Numeric values such as Docnum are Double; when filled through ResultSet.getDouble, a SQL
	 * NULL column arrives as 0.0, so zero and missing cannot be told apart here.
	 */
	private Double Docnum;
	/**
	 * Dates are kept as the raw strings given to the setter; no format is parsed or enforced, so
	 * any ordering or comparison on them is textual.
	 */
	private String Docdate;
	private String DocDueDate;
	private String PriceCode;
	private String CustmrCode;
	private String CustmrName;
	private String Address;
	private String AddrCode;
	private String ShipToAddr;
	private String SlPrsnCode;
	private String ClctrCode;
	private Double VatPercent;
	private Double VatSum;
	private Double DiscSumP1;
	private Double DiscSumP2;
	private Double DiscSumP3;
	private Double DocTotal;
	private String TermCode;
	private String Ref1;
	private String Ref2;
	private Double ObjType;
	private Double Docentry;
	/**
	 * LineNum and Docentry are Double, so an index read back from them needs an explicit
	 * conversion such as intValue before it can be used as an int.
	 */
	private Double LineNum;
	private Double Quantity;
	/**
	 * ItemCode is numeric, so a code with leading zeros such as 00123 is held as 123.0 and loses
	 * its zeros.
	 */
	private Double ItemCode;
	private String Dscription;
	private Double OpenQty;
	private Double Cost;
	private Double Price;
	private Double DiscPrcnt1;
	private Double DiscPrcnt2;
	private Double DiscPrcnt3;
	/**
	 * IsItemBns is a free String; nothing here limits it to particular flag values.
	 */
	private String IsItemBns;
		private Double LineTotal;
		private Double PickQty;
		private String WhsCode;
		/**
		 * Shipdate, like the other date fields, is an unparsed String.
		 */
		private String Shipdate;

		/**
		 * Getters return the stored reference directly; because String and Double are immutable,
		 * callers cannot change the record through what they get back.
		 */
		public String getCmpnyID() {
			return CmpnyID;
		}

		public void setCmpnyID(String CmpnyID) {
			this.CmpnyID = CmpnyID;
		}

		public Double getDocnum() {
			return Docnum;
		}

		public void setDocnum(Double Docnum) {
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

		public String getPriceCode() {
			return PriceCode;
		}

		public void setPriceCode(String PriceCode) {
			this.PriceCode = PriceCode;
		}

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

		public Double getVatPercent() {
			return VatPercent;
		}

		public void setVatPercent(Double VatPercent) {
			this.VatPercent = VatPercent;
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

		public Double getObjType() {
			return ObjType;
		}

		public void setObjType(Double ObjType) {
			this.ObjType = ObjType;
		}

		public Double getDocentry() {
			return Docentry;
		}

		public void setDocentry(Double Docentry) {
			this.Docentry = Docentry;
		}

		public Double getLineNum() {
			return LineNum;
		}

		public void setLineNum(Double LineNum) {
			this.LineNum = LineNum;
		}

		 
		public Double getQuantity() {
			return Quantity;
		}

		public void setQuantity(Double Quantity) {
			this.Quantity = Quantity;
		}

	 
		public Double getItemCode() {
			return ItemCode;
		}

		public void setItemCode(Double ItemCode) {
			this.ItemCode = ItemCode;
		}

		public String getDscription() {
			return Dscription;
		}

		public void setDscription(String Dscription) {
			this.Dscription = Dscription;
		}

		public Double getOpenQty() {
			return OpenQty;
		}

		public void setOpenQty(Double OpenQty) {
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

		public Double getPickQty() {
			return PickQty;
		}

		public void setPickQty(Double PickQty) {
			this.PickQty = PickQty;
		}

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
		 * Setters overwrite unconditionally, so calling one twice keeps only the last value, as
		 * happens for WhsCode during a fill.
		 */
		public void setShipdate(String Shipdate) {
                    this.Shipdate = Shipdate;
		}
    
}
