package torvirio.objectclasses.datacenter.dcExportGroupOutletmdl;

/**
 * One exported outlet group row; fields map one to one to the columns of the GROUPOUTLET.txt
 * header written by dcExportGroupOutletcol.
 */
public class dcExportGroupOutlet {
    private String GrpOltCode;
    private String Dscription;
    private String GrpOltTypeCode;
    /**
     * Filled through ResultSet.getInt, so a SQL NULL arrives here as 0, never null.
     */
    private Integer ObjType;
    /**
     * Holds the date text exactly as the query produced it; SetData writes it unquoted.
     */
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    private String CmpnyID;
    /**
     * Carries the same value as AuditDate when loaded by InitData, since both come from the one
     * formatted key.
     */
    private String ProcessDate;

    /**
     * @return the GrpOltCode
     */
    public String getGrpOltCode() {
        return GrpOltCode;
    }

    /**
     * @param GrpOltCode the GrpOltCode to set
     */
    public void setGrpOltCode(String GrpOltCode) {
        this.GrpOltCode = GrpOltCode;
    }

    /**
     * @return the Dscription
     */
    public String getDscription() {
        return Dscription;
    }

    /**
     * @param Dscription the Dscription to set
     */
    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    /**
     * @return the GrpOltTypeCode
     */
    public String getGrpOltTypeCode() {
        return GrpOltTypeCode;
    }

    /**
     * @param GrpOltTypeCode the GrpOltTypeCode to set
     */
    public void setGrpOltTypeCode(String GrpOltTypeCode) {
        this.GrpOltTypeCode = GrpOltTypeCode;
    }

    /**
     * @return the ObjType
     */
    public Integer getObjType() {
        return ObjType;
    }

    /**
     * @param ObjType the ObjType to set
     */
    public void setObjType(Integer ObjType) {
        this.ObjType = ObjType;
    }

    /**
     * @return the AuditDate
     */
    public String getAuditDate() {
        return AuditDate;
    }

    /**
     * @param AuditDate the AuditDate to set
     */
    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    /**
     * @return the AuditUser
     */
    public String getAuditUser() {
        return AuditUser;
    }

    /**
     * @param AuditUser the AuditUser to set
     */
    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    /**
     * @return the BackupSts
     */
    public String getBackupSts() {
        return BackupSts;
    }

    /**
     * @param BackupSts the BackupSts to set
     */
    public void setBackupSts(String BackupSts) {
        this.BackupSts = BackupSts;
    }

    /**
     * @return the CmpnyID
     */
    public String getCmpnyID() {
        return CmpnyID;
    }

    /**
     * @param CmpnyID the CmpnyID to set
     */
    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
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
