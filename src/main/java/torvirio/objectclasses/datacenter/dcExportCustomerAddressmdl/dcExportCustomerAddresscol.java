/*
 * Loads customer addresses from the database into a list and exports them as a comma-separated
 * text file. InitData first sets up globals and the preference object, then picks one of two
 * queries from the preference's HaveDepo flag and turns each result row into a
 * dcExportCustomerAddress through the scratch object ca. Export writes a 19-column header and one
 * line per list entry to CUSTOMERADDRESS.txt under the given directory, and CreateFile, SetData
 * and CloseFile share the writer held in the out field, in that order. Find returns the first row
 * whose CmpnyID matches.
 */
package torvirio.objectclasses.datacenter.dcExportCustomerAddressmdl;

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

public class dcExportCustomerAddresscol extends ArrayList<dcExportCustomerAddress> {

    /**
     * Scratch row that FillMe fills; InitData replaces it with a new object before each result
     * row.
     */
    private dcExportCustomerAddress ca = new dcExportCustomerAddress();
    DbBean db = new DbBean();
    BufferedWriter out = null;
    Main m = new Main();
    Boolean isWindows = false;
    /**
     * Read only in InitData, after p.InitData() has loaded it, to choose between the single-schema
     * query and the merged one.
     */
    preference p = new preference();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {

            // The CustmrCode column packs two codes: the first seven characters become CustmrCode
            // and the trimmed remainder becomes AddrCode, e.g. "C000123 B1 " gives "C000123" and
            // "B1". A value shorter than seven characters throws StringIndexOutOfBoundsException
            // and null throws NullPointerException, and the SQLException catch below handles
            // neither.
            this.getCa().setCustmrCode(rs.getString("CustmrCode").substring(0, 7));
            this.getCa().setAddrCode(rs.getString("CustmrCode").substring(7).trim());
            this.getCa().setAddrName(rs.getString("AddrName"));
            this.getCa().setAddress(rs.getString("Address"));
            this.getCa().setCity(rs.getString("City"));
            this.getCa().setState(rs.getString("State"));
            this.getCa().setZipCode(rs.getString("ZipCode"));
            this.getCa().setAreaCode(rs.getString("AreaCode"));
            this.getCa().setPhone1(rs.getString("Phone1"));
            this.getCa().setPhone2(rs.getString("Phone2"));
            this.getCa().setFax(rs.getString("Fax"));
            this.getCa().setEmail(rs.getString("Email"));
            this.getCa().setCntctPrsn(rs.getString("CntctPrsn"));
            // getInt returns 0 when ObjType is SQL NULL.
            this.getCa().setObjType(rs.getInt("ObjType"));


            // Both dates arrive without a time, so a midnight time part is appended; a null column
            // becomes the text "null 00:00:00".
            this.getCa().setAuditDate(rs.getString("AuditDate") + " 00:00:00");
            this.getCa().setAuditUser(rs.getString("AuditUser"));
            this.getCa().setBackupSts(rs.getString("BackupSts"));
            this.getCa().setCmpnyID(rs.getString("CmpnyID"));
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
     * Each step must return true for the next to run; the file is closed and true returned only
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


            // sFilePath is treated as a directory; the file name is joined with "/", and
            // FileWriter truncates any file already there.
            out = new BufferedWriter(new FileWriter(sFilePath + "/CUSTOMERADDRESS.txt"));
            // Nineteen quoted column names whose order must match the value order built in
            // SetData, since the file carries no other field mapping.
            String sFields = "\"CustmrCode\",\"AddrCode\",\"AddrName\",\"Address\",\"City\",\"State\",\"ZipCode\",\"AreaCode\",\"Phone1\",\"Phone2\",\"Fax\",\"Email\",\"CntctPrsn\",\"ObjType\",\"AuditDate\",\"AuditUser\",\"BackupSts\",\"CmpnyID\",\"ProcessDate\"";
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
                // Text fields are wrapped in double quotes while ObjType, AuditDate and
                // ProcessDate are written bare; a null value prints as null, so Phone1, Phone2,
                // Fax and Email from InitData always appear as "null" because both queries select
                // null for them.
                sValue = "\"" + this.get(index).getCustmrCode() + "\","
                        + "\"" + this.get(index).getAddrCode() + "\","
                        + "\"" + this.get(index).getAddrName() + "\","
                        + "\"" + this.get(index).getAddress() + "\","
                        + "\"" + this.get(index).getCity() + "\","
                        + "\"" + this.get(index).getState() + "\","
                        + "\"" + this.get(index).getZipCode() + "\","
                        + "\"" + this.get(index).getAreaCode() + "\","
                        + "\"" + this.get(index).getPhone1() + "\","
                        + "\"" + this.get(index).getPhone2() + "\","
                        + "\"" + this.get(index).getFax() + "\","
                        + "\"" + this.get(index).getEmail() + "\","
                        + "\"" + this.get(index).getCntctPrsn() + "\","
                        + this.get(index).getObjType() + ","
                        + this.get(index).getAuditDate() + ","
                        + "\"" + this.get(index).getAuditUser() + "\","
                        + "\"" + this.get(index).getBackupSts() + "\","
                        + "\"" + this.get(index).getCmpnyID() + "\","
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
        String sQuery = "", sQuery2 = "";
        ResultSet rs = null;


        // Needed before the queries are built: p.InitData() loads the preference whose HaveDepo
        // flag is read below, and setGlobal runs on m before getMySQLDateFormate formats Key1.
        m.setGlobal();
        p.InitData();

        try {
            db.connect();

            // Reads addresses with objtype 13 and addrtypecode '02' from the current schema,
            // cross-joined with preference to add CmpnyID; AreaCode comes from the option detail
            // with optionalcode '00', and Key1 fills both AuditDate and ProcessDate with the same
            // literal while AuditUser and BackupSts are constants.
            sQuery = "Select "
                    + " ownercode as CustmrCode, AddrCode, dscription as AddrName, "
                    + "Ca.Address, Ca.City, Ca.State, Ca.ZipCode, (select optdtlcode from custoptsettdetail1 "
                    + "where optionalcode='00' and ownercode=Ca.ownercode) as AreaCode, "
                    + "null as Phone1, null as Phone2, null as Fax, null as Email, CntctPrsn, ObjType,"
                    + " '" + m.getMySQLDateFormate(Key1) + "' AuditDate, 'admin' AuditUser, 'N' backupSts, CmpnyID,"
                    + "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate "
                    + "From address as Ca,preference where objtype=13 and addrtypecode='02'";
            // The second query merges addresses from torvirio and torvirio2 and keeps
            // one row per CustmrCode, so a customer that has several address codes ends up with
            // only one of them.
            sQuery2 = "Select "
                    + " x.CustmrCode as CustmrCode, x.AddrCode as AddrCode, x.AddrName as AddrName, "
                    + "x.Address, x.City, x.State, x.ZipCode, x.AreaCode,"
                    + "x.Phone1,x.Phone2,x.Fax,x.Email, x.CntctPrsn, x.ObjType,"
                    + " x.AuditDate, x.AuditUser, x.backupSts, x.CmpnyID,"
                    + "x.ProcessDate from("
                    + "Select "
                    + " ownercode as CustmrCode, AddrCode, dscription as AddrName, "
                    + "Ca.Address, Ca.City, Ca.State, Ca.ZipCode, (select optdtlcode from torvirio.custoptsettdetail1 "
                    + "where optionalcode='00' and ownercode=Ca.ownercode) as AreaCode, "
                    + "null as Phone1, null as Phone2, null as Fax, null as Email, CntctPrsn, ObjType,"
                    + " '" + m.getMySQLDateFormate(Key1) + "' AuditDate, 'admin' AuditUser, 'N' backupSts, CmpnyID,"
                    + "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate "
                    + "From torvirio.address as Ca,torvirio.preference where objtype=13 and addrtypecode='02'"
                    + " union all "
                    + "Select "
                    + " ownercode as CustmrCode, AddrCode, dscription as AddrName, "
                    + "Ca.Address, Ca.City, Ca.State, Ca.ZipCode, (select optdtlcode from torvirio2.custoptsettdetail1 "
                    + "where optionalcode='00' and ownercode=Ca.ownercode) as AreaCode, "
                    + "null as Phone1, null as Phone2, null as Fax, null as Email, CntctPrsn, ObjType,"
                    + " '" + m.getMySQLDateFormate(Key1) + "' AuditDate, 'admin' AuditUser, 'N' backupSts, CmpnyID,"
                    + "'" + m.getMySQLDateFormate(Key1) + "' as ProcessDate "
                    + "From torvirio2.address as Ca,torvirio.preference where objtype=13 and addrtypecode='02'"
                    + ") as x group by x.CustmrCode";


            if (!sQuery.trim().equals("")) {

                // HaveDepo equal to N in any letter case selects sQuery, any other value selects
                // sQuery2, and a null HaveDepo throws NullPointerException, which neither catch
                // block handles.
                if (p.getHaveDepo().equalsIgnoreCase("N")) {
                    rs = db.executeQuery(sQuery);
                } else {
                    rs = db.executeQuery(sQuery2);
                }
                if (rs != null) {
                    // A new object per row keeps list entries distinct, since FillMe writes into
                    // whatever ca points to.
                    for (int i = 0; rs.next(); i++) {
                        this.setCa((new dcExportCustomerAddress()));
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
    public dcExportCustomerAddress getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(dcExportCustomerAddress ca) {
        this.ca = ca;
    }

    /**
     * Swaps the scratch row for an empty one without touching the list.
     */
    public void Insert() {
        ca = new dcExportCustomerAddress();
    }
}
