/*
 * Loads outlet-group rows from the database into this list and writes them to a quote-delimited
 * text file. InitData runs one of two queries, copies each result row into a new
 * dcExportGroupOutlet through the shared ca field and FillMe, and appends it. Export then opens
 * GROUPOUTLET.txt in the given folder, writes a header line and one line per list element, and
 * closes the writer. The writer is kept in the out field between CreateFile, SetData and
 * CloseFile, so those must run in that order. InitData should fill the list before Export,
 * otherwise only the header line is written.
 */
package torvirio.objectclasses.datacenter.dcExportGroupOutletmdl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;

public class dcExportGroupOutletcol extends ArrayList<dcExportGroupOutlet> {

    /**
     * Working record that FillMe writes into; InitData replaces it with a new instance before each
     * row and then adds it to the list.
     */
    private dcExportGroupOutlet ca = new dcExportGroupOutlet();
    DbBean db = new DbBean();
    BufferedWriter out = null;
    Main m = new Main();
    preference p = new preference();

    /**
     * Copies the nine columns of the current row into ca by their alias names; on SQLException the
     * trace is printed and false is returned, and any fields already set stay set.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            this.getCa().setGrpOltCode(rs.getString("GrpOltCode"));
            this.getCa().setDscription(rs.getString("Dscription"));
            this.getCa().setGrpOltTypeCode(rs.getString("GrpOltTypeCode"));
            // getInt yields 0 for an SQL NULL, so a missing objType is stored as 0 rather than
            // null.
            this.getCa().setObjType(rs.getInt("ObjType"));
            this.getCa().setAuditDate(rs.getString("AuditDate"));
            this.getCa().setAuditUser(rs.getString("AuditUser"));
            this.getCa().setBackupSts(rs.getString("BackupSts"));
            this.getCa().setCmpnyID(rs.getString("CmpnyID"));
            this.getCa().setProcessDate(rs.getString("ProcessDate"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    private void CloseFile() {
        try {
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns true only when the file was opened, the header written and every element written;
     * the writer is closed only on that path.
     */
    public Boolean Export(String sFilePath) {
        Boolean bresult = false;

        if (this.DeleteFile(sFilePath)) {
            if (this.CreateFile(sFilePath)) {
                if (this.SetData()) {
                    bresult = true;
                    this.CloseFile();
                }
            }
        }
        return bresult;
    }

    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }

    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {
            // The file name is joined to sFilePath with a slash, so sFilePath must name a folder;
            // FileWriter replaces any existing file of that name.
            out = new BufferedWriter(new FileWriter(sFilePath + "/GROUPOUTLET.txt"));
            String sFields = "\"GrpOltCode\",\"Dscription\","
                    + "\"GrpOltTypeCode\",\"ObjType\","
                    + "\"AuditDate\",\"AuditUser\",\"BackupSts\",\"CmpnyID\",\"ProcessDate\"";
            out.write(sFields);
            // Every line ends with CRLF, whatever the platform.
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
            Integer iarr = new Integer(0);
            for (iarr = 0; iarr < this.size(); iarr++) {
                // Text fields are wrapped in double quotes while ObjType, AuditDate and
                // ProcessDate are not; a record A1, Box, empty type, 5, date d, admin, N, C1, d
                // becomes "A1","Box","",5,d,"admin","N","C1",d. A null field is written as the
                // text null.
                String sValue = "\"" + this.get(iarr).getGrpOltCode()
                        + "\",\"" + this.get(iarr).getDscription()
                        + "\",\"" + this.get(iarr).getGrpOltTypeCode()
                        + "\"," + this.get(iarr).getObjType()
                        + "," + this.get(iarr).getAuditDate()
                        + ",\"" + this.get(iarr).getAuditUser()
                        + "\",\"" + this.get(iarr).getBackupSts()
                        + "\",\"" + this.get(iarr).getCmpnyID()
                        + "\"," + this.get(iarr).getProcessDate()
                        + "";
                out.write(sValue);
                out.write("\r\n");
            }
            status = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Key1 is formatted by m.getMySQLDateFormate and placed as a literal for both AuditDate and
     * ProcessDate, while GrpOltTypeCode, AuditUser and BackupSts are fixed values in the query.
     * Returns true once a non-null result set has been read through; rows are appended to whatever
     * the list already holds.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        String sQuery2 = "";
        ResultSet rs = null;

        m.setGlobal();
        p.InitData();

        try {
            db.connect();

            // Takes custoptinfo rows whose optionalCode is '06', renaming optDtlCode to
            // GrpOltCode.
            sQuery = "Select  optDtlCode as GrpOltCode, dscription, '' as GrpOltTypeCode, "
                    + "objType, '" + m.getMySQLDateFormate(Key1) + "' as AuditDate, 'admin' "
                    + "as AuditUser, 'N' as BackupSts, CmpnyID, '" + m.getMySQLDateFormate(Key1) + "'"
                    + " as ProcessDate From custoptinfo,preference where optionalCode='06' ";

            // with a depot, both databases are merged and grouped by outlet group code
            sQuery2 = "Select  x.GrpOltCode as GrpOltCode, x.dscription as dscription, "
                    + "x.GrpOltTypeCode as GrpOltTypeCode, x.objType as objType, "
                    + "x.AuditDate as AuditDate,x.AuditUser as AuditUser, "
                    + "x.BackupSts as BackupSts, x.CmpnyID as CmpnyID,x.ProcessDate as ProcessDate  from(Select  "
                    + "optDtlCode as GrpOltCode, dscription, '' as GrpOltTypeCode, "
                    + "objType, '" + m.getMySQLDateFormate(Key1) + "' as AuditDate,'admin' "
                    + "as AuditUser, 'N' as BackupSts, CmpnyID, '" + m.getMySQLDateFormate(Key1) + "'"
                    + " as ProcessDate from torvirio.custoptinfo,torvirio.preference "
                    + "where optionalCode='06' union all "
                    + "Select  optDtlCode as GrpOltCode, dscription, "
                    + "'' as GrpOltTypeCode, "
                    + "objType, '" + m.getMySQLDateFormate(Key1) + "' as AuditDate, 'admin' "
                    + "as AuditUser, 'N' as BackupSts, CmpnyID, '" + m.getMySQLDateFormate(Key1) + "'"
                    + " as ProcessDate From torvirio2.custoptinfo,"
                    + "torvirio.preference where optionalCode='06') as x "
                    + "group by x.GrpOltCode";

            if (sQuery.trim() != "") {
                // A HaveDepo value of N, in either case, picks the single-database query; any
                // other value picks the merged one.
                if (p.getHaveDepo().equalsIgnoreCase("N")) {
                    rs = db.executeQuery(sQuery);
                } else {
                    rs = db.executeQuery(sQuery2);
                }

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh instance per row is needed because FillMe writes into ca;
                        // reusing one object would make every list entry the same record.
                        this.setCa(new dcExportGroupOutlet());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    status = true;
                }

            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Linear search returning the index of the first element whose CmpnyID equals Linenum, or -1;
     * a null Linenum matches the first element with a null CmpnyID. The found index is also
     * printed.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (Linenum != null ? Linenum.equals(this.get(i).getCmpnyID()) : this.get(i).getCmpnyID() == null) {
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
    public dcExportGroupOutlet getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(dcExportGroupOutlet ca) {
        this.ca = ca;
    }

    /**
     * Only resets ca to an empty record; nothing is added to the list.
     */
    public void Insert() {
        ca = new dcExportGroupOutlet();
    }
}
