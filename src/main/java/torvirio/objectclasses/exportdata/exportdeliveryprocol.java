/*
 * Loads delivery rows for a list of document numbers into this list, one element per result row.
 * InitData normalises the number string through docnumList, picks one of two queries depending on
 * whether a brand filter is given, runs it, and for each row points ca at a new element, fills it
 * with FillMe and appends it. Find then looks up an element by document number. The list is never
 * cleared, so repeated loads append.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class exportdeliveryprocol extends ArrayList<exportpopro> {

    /**
     * FillMe writes into whatever ca points at. After a load, ca is the same object as the last
     * element added, so setters called through getCa() change that listed element.
     */
    private exportpopro ca = new exportpopro();
    private Main m = new Main();

    DbBean db=new DbBean();

    /**
     * Copies every column of the current row into ca by name. An unknown column throws
     * SQLException, which is printed and returns false with ca partly filled. For SQL NULL, getInt
     * and getDouble give 0 while getString gives null, so string properties can become null.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {

            getCa().setDocnum(rs.getInt("Docnum"));
            getCa().setDocdate(rs.getString("Docdate"));
            getCa().setDocDueDate(rs.getString("DocDueDate"));
            getCa().setWhscode(rs.getString("whscode"));
            getCa().setPriceCode(rs.getString("PriceCode"));
            getCa().setSupplcode(rs.getString("Supplcode"));
            getCa().setCustmrcode(rs.getString("Custmrcode"));
            getCa().setCustmrName(rs.getString("CustmrName"));
            getCa().setAddress(rs.getString("Address"));
            getCa().setAddrCode(rs.getString("AddrCode"));
            // The ShipToAddr property is filled from the ShipToCode column, which the query
            // selects as o.shiptocode.
            getCa().setShipToAddr(rs.getString("ShipToCode"));
            getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
            getCa().setClctrCode(rs.getString("ClctrCode"));
            getCa().setTaxPercent(rs.getDouble("TaxPercent"));
            getCa().setVatSum(rs.getDouble("VatSum"));
            getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
            getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
            getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));
            getCa().setDocTotal(rs.getDouble("DocTotal"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setRef1(rs.getString("Ref1"));
            getCa().setRef2(rs.getString("Ref2"));
            getCa().setObjType(rs.getInt("ObjType"));
            getCa().setDocentry(rs.getInt("Docentry"));
            getCa().setLineNum(rs.getInt("LineNum"));
            getCa().setQuantity(rs.getInt("Quantity"));
            getCa().setItemCode(rs.getString("ItemCode"));
            getCa().setDscription(rs.getString("Dscription"));
            getCa().setOpenQty(rs.getInt("OpenQty"));
            getCa().setCost(rs.getDouble("Cost"));
            getCa().setPrice(rs.getDouble("Price"));
            getCa().setDiscPrcnt1(rs.getDouble("DiscPrcnt1"));
            getCa().setDiscPrcnt2(rs.getDouble("DiscPrcnt2"));
            getCa().setDiscPrcnt3(rs.getDouble("DiscPrcnt3"));
            getCa().setIsItemBns(rs.getString("IsItemBns"));
            getCa().setLineTotal(rs.getDouble("LineTotal"));
            getCa().setPickQty(rs.getInt("PickQty"));
            getCa().setWhsCode(rs.getString("WhsCode"));
            getCa().setShipdate(rs.getString("Shipdate"));
            
    
            status = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Each part is trimmed, one surrounding pair of single quotes is removed, empty parts are
     * skipped and the rest must parse as an int. Example: " '12', 7 ,, '0030' " gives "12,7,30",
     * while "12a" or a number beyond int range throws SQLException. Only the decimal form of
     * parsed integers reaches the query text. Input with no numbers returns an empty string.
     */
    private static String docnumList(String sDocnum) throws SQLException {
        StringBuilder sb = new StringBuilder();
        for (String part : sDocnum.split(",")) {
            String v = part.trim();
            // The length check stops a lone quote from being cut to substring(1, 0), which would
            // throw.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).trim();
            }
            if (v.isEmpty()) {
                continue;
            }
            try {
                Integer n = Integer.valueOf(v);
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(n);
            } catch (NumberFormatException ex) {
                throw new SQLException("Invalid document number: " + v, ex);
            }
        }
        return sb.toString();
    }

    /**
     * Returns true only when the query ran and every row was read. A ClassNotFoundException or
     * SQLException, including a bad document number, is printed and leaves it false, though rows
     * added before the failure stay. A null showall, sDocnum or brandcode throws
     * NullPointerException.
     */
    public Boolean InitData(Integer showall, String sDocnum, String brandcode) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        String KriteriaSts = "";
        // showall 0 restricts results to documents and lines whose status is 'O'; any other value
        // applies no status filter.
        if (showall.equals(0)) {
            KriteriaSts = "and o.docstatus='O' and od1.linestatus='O' ";
        }

        try {
            db.connect();
            String docnums = docnumList(sDocnum);
            // An empty brandcode uses the query without the brand join. Any other value adds
            // itemoptdetail1 and matches optdtlcode, with each single quote doubled so the value
            // stays one SQL literal.
            if (brandcode.equalsIgnoreCase("")) {
                sQuery = "Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,p.custmrcode as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, " +
                        "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, " +
                        "(Select sum((Quantity*Price)*Discprcnt1/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, " +
                        "(Select sum((Quantity*Price)*Discprcnt2/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, " +
                        "(Select sum((Quantity*Price)*Discprcnt3/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, " +
                        "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, " +
                        "o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate " +
                        "from delivery as o, deliverydetail1 as od1, item as i, preference as p,customer as s,address ca " +
                        "where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode " +
                        "and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode " +
                        "and docnum in (" + docnums + ") " + KriteriaSts +
                        "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry " +
                        "order by docnum,visorder ";
            } else {
                // Rows are ordered by docnum then visorder, so each document's lines end up
                // adjacent in the list.
                sQuery = "Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,p.custmrcode as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, " +
                        "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, " +
                        "(Select sum((Quantity*Price)*Discprcnt1/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, " +
                        "(Select sum((Quantity*Price)*Discprcnt2/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, " +
                        "(Select sum((Quantity*Price)*Discprcnt3/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, " +
                        "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, " +
                        "o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate " +
                        "from delivery as o, deliverydetail1 as od1, item as i, preference as p,customer as s,address ca,itemoptdetail1 ip " +
                        "where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode " +
                        "and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode " +
                        "and ip.optionalcode='01' and ip.ownercode=od1.itemcode and optdtlcode='" + brandcode.replace("'", "''") + "' " +
                        "and docnum in (" + docnums + ") " + KriteriaSts +
                        "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry " +
                        "order by docnum,visorder ";
            }

            rs = db.executeQuery(sQuery);

            if (rs != null) {
                Integer i = 0;
                while (rs.next()) {
                    // A fresh instance per row is needed because add stores the reference; reusing
                    // one object would leave every element holding the last row's values.
                    setCa(new exportpopro());
                    FillMe(rs);
                    add(getCa());
                }
                // status becomes true even when no row matched, so true with no new elements means
                // the query returned nothing.
                status = true;
            }

        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Closing runs on success and failure alike, and any exception from close is
            // discarded.
            try { db.close(); } catch (Exception e) { }
        }

        return status;
    }

    /**
     * Returns the index of the first element whose Docnum equals the argument, or -1.
     * Objects.equals lets null match only null. Setting i to size() ends the loop at the first
     * hit. The index is also printed to standard output.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= this.size() - 1; ++i) {
            if (Objects.equals(this.get(i).getDocnum(), Linenum)) {
                ipos = i;
                i = this.size();
            }
        }

        System.out.println("ketemu at:" + ipos);

        return ipos;
    }

    public exportpopro getCa() {
        return ca;
    }

    /**
     * Only replaces the working reference; it does not add the object to the list.
     */
    public void setCa(exportpopro ca) {
        this.ca = ca;
    }

    /**
     * Starts a fresh working element without adding it; an earlier ca already in the list is
     * unaffected.
     */
    public void Insert() {
        ca = new exportpopro();

    }

}
