/*
 * Loads customer records from a MySQL database into this list and writes them out as a
 * comma-separated text file. InitData must run first. It picks one of two queries by the depot
 * preference, turns every result row into a dcExportCustomer through the shared ca working object,
 * and appends it. Export then writes a header line and one line per list element to CUSTOMER.txt
 * in the given folder, through the out writer that CreateFile opens and SetData fills. Both stages
 * report success as a Boolean and print any exception instead of throwing it.
 */
package torvirio.objectclasses.datacenter.dcExportCustomermdl;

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

/**
 * The list itself holds the exported rows, in the order the query returned them.
 */
public class dcExportCustomercol extends ArrayList<dcExportCustomer> {

    /**
     * Working object that FillMe writes into. InitData swaps in a fresh instance before each row,
     * so each list element is a separate object rather than one instance added over and over.
     */
    private dcExportCustomer ca = new dcExportCustomer();
    DbBean db = new DbBean();
    /**
     * Opened by CreateFile and then used by SetData and CloseFile, so those two must run only
     * after CreateFile has succeeded.
     */
    BufferedWriter out = null;
    Main m = new Main();
    /**
     * Set to true when the export path contains a backslash; nothing sets it back to false on this
     * instance.
     */
    Boolean isWindows = false;
    preference p = new preference();

