/*
 * Holds one item discount record and loads it from the itemdiscount table, left-joined to discount
 * for its description. InitData builds a query by item code, optionally narrowed to one discount
 * code, and escapes the keys through sqlText. For each row, FillMe overwrites this object's fields
 * before the object is added to the item list. When the loop ends the fields hold the last row
 * read, and with no rows Discount stays at 0.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class itemdiscount
{

    private String ItemCode;
    private String DiscCode;
    /**
     * Starts at 0 so an object that was never loaded reports no discount.
     */
    private Double Discount = 0.0;
    private String AuditDate;
    private String AuditUser;
    private String BackupSts;
    private String Dscription;

    /**
     * Connection taken from appsettinghandler. This class never calls connect or close on it.
     */
    DbBean db = appsettinghandler.getDb();
    private List<itemdiscount> item = new ArrayList<>();

    public String getItemCode()
    {
        return ItemCode;
    }

    public void setItemCode(String ItemCode)
    {
        this.ItemCode = ItemCode;
    }

    public String getDiscCode()
    {
        return DiscCode;
    }

    public void setDiscCode(String DiscCode)
    {
        this.DiscCode = DiscCode;
    }

    public Double getDiscount()
    {
        return Discount;
    }

    public void setDiscount(Double Discount)
    {
        this.Discount = Discount;
    }

    public String getAuditDate()
    {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate)
    {
        this.AuditDate = AuditDate;
    }

    public String getAuditUser()
    {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser)
    {
        this.AuditUser = AuditUser;
    }

    public String getBackupSts()
    {
        return BackupSts;
    }

    public void setBackupSts(String BackupSts)
    {
        this.BackupSts = BackupSts;
    }

    /**
     * Overwrites each field of this object from the current row. dscription comes from the joined
     * discount table and is null when the left join finds no discount row.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status = false;
        try
        {
            ItemCode = rs.getString("ItemCode");
            DiscCode = rs.getString("DiscCode");
            Discount = rs.getDouble("Discount");
            AuditDate = rs.getString("AuditDate");
            AuditUser = rs.getString("AuditUser");
            BackupSts = rs.getString("BackupSts");
            Dscription = rs.getString("dscription");

            status = true;
        } catch (SQLException ex)
        {
            ex.printStackTrace();

        }
        return status;
    }

    /**
     * Key2 sets the scope. An empty string loads every discount of the item, ordered by discount
     * code, and any other value, null included, loads only that code. Returns true once the result
     * set has been read, even when no row matched, and false on SQLException.
     */
    public Boolean InitData(String Key1, String Key2)
    {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try
        {
            // With no row for the discount code the discount is 0, not the one read last.
            Discount = 0.0;

            //Mencari Data  
            if ("".equals(Key2))
            {
                sQuery = "Select d.dscription,i.* from itemdiscount i "
                        + "left outer join discount d on d.disccode=i.disccode "
                        + "where itemcode='" + sqlText(Key1) + "' order by i.disccode";
            } else
            {
                sQuery = "Select d.dscription,i.* from itemdiscount i "
                        + "left outer join discount d on d.disccode=i.disccode "
                        + "where itemcode='" + sqlText(Key1) + "' and i.disccode='" + sqlText(Key2) + "'";
            }

            if (sQuery.trim() != "")
            {
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    while (rs.next())
                    {
                        FillMe(rs); //Panggil method fillme untuk fill nilai ke object
                        item.add(this);
                    }
                    status = true;

                }
            }

        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Doubles backslashes and single quotes so a key stays inside its quoted SQL literal, e.g.
     * O'Neil becomes O''Neil. A null key is returned as null and concatenates into the query as
     * the text null.
     */
    private static String sqlText(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public String getDscription()
    {
        return Dscription;
    }

    public void setDscription(String Dscription)
    {
        this.Dscription = Dscription;
    }

}
