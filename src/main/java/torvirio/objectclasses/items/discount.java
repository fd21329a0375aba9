/*
 * Loads, navigates and saves one discount header row from the discount table, along with its
 * item-option detail collection held in detail1. InitData and the four Move methods read a row
 * through fillme and then rebuild detail1 for the loaded discCode. Delete and Update write back
 * using whatever discCode is currently held, so a loader or setDiscCode must run first. Insert
 * only arms the insertSts flag; the next Update call then inserts instead of updating and clears
 * the flag. Each public database method opens and closes db itself, while updateDetail2 reuses the
 * connection Update has already opened.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class discount
{

    private String discCode;
    private String dscription;
    /**
     * Defaults to 11 for a new record; fillme replaces it with the stored value, and both the
     * insert and the detail update write it out.
     */
    private Integer objType = 11;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    private itemoptdiscountcol detail1;
    /**
     * Set by Insert and cleared by Update once the INSERT has run, so only one Update call takes
     * the insert path per Insert call.
     */
    private Boolean insertSts = false;
    Main m = new Main();
    DbBean db = new DbBean();

    public String getDiscCode()
    {
        return discCode;
    }

    public void setDiscCode(String discCode)
    {
        this.discCode = discCode;
    }

    public String getDscription()
    {
        return dscription;
    }

    public void setDscription(String dscription)
    {
        this.dscription = dscription;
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

    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try
        {
            // Columns are copied in this order. If a read throws, the fields already copied keep
            // their new values, the rest keep their old ones, and false is returned.
            discCode = rs.getString("discCode");
            dscription = rs.getString("dscription");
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

    public Boolean InitData(String Key1)
    {
        Boolean status = false;

        ResultSet rs = null;
        String sQuery = "";

        try
        {
            db.connect();
            try
            {
                //Mencari Data  
                if ("".equals(Key1))
                {
                    // An empty key adds no filter, so the first row the database returns is
                    // loaded. A null key goes to the else branch, where esc(null) yields null and
                    // the clause becomes discCode='null'.
                    sQuery = "Select * from discount";
                } else
                {
                    sQuery = "Select * from discount " + "where discCode='" + esc(Key1) + "'";
                }

                rs = db.executeQuery(sQuery);

                if (rs.next())
                {
                    if (fillme(rs))
                    {
                        // detail1 is replaced by a new collection before loading, so details from
                        // a previously loaded discount do not carry over.
                        setDetail1(new itemoptdiscountcol());

                        String optionalCode = "";

                        if (getDetail1().InitData(discCode, "01"))
                        {
                            status = true;
                        }

                    }
                    // Any found row sets true here, even when fillme or the detail load returned
                    // false. Only a missing row or an SQL error leaves the result false.
                    status = true;

                }
            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            // Runs after the inner catch, so the connection is closed even when the query fails;
            // it is skipped only if connect itself throws.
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

    public void Insert()
    {
        // Nothing is written here; the row is inserted by the next Update call.
        insertSts = true;
    }

    public void Delete()
    {
        String sQuery = "";

        try
        {

            db.connect();

            // Deletes by the discCode currently held; the object's fields and detail1 are left as
            // they were.
            sQuery = "Delete from discount where discCode='" + esc(discCode) + "'";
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

    public Boolean Update()
    {
        Boolean status = false;
        String sQuery = "";
        // The audit user is overwritten with the logged-on employee code before either statement
        // is built, so a value given to setAuditUser is not what Update writes.
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        try
        {
            db.connect();
            if (insertSts == true)
            {
                sQuery = "Insert into discount (discCode, dscription, objType, auditUser, auditDate, backupSts) ";
                // backupSts is written as 'N' whatever the field holds, and auditDate comes from
                // the field as set by the caller. Only the header row is inserted on this path;
                // detail1 is not written.
                sQuery = sQuery + "values ('" + esc(discCode) + "','" + esc(dscription) + "','" + objType + "','" + esc(auditUser) + "','" + esc(auditDate) + "','N')";

                db.execute(sQuery);

                insertSts = false;
            } else
            {

                // backupSts is reset to 'N' on every update as well.
                sQuery = "update discount set dscription='" + esc(dscription) + "', auditDate='" + esc(auditDate) + "', auditUser='" + esc(auditUser) + "',backupSts='N'";

                sQuery = sQuery + " where discCode='" + esc(discCode) + "'";

                db.execute(sQuery);

                Integer i = 0;
                Integer dtlsts = 0;

                // detail1 must be non-null here, which holds after InitData or a Move method has
                // run.
                for (i = 0; i <= detail1.size() - 1; i++)
                {
                    // optionalCode is parsed as an integer, so "02" and "2" both give 2. A
                    // non-numeric code throws NumberFormatException, which this method does not
                    // catch.
                    dtlsts = Integer.parseInt(detail1.get(i).getOptionalCode());
                    System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                    // Only details whose code parses to 2 are written back; for example, a detail
                    // with code "01" parses to 1 and is skipped.
                    switch (dtlsts)
                    {
                        case 2:
                            if (updateDetail2(db, detail1.get(i)))
                            {
                                status = true;
                            }
                            break;
                    }
                }
            }
            db.close();
            // Set true whenever neither ClassNotFoundException nor SQLException occurs, whatever
            // the detail updates returned.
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

    //update item optional detail
    private Boolean updateDetail2(DbBean db, itemoptdiscount ip)
    {
        // Runs on the connection Update has already opened and does not close it.
        Boolean status = false;
        ResultSet rs = null;
        // This local shadows the auditDate field, so the detail row gets the current date
        // formatted by m, while the header keeps the caller's auditDate.
        String auditDate = m.getMySQLDateFormate(m.getCurrentDate());

        String sQuery = "Select * from `itemoptdisc` where discCode='" + esc(discCode) + "'";
        try
        {
            rs = db.executeQuery(sQuery);
            if (rs != null)
            {
                rs.next();
                // The target detail is matched on both discCode and the detail's optDtlCode; the
                // row read by the preceding select is not used to build this statement.
                sQuery = "UPDATE `itemoptdisc` set"
                        + "`discount`='" + ip.getDiscount() + "',"
                        + "`auditUser`='" + auditUser + "',"
                        + "`auditDate`='" + auditDate + "',"
                        + "`objType`='" + objType + "' Where `discCode`='" + esc(discCode) + "' and `optDtlCode`='" + ip.getOptDtlCode() + "'";

                db.execute(sQuery);
            }
        } catch (SQLException ex)
        {
            // On an SQL error the transaction on the shared db is rolled back, and the method
            // still returns true.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        status = true;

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
                //Mencari Data  
                sQuery = "Select * from discount order by discCode asc limit 0,1";
                // Ascending order with limit 0,1 (MySQL offset,count form) fetches the smallest
                // discCode. The order is by string, so D10 comes before D9.
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        setDetail1(new itemoptdiscountcol());
                        // The detail load passes "" as its second key here, where InitData passes
                        // "01". Unlike InitData, true needs the row, fillme and the detail load
                        // all to succeed.
                        if (getDetail1().InitData(discCode, ""))
                        {
                            status = true;
                        }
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
                //Mencari Data  
                sQuery = "Select * from discount where " + "discCode <'" + esc(discCode) + "' order by discCode desc limit 0,1";
                // Picks the largest discCode below the current one. At the first record no row
                // matches, the fields stay unchanged and false is returned, so the object stays on
                // its current record.
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        setDetail1(new itemoptdiscountcol());

                        if (getDetail1().InitData(discCode, ""))
                        {
                            status = true;
                        }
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
                //Mencari Data  
                sQuery = "Select * from discount where " + "discCode >'" + esc(discCode) + "' order by discCode asc limit 0,1";
                // Mirror of MovePrevious: picks the smallest discCode above the current one, and
                // returns false with nothing changed at the last record.
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        setDetail1(new itemoptdiscountcol());
                        if (getDetail1().InitData(discCode, ""))
                        {
                            status = true;
                        }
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
                //Mencari Data  
                sQuery = "Select * from discount order by discCode desc limit 0,1";
                // Descending order with limit 0,1 returns the largest discCode; an empty table
                // leaves the fields unchanged and returns false.
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs))
                    {
                        setDetail1(new itemoptdiscountcol());
                        if (getDetail1().InitData(discCode, ""))
                        {
                            status = true;
                        }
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

    public itemoptdiscountcol getDetail1()
    {
        return detail1;
    }

    public void setDetail1(itemoptdiscountcol detail1)
    {
        this.detail1 = detail1;
    }

    private static String esc(String s)
    {
        // Backslashes are doubled first, then single quotes are doubled, so the value stays inside
        // the quoted SQL literal: O'Neil becomes O''Neil and a\b becomes a\\b. Null is returned as
        // null and prints as null when concatenated.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

}
