package torvirio.objectclasses.racking.listofrack;

/**
 * This Class file holds the data of the rack for the purposes of list of rack
 */
//All Fields get, set accordingly to Class Racklist.
public class racklist {

    /**
     * The fields from here to incommit have no initializer, so their getters return null until
     * they are set.
     */
    private String RackTypeCode;
    private String racked;
    private String pathno;
    private String rackno;
    private Double innermax;
    private Double piecesamt;
    private String incommit;
    /**
     * The numeric fields below start at zero rather than null, so callers can unbox them without a
     * null check until a setter stores null.
     */
    private Integer letdownby = new Integer(0);
    /**
     * The string fields below start as "" rather than null.
     */
    private String multiprod = "";
    private String itemcode = "";
    private Double ctrlpicking = new Double(0);
    private Double reorderqty = new Double(0);
    private String permanent = "";
    private String virtual = "";

    /**
     * @return the batchno
     */
    public String getBatchno() {
        // batchno and expireddate are declared further down with package access, unlike the
        // private fields around them.
        return batchno;
    }

    /**
     * @param batchno the batchno to set
     */
    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    /**
     * @return the expireddate
     */
    public String getExpireddate() {
        return expireddate;
    }

    /**
     * @param expireddate the expireddate to set
     */
    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }
    /**
     * Both default to "". Because they are package-private, same-package code can bypass these
     * accessors.
     */
    String batchno="";
    String expireddate="";
    private Double ctrlputaway = new Double(0);
    private Double minctrlpicking = new Double(0);
    private String catgrycode = "";
    private String GrpCatgryCode = "";
    private Integer catgrypath = new Integer(0);
    private Integer Priority = new Integer(0);
    /**
     * allowgroup starts as "N" until it is set.
     */
    private String allowgroup = "N";
    /**
     * receivedate starts as the literal "0000-00-00", not null, so an unset date still reads and
     * formats as a string.
     */
    private String receivedate = "0000-00-00";

    /**
     * @return the RackTypeCode
     */
    public String getRackTypeCode() {
        return RackTypeCode;
    }

    /**
     * @param RackTypeCode the RackTypeCode to set
     */
    public void setRackTypeCode(String RackTypeCode) {
        this.RackTypeCode = RackTypeCode;
    }

    /**
     * @return the racked
     */
    public String getRacked() {
        return racked;
    }

    /**
     * @param racked the racked to set
     */
    public void setRacked(String racked) {
        this.racked = racked;
    }

    /**
     * @return the pathno
     */
    public String getPathno() {
        return pathno;
    }

    /**
     * @param pathno the pathno to set
     */
    public void setPathno(String pathno) {
        this.pathno = pathno;
    }

    /**
     * @return the rackno
     */
    public String getRackno() {
        return rackno;
    }

    /**
     * @param rackno the rackno to set
     */
    public void setRackno(String rackno) {
        this.rackno = rackno;
    }

    /**
     * @return the innermax
     */
    public Double getInnermax() {
        return innermax;
    }

    /**
     * @param innermax the innermax to set
     */
    public void setInnermax(Double innermax) {
        this.innermax = innermax;
    }

    /**
     * @return the piecesamt
     */
    public Double getPiecesamt() {
        return piecesamt;
    }

    /**
     * @param piecesamt the piecesamt to set
     */
    public void setPiecesamt(Double piecesamt) {
        this.piecesamt = piecesamt;
    }

    /**
     * @return the incommit
     */
    public String getIncommit() {
        return incommit;
    }

    /**
     * @param incommit the incommit to set
     */
    public void setIncommit(String incommit) {
        this.incommit = incommit;
    }

    /**
     * @return the letdownby
     */
    public Integer getLetdownby() {
        return letdownby;
    }

    /**
     * @param letdownby the letdownby to set
     */
    public void setLetdownby(Integer letdownby) {
        // Passing null replaces the 0 default, and getLetdownby then returns null.
        this.letdownby = letdownby;
    }

    /**
     * @return the multiprod
     */
    public String getMultiprod() {
        return multiprod;
    }

    /**
     * @param multiprod the multiprod to set
     */
    public void setMultiprod(String multiprod) {
        this.multiprod = multiprod;
    }

    /**
     * @return the itemcode
     */
    public String getItemcode() {
        return itemcode;
    }

    /**
     * @param itemcode the itemcode to set
     */
    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    /**
     * @return the ctrlpicking
     */
    public Double getCtrlpicking() {
        return ctrlpicking;
    }

    /**
     * @param ctrlpicking the ctrlpicking to set
     */
    public void setCtrlpicking(Double ctrlpicking) {
        this.ctrlpicking = ctrlpicking;
    }

    /**
     * @return the reorderqty
     */
    public Double getReorderqty() {
        return reorderqty;
    }

    /**
     * @param reorderqty the reorderqty to set
     */
    public void setReorderqty(Double reorderqty) {
        this.reorderqty = reorderqty;
    }

    /**
     * @return the permanent
     */
    public String getPermanent() {
        return permanent;
    }

    /**
     * @param permanent the permanent to set
     */
    public void setPermanent(String permanent) {
        this.permanent = permanent;
    }

    /**
     * @return the virtual
     */
    public String getVirtual() {
        return virtual;
    }

    /**
     * @param virtual the virtual to set
     */
    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    /**
     * @return the ctrlputaway
     */
    public Double getCtrlputaway() {
        return ctrlputaway;
    }

    /**
     * @param ctrlputaway the ctrlputaway to set
     */
    public void setCtrlputaway(Double ctrlputaway) {
        this.ctrlputaway = ctrlputaway;
    }

    /**
     * @return the minctrlpicking
     */
    public Double getMinctrlpicking() {
        return minctrlpicking;
    }

    /**
     * @param minctrlpicking the minctrlpicking to set
     */
    public void setMinctrlpicking(Double minctrlpicking) {
        this.minctrlpicking = minctrlpicking;
    }

    /**
     * @return the catgrycode
     */
    public String getCatgrycode() {
        return catgrycode;
    }

    /**
     * @param catgrycode the catgrycode to set
     */
    public void setCatgrycode(String catgrycode) {
        this.catgrycode = catgrycode;
    }

    /**
     * @return the GrpCatgryCode
     */
    public String getGrpCatgryCode() {
        return GrpCatgryCode;
    }

    /**
     * @param GrpCatgryCode the GrpCatgryCode to set
     */
    public void setGrpCatgryCode(String GrpCatgryCode) {
        this.GrpCatgryCode = GrpCatgryCode;
    }

    /**
     * @return the catgrypath
     */
    public Integer getcatgrypath() {
        // These two accessors are spelled all lowercase after get/set, unlike the rest, so callers
        // must use this exact name.
        return catgrypath;
    }

    /**
     * @param catgrypath the catgrypath to set
     */
    public void setcatgrypath(Integer catgrypath) {
        this.catgrypath = catgrypath;
    }

    /**
     * @return the Priority
     */
    public Integer getPriority() {
        // Priority starts at 0.
        return Priority;
    }

    /**
     * @param Priority the Priority to set
     */
    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    /**
     * @return the allowgroup
     */
    public String getAllowgroup() {
        return allowgroup;
    }

    /**
     * @param allowgroup the allowgroup to set
     */
    public void setAllowgroup(String allowgroup) {
        this.allowgroup = allowgroup;
    }

    /**
     * @return the receivedate
     */
    public String getReceivedate() {
        return receivedate;
    }

    /**
     * @param receivedate the receivedate to set
     */
    public void setReceivedate(String receivedate) {
        this.receivedate = receivedate;
    }
}
