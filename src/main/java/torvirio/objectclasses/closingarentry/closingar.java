/*
 * Keeps one AR closing period, keyed by year yop and month mop, as an editable record backed by
 * the closingar table. InitData and the four Move methods each select at most one row and load it
 * through fillme; when no row is found the fields stay unchanged. Navigation orders periods by
 * yop*100+mop. Insert only sets a flag, so the next Update writes an INSERT and clears the flag;
 * otherwise Update rewrites the row for the current yop and mop, and Delete removes that row. Each
 * call connects the shared DbBean at its start.
 */
package torvirio.objectclasses.closingarentry;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class closingar{
    private Integer yop=new Integer(0);
    private Integer mop=new Integer(0);
    private String lastClosingDate="";
    private String closingDate="";
    private String nextPeriodDate="";
    /**
     * Defaults to N until a loaded row or a setter changes it.
     */
    private String closed="N";
    private Integer objType;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    /**
     * When true, the next Update inserts rather than updates; Update resets it after the insert
     * statement runs.
     */
    private Boolean insertSts =false;
    DbBean db = new DbBean();
    Main m = new Main();
    
    /**
     * Copies one row into the fields. objType is not read here, so it keeps its earlier value. On
     * an SQLException the fields already copied stay and false is returned.
     */
    public Boolean fillme(ResultSet rs)
    {
        Boolean result =false;
        try{
            yop=rs.getInt("yop");
            mop=rs.getInt("mop");
            lastClosingDate=rs.getString("lastclosingdate");
            closingDate=rs.getString("closingdate");
            nextPeriodDate=rs.getString("nextPeriodDate");
            closed=rs.getString("closed");
            auditDate=rs.getString("auditDate");
            auditUser=rs.getString("auditUser");
            backupSts=rs.getString("backupSts");
            result=true;
        } catch(SQLException ex){ex.printStackTrace();}
        
        return result;
    }
    
    /**
     * An empty Key1 takes the first row of an unordered select and ignores Key2. Otherwise both
     * keys are trimmed and parsed as integers, and a non-numeric one, such as an empty Key2, is
     * caught and gives false. Returns true only when a row was found and copied.
     */
    public Boolean InitData(String Key1, String Key2)
    {
        Boolean status=false;
        String sQuery;
        ResultSet rs=null;
        try {
            //buka koneksi
            db.connect();
           
            try{
                if("".equals(Key1)) sQuery="Select * from closingar";
                else sQuery="Select * from closingar where yop="+ Integer.parseInt(Key1.trim()) +" and mop=" + Integer.parseInt(Key2.trim());
                
                rs = db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs)==true) status=true;
                }
            } catch(SQLException ex){ex.printStackTrace();}
            catch(NumberFormatException ex){ex.printStackTrace();}
            db.close();
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public void Insert(){
        insertSts=true;
    }	
    
    /**
     * Doubles backslashes and single quotes so a value fits inside a quoted SQL literal; for
     * example, it's becomes it''s. A null stays null, which the string concatenation in Update
     * writes as the text null.
     */
    private static String esc(String s)
    {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Targets the row matching the current yop and mop. True means the statement ran without an
     * exception; it says nothing about whether any row matched.
     */
    public Boolean Delete()
    {
        Boolean bstatus=false;
        String sQuery="";
        
        try {
            db.connect();
            
            sQuery="Delete from closingar where  yop=" + yop + " and mop=" + mop;
            db.execute(sQuery);
            
            db.close();
            
            bstatus=true;
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return bstatus;
    }
    
    /**
     * The three closing dates are converted in place to the database format and auditDate is set
     * to today, so after this call the fields hold the converted values. The audit user is taken
     * from the logged-on employee before the connection opens. backupSts is written as N on both
     * paths.
     */
    public Boolean Update()
    {
        Boolean status = false;
        String sQuery = "";
        auditUser = m.getUsrLogOnInfo().getEmplCode();
        
        try
        {
            db.connect();
            lastClosingDate = m.getMySQLDateFormate(lastClosingDate);
            closingDate = m.getMySQLDateFormate(closingDate);
            nextPeriodDate = m.getMySQLDateFormate(nextPeriodDate);
            auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            if(insertSts)
            {
                sQuery = "Insert into closingar (yop, mop, lastClosingDate, closingDate, nextPeriodDate, closed, auditUser, auditDate, backupSts) values ('"
                        + yop + "','" + mop + "','" + esc(lastClosingDate) + "','" + esc(closingDate) + "','" + esc(nextPeriodDate) + "','" + esc(closed) + "','" + esc(auditUser) + "','" + esc(auditDate) + "','N')";
                db.execute(sQuery);
                insertSts=false;
            } else {
                // yop and mop are set to themselves and also used in the where clause. Changing
                // them before Update therefore targets the row with the new key, not the one that
                // was loaded.
                sQuery = "update closingar set yop='" + yop + "', mop='" +  mop + "', lastClosingDate='" + esc(lastClosingDate) + "', closingDate='" + esc(closingDate) + 
                    "', nextPeriodDate='" + esc(nextPeriodDate) + "', closed='" + esc(closed) + "', auditDate='" + esc(auditDate) + "', auditUser='" + esc(auditUser) + "',backupSts='N' where  yop=" + getYop() + " and mop=" + getMop();
                db.execute(sQuery);
            }
            
            db.close();
            status = true;
        }
        catch(ClassNotFoundException ex){ex.printStackTrace();}
        catch(SQLException ex){ex.printStackTrace();}
        
        return status;
    }

    public Integer getObjType() {
        return objType;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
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
    
    /**
     * Loads the period with the smallest key. On an empty table it returns false and leaves the
     * fields as they were.
     */
    public Boolean MoveFirst()
    {
        Boolean status = false;
        String sQuery;
        ResultSet rs;
        try
        {
            db.connect();
            
            try{
                // The sort key yop*100+mop turns a period into one number. For example, yop 5 and
                // mop 7 give 507, and yop 4 with mop 12 gives 412, which sorts before yop 5 with
                // mop 1 (501).
                sQuery = "Select * from closingar order by yop*100+mop asc limit 0,1";
                rs = db.executeQuery(sQuery);
                
                if(rs.next()){
                    if(this.fillme(rs)==true) status = true;
                }
            }catch(SQLException ex){ex.printStackTrace();}
            db.close();
        }
        catch(ClassNotFoundException ex){ex.printStackTrace();}
        catch(SQLException ex){ex.printStackTrace();}
        return status;
    }
    
    /**
     * Loads the closest earlier period: from a current key of 501, it picks the row with the
     * largest key below 501, such as 412. If there is none, it returns false and the fields keep
     * the current period.
     */
    public Boolean MovePrevious()
    {
    //	Ambil periode closing sebelumnya
        Boolean status=false;
        String sQuery;
        ResultSet rs;
        
        try {
            //buka koneksi
            db.connect();
            
            try{
                Integer kriteria=new Integer(0);
                kriteria=yop*100+mop;
                sQuery="Select * from closingar where yop*100+mop<" + kriteria + " order by yop*100+mop desc limit 0,1";
                rs = db.executeQuery(sQuery);
                //sentinel query jika dapat kurang dari satu record dari query
                if (rs.next())
                {
                    if (this.fillme(rs)==true) status=true ;
                }
            } catch(SQLException ex){ex.printStackTrace();}
            db.close();
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Mirror of MovePrevious: it picks the smallest key above the current one, so from 412 it
     * moves to 501 when that row exists.
     */
    public Boolean MoveNext()
    {
    /* Ambil periode closing berikutnya */
        Boolean status=false;
        String sQuery="";
        ResultSet rs;
        
        try {
            //buka koneksi
            db.connect();
            //jaga siapa tau datanya cuma sedikit (< 1 record)
            try{
                //ambil periode berikutnya dengan yop*100+mop yang lebih besar
                Integer kriteria=new Integer(0);
                kriteria=yop*100+mop;
                sQuery="Select * from closingar where yop*100+mop>" + kriteria + " order by yop*100+mop asc limit 0,1";
                rs=db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs)==true) status=true ;
                }
            } catch(SQLException ex){ex.printStackTrace();}
            db.close();
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    
    /**
     * Loads the period with the largest yop*100+mop. On an empty table it returns false and leaves
     * the fields unchanged.
     */
    public Boolean MoveLast()
    {
    /* Ambil periode closing terakhir */
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        
        try {
            //buka koneksi
            db.connect();
            //jaga siapa tau datanya cuma sedikit (< 1 record)
            try{
                //ambil periode terakhir, urut descending berdasarkan yop*100+mop
                sQuery="Select * from `closingar` order by yop*100+mop desc limit 0,1";
                rs=db.executeQuery(sQuery);
                if (rs.next())
                {
                    if (this.fillme(rs)==true) status=true ;
                }
            } catch(SQLException ex){ex.printStackTrace();}
            db.close();
        }  catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Integer getYop() {
        return yop;
    }

    public void setYop(Integer yop) {
        this.yop = yop;
    }

    public Integer getMop() {
        return mop;
    }

    public void setMop(Integer mop) {
        this.mop = mop;
    }

    public String getLastClosingDate() {
        return lastClosingDate;
    }

    public void setLastClosingDate(String lastClosingDate) {
        this.lastClosingDate = lastClosingDate;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getNextPeriodDate() {
        return nextPeriodDate;
    }

    public void setNextPeriodDate(String nextPeriodDate) {
        this.nextPeriodDate = nextPeriodDate;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

}
