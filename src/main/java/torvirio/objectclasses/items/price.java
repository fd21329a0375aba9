/*
 * Represents one row of the price table: a code, a description, a factor and an objType. It offers
 * record-by-record navigation ordered by priceCode. MovePrevious and MoveNext step relative to the
 * priceCode currently held, so they depend on an earlier load or on setPriceCode. Update inserts
 * the row when Insert was called beforehand and updates it otherwise. Each database method opens
 * and closes its own connection on the db field.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class price {

  private String priceCode;
  private String dscription;
  private Double factor;
  /**
   * The value 10 is written by an INSERT for a record that was never loaded; fillme overwrites it,
   * and no setter exists.
   */
  private Integer objType = 10;
  private String auditDate;
  private String auditUser;
  private String backupSts;
  /**
   * Set by Insert and cleared only after the INSERT statement returns. If that statement throws,
   * the flag stays set and the next Update tries the insert again.
   */
  private Boolean insertSts = false;
  DbBean db = new DbBean();

  public Boolean fillme(ResultSet rs) {
    Boolean result = false;

    try {
      this.priceCode = rs.getString("priceCode");
      this.dscription = rs.getString("dscription");
      this.factor = rs.getDouble("factor");
      this.objType = rs.getInt("objType");
      this.auditDate = rs.getString("auditDate");
      this.auditUser = rs.getString("auditUser");
      this.backupSts = rs.getString("backupSts");

      result = true;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return result;
  }

  /**
   * An empty key reads the whole table, and any other key reads that code. Only the first row is
   * loaded, and true means a row was read.
   */
  public Boolean InitData(String Key1) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        if ("".equals(Key1)) {
          sQuery = "Select * from price";
        } else {
          sQuery = "Select * from price where priceCode='" + esc(Key1) + "'";
        }

        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          if (this.fillme(rs)) {
            status = true;
          }
        }
      } catch (SQLException ex) {
        ex.printStackTrace();
      }
      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  public void Insert() {
    this.insertSts = true;
  }

  /**
   * Deletes by the priceCode held now and leaves the fields unchanged. Errors are only printed,
   * and there is no return value.
   */
  public void Delete() {
    String sQuery = "";

    try {
      db.connect();

      sQuery = "Delete from price where priceCode='" + esc(priceCode) + "'";
      db.execute(sQuery);

      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Both branches write backupSts as N. Factor and objType are quoted as text, so a factor of 1.5
   * is sent as '1.5' and a null factor as 'null'. auditDate is stored as supplied by the caller,
   * not taken from the database clock. Returns true once the statement and close complete.
   */
  public Boolean Update() {
    Boolean status = false;
    String sQuery = "";

    try {
      db.connect();

      if (insertSts) {
        sQuery = "Insert into price (priceCode, dscription, factor, objType, auditUser, auditDate, backupSts)"
                + " values "
                + "('" + esc(priceCode) + "','" + esc(dscription) + "','"
                + factor + "','" + objType + "','"
                + esc(auditUser) + "','" + esc(auditDate) + "','N')";
        db.execute(sQuery);

        insertSts = false;
      } else {
        sQuery = "update price set dscription='" + esc(dscription) + "', factor='" + factor + "', auditDate='" + esc(auditDate)
                + "', auditUser='" + esc(auditUser) + "',backupSts='N'"
                + " where priceCode='" + esc(priceCode) + "'";
        db.execute(sQuery);
      }

      db.close();

      status = true;
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * LIMIT 0,1 means offset 0 and count 1, so only the lowest code is loaded.
   */
  public Boolean MoveFirst() {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        sQuery = "Select * from price order by priceCode asc limit 0,1";

        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          if (this.fillme(rs)) {
            status = true;
          }
        }
      } catch (SQLException ex) {
        ex.printStackTrace();
      }
      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Loads the largest code below the current one under the database's string ordering; with codes
   * A, B and C and B held, this loads A. At the first code no row matches, so the method returns
   * false and the fields are unchanged.
   */
  public Boolean MovePrevious() {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        sQuery = "Select * from price where priceCode<'" + esc(this.priceCode) + "' order by priceCode desc limit 0,1";

        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          if (this.fillme(rs)) {
            status = true;
          }
        }
      } catch (SQLException ex) {
        ex.printStackTrace();
      }
      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Loads the smallest code above the current one; with codes A, B and C and B held, this loads C.
   * At the last code it returns false and leaves the fields unchanged.
   */
  public Boolean MoveNext() {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        sQuery = "Select * from price where priceCode >'" + esc(this.priceCode) + "' order by priceCode asc limit 0,1";

        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          if (this.fillme(rs)) {
            status = true;
          }
        }
      } catch (SQLException ex) {
        ex.printStackTrace();
      }
      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Descending order with LIMIT 0,1 loads the highest code.
   */
  public Boolean MoveLast() {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        sQuery = "Select * from price order by priceCode desc limit 0,1";

        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          if (this.fillme(rs)) {
            status = true;
          }
        }
      } catch (SQLException ex) {
        ex.printStackTrace();
      }
      db.close();
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Doubles backslashes and single quotes so the value can sit inside a quoted literal; O'Neil
   * becomes O''Neil. Null stays null.
   */
  private static String esc(String value) {
    return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
  }

  public String getPriceCode() {
    return priceCode;
  }

  public void setPriceCode(String priceCode) {
    this.priceCode = priceCode;
  }

  public String getDscription() {
    return dscription;
  }

  public void setDscription(String dscription) {
    this.dscription = dscription;
  }

  public Double getFactor() {
    return factor;
  }

  public void setFactor(Double factor) {
    this.factor = factor;
  }

  public Integer getObjType() {
    return objType;
  }

  public String getAuditDate() {
    return auditDate;
  }

  public void setAuditDate(String auditDate) {
    this.auditDate = auditDate;
  }

  public String getAuditUser() {
    return auditUser;
  }

  public void setAuditUser(String auditUser) {
    this.auditUser = auditUser;
  }

  public String getBackupSts() {
    return backupSts;
  }

  public void setBackupSts(String backupSts) {
    this.backupSts = backupSts;
  }
}
