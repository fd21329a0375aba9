/*
 * Carries one invoice line of an adjustment as plain private fields with simple accessors. Every
 * field starts non-null, and setters store values without checks, so the invoice number, dates and
 * outstanding amount are only what a caller copies in.
 */
package torvirio.objectclasses.armodule.ar_adjustment;

/**
 * One invoice line of an AR adjustment (table adjustmentardetail1).
 */
public class adjustmentardetail1 {
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private Integer docNum = 0;
    private Integer spbNum = 0;
    /**
     * The three dates are Strings that start empty and are never parsed, so sorting them as text
     * matches date order only if every caller writes one fixed-width form such as yyyy-MM-dd.
     */
    private String docDate = "";
    private String docDueDate = "";
    private String checkDate = "";
    /**
     * outstanding is an Integer, so an amount with a fractional part loses it before it can be
     * stored here.
     */
    private Integer outstanding = 0;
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

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public Integer getSpbNum() {
        return spbNum;
    }

    public void setSpbNum(Integer spbNum) {
        this.spbNum = spbNum;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getDocDueDate() {
        return docDueDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(Integer outstanding) {
        this.outstanding = outstanding;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
}
