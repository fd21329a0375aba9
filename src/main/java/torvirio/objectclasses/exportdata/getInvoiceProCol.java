/*
 * Loads invoice summaries for a date range into this list, one getInvoicePro per invoice, and can
 * limit them to one customer. InitData converts and escapes the inputs, then builds a grouped
 * query over the invoice, detail, item, item option and customer tables and runs it through
 * DbBean. For each row it places a fresh getInvoicePro in the shared ca field, lets FillMe copy
 * the columns into it, and appends it. Find then locates a loaded invoice by DocNum.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class getInvoiceProCol extends ArrayList<getInvoicePro> {

    /**
     * Scratch object that FillMe writes into. InitData replaces it before each row, so each list
     * entry is a distinct object.
     */
    private getInvoicePro ca;
    private Main m = new Main();
    DbBean db = new DbBean();

    public getInvoiceProCol() {
        this.ca = new getInvoicePro();
    }

    /**
     * Copies one result row's columns into ca. If a column read throws, the trace is printed and
     * false is returned, leaving ca partly filled.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
           
            this.getCa().setDocNum(rs.getInt("docnum"));
            this.getCa().setRef2(rs.getString("Ref2"));
            this.getCa().setDocDate(rs.getString("Docdate"));
            this.getCa().setCustmrCode(rs.getString("Custmrcode"));
            this.getCa().setDocDueDate(rs.getString("DocDueDate"));
            this.getCa().setDocGross(rs.getDouble("DocGross"));
            this.getCa().setDocTotal(rs.getDouble("DocTotal"));
            this.getCa().setTermCode(rs.getString("TermCode"));
            this.getCa().setQuantity(rs.getInt("Quantity"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData(String custmrCode, String fromdocdate, String todocdate) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        String KriteriaSts = "";
        fromdocdate = m.getMySQLDateFormate(fromdocdate);
        todocdate = m.getMySQLDateFormate(todocdate);
        // Backslashes and single quotes are doubled so each date stays inside its quoted SQL
        // literal. String.valueOf turns a null date into the text "null".
        fromdocdate = String.valueOf(fromdocdate).replace("\\", "\\\\").replace("'", "''");
        todocdate = String.valueOf(todocdate).replace("\\", "\\\\").replace("'", "''");
        try {
            db.connect();
            // custmrCode must not be null. An empty code drops the customer filter and returns
            // invoices for all customers in the range.
            if (!custmrCode.equalsIgnoreCase("")) {
                // escape the customer code before placing it in the SQL literal
                String safeCustmrCode = custmrCode.replace("\\", "\\\\").replace("'", "''");
                // DocTotal is each line's amount less its three percent discounts, summed and
                // multiplied by 1.1. For example, quantity 2, price 100, discprcnt1 10 and the
                // other two discounts 0 give 200 - 20 = 180, and 180 * 1.1 = 198. Only rows whose
                // item option code is '01' are counted.
                sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `invoice` as o, invoicedetail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.custmrcode='" + safeCustmrCode + "'  and o.docdate between '" + fromdocdate + "' and '" + todocdate + "' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                rs = db.executeQuery(sQuery);
            } else {
                sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `invoice` as o, invoicedetail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.docdate between '" + fromdocdate + "' and '" + todocdate + "' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                rs = db.executeQuery(sQuery);
            }
            // Rows are appended to whatever the list already holds, so a second call adds to
            // earlier results. status is true whenever a result set came back, even when it has no
            // rows.
            if (rs != null) {
                int i = 0;
                while (rs.next()) {
                    // A new object per row is required because FillMe fills ca in place.
                    this.setCa(new getInvoicePro());
                    this.FillMe(rs);
                    this.add(this.getCa());
                }
                status = true;
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Returns the index of the first row whose DocNum equals Linenum, or -1. Both are Integers, so
     * equals compares their values.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        i = 0;
        // Linear scan from index 0 that stops at the first match and prints the found position, or
        // -1, to standard output.
        while (i <= (this.size() - 1)) {
            if (this.get(i).getDocNum().equals(Linenum)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public getInvoicePro getCa() {
        return ca;
    }

    public void setCa(getInvoicePro ca) {
        this.ca = ca;
    }

    /**
     * Only resets ca to a new empty object and adds nothing to the list.
     */
    public void Insert() {
        this.ca = new getInvoicePro();
    }
}
