/*
 * Holds one area record for export: an area code, a description, an object type, audit and backup
 * fields, a company id and a process date, all set and read through plain getters and setters.
 */
package torvirio.objectclasses.datacenter.dcExportAreamdl;

public class dcExportArea {
     private String AreaCode;
     private String dscription;
     /**
      * Defaults to 99 for an object built without a value; dcExportAreacol overwrites it from the
      * ObjType column when it fills from a query.
      */
     private Integer objType=99;
     /**
      * Both date fields are kept as text; the loader stores them with a time part already
      * appended.
      */
     private String AuditDate;
     private String AuditUser;
     private String BackupSts;
     private String CmpnyID;
     private String ProcessDate;
        
     public dcExportArea() {
         
     }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getDscription() {
        return dscription;
    }

    public void setDscription(String dscription) {
        this.dscription = dscription;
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

    public String getBackupSts() {
        return BackupSts;
    }

    public void setBackupSts(String BackupSts) {
        this.BackupSts = BackupSts;
    }

    public String getCmpnyID() {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }

    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }
}
