/*
 * Lists export orders by building a SQL query that joins the order header and detail tables with
 * the item, item option and customer tables, and groups the result to one row per document. Brand,
 * date-range and customer filters are optional, and when showall is 0 only open orders are kept.
 * Dates are reformatted and every text filter is escaped before it is joined into the SQL. Each
 * result row is loaded into a new exportOrder and added to this collection.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.objectclasses.exportdata.exportOrder;
import torvirio.objectclasses.exportdata.exportOrderCol;
import torvirio.utils.GlobalUtils;

public class exportOrderColext
        extends exportOrderCol {

    /**
     * tblName names the header table, and the same name with "detail1" appended names the detail
     * table, so "orders" makes the query read `orders` and ordersdetail1.
     */
    public exportOrderColext(dbbeanext db, String tblName) {
        this.db = db;
        this.tblName = tblName;
    }

    // Escapes a value for use inside a single-quoted SQL literal
    private static String escapeSqlValue(String value) {
        // Null passes through unchanged, so a null filter still reaches the emptiness checks in
        // InitData as null.
        if (value == null) {
            return null;
        }
        // Both backslashes and single quotes are doubled, so O'Brien\ becomes O''Brien\\ and the
        // value cannot end the quoted literal early.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
   
    @Override
    public Boolean InitData(Integer showall, String brandcode, String fromdocdate, String todocdate, String custmrcode, String bincludeprocessed) {
        Boolean status = false;
        String sQuery = "";
        java.sql.ResultSet rs = null;
        String KriteriaSts = "";

        // Dates are reformatted before they are escaped, so the escaping applies to the exact text
        // placed inside the between literals.
        fromdocdate = GlobalUtils.formatDate(fromdocdate, "yyyy-MM-dd");
        todocdate = GlobalUtils.formatDate(todocdate, "yyyy-MM-dd");
        fromdocdate = escapeSqlValue(fromdocdate);
        todocdate = escapeSqlValue(todocdate);
        brandcode = escapeSqlValue(brandcode);
        custmrcode = escapeSqlValue(custmrcode);

        // Any showall value other than 0 leaves KriteriaSts empty, so documents are listed
        // whatever their header or line status.
        if (showall.equals(0)) {
            // The fragment starts with "and" and ends with a space, so it can be spliced after the
            // fixed join conditions and in front of further "and" clauses.
            KriteriaSts = "and o.docstatus='O' and linestatus='O' ";
        }
        
        try {
            
            // The nested branches pick one of eight queries. The select list, joins, group by and
            // order by are the same in all of them, and only the extra where conditions change.
            // For example, an empty brand, a given start date and customer C1 select the variant
            // with both the between clause and the customer clause.
            if(brandcode.equalsIgnoreCase(""))
            {
                if(fromdocdate.equalsIgnoreCase(""))
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {
                        // DocGross adds up price times quantity. DocTotal takes each line amount,
                        // subtracts the three discount percentages (each worked out on the
                        // undiscounted line amount), adds up the lines and multiplies the sum by
                        // 1.1. Quantity 2, price 50 and discounts 10, 5 and 0 give 100 - 10 - 5 =
                        // 85, and 85 times 1.1 is 93.5.
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        KriteriaSts + " " +
                        "group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                    else
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        KriteriaSts + 
                        " and o.custmrcode='" + custmrcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                    
                }
                else{
                    
                    if(custmrcode.equalsIgnoreCase(""))
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        "and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + " " +
                        " group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                    else
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        "and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + 
                        " and o.custmrcode='" + custmrcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                }
            }
            else
            {
                if(fromdocdate.equalsIgnoreCase(""))
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {
                        // The brand is matched against optdtlcode on the item option row, which
                        // the fixed conditions already limit to optionalcode '01'.
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        KriteriaSts + "and optdtlcode='" + brandcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                    else
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        KriteriaSts + "and optdtlcode='" + brandcode + "' " +
                        "and o.custmrcode='" + custmrcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                }
                else
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        "and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + "and optdtlcode='" + brandcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                    else
                    {
                        sQuery = "Select  o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity, discSumP2 "
                        + "from `" + tblName + "` as o, " + tblName + "detail1 as od, item as i,itemoptdetail1 id1,customer s  where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' " +
                        "and o.Docdate between '" + fromdocdate + "' and '" + todocdate + "' " + KriteriaSts + "and optdtlcode='" + brandcode + "' " +
                        "and o.custmrcode='" + custmrcode + "' group by o.DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
                    }
                }
            }
            
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
               
                // A null result set leaves status false and adds nothing to the collection.
                if (rs != null) {
                    int i = 0;

                    // A fresh exportOrder is set as current before FillMe reads the row, and the
                    // object that getCa returns is the one added, so each row adds its own object.
                    while (rs.next()) {
                        setCa(new exportOrder());
                        super.FillMe(rs);
                        add(getCa());
                     
                    }
                    // Status becomes true even when the loop added no rows.
                    status = true;
                }
            }
        } catch (SQLException ex) {
            // The exception is printed and false is returned, but any rows added before the
            // failure stay in the collection.
            ex.printStackTrace();
        }

        return status;
    }

        
}
