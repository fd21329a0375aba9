/*
 * Holds one payment line as plain boxed fields with defaults; each setter stores its value as
 * given and each getter returns it unchanged, with no validation and no link to other fields. A
 * field set to null is returned as null.
 */
package torvirio.objectclasses.Consignment;

/**
 * One payment line of a point-of-sales document (table consignmentdetail2): how much was paid
 * with which entry type, and the card details for card payments.
 */
public class consignmentdetail2 {
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String entryTypeCode = "";
    /**
     * An Integer, so only whole amounts fit: a payment of 12.50 has to be turned into a whole
     * number by the caller before setPayTotal, and null is accepted.
     */
    private Integer payTotal = 0;
    /**
     * The card fields default to "", so a line that never calls their setters reads back empty
     * strings rather than null.
     */
    private String cardno = "";
    private String bankcode = "";
    private String cardholder = "";
    /**
     * Can be set but has no getter, so its value cannot be read back through this class.
     */
    private String backupSts = "N";

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public String getEntryTypeCode() {
        return entryTypeCode;
    }

    public void setEntryTypeCode(String entryTypeCode) {
        this.entryTypeCode = entryTypeCode;
    }

    public Integer getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(Integer payTotal) {
        this.payTotal = payTotal;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
}
