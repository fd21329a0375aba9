/*
 * Holds one custoptsett header row, identified by optionalCode, together with its detail lines as
 * a custoptinfocoll. Loading a header through fillme immediately queries its detail lines, so each
 * InitData or Move call runs two selects. Update saves the header, then walks the detail list and
 * inserts, updates or deletes each line by its status marker before committing. Delete removes the
 * header, its custoptsettdetail1 rows and its custoptinfo lines in one transaction.
 */
package torvirio.objectclasses.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class custoptsett {
    
    private String optionalCode;
    private String dscription;
    
    /**
     * Raised by Insert and cleared by Update after the header INSERT succeeds, as in custoptinfo.
     */
    Boolean insertSts = false;
    
    DbBean db = appsettinghandler.getDb();
    
    /**
     * Update reads this list without a null check, so it must be set by fillme or setDetail before
     * saving.
     */
    private custoptinfocoll detail;

    /**
     * @return the detail
     */
    public custoptinfocoll getDetail() {
        return detail;
    }

    /**
     * @param detail the detail to set
     */
    public void setDetail(custoptinfocoll detail) {
        this.detail = detail;
    }
    
    /**
     * Reads the header columns, then rebuilds detail from the database for that optionalCode. The
     * result of detail.initdata is ignored, so a header without lines still returns true, with an
     * empty list.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result = false;
        try {
            optionalCode = rs.getString("optionalCode");
            dscription = rs.getString("dscription");
            detail = new custoptinfocoll(optionalCode);
            detail.initdata();
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * An empty Key1 loads the first header of the unfiltered table; any other value loads the
     * header with that optionalCode.
     */
    public Boolean InitData(String Key1)
    {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        
        try {
                if ("".equals(Key1)) {
                    sQuery = "Select * from custoptsett";
                } else {
                    sQuery = "Select * from custoptsett where optionalCode='" + esc(Key1) + "'";
                }
                rs = db.executeQuery(sQuery);
                if (rs.next()){	
                    if (fillme(rs)) {
                        status = true;
                    }
                }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public void Insert() {
        insertSts = true;
    }
    
    /**
     * All three deletes match only on optionalCode, so every detail line and owner row for the
     * header goes with it; on SQLException a rollback is requested after the trace is printed.
     */
    public void Delete() {
        String sQuery = "";
        try {
            db.BeginTransaction();
            sQuery = "Delete from custoptsett where optionalCode='" + esc(this.optionalCode) + "'";
            db.execute(sQuery);

            sQuery = "Delete from  custoptsettdetail1 where optionalCode='" + esc(this.optionalCode) + "'";
            db.execute(sQuery);

            sQuery = "Delete from custoptinfo where optionalCode='" + esc(this.optionalCode) + "'";
            db.execute(sQuery);

            db.CommitTransaction();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }

    }    
    
        public Boolean Update() {
        Boolean status = false;
        String sQuery = "";
        try {
            db.BeginTransaction();
            if (insertSts) {
                sQuery = "Insert into custoptsett (optionalCode, dscription) values "+
                            "('"+esc(this.optionalCode)+"','"+esc(this.dscription)+"')";    
                db.execute(sQuery);

                // Gives the new code one custoptsettdetail1 row for each distinct ownerCode
                // already in that table. With owners X and Y present, rows (code, X) and (code, Y)
                // are added; with an empty table nothing is added.
                sQuery = "Insert into custoptsettdetail1 (optionalCode, ownerCode) select distinct "+
                         "'"+esc(this.optionalCode)+"' as optionalCode, ownerCode from custoptsettdetail1";   
                db.execute(sQuery);

                insertSts = false;
            }else{
                sQuery = "update custoptsett set dscription='"+esc(this.dscription)+"' "+
                            "where optionalCode='"+esc(this.optionalCode)+"'";
                db.execute(sQuery);
            }

            // detail line status: 1 = new, 2 = changed, 3 = removed
            for (int i = 0; i < this.detail.size(); i++) {
                // Each line's Update and Delete call BeginTransaction and CommitTransaction
                // themselves and catch their own SQLExceptions. A failing line therefore does not
                // stop this loop or reach this method's rollback, and their return values are
                // ignored.
                custoptinfo o = detail.get(i);
                switch (o.getstatus()) {
                    case 1:
                        o.Insert();
                        // A new line takes the header's optionalCode, so it is inserted under this
                        // header whatever code it held before.
                        o.setOptionalCode(this.optionalCode);
                        o.Update();
                        break;
                    case 2:
                        o.Update();
                        break;
                    case 3:
                        o.Delete();
                        break;
                    // Status 0, which custoptinfocoll gives to loaded lines, and any other
                    // unlisted value leave the line unchanged.
                    default:
                        break;
                    }
            }

            db.CommitTransaction();
            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }

        return status;
    }
    
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptsett order by optionalCode limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Single-key navigation: it loads the nearest lower optionalCode, or returns false with the
     * fields unchanged when the current code is already the lowest.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptsett where optionalCode<'" + esc(this.optionalCode) +"' order by optionalCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
             ex.printStackTrace();
        }
        return status;
    } 

    /**
     * Loads the nearest higher optionalCode, or returns false at the end; the detail list is
     * reloaded along with the header.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptsett where optionalCode>'" + esc(this.optionalCode) +"' order by optionalCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select * from custoptsett order by optionalCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()){
                if (fillme(rs)) {
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public String getOptionalCode() {
        return optionalCode;
    }

    /**
     * @param optionalCode the optionalCode to set
     */
    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    /**
     * @return the dscription
     */
    public String getDscription() {
        return dscription;
    }

    /**
     * @param dscription the dscription to set
     */
    public void setDscription(String dscription) {
        this.dscription = dscription;
    }

    /**
     * Same escaping as custoptinfo.esc: backslashes are doubled, then single quotes, and null
     * stays null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
}
