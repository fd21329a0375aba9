package torvirio.objectclasses.datacenter.dcExportReturnmdl;

/**
 * One export row combining a return and its credit memo line; Rtr fields describe the return and
 * Crm fields the credit memo.
 */
public class dcExportReturn {
    private String       cmpnyid;
    /**
     * YOP and MOP are kept as separate integers rather than a date.
     */
    private Integer      YOP;
    private Integer      MOP;
    private Integer      RtrNo;
    private Integer      CrmNo;
    /**
     * Document dates are held as text, so any ordering or parsing depends on the string format
     * supplied.
     */
    private String       rtrDocDate;
    private String       crmDocDate;
    private String       RtrStatus;
    private String       CrmStatus;
    private String       custmrcode;
    private String       addrcode;
    private String       slprsncode;
    private String       pricecode;
    /**
     * All amounts use Double, so sums can carry binary rounding error; totals compared for
     * equality may differ by tiny fractions.
     */
    private Double       VatPercent;
    private Double       Vatsum;
    private Double       DiscSumP1;
    private Double       DiscSumP2;
    private Double       DiscSumP3;
    private Double       doctotal;
    private String       Itemcode;
    private Double       PriceTrans;
    private Double       PriceHJP;
    private Double       PriceHPD;
    /**
     * Quantities are boxed Integer and may be null when unset; unboxing a null throws
     * NullPointerException.
     */
    private Integer      RtrQty;
    private Integer      CrmQty;
    /**
     * P1 to P3 come in sets matching DiscSumP1 to DiscSumP3, one per level for the return and the
     * credit memo each.
     */
    private Double       rtrP1;
    private Double       rtrP2;
    private Double       rtrP3;
    private Double       rtrLineTotal;
    private Double       crmP1;
    private Double       crmP2;
    private Double       crmP3;
    private Double       crmLineTotal;
    /**
     * Stored as text like the other dates in this row.
     */
    private String       ProcessDate;

    /**
     * @return the cmpnyid
     */
    public String getCmpnyid() {
        return cmpnyid;
    }

    /**
     * @param cmpnyid the cmpnyid to set
     */
    public void setCmpnyid(String cmpnyid) {
        this.cmpnyid = cmpnyid;
    }

    /**
     * @return the YOP
     */
    public Integer getYOP() {
        return YOP;
    }

    /**
     * @param YOP the YOP to set
     */
    public void setYOP(Integer YOP) {
        this.YOP = YOP;
    }

    /**
     * @return the MOP
     */
    public Integer getMOP() {
        return MOP;
    }

    /**
     * @param MOP the MOP to set
     */
    public void setMOP(Integer MOP) {
        this.MOP = MOP;
    }

    /**
     * @return the RtrNo
     */
    public Integer getRtrNo() {
        return RtrNo;
    }

    /**
     * @param RtrNo the RtrNo to set
     */
    public void setRtrNo(Integer RtrNo) {
        this.RtrNo = RtrNo;
    }

    /**
     * @return the CrmNo
     */
    public Integer getCrmNo() {
        return CrmNo;
    }

    /**
     * @param CrmNo the CrmNo to set
     */
    public void setCrmNo(Integer CrmNo) {
        this.CrmNo = CrmNo;
    }

    /**
     * @return the rtrDocDate
     */
    public String getRtrDocDate() {
        return rtrDocDate;
    }

    /**
     * @param rtrDocDate the rtrDocDate to set
     */
    public void setRtrDocDate(String rtrDocDate) {
        this.rtrDocDate = rtrDocDate;
    }

    /**
     * @return the crmDocDate
     */
    public String getCrmDocDate() {
        return crmDocDate;
    }

    /**
     * @param crmDocDate the crmDocDate to set
     */
    public void setCrmDocDate(String crmDocDate) {
        this.crmDocDate = crmDocDate;
    }

    /**
     * @return the RtrStatus
     */
    public String getRtrStatus() {
        return RtrStatus;
    }

    /**
     * @param RtrStatus the RtrStatus to set
     */
    public void setRtrStatus(String RtrStatus) {
        this.RtrStatus = RtrStatus;
    }

    /**
     * @return the CrmStatus
     */
    public String getCrmStatus() {
        return CrmStatus;
    }

    /**
     * @param CrmStatus the CrmStatus to set
     */
    public void setCrmStatus(String CrmStatus) {
        this.CrmStatus = CrmStatus;
    }

    /**
     * @return the custmrcode
     */
    public String getCustmrcode() {
        return custmrcode;
    }

