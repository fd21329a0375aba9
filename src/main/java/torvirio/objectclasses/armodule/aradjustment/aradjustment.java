/*
 * Holds one invoice row for the adjustment list: number, date and due date as strings, saldoakhir,
 * SPBNum and a check date, each behind a plain getter and setter.
 */
package torvirio.objectclasses.armodule.aradjustment;

public class aradjustment {
    /**
     * The Integer fields start at 0 and the strings start empty, so a fresh object reads as zeros
     * and blanks until it is filled.
     */
    private Integer docnum = new Integer(0);
    private String docdate = "", docduedate = "";
    private Integer saldoakhir =  new Integer(0);
    private Integer SPBNum =  new Integer(0);
    private String CheckDate="";

    public Integer getDocnum() {
        return docnum;
    }

    public void setDocnum(Integer docnum) {
        this.docnum = docnum;
    }

    public String getDocdate() {
        return docdate;
    }

    public void setDocdate(String docdate) {
        this.docdate = docdate;
    }

    public String getDocduedate() {
        return docduedate;
    }

    public void setDocduedate(String docduedate) {
        this.docduedate = docduedate;
    }

    public Integer getSaldoakhir() {
        return saldoakhir;
    }

    public void setSaldoakhir(Integer saldoakhir) {
        this.saldoakhir = saldoakhir;
    }

    public Integer getSPBNum() {
        return SPBNum;
    }

    public void setSPBNum(Integer SPBNum) {
        this.SPBNum = SPBNum;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }
    
    
    
}
