/*
 * Holds one exported order record as plain mutable fields with a getter and setter for each, so
 * callers fill it field by field and read it back unchanged.
 */
package torvirio.objectclasses.exportdata;

public class exportOrder {
    /**
     * Every field starts non-null, with numbers at zero and strings empty, so a record read before
     * any setter call yields 0, 0.0 or "" rather than null.
     */
    private Integer DocNum=new Integer(0);
    private String Ref2="";
    private String DocDate="";
    private String CustmrCode="";
    private String suppname="";
    private String DocDueDate="";
    private Double DocGross=new Double(0);
    private Double DocTotal=new Double(0);
    private String TermCode="";
    private Integer Quantity=new Integer(0);
    private Double discSumP2=new Double(0);
    
    

	public Integer getDocNum() {
		return DocNum;
	}

	/**
	 * Setters store the argument as given, so passing null replaces the zero or empty default with
	 * null.
	 */
	public void setDocNum(Integer DocNum) {
		this.DocNum = DocNum;
	}

	public String getRef2() {
		return Ref2;
	}

	public void setRef2(String Ref2) {
		this.Ref2 = Ref2;
	}

	public String getDocDate() {
		return DocDate;
	}

	public void setDocDate(String DocDate) {
		this.DocDate = DocDate;
	}

	public String getCustmrCode() {
		return CustmrCode;
	}

	public void setCustmrCode(String CustmrCode) {
		this.CustmrCode = CustmrCode;
	}
	
	/**
	 * The field is spelled suppname but its accessors use SuppName, so bean-style tools see the
	 * property as suppName.
	 */
	public String getSuppName() {
		return suppname;
	}

	public void setSuppName(String suppName) {
		this.suppname = suppName;
	}

	public String getDocDueDate() {
		return DocDueDate;
	}

	public void setDocDueDate(String DocDueDate) {
		this.DocDueDate = DocDueDate;
	}

	public Double getDocGross() {
		return DocGross;
	}

	public void setDocGross(Double DocGross) {
		this.DocGross = DocGross;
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

	public Integer getQuantity() {
		return Quantity;
	}

	public void setQuantity(Integer Quantity) {
		this.Quantity = Quantity;
	}

	public Double getDiscSumP2() {
		return discSumP2;
	}

	public void setDiscSumP2(Double discSumP2) {
		this.discSumP2 = discSumP2;
	}
	
}
