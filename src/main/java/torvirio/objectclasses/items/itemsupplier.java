package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * One itemsupplier row plus the supplier name from the joined supplier table.
 */
public class itemsupplier {

  private String itemCode;
  private String suppCode;
  private Integer priority;
  private String active;
  private String auditDate;
  private String auditUser;
  private String backupSts;
  private String suppName;
  DbBean db = appsettinghandler.getDb();

  /**
   * suppName is only present in the joined query of InitData. getInt returns 0 for a NULL
   * priority.
   */
  public Boolean fillme(ResultSet rs) {
    Boolean result = false;

    try {
      this.itemCode = rs.getString("itemCode");
      this.suppCode = rs.getString("suppCode");
      this.priority = rs.getInt("priority");
      this.active = rs.getString("active");
      this.auditDate = rs.getString("auditDate");
      this.auditUser = rs.getString("auditUser");
      this.backupSts = rs.getString("backupSts");
      this.suppName = rs.getString("suppName");

      result = true;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return result;
  }

  /**
   * Filters on supplier code, not item code, and loads only the first matching row. An empty Key1
   * takes the first row of the whole join with no ORDER BY. String.valueOf turns a null Key1 into
   * the text "null", which is then searched for.
   */
  public Boolean InitData(String Key1) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      if ("".equals(Key1)) {
        sQuery = "Select s.suppname,i.* from itemsupplier i left outer join supplier s on s.suppcode=i.suppcode";
      } else {
        sQuery = "Select s.suppname,i.* from itemsupplier i left outer join supplier s on s.suppcode=i.suppcode where i.suppCode='" + String.valueOf(Key1).replace("\\", "\\\\").replace("'", "''") + "'";
      }

      rs = db.executeQuery(sQuery);
      // Rows after the first are ignored; with no rows the method returns false.
      if (rs.next()) {
        if (this.fillme(rs)) {
          status = true;
        }
      }

    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * @return the itemCode
   */
  public String getItemCode() {
    return itemCode;
  }

  /**
   * @param itemCode the itemCode to set
   */
  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  /**
   * @return the suppCode
   */
  public String getSuppCode() {
    return suppCode;
  }

  /**
   * @param suppCode the suppCode to set
   */
  public void setSuppCode(String suppCode) {
    this.suppCode = suppCode;
  }

  /**
   * @return the priority
   */
  public Integer getPriority() {
    return priority;
  }

  /**
   * @param priority the priority to set
   */
  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  /**
   * @return the active
   */
  public String getActive() {
    return active;
  }

  /**
   * @param active the active to set
   */
  public void setActive(String active) {
    this.active = active;
  }

  /**
   * @return the auditDate
   */
  public String getAuditDate() {
    return auditDate;
  }

  /**
   * @param auditDate the auditDate to set
   */
  public void setAuditDate(String auditDate) {
    this.auditDate = auditDate;
  }

  /**
   * @return the auditUser
   */
  public String getAuditUser() {
    return auditUser;
  }

  /**
   * @param auditUser the auditUser to set
   */
  public void setAuditUser(String auditUser) {
    this.auditUser = auditUser;
  }

  /**
   * @return the backupSts
   */
  public String getBackupSts() {
    return backupSts;
  }

  /**
   * @param backupSts the backupSts to set
   */
  public void setBackupSts(String backupSts) {
    this.backupSts = backupSts;
  }

  /**
   * @return the suppName
   */
  public String getSuppName() {
    return suppName;
  }

  /**
   * @param suppName the suppName to set
   */
  public void setSuppName(String suppName) {
    this.suppName = suppName;
  }
}
