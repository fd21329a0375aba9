/*
 * Plain data holder for one refill line: warehouse, rack, item, required and available quantity, a
 * transfer type, a second unit value and two request flags. The numeric fields start at zero and
 * the flags at false, so getters return those defaults until a setter changes them.
 */
package torvirio.objectclasses.racking.autorefill;

public class autorefillcls {
    private String whscode;
    private String rackno;
    private String itemcode;
    private Double qtyreq = 0.0D;
    private Double qtyav=0.0D;
    private Integer typetransfer=0;
    private Double Uom2=0.0D;
    private Boolean reqletdown=false;
    private Boolean reqsplitt=false;

    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    public String getRackno() {
        return rackno;
    }

    public void setRackno(String rackno) {
        this.rackno = rackno;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public Double getQtyreq() {
        return qtyreq;
    }

    public void setQtyreq(Double qtyreq) {
        this.qtyreq = qtyreq;
    }

    public Double getQtyav() {
        return qtyav;
    }

    public void setQtyav(Double qtyav) {
        this.qtyav = qtyav;
    }

    public Integer getTypetransfer() {
        return typetransfer;
    }

    public void setTypetransfer(Integer typetransfer) {
        this.typetransfer = typetransfer;
    }

    public Double getUom2() {
        return Uom2;
    }

    public void setUom2(Double Uom2) {
        this.Uom2 = Uom2;
    }

    public Boolean getReqletdown() {
        return reqletdown;
    }

    public void setReqletdown(Boolean reqletdown) {
        this.reqletdown = reqletdown;
    }

    public Boolean getReqsplitt() {
        return reqsplitt;
    }

    public void setReqsplitt(Boolean reqsplitt) {
        this.reqsplitt = reqsplitt;
    }
    
    
}
