/*
 * Holds one employee's access entry for one company database: the database id, the company id and
 * name, the access value, and audit fields.
 */
package torvirio.objectclasses.employeemdl;

public class companyaccess {
    private String EmplCode="";
    /**
     * Defaults to 0, so companyaccesscol.Find can compare an unfilled record without a null check.
     */
    private Integer DBId=new Integer(0);
    /**
     * companyaccesscol.hasaccess treats "Y" in any case as granted; any other value means no
     * access.
     */
    private String AccessCtrl="";
    private String AuditDate="";
    private String AuditUser="";
    private String CmpnyId="";
    private String CmpnyName="";
    
    public companyaccess() {
    }

   
    
    public String getEmplCode() {
        return EmplCode;
    }

    public void setEmplCode(String EmplCode) {
        this.EmplCode = EmplCode;
    }

    public Integer getDBId() {
        return DBId;
    }

    public void setDBId(Integer DBId) {
        this.DBId = DBId;
    }

    public String getAccessCtrl() {
        return AccessCtrl;
    }

    public void setAccessCtrl(String AccessCtrl) {
        this.AccessCtrl = AccessCtrl;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }
    public String getCmpnyName() {
        return CmpnyName;
    }

    public void setCmpnyName(String CmpnyName) {
        this.CmpnyName = CmpnyName;
    }

    public String getCmpnyId() {
        return CmpnyId;
    }

    public void setCmpnyId(String CmpnyId) {
        this.CmpnyId = CmpnyId;
    }

  
}
