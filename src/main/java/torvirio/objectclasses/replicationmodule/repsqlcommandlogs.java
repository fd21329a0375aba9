/*
 * Holds one row of the sqlcommandlogs table: command id, its SQL text, sync status, audit date and
 * audit user, all kept as strings. With no constructor, every field starts null until set.
 */
package torvirio.objectclasses.replicationmodule;

public class repsqlcommandlogs {

    private String cmdid;
    private String cmdsql;
    private String cmdsyncsts;

    private String AuditDate;
    private String AuditUser;

    public String getcmdid() {
        return cmdid;
    }

    public void setcmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public String getcmdsql() {
        return cmdsql;
    }

    public void setcmdsql(String cmdsql) {
        this.cmdsql = cmdsql;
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

    /**
     * cmdsyncsts is the sync flag that the collection class selects as 'N' and updates to 'Y'.
     */
    public String getcmdsyncsts() {
        return cmdsyncsts;
    }

    public void setcmdsyncsts(String cmdsyncsts) {
        this.cmdsyncsts = cmdsyncsts;
    }
}
