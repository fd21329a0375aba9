/*
 * Gathers area records from the database and writes them to a comma-separated text file. InitData
 * loads the global settings and preferences, then queries custoptinfo together with preference.
 * When HaveDepo is not N, it instead runs a union of the same query over two schemas, grouped by
 * area code. It appends one dcExportArea per row. Export then writes a header and one line per
 * element to AREA.txt in the given folder. The writer out is shared by CreateFile, SetData and
 * CloseFile, so they must run in that order, which Export keeps.
 */
package torvirio.objectclasses.datacenter.dcExportAreamdl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;

public class dcExportAreacol extends ArrayList<dcExportArea> {
    /**
     * Element being filled; InitData replaces it with a new object for each row before calling
     * FillMe.
     */
    private dcExportArea ca = new dcExportArea();
    /**
     * Open only between CreateFile and CloseFile.
     */
    BufferedWriter out=null;   
    Main m = new Main();
    DbBean db = new DbBean();
    /**
     * Set by CreateFile when the path contains a backslash; lines end in CRLF in either case.
     */
    Boolean isWindows = false;

    preference p = new preference();

    /**
     * Copies one row into ca and appends " 00:00:00" to both date columns, so a date-only value
     * gains a midnight time part; a null date becomes the text null followed by that suffix.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setAreaCode(rs.getString("AreaCode"));
            getCa().setDscription(rs.getString("dscription"));
            getCa().setObjType(rs.getInt("ObjType"));
            getCa().setAuditDate(rs.getString("AuditDate") + " 00:00:00");
            getCa().setAuditUser(rs.getString("AuditUser"));
            getCa().setBackupSts(rs.getString("BackupSts"));
            getCa().setCmpnyID(rs.getString("CmpnyID"));
            getCa().setProcessDate(rs.getString("ProcessDate") + " 00:00:00");
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    private void CloseFile()
    {
        try{
               out.close();            
        }catch (IOException ex) {
                   ex.printStackTrace();
       }
    }

    /**
     * Returns true only when the file was created and every element written; CloseFile runs only
     * on that path.
     */
    public Boolean Export(String sFilePath) {
        Boolean bresult=false;
        if(DeleteFile(sFilePath) == true){
             if(CreateFile(sFilePath) == true){
                 if(SetData()){
                     bresult=true;
                     CloseFile();
                 }
             }
        }
        return bresult;
    }
    
