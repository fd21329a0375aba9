/*
 * Loads summarised order rows from the database into this list, one exportOrder per document. A
 * caller builds it with a table name, then calls InitData: it reformats and escapes the filters,
 * picks one of eight query variants depending on which of brand, start date and customer code are
 * empty, runs it through DbBean and appends one record per result row. Each row is read into a
 * fresh object held in the shared ca field and filled by FillMe before being added. Find then
 * looks records up by document number. InitData never clears the list, so calling it twice appends
 * the second result after the first.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class exportOrderSOCol extends ArrayList<exportOrder> {

    /**
     * Scratch record shared by InitData and FillMe: InitData replaces it for each row, FillMe
     * writes into it, and the same object is then added to the list.
     */
    private exportOrder ca = new exportOrder();
    private Main m = new Main();
    DbBean db = new DbBean();
    /**
     * Header table name; the query also joins the line table named by appending "detail1" to it,
     * so "order" gives "order" and "orderdetail1".
     */
    String tblName = "";

    public exportOrderSOCol(String tblName) {
        this.tblName = tblName;
    }

    /**
     * Copies one result row into the current ca; the custmrname column goes into SuppName. Returns
     * true only if every column read succeeds; on an SQLException, fields set before the failing
     * column keep their new values and InitData still adds the record.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            this.getCa().setDocNum(rs.getInt("docnum"));
            this.getCa().setRef2(rs.getString("Ref2"));
            this.getCa().setDocDate(rs.getString("Docdate"));
            this.getCa().setCustmrCode(rs.getString("Custmrcode"));
            this.getCa().setSuppName(rs.getString("custmrname"));
            this.getCa().setDocDueDate(rs.getString("DocDueDate"));
            this.getCa().setDocGross(rs.getDouble("DocGross"));
            this.getCa().setDocTotal(rs.getDouble("DocTotal"));
            this.getCa().setTermCode(rs.getString("TermCode"));
            this.getCa().setQuantity(rs.getInt("Quantity"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            
        }
        return (status);
    }

    // Escapes backslashes and single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Example: O'Brien\x becomes O''Brien\\x. Backslashes are doubled first so the quote
        // replacement adds no backslashes that would then be doubled again.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns true once the query has run and every row has been appended, even when there are no
     * rows. It returns false if the connection or query fails; rows added before such a failure
     * stay in the list. BrandCode, Custmrcode and FromDocDate (after date conversion) must be
     * non-null, because equalsIgnoreCase is called on them directly.
     */
    public Boolean InitData(Integer ShowAll,String ordercode,String BrandCode, String FromDocDate, String ToDocDate,
            String Custmrcode) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        String KriteriaSts = "";
        // Both dates go through Main's date helper before escaping, so the empty-string test below
        // applies to the converted value.
        FromDocDate = m.getMySQLDateFormate(FromDocDate);
        ToDocDate = m.getMySQLDateFormate(ToDocDate);
        ordercode = escapeSql(ordercode);
        BrandCode = escapeSql(BrandCode);
        FromDocDate = escapeSql(FromDocDate);
        ToDocDate = escapeSql(ToDocDate);
        Custmrcode = escapeSql(Custmrcode);
        // Only ShowAll equal to 0 restricts the results to rows whose header and line status are
        // both 'O'; any other value, such as 1, leaves the status unfiltered.
        if (ShowAll.equals(0)) {
            KriteriaSts = "and docstatus='O' and linestatus='O' ";
        }
        try {
            db.connect();
            if (BrandCode.equalsIgnoreCase("")) {
                if (FromDocDate.equalsIgnoreCase("")) {
                    if (Custmrcode.equalsIgnoreCase("")) {
                        // No brand, date or customer: match the trimmed, upper-cased ref1 or ref2
                        // against ordercode for lines with OpenQty above 0. DocGross sums
                        // price*quantity; DocTotal subtracts the three percentage discounts from
                        // each line and multiplies the sum by 1.1. Example: quantity 2 at price
                        // 100 with discounts 10, 0, 0 gives DocGross 200 and DocTotal (200-20)*1.1
                        // = 198.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 KriteriaSts+
                                 "and OpenQty>0 and (upper(ltrim(rtrim(ref1)))='"+ordercode+"' or "+
                                 "upper(ltrim(rtrim(ref2)))='"+ordercode+"') "+                          
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    } else {
                        // A customer code replaces the ordercode and OpenQty conditions entirely,
                        // so ordercode has no effect on this branch or on the other customer
                        // branches.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 KriteriaSts+
                                 "and o.custmrcode='" + Custmrcode + "' "+
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    }
                } else {
                    if (Custmrcode.equalsIgnoreCase("")) {
                        // Same as the no-customer query above, plus an inclusive range on
                        // o.Docdate between the two converted dates.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 "and o.Docdate between '" + FromDocDate + "' and '" + ToDocDate + "' "+ 
                                 KriteriaSts+
                                 "and OpenQty>0 and (upper(ltrim(rtrim(ref1)))='"+ordercode+"' or "+
                                 "upper(ltrim(rtrim(ref2)))='"+ordercode+"') "+                                    
                                 " group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    } else {
                        // Date range and customer code; as in the other customer branches,
                        // ordercode and OpenQty are not used.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 "and o.Docdate between '" + FromDocDate + "' and '" + ToDocDate + "' " + 
                                 KriteriaSts+"and o.custmrcode='" + Custmrcode + "' "+
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    }
                }
            } else {
                if (FromDocDate.equalsIgnoreCase("")) {
                    if (Custmrcode.equalsIgnoreCase("")) {
                        // A brand code adds a match on optdtlcode, taken from the itemoptdetail1
                        // rows already limited to optionalcode '01'.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 KriteriaSts+
                                 " and optdtlcode='" + BrandCode + "'  "+
                                 "and OpenQty>0 and (upper(ltrim(rtrim(ref1)))='"+ordercode+"' or "+
                                 "upper(ltrim(rtrim(ref2)))='"+ordercode+"') "+                                      
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    } else {
                        // Brand plus customer, with no date range and no ordercode or OpenQty
                        // conditions.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 KriteriaSts+
                                 " and optdtlcode='" + BrandCode + "' "+
                                 "and o.custmrcode='" + Custmrcode + "' "+
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    }
                } else {
                    if (Custmrcode.equalsIgnoreCase("")) {
                        // Brand plus date range, keeping the ordercode and OpenQty conditions used
                        // when no customer is given.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 "and o.Docdate between '" + FromDocDate + "' and '" + ToDocDate + "' "+
                                 KriteriaSts+
                                 " and optdtlcode='" + BrandCode + "'  "+
                                 "and OpenQty>0 and (upper(ltrim(rtrim(ref1)))='"+ordercode+"' or "+
                                 "upper(ltrim(rtrim(ref2)))='"+ordercode+"') "+                                      
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    } else {
                        // All three filters: brand, date range and customer code.
                        sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity " +
                                 "from `"+tblName+"` as o, "+tblName+"detail1 as od, item as i,itemoptdetail1 id1,customer s  "+
                                 "where o.docentry=od.docentry "+
                                 "and i.itemcode=od.itemcode "+
                                 "and id1.ownercode=i.itemcode "+
                                 "and s.custmrcode=o.custmrcode " +
                                 "and optionalcode='01' " +
                                 "and o.Docdate between '" + FromDocDate + "' and '" + ToDocDate + "' "+
                                 KriteriaSts+
                                 " and optdtlcode='" + BrandCode + "' "+
                                 "and o.custmrcode='" + Custmrcode + "' "+
                                 "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode "+
                                 " order by docnum ";
                    }
                }

            }

            // Every branch assigns a query, so this check passes whenever the branch tree was
            // reached.
            if (!sQuery.trim().equals("")) {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    
                    int i = 0;
                    
                    // A new exportOrder for each row keeps list entries independent; reusing one
                    // object would leave every entry holding the last row's values.
                    while (rs.next()) {
                        this.setCa(new exportOrder());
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

        return (status);
    }

    /**
     * Linear scan that returns the index of the first record whose DocNum equals the argument, or
     * -1 if none does or the list is empty. Objects.equals makes a null argument match only a
     * record with a null DocNum. The position is also printed to standard output.
     */
    public Integer Find(Integer Linenum) {
        Integer i;
        Integer ipos = -1;
        i = 0;
        while (i <= this.size() - 1) {
            if (Objects.equals(this.get(i).getDocNum(), Linenum)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return (ipos);
    }

    /**
     * @return the ca
     */
    public exportOrder getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(exportOrder ca) {
        this.ca = ca;
    }

    /**
     * Replaces the scratch record with an empty one; it does not add anything to the list.
     */
    public void Insert() {

        this.ca = new exportOrder();
    }
}
