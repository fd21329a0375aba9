/*
 * Loads all price rows of one item, or a single price row, into a list of itemprice objects, each
 * joined with its price description. InitData creates a new itemprice for every result row and
 * fills it through FillMe before appending it. Find then locates an entry by price code.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itempricecol extends ArrayList<itemprice> {

  /**
   * Scratch object for the row being filled; it is replaced for each row, so each list entry is a
   * separate object.
   */
  private itemprice ca = new itemprice();
  DbBean db = appsettinghandler.getDb();

  private Boolean FillMe(ResultSet rs) {
    Boolean status = false;

    try {
      this.getCa().setAuditDate(rs.getString("auditDate"));
      this.getCa().setAuditUser(rs.getString("auditUser"));
      this.getCa().setBackupSts(rs.getString("backupSts"));
      this.getCa().setCurrentPrice(rs.getString("currentPrice"));
      this.getCa().setEndDate(rs.getString("endDate"));
      this.getCa().setItemCode(rs.getString("itemCode"));
      this.getCa().setPrice(rs.getDouble("price"));
      this.getCa().setPriceCode(rs.getString("priceCode"));
      this.getCa().setStartDate(rs.getString("startDate"));
      this.getCa().setDscription(rs.getString("dscription"));

      status = true;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  /**
   * Returns true whenever the query yields a result set, even with zero rows. Rows are appended to
   * what the list already holds, so calling this twice lists each row twice.
   */
  public Boolean InitData(String Key1, String Key2) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      if ("".equals(Key2)) {
        sQuery = "Select p.dscription,i.* from itemprice i left outer join price p on i.pricecode=p.pricecode where itemCode='" + esc(Key1) + "' order by i.priceCode";
      } else {
        sQuery = "Select p.dscription,i.* from itemprice i left outer join price p on i.pricecode=p.pricecode where itemCode='" + esc(Key1) + "' and i.priceCode='" + esc(Key2) + "'";
      }
      if (sQuery.trim() != "") {
        rs = db.executeQuery(sQuery);
        if (rs != null) {
          int i = 0;
          while (rs.next()) {
            this.setCa(new itemprice());
            // The result of FillMe is ignored, so a row whose column read fails is still added
            // with whatever fields were set.
            FillMe(rs);
            this.add(this.getCa());
          }
          status = true;
        }
      }
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;

  }

  private static String esc(String s) {
    return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Linear search that returns the index of the first entry whose price code matches regardless of
   * case, or -1 if none matches; for a list of A01 and B02, Find("b02") returns 1. An entry with a
   * null price code throws a NullPointerException.
   */
  public Integer Find(String priceCode) {
    Integer i = 0;
    Integer ipos = -1;

    for (i = 0; i <= (this.size() - 1); i++) {

      if (this.get(i).getPriceCode().equalsIgnoreCase(priceCode)) {
        ipos = i;
        break;

      }
    }
    // Prints the resulting index to standard output on every call.
    System.out.println("ketemu at:" + ipos);
    return ipos;
  }

  /**
   * @return the ca
   */
  public itemprice getCa() {
    return ca;
  }

  /**
   * @param ca the ca to set
   */
  public void setCa(itemprice ca) {
    this.ca = ca;
  }
}