    /**
     * @param custmrcode the custmrcode to set
     */
    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }

    /**
     * @return the addrcode
     */
    public String getAddrcode() {
        return addrcode;
    }

    /**
     * @param addrcode the addrcode to set
     */
    public void setAddrcode(String addrcode) {
        this.addrcode = addrcode;
    }

    /**
     * @return the slprsncode
     */
    public String getSlprsncode() {
        return slprsncode;
    }

    /**
     * @param slprsncode the slprsncode to set
     */
    public void setSlprsncode(String slprsncode) {
        this.slprsncode = slprsncode;
    }

    /**
     * @return the pricecode
     */
    public String getPricecode() {
        return pricecode;
    }

    /**
     * @param pricecode the pricecode to set
     */
    public void setPricecode(String pricecode) {
        this.pricecode = pricecode;
    }

    /**
     * @return the VatPercent
     */
    public Double getVatPercent() {
        return VatPercent;
    }

    /**
     * @param VatPercent the VatPercent to set
     */
    public void setVatPercent(Double VatPercent) {
        this.VatPercent = VatPercent;
    }

    /**
     * @return the Vatsum
     */
    public Double getVatsum() {
        return Vatsum;
    }

    /**
     * @param Vatsum the Vatsum to set
     */
    public void setVatsum(Double Vatsum) {
        this.Vatsum = Vatsum;
    }

    /**
     * @return the DiscSumP1
     */
    public Double getDiscSumP1() {
        return DiscSumP1;
    }

    /**
     * @param DiscSumP1 the DiscSumP1 to set
     */
    public void setDiscSumP1(Double DiscSumP1) {
        this.DiscSumP1 = DiscSumP1;
    }

    /**
     * @return the DiscSumP2
     */
    public Double getDiscSumP2() {
        return DiscSumP2;
    }

    /**
     * @param DiscSumP2 the DiscSumP2 to set
     */
    public void setDiscSumP2(Double DiscSumP2) {
        this.DiscSumP2 = DiscSumP2;
    }

    /**
     * @return the DiscSumP3
     */
    public Double getDiscSumP3() {
        return DiscSumP3;
    }

    /**
     * @param DiscSumP3 the DiscSumP3 to set
     */
    public void setDiscSumP3(Double DiscSumP3) {
        this.DiscSumP3 = DiscSumP3;
    }

    /**
     * @return the doctotal
     */
    public Double getDoctotal() {
        return doctotal;
    }

    /**
     * @param doctotal the doctotal to set
     */
    public void setDoctotal(Double doctotal) {
        this.doctotal = doctotal;
    }

    /**
     * @return the Itemcode
     */
    public String getItemcode() {
        return Itemcode;
    }

    /**
     * @param Itemcode the Itemcode to set
     */
    public void setItemcode(String Itemcode) {
        this.Itemcode = Itemcode;
    }

    /**
     * @return the PriceTrans
     */
    public Double getPriceTrans() {
        return PriceTrans;
    }

    /**
     * @param PriceTrans the PriceTrans to set
     */
    public void setPriceTrans(Double PriceTrans) {
        this.PriceTrans = PriceTrans;
    }

    /**
     * @return the PriceHJP
     */
    public Double getPriceHJP() {
        return PriceHJP;
    }

    /**
     * @param PriceHJP the PriceHJP to set
     */
    public void setPriceHJP(Double PriceHJP) {
        this.PriceHJP = PriceHJP;
    }

    /**
     * @return the PriceHPD
     */
    public Double getPriceHPD() {
        return PriceHPD;
    }

    /**
     * @param PriceHPD the PriceHPD to set
     */
    public void setPriceHPD(Double PriceHPD) {
        this.PriceHPD = PriceHPD;
    }

    /**
     * @return the RtrQty
     */
    public Integer getRtrQty() {
        return RtrQty;
    }

    /**
     * @param RtrQty the RtrQty to set
     */
    public void setRtrQty(Integer RtrQty) {
        this.RtrQty = RtrQty;
    }

    /**
     * @return the CrmQty
     */
    public Integer getCrmQty() {
        return CrmQty;
    }

    /**
     * @param CrmQty the CrmQty to set
     */
    public void setCrmQty(Integer CrmQty) {
        this.CrmQty = CrmQty;
    }

    /**
     * @return the rtrP1
     */
    public Double getRtrP1() {
        return rtrP1;
    }

    /**
     * @param rtrP1 the rtrP1 to set
     */
    public void setRtrP1(Double rtrP1) {
        this.rtrP1 = rtrP1;
    }

    /**
     * @return the rtrP2
     */
    public Double getRtrP2() {
        return rtrP2;
    }

    /**
     * @param rtrP2 the rtrP2 to set
     */
    public void setRtrP2(Double rtrP2) {
        this.rtrP2 = rtrP2;
    }

    /**
     * @return the rtrP3
     */
    public Double getRtrP3() {
        return rtrP3;
    }

    /**
     * @param rtrP3 the rtrP3 to set
     */
    public void setRtrP3(Double rtrP3) {
        this.rtrP3 = rtrP3;
    }

    /**
     * @return the rtrLineTotal
     */
    public Double getRtrLineTotal() {
        return rtrLineTotal;
    }

    /**
     * @param rtrLineTotal the rtrLineTotal to set
     */
    public void setRtrLineTotal(Double rtrLineTotal) {
        this.rtrLineTotal = rtrLineTotal;
    }

    /**
     * @return the crmP1
     */
    public Double getCrmP1() {
        return crmP1;
    }

    /**
     * @param crmP1 the crmP1 to set
     */
    public void setCrmP1(Double crmP1) {
        this.crmP1 = crmP1;
    }

    /**
     * @return the crmP2
     */
    public Double getCrmP2() {
        return crmP2;
    }

    /**
     * @param crmP2 the crmP2 to set
     */
    public void setCrmP2(Double crmP2) {
        this.crmP2 = crmP2;
    }

    /**
     * @return the crmP3
     */
    public Double getCrmP3() {
        return crmP3;
    }

    /**
     * @param crmP3 the crmP3 to set
     */
    public void setCrmP3(Double crmP3) {
        this.crmP3 = crmP3;
    }

    /**
     * @return the crmLineTotal
     */
    public Double getCrmLineTotal() {
        return crmLineTotal;
    }

    /**
     * @param crmLineTotal the crmLineTotal to set
     */
    public void setCrmLineTotal(Double crmLineTotal) {
        this.crmLineTotal = crmLineTotal;
    }

    /**
     * @return the ProcessDate
     */
    public String getProcessDate() {
        return ProcessDate;
    }

    /**
     * @param ProcessDate the ProcessDate to set
     */
    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }
}