    /**
     * Copies the current row of rs into ca, column by column, so rs must already be positioned on
     * a row by next(). Returns true once every column has been read. After printing an
     * SQLException it returns false, and ca keeps whatever fields were set before the failing
     * column.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {

            // Keeps the first 7 characters of the code. The query only selects codes whose
            // characters from position 8 onward are exactly 000, so a 10-character code such as
            // ABC1234000 becomes ABC1234. A null code would throw a NullPointerException, which
            // the catch below does not handle.
            getCa().setCustmrCode(rs.getString("CustmrCode").substring(0, 7));
            getCa().setCustmrName(rs.getString("CustmrName"));
            getCa().setAddress(rs.getString("Address"));
            getCa().setCity(rs.getString("City"));
            getCa().setState(rs.getString("State"));
            getCa().setZipCode(rs.getString("ZipCode"));
            getCa().setAreaCode(rs.getString("AreaCode"));
            getCa().setPhone1(rs.getString("Phone1"));
            getCa().setPhone2(rs.getString("Phone2"));
            getCa().setFax(rs.getString("Fax"));
            getCa().setEmail(rs.getString("Email"));
            getCa().setCntctPrsn(rs.getString("CntctPrsn"));
            getCa().setNPWPNumber(rs.getString("NPWPNumber"));

            // Both the NPWP and PKP dates are set to this fixed value instead of the NPWPDate and
            // PKPDate columns the query returns, so every exported line carries it.
            getCa().setNPWPDate("1900-01-01 00:00:00");


            getCa().setPKPNumber(rs.getString("PKPNumber"));
            getCa().setPKPDate("1900-01-01 00:00:00");
            getCa().setNotes(rs.getString("Notes"));
            // Per JDBC, getDouble and getInt return 0 for an SQL NULL, so missing amounts and a
            // missing ObjType are stored as zero.
            getCa().setBalance(rs.getDouble("Balance"));
            getCa().setDNotesBal(rs.getDouble("DNotesBal"));

            getCa().setOrdersBal(rs.getDouble("OrdersBal"));

            getCa().setCredLimit(rs.getDouble("CredLimit"));
            getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
            getCa().setClctrCode(rs.getString("ClctrCode"));
            getCa().setDstrbnType(rs.getString("DstrbnType"));
            getCa().setTradeType(rs.getString("TradeType"));
            getCa().setOutletType(rs.getString("OutletType"));
            getCa().setGrpOltCode(rs.getString("GrpOltCode"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setDiscCode(rs.getString("DiscCode"));
            getCa().setWhsCode(rs.getString("WhsCode"));
            getCa().setLocked(rs.getString("Locked"));
            getCa().setPriceCode(rs.getString("PriceCode"));
            getCa().setObjType(rs.getInt("ObjType"));
            getCa().setAuditDate(rs.getString("AuditDate"));
            getCa().setAuditUser(rs.getString("AuditUser"));
            getCa().setBackupSts(rs.getString("BackupSts"));
            getCa().setSubTradeType(rs.getString("SubTradeType"));
            getCa().setRegdate(rs.getString("Regdate"));
            getCa().setTAXINSAMEMONTH(rs.getString("TAXINSAMEMONTH"));
            getCa().setINCTAX(rs.getString("INCTAX"));
            getCa().setCmpnyID(rs.getString("CmpnyID"));

            getCa().setProcessDate(rs.getString("ProcessDate"));

            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Closing the BufferedWriter also flushes what it still buffers; until then, written lines may
     * not have reached the file.
     */
    private void CloseFile() {
        try {
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the whole list to sFilePath/CUSTOMER.txt and returns true only when every step
     * succeeds. The && chain short-circuits, so SetData runs only after the file was created, and
     * CloseFile is reached only when all three steps returned true.
     */
    public Boolean Export(String sFilePath) {
        Boolean bresult = false;

        if (DeleteFile(sFilePath) == true && CreateFile(sFilePath) == true && SetData() == true) {
            bresult = true;
            CloseFile();
        }
        return bresult;

    }

    /**
     * Reports success without touching the disk. An existing CUSTOMER.txt is still replaced,
     * because the FileWriter in CreateFile truncates it.
     */
    private Boolean DeleteFile(String sFilePath) {
        Boolean status = false;
        
        status = true;
              
        return status;
    }

    /**
     * Opens CUSTOMER.txt inside the folder sFilePath and writes the quoted header row. If the
     * folder is missing or not writable, it prints the IOException and returns false, and out
     * keeps its previous value.
     */
    private Boolean CreateFile(String sFilePath) {
        Boolean status = false;
        try {
            if (sFilePath.contains("\\") == true) {
                isWindows = true;
            }

            // A forward slash is appended whatever separator the path uses. FileWriter(String)
            // overwrites an existing file rather than appending to it.
            out = new BufferedWriter(new FileWriter(sFilePath + "/CUSTOMER.txt"));
            // The 42 header names and their order must match the value order built in SetData.
            String sFields = "\"CustmrCode\",\"CustmrName\",\"Address\",\"City\",\"State\",\"ZipCode\",\"AreaCode\",\"Phone1\",\"Phone2\",\"Fax\",\"Email\",\"CntctPrsn\",\"NPWPNumber\",\"NPWPDate\",\"PKPNumber\",\"PKPDate\",\"Notes\",\"Balance\",\"DNotesBal\",\"OrdersBal\",\"CredLimit\",\"SlPrsnCode\",\"ClctrCode\",\"DstrbnType\",\"TradeType\",\"OutletType\",\"GrpOltCode\",\"TermCode\",\"DiscCode\",\"WhsCode\",\"Locked\",\"PriceCode\",\"ObjType\",\"AuditDate\",\"AuditUser\",\"BackupSts\",\"SubTradeType\",\"Regdate\",\"TAXINSAMEMONTH\",\"INCTAX\",\"CmpnyID\",\"ProcessDate\"";
            out.write(sFields);

            // Both branches write CRLF, so every line ends in \r\n whatever isWindows holds.
            if (isWindows == true) {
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
     * Writes one line per list element, in list order, to the already opened out. An empty list
     * writes nothing and still returns true. An IOException stops the loop, leaves the lines
     * written so far, and returns false.
     */
    private Boolean SetData() {
        Boolean status = false;
        try {
            for (Integer iarr = 0; iarr < this.size(); iarr++) {
                // Text fields and ObjType are wrapped in double quotes. NPWPDate, PKPDate, the
                // four amounts, AuditDate and ProcessDate are written bare. Values are inserted as
                // they are, and a getter that returns null is written as the text null by string
                // concatenation.
                String sValue = "\"" + get(iarr).getCustmrCode() + "\",\"" + get(iarr).getCustmrName() + "\",\"" + get(iarr).getAddress() + "\",\"" + get(iarr).getCity() + "\",\"" + get(iarr).getState() + "\",\"" + get(iarr).getZipCode() + "\",\"" + get(iarr).getAreaCode() + "\",\"" + get(iarr).getPhone1() + "\",\"" + get(iarr).getPhone2() + "\",\"" + get(iarr).getFax() + "\",\"" + get(iarr).getEmail() + "\",\"" + get(iarr).getCntctPrsn() + "\",\"" + get(iarr).getNPWPNumber() + "\"," + get(iarr).getNPWPDate() + ",\"" + get(iarr).getPKPNumber() + "\"," + get(iarr).getPKPDate() + ",\"" + get(iarr).getNotes() + "\"," + get(iarr).getBalance() + "," + get(iarr).getDNotesBal() + "," + get(iarr).getOrdersBal() + "," + get(iarr).getCredLimit() + ",\"" + get(iarr).getSlPrsnCode() + "\",\"" + get(iarr).getClctrCode() + "\",\"" + get(iarr).getDstrbnType() + "\",\"" + get(iarr).getTradeType() + "\",\"" + get(iarr).getOutletType() + "\",\"" + get(iarr).getGrpOltCode() + "\",\"" + get(iarr).getTermCode() + "\",\"" + get(iarr).getDiscCode() + "\",\"" + get(iarr).getWhsCode() + "\",\"" + get(iarr).getLocked() + "\",\"" + get(iarr).getPriceCode() + "\",\"" + get(iarr).getObjType() + "\"," + get(iarr).getAuditDate() + ",\"" + get(iarr).getAuditUser() + "\",\"" + get(iarr).getBackupSts() + "\",\"" + get(iarr).getSubTradeType() + "\",\"" + get(iarr).getRegdate() + "\",\"" + get(iarr).getTAXINSAMEMONTH() + "\",\"" + get(iarr).getINCTAX() + "\",\"" + get(iarr).getCmpnyID() + "\"," + get(iarr).getProcessDate() + "";
                out.write(sValue);

                if (isWindows == true) {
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

    /**
     * Runs the customer query for the processing date Key1 and appends one element per row to this
     * list. Earlier elements are not cleared, so a second call adds to them. Returns true when a
     * result set came back and every row was read. After printing a ClassNotFoundException or
     * SQLException it returns false, and any rows appended before the failure stay in the list.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        String sQuery2 = "";
        ResultSet rs = null;

        // p.InitData() runs here, before p.getHaveDepo() is read below to choose the query.
        m.setGlobal();
        p.InitData();

        try {
            db.connect();

            // Query against the connection's default schema. Each customer is joined to its
            // address with type code 02, and the option details come from scalar subqueries keyed
            // on optionalcode and ownercode. The contact fields are fixed to '-' or NULL, and
            // Key1, converted by m.getMySQLDateFormate, is stamped as ProcessDate on every row.
            // Listing preference in FROM without a join condition repeats each customer once per
            // preference row.
            sQuery = "Select  customer.custmrCode, customer.CustmrName, address.Address, address.City, address.State, address.ZipCode, (select optdtlcode from custoptsettdetail1 where optionalcode='00' and ownercode=customer.custmrCode) as AreaCode, '-' as Phone1, '-' as Phone2, '-' as Fax, '-' as Email, null as CntctPrsn, (select npwpnumber from npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPNumber, (select npwpdate from npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPDate, (select npwpnumber from npwp where optionalcode='02' and ownercode=customer.custmrCode)  as PKPNumber, PKPDate, Notes, Balance, DNotesBal, OrdersBal, CredLimit, SlPrsnCode, ClctrCode, (select optdtlcode from custoptsettdetail1 where optionalcode='01' and ownercode=customer.custmrCode) as DstrbnType, (select optdtlcode from custoptsettdetail1 where optionalcode='02' and ownercode=customer.custmrCode) as TradeType, (select optdtlcode from custoptsettdetail1 where optionalcode='05' and ownercode=customer.custmrCode) as OutletType, (select optdtlcode from custoptsettdetail1 where optionalcode='06' and ownercode=customer.custmrCode) as GrpOltCode, TermCode, DiscCode, WhsCode, Locked, PriceCode, customer.ObjType, date(customer.AuditDate) as AuditDate, customer.AuditUser, customer.BackupSts, (select optdtlcode from custoptsettdetail1 where optionalcode='03' and ownercode=customer.custmrCode) as SubTradeType, date(Regdate) as Regdate, TAXINSAMEMONTH, INCTAX, CmpnyID, date('"+m.getMySQLDateFormate(Key1)+"') as ProcessDate From customer,preference, address where customer.custmrcode=address.ownercode and address.addrtypecode='02' and substring(customer.custmrcode,8,10)='000'";
            // Returns the same columns as a UNION ALL over the torvirio and torvirio2 schemas,
            // with both branches reading torvirio.preference. Grouping the outer select by
            // custmrcode leaves one row per customer code, so a code present in both schemas is
            // exported once.
            sQuery2 = "Select  x.custmrCode as custmrCode, x.CustmrName as CustmrName, x.Address as Address, x.City as City, x.State as State, x.ZipCode as ZipCode, x.AreaCode as AreaCode, x.Phone1 as Phone1, x.Phone2 as Phone2, x.Fax as Fax, x.Email as Email, x.CntctPrsn as CntctPrsn, x.NPWPNumber as NPWPNumber, x.NPWPDate as NPWPDate, x.PKPNumber as PKPNumber, x.PKPDate as PKPDate, x.Notes as Notes, x.Balance as Balance, x.DNotesBal as DNotesBal, x.OrdersBal as OrdersBal, x.CredLimit as CredLimit, x.SlPrsnCode as SlPrsnCode, x.ClctrCode as ClctrCode, x.DstrbnType as DstrbnType, x.TradeType as TradeType , x.OutletType as OutletType, x.GrpOltCode as GrpOltCode, x.TermCode as TermCode, x.DiscCode as DiscCode, x.WhsCode as WhsCode, x.Locked as Locked, x.PriceCode as PriceCode, x.ObjType as ObjType, x.AuditDate as AuditDate, x.AuditUser as AuditUser, x.BackupSts as BackupSts, x.SubTradeType as SubTradeType, x.Regdate as Regdate, x.TAXINSAMEMONTH as TAXINSAMEMONTH, x.INCTAX as INCTAX, x.CmpnyID as CmpnyID, x.ProcessDate as ProcessDate from(Select  customer.custmrCode, customer.CustmrName, address.Address, address.City, address.State, address.ZipCode, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='00' and ownercode=customer.custmrCode) as AreaCode, '-' as Phone1, '-' as Phone2, '-' as Fax, '-' as Email, null as CntctPrsn, (select npwpnumber from torvirio.npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPNumber, (select npwpdate from torvirio.npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPDate, (select npwpnumber from torvirio.npwp where optionalcode='02' and ownercode=customer.custmrCode)  as PKPNumber, PKPDate, Notes, Balance, DNotesBal, OrdersBal, CredLimit, SlPrsnCode, ClctrCode, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='01' and ownercode=customer.custmrCode) as DstrbnType, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='02' and ownercode=customer.custmrCode) as TradeType, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='05' and ownercode=customer.custmrCode) as OutletType, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='06' and ownercode=customer.custmrCode) as GrpOltCode, TermCode, DiscCode, WhsCode, Locked, PriceCode, customer.ObjType, date(customer.AuditDate) as AuditDate, customer.AuditUser, customer.BackupSts, (select optdtlcode from torvirio.custoptsettdetail1 where optionalcode='03' and ownercode=customer.custmrCode) as SubTradeType, date(Regdate) as Regdate, TAXINSAMEMONTH, INCTAX, CmpnyID, date('"+m.getMySQLDateFormate(Key1)+"') as ProcessDate From torvirio.customer,torvirio.preference, torvirio.address where customer.custmrcode=address.ownercode and address.addrtypecode='02' and substring(customer.custmrcode,8,10)='000' union all Select  customer.custmrCode, customer.CustmrName, address.Address, address.City, address.State, address.ZipCode, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='00' and ownercode=customer.custmrCode) as AreaCode, '-' as Phone1, '-' as Phone2, '-' as Fax, '-' as Email, null as CntctPrsn, (select npwpnumber from torvirio2.npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPNumber, (select npwpdate from torvirio2.npwp where optionalcode='01' and ownercode=customer.custmrCode) as NPWPDate, (select npwpnumber from torvirio2.npwp where optionalcode='02' and ownercode=customer.custmrCode)  as PKPNumber, PKPDate, Notes, Balance, DNotesBal, OrdersBal, CredLimit, SlPrsnCode, ClctrCode, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='01' and ownercode=customer.custmrCode) as DstrbnType, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='02' and ownercode=customer.custmrCode) as TradeType, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='05' and ownercode=customer.custmrCode) as OutletType, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='06' and ownercode=customer.custmrCode) as GrpOltCode, TermCode, DiscCode, WhsCode, Locked, PriceCode, customer.ObjType, date(customer.AuditDate) as AuditDate, customer.AuditUser, customer.BackupSts, (select optdtlcode from torvirio2.custoptsettdetail1 where optionalcode='03' and ownercode=customer.custmrCode) as SubTradeType, date(Regdate) as Regdate, TAXINSAMEMONTH, INCTAX, CmpnyID, date('"+m.getMySQLDateFormate(Key1)+"') as ProcessDate From torvirio2.customer,torvirio.preference, torvirio2.address where customer.custmrcode=address.ownercode and address.addrtypecode='02' and substring(customer.custmrcode,8,10)='000') as x group by x.custmrcode";


            if (sQuery.trim() != "") {
                // Any HaveDepo value other than N, in either case, selects the two-schema query. A
                // null value would throw a NullPointerException that is not caught here.
                if (p.getHaveDepo().equalsIgnoreCase("N")) {
                    rs = db.executeQuery(sQuery);
                } else {
                    rs = db.executeQuery(sQuery2);
                }

                if (rs != null) {
                    for (int i = 0; rs.next(); i++) {
                        // A new object per row is required because add stores the reference, so
                        // reusing ca would make every element show the last row.
                        setCa(new dcExportCustomer());

                        // FillMe's result is not checked, so a row whose read failed partway is
                        // still added.
                        FillMe(rs);

                        this.add(getCa());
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
     * Returns the index of the first element whose CmpnyID equals Linenum, or -1 if none does or
     * the list is empty. Objects.equals makes a null Linenum match the first element with a null
     * CmpnyID. The position found is also printed to standard output.
     */
    public Integer Find(String Linenum) {

        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= this.size() - 1; i++) {
            if (Objects.equals(get(i).getCmpnyID(), Linenum)) {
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
    public dcExportCustomer getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(dcExportCustomer ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a fresh empty object without adding anything to the list.
     */
    public void Insert() {

        ca = new dcExportCustomer();
    }
}
