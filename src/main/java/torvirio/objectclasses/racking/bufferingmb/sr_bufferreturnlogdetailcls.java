package torvirio.objectclasses.racking.bufferingmb;

/**
 * One row of the return log summary: a module name with its document number, line count and total
 * quantity.
 */
public class sr_bufferreturnlogdetailcls {

    private String modulname;
    /**
     * Integer fields stay null until set; the collection always fills them from the query.
     */
    private Integer docnum;
    private Integer ttlitem;
    private Integer ttlqty;

    /**
     * @return the modulname
     */
    public String getModulname() {
        return modulname;
    }

    /**
     * @param modulname the modulname to set
     */
    public void setModulname(String modulname) {
        this.modulname = modulname;
    }

    /**
     * @return the docnum
     */
    public Integer getDocnum() {
        return docnum;
    }

    /**
     * @param docnum the docnum to set
     */
    public void setDocnum(Integer docnum) {
        this.docnum = docnum;
    }

    /**
     * @return the ttlitem
     */
    public Integer getTtlitem() {
        return ttlitem;
    }

    /**
     * @param ttlitem the ttlitem to set
     */
    public void setTtlitem(Integer ttlitem) {
        this.ttlitem = ttlitem;
    }

    /**
     * @return the ttlqty
     */
    public Integer getTtlqty() {
        return ttlqty;
    }

    /**
     * @param ttlqty the ttlqty to set
     */
    public void setTtlqty(Integer ttlqty) {
        this.ttlqty = ttlqty;
    }
}
