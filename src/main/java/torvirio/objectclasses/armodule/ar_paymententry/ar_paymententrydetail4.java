/*
 * Holds one summary line: a batch, an entry type with its description, and the total paid for that
 * type, as filled by ar_paymententrydetail4col.
 */
package torvirio.objectclasses.armodule.ar_paymententry;

public class ar_paymententrydetail4 {
    /**
     * Fields start at 0, empty text and 0.00, so the getters return non-null values until a setter
     * stores null.
     */
    private Integer batchEntry=new Integer(0);
    private String entryTypeCode="";
    private String dscription="";
    private Double totalPay=new Double(0.00);

    public Integer getBatchEntry() {
        return batchEntry;
    }

    public void setBatchEntry(Integer batchEntry) {
        this.batchEntry = batchEntry;
    }

    public String getEntryTypeCode() {
        return entryTypeCode;
    }

    public void setEntryTypeCode(String entryTypeCode) {
        this.entryTypeCode = entryTypeCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    public Double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(Double totalPay) {
        this.totalPay = totalPay;
    }
}
