/*
 * Loads warehouse rows from the database into this list and writes them to a comma-separated text
 * file. InitData chooses one of two queries from a preference flag and turns each result row into
 * a new element, filled by FillMe through the shared ca field. Export then opens WAREHOUSE.txt in
 * the given directory, writes a header and one line per element, and closes the file. The writer
 * field is shared by CreateFile, SetData and CloseFile, and only Export calls them, in that order.
 * If InitData has not run first, the file holds only the header.
 */
package torvirio.objectclasses.datacenter.dcExportWarehousemdl;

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

public class dcExportWarehousecol extends ArrayList<dcExportWarehouse> {
    /**
     * Scratch element that FillMe writes into. InitData puts a new object here before each row, so
     * every element added to the list is distinct.
     */
    private dcExportWarehouse ca = new dcExportWarehouse();
    DbBean db = new DbBean();
    /**
     * Set by CreateFile and closed by CloseFile; it stays null until Export reaches CreateFile.
     */
    BufferedWriter out = null;
    Main m = new Main();
    /**
     * Loaded in InitData; its HaveDepo value decides whether one schema or two are read.
     */
    preference p = new preference();

    /**
     * Copies the current row's columns, by name, into ca. On SQLException it prints the trace and
     * returns false, and fields set before the failing column keep their values. InitData ignores
     * this result, so a partly filled element is still added.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setWhsCode(rs.getString("WhsCode"));
            getCa().setDscription(rs.getString("Dscription"));
            getCa().setAddress(rs.getString("Address"));
            getCa().setCity(rs.getString("City"));
            getCa().setState(rs.getString("State"));
            getCa().setZipCode(rs.getString("ZipCode"));
            getCa().setWhsType(rs.getString("WhsType"));
            getCa().setLocked(rs.getString("Locked"));
            getCa().setObjType(rs.getInt("ObjType"));
            getCa().setAuditDate(rs.getString("AuditDate"));
            getCa().setAuditUser(rs.getString("AuditUser"));
            getCa().setBackupSts(rs.getString("BackupSts"));
            getCa().setCmpnyID(rs.getString("CmpnyID"));
            getCa().setProcessDate(rs.getString("ProcessDate"));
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
     * Returns true only when the file was opened and every line was written; CloseFile is reached
     * only on that path.
     */
    public Boolean Export(String sFilePath) {
        Boolean bresult = false;

        if (DeleteFile(sFilePath)) {
            if (CreateFile(sFilePath)) {
                if (SetData()) {
                    bresult = true;
                    CloseFile();
                }
            }
        }

        return bresult;
    }

    // Nothing is deleted here; CreateFile overwrites the export file.
    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;

        status = true;

