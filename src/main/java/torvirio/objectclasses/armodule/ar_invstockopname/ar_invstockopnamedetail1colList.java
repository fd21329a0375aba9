/*
 * Loads invoice rows that match a set of range criteria into this list as ar_invstockopnamedetail1
 * records, and remembers the criteria that were actually applied. InitData opens a DbBean
 * connection and replaces each empty or defaulted range with the minimum and maximum values found
 * in the invoice or custoptinfo tables. It then runs one query joining invoice and
 * custoptsettdetail1, builds a fresh record for each row through the shared ca field and FillMe,
 * and appends it. Once that query succeeds, the resolved bounds are written to the criteria fields
 * so the getters report the final ranges. Find then locates a loaded record by line number.
 */
package torvirio.objectclasses.armodule.ar_invstockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class ar_invstockopnamedetail1colList extends ArrayList<ar_invstockopnamedetail1> {

    /**
     * ca holds the record currently being filled; InitData replaces it with a new object before
     * each row, so FillMe always writes into the newest element.
     */
    private ar_invstockopnamedetail1 ca = new ar_invstockopnamedetail1();
    private ar_invstockopname so = new ar_invstockopname();
    DbBean db = new DbBean();
    Main m = new Main();

    //for criteria
    private String custmrCodeFr;
    private String custmrCodeTo;
    private String docDueDateFr;
    private String docDueDateTo;
    /**
     * The document number bounds are kept as Integer and stay null when the bound string did not
     * parse as a number.
     */
    private Integer docNumFr;
    private Integer docNumTo;
    private String optionalCode;
    private String optDetailCodeFr;
    private String optDetailCodeTo;

    /**
     * Copies six columns of the current row into ca and returns true only if every read succeeds.
     * On SQLException it prints the trace and returns false, leaving ca partly filled; InitData
     * adds the record whatever the result.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {
            this.getCa().setDocNum(rs.getInt("docNum"));
            this.getCa().setCustmrCode(rs.getString("custmrCode"));
            this.getCa().setDocDate(rs.getString("docDate"));
            this.getCa().setDocDueDate(rs.getString("docDueDate"));
            this.getCa().setDocTotal(rs.getInt("docTotal"));
            this.getCa().setOutstanding(rs.getInt("outstanding"));

            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    // reads a document number bound, giving null when it is missing or not a number
    private static Integer parseDocNum(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are, so O'Neil becomes O''Neil and a\ becomes a\\.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Every string argument must be non-null, because each is compared with equals and a null
     * throws a NullPointerException that is not caught here. Returns true once the main query
     * gives a non-null result set, even with zero rows. The list is never cleared, so a second
     * call appends to the rows already loaded.
     */
    public Boolean InitData(
            String custFr,
            String custTo,
            String docDueDateFr,
            String docDueDateTo,
            String docFr,
            String docTo,
            String optDtlFr,
            String optDtlTo,
            String optCode
            ) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        // A due-date bound equal to today's date, as returned by Main, is treated as not chosen.
        String date = m.getCurrentDate();

        try {
            db.connect();
            // If either customer bound is empty, both are replaced with the table-wide minimum and
            // maximum. For example, "" and "C200" become the full range, and the given "C200" is
            // dropped.
            if(custFr.equalsIgnoreCase("") || custTo.equalsIgnoreCase("")) {
                sQuery = "select distinct max(custmrCode) as custTo, "
                        + "min(custmrCode) as custFr "
                        + "from invoice limit 0,1";
                rs = db.executeQuery(sQuery);

                while (rs.next()) {
                    custTo = rs.getString("custTo");
                    custFr = rs.getString("custFr");
                }
            }

            // Either bound equal to today triggers the table-wide range. Otherwise both bounds go
            // through getMySQLDateFormate, so the query compares dates in MySQL format.
            if(docDueDateFr.equals(date) || docDueDateTo.equals(date)) {
                sQuery = "select min(docDueDate) as docDueDateFr, "
                        + "max(docDueDate) as docDueDateTo from invoice limit 0,1";
                rs = db.executeQuery(sQuery);

                while (rs.next()) {
                    docDueDateFr = rs.getString("docDueDateFr");
                    docDueDateTo = rs.getString("docDueDateTo");
                }
            } else {
                docDueDateFr = m.getMySQLDateFormate(docDueDateFr);
                docDueDateTo = m.getMySQLDateFormate(docDueDateTo);
            }

            // Any bound filled in here is later read with Integer.parseInt, and is recorded as
            // null if it does not hold a number.
            if(docFr.equals("") || docTo.equals("")) {
                // An aggregate with no GROUP BY yields one row, so the loop runs once. On an empty
                // table both values come back null.
                sQuery = "select max(docNum) as docTo, min(docNum) as docFr from invoice limit 0,1";
                rs = db.executeQuery(sQuery);

                while (rs.next()) {
                    docFr = rs.getString("docFr");
                    docTo = rs.getString("docTo");
                }
            }

            // With no option code given, code '01' is assumed and its detail range is used. If the
            // detail bounds are filled but optCode is empty, this block is skipped and the final
            // filter matches optionalCode = ''.
            if(optDtlFr.equals("") || optDtlTo.equals("")) {
                if(optCode.equals("")) {
                    sQuery = "select '01' as optCode, max(optDtlCode) as optDtlTo, min(optDtlCode) as optDtlFr from custoptinfo where optionalCode='01' limit 0,1";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        optCode = rs.getString("optCode");
                        optDtlTo = rs.getString("optDtlTo");
                        optDtlFr = rs.getString("optDtlFr");
                    }
                } else {
                    sQuery = "select max(optDtlCode) as optDtlTo, min(optDtlCode) as optDtlFr from custoptinfo where optionalCode='" + escapeSql(optCode) + "' limit 0,1";
                    rs = db.executeQuery(sQuery);
                    while (rs.next()) {
                        optDtlTo = rs.getString("optDtlTo");
                        optDtlFr = rs.getString("optDtlFr");
                    }
                }
            }

            // The inner join keeps only invoices whose customer has a custoptsettdetail1 row, and
            // every BETWEEN is inclusive. outstanding is aftTaxAmount minus paidToDate, so 500
            // with 200 paid gives 300.
            sQuery = "select docNum, custmrCode, docDate, docDueDate, aftTaxAmount as docTotal, (aftTaxAmount - paidToDate) as outstanding "
                        + "from invoice inner join custoptsettdetail1 on invoice.custmrCode = custoptsettdetail1.ownerCode "
                        + "where invoice.custmrCode between '"+ escapeSql(custFr) +"' and '"+ escapeSql(custTo) +"' and invoice.docNum between '"+ escapeSql(docFr)
                        +"' and '"+ escapeSql(docTo) +"' and invoice.docDueDate between '"+ escapeSql(docDueDateFr) +"' and '"+ escapeSql(docDueDateTo)
                        +"' and custoptsettdetail1.optDtlCode between '"+ escapeSql(optDtlFr) +"' and '"+ escapeSql(optDtlTo) +"' and custoptsettdetail1.optionalCode = '"+ escapeSql(optCode) +"'";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    while (rs.next()) {
                        // A new object for each row keeps list elements from sharing state.
                        setCa(new ar_invstockopnamedetail1());
                        this.FillMe(rs);
                        this.add(this.getCa());
                    }
                    status = true;

                    // The criteria are stored only after the query returns rows successfully, so a
                    // failed call keeps the earlier criteria.
                    setCustmrCodeFr(custFr);
                    setCustmrCodeTo(custTo);
                    setDocDueDateFr(docDueDateFr);
                    setDocDueDateTo(docDueDateTo);
                    setDocNumFr(parseDocNum(docFr));
                    setDocNumTo(parseDocNum(docTo));
                    setOptionalCode(optCode);
                    setOptDetailCodeFr(optDtlFr);
                    setOptDetailCodeTo(optDtlTo);

                    System.out.println("Data balik: "+ so.getCustmrCodeFr() +" "+ so.getDocNumFr() +" "+ so.getDocDueDateFr());
                }
            }
            db.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * A linear scan returns the index of the first record whose line number equals Linenum, or -1
     * if none matches; an empty list gives -1.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }

        System.out.println("ketemu at: " + ipos);

        return (ipos);
    }

    /**
     * After InitData this returns the last row's record, which is also the last list element.
     */
    public ar_invstockopnamedetail1 getCa() {
        return ca;
    }

    public void setCa(ar_invstockopnamedetail1 ca) {
        this.ca = ca;
    }

    public String getCustmrCodeFr() {
        return custmrCodeFr;
    }

    public void setCustmrCodeFr(String custmrCodeFr) {
        this.custmrCodeFr = custmrCodeFr;
    }

    public String getCustmrCodeTo() {
        return custmrCodeTo;
    }

    public void setCustmrCodeTo(String custmrCodeTo) {
        this.custmrCodeTo = custmrCodeTo;
    }

    public String getDocDueDateFr() {
        return docDueDateFr;
    }

    public void setDocDueDateFr(String docDueDateFr) {
        this.docDueDateFr = docDueDateFr;
    }

    public String getDocDueDateTo() {
        return docDueDateTo;
    }

    public void setDocDueDateTo(String docDueDateTo) {
        this.docDueDateTo = docDueDateTo;
    }

    public Integer getDocNumFr() {
        return docNumFr;
    }

    public void setDocNumFr(Integer docNumFr) {
        this.docNumFr = docNumFr;
    }

    public Integer getDocNumTo() {
        return docNumTo;
    }

    public void setDocNumTo(Integer docNumTo) {
        this.docNumTo = docNumTo;
    }

    public String getOptionalCode() {
        return optionalCode;
    }

    public void setOptionalCode(String optionalCode) {
        this.optionalCode = optionalCode;
    }

    public String getOptDetailCodeFr() {
        return optDetailCodeFr;
    }

    public void setOptDetailCodeFr(String optDetailCodeFr) {
        this.optDetailCodeFr = optDetailCodeFr;
    }

    public String getOptDetailCodeTo() {
        return optDetailCodeTo;
    }

    public void setOptDetailCodeTo(String optDetailCodeTo) {
        this.optDetailCodeTo = optDetailCodeTo;
    }
}