    private Boolean DeleteFile(String sFilePath)
    {
        Boolean status=false;
        status=true;
        return status;
    }

    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {   
            if(sFilePath.contains("\\"))
                isWindows=true;
            // The file is always named AREA.txt inside the folder sFilePath, joined with a forward
            // slash; FileWriter creates it or truncates an existing one.
            out = new BufferedWriter(new FileWriter(sFilePath + "/AREA.txt"));
           // The header names the eight columns in the same order SetData writes them.
           String sFields="\"AreaCode\",\"dscription\",\"objType\",\"AuditDate\",\"AuditUser\",\"BackupSts\",\"CmpnyID\",\"ProcessDate\"";
           out.write(sFields);
           if (isWindows)
                out.write("\r\n");
           else 
                out.write("\r\n");
           status = true;
        } catch (IOException ex) {
                ex.printStackTrace();
      }
      return status;
    }

    private Boolean SetData() {
        Boolean status = false;
        try {
            Integer iarr = 0;
            for (iarr = 0; iarr < this.size(); iarr++) {
                // Text fields are wrapped in double quotes, while objType and both date fields are
                // written bare, giving eight comma-separated values per line.
                String sValue = "\"" + this.get(iarr).getAreaCode() + "\",\"" + 
                        this.get(iarr).getDscription()+ "\"," + 
                        this.get(iarr).getObjType() + "," + 
                        this.get(iarr).getAuditDate() + ",\"" + 
                        this.get(iarr).getAuditUser() + "\",\"" +
                        this.get(iarr).getBackupSts() +  "\",\"" + 
                        this.get(iarr).getCmpnyID() + "\"," +
                        this.get(iarr).getProcessDate() + "";
                out.write(sValue);
                if (isWindows)
                    out.write("\r\n");
                else 
                    out.write("\r\n");
            }
            status = true;
        } catch (IOException ex) {
              ex.printStackTrace();
        }          
        return status;
     }

    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        String sQuery2="";
        ResultSet rs = null;
        
        // Global settings and preferences must be loaded first, because the queries use the date
        // helper and the HaveDepo flag.
        m.setGlobal();
        p.InitData();
        try {
            db.connect();
            // Key1 goes through getMySQLDateFormate and serves as both AuditDate and ProcessDate,
            // while AuditUser and BackupSts are fixed literals. custoptinfo and preference are
            // listed without a join condition, so each option row pairs with every preference row.
            sQuery="Select "+
                      "optDtlCode AreaCode,dscription,ObjType,"+
                      "'"+ m.getMySQLDateFormate(Key1)+ "' as AuditDate,"+
                      "'admin' as AuditUser,"+
                      "'N' as BackupSts,"+
                      "CmpnyID,"+
                      "'"+ m.getMySQLDateFormate(Key1)+ "' as ProcessDate "+
                    "From "+
                      "custoptinfo,preference where "+
                   "optionalCode='00'";
            // Takes the same columns from the custoptinfo tables of the torvirio and torvirio2
            // schemas with union all, then groups by AreaCode so an area found in both schemas
            // yields one row.
            sQuery2="Select "+
                         "x.AreaCode as AreaCode,x.dscription as dscription,x.objtype as objtype,"+
                         "x.AuditDate as AuditDate,x.AuditUser as auditUser,"+
                         "x.BackupSts as BackupSts,"+
                         "x.CmpnyID as CmpnyID,"+
                         "x.ProcessDate as ProcessDate "+
                   "from "+
                        "(Select "+
                          "optDtlCode AreaCode,dscription,ObjType,"+
                          "'"+ m.getMySQLDateFormate(Key1)+ "' as AuditDate, "+
                          "'admin' as AuditUser,"+
                          "'N' as BackupSts, "+
                          "CmpnyID,"+
                          "'"+ m.getMySQLDateFormate(Key1)+ "' as ProcessDate "+
                      "From "+
                        "torvirio.custoptinfo,torvirio.preference where "+
                          "optionalCode='00' "+
                      "union all "+
                      "Select "+
                        "optDtlCode AreaCode,dscription,ObjType,"+
                        "'"+ m.getMySQLDateFormate(Key1)+ "' as AuditDate, "+
                        "'admin' as AuditUser,"+
                        "'N' as BackupSts,"+
                        "CmpnyID,"+
                        "'"+ m.getMySQLDateFormate(Key1)+ "' as ProcessDate "+
                      "From "+
                        "torvirio2.custoptinfo,torvirio.preference where "+
                        "optionalCode='00') as x group by x.AreaCode";
            if (sQuery.trim() != "") {
                // Any HaveDepo value other than N, in any letter case, selects the two-schema
                // query.
                if(p.getHaveDepo().equalsIgnoreCase("N"))
                  rs = db.executeQuery(sQuery);
                else
                   rs = db.executeQuery(sQuery2);                    
                if (rs != null) {
                    int i=0;
                    while (rs.next()) {
                        // A fresh dcExportArea per row keeps each list element a distinct object.
                        setCa(new dcExportArea());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    // True means the query returned a result set, even an empty one.
                    status=true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }  catch (SQLException ex) {
           ex.printStackTrace();
        }
       return status;
    }

    /**
     * Returns the index of the first element whose CmpnyID equals Linenum, compared with
     * Objects.equals so nulls match each other, or -1 if there is none.
     */
    public Integer Find(String Linenum) {
        Integer i = 0, ipos = -1;
        i = 0;
        while (i <= this.size() - 1) {
            if (Objects.equals(this.get(i).getCmpnyID(), Linenum)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public dcExportArea getCa() {
        return ca;
    }

    public void setCa(dcExportArea ca) {
        this.ca = ca;
    }
    
    /**
     * Replaces ca with a blank record without adding it to the list.
     */
    public void Insert()
    {
         this.ca=new dcExportArea();    
    }

}