        return status;
    }

    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;

        try {
            // sFilePath names a directory, and the fixed file name is appended after a slash.
            // FileWriter truncates an existing file, so each export replaces the previous one.
            out = new BufferedWriter(new FileWriter(sFilePath + "/WAREHOUSE.txt"));
            // The header's column order must match the value order built in SetData; change the
            // two together.
            String sFields = "\"WhsCode\",\"Dscription\",\"Address\",\"City\",\"State\",\"ZipCode\",\"WhsType\",\"Locked\",\"ObjType\",\"AuditDate\",\"AuditUser\",\"BackupSts\",\"CmpnyID\",\"ProcessDate\"";
            out.write(sFields);
            // CRLF ends the header and every data line.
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

            for (iarr = 0; iarr < size(); iarr++) {
                // Text fields are wrapped in double quotes, while ObjType, AuditDate and
                // ProcessDate are written bare. A null field prints as null, so a row with code
                // 01, Dscription Main, the four empty address fields and ObjType 64 begins
                // "01","Main","","","","", and has ,64, after Locked.
                String sValue = "\"" + get(iarr).getWhsCode() + "\"," +
                        "\"" + get(iarr).getDscription() + "\"," +
                        "\"" + get(iarr).getAddress() + "\"," +
                        "\"" + get(iarr).getCity() + "\"," +
                        "\"" + get(iarr).getState() + "\"," +
                        "\"" + get(iarr).getZipCode() + "\"," +
                        "\"" + get(iarr).getWhsType() + "\"," +
                        "\"" + get(iarr).getLocked() + "\"," +
                        "" + get(iarr).getObjType() + "," +
                        "" + get(iarr).getAuditDate() + "," +
                        "\"" + get(iarr).getAuditUser() + "\"," +
                        "\"" + get(iarr).getBackupSts() + "\"," +
                        "\"" + get(iarr).getCmpnyID() + "\"," +
                        "" + get(iarr).getProcessDate() + "";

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
     * Appends to this list without clearing it, so a second call adds the rows again. Key1 is
     * converted by Main's date formatter and inlined as a quoted literal in ProcessDate. Returns
     * true when the query returned a result set and all rows were read; driver or SQL errors print
     * a trace and return false.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        String sQuery2 = "";
        ResultSet rs = null;
        // setGlobal and p.InitData must run before the queries are built, because getHaveDepo and
        // the date formatting are used below.
        m.setGlobal();
        p.InitData();
        try {
            db.connect();
            // Single-schema query. The cross join repeats each warehouse once per preference row,
            // and Address, City, State and ZipCode are always empty strings.
            sQuery = "select WhsCode, " +
                    "w.Dscription, " +
                    "'' as Address, " +
                    "'' as City, " +
                    "'' as State, " +
                    "'' as ZipCode, " +
                    "WhsType, " +
                    "Locked, " +
                    "w.ObjType, " +
                    "w.AuditDate, " +
                    "w.AuditUser, " +
                    "w.BackupSts, " +
                    "CmpnyID, " +
                    "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate " +
                    "from  warehouse w " +
                    "cross join preference ";

            // Unions the warehouse tables of the torvirio and torvirio2 schemas and groups the
            // result by WhsCode, so a code present in both appears once. Which schema's other
            // columns that row keeps is decided by the database.
            sQuery2 = "select x.WhsCode as WhsCode, " +
                    "x.Dscription as Dscription, " +
                    "x.Address as Address, " +
                    "x.City as City, " +
                    "x.State as State, " +
                    "x.ZipCode as ZipCode, " +
                    "x.WhsType as WhsType, " +
                    "x.Locked as Locked, " +
                    "x.ObjType as ObjType, " +
                    "x.AuditDate as AuditDate, " +
                    "x.AuditUser as AuditUser, " +
                    "x.BackupSts as BackupSts, " +
                    "x.CmpnyID as CmpnyID," +
                    "x.ProcessDate as ProcessDate " +
                    "from (select WhsCode, " +
                    "w.Dscription, " +
                    "'' as Address, " +
                    "'' as City, " +
                    "'' as State, " +
                    "'' as ZipCode, " +
                    "WhsType, " +
                    "Locked, " +
                    "w.ObjType, " +
                    "w.AuditDate, " +
                    "w.AuditUser, " +
                    "w.BackupSts, " +
                    "CmpnyID, " +
                    "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate " +
                    "from  torvirio.warehouse w " +
                    "cross join torvirio.preference " +
                    "union all select WhsCode, " +
                    "w.Dscription, " +
                    "'' as Address, " +
                    "'' as City, " +
                    "'' as State, " +
                    "'' as ZipCode, " +
                    "WhsType, " +
                    "Locked, " +
                    "w.ObjType, " +
                    "w.AuditDate, " +
                    "w.AuditUser, " +
                    "w.BackupSts, " +
                    "CmpnyID, " +
                    "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate " +
                    "from  torvirio2.warehouse w " +
                    "cross join torvirio.preference) as x " +
                    "group by x.WhsCode";

            if (sQuery.trim() != "") {
                // Any HaveDepo value other than N, ignoring case, takes the two-schema query. A
                // null value throws NullPointerException, and no catch here handles it.
                if (p.getHaveDepo().equalsIgnoreCase("N")) {
                    rs = db.executeQuery(sQuery);
                } else {
                    rs = db.executeQuery(sQuery2);
                }

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh element per row; reusing ca would add the same object every
                        // time.
                        setCa(new dcExportWarehouse());
                        FillMe(rs);
                        add(getCa());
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
     * Linear search on CmpnyID, not on WhsCode. Returns the first matching index, or -1 if there
     * is none, and prints the result. Objects.equals makes a null argument match an element with a
     * null CmpnyID.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {
            if (Objects.equals(get(i).getCmpnyID(), Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public dcExportWarehouse getCa() {
        return ca;
    }

    public void setCa(dcExportWarehouse ca) {
        this.ca = ca;
    }

    /**
     * Resets ca to a blank element without adding it to the list.
     */
    public void Insert() {
        ca = new dcExportWarehouse();
    }
}
