/*
 * Holds the values of one replenishment entry for replanishmentdata users: rack type, area,
 * warehouse, item, rack and description, a second rack type and three inner quantity figures, as
 * plain fields with getters and setters and no logic of its own.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

public class replanishmentdata {
    /**
     * Every field is a reference type and starts as null, so a freshly built object returns null
     * from each getter.
     */
    private String RackTypeCode;

    public String getRackTypeCode() {
        return RackTypeCode;
    }

    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }
    private String sr_areacode;

    public String getSr_areacode() {
        return sr_areacode;
    }

    public void setSr_areacode(String sr_areacode) {
        this.sr_areacode = sr_areacode;
    }
    private String whscode;

    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }
    private String itemcode;

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }
    private String rackno;

    public String getRackno() {
        return rackno;
    }

    public void setRackno(String rackno) {
        this.rackno = rackno;
    }
    private String dscription;

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
    }
    /**
     * The Double fields stay null until set, so unboxing one that was never set throws
     * NullPointerException.
     */
    private Double innermax;

    public Double getInnermax() {
        return innermax;
    }

    public void setInnermax(Double innermax) {
        this.innermax = innermax;
    }
    private Double innercount;

    public Double getInnercount() {
        return innercount;
    }

    public void setInnercount(Double innercount) {
        this.innercount = innercount;
    }
    private Double innerqty;

    public Double getInnerqty() {
        return innerqty;
    }

    public void setInnerqty(Double innerqty) {
        this.innerqty = innerqty;
    }
    
    private String fromracktypecode;
    /**
     * @return the fromracktypecode
     */
    public String getFromracktypecode() {
        return fromracktypecode;
    }

    /**
     * @param fromracktypecode the fromracktypecode to set
     */
    public void setFromracktypecode(String fromracktypecode) {
        this.fromracktypecode = fromracktypecode;
    }
    
}
