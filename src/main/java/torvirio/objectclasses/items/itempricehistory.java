/*
 * Records a snapshot of current item prices for a period given by yop and mop in the
 * itempricehistory table. Each method opens its own connection on the db field and closes it
 * before returning. InitData reads back the first history row for an item. Update copies the
 * itemprice rows not yet recorded for the period, inside a transaction.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class itempricehistory {

  private int yop;
  private int mop;
  private String priceCode;
  private String itemCode;
  private double price;
  private String auditDate;
  private String auditUser;
  private String backupSts;
  /**
   * A DbBean owned by this object; InitData and Update call connect and close on it.
   */
  DbBean db = new DbBean();
  Boolean insertSts;

  public Boolean fillme(ResultSet rs) {
    Boolean result = false;

    try {
      this.yop = rs.getInt("yop");
      this.mop = rs.getInt("mop");
      this.priceCode = rs.getString("priceCode");
      this.itemCode = rs.getString("itemCode");
      this.price = rs.getDouble("price");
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
   * An empty key reads the whole table, and any other key filters by item code. Only the first row
   * is loaded into the fields, and true is returned only when that row was read.
   */
  public Boolean InitData(String Key1) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      try {
        if ("".equals(Key1)) {
          sQuery = "Select * from itempricehistory order by itemCode";
        } else {
          sQuery = "Select * from itempricehistory where itemCode='" + escapeSql(Key1) + "' order by itemCode";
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
      // Because the inner catch handles query errors, the connection is closed even when the query
      // fails.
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

  private static String escapeSql(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Returns true once commit and close complete, including when nothing was copied. It returns
   * false only when an exception is thrown.
   */
  public Boolean Update() {
    Boolean status = false;
    String sQuery = "";

    try {
      db.connect();
      db.BeginTransaction();
      // Probes the item table, not itemprice. The copy runs when at least one item has no history
      // row at all for this yop and mop.
      String Query = "select * from item i where not exists(select yop, mop, itemCode from itempricehistory"
              + " where yop=" + this.yop + " and mop=" + this.mop + " and  i.itemCode=itemCode)";
      ResultSet rss = db.executeQuery(Query);

      if (rss.next()) {

        // The NOT EXISTS filter on item code, price code and period skips pairs already recorded,
        // so running this twice for the same period adds only pairs that are still missing. The
        // audit date comes from the database's NOW(), and auditUser comes from this object's
        // field.
        sQuery = "Insert into itempricehistory (yop, mop, priceCode, itemCode, price, auditUser, auditDate)"
                + " select distinct " + this.yop + ", " + this.mop + ", priceCode, itemCode, price,"
                + "'" + this.auditUser + "', NOW()"
                + " from itemprice where not exists(select * from itempricehistory where itemcode=itemprice.itemcode"
                + " and pricecode=itemprice.pricecode and yop=" + this.yop + " and mop=" + this.mop + ")";
        db.execute(sQuery);

      } else {
        System.out.println("Error: Nothing to update!");
        status = false;

      }
      db.CommitTransaction();
      db.close();
      status = true;
    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (SQLException ex) {
      ex.printStackTrace();
      // A failed statement undoes both the probe and the copy.
      db.RollBackTransaction();

    }

    return status;
  }

  public int getYop() {
    return yop;
  }

  public void setYop(int yop) {
    this.yop = yop;
  }

  public int getMop() {
    return mop;
  }

  public void setMop(int mop) {
    this.mop = mop;
  }

  public String getPriceCode() {
    return priceCode;
  }

  public void setPriceCode(String priceCode) {
    this.priceCode = priceCode;
  }

  public String getItemCode() {
    return itemCode;
  }

  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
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
