/*
 * Keeps one invoice line of a stock opname as private fields, each given a non-null default, with
 * accessors that only store or return values. Nothing here computes outstanding from docTotal or
 * changes lineStatus or status on its own.
 */
package torvirio.objectclasses.armodule.ar_invstockopname;

/**
 * One invoice line of an AR invoice stock opname (table ar_invstockopnamedetail1).
 */
public class ar_invstockopnamedetail1 {
    private Integer docEntry = 0;
    private Integer lineNum = 0;
    private String lineStatus = "O";
    private Integer docNum = 0;
    private String custmrCode = "";
    private String docDate = "";
    private String docDueDate = "";
    /**
     * docTotal and outstanding are Integers, and no rule here keeps outstanding at or below
     * docTotal, so a caller setting 500 against a total of 400 is not stopped.
     */
    private Integer docTotal = 0;
    private Integer outstanding = 0;
    /**
     * status starts as the digit "0", while lineStatus starts as the letter "O". They are distinct
     * strings, so "O".equals(getStatus()) is false for a fresh line.
     */
    private String status = "0";
    private String note = "";
    private String auditDate = "";
    private String auditUser = "";
    /**
     * objType starts at 99, unlike the zero defaults of the other numbers, and keeps that value
     * unless setObjType replaces it.
     */
    private Integer objType = 99;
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

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public void setCustmrCode(String custmrCode) {
        this.custmrCode = custmrCode;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public void setDocDueDate(String docDueDate) {
        this.docDueDate = docDueDate;
    }

    public void setDocTotal(Integer docTotal) {
        this.docTotal = docTotal;
    }

    public void setOutstanding(Integer outstanding) {
        this.outstanding = outstanding;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    public String getBackupSts() {
        return backupSts;
    }

    public void setBackupSts(String backupSts) {
        this.backupSts = backupSts;
    }
}
