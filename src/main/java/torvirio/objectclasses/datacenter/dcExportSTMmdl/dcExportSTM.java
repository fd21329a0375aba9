/*
 * Bundles one sales transaction line for the export as a plain bean, combining order and invoice
 * figures for the same item with customer, sales and product classification codes. Every field is
 * private, has no initializer, and is reached only through a getter and setter that store or
 * return it unchanged. No value is derived here: net amounts, quantities and the order and invoice
 * prices are kept side by side exactly as set, so any comparison between the order side and the
 * invoice side is done by the caller.
 */
package torvirio.objectclasses.datacenter.dcExportSTMmdl;

/**
 * One row of the sales transaction (STM) export for the data center; the fields are held
 * as read and written out by the col class in its column order.
 */
public class dcExportSTM {
    /**
     * Tahun and Periode are Integers that start null like every other field. Comparing two rows
     * with == is only guaranteed for values from -128 to 127, so use equals; unboxing either while
     * null throws NullPointerException.
     */
    private Integer Tahun;
    private Integer Periode;
    /**
     * OrderNo and InvoiceNo are independent Integers, each with a status String of its own;
     * nothing here requires an invoice number to be set when an order number is.
     */
    private Integer OrderNo;
    private String OrderSts;
    private Integer InvoiceNo;
    private String InvoiceSts;
    /**
     * DocDate and DocDueDate are Strings kept unparsed alongside TermCode, so no due date is
     * worked out from the term; both dates are whatever the caller supplied.
     */
    private String DocDate;
    private String TermCode;
    private String DocDueDate;
    /**
     * NetOrder and NetInvoice are Doubles, so subtracting them to find a difference carries binary
     * rounding, e.g. 0.3 - 0.1 is 0.19999999999999998.
     */
    private Double NetOrder;
    private Double NetInvoice;
    /**
     * The accessor names copy each field's own capitalization: it is getWhscode, getCustmrcode and
     * getAddrcode, but getSlsOrderCode and getGrpOltCode. A JavaBeans tool therefore sees
     * properties whscode, custmrcode and addrcode.
     */
    private String Whscode;
    private String Custmrcode;
    private String Addrcode;
    private String SlsOrderCode;
    private String SlsInvCode;
    private String DstrbnType;
    private String TradeType;
    private String OutletType;
    private String GrpOltCode;
    private String AreaCode;
    private String Brandcode;
    private String CatgryCode;
    private String SubCatCode;
    private String Itemcode;
    /**
     * OrderQty, RealQty and InvQty are whole-number Integers, while the price fields are Doubles.
     * InvQty 3 times P1Inv 2.5 unboxes both and promotes to double, giving 7.5, but throws
     * NullPointerException if either is null.
     */
    private Integer OrderQty;
    private Integer RealQty;
    private Integer InvQty;
    /**
     * IsItemBns is a String with no default; test it with equals and, since it may be null, put
     * the literal first.
     */
    private String IsItemBns;
    private String Pricecode;
    /**
     * PriceOrdTrans holds text, not a number, so arithmetic needs Double.parseDouble. That call
     * throws NullPointerException for null and NumberFormatException for non-numeric text such as
     * an empty string.
     */
    private String PriceOrdTrans;
    private Double P1Ord;
    private Double P2Ord;
    private Double P3Ord;
    private Double PriceInvTrans;
    private Double P1Inv;
    private Double P2Inv;
    private Double P3Inv;
    /**
     * PriceHPD and PriceHJP are two more Doubles stored next to the transaction prices; the class
     * neither compares nor rounds them.
     */
    private Double PriceHPD;
    private Double PriceHJP;
    /**
     * Cmpnyid is spelled here with a lower-case id, so its accessors are getCmpnyid and
     * setCmpnyid, unlike the CmpnyID used by the customer export rows.
     */
    private String Cmpnyid;
    private String ProcessDate;

    public Integer getTahun() {
        return Tahun;
    }

    public void setTahun(Integer Tahun) {
        this.Tahun = Tahun;
    }

    public Integer getPeriode() {
        return Periode;
    }

    public void setPeriode(Integer Periode) {
        this.Periode = Periode;
    }

