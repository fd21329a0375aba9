package torvirio.objectclasses.discountsettingmdl;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

/**
 * One line of a discount setting. Within discountsettingdetail1, docEntry and lineNum together
 * identify it. Before saving, discountsetting.doUpdate reads docEntry as the pending action code
 * instead.
 */
public class discountsettingdetail1 {

    private Integer docEntry;
    private Integer lineNum;
    private String itemcode;
    private String disccode;
    private String pricecode;
    private String uom;
    private Double TtlPcsQty;
    private String startdate;
    private String enddate;
    private String unlimited;
    /**
     * Starts at 0.0 so a line saved without a discount writes 0.0 rather than the text null.
     */
    private Double discount = new Double(0.0);
    private String Dscription;
    DbBean db = new DbBean();
    Integer status = 0;

    /**
     * Reads only docEntry and lineNum. Every other field keeps its current value.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            this.setDocEntry(rs.getInt("docEntry"));
            this.setLineNum(rs.getInt("lineNum"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Walks all lines of Key1 into this one object, so afterwards it holds only the last row's
     * keys. Zero rows leaves the fields unchanged but still returns true once a result set is
     * obtained. The connection is closed in finally whether or not the query succeeded.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            sQuery =
                    "Select * from discountsettingdetail1 where docentry=" + Key1;
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        this.FillMe(rs);
                    }
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Sets status to 1 to mark the line as new. Always returns true.
     */
    public Boolean Insert() {
        status = 1;
        return true;
    }

    public String getDscription() {
        return Dscription;
    }

    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    /**
     * @return the docEntry
     */
    public Integer getDocEntry() {
        return docEntry;
    }

    /**
     * @param docEntry the docEntry to set
     */
    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    /**
     * @return the lineNum
     */
    public Integer getLineNum() {
        return lineNum;
    }

    /**
     * @param lineNum the lineNum to set
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return the disccode
     */
    public String getDisccode() {
        return disccode;
    }

    /**
     * @param disccode the disccode to set
     */
    public void setDisccode(String disccode) {
        this.disccode = disccode;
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
     * @return the uom
     */
    public String getUom() {
        return uom;
    }

    /**
     * @param uom the uom to set
     */
    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * @return the TtlPcsQty
     */
    public Double getTtlPcsQty() {
        return TtlPcsQty;
    }

    /**
     * @param TtlPcsQty the TtlPcsQty to set
     */
    public void setTtlPcsQty(Double TtlPcsQty) {
        this.TtlPcsQty = TtlPcsQty;
    }

    /**
     * @return the startdate
     */
    public String getStartdate() {
        return startdate;
    }

    /**
     * @param startdate the startdate to set
     */
    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * @return the enddate
     */
    public String getEnddate() {
        return enddate;
    }

    /**
     * @param enddate the enddate to set
     */
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * @return the unlimited
     */
    public String getUnlimited() {
        return unlimited;
    }

    /**
     * @param unlimited the unlimited to set
     */
    public void setUnlimited(String unlimited) {
        this.unlimited = unlimited;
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
     * @return the discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * @param discount the discount to set
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
