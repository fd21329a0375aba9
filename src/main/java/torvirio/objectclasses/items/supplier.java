/*
 * Holds one supplier row together with two child collections, item rows from bpitem and address
 * rows from address, and moves them between memory and the database through the shared db
 * connection. Each load, whether by key or by stepping first, previous, next or last in suppCode
 * order, fills the fields through fillme and then rebuilds the child collections for the loaded
 * suppCode. Insert only sets the integer status field to 1; doUpdate then inserts or updates
 * inside one transaction and sets status back to 0 after the commit. During an update, each child
 * row's code field carries a pending action code, so child writes take the key from this.suppCode.
 */
package torvirio.objectclasses.items;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.bpitem;
import torvirio.objectclasses.customers.bpitemcol;
import torvirio.objectclasses.customers.customeraddress;
import torvirio.objectclasses.customers.customeraddresscol;

public class supplier {
    
    private String suppCode;
    private String suppName;
    private String termCode;
    private String priceCode;
    private String notes;
    private String locked;
    private String destType;
    private String serverNMDest;
    private String databaseNMDest;
    private String uid;
    private String pwd;
    private Double balance;
    private Double dNotesBal;
    private Double ordersBal;
    private Double credLimit;
    private String incTax;
    private String taxInSameMonth;
    /**
     * Defaults to 12 for a new object and is overwritten from the row by fillme; there is no
     * setter. The same value is written into the objType column of every address and bpitem row
     * that this class inserts.
     */
    private Integer objType = 12;
    private String auditDate;
    private String auditUser;
    private String backupSts;
    private bpitemcol detail1;
    private bpitem detail2;
    private customeraddresscol detail3;
    private customeraddress add;
    /**
     * Initial values used by a new object that is saved without setting them; fillme replaces them
     * with column values on every load.
     */
    private String reqpo = "Y";
    private String whscode = "";
    private String whsname = "";
    private String TermName;
    private String PriceName;
    
    /**
     * 0 means the object mirrors an existing row, and 1, set by Insert, sends the next doUpdate
     * down the insert branch. The methods that declare a local Boolean status use a separate
     * variable and never touch this field.
     */
    Integer status=0;
    /**
     * Shared by doDelete and the six detail helpers; the load methods and doUpdate declare their
     * own local sQuery, which hides this field.
     */
    String sQuery;
    /**
     * Used only by doUpdate to stamp the audit date and the logged-on user's employee code.
     */
    Main m = new Main();
    /**
     * All queries and transactions in this class run on this one DbBean. The detail helpers
     * receive the same instance as a parameter, so their statements join the transaction that
     * doUpdate opened.
     */
    public DbBean db = appsettinghandler.getDb();

