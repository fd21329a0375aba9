/*
 * Loads export order summaries from the database into a list of exportOrder objects. InitData and
 * InitDataForSR_RR each build one grouped SQL query over a header table named by tblName and its
 * tblName + "detail1" table, plus item, option, customer and transfer or supplier tables, with
 * optional brand, date and customer filters. They run the query through the shared DbBean and, for
 * each row, create a fresh exportOrder in ca. FillMe copies that row's columns into ca, and the
 * object is then appended to this list. Find looks up an element's index by document number.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * The collection is itself the result list: each query method appends to it and never clears it,
 * so a second call adds its rows after the first call's rows.
 */
public class exportOrderCol extends ArrayList<exportOrder> {

    /**
     * Current row object that FillMe writes into; the load loops replace it with a new exportOrder
     * before each row so that every list element is a distinct object.
     */
    private exportOrder ca = new exportOrder();
    private Main m = new Main();
    /**
     * One DbBean is shared by both query methods; each opens it with connect() and closes it in
     * its finally block.
     */
    public DbBean db = new DbBean();
    /**
     * Header table name spliced into the queries; the detail table name is derived by appending
     * "detail1", so "salesorder" would also read "salesorderdetail1".
     */
    public String tblName = "";

    /**
     * Leaves tblName as "", so tblName should be assigned before a query method is called.
     */
    public exportOrderCol() {
    }

    
    public exportOrderCol (String tblName) {
        this.tblName = tblName;
    }

