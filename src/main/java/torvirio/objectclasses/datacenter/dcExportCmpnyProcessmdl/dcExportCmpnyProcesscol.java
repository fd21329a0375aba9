/*
 * Builds a list of company-process rows from the database and writes them to a text file. InitData
 * runs one query against the preference table, puts the formatted Key1 value beside each CmpnyID,
 * and appends one row object per result row. Export then writes a quoted header and one line per
 * list entry to CMPNYPROCESS.txt under the given directory, so InitData has to run first or the
 * file holds only the header. CreateFile, SetData and CloseFile share the writer kept in the out
 * field, in that order.
 */
package torvirio.objectclasses.datacenter.dcExportCmpnyProcessmdl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class dcExportCmpnyProcesscol extends ArrayList<dcExportCmpnyProcess> {

    /**
     * Scratch row that FillMe writes into; InitData points it at a new object before each result
     * row, so list entries are distinct instances.
     */
    private dcExportCmpnyProcess ca = new dcExportCmpnyProcess();
    BufferedWriter out = null;
    DbBean db = new DbBean();
    Boolean isWindows = false;
    Main m = new Main();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {

            this.getCa().setCmpnyID(rs.getString("CmpnyID"));
            // The query yields a date only, so a midnight time is appended, e.g. a date D becomes
            // "D 00:00:00".
            this.getCa().setProcessDate(rs.getString("ProcessDate") + " 00:00:00");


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
     * Each step must return true for the next to run; the writer is closed and true returned only
     * after SetData succeeds.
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

    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        status = true;
        return status;
    }

    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {
            if (sFilePath.contains("\\")) {
                isWindows = true;
            }


            // sFilePath is treated as a directory: the fixed file name is joined with "/", and
            // FileWriter truncates any file already there.
            out = new BufferedWriter(new FileWriter(sFilePath + "/CMPNYPROCESS.txt"));
            String sFields = "\"CmpnyID\",\"ProcessDate\"";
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

    private Boolean SetData() {
        Boolean status = false;
        try {
            String sValue = "";
            Integer index = new Integer(0);
            for (index = 0; index < size(); index++) {
                // Each line is the quoted CmpnyID, a comma, then the unquoted ProcessDate, e.g.
                // "A1",D 00:00:00 for CmpnyID A1.
                sValue = "\"" + this.get(index).getCmpnyID() + "\","
                        + this.get(index).getProcessDate() + "";
                out.write(sValue);


                if (isWindows) {
                    out.write("\r\n");
                } else {
                    out.write("\r\n");
                }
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
        ResultSet rs = null;



        try {
            db.connect();

            // Key1 goes through getMySQLDateFormate and is embedded as a string literal, so every
            // row carries the same ProcessDate next to its own CmpnyID.
            sQuery = "Select CmpnyID,'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate"
                    + " From torvirio.preference";


            if (!sQuery.trim().equals("")) {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    for (int i = 0; rs.next(); i++) {
                        this.setCa((new dcExportCmpnyProcess()));
                        this.FillMe(rs);

                        this.add(this.getCa());
                    }
                    // True once a result set comes back, even with no rows; connect or query
                    // failures leave it false.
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
     * Linear scan comparing CmpnyID with Linenum through Objects.equals, so null matches null;
     * returns and prints the first matching index, or -1.
     */
    public Integer Find(String Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (Objects.equals(this.get(i).getCmpnyID(), Linenum)) {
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
    public dcExportCmpnyProcess getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(dcExportCmpnyProcess ca) {
        this.ca = ca;
    }

    public void Insert() {
        ca = new dcExportCmpnyProcess();
    }
}
