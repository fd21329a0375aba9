/*
 * Holds one item-price row, joined with the description of its price code, and writes such rows
 * back to the database. InitData fills this object from one or all price rows of an item. doimport
 * checks whether an itemprice row with the same item and price code already exists and then calls
 * doupdate, which inserts or updates it and stamps AuditUser with the current employee id. Key
 * values are passed through sq before they are spliced into the SQL text.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemprice {
  public String ItemCode = "";
  public String PriceCode = "";
  public Double Price = 0.0;
  public String CurrentPrice;
  public String StartDate;
  public String EndDate;
  public String AuditDate;
  public String AuditUser;
  public String BackupSts;
  private String Dscription;
  DbBean db = appsettinghandler.getDb();
  /**
   * InitData appends this object itself once per matched row, so every entry refers to the same
   * instance, which holds the values of the last row read.
   */
  private List<itemprice> item = new ArrayList<itemprice>();
  private String CustmrName = "";
  private String PriceName = "";
  private int status = 0;
  /**
   * Set by doimport when no matching row exists, which makes doupdate run an INSERT instead of an
   * UPDATE.
   */
  private boolean insert;

  public itemprice() {
  }

  public String getItemCode() {
    return ItemCode;
  }

  public void setItemCode(String ItemCode) {
    this.ItemCode = ItemCode;
  }

  public String getPriceCode() {
    return PriceCode;
  }

  public void setPriceCode(String PriceCode) {
    this.PriceCode = PriceCode;
  }

  public Double getPrice() {
    return Price;
  }

  public void setPrice(Double Price) {
    this.Price = Price;
  }

  public String getCurrentPrice() {
    return CurrentPrice;
  }

  public void setCurrentPrice(String CurrentPrice) {
    this.CurrentPrice = CurrentPrice;
  }

  public String getStartDate() {
    return StartDate;
  }

  public void setStartDate(String StartDate) {
    this.StartDate = StartDate;
  }

  public String getEndDate() {
    return EndDate;
  }

  public void setEndDate(String EndDate) {
    this.EndDate = EndDate;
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

  /**
   * Copies one result row into the fields and returns false if a column read throws; fields set
   * before the failing column keep their new values. dscription comes from the left-joined price
   * table, so it is null when the price code has no price row.
   */
  private Boolean FillMe(ResultSet rs) {
    Boolean status = false;

    try {
      this.ItemCode = rs.getString("ItemCode");
      this.PriceCode = rs.getString("PriceCode");
      // getDouble returns 0 for an SQL NULL, so a missing price reads as 0.0, not null.
      this.Price = rs.getDouble("Price");
      this.CurrentPrice = rs.getString("CurrentPrice");
      this.StartDate = rs.getString("StartDate");
      this.EndDate = rs.getString("EndDate");
      this.AuditDate = rs.getString("AuditDate");
      this.AuditUser = rs.getString("AuditUser");
      this.BackupSts = rs.getString("BackupSts");
      this.Dscription = rs.getString("dscription");
      status = true;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal; for
   * example a'b\c becomes a''b\\c. Null stays null, and string concatenation then writes it as the
   * text null.
   */
  private static String sq(String s) {
    return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * An empty Key2 loads every price row of the item, ordered by price code; any other Key2 loads
   * only that price code. A null Key2 takes the second branch because "".equals(null) is false.
   * Returns true when at least one row was filled.
   */
  public Boolean InitData(String Key1, String Key2) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      if ("".equals(Key2)) {
        sQuery = "Select p.dscription,i.* from itemprice i left outer join price p on i.pricecode=p.pricecode where itemcode='" + sq(Key1) + "' order by i.pricecode";
      } else {
        sQuery = "Select p.dscription,i.* from itemprice i left outer join price p on i.pricecode=p.pricecode where itemcode='" + sq(Key1) + "' and i.pricecode='" + sq(Key2) + "'";
      }
      if (sQuery.trim() != "") {
        rs = db.executeQuery(sQuery);
        if (rs != null) {
          while (rs.next()) {
            if (FillMe(rs)) {
              this.item.add(this);
              status = true;
            }
          }
        }
      }
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;

  }

  public String getDscription() {
    return Dscription;
  }

  public void setDscription(String Dscription) {
    this.Dscription = Dscription;
  }

  public String getPriceName() {
    return PriceName;
  }

  public String getCustmrName() {
    return CustmrName;
  }

  public void setStatus(int val) {
    status = val;
  }

  /**
   * Overwrites AuditUser with the current employee id before either statement is built. Price is
   * concatenated as Java Double text, so 12.5 goes in as 12.5. A thrown SQLException propagates to
   * doimport; otherwise the method returns true.
   */
  boolean doupdate(DbBean db) throws SQLException {
    AuditUser = appsettinghandler.getEmployeeid();
    if (insert) {
      db.execute("insert into itemprice (itemcode,pricecode,price,auditUser) values ('"
              + sq(this.ItemCode) + "','"
              + sq(this.PriceCode) + "','"
              + this.Price + "','"
              + this.AuditUser + "')");
    } else {
      db.execute("update itemprice set price=" + this.Price + ",auditUser='" + this.AuditUser + "' where itemcode='" + sq(this.ItemCode) + "' and pricecode='" + sq(this.PriceCode) + "'");
    }
    return true;
  }

  int getstatus() {
    return status;
  }

  /**
   * Returns false when either code is empty, so no statement is sent.
   */
  public boolean doimport() {
    try {
      if (ItemCode.length() == 0) {
        return false;
      }
      if (PriceCode.length() == 0) {
        return false;
      }
      /* check first whether the row already exists */
      itemprice ifind = new itemprice();
      // The existence check runs on a separate instance. A failed lookup also returns false, so in
      // that case the row is inserted.
      if (!ifind.initdata(this.ItemCode, this.PriceCode)) {
        this.insert = true;
      }
      // Uses this object's db field.
      return doupdate(db);
    } catch (SQLException ex) {
      Logger.getLogger(itemprice.class.getName()).log(Level.SEVERE, null, ex);
    }
    return false;
  }

  /**
   * Only tests whether a matching row exists and fills no fields. It returns false both when no
   * row is found and when the query throws.
   */
  private boolean initdata(String ItemCode, String PriceCode) {
    try {
      ResultSet rs = db.executeQuery("select * from itemprice where itemcode='" + sq(ItemCode) + "' and pricecode='" + sq(PriceCode) + "'");
      if (!rs.next()) {
        return false;
      }
      return true;
    } catch (SQLException ex) {
      Logger.getLogger(itemprice.class.getName()).log(Level.SEVERE, null, ex);
    }
    return false;
  }
}
