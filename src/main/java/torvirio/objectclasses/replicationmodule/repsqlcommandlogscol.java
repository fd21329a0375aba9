/*
 * Carries SQL command log entries from one database to another through a tab-separated text file.
 * On the sending side, InitData loads every sqlcommandlogs row whose cmdsyncsts is 'N'. Export
 * then writes those rows to sqlcommandlogs.txt in the given directory and marks each exported
 * cmdid as 'Y'. On the receiving side, ReadTextFile parses such a file into this list, and Import
 * replays each command and records it in the local sqlcommandlogs table within one transaction.
 * The writer out is shared by CreateFile, SetData and CloseFile, which Export calls in that order.
 */
package torvirio.objectclasses.replicationmodule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class repsqlcommandlogscol extends ArrayList<repsqlcommandlogs> {
    
    /**
     * Working element: FillMe and ReadTextFile fill it, and it is then added to the list.
     */
    private repsqlcommandlogs ca = new repsqlcommandlogs();
    /**
     * Opened by CreateFile, written by SetData and closed by CloseFile.
     */
    BufferedWriter out = null;
    Main m = new Main();
    /**
     * Used only by InitData, which connects and closes it on each call; Import and SetData open
     * their own DbBean.
     */
    DbBean db = new DbBean();
    /**
     * Set by CreateFile when the path contains a backslash. Lines end with CRLF in both branches.
     */
    Boolean isWindows = false;
    String processdate = "";
    
    /**
     * *******RECORDSET DATA****************************************
     */
    /**
     * this method will fill current collection with the values from recordset
     */
    private Boolean FillMe(ResultSet rs) {
        
        // Returns false on an SQLException, with any fields already read kept on ca.
        Boolean status = false;
        
        try {
             getCa().setcmdid(rs.getString("cmdid"));
             getCa().setcmdsql(rs.getString("cmdsql"));
             getCa().setcmdsyncsts(rs.getString("cmdsyncsts"));
             getCa().setAuditDate(rs.getString("AuditDate"));
             getCa().setAuditUser(rs.getString("AuditUser"));

            
              status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }

    /**
     * *******HARDDISK DATA****************************************
     */
    private void CloseFile() {
        // Called by Export only after CreateFile and SetData have both succeeded.
        try {
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public Boolean Export(String sFilePath) {


        // The && chain stops at the first step that returns false, so SetData runs only after the
        // header is written. The file is closed only when all three steps return true.
        Boolean bresult = false;
        if (DeleteFile(sFilePath) && CreateFile(sFilePath) && SetData()) {
            bresult = true;
            CloseFile();
        }
        return bresult;
    }
    
    public Boolean Import() {
        // Runs every command in one transaction on a fresh connection and commits only after all
        // rows are executed. An SQLException calls RollBackTransaction, and bresult stays false.
        Boolean bresult = false;
        String sQuery = "";
        String MyQuery = "";

        DbBean db = new DbBean();
        try {
            db.connect();

            db.BeginTransaction();
            Integer iarr = new Integer(0);
            for (iarr = 0; iarr < this.size(); iarr++) {
                // Before execution, double quotes are stripped and each ^ becomes a single quote,
                // so insert into t values(^a^) runs as insert into t values('a').
                sQuery=this.get(iarr).getcmdsql().replace("\"","");
                sQuery=sQuery.replace("^","'");
                db.executewolog(sQuery);
                // The stored copy of cmdsql only has double quotes removed, so its ^ characters
                // are kept as written. cmdid goes in unquoted and must therefore be numeric text.
                MyQuery = "insert into sqlcommandlogs(cmdid,cmdsql,auditdate,audituser,cmdsyncsts) values ("
                        + this.get(iarr).getcmdid().replace("\"","") + ",'"
                        + this.get(iarr).getcmdsql().replace("\"","") + "','"
                        + this.get(iarr).getcmdsyncsts().replace("\"","") + "','"
                        + this.get(iarr).getAuditDate().replace("\"","") + "','"
                        + this.get(iarr).getAuditUser().replace("\"","") + "')";
                db.executewolog(MyQuery);
            }
            
            db.CommitTransaction();
            bresult = true;

        } catch (SQLException ex) {
            // Only SQL failures roll back; a ClassNotFoundException from connect is logged and
            // bresult stays false.
            db.RollBackTransaction();
            Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                db.close();
            } catch (Exception ex) {
                Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
       
        return bresult;


    }
    
    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }
    
    /**
     * Opens sqlcommandlogs.txt inside the directory sFilePath, overwriting any existing file, and
     * writes the tab-separated header line. Returns false if the file cannot be opened or written.
     */
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {
            if (sFilePath.contains("\\")) {
                isWindows = true;
            }
            out = new BufferedWriter(new FileWriter(sFilePath + "/sqlcommandlogs.txt"));
            String sFields = "cmdid\t"
                    + "cmdsql\t"
                    + "cmdsyncsts\t"
                    + "AuditDate\t"
                    + ",AuditUser\t"
                    + "";
            out.write(sFields);
            
            if (isWindows) {
                out.write("\r\n");
            } else {
                out.write("\r\n");
            }
            
            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Writes one line per element and flushes. Only after that does it mark every cmdid as synced
     * through closelog on the same connection, so rows are flagged only once the file holds them.
     */
    private Boolean SetData() {
        Boolean status = false;
        try {
            
            DbBean db=new DbBean();
            db.connect();
            for (Integer iarr = 0; iarr < this.size(); iarr++) {
                
                int cmdid = Integer.parseInt((this.get(iarr).getcmdid())) * -1;
                System.out.println("seting data..........");
                // Fields are joined with tabs in the order cmdid, cmdsql, AuditDate, AuditUser,
                // cmdsyncsts, and each line ends with a tab before the CRLF.
                String sValue =""+this.get(iarr).getcmdid() + "\t"
                        + this.get(iarr).getcmdsql()+ "\t"
                        + this.get(iarr).getAuditDate() + "\t"
                        + this.get(iarr).getAuditUser() + "\t"
                        + this.get(iarr).getcmdsyncsts() + "\t";
                System.out.println("writing...");
                out.write(sValue);
                if (isWindows) {
                    out.write("\r\n");
                } else {
                    out.write("\r\n");
                }
            }
            
            out.flush();
            for (Integer iarr = 0; iarr < this.size(); iarr++) {
                // Each cmdid must be numeric text. Otherwise parseInt throws
                // NumberFormatException, which none of the catch blocks handle.
                closelog(db,Integer.parseInt(this.get(iarr).getcmdid()));
            }
            db.close();
            status = true;
        } catch (SQLException ex) {
            Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Skips the header line, then splits each line on tabs into cmdid, cmdsql, cmdsyncsts,
     * AuditDate and AuditUser, in that order. split drops trailing empty fields, so a line such as
     * a, b, c, d followed by a final empty field yields four elements and throws
     * ArrayIndexOutOfBoundsException, which is not caught.
     */
    public Boolean ReadTextFile(String sfileName) {
        BufferedReader in = null;
        String str;
        Boolean status = false;
        
        
        try {
            in = new BufferedReader(new FileReader(sfileName));
            // first line is the header
            str = in.readLine();
            while ((str = in.readLine()) != null) {
                if (str != null) {
                    String[] temp = null;
                    temp = str.split("\t");
                    ca = new repsqlcommandlogs();
                    ca.setcmdid(temp[0]);
                    ca.setcmdsql(temp[1]);
                    ca.setcmdsyncsts(temp[2]);
                    ca.setAuditDate(temp[3]);
                    ca.setAuditUser(temp[4]);
                    add(ca);
                }
            }
            // True once the whole file is read; elements added before an IOException stay in the
            // list.
            status = true;
            
        } catch (IOException ex) {
            Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(repsqlcommandlogscol.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        return status;
    }
    
    /**
     * *******DATABASE DATA****************************************
     */
    /**
     * this method will initialize current collection with the data from SQL
     */
    public Boolean InitData(String Key1) {
        
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        // Key1 is only kept in processdate. The query does not filter on it and returns every row
        // still flagged 'N'.
        this.processdate = Key1;
        try {
            db.connect();
            sQuery = "select \tcmdid, cmdsql, cmdsyncsts, auditdate, audituser  from `sqlcommandlogs`  where cmdsyncsts='N'";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new repsqlcommandlogs());
                        FillMe(rs);
                        System.out.println("filling collection....");
                        add(getCa());
                    }
                    // True even with zero rows. The result set and connection are closed in
                    // finally whether or not reading succeeds.
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                db.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }
    
    /**
     * Flags one command as synced on the caller's open connection. Returns false and prints the
     * trace on an SQLException, and SetData does not check that result.
     */
    public Boolean closelog(DbBean db, Integer cmdid) {
        
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        
        try {
            sQuery = "update sqlcommandlogs set cmdsyncsts='Y' where cmdid="+cmdid;
            db.executewolog(sQuery);
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            
        }
        return status;
    }
    
    /**
     * Linear scan for the first element whose cmdid equals Linenum. Objects.equals makes null
     * match null instead of throwing, and -1 is returned when nothing matches.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        
        for (i = 0; i <= size() - 1; i++) // looping Start
        {
            if (Objects.equals(this.get(i).getcmdid(), Linenum)) {
                ipos = i;
                
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }
    
    public repsqlcommandlogs getCa() {
        return ca;
    }
    
    public void setCa(repsqlcommandlogs ca) {
        this.ca = ca;
    }
    
    /**
     * Replaces ca with a blank element without adding it to the list.
     */
    public void Insert() {
        ca = new repsqlcommandlogs();
        
    }
    
}
