/*
 * Maps one groupoutlet row, keyed by grpOltCode, onto this object. It can load, save, delete and
 * move through the table in code order. Insert() only sets a flag, and the next Update() writes an
 * INSERT and clears that flag; otherwise Update() writes an UPDATE keyed by the current code. Each
 * method connects the DbBean, runs one statement and closes it. String values pass through esc
 * before being placed inside quoted literals. The read methods share fillme and return true only
 * when a row was found and copied.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.jdbc.DbBean;

public class groupoutlet {
    private String grpOltCode;
    private String dscription;
    private String grpOltTypeCode;
    /**
     * Defaults to 15, which is the value an insert writes. Only fillme can change it, because
     * there is no setter.
     */
    private Integer objType = 15;
    private String auditDate;
    private String auditUser;
    private String backupSts;

    /**
     * Chooses between INSERT and UPDATE in Update(). Insert() sets it, and a completed insert
     * clears it.
     */
    Boolean insertSts=false;
    DbBean db = new DbBean();

    /**
     * The caller must already have placed the cursor on a row. The method reads seven columns by
     * name, and getInt gives 0 for a NULL objType. If one column fails, the columns read before it
     * stay assigned and false is returned.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;

        try
        {
            grpOltCode = rs.getString("grpOltCode");
            dscription = rs.getString("dscription");
            grpOltTypeCode = rs.getString("grpOltTypeCode");
            objType = rs.getInt("objType");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            backupSts = rs.getString("backupSts");

            result = true;
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * An empty Key1 queries the whole table with no ORDER BY, so which row is loaded is not fixed
     * by this query.
     */
    public Boolean InitData(String Key1)
    {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";

        try
        {
            db.connect();
            // The inner catch handles query errors so that db.close() still runs. The outer
            // catches cover failures in connect and close.
            try
            {
                if ("".equals(Key1))
                {
                    sQuery = "Select * from groupoutlet";
                } else
                {
                    sQuery = "Select * from groupoutlet where grpOltCode='" + esc(Key1) + "'";
                }

                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        status = true;
                    }
                }

            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * After this, set the fields through the setters and call Update() to write the new row.
     */
    public void Insert()
    {
            this.insertSts=true;
    }

    /**
     * Deletes every row whose code equals the current grpOltCode. The object's fields and insert
     * flag are left unchanged.
     */
    public void Delete()
    {
        String sQuery = "";

        try
        {
            db.connect();
            sQuery = "Delete from groupoutlet where grpOltCode='" + esc(this.grpOltCode) + "'";
            db.execute(sQuery);
            db.close();
        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }
            
            
    }

    /**
     * Returns true once the statement ran without throwing, even if an UPDATE matched no row.
     */
    public Boolean Update()
    {
        Boolean status = false;
        String sQuery = "";

        try
        {
            db.connect();

            if (this.insertSts==true)
            {
                // auditDate comes from the server's NOW(), not from the field. backupSts starts as
                // 'N', and objType is sent as a quoted value.
                sQuery = "Insert into groupoutlet (grpOltCode, dscription, grpOltTypeCode, objType, auditUser, auditDate, backupSts) " + "values ('" + esc(this.grpOltCode) + "','" + esc(this.dscription) + "','" + esc(this.grpOltTypeCode) + "','" + this.objType + "','" + esc(this.auditUser) + "',NOW(),'N')";
                db.execute(sQuery);
                // Cleared only after execute returns, so a failed insert keeps the flag and the
                // next Update() tries the INSERT again.
                this.insertSts=false;
            } else
            {
                // Changes neither grpOltCode nor objType. backupSts is reset to 'N' on every save,
                // and auditDate is taken from the field as it stands.
                sQuery = "update groupoutlet set dscription='" + esc(this.dscription) + "', " + "grpOltTypeCode='" + esc(this.grpOltTypeCode) + "', " + "auditDate='" + esc(this.auditDate) + "', " + "auditUser='" + esc(this.auditUser) + "'," + "backupSts='N' where grpOltCode='" + esc(this.grpOltCode) + "'";
                db.execute(sQuery);
            }

            db.close();

            status = true;

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    public Boolean MoveFirst()
    {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try
        {
            db.connect();
            try
            {
                // LIMIT 0,1 means offset 0 and one row, so this loads the smallest code.
                sQuery = "Select * from groupoutlet order by grpOltCode asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        status = true;
                    }
                }

            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    public Boolean MovePrevious()
    {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try
        {
            db.connect();
            try
            {
                // Codes compare as strings. With codes A10, A2 and B1 in character order, the row
                // before A2 is A10. When there is no smaller code, the method returns false and
                // the fields stay as they were.
                sQuery = "Select * from groupoutlet where grpOltCode<'" + esc(this.grpOltCode) + "' order by grpOltCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        status = true;
                    }
                }

            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    public Boolean MoveNext()
    {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try
        {
            db.connect();
            try
            {
                // Continuing the same example, the row after A2 is B1. At the largest code, it
                // returns false.
                sQuery = "Select * from groupoutlet where grpOltCode>'" + esc(this.grpOltCode) + "' order by grpOltCode asc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        status = true;
                    }
                }

            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    public Boolean MoveLast()
    {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try
        {
            db.connect();
            try
            {
                sQuery = "Select * from groupoutlet order by grpOltCode desc limit 0,1";
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        status = true;
                    }
                }

            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            db.close();

        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Doubles backslashes and single quotes, so it's becomes it''s. A null input comes back as
     * null.
     */
    private String esc(String s)
    {
        if (s == null)
        {
            return null;
        }
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    public String getDscription()
    {
        return dscription;
    }

    public void setDscription(String dscription)
    {
        this.dscription = dscription;
    }

    public String getGrpOltTypeCode()
    {
        return grpOltTypeCode;
    }

    public void setGrpOltTypeCode(String grpOltTypeCode)
    {
        this.grpOltTypeCode = grpOltTypeCode;
    }

    public Integer getObjType()
    {
        return objType;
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

    public String getGrpOltCode()
    {
        return grpOltCode;
    }

    public void setGrpOltCode(String grpOltCode)
    {
        this.grpOltCode = grpOltCode;
    }
}
