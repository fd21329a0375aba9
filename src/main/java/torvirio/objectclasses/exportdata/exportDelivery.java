/*
 * Holds one delivery document summary as filled by exportDeliveryCol: number, reference, dates,
 * customer code and name, gross and discounted totals, term code and total quantity. Fields start
 * at zero or empty strings, and the setters store values without checks.
 */
package torvirio.objectclasses.exportdata;

public class exportDelivery {
	private Integer DocNum = new Integer(0);
	private String Ref2 = "";
	private String DocDate = "";
	private String CustmrCode = "";
	/**
	 * Holds the customer name read from the custmrname column, exposed through the SuppName
	 * accessors.
	 */
	private String suppname = "";
	private String DocDueDate = "";
	/**
	 * Gross is before discounts; the total is after the three line discounts and the 1.1 factor,
	 * both as computed by the loader's query.
	 */
	private Double DocGross = new Double(0);
	private Double DocTotal = new Double(0);
	private String TermCode = "";
	private Integer Quantity = new Integer(0);

	
	public Integer getDocNum() {
		return DocNum;
	}
	public void setDocNum(Integer docNum) {
		DocNum = docNum;
	}
	public String getRef2() {
		return Ref2;
	}
	public void setRef2(String ref2) {
		Ref2 = ref2;
	}
	public String getDocDate() {
		return DocDate;
	}
	public void setDocDate(String docDate) {
		DocDate = docDate;
	}
	public String getCustmrCode() {
		return CustmrCode;
	}
	public void setCustmrCode(String custmrCode) {
		CustmrCode = custmrCode;
	}
	public String getSuppName() {
		return suppname;
	}
	public void setSuppName(String suppName) {
		this.suppname = suppName;
	}
	public String getDocDueDate() {
		return DocDueDate;
	}
	public void setDocDueDate(String docDueDate) {
		DocDueDate = docDueDate;
	}
	public Double getDocGross() {
		return DocGross;
	}
	public void setDocGross(Double docGross) {
		DocGross = docGross;
	}
	public Double getDocTotal() {
		return DocTotal;
	}
	public void setDocTotal(Double docTotal) {
		DocTotal = docTotal;
	}
	public String getTermCode() {
		return TermCode;
	}
	public void setTermCode(String TermCodes) {
		this.TermCode = TermCodes;
	}
	public Integer getQuantity() {
		return Quantity;
	}
	public void setQuantity(Integer quantity) {
		Quantity = quantity;
	}
	
	
	
	
}
