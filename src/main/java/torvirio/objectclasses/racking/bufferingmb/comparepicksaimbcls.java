package torvirio.objectclasses.racking.bufferingmb;

/**
 * One item whose picked quantity differs between the SAI and the MB picking of a buffer run.
 */
public class comparepicksaimbcls {
    private String itemcode = "";
    private String itemname = "";
    /**
     * Both counts are whole numbers starting at 0, so a side that is never set reads as 0 rather
     * than null.
     */
    private Integer qtymb = 0;
    private Integer qtysai = 0;

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public Integer getQtymb() {
        return qtymb;
    }

    public void setQtymb(Integer qtymb) {
        this.qtymb = qtymb;
    }

    public Integer getQtysai() {
        return qtysai;
    }

    public void setQtysai(Integer qtysai) {
        this.qtysai = qtysai;
    }
}
