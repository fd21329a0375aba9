/*
 * Holds one process-list row as mutable fields, each starting at false, 0 or "". Only id and infor
 * can be read back through this class; selected, user, host, db, command, time and state have
 * setters but no getter here. Every setter stores exactly what it is given, null included, with no
 * checks.
 */
package torvirio.objectclasses.utilitymdl;

/**
 * One row of the server's SHOW PROCESSLIST (Info is kept as Infor).
 */
public class showprocesslistcls {
    private Boolean selected = false;
    private Integer id = 0;
    private String user = "";
    private String host = "";
    private String db = "";
    private String command = "";
    private Integer time = 0;
    private String state = "";
    private String infor = "";

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }
}
