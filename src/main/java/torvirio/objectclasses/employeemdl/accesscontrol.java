/*
 * Holds one employee's permission for one module: the raw access string, four Boolean flags that
 * accesscontrolcol derives from it, audit fields, and the module's code and description.
 */
package torvirio.objectclasses.employeemdl;

public class accesscontrol {
    private String EmplCode="";
    /**
     * Starts at 0 rather than null, so an unfilled record can still be compared by
     * accesscontrolcol.Find.
     */
    private Integer ModuleId=new Integer(0);
    private String AccessCtrl="";
    private String AuditDate="";
    private String AuditUser="";
    /**
     * All four flags start false, and accesscontrolcol only ever sets them to true. An unloaded
     * record, or one whose access character is not "1", therefore grants nothing.
     */
    private Boolean ReadAccess=false;
    private Boolean InsertAccess=false;
    private Boolean UpdateAccess=false;
    private Boolean DeleteAccess=false;
     private String ModuleCode="";
    /**
     * Unlike the other strings, it has no default and stays null until set.
     */
    private String dscription;
    
    public accesscontrol() {
    }

   
    
    public String getEmplCode() {
        return EmplCode;
    }

    public void setEmplCode(String EmplCode) {
        this.EmplCode = EmplCode;
    }

    public Integer getModuleId() {
        return ModuleId;
    }

    public void setModuleId(Integer ModuleId) {
        this.ModuleId = ModuleId;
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

    
    public Boolean getReadAccess() {
        return ReadAccess;
    }

    public void setReadAccess(Boolean ReadAccess) {
        this.ReadAccess = ReadAccess;
    }

    public Boolean getInsertAccess() {
        return InsertAccess;
    }

    public void setInsertAccess(Boolean InsertAccess) {
        this.InsertAccess = InsertAccess;
    }

    public Boolean getUpdateAccess() {
        return UpdateAccess;
    }

    public void setUpdateAccess(Boolean UpdateAccess) {
        this.UpdateAccess = UpdateAccess;
    }

    public Boolean getDeleteAccess() {
        return DeleteAccess;
    }

    public void setDeleteAccess(Boolean DeleteAccess) {
        this.DeleteAccess = DeleteAccess;
    }

      public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String ModuleCode) {
        this.ModuleCode = ModuleCode;
    }

    public String getDscription() {
        return dscription;
    }

    /**
     * Package-private, so only classes in this package, such as accesscontrolcol, can set the
     * description.
     */
    void setDscription(String dscription) {
       this.dscription=dscription;
    }

    
}
