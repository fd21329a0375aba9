package torvirio.objectclasses.exportdata;

/**
 * Plain value holder. Every field starts as 0 or an empty string, so getters return non-null until
 * a setter stores null.
 */
public class getInvoicePro
{
    private Integer DocNum = new Integer(0);
    private String Ref2 = "";
    private String DocDate = "";
    private String CustmrCode = "";
    private String suppname = "";
    private String DocDueDate = "";
    /**
     * DocGross and DocTotal are separate values. Nothing here derives one from the other.
     */
    private Double DocGross = new Double(0);
    private Double DocTotal = new Double(0);
    private String TermCode = "";
    private Integer Quantity = new Integer(0);



    public Integer getDocNum() {
        return DocNum;
    }

    /**
     * @param DocNum the DocNum to set
     */
    public void setDocNum(Integer DocNum) {
        this.DocNum = DocNum;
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
     * @return the DocDate
     */
    public String getDocDate() {
        return DocDate;
    }

    /**
     * @param DocDate the DocDate to set
     */
    public void setDocDate(String DocDate) {
        this.DocDate = DocDate;
    }

    /**
     * @return the CustmrCode
     */
    public String getCustmrCode() {
        return CustmrCode;
    }

    /**
     * @param CustmrCode the CustmrCode to set
     */
    public void setCustmrCode(String CustmrCode) {
        this.CustmrCode = CustmrCode;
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
     * @return the DocGross
     */
    public Double getDocGross() {
        return DocGross;
    }

    /**
     * @param DocGross the DocGross to set
     */
    public void setDocGross(Double DocGross) {
        this.DocGross = DocGross;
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
     * @return the suppname
     */
    public String getSuppname() {
        return suppname;
    }

    /**
     * @param suppname the suppname to set
     */
    public void setSuppname(String suppname) {
        this.suppname = suppname;
    }

    
}