    /**
     * Copies the row under the cursor into the fields, so the caller must already have moved the
     * cursor with rs.next(). It returns false only when a getter throws, for example when a column
     * label such as termname is absent because the query did not use the join aliases built by the
     * load methods.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;

        try {
            this.suppCode = rs.getString("suppCode");
            this.suppName = rs.getString("suppName");
            this.termCode = rs.getString("termCode");
            this.priceCode = rs.getString("priceCode");
            this.notes = rs.getString("notes");
            this.locked = rs.getString("locked");
            this.destType = rs.getString("destType");
            this.serverNMDest = rs.getString("serverNMDest");
            this.databaseNMDest = rs.getString("databaseNMDest");
            this.uid = rs.getString("uid");
            this.pwd = rs.getString("pwd");
            // getDouble and getInt return 0 for SQL NULL, so after a load these numeric fields
            // hold 0.0 or 0, never null.
            this.balance = rs.getDouble("balance");
            this.dNotesBal = rs.getDouble("dNotesBal");
            this.ordersBal = rs.getDouble("ordersBal");
            this.credLimit = rs.getDouble("credLimit");
            this.incTax = rs.getString("incTax");
            this.taxInSameMonth = rs.getString("taxInSameMonth");
            this.objType = rs.getInt("objType");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            this.backupSts = rs.getString("backupSts");
            this.reqpo = rs.getString("reqpo");
            this.whscode = rs.getString("whscode");
            this.whsname = rs.getString("whsname");
            // termname, pricename and whsname come from the descriptions of the left-joined
            // paymentterm, price and warehouse rows. They are null when no matching row exists.
            this.TermName = rs.getString("termname");
            this.PriceName = rs.getString("pricename");
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the supplier whose suppCode equals Key1, or an arbitrary supplier when Key1 is empty.
     * It then rebuilds all three child holders. The result is true only if at least one of the two
     * child loads reports true, so a supplier whose fields were filled can still return false.
     */
    public Boolean InitData(String Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {

            // With an empty key the query has no WHERE clause and no ORDER BY, so the database
            // decides which row comes first.
            if ("".equals(Key1)) {
                sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                        + "left outer join warehouse w on w.whscode=s.whscode "
                        + "left outer join paymentterm t on t.termcode=s.termcode "
                        + "left outer join price p on p.pricecode=s.pricecode ";
            } else {
                // esc doubles quotes and backslashes in the key, so the key O'Neil is sent as
                // O''Neil and stays inside the string literal.
                sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                        + "left outer join warehouse w on w.whscode=s.whscode "
                        + "left outer join paymentterm t on t.termcode=s.termcode "
                        + "left outer join price p on p.pricecode=s.pricecode "
                        + "where suppCode='" + esc(Key1) + "'";
            }
            // Only the first row is read; any further rows returned by the unfiltered query are
            // ignored.
            rs = db.executeQuery(sQuery);

            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new bpitemcol());
                    // detail2 is reset to an empty bpitem on every load, and the two collections
                    // are replaced, so rows held from a previous supplier do not carry over.
                    this.setDetail2(new bpitem());
                    this.setDetail3(new customeraddresscol());
                    if (this.getDetail1().InitData(this.suppCode, "", "")) {
                        status = true;
                    }
                    // Here the second argument is an empty string, while every Move method passes
                    // "03" at the same spot.
                    if (this.getDetail3().InitData(this.suppCode, "")) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the supplier with the smallest suppCode. When the table is empty, rs.next() is false,
     * the fields keep their previous values and the method returns false.
     */
    public Boolean MoveFirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // limit 0,1 is MySQL syntax for skipping zero rows and returning one.
            sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                    + "left outer join warehouse w on w.whscode=s.whscode "
                    + "left outer join paymentterm t on t.termcode=s.termcode "
                    + "left outer join price p on p.pricecode=s.pricecode "
                    + "order by suppCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new bpitemcol());
                    this.setDetail2(new bpitem());
                    this.setDetail3(new customeraddresscol());
                    if (this.getDetail1().InitData(this.suppCode, "", "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.suppCode, "03")) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Writes nothing to the database; it only sets status to 1 so that the next doUpdate takes the
     * insert branch.
     */
    public Boolean Insert() {
        this.status=1;
        return true;
    }

    /**
     * Removes the supplier row, then every bpitem row whose custmrCode matches, then every address
     * row whose ownerCode matches, all inside one transaction. The in-memory fields and
     * collections are left as they were.
     */
    public Boolean doDelete() {
        Boolean status = false;
        new DbBean();
        try {
            // All three deletes share this transaction, so a failure in any of them rolls back the
            // ones already executed.
            db.BeginTransaction();
            sQuery = "delete from supplier where suppCode = '" + this.getSuppCode() + "'";
            db.execute(sQuery);
            sQuery = "delete from bpitem where custmrCode = '" + this.getSuppCode() + "'";
            db.execute(sQuery);
            sQuery = "delete from address where ownerCode = '" + this.getSuppCode() + "'";
            db.execute(sQuery);
            db.CommitTransaction();
            status = true;
        } catch (SQLException ex) {
            // The method returns false after the rollback and does not rethrow.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Doubles backslashes first and then single quotes, so a\'b becomes a\\''b. Doing it in the
     * other order would double the backslashes added for the quotes. A null input returns null.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Saves the object according to the status field: status 1 inserts the supplier and its item
     * rows, and any other value updates the supplier and applies each child row's pending action.
     * Any SQLException, including one thrown on purpose when a helper returns false, rolls the
     * whole transaction back and makes the method return false.
     */
    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // The audit stamp is set before the branch, so both paths write it, and insertDetail2
            // and updateDetail2 copy the same auditDate and auditUser into the bpitem rows.
            this.auditDate = m.getMySQLDateFormate(m.getCurrentDate());
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            if (this.status.equals(1)) {
                db.BeginTransaction();
                // Numeric fields are appended without quotes through string conversion. A balance
                // of 1500.0 is sent as 1500.0, and a null Double becomes the text null, which SQL
                // reads as NULL.
                String sQuery = "insert into supplier (suppCode, "
                        + "suppName, "
                        + "termCode, "
                        + "priceCode, "
                        + "notes, "
                        + "locked, "
                        + "destType, "
                        + "serverNMDest, "
                        + "databaseNMDest, "
                        + "uid, "
                        + "pwd, "
                        + "balance, "
                        + "dNotesBal, "
                        + "ordersBal, "
                        + "credLimit, "
                        + "incTax, "
                        + "taxInSameMonth, "
                        + "objType,"
                        + "reqpo,"
                        + "auditDate, "
                        + "auditUser, "
                        + "backupSts,"
                        + "whscode) "
                        + "values "
                        + "('" + this.suppCode + "',"
                        + "'" + this.suppName + "',"
                        + "'" + this.termCode + "',"
                        + "'" + this.priceCode + "',"
                        + "'" + this.notes + "',"
                        + "'" + this.locked + "',"
                        + "'" + this.destType + "',"
                        + "'" + this.serverNMDest + "',"
                        + "'" + this.databaseNMDest + "',"
                        + "'" + this.uid + "',"
                        + "'" + this.pwd + "',"
                        + "" + this.balance + ","
                        + "" + this.dNotesBal + ","
                        + "" + this.ordersBal + ","
                        + "" + this.credLimit + ","
                        + "'" + this.incTax + "',"
                        + "'" + this.taxInSameMonth + "',"
                        + "" + this.objType + ","
                        + "'" + this.reqpo + "',"
                        + "'" + this.auditDate + "',"
                        + "'" + this.auditUser + "',"
                        + "'" + this.backupSts + "',"
                        + "'" + this.whscode + "')";
                db.execute(sQuery);
                Integer i = 0;
                    i=0;
                    // Only detail1 is written on this path, and each item row goes through
                    // insertDetail2 whatever its code field holds. With an empty collection,
                    // size() - 1 is -1 and the loop body never runs.
                    while (i <= this.detail1.size() - 1) {
                        if (!insertDetail2(db,this.detail1.get(i))) {
                            throw new SQLException("detail row not saved");
                        }
                        i++;
                    }
                db.CommitTransaction();                    
                // status is reset only after the commit, so a failed insert leaves it at 1 and a
                // retry takes the insert path again.
                this.status = 0;
                result=true;
            } else {
                db.BeginTransaction();
                // suppCode is used only as the WHERE key and objType is not in the SET list, so
                // neither can be changed through this path.
                String sQuery = "update supplier set "
                        + "suppName='" + this.suppName + "', "
                        + "termCode='" + this.termCode + "', "
                        + "priceCode='" + this.priceCode + "', "
                        + "notes='" + this.notes + "', "
                        + "locked='" + this.locked + "', "
                        + "destType='" + this.destType + "', "
                        + "serverNMDest='" + this.serverNMDest + "', "
                        + "databaseNMDest='" + this.databaseNMDest + "', "
                        + "uid='" + this.uid + "', "
                        + "pwd='" + this.pwd + "', "
                        + "balance=" + this.balance + ", "
                        + "dNotesBal=" + this.dNotesBal + ", "
                        + "ordersBal=" + this.ordersBal + ", "
                        + "credLimit=" + this.credLimit + ", "
                        + "incTax='" + this.incTax + "', "
                        + "taxInSameMonth='" + this.taxInSameMonth + "', "
                        + "reqpo='" + this.reqpo + "', "
                        + "auditDate='" + this.auditDate + "', "
                        + "auditUser='" + this.auditUser + "', "
                        + "whscode='" + this.whscode + "', "
                        + "backupSts='" + this.backupSts + "' "
                        + "where suppCode='" + this.suppCode + "'";
                db.execute(sQuery);

                // each detail row carries its pending action in its code field: 1 insert, 2 update, 3 delete
                Integer i = 0;
                Integer dtlsts=0;
                    i=0;
                    while (i <= this.detail3.size() - 1) {
                        // The address row's ownerCode is parsed as the action code. For example,
                        // "2" calls updateDetail1. Values other than 1, 2 and 3 match no case and
                        // leave the row untouched. A non-numeric value makes parseInt throw
                        // NumberFormatException, which the SQLException handler does not catch.
                        dtlsts=Integer.parseInt(this.detail3.get(i).getOwnerCode());
                        System.out.println("isi dtlsts add: "+dtlsts+" arr: "+i);
                        switch (dtlsts){
                            case 1:
                                if (!insertDetail1(db,this.detail3.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                                break;
                            case 2:
                                if (!updateDetail1(db,this.detail3.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                                break;
                            case 3:
                                if (!deleteDetail1(db,this.detail3.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                            break;
                        }
                        i++;
                    }
                    i=0;
                    while (i <= this.detail1.size() - 1) {
                        // Item rows are handled after all address rows, and custmrCode is read as
                        // the action code in the same 1/2/3 scheme.
                        dtlsts=Integer.parseInt(this.detail1.get(i).getCustmrCode());
                        System.out.println("isi dtlsts:"+dtlsts+" arr:"+i);
                        switch (dtlsts){
                            case 1:
                                if (!insertDetail2(db,this.detail1.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                            break;
                            case 2:
                                if (!updateDetail2(db,this.detail1.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                            break;
                            case 3:
                                if (!deleteDetail2(db,this.detail1.get(i))) {
                                    throw new SQLException("detail row not saved");
                                }
                            break;
                        }
                        i++;
                    }
                db.CommitTransaction();
                this.status = 0;
                result = true;
            }
        } catch (SQLException ex) {
            // A failing helper has already rolled back once before returning false; this second
            // rollback covers the failure thrown from doUpdate itself.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Inserts one address row for this supplier. The owner comes from this.suppCode because the
     * row's own ownerCode holds the action code. The SELECT result is checked only for null, so
     * the INSERT runs whether or not rows already exist. On error it rolls back the shared
     * transaction and returns false.
     */
    private Boolean insertDetail1(DbBean db,customeraddress add) {
        Boolean status = false;
        ResultSet rs=null;
        try {
            rs=db.executeQuery("SELECT ownerCode From `address` where ownerCode='" + this.suppCode + "'");
            if(rs != null){
                rs.next();
                // The description column is filled from this.suppName, not from the address
                // object, whereas updateDetail1 writes add.getDscription().
                sQuery = "INSERT INTO `address` (ownerCode, objType, addrCode, addrTypeCode, dscription, address, city, state, zipCode, cntctPrsn)"
                        + " VALUES "
                        + "('"
                        + this.suppCode + "',"
                        + this.objType + ","
                        + "'" + add.getAddrCode() + "',"
                        + "'" + add.getAddrTypeCode() + "',"
                        + "'" + this.suppName + "',"
                        + "'" + add.getAddress() + "',"
                        + "'" + add.getCity() + "',"
                        + "'" + add.getState() + "',"
                        + "'" + add.getZipCode() + "',"
                        + "'" + add.getCntctPrsn() + "')";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }    
    /**
     * Updates the address row matched by this supplier and the row's addrTypeCode. Because
     * addrTypeCode is also the match key, setting it writes back the same value, and a type change
     * cannot be made here.
     */
    private Boolean updateDetail1(DbBean db,customeraddress add) {
        Boolean status = false;
        ResultSet rs=null;
        sQuery = "Select * from `address` where ownerCode='" + this.suppCode + "'";
        try {
            rs=db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                // Every column is replaced from the address object, with objType set to this
                // supplier's objType.
                sQuery = "UPDATE `address` set objType=" + this.objType + ","
                        + "addrCode='" + add.getAddrCode() + "', "
                        + "addrTypeCode='" + add.getAddrTypeCode() + "', "
                        + "dscription='" + add.getDscription() + "', "
                        + "address='" + add.getAddress() + "', "
                        + "city='" + add.getCity() + "', "
                        + "state='" + add.getState() + "', "
                        + "zipCode='" + add.getZipCode() + "', "
                        + "cntctPrsn='" + add.getCntctPrsn() + "' "
                        + " Where `ownerCode`='" + this.suppCode + "' "
                        + "and `addrTypeCode`='" + add.getAddrTypeCode() + "'";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Deletes every address row of this supplier that has the given addrTypeCode. When no row
     * matches, the DELETE affects nothing and the method still returns true.
     */
    private Boolean deleteDetail1(DbBean db,customeraddress add) {
        Boolean status = false;
        ResultSet rs=null;
        sQuery = "Select ownerCode, addrTypeCode from `address` where ownerCode='" + this.suppCode + "' "
                + "and addrTypeCode='" + add.getAddrTypeCode() + "'";
        try {
            rs=db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                // The preceding SELECT does not gate this statement; the DELETE runs once the
                // result set is non-null.
                sQuery = "DELETE FROM `address` Where `ownerCode`='" + this.suppCode + "' "
                        + "and addrTypeCode='" + add.getAddrTypeCode() + "'";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Inserts one bpitem row under this.suppCode, since the item's own custmrCode holds the action
     * code. The audit fields come from the values doUpdate stamped just before.
     */
    private Boolean insertDetail2(DbBean db,bpitem bp) {
        Boolean status = false;
        ResultSet rs=null;
        try {
            rs=db.executeQuery("SELECT custmrCode From `bpitem` where custmrCode='" + this.suppCode + "'");
            if(rs != null){
                rs.next();
                    // objType here is the supplier's value, 12 unless a load replaced it.
                    sQuery = "INSERT INTO `bpitem` (custmrCode, bpItem, itemCode, objType, auditDate, auditUser, backupSts) "
                            + "VALUES "
                            + "('"
                            + this.suppCode + "',"
                            + "'" + bp.getBPItem() + "',"
                            + "'" + bp.getItemCode() + "',"
                            + this.objType + ","
                            + "'" + this.auditDate + "',"
                            + "'" + this.auditUser + "',"
                            + "'" + bp.getBackupSts() + "')";
                    db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Updates the bpitem row matched by this supplier and the item's itemCode. Only bpItem, the
     * audit fields and backupSts change; itemCode is the match key and stays as it is.
     */
    private Boolean updateDetail2(DbBean db,bpitem bp) {
        Boolean status = false;
        ResultSet rs=null;
        sQuery = "Select * from `bpitem` where custmrCode='" + this.suppCode + "'";
        try {
            rs=db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                // Leaving out the space after set still gives valid SQL, because the
                // backtick-quoted column name separates the tokens.
                sQuery = "UPDATE `bpitem` set" + "`bpItem`='" + bp.getBPItem() + "', "
                        + "`auditDate`='" + this.auditDate + "', "
                        + "`auditUser`='" + this.auditUser + "', "
                        + "`backupSts`='" + bp.getBackupSts() + "' "
                        + " Where `custmrCode`='" + this.suppCode + "' "
                        + "and itemCode='" + bp.getItemCode() + "'";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Deletes the bpitem rows of this supplier with the given itemCode. It returns true even when
     * nothing matches, and false only after an SQLException, once it has rolled back.
     */
    private Boolean deleteDetail2(DbBean db,bpitem bp) {
        Boolean status = false;
        ResultSet rs=null;
        sQuery = "Select custmrCode, itemCode from `bpitem` where custmrCode='" + this.suppCode + "' "
                + "and itemCode='" + bp.getItemCode() + "'";
        try {
            rs=db.executeQuery(sQuery);
            if(rs != null){
                rs.next();
                sQuery = "DELETE FROM `bpitem` Where `custmrCode`='" + this.suppCode + "' "
                        + "and itemCode='" + bp.getItemCode() + "'";
                db.execute(sQuery);
            }
            status = true;
        } catch (SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Steps to the supplier with the largest suppCode below the current one, compared with the
     * database's string ordering. At the first record nothing matches, the object keeps its
     * current data and the method returns false.
     */
    public Boolean MovePrevious() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // The comparison uses the currently loaded suppCode, so a record must already be
            // loaded. For example, from B002 the descending order with limit 1 yields B001 if it
            // exists.
            sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                    + "left outer join warehouse w on w.whscode=s.whscode "
                    + "left outer join paymentterm t on t.termcode=s.termcode "
                    + "left outer join price p on p.pricecode=s.pricecode "
                    + " where suppcode < '" + this.suppCode + "' "
                    + "order by suppCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            // When there is no earlier row, rs.next() is false and neither the fields nor the
            // collections are replaced.
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new bpitemcol());
                    this.setDetail2(new bpitem());
                    this.setDetail3(new customeraddresscol());
                    if (this.getDetail1().InitData(this.suppCode, "", "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.suppCode, "03")) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Steps to the smallest suppCode above the current one. At the last record nothing is found,
     * the current data stays and the method returns false.
     */
    public Boolean MoveNext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // The ascending order with a strict greater-than and limit 1 picks the immediate
            // successor. For example, from B001 it picks B002 before B010.
            sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                    + "left outer join warehouse w on w.whscode=s.whscode "
                    + "left outer join paymentterm t on t.termcode=s.termcode "
                    + "left outer join price p on p.pricecode=s.pricecode "
                    + " where suppCode > '" + this.suppCode + "' "
                    + "order by suppCode asc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new bpitemcol());
                    this.setDetail2(new bpitem());
                    this.setDetail3(new customeraddresscol());
                    if (this.getDetail1().InitData(this.suppCode, "", "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.suppCode, "03")) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Loads the supplier with the largest suppCode and rebuilds its children in the same way as
     * MoveFirst.
     */
    public Boolean MoveLast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // The descending order with limit 1 gives the last key in the database's string
            // ordering, so A10 sorts before A9.
            sQuery = "Select t.dscription as termname,p.dscription as pricename,w.dscription as whsname,s.* from supplier s "
                    + "left outer join warehouse w on w.whscode=s.whscode "
                    + "left outer join paymentterm t on t.termcode=s.termcode "
                    + "left outer join price p on p.pricecode=s.pricecode "
                    + " order by suppCode desc limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                    this.setDetail1(new bpitemcol());
                    this.setDetail2(new bpitem());
                    this.setDetail3(new customeraddresscol());
                    if (this.getDetail1().InitData(this.suppCode, "", "")) {
                        status = true;
                    }
                    if (this.getDetail3().InitData(this.suppCode, "03")) {
                        status = true;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public String getSuppCode() {
        return suppCode;
    }

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getDestType() {
        return destType;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

    public String getServerNMDest() {
        return serverNMDest;
    }

    public void setServerNMDest(String serverNMDest) {
        this.serverNMDest = serverNMDest;
    }

    public String getDatabaseNMDest() {
        return databaseNMDest;
    }

    public void setDatabaseNMDest(String databaseNMDest) {
        this.databaseNMDest = databaseNMDest;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * This is the only way to read objType; the value comes from the default of 12 or from the
     * last load.
     */
    public Integer getObjType() {
        return objType;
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
     * doUpdate iterates whatever collection this returns, so rows added to it, each with its
     * action code, are the rows that get saved.
     */
    public bpitemcol getDetail1() {
        return detail1;
    }

    /**
     * Every load replaces this collection, so a caller holding the old reference no longer sees
     * the object's current item rows.
     */
    public void setDetail1(bpitemcol detail1) {
        this.detail1 = detail1;
    }

    public bpitem getDetail2() {
        return detail2;
    }

    public void setDetail2(bpitem detail2) {
        this.detail2 = detail2;
    }

    public customeraddress getAdd() {
        return add;
    }

    public void setAdd(customeraddress add) {
        this.add = add;
    }

    /**
     * This collection is read only by the update branch of doUpdate; the insert branch writes no
     * address rows.
     */
    public customeraddresscol getDetail3() {
        return detail3;
    }

    public void setDetail3(customeraddresscol detail3) {
        this.detail3 = detail3;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getDNotesBal() {
        return dNotesBal;
    }

    public void setDNotesBal(Double dNotesBal) {
        this.dNotesBal = dNotesBal;
    }

    public Double getOrdersBal() {
        return ordersBal;
    }

    public void setOrdersBal(Double ordersBal) {
        this.ordersBal = ordersBal;
    }

    public Double getCredLimit() {
        return credLimit;
    }

    public void setCredLimit(Double credLimit) {
        this.credLimit = credLimit;
    }

    public String getIncTax() {
        return incTax;
    }

    public void setIncTax(String incTax) {
        this.incTax = incTax;
    }

    public String getTaxInSameMonth() {
        return taxInSameMonth;
    }

    public void setTaxInSameMonth(String taxInSameMonth) {
        this.taxInSameMonth = taxInSameMonth;
    }

    public String getReqpo() {
        return reqpo;
    }

    public void setReqpo(String reqpo) {
        this.reqpo = reqpo;
    }

    /**
     * Only whscode is written by doUpdate; whsname is filled from the warehouse join and never
     * stored.
     */
    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    /**
     * Changing this changes only the value in memory, because neither the insert nor the update
     * statement includes whsname.
     */
    public String getWhsname() {
        return whsname;
    }

    public void setWhsname(String whsname) {
        this.whsname = whsname;
    }

    /**
     * Filled from the paymentterm join in fillme; doUpdate writes termCode and not this name.
     */
    public String getTermName() {
        return TermName;
    }

    public void setTermName(String TermName) {
        this.TermName = TermName;
    }

    /**
     * Filled from the price join in fillme and never written back; only priceCode is saved.
     */
    public String getPriceName() {
        return PriceName;
    }

    public void setPriceName(String PriceName) {
        this.PriceName = PriceName;
    }

}
