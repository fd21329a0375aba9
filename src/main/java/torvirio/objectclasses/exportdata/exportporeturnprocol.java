/*
 * Loads purchase-return document lines from the database into this list, one element per returned
 * row. InitData is the entry point: it validates the comma-separated document numbers through
 * docnumList, builds one of two queries depending on whether a brand code is given, and runs it
 * through db. For each row it makes a fresh ca, has FillMe copy the columns into it, and appends
 * it. The ca field is shared by InitData, FillMe, getCa/setCa and Insert, so FillMe always writes
 * into whichever object ca holds at that moment. Find searches the loaded elements afterward.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class exportporeturnprocol extends ArrayList<exportpopro> {
    /**
     * Working element that FillMe writes into; InitData replaces it before each row so that each
     * list entry is a distinct object.
     */
    private exportpopro ca=new exportpopro();
    private Main m=new Main();
    /**
     * Database helper; InitData calls connect on it before executeQuery.
     */
    DbBean db=new DbBean();

    /**
     * Copies one row's columns, by name, into the current ca; the cursor must already be on a row.
     * Returns true only when every read succeeds; on SQLException the stack trace is printed and
     * fields read before the failure stay set. Because getInt and getDouble are used, SQL NULL
     * numbers arrive as 0.
     */
    private Boolean FillMe(ResultSet rs){
      Boolean status=false;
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
                // The ship-to field is filled from the ShipToCode column, which the query supplies
                // as o.shiptocode.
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
     * A showall of 0 keeps only open headers and open lines; any other value drops that filter.
     * Returns false when sDocnum holds a non-numeric entry, when connecting or querying throws, or
     * when executeQuery returns null. Otherwise it returns true, even if no rows matched. Rows are
     * appended to whatever the list already holds, and null arguments throw NullPointerException.
     */
    public Boolean InitData(Integer showall,String sDocnum,String brandcode){
       Boolean status=false;
       String sQuery="";
       ResultSet rs = null;
       String KriteriaSts="";
       if (showall.equals(0)){
                    KriteriaSts="and o.docstatus='O' and od1.linestatus='O' ";
       }
       // Document numbers are re-rendered from parsed longs before going into the IN list, so only
       // digits and a minus sign reach the SQL text.
       String docnums=docnumList(sDocnum);
       if (docnums==null){
           return status;
       }
       try {
            db.connect();
            if (brandcode.equalsIgnoreCase("")){
                // VatSum and DocTotal are computed per document across all its lines. The net is
                // sum(Quantity*Price) minus the three discount sums, each taken on the gross;
                // VatSum is net*0.1 and DocTotal is net*1.1. Example: one line of 2 at 50 with
                // DiscPrcnt1 10 and DiscPrcnt2 5 gives a gross of 100 and discounts of 10 and 5
                // (not cascaded). That leaves a net of 85, so VatSum is 8.5 and DocTotal is 93.5.
                sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,p.custmrcode as Custmrcode,s.suppname as CustmrName," +
                 "ca.Address,AddrCode,o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent," +
                 " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchasereturn as o2, purchasereturndetail1 as od2 " +
                 " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum," +
                 " (Select sum((Quantity*Price)*Discprcnt1/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1," +
                 " (Select sum((Quantity*Price)*Discprcnt2/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2," +
                 " (Select sum((Quantity*Price)*Discprcnt3/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3," +
                 " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchasereturn as o2, purchasereturndetail1 as od2 " +
                 " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal," +
                 " o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode," +
                 "o.DocDueDate as Shipdate from purchasereturn as o, purchasereturndetail1 as od1, item as i, preference as p,supplier as s,address ca " +
                 " where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.suppcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and docnum in (" + docnums + ") " + KriteriaSts +
                 " group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.suppname," +
                 " ca.Address,AddrCode,o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent," +
                 " o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry " +
                 " order by docnum,visorder ";
            }else{
                 // Same query plus a join to itemoptdetail1 that keeps only lines whose item has
                 // an optionalcode '01' entry with optdtlcode equal to brandcode. Single quotes in
                 // brandcode are doubled before it is embedded.
                 sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,p.custmrcode as Custmrcode,s.suppname as CustmrName," +
                 "ca.Address,AddrCode,o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent," +
                 " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchasereturn as o2, purchasereturndetail1 as od2 " +
                 " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum," +
                 " (Select sum((Quantity*Price)*Discprcnt1/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1," +
                 " (Select sum((Quantity*Price)*Discprcnt2/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2," +
                 " (Select sum((Quantity*Price)*Discprcnt3/100) from purchasereturn as o2, purchasereturndetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3," +
                 " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchasereturn as o2, purchasereturndetail1 as od2 " +
                 " where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal," +
                 " o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode," +
                 "o.DocDueDate as Shipdate from purchasereturn as o, purchasereturndetail1 as od1, item as i, preference as p,supplier as s,address ca,itemoptdetail1 ip " +
                 " where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.suppcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and ip.optionalcode='01' and ip.ownercode=od1.itemcode " +
                 " and optdtlcode='"+ brandcode.replace("'", "''") +"' and docnum in ("+ docnums +") "+ KriteriaSts +
                 " group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.suppname," +
                 " ca.Address,AddrCode,o.shiptocode,SlPrsnCode,ClctrCode,TaxPercent," +
                 " o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry " +
                 " order by docnum,visorder ";
            }
            rs = db.executeQuery(sQuery);
            if (rs!=null){
                int i = 0;
                // Each row gets a new element assigned to ca before FillMe runs, because FillMe
                // writes through getCa. Reusing one object would add the same instance repeatedly
                // and leave every entry holding the last row.
                while (rs.next()) {
                     setCa(new exportpopro());
                     FillMe(rs);
                     add(getCa());
                }
                status=true;
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Splits on commas, trims each part, strips one pair of surrounding single quotes, skips
     * blanks and rejoins the parsed values. Example: " 12, '34' ,,+5" becomes "12,34,5", while
     * "12,'ab'" returns null, as does any value outside the long range. Input that is empty or
     * only blanks and commas yields an empty string, not null, so InitData goes on to run its
     * query.
     */
    private String docnumList(String sDocnum) {
        StringBuilder sb = new StringBuilder();
        for (String part : sDocnum.split(",")) {
            String s = part.trim();
            // The length check keeps a lone quote character from counting as both the opening and
            // the closing quote.
            if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
                s = s.substring(1, s.length() - 1).trim();
            }
            if (s.isEmpty()) {
                continue;
            }
            try {
                long v = Long.parseLong(s);
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(v);
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return sb.toString();
    }

    /**
     * Returns the index of the first element whose Docnum equals the argument, or -1 when none
     * matches or the list is empty. Objects.equals lets a null argument match a null Docnum, and
     * the result is also printed to standard output.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size()-1; i++) {
            if (Objects.equals(this.get(i).getDocnum(), Linenum)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public exportpopro getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(exportpopro ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with a new empty element without adding it to the list.
     */
    public void Insert(){
        ca=new exportpopro();
    }

}
