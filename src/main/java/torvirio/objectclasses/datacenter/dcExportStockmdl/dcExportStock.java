/*
 * Stores one item's stock figures for a period as a plain bean: private fields without
 * initializers, each with a getter and setter that only store or return the value. The quantity
 * columns are kept separately, and no total or valuation is computed, so any sum across them, or
 * any use of the two price fields, is the caller's work.
 */
package torvirio.objectclasses.datacenter.dcExportStockmdl;

/**
 * One row of the stock export for the data center; the fields are held
 * as read and written out by the col class in its column order.
 */
public class dcExportStock {
    private String CmpnyID;
    /**
     * Year and Periode are Integers that start null; use equals to compare rows, because == only
     * reliably matches from -128 to 127.
     */
    private Integer Year;
    private Integer Periode;
    private String Brandcode;
    private String Itemcode;
    private String ItemName;
    /**
     * The ten quantity fields, BMSQty through ReturnQty, are Integers. Summing them unboxes each,
     * so one null throws NullPointerException, and a sum past 2147483647 wraps negative, e.g.
     * 2000000000 + 200000000 gives -2094967296.
     */
    private Integer BMSQty;
    private Integer MainQty;
    private Integer CanvasQty;
    private Integer ConsQty;
    private Integer FPQty;
    private Integer DepoQty;
    private Integer TransiteQty;
    private Integer OthersQty;
    private Integer BRSQty;
    private Integer ReturnQty;
    /**
     * HJP and HPD are Doubles; multiplying one by a quantity promotes the Integer to double, so
     * MainQty 4 times HJP 1.25 gives 5.0.
     */
    private Double HJP;
    private Double HPD;
    /**
     * ProcessDate is a String that is never parsed here, so any date layout is kept as given.
     */
    private String ProcessDate;

    public String getCmpnyID() {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    public Integer getYear() {
        return Year;
    }

    /**
     * Like every setter here, this stores the argument unchanged, null included, with no range
     * check on the year.
     */
    public void setYear(Integer Year) {
        this.Year = Year;
    }

    public Integer getPeriode() {
        return Periode;
    }

    public void setPeriode(Integer Periode) {
        this.Periode = Periode;
    }

    public String getBrandcode() {
        return Brandcode;
    }

    public void setBrandcode(String Brandcode) {
        this.Brandcode = Brandcode;
    }

    public String getItemcode() {
        return Itemcode;
    }

    public void setItemcode(String Itemcode) {
        this.Itemcode = Itemcode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public Integer getBMSQty() {
        return BMSQty;
    }

    public void setBMSQty(Integer BMSQty) {
        this.BMSQty = BMSQty;
    }

    public Integer getMainQty() {
        return MainQty;
    }

    public void setMainQty(Integer MainQty) {
        this.MainQty = MainQty;
    }

    public Integer getCanvasQty() {
        return CanvasQty;
    }

    public void setCanvasQty(Integer CanvasQty) {
        this.CanvasQty = CanvasQty;
    }

    public Integer getConsQty() {
        return ConsQty;
    }

    public void setConsQty(Integer ConsQty) {
        this.ConsQty = ConsQty;
    }

    public Integer getFPQty() {
        return FPQty;
    }

    public void setFPQty(Integer FPQty) {
        this.FPQty = FPQty;
    }

    public Integer getDepoQty() {
        return DepoQty;
    }

    public void setDepoQty(Integer DepoQty) {
        this.DepoQty = DepoQty;
    }

    public Integer getTransiteQty() {
        return TransiteQty;
    }

    public void setTransiteQty(Integer TransiteQty) {
        this.TransiteQty = TransiteQty;
    }

    public Integer getOthersQty() {
        return OthersQty;
    }

    public void setOthersQty(Integer OthersQty) {
        this.OthersQty = OthersQty;
    }

    public Integer getBRSQty() {
        return BRSQty;
    }

    public void setBRSQty(Integer BRSQty) {
        this.BRSQty = BRSQty;
    }

    public Integer getReturnQty() {
        return ReturnQty;
    }

    public void setReturnQty(Integer ReturnQty) {
        this.ReturnQty = ReturnQty;
    }

    public Double getHJP() {
        return HJP;
    }

    public void setHJP(Double HJP) {
        this.HJP = HJP;
    }

    public Double getHPD() {
        return HPD;
    }

    public void setHPD(Double HPD) {
        this.HPD = HPD;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }
}
