/*
 * Loads purchase-order detail lines for export into a list of exportpopro objects, one element per
 * line. InitData builds one of four SQL queries from a document-number list, an open-only flag and
 * a brand code, and runs it through DbBean. It copies each result row into a fresh exportpopro
 * with FillMe and appends it. A customer-based query runs first; if its result does not report
 * being on its first row, a supplier-based query runs instead. The ca field is the buffer FillMe
 * writes into, so InitData replaces it before each row, and Find later locates the first loaded
 * line of a document number.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

/**
 * Each element is one detail line, and order-level values such as Docnum, VatSum and DocTotal
 * repeat on every line of the same order. The list is never cleared here, so each InitData call
 * appends to whatever an earlier call loaded.
 */
public class exportpoprocol extends ArrayList<exportpopro> {

    /**
     * Row buffer that FillMe writes into. InitData and Insert put a new instance here, so each
     * element added to the list is a separate object and later rows do not overwrite earlier ones.
     */
    private exportpopro ca = new exportpopro();
    private Main m = new Main();
    /**
     * Database helper used only by InitData, which calls connect on it at the start of every call.
     */
    DbBean db = new DbBean();


    /**
     * Copies every column of the current result row into ca, reading by column label, so each of
     * the four queries in InitData must return all of these labels. Returns true once all columns
     * are read, or false if any read throws.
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
            // The query column ShipToCode is stored through setShipToAddr.
            getCa().setShipToAddr(rs.getString("ShipToCode"));
            getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
            getCa().setClctrCode(rs.getString("ClctrCode"));
            getCa().setTaxPercent(rs.getDouble("TaxPercent"));
            // VatSum, the three DiscSum values and DocTotal come from per-order subqueries in
            // InitData, so every line of one order carries the same figures.
            getCa().setVatSum(rs.getDouble("VatSum"));
            getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
            getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
            getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));
            getCa().setDocTotal(rs.getDouble("DocTotal"));
            getCa().setTermCode(rs.getString("TermCode"));
            getCa().setRef1(rs.getString("Ref1"));
            getCa().setRef2(rs.getString("Ref2"));
            getCa().setObjType(rs.getInt("ObjType"));
            // Docentry identifies the order header, while LineNum and the values read after it
            // belong to the individual detail line.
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


            // Reached only after every column above has been read without an exception.
            status = true;
        } catch (SQLException ex) {
            // On failure the fields set before the failing column stay in ca, and status stays
            // false.
            ex.printStackTrace();
        }

        return status;
    }

     /**
      * Fills this list with the lines of the given orders. sDocnum is pasted verbatim inside "in
      * (...)", so it must be a comma-separated docnum list that forms valid SQL there. An empty
      * brandcode means no brand filter. Returns true when a query result was read, and false when
      * connecting or querying throws.
      */
     public Boolean InitData(Integer showall,String sDocnum,String brandcode) {
        Boolean status = false;
        String sQuery = "";
        Object[] params = {};
        ResultSet rs = null;
        String KriteriaSts="";
        // Only showall equal to 0 restricts the result to open documents and open lines. Any other
        // value leaves KriteriaSts empty, so closed orders and lines are included. A null showall
        // would throw here.
        if (showall.equals(0)) {
            KriteriaSts = "and o.docstatus='O' and od1.linestatus='O' ";
        }
        

        try {
            db.connect();
            // brandcode must not be null, since equalsIgnoreCase is called on it. An empty string
            // selects the query without the item-option join and with no bound parameters.
            if(brandcode.equalsIgnoreCase("")){
                sQuery = "Select o.Docnum,o.Docdate,o.DocDueDate,od1.whscode,o.PriceCode,o.custmrcode as supplcode,"
                        + "p.custmrcode as Custmrcode,c.CustmrName,null as Address,null as Addrcode,ord.Shiptocode,o.SlPrsnCode,"
                        + "o.ClctrCode,o.TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100)"
                        + " +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchaseorder"
                        + " as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and "
                        + "o2.docentry=o.docentry )as VatSum, "
                        + "(Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2"
                        + " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select "
                        + "sum((Quantity*Price)*Discprcnt2/100) from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select "
                        + "sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select "
                        + "(Sum(Quantity*Price) -"
                        + " (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)"
                        + "+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, "
                        + "o.TermCode,o.Ref1,o.Ref2,o.ObjType,o.Docentry,LineNum,Quantity, "
                        + "od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,"
                        + "IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from "
                        + "purchaseorder as o, purchaseorderdetail1 as od1, item as i, `order` as ord,"
                        + " preference as p, customer c "
                        + "where o.docentry=od1.docentry and od1.itemcode=i.itemcode "
                        + "and ord.docentry=od1.baseentry and c.custmrcode=o.custmrcode "
                        + "and o.docnum in ("+sDocnum+") "+KriteriaSts+"group by o.DocNum,o.Docdate,o.DocDueDate,od1.whscode,o.PriceCode,o.custmrcode,"
                        + "p.CustmrCode,c.CustmrName,ord.Custmrcode,o.SlPrsnCode,o.ClctrCode,o.TaxPercent, o.TermCode,"
                        + "o.Ref1,o.Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,"
                        + "DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, "
                        + "o.docentry order by o.docnum,visorder ";
            }else{
                // Same customer-based query, but it also joins itemoptdetail1 on the line's item
                // code with optionalcode '01'. Only lines whose item has an option detail equal to
                // the bound brand code are returned.
                sQuery = "Select o.Docnum,o.Docdate,o.DocDueDate,od1.whscode,o.PriceCode,o.custmrcode as supplcode,"
                        + "p.custmrcode as Custmrcode,c.CustmrName,null as Address,null as Addrcode,ord.Shiptocode,o.SlPrsnCode,"
                        + "o.ClctrCode,o.TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100)"
                        + " +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchaseorder"
                        + " as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and "
                        + "o2.docentry=o.docentry )as VatSum, "
                        + "(Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2"
                        + " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select "
                        + "sum((Quantity*Price)*Discprcnt2/100) from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select "
                        + "sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select "
                        + "(Sum(Quantity*Price) -"
                        + " (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)"
                        + "+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchaseorder as o2, purchaseorderdetail1 "
                        + "as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, "
                        + "o.TermCode,o.Ref1,o.Ref2,o.ObjType,o.Docentry,LineNum,Quantity, "
                        + "od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,"
                        + "IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from "
                        + "purchaseorder as o, purchaseorderdetail1 as od1, item as i, `order` as ord,"
                        + " preference as p, customer c,itemoptdetail1 ip "
                        + "where o.docentry=od1.docentry and od1.itemcode=i.itemcode "
                        + "and ord.docentry=od1.baseentry and c.custmrcode=o.custmrcode and ip.optionalcode='01' "
                        + "and ip.ownercode=od1.itemcode "
                        + "and optdtlcode=? and o.docnum in ("+sDocnum+") "+KriteriaSts+"group by o.DocNum,o.Docdate,o.DocDueDate,od1.whscode,o.PriceCode,o.custmrcode,"
                        + "p.CustmrCode,c.CustmrName,ord.Custmrcode,ord.Shiptocode,o.SlPrsnCode,o.ClctrCode,o.TaxPercent, o.TermCode,"
                        + "o.Ref1,o.Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,"
                        + "DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, "
                        + "o.docentry order by o.docnum,visorder ";
                // Binds brandcode to the single optdtlcode placeholder. The supplier-based brand
                // query below has the same single placeholder, so these params are reused there.
                params = new Object[]{brandcode};
            } 
            if(sQuery.trim()!=""){
                // Result is produced by DbBean.executeQuery with the statement text and parameter
                // array.
                rs = db.executeQuery(sQuery, params);
                // Rows are read from this result only when isFirst reports true. Otherwise the
                // supplier-based query is tried with the same filters.
                if (rs.isFirst()) {
                    int i = 0;
                    while (rs.next()) {
                        // A new buffer per row keeps each added element distinct. Reusing one
                        // instance would fill the list with references to a single object holding
                        // the last row.
                        setCa(new exportpopro());
                        FillMe(rs);
                        add(getCa());
                    }
                    // Set after the loop, so this path returns true even if next yields no further
                    // rows.
                    status = true;

                }else{
                    // fall back to the supplier-based query
                    if(brandcode.equalsIgnoreCase("")){
                      // Supplier-based query without a brand filter: joins supplier on the order's
                      // custmrcode for CustmrName. It takes the ship-to code from the purchase
                      // order itself instead of `order`, and computes the same per-order VatSum,
                      // discount and DocTotal subqueries.
                      sQuery ="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,"
                          + "p.custmrcode as Custmrcode,s.suppname as CustmrName,null as Address,null as AddrCode,o.shiptocode,"
                          +"SlPrsnCode,ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) -"
                          + " (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))"
                          + "*0.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry "
                          + "and o2.docentry=o.docentry )as VatSum, "
                          + "(Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2 "
                          + "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) "
                          + "from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )"
                          + "as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 as od2 "
                          + "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - "
                          + "(sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 "
                          + "from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )"
                          + "as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,"
                          + "Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from purchaseorder as o,"
                          + " purchaseorderdetail1 as od1, item as i, preference as p,supplier as s where o.docentry=od1.docentry and od1.itemcode=i.itemcode and "
                          + "s.suppcode=o.custmrcode and  docnum in ("+sDocnum+") "+KriteriaSts+"group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.suppname,"
                          + "o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,"
                          + "Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, "
                          + "o.docentry order by docnum,visorder ";
                                
                    }else{
                       // Supplier-based query with the itemoptdetail1 join, keeping only lines
                       // whose item has optionalcode '01' with optdtlcode equal to the bound brand
                       // code.
                       sQuery ="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,"
                          + "p.custmrcode as Custmrcode,s.suppname as CustmrName,null as Address,null as AddrCode,o.shiptocode,"
                          +"SlPrsnCode,ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) -"
                          + " (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))"
                          + "*0.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry "
                          + "and o2.docentry=o.docentry )as VatSum, "
                          + "(Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2 "
                          + "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) "
                          + "from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )"
                          + "as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 as od2 "
                          + "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - "
                          + "(sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 "
                          + "from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )"
                          + "as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,"
                          + "Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from purchaseorder as o,"
                          + " purchaseorderdetail1 as od1, item as i, preference as p,supplier as s,itemoptdetail1 ip "
                          + "where o.docentry=od1.docentry and od1.itemcode=i.itemcode and "
                          + "s.suppcode=o.custmrcode and ip.optionalcode='01' and ip.ownercode=od1.itemcode "
                          + "and optdtlcode=? and docnum in ("+sDocnum+") "+KriteriaSts+"group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.suppname,"
                          + "o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,"
                          + "Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, "
                          + "o.docentry order by docnum,visorder ";
                        
                    }
                     // params still holds what the first attempt bound: empty for the no-brand
                     // queries, brandcode for the brand ones, matching the placeholder count of
                     // whichever query was chosen.
                     rs = db.executeQuery(sQuery, params);
                     // Any non-null result is read to its end, including one with no rows.
                     if(rs != null){
                      int i = 0;
                        while (rs.next()) {
                            setCa(new exportpopro());
                            FillMe(rs);
                            add(getCa());
                        }
                        // Returns true on this path whenever a result object came back, even if no
                        // lines were added.
                        status = true;
                     }                  
                }
            }
        } catch (ClassNotFoundException ex) {
            // ClassNotFoundException and SQLException are printed and InitData returns false.
            // Lines appended before the failure stay in the list.
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;

    }

    /**
     * Linear search for the first element whose Docnum equals the argument, despite its name.
     * Returns that index, or -1 when none matches or the list is empty. For a list filled by a
     * single InitData call, rows are ordered by docnum then visorder, so the match is that
     * document's first line in query order.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {
            // equals compares by value, so a null argument simply never matches. A null Docnum on
            // an element would throw here.
            if (get(i).getDocnum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }
        // Prints the found index, or -1, to standard output on every call.
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public exportpopro getCa() {
        // Returns the current row buffer, which after InitData is the last element added, or the
        // initial empty instance if no row was read.
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(exportpopro ca) {
        // Replaces the row buffer; InitData calls this before FillMe for each row.
        this.ca = ca;
    }

    public void Insert() {
        // Starts a fresh buffer without adding anything to the list; a caller must add getCa()
        // itself.
        ca = new exportpopro();
    }
}
