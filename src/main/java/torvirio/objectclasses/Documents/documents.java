package torvirio.objectclasses.Documents;

/**
 * A document header with its lines in detail1. Several fields start with defaults so a new
 * document can be saved without setting them.
 */
public class documents {
    
    private Integer docEntry;
    private Integer docNum;
    /**
     * New documents start as not printed.
     */
    private String printed="N";
    /**
     * New documents start with status "O".
     */
    private String docStatus="O";
    
    private String docDate;
    private String docDueDate;
    private String whsCode;
    private String priceCode;
    private String custmrCode;
    private String shipToCode;
    private String billToCode;
    private String slPrsnCode;
    private String clctrCode;
    
    // Default for the PPN
    private Double taxPercent=new Double(0);
    /**
     * The amount fields start at zero rather than null, so sums over a fresh document do not need
     * null checks.
     */
    private Double totalAmount=new Double(0);
    private Double discAmount=new Double(0);
    private Double bfrTaxAmount=new Double(0);
    private Double taxAmount=new Double(0);
    private Double aftTaxAmount=new Double(0);
    
    // Default for the PKP
    private Double taxReport=new Double(0);
    /**
     * Left null until set; unlike the amount fields these have no default.
     */
    private String pkpSts;
    private String npwpNo;
    private String npwpDate;
    
    // Other usage
    private String receiptNo = "N";
    private Double discSumP1 = new Double(0);
    private Double discSumP2 = new Double(0);
    private Double discSumP3 = new Double(0);
    private Double paidToDate = new Double(0);
    private String ref1;
    private String ref2;
    private String comments;
    /**
     * A new document carries object type 27 unless a caller sets another.
     */
    private Integer objType=27;
    private String termCode;
    private Double payment = new Double(0);
    private String auditDate;
    private String auditUser;
    /**
     * New documents start with backup status "N".
     */
    private String backupSts="N";
    
    /**
     * Always holds a list, so getDetail1 on a new document is never null unless setDetail1 is
     * given null.
     */
    private documentdetail1col detail1 = new documentdetail1col();
    
    // internal private variables
    private Integer status=0;
    private String sQuery="";
    
    public documents(){
        // Replaces the list built by the field initializer with another empty one; the result is
        // the same.
        detail1 = new documentdetail1col();
    }

    /**
     * @return the docEntry
     */
    public Integer getDocEntry() {
        return docEntry;
    }

    /**
     * @param docEntry the docEntry to set
     */
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the docNum
     */
    public Integer getDocNum() {
        return docNum;
    }

    /**
     * @param docNum the docNum to set
     */
    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    /**
     * @return the printed
     */
    public String getprinted() {
        return printed;
    }

    /**
     * @param printed the printed to set
     */
    public void setprinted(String printed) {
        this.printed = printed;
    }

    /**
     * @return the docStatus
     */
    public String getDocStatus() {
        return docStatus;
    }

    /**
     * @param docStatus the docStatus to set
     */
    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    /**
     * @return the docDate
     */
    public String getDocDate() {
        return docDate;
    }

    /**
     * @param docDate the docDate to set
     */
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    /**
     * @return the docDueDate
     */
    public String getDocDueDate() {
        return docDueDate;
    }

    /**
     * @param docDueDate the docDueDate to set
     */
    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    /**
     * @return the whsCode
     */
    public String getWhsCode() {
        return whsCode;
    }

    /**
     * @param whsCode the whsCode to set
     */
    public void setWhsCode(String whsCode) {
        this.whsCode = whsCode;
    }

    /**
     * @return the priceCode
     */
    public String getPriceCode() {
        return priceCode;
    }

    /**
     * @param priceCode the priceCode to set
     */
    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    /**
     * @return the custmrCode
     */
    public String getCustmrCode() {
        return custmrCode;
    }

    /**
     * @param custmrCode the custmrCode to set
     */
    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    /**
     * @return the shipToCode
     */
    public String getShipToCode() {
        return shipToCode;
    }

    /**
     * @param shipToCode the shipToCode to set
     */
    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    /**
     * @return the billToCode
     */
    public String getBillToCode() {
        return billToCode;
    }

    /**
     * @param billToCode the billToCode to set
     */
    public void setBillToCode(String billToCode) {
        this.billToCode = billToCode;
    }

    /**
     * @return the slPrsnCode
     */
    public String getSlPrsnCode() {
        return slPrsnCode;
    }

    /**
     * @param slPrsnCode the slPrsnCode to set
     */
    public void setSlPrsnCode(String slPrsnCode) {
        this.slPrsnCode = slPrsnCode;
    }

    /**
     * @return the clctrCode
     */
    public String getClctrCode() {
        return clctrCode;
    }

    /**
     * @param clctrCode the clctrCode to set
     */
    public void setClctrCode(String clctrCode) {
        this.clctrCode = clctrCode;
    }

