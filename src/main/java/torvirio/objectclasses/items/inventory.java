/*
 * Holds one stock row from the inventory table for a single item and warehouse, plus the warehouse
 * description brought in by a left outer join and an available-quantity column av_qty. fillme
 * copies a result-set row into the fields. InitData builds the query, runs it on db and fills the
 * object from the first row only. The remaining methods are plain accessors, which inventorycol
 * also uses to fill instances itself.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class inventory
{
    private String itemCode;
    private String whsCode;
    private String location;
    private Double onHand;
    private Double isCommited;
    private Double consig;
    private Double onOrder;
    private Double counted;
    private String wasCounted;
    private String trackDate;
    private Double minStock;
    private Double maxStock;
    private Double minOrder;
    private Double reOrderQty;
    private String locked;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    private Double av_qty;
    /**
     * Starts as an empty string so getDscription is non-null before any fill. After fillme it is
     * null when the join found no warehouse, since getString returns null for SQL NULL.
     */
    private String Dscription = "";

    /**
     * Public, and taken from appsettinghandler rather than built per instance.
     */
    public DbBean db = appsettinghandler.getDb();

    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try
        {
            itemCode = rs.getString("itemCode");
            whsCode = rs.getString("whsCode");
            location = rs.getString("location");
            // getDouble returns 0 for SQL NULL, so numeric fields come back as 0.0 rather than
            // null; for example, a NULL onHand reads as 0.0.
            onHand = rs.getDouble("onHand");
            isCommited = rs.getDouble("isCommited");
            consig = rs.getDouble("consig");
            onOrder = rs.getDouble("onOrder");
            counted = rs.getDouble("counted");
            wasCounted = rs.getString("wasCounted");
            trackDate = rs.getString("trackDate");
            minStock = rs.getDouble("minStock");
            maxStock = rs.getDouble("maxStock");
            minOrder = rs.getDouble("minOrder");
            reOrderQty = rs.getDouble("reOrderQty");
            locked = rs.getString("locked");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");

            // The result set must also carry av_qty and dscription columns. A missing column label
            // makes the read throw SQLException, so fillme returns false with the earlier fields
            // already set.
            av_qty = rs.getDouble("av_qty");
            Dscription = rs.getString("dscription");

            result = true;
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return result;

    }

    public Boolean InitData(String Key1)
    {
        Boolean status = false;

        String sQuery = "";
        ResultSet rs = null;

        try
        {

            //Mencari Data  
            if ("".equals(Key1))
            {
                // With an empty key, every inventory row is joined and only the first one returned
                // is loaded.
                sQuery = "Select w.dscription,i.* from inventory i "
                        + "left outer join warehouse w on w.whscode=i.whscode";
            } else
            {
                // A non-empty key filters on warehouse code, not item code, with backslashes and
                // quotes doubled inline. A null key throws NullPointerException from replace,
                // which is not caught here.
                sQuery = "Select w.dscription,i.* from inventory i "
                        + "left outer join warehouse w on w.whscode=i.whscode"
                        + " where i.whsCode='" + Key1.replace("\\", "\\\\").replace("'", "''") + "'";
            }

            rs = db.executeQuery(sQuery);

            // Only the first matching row is read, even when the warehouse holds many items;
            // inventorycol loads every matching row instead.
            if (rs.next())
            {
                if (fillme(rs))
                {
                    // True only when a row exists and every column read succeeded.
                    status = true;
                }

            }
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        } 

        return status;
    }


    public String getItemCode()
    {
        return itemCode;
    }

    public void setItemCode(String itemCode)
    {
        this.itemCode = itemCode;
    }

    public String getWhsCode()
    {
        return whsCode;
    }

    public void setWhsCode(String whsCode)
    {
        this.whsCode = whsCode;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public Double getOnHand()
    {
        return onHand;
    }

    public void setOnHand(Double onHand)
    {
        this.onHand = onHand;
    }

    public Double getIsCommited()
    {
        return isCommited;
    }

    public void setIsCommited(Double isCommited)
    {
        this.isCommited = isCommited;
    }

    public Double getConsig()
    {
        return consig;
    }

    public void setConsig(Double consig)
    {
        this.consig = consig;
    }

    public Double getOnOrder()
    {
        return onOrder;
    }

    public void setOnOrder(Double onOrder)
    {
        this.onOrder = onOrder;
    }

    public Double getCounted()
    {
        return counted;
    }

    public void setCounted(Double counted)
    {
        this.counted = counted;
    }

    public String getWasCounted()
    {
        return wasCounted;
    }

    public void setWasCounted(String wasCounted)
    {
        this.wasCounted = wasCounted;
    }

    public String getTrackDate()
    {
        return trackDate;
    }

    public void setTrackDate(String trackDate)
    {
        this.trackDate = trackDate;
    }

    public Double getMinStock()
    {
        return minStock;
    }

    public void setMinStock(Double minStock)
    {
        this.minStock = minStock;
    }

    public Double getMaxStock()
    {
        return maxStock;
    }

    public void setMaxStock(Double maxStock)
    {
        this.maxStock = maxStock;
    }

    public Double getMinOrder()
    {
        return minOrder;
    }

    public void setMinOrder(Double minOrder)
    {
        this.minOrder = minOrder;
    }

    public Double getReOrderQty()
    {
        return reOrderQty;
    }

    public void setReOrderQty(Double reOrderQty)
    {
        this.reOrderQty = reOrderQty;
    }

    public String getLocked()
    {
        return locked;
    }

    public void setLocked(String locked)
    {
        this.locked = locked;
    }

    public String getAuditDate()
    {
        return auditDate;
    }

    public void setAuditDate(String auditDate)
    {
        this.auditDate = auditDate;
    }

    public String getAuditUser()
    {
        return auditUser;
    }

    public void setAuditUser(String auditUser)
    {
        this.auditUser = auditUser;
    }

    public String getBackupSts()
    {
        return backupSts;
    }

    public void setBackupSts(String backupSts)
    {
        this.backupSts = backupSts;
    }

    public Double getAv_qty()
    {
        return av_qty;
    }

    public void setAv_qty(Double av_qty)
    {
        this.av_qty = av_qty;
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
