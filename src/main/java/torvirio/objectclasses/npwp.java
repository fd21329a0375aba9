package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * One npwp row plus its description from npwpoptional. It uses the shared DbBean from
 * appsettinghandler, with no connect or close here.
 */
public class npwp {

    private String ownerCode;
    private Integer objType;
    private String npwpNumber;
    private String npwpName;
    private String npwpDate;
    private String addrCode;
    private String npwpOptional;
    private String dscription;
    public DbBean db = appsettinghandler.getDb();

    /**
     * The optionalCode column lands in npwpOptional. dscription comes from the left outer join and
     * is null when npwpoptional has no matching code.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.ownerCode = rs.getString("ownerCode");
            this.objType = rs.getInt("objType");
            this.npwpOptional = rs.getString("optionalCode");
            this.npwpNumber = rs.getString("npwpNumber");
            this.npwpName = rs.getString("npwpName");
            this.npwpDate = rs.getString("npwpDate");
            this.addrCode = rs.getString("addrCode");
            this.dscription = rs.getString("dscription");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return result;
    }
    /**
     * Initialize data by owner code; an empty Key1 loads the first row
     * @param Key1  owner code
     * @return true if a row was loaded, otherwise false
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
                if ("".equals(Key1)) {
                    sQuery = "Select o.dscription,n.* from npwp n left outer join npwpoptional o "
                            + "on n.optionalCode=o.optionalCode";
                } else {
                    // String.valueOf keeps a null Key1 as the text "null". Backslashes and quotes
                    // are doubled inline, the same way as in the other classes.
                    sQuery = "Select o.dscription,n.* from npwp n left outer join npwpoptional o "
                            + "on n.optionalCode=o.optionalCode where ownerCode='" + String.valueOf(Key1).replace("\\", "\\\\").replace("'", "''") + "'";
                }
                rs = db.executeQuery(sQuery);
                // Only the first row is read, even when the owner has several npwp rows. npwpcol
                // loads them all.
                if (rs.next()) {
                    if (fillme(rs)) {
                        status = true;
                    }
                }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * @return the ownerCode
     */
    public String getOwnerCode() {
        return ownerCode;
    }

    /**
     * @param ownerCode the ownerCode to set
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * @return the objType
     */
    public Integer getObjType() {
        return objType;
    }

    /**
     * @param objType the objType to set
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return the npwpNumber
     */
    public String getNpwpNumber() {
        return npwpNumber;
    }

    /**
     * @param npwpNumber the npwpNumber to set
     */
    public void setNpwpNumber(String npwpNumber) {
        this.npwpNumber = npwpNumber;
    }

    /**
     * @return the npwpName
     */
    public String getNpwpName() {
        return npwpName;
    }

    /**
     * @param npwpName the npwpName to set
     */
    public void setNpwpName(String npwpName) {
        this.npwpName = npwpName;
    }

    /**
     * @return the npwpDate
     */
    public String getNpwpDate() {
        return npwpDate;
    }

    /**
     * @param npwpDate the npwpDate to set
     */
    public void setNpwpDate(String npwpDate) {
        this.npwpDate = npwpDate;
    }

    /**
     * @return the addrCode
     */
    public String getAddrCode() {
        return addrCode;
    }

    /**
     * @param addrCode the addrCode to set
     */
    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    /**
     * @return the npwpOptional
     */
    public String getNpwpOptional() {
        return npwpOptional;
    }

    /**
     * @param npwpOptional the npwpOptional to set
     */
    public void setNpwpOptional(String npwpOptional) {
        this.npwpOptional = npwpOptional;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }
}