    public Integer getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(Integer OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getOrderSts() {
        return OrderSts;
    }

    public void setOrderSts(String OrderSts) {
        this.OrderSts = OrderSts;
    }

    public Integer getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(Integer InvoiceNo) {
        this.InvoiceNo = InvoiceNo;
    }

    public String getInvoiceSts() {
        return InvoiceSts;
    }

    public void setInvoiceSts(String InvoiceSts) {
        this.InvoiceSts = InvoiceSts;
    }

    public String getDocDate() {
        return DocDate;
    }

    public void setDocDate(String DocDate) {
        this.DocDate = DocDate;
    }

    public String getTermCode() {
        return TermCode;
    }

    public void setTermCode(String TermCode) {
        this.TermCode = TermCode;
    }

    public String getDocDueDate() {
        return DocDueDate;
    }

    public void setDocDueDate(String DocDueDate) {
        this.DocDueDate = DocDueDate;
    }

    public Double getNetOrder() {
        return NetOrder;
    }

    public void setNetOrder(Double NetOrder) {
        this.NetOrder = NetOrder;
    }

    public Double getNetInvoice() {
        return NetInvoice;
    }

    public void setNetInvoice(Double NetInvoice) {
        this.NetInvoice = NetInvoice;
    }

    public String getWhscode() {
        return Whscode;
    }

    public void setWhscode(String Whscode) {
        this.Whscode = Whscode;
    }

    public String getCustmrcode() {
        return Custmrcode;
    }

    public void setCustmrcode(String Custmrcode) {
        this.Custmrcode = Custmrcode;
    }

    public String getAddrcode() {
        return Addrcode;
    }

    public void setAddrcode(String Addrcode) {
        this.Addrcode = Addrcode;
    }

    public String getSlsOrderCode() {
        return SlsOrderCode;
    }

    public void setSlsOrderCode(String SlsOrderCode) {
        this.SlsOrderCode = SlsOrderCode;
    }

    public String getSlsInvCode() {
        return SlsInvCode;
    }

    public void setSlsInvCode(String SlsInvCode) {
        this.SlsInvCode = SlsInvCode;
    }

    public String getDstrbnType() {
        return DstrbnType;
    }

    public void setDstrbnType(String DstrbnType) {
        this.DstrbnType = DstrbnType;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String TradeType) {
        this.TradeType = TradeType;
    }

    public String getOutletType() {
        return OutletType;
    }

    public void setOutletType(String OutletType) {
        this.OutletType = OutletType;
    }

    public String getGrpOltCode() {
        return GrpOltCode;
    }

    public void setGrpOltCode(String GrpOltCode) {
        this.GrpOltCode = GrpOltCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getBrandcode() {
        return Brandcode;
    }

    public void setBrandcode(String Brandcode) {
        this.Brandcode = Brandcode;
    }

    public String getCatgryCode() {
        return CatgryCode;
    }

    public void setCatgryCode(String CatgryCode) {
        this.CatgryCode = CatgryCode;
    }

    public String getSubCatCode() {
        return SubCatCode;
    }

    public void setSubCatCode(String SubCatCode) {
        this.SubCatCode = SubCatCode;
    }

    public String getItemcode() {
        return Itemcode;
    }

    public void setItemcode(String Itemcode) {
        this.Itemcode = Itemcode;
    }

    public Integer getOrderQty() {
        return OrderQty;
    }

    public void setOrderQty(Integer OrderQty) {
        this.OrderQty = OrderQty;
    }

    public Integer getRealQty() {
        return RealQty;
    }

    public void setRealQty(Integer RealQty) {
        this.RealQty = RealQty;
    }

    public Integer getInvQty() {
        return InvQty;
    }

    public void setInvQty(Integer InvQty) {
        this.InvQty = InvQty;
    }

    public String getIsItemBns() {
        return IsItemBns;
    }

    public void setIsItemBns(String IsItemBns) {
        this.IsItemBns = IsItemBns;
    }

    public String getPricecode() {
        return Pricecode;
    }

    public void setPricecode(String Pricecode) {
        this.Pricecode = Pricecode;
    }

    public String getPriceOrdTrans() {
        return PriceOrdTrans;
    }

    public void setPriceOrdTrans(String PriceOrdTrans) {
        this.PriceOrdTrans = PriceOrdTrans;
    }

    public Double getP1Ord() {
        return P1Ord;
    }

    public void setP1Ord(Double P1Ord) {
        this.P1Ord = P1Ord;
    }

    public Double getP2Ord() {
        return P2Ord;
    }

    public void setP2Ord(Double P2Ord) {
        this.P2Ord = P2Ord;
    }

    public Double getP3Ord() {
        return P3Ord;
    }

    public void setP3Ord(Double P3Ord) {
        this.P3Ord = P3Ord;
    }

    public Double getPriceInvTrans() {
        return PriceInvTrans;
    }

    public void setPriceInvTrans(Double PriceInvTrans) {
        this.PriceInvTrans = PriceInvTrans;
    }

    public Double getP1Inv() {
        return P1Inv;
    }

    public void setP1Inv(Double P1Inv) {
        this.P1Inv = P1Inv;
    }

    public Double getP2Inv() {
        return P2Inv;
    }

    public void setP2Inv(Double P2Inv) {
        this.P2Inv = P2Inv;
    }

    public Double getP3Inv() {
        return P3Inv;
    }

    public void setP3Inv(Double P3Inv) {
        this.P3Inv = P3Inv;
    }

    public Double getPriceHPD() {
        return PriceHPD;
    }

    public void setPriceHPD(Double PriceHPD) {
        this.PriceHPD = PriceHPD;
    }

    public Double getPriceHJP() {
        return PriceHJP;
    }

    public void setPriceHJP(Double PriceHJP) {
        this.PriceHJP = PriceHJP;
    }

    public String getCmpnyid() {
        return Cmpnyid;
    }

    public void setCmpnyid(String Cmpnyid) {
        this.Cmpnyid = Cmpnyid;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }
}