    // Escapes a value for use inside a quoted MySQL string literal.
    private static String sqlEscape(String value) {
        // A null input stays null rather than becoming "", so callers' later emptiness checks
        // still see null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes produced for quotes are not
        // doubled again; for example O'Brien becomes O''Brien and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Reads the current ResultSet row by column label into ca, returning true when every getter
     * succeeded. On an SQLException it prints the trace and returns false, leaving ca partly
     * filled; the load loops add ca to the list whatever this returns. The caller must position rs
     * on a row and must set a new ca first, or the previous element is overwritten.
     */
    public Boolean FillMe(ResultSet rs) {

        Boolean status = false;
        try {

            getCa().setDocNum(rs.getInt("docnum"));
            getCa().setRef2(rs.getString("Ref2"));
            getCa().setDocDate(rs.getString("Docdate"));
            getCa().setCustmrCode(rs.getString("Custmrcode"));
            // The custmrname column is stored through setSuppName, so the supplier-name property
            // of each element holds the customer name.
            getCa().setSuppName(rs.getString("custmrname"));
            getCa().setDocDueDate(rs.getString("DocDueDate"));
            // DocGross is the sum of price*Quantity over the grouped detail lines; for example,
            // one line with quantity 2 at price 100 gives 200.
            getCa().setDocGross(rs.getDouble("DocGross"));
            // DocTotal takes each line's quantity*price, subtracts the three percentage discounts,
            // sums the lines and multiplies by 1.1; quantity 2, price 100 and discprcnt1 10 give
            // (200 - 20) * 1.1 = 198.
            getCa().setDocTotal(rs.getDouble("DocTotal"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setQuantity(rs.getInt("Quantity"));
            getCa().setDiscSumP2(rs.getDouble("discSumP2"));
            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Chooses one of eight query texts from whether brandcode, fromdocdate and custmrcode are
     * empty, then loads every returned row into this list. Every variant joins the header, detail,
     * item, option detail (optionalcode '01'), customer and sr_transout tables. Each keeps only
     * documents that have an sr_transout row of refftype 'sales confirmation' with docstatus 'C'
     * whose reffno equals the document number. Rows are grouped per document and ordered by
     * docnum. Returns true once the query has returned a non-null ResultSet, even with zero rows,
     * and false when connecting or reading fails.
     */
    public Boolean InitData(Integer showall, String brandcode, String fromdocdate, String todocdate, String custmrcode, String bincludeprocessed) {
        Boolean status = false;
        String sQuery = "";


        ResultSet rs = null;
        String KriteriaSts = "";
        // The dates pass through m.getMySQLDateFormate before escaping, so the escaped form is
        // exactly what is spliced into the SQL.
        fromdocdate = m.getMySQLDateFormate(fromdocdate);
        todocdate = m.getMySQLDateFormate(todocdate);
        // brandcode, fromdocdate and custmrcode must not be null, because the branch tests below
        // call equalsIgnoreCase on them.
        brandcode = sqlEscape(brandcode);
        fromdocdate = sqlEscape(fromdocdate);
        todocdate = sqlEscape(todocdate);
        custmrcode = sqlEscape(custmrcode);

        // A showall of 0 restricts the result to header docstatus 'O' and line linestatus 'O'; any
        // other value adds no status filter. A null showall throws here, before the connection is
        // opened.
        if (showall.equals(0)) {
            KriteriaSts = "and o.docstatus='O' and linestatus='O' ";
        }

        try {
            // The connection is opened before any branch runs, so every path, including failures,
            // reaches the close in finally.
            db.connect();

            // Each empty filter is simply left out of the SQL, rather than matched against an
            // empty value.
            if (brandcode.equalsIgnoreCase("")) {
                if (fromdocdate.equalsIgnoreCase("")) {
                    if (custmrcode.equalsIgnoreCase("")) {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' " + KriteriaSts + "  and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    } else {
                        // Same query as the unfiltered case plus an exact match on o.custmrcode.
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' " + KriteriaSts
                                + "and o.custmrcode='" + custmrcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                } else { // fromdocdate != ""
                    if (custmrcode.equalsIgnoreCase("")) {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + " "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    } // custmrcode != ""
                    else {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts
                                + "and o.custmrcode='" + custmrcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                }
            } else { // brandcode != ""
                // The brand filter compares the option detail code optdtlcode, on the rows already
                // limited to optionalcode '01', with brandcode.
                if (fromdocdate.equalsIgnoreCase("")) {
                    if (custmrcode.equalsIgnoreCase("")) {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' " + KriteriaSts + " "
                                + "and optdtlcode='" + brandcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    } else {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' " + KriteriaSts + " "
                                + "and optdtlcode='" + brandcode + "' and o.custmrcode='" + custmrcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                } else { // fromdocdate != ""
                    if (custmrcode.equalsIgnoreCase("")) {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + " "
                                + "and optdtlcode='" + brandcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    } else {
                        // All three filters apply here: the date range, the brand option code and
                        // the customer code.
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,sr_transout sto "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + " "
                                + "and optdtlcode='" + brandcode + "' and o.custmrcode='" + custmrcode + "' "
                                + " and sto.refftype='sales confirmation' and sto.reffno=o.docnum and sto.docstatus='C' "
                                + "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                }
            }

            if (sQuery.trim() != "") {
                // Rows are appended after any elements already in the list.
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;

                    while (rs.next()) {
                        // A new exportOrder is required for each row, because add stores the
                        // reference and FillMe writes into whatever ca currently holds.
                        setCa(new exportOrder());
                        this.FillMe(rs);
                        this.add(getCa());

                    }
                    // Set only after the whole ResultSet is consumed; an SQLException during
                    // iteration jumps to the catch with status still false, but the rows read
                    // before it stay in the list.
                    status = true;
                }

            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Any exception from close is discarded, so a close failure never changes the returned
            // status.
            try { db.close(); } catch (Exception e) { }
        }

        return status;
    }
    
    /**
     * Builds a single query whose optional filters are handled inside SQL: each CASE WHEN compares
     * the spliced value with '' and, when it is empty, compares the column with itself. It also
     * joins itemsupplier, keeping only suppliers with active 'Y' and priority 1. Any filter may
     * therefore be empty, including only one of the two dates; an empty fromdocdate makes the
     * lower bound o.docdate itself. Loading and the returned status follow InitData.
     */
    public Boolean InitDataForSR_RR(Integer showall, String brandcode, String fromdocdate, String todocdate, String custmrcode, String bincludeprocessed,String suppcode) {
        Boolean status = false;
        String sQuery = "";


        ResultSet rs = null;
        String KriteriaSts = "";
        fromdocdate = m.getMySQLDateFormate(fromdocdate);
        todocdate = m.getMySQLDateFormate(todocdate);
        brandcode = sqlEscape(brandcode);
        fromdocdate = sqlEscape(fromdocdate);
        todocdate = sqlEscape(todocdate);
        custmrcode = sqlEscape(custmrcode);
        // Every value spliced into the CASE expressions is escaped, including suppcode, which
        // InitData does not take.
        suppcode = sqlEscape(suppcode);

        try {
            db.connect();
           // Here showall 1 narrows the result, the reverse of InitData: a detail line is kept
           // only if a closed sr_transin document (docstatus 'C') has a detail line whose
           // basetype, baseentry and baseline point at this order's objtype, docentry and linenum.
           if (showall.equals(1)) {
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,itemsupplier its "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' "
                                + "and its.itemcode=od.itemcode and its.active='Y' and its.priority=1 "
                                + "and o.docdate between case when '" + fromdocdate + "'='' then o.docdate else '" + fromdocdate + "' end and case when '" + todocdate +"'='' then o.docdate else '" + todocdate + "' end "
                                + "and id1.optdtlcode=case when '" + brandcode + "'='' then id1.optdtlcode else '" + brandcode + "' end "
                                + "and o.custmrcode=case when '" + custmrcode + "'='' then o.custmrcode else '" + custmrcode + "' end "
                                + "and its.suppcode=case when '" + suppcode + "'='' then its.suppcode else '" + suppcode + "' end "
                                + "and exists(select distinct sid.docentry from sr_transindetail1 sid inner join sr_transin si on sid.docentry=si.docentry where basetype=o.objtype and baseentry=o.docentry and baseline=od.linenum and si.docstatus='C') "
                                + "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
            }
            else{
                    // Any showall other than 1, including 0, runs the same query without the
                    // sr_transin existence check.
                    sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,"
                                + "DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, "
                                + "o.TermCode, sum(Quantity) as Quantity, discSumP2 from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s,itemsupplier its "
                                + "Where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode "
                                + "and optionalcode='01' "
                                + "and its.itemcode=od.itemcode and its.active='Y' and its.priority=1 "
                                + "and o.docdate between case when '" + fromdocdate + "'='' then o.docdate else '" + fromdocdate + "' end and case when '" + todocdate +"'='' then o.docdate else '" + todocdate + "' end "
                                + "and id1.optdtlcode=case when '" + brandcode + "'='' then id1.optdtlcode else '" + brandcode + "' end "
                                + "and o.custmrcode=case when '" + custmrcode + "'='' then o.custmrcode else '" + custmrcode + "' end "
                                + "and its.suppcode=case when '" + suppcode + "'='' then its.suppcode else '" + suppcode + "' end "
                                + "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
            }

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;

                    while (rs.next()) {
                        setCa(new exportOrder());
                        this.FillMe(rs);
                        this.add(getCa());

                    }
                    // As in InitData, true means the query returned a ResultSet, not that any row
                    // matched.
                    status = true;
                }

            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try { db.close(); } catch (Exception e) { }
        }

        return status;
    }

    /**
     * Linear scan that returns the index of the first element whose DocNum equals the argument, or
     * -1 if none does. For DocNums [5, 7, 7], Find(7) returns 1. An element whose getDocNum
     * returns null would throw here.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= (this.size() - 1); i++) {
            if (this.get(i).getDocNum().equals(Linenum)) {
                ipos = i;
                break;
            }

        }
        // Each lookup prints its result index to standard output.
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public exportOrder getCa() {
        return ca;
    }

    /**
     * Replaces the current row object without adding it to the list.
     */
    public void setCa(exportOrder ca) {
        this.ca = ca;
    }

    /**
     * Gives ca a fresh exportOrder so later setters do not change an element already in the list;
     * the new object is not added.
     */
    public void Insert() {
        ca = new exportOrder();
    }
}
