/*
 * Loads goods-transfer documents from the database, one summed row per document, into this list as
 * exportDelivery elements, and lets callers find an element by document number. InitData escapes
 * its filter arguments and picks one of eight SQL statements depending on which of brand code,
 * start date and customer code are empty. It runs the statement through DbBean, and for each row
 * it puts a fresh exportDelivery in ca, fills it with FillMe and appends it. Find then scans the
 * filled list, while getCa, setCa and Insert expose or reset the element being built.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * The list itself holds the results; InitData appends without clearing, so a second call adds its
 * rows after those already present.
 */
public class exportInterWarehouseCol  extends ArrayList<exportDelivery> {
    /**
     * Element currently being filled. InitData replaces it for every row, so each list entry is a
     * separate object.
     */
    private exportDelivery ca;
    private Main m;
    DbBean db;

    public exportInterWarehouseCol()
    {
        ca=new exportDelivery();
        // m supplies the date conversion applied to both date filters; db is only connected once
        // InitData runs.
        m=new Main();
        db=new DbBean();
    }

    /**
     * Copies the current result-set row into ca, returning true only when every column read
     * succeeded.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try {
            // JDBC matches column labels case-insensitively, so docnum and Docdate find the DocNum
            // and DocDate columns of the select.
            getCa().setDocNum(rs.getInt("docnum"));
            getCa().setRef2(rs.getString("Ref2"));
            getCa().setDocDate(rs.getString("Docdate"));
            getCa().setCustmrCode(rs.getString("Custmrcode"));
            // The customer table's custmrname is stored through setSuppName.
            getCa().setSuppName(rs.getString("custmrname"));
            getCa().setDocDueDate(rs.getString("DocDueDate"));
            getCa().setDocGross(rs.getDouble("DocGross"));
            getCa().setDocTotal(rs.getDouble("DocTotal"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setQuantity(rs.getInt("Quantity"));
            status=true;
        } catch (SQLException ex) {
            // A failed read leaves ca holding only the fields set before the failure, and the
            // method returns false.
            ex.printStackTrace();
        }

        return status;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escapeSql(String value)
    {
        // Null passes through unchanged.
        if(value==null) return null;
        // Backslashes and single quotes are doubled, e.g. O'Brien becomes O''Brien and a\b becomes
        // a\\b, so the value cannot end the quoted literal early.
        return value.replace("\\","\\\\").replace("'","''");
    }

    public Boolean InitData(Integer showall,String brandcode,String fromdocdate,String todocdate,String custmrcode)
    {
        Boolean status=false;
        String sQuery="";
        ResultSet rs=null;
        String KriteriaSts="";
        // Both dates go through Main's conversion before escaping, because they are pasted
        // directly into the BETWEEN clause as quoted literals.
        fromdocdate=escapeSql(m.getMySQLDateFormate(fromdocdate));
        todocdate=escapeSql(m.getMySQLDateFormate(todocdate));
        brandcode=escapeSql(brandcode);
        custmrcode=escapeSql(custmrcode);
        if(showall.equals(0)) KriteriaSts="and docstatus='O' and linestatus='O' ";
        try {
            // The connection must be opened before executeQuery below.
            db.connect();
            
            // All eight statements share the same columns, joins, open-status filter and grouping;
            // they differ only in which date, customer and brand conditions they append.
            if(brandcode.equalsIgnoreCase(""))
            {
                if(fromdocdate.equalsIgnoreCase(""))
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {   //1
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and docstatus='O' and linestatus='O' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }else
                    {   //2
                        // Unfiltered query plus an exact match on the customer code.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and docstatus='O' and linestatus='O' and o.custmrcode='"+custmrcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }

                }else
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {   //3
                        // BETWEEN includes both the start and end dates.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }else
                    {   //4
                        // Date range and customer code combined; all conditions must hold.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' and o.custmrcode='"+custmrcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }
                }
            }else
            {   //5
                if(fromdocdate.equalsIgnoreCase(""))
                {
                    if(custmrcode.equalsIgnoreCase(""))
                    {   //5.1
                        // The brand code is compared against optdtlcode of the item option row
                        // joined with optionalcode '01'.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and docstatus='O' and linestatus='O' "+
                                        " and optdtlcode='"+brandcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }else
                    {   //5.2
                        // Brand and customer filters together, with no date range.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and docstatus='O' and linestatus='O' "+
                                        " and optdtlcode='"+brandcode+"' and o.custmrcode='"+custmrcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }

                }else
                {   //5.3
                    if(custmrcode.equalsIgnoreCase(""))
                    {   //5.3.1
                        // Brand filter together with the date range.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' "+
                                        " and optdtlcode='"+brandcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }else
                    {   //5.3.2
                        // Most restrictive variant: date range, brand and customer all applied.
                        sQuery= "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, "+
                                        "round(sum((quantity*price)-((quantity*price)*0/100)-((quantity*price)*0/100)-((quantity*price)*0/100))*1.1) as DocTotal, null as TermCode, sum(Quantity) as Quantity "+
                                        "from "+
                                        "goodstransfer as o, goodstransferdetail1 as od, item as i,itemoptdetail1 id1,customer s "+
                                        " where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+
                                        "and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' "+
                                        " and optdtlcode='"+brandcode+"' and o.custmrcode='"+custmrcode+"' "+
                                        "group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate "+
                                        "order by docnum ";
                    }

                }
            }

            if(sQuery.trim() !=""){
                // When executeQuery yields null, no rows are read and status stays false.
                rs=db.executeQuery(sQuery);
                if(rs!=null){
                    int i=0;
                    while(rs.next())
                    {
                        // A new element per row is needed because add stores the reference;
                        // reusing one instance would make every entry show the last row's values.
                        setCa(new exportDelivery());
                        FillMe(rs);
                        // The row is appended even when FillMe returned false.
                        add(getCa());
                    }
                    status=true;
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
     * Linear scan for the first element whose DocNum equals Linenum. Returns its index, or -1 when
     * no element matches or the list is empty.
     */
    public Integer Find(Integer Linenum)
    {
        Integer i=0;
        Integer ipos=-1;
        i=0;
        while(i<=size()-1)
        {
            // Integer.equals compares values, so document numbers outside the small boxed-integer
            // cache still match.
            if(get(i).getDocNum().equals(Linenum))
            {
                ipos=i;
                break;
            }

            i++;
        }

        // Prints the index found, -1 included, to standard output.
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }


    public exportDelivery getCa() {
        return ca;
    }

    public void setCa(exportDelivery ca) {
        this.ca = ca;
    }

    /**
     * Starts a new blank element in ca without adding it to the list.
     */
    public void Insert()
    {
        ca=new exportDelivery();
    }
}
