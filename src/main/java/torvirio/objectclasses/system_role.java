/*
 * Holds one role record as plain accessors with no behaviour of its own; system_roleExt adds the
 * database reads and writes on top of it.
 */
package torvirio.objectclasses;

import java.util.Date;

public class system_role {
    	

	private Integer roleid;
	private String description;
	private String active;
	/**
	 * system_roleExt.fillme fills both dates from the row's date columns; nothing here sets them.
	 */
	private Date createdate;
	private Date auditdate;
	private String audituser;

	public system_role() {
	}

	/**
	 * Every field other than roleid stays null.
	 */
	public system_role(Integer roleid) {
	this.roleid = roleid;
	}

	public system_role(Integer roleid, int id, String active) {
	this.roleid = roleid;
	this.active = active;
	}

	public Integer getroleid() {
		return roleid;
	}
	
	public void setroleid(Integer roleid) {
		this.roleid = roleid;
	}


	

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	public String getactive() {
		return active;
	}
	
	public void setactive(String active) {
		this.active = active;
	}
	
	public Date getcreatedate() {
		return createdate;
	}

	public void setcreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Date getauditdate() {
		return auditdate;
	}

	public void setauditdate(Date auditdate) {
		this.auditdate = auditdate;
	}

	public String getaudituser() {
		return audituser;
	}

	public void setaudituser(String audituser){
		this.audituser = audituser;
	}
}
