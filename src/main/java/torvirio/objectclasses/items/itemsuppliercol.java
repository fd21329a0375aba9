/*
 * Loads the supplier rows of one item, or a single supplier row, each joined with its supplier
 * name, into a list of itemsupplier objects. InitData opens its own connection and builds a fresh
 * itemsupplier for every result row through FillMe. Find locates an entry by supplier code.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class itemsuppliercol extends ArrayList<itemsupplier> {

  /**
   * Scratch object for the row being filled; it is replaced for each row, so the list entries are
   * distinct objects.
   */
  private itemsupplier ca = new itemsupplier();
  DbBean db = new DbBean();

  private Boolean FillMe(ResultSet rs) {
    Boolean status = false;

    try {
      this.getCa().setActive(rs.getString("active"));
      this.getCa().setAuditDate(rs.getString("auditDate"));
      this.getCa().setAuditUser(rs.getString("auditUser"));
      this.getCa().setBackupSts(rs.getString("backupSts"));
      this.getCa().setItemCode(rs.getString("itemCode"));
      this.getCa().setPriority(rs.getInt("priority"));
      this.getCa().setSuppCode(rs.getString("suppCode"));
      this.getCa().setSuppName(rs.getString("suppname"));

      status = true;
    } catch (SQLException ex) {
      ex.printStackTrace();
    }

    return status;
  }

  private static String esc(String s) {
    return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * An empty Key2 loads all suppliers of the item, ordered by supplier code; any other Key2 loads
   * only that supplier. Returns true whenever a result set comes back, even with zero rows. Rows
   * are appended without clearing the list first.
   */
  public Boolean InitData(String Key1, String Key2) {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {
      db.connect();
      if ("".equals(Key2)) {
        sQuery = "Select s.suppname,i.* from itemsupplier i left outer join supplier s on s.suppcode=i.suppcode where itemCode='" + esc(Key1) + "' order by suppCode";
      } else {
        sQuery = "Select s.suppname,i.* from itemsupplier i left outer join supplier s on s.suppcode=i.suppcode where itemCode='" + esc(Key1) + "' and i.suppCode='" + esc(Key2) + "'";
      }
      if (sQuery.trim() != "") {
        rs = db.executeQuery(sQuery);
        if (rs != null) {
          int i = 0;
          while (rs.next()) {
            this.setCa(new itemsupplier());
            // The result of FillMe is ignored, so a row that fails partway is still added.
            FillMe(rs);
            this.add(this.getCa());
          }
          status = true;
        }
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
   * Returns the index of the first entry whose supplier code matches regardless of case, or -1 if
   * none matches; for codes S1 and S2, Find("s2") returns 1. An entry with a null supplier code
   * throws a NullPointerException.
   */
  public Integer Find(String suppCode) {
    Integer i = 0;
    Integer ipos = -1;


    for (i = 0; i <= (this.size() - 1); i++) {

      if (this.get(i).getSuppCode().equalsIgnoreCase(suppCode)) {
        ipos = i;
        break;

      }



    }
    System.out.println("ketemu at:" + ipos);
    return ipos;
  }

  /**
   * @return the ca
   */
  public itemsupplier getCa() {
    return ca;
  }

  /**
   * @param ca the ca to set
   */
  public void setCa(itemsupplier ca) {
    this.ca = ca;
  }
}