    /**
     * @return the taxPercent
     */
    public Double getTaxPercent() {
        return taxPercent;
    }

    /**
     * @param taxPercent the taxPercent to set
     */
    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    /**
     * @return the totalAmount
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param totalAmount the totalAmount to set
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return the discAmount
     */
    public Double getDiscAmount() {
        return discAmount;
    }

    /**
     * @param discAmount the discAmount to set
     */
    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
    }

    /**
     * @return the bfrTaxAmount
     */
    public Double getBfrTaxAmount() {
        return bfrTaxAmount;
    }

    /**
     * @param bfrTaxAmount the bfrTaxAmount to set
     */
    public void setBfrTaxAmount(Double bfrTaxAmount) {
        this.bfrTaxAmount = bfrTaxAmount;
    }

    /**
     * @return the taxAmount
     */
    public Double getTaxAmount() {
        return taxAmount;
    }

    /**
     * @param taxAmount the taxAmount to set
     */
    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * @return the aftTaxAmount
     */
    public Double getAftTaxAmount() {
        return aftTaxAmount;
    }

    /**
     * @param aftTaxAmount the aftTaxAmount to set
     */
    public void setAftTaxAmount(Double aftTaxAmount) {
        this.aftTaxAmount = aftTaxAmount;
    }

    /**
     * @return the pkpSts
     */
    public String getPkpSts() {
        return pkpSts;
    }

    /**
     * @param pkpSts the pkpSts to set
     */
    public void setPkpSts(String pkpSts) {
        this.pkpSts = pkpSts;
    }

    /**
     * @return the npwpNo
     */
    public String getNpwpNo() {
        return npwpNo;
    }

    /**
     * @param npwpNo the npwpNo to set
     */
    public void setNpwpNo(String npwpNo) {
        this.npwpNo = npwpNo;
    }

    /**
     * @return the npwpDate
     */
    public String getNpwpDate() {
        return npwpDate;
    }

    /**
     * @param npwpDate the npwpDate to set
     */
    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    /**
     * @return the receiptNo
     */
    public String getReceiptNo() {
        return receiptNo;
    }

    /**
     * @param receiptNo the receiptNo to set
     */
    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    /**
     * @return the discSumP1
     */
    public Double getDiscSumP1() {
        return discSumP1;
    }

    /**
     * @param discSumP1 the discSumP1 to set
     */
    public void setDiscSumP1(Double discSumP1) {
        this.discSumP1 = discSumP1;
    }

    /**
     * @return the discSumP2
     */
    public Double getDiscSumP2() {
        return discSumP2;
    }

    /**
     * @param discSumP2 the discSumP2 to set
     */
    public void setDiscSumP2(Double discSumP2) {
        this.discSumP2 = discSumP2;
    }

    /**
     * @return the discSumP3
     */
    public Double getDiscSumP3() {
        return discSumP3;
    }

    /**
     * @param discSumP3 the discSumP3 to set
     */
    public void setDiscSumP3(Double discSumP3) {
        this.discSumP3 = discSumP3;
    }

    /**
     * @return the paidToDate
     */
    public Double getPaidToDate() {
        return paidToDate;
    }

    /**
     * @param paidToDate the paidToDate to set
     */
    public void setPaidToDate(Double paidToDate) {
        this.paidToDate = paidToDate;
    }

    /**
     * @return the ref1
     */
    public String getRef1() {
        return ref1;
    }

    /**
     * @param ref1 the ref1 to set
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * @return the ref2
     */
    public String getRef2() {
        return ref2;
    }

    /**
     * @param ref2 the ref2 to set
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the termCode
     */
    public String getTermCode() {
        return termCode;
    }

    /**
     * @param termCode the termCode to set
     */
    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    /**
     * @return the payment
     */
    public Double getPayment() {
        return payment;
    }

    /**
     * @param payment the payment to set
     */
    public void setPayment(Double payment) {
        this.payment = payment;
    }

    /**
     * @return the auditDate
     */
    public String getAuditDate() {
        return auditDate;
    }

    /**
     * @param auditDate the auditDate to set
     */
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * @return the auditUser
     */
    public String getAuditUser() {
        return auditUser;
    }

    /**
     * @param auditUser the auditUser to set
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * @return the backupSts
     */
    public String getBackupSts() {
        return backupSts;
    }

    /**
     * @param backupSts the backupSts to set
     */
    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }

    /**
     * @return the detail1
     */
    public documentdetail1col getDetail1() {
        return detail1;
    }

    /**
     * @param detail1 the detail1 to set
     */
    public void setDetail1(documentdetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * @return the taxReport
     */
    public Double getTaxReport() {
        return taxReport;
    }

    /**
     * @param taxReport the taxReport to set
     */
    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }
}
