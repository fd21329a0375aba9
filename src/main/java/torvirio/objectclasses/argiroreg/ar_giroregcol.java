/*
 * Loads giro check registrations from ar_giroregistration into this list and clears or reopens
 * them in the database. InitData picks one filtered query and turns each row into its own element
 * through FillMe and the shared ca field. ProcessClearance and ProcessClearanceCancelation walk
 * the list inside one transaction on db, and hand each selected element to a private helper. Each
 * helper reads payment details on a second connection and writes through the transactional one.
 * The list must be filled, by InitData or otherwise, before either process method is called.
 */
package torvirio.objectclasses.argiroreg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_giroregcol extends ArrayList<ar_giroreg> {

    /**
     * The element FillMe writes into; InitData points it at a fresh object before each row,
     * otherwise every added element would be the same object holding the last row.
     */
    private ar_giroreg ca = new ar_giroreg();
    /**
     * Shared connection; the process methods pass it to their helpers so every update joins the
     * transaction begun on it.
     */
    DbBean db = new DbBean();
    Main m = new Main();

    /**
     * Copies the current row into ca and returns false on SQLException, leaving ca partly filled;
     * InitData ignores the result and still adds that element.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;


        try {

            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setDocNum(rs.getInt("docNum"));
            getCa().setDocDate(rs.getString("docDate"));
            getCa().setDocStatus(rs.getString("docStatus"));
            getCa().setBankCode(rs.getString("bankCode"));
            getCa().setCheckNum(rs.getString("checkNum"));
            // Only checkDate goes through m.getConvertMySQLDate; the other dates are stored as
            // read.
            getCa().setCheckDate(m.getConvertMySQLDate(rs.getString("checkDate")));
            getCa().setClearDate(rs.getString("clearDate"));
            getCa().setChckStatus(rs.getString("chckStatus"));
            getCa().setChckAmount(rs.getInt("chckAmount"));
            getCa().setChckUsedAmount(rs.getInt("chckUsedAmnt"));
            getCa().setAuditDate(rs.getString("auditDate"));
            getCa().setAuditUser(rs.getString("auditUser"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setClearARYop(rs.getInt("ClearARYop"));
            getCa().setClearARMop(rs.getInt("ClearARMop"));

            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;


    }

    /**
     * Key3 takes precedence over Key2 and Key2 over Key1, with an empty string meaning not given;
     * for example Key1="5", Key2="", Key3="" filters on docstatus and docentry=5. A null key is
     * not equal to "", so it counts as given. Rows are appended without clearing the list first.
     * The result is true whenever the query returned a result set, even with zero rows.
     */
    public Boolean InitData(String docstatus, String Key1, String Key2, String Key3, Integer type) {
        Boolean status = false;
        String sQuery = "";
        Object[] params;

        ResultSet rs = null;

        try {
            db.connect();
            if ("".equals(Key3)) {
                if ("".equals(Key2)) {
                    if ("".equals(Key1)) {
                        sQuery = "Select * from `ar_giroregistration` where docstatus=?";
                        params = new Object[] {docstatus};
                    } else {
                        sQuery = "Select * from `ar_giroregistration` where docstatus=? and docentry=?";
                        params = new Object[] {docstatus, Key1};
                    }
                } else {
                    sQuery = "Select * from `ar_giroregistration` where docstatus=? and docnum=?";
                    params = new Object[] {docstatus, Key2};
                }
            } else {//Filter by check date (type 1) or clear date
                // A converted day D becomes the range "D 00:00:00" to "D 23:59:59", which covers
                // the whole day for datetime columns.
                Key3 = m.getMySQLDateFormate(Key3);
                // Only type 1 filters on checkdate; every other value filters on cleardate, and a
                // null type throws NullPointerException here.
                if (type.equals(1)) {
                    sQuery = "Select * from `ar_giroregistration` where docstatus=? and checkdate between ? and ?";
                } else {
                    sQuery = "Select * from `ar_giroregistration` where docstatus=? and cleardate between ? and ?";
                }
                params = new Object[] {docstatus, Key3 + " 00:00:00", Key3 + " 23:59:59"};

            }
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery, params);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new element per row keeps the added objects distinct.
                        setCa(new ar_giroreg());
                        FillMe(rs);
                        add(getCa());

                    }
                    status = true;
                }

            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Only elements whose getDocEntry() is 2 are cleared and the rest are skipped. A helper
     * returning false becomes an SQLException, so the catch rolls back all earlier clearings and
     * returns false. When no element matches, nothing is written and the result is false.
     */
    public Boolean ProcessClearance(Integer iYop, Integer iMop) {

        Boolean status = false;
        String sQuery = "";

        ResultSet rs = null;

        try {
            db.connect();
            db.BeginTransaction();
            Integer i = new Integer(0);
            for (i = 0; i < this.size(); i++) {
                Integer sts = new Integer(this.get(i).getDocEntry());
                switch (sts) {
                    case 2: {
                        if (processclearing(db, this.get(i), iYop, iMop)) {
                            status = true;
                        } else {
                            throw new SQLException("Giro clearance failed for docnum " + this.get(i).getDocNum());
                        }
                        break;
                    }
                    default:
                }

            }
            // Commit comes after the loop so that all selected elements are cleared or none are.
            db.CommitTransaction();
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
            db.RollBackTransaction();
        }
        return status;

    }

    /**
     * For each payment detail row of the check, adds paytotal to the invoice's paidToDate and
     * subtracts it from the customer balance. It also records a history row with entry type '03'.
     * For example, paytotal 500 on invoice 10 raises paidToDate by 500 and lowers that customer's
     * balance by 500. Detail rows are read on dbb so their result set stays open while db runs the
     * updates.
     */
    private Boolean processclearing(DbBean db, ar_giroreg od, Integer iYop, Integer iMop) {
        ResultSet rs = null;
        Boolean status = false;
        DbBean dbb = new DbBean();
        String sQuery = "";
        try {
            dbb.connect();

            // The clear date is reformatted in the element itself, and that value is then written
            // to both registration tables.
            od.setClearDate(m.getMySQLDateFormate(od.getClearDate()));

            //Get detail payment giro
            sQuery = "select * from ar_paymententrydetail3 where basedocnum='" + od.getCheckNum() + "' and basetype<>29";
            // Detail rows with basetype 29 are excluded by the query.
            rs = dbb.executeQuery(sQuery);

            while (rs.next()) {
                Integer docnum = rs.getInt("docnum");
                Integer paytotal = rs.getInt("paytotal");

                sQuery = "update invoice set paidToDate=paidToDate+" + paytotal + " where docnum=" + docnum;
                db.execute(sQuery);

                //Update balance
                sQuery = "update customer,invoice set balance=balance-" + paytotal + " where customer.custmrcode=invoice.custmrcode and docnum=" + docnum;
                db.execute(sQuery);

                //Insert ke torvirio.ar_invoicehdetail1
                sQuery = "insert into `torvirio`.`ar_invoicehdetail1` (Yop, Mop, Docnum, checkNum, EntryTypeCode,  PayTotal, checkDate) values ('" + iYop + "','" + iMop + "','" + docnum + "','" + od.getCheckNum() + "','03','" + paytotal + "','" + od.getCheckDate() + "') ";
                db.execute(sQuery);
            }

            //Update check cleared
            sQuery = "Update ar_giroregistration set docstatus='C',chckstatus='C',cleardate='" + od.getClearDate() + "',ClearARYop=" + iYop + ",ClearARMop=" + iMop + " where docnum=" + od.getDocNum();
            // Storing the clearing period in ClearARYop/ClearARMop lets the cancellation later
            // find the same history rows and period copy.
            db.execute(sQuery);
            // The per-period copy of the registration is matched by the given year, month and
            // docnum.
            sQuery = "Update ar_giroregistrationh set docstatus='C',chckstatus='C',cleardate='" + od.getClearDate() + "' where yop=" + iYop + " and mop=" + iMop + " and docnum=" + od.getDocNum();
            db.execute(sQuery);
            dbb.close();
            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }

        return status;
    }

    /**
     * Uses the same selection, transaction and rollback rules as ProcessClearance. The iYop/iMop
     * arguments are replaced by each processed element's stored clearing period, so the values
     * passed in are not used for those elements.
     */
    public Boolean ProcessClearanceCancelation(Integer iYop, Integer iMop) {

        Boolean status = false;
        String sQuery = "";

        ResultSet rs = null;

        try {
            db.connect();
            db.BeginTransaction();
            Integer i = new Integer(0);
            for (i = 0; i < this.size(); i++) {
                Integer sts = new Integer(this.get(i).getDocEntry());
                switch (sts) {
                    case 2: {
                        iYop =  this.get(i).getClearARYop();
                        iMop =this.get(i).getClearARMop();
                        if (processclearingcancelation(db, this.get(i), iYop, iMop)) {
                            status = true;
                        } else {
                            throw new SQLException("Giro clearance cancelation failed for docnum " + this.get(i).getDocNum());
                        }
                        break;
                    }
                    default:

                }

            }
            db.CommitTransaction();
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            status = false;
            db.RollBackTransaction();
        }
        return status;

    }

    /**
     * Reverses processclearing: subtracts paytotal from paidToDate, adds it back to the balance,
     * and deletes the matching '03' history row. It then reopens the registration with status 'O',
     * a zero clear date and a zero period.
     */
    private Boolean processclearingcancelation(DbBean db, ar_giroreg od, Integer iYop, Integer iMop) {
        ResultSet rs = null;
        Boolean status = false;
        DbBean dbb = new DbBean();
        String sQuery = "";
        try {
            dbb.connect();

            od.setClearDate(m.getMySQLDateFormate(od.getClearDate()));

            //Get detail payment giro
            sQuery = "select * from ar_paymententrydetail3 where basedocnum='" + od.getCheckNum() + "' and basetype<>29";
            rs = dbb.executeQuery(sQuery);

            while (rs.next()) {
                Integer docnum = rs.getInt("docnum");
                Integer paytotal = rs.getInt("paytotal");

                // Re-reads the element's stored period on every row; the values are the same on
                // each pass.
                iYop = od.getClearARYop();
                iMop = od.getClearARMop();
                sQuery = "update invoice set paidToDate=paidToDate-" + paytotal + " where docnum=" + docnum;
                db.execute(sQuery);

                //Update balance
                sQuery = "update customer,invoice set balance=balance+" + paytotal + " where customer.custmrcode=invoice.custmrcode and docnum=" + docnum;
                db.execute(sQuery);

                //Remove ke torvirio.ar_invoicehdetail1
                sQuery = "Delete from `torvirio`.`ar_invoicehdetail1` where Yop=" + iYop + " and Mop=" + iMop + " and docnum=" + docnum + " and EntryTypeCode='03' and checkNum='" + od.getCheckNum() + "'";
                db.execute(sQuery);
            }

            //Reopen check
            sQuery = "Update ar_giroregistration set docstatus='O',cleardate='0000-00-00',chckStatus='O', ClearARYop=0,ClearARMop=0  where docnum=" + od.getDocNum();
            db.execute(sQuery);
            // The period copy is matched with the period read before the reset, not with the zeros
            // just written.
            sQuery = "Update ar_giroregistrationh set docstatus='O',chckStatus='O',cleardate='0000-00-00' where yop=" + iYop + " and mop=" + iMop + " and docnum=" + od.getDocNum();
            db.execute(sQuery);
            dbb.close();
            status = true;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db.RollBackTransaction();
        }

        return status;
    }

    /**
     * Linear search by docNum that returns the first matching index or -1; docNums [7, 9] with
     * Linenum 9 give 1. The position is also printed to standard output.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {

            if (Objects.equals(get(i).getDocNum(), Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos.toString());
        return ipos;
    }

    public ar_giroreg getCa() {
        return ca;
    }

    public void setCa(ar_giroreg ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a fresh element without adding it to the list.
     */
    public void Insert() {

        ca = new ar_giroreg();

    }
}
