/*
 * Loads delivery lines as export rows and checks and updates the purchase receipts, deliveries,
 * transfers and goods issues tied to a base document, all through SQL strings built in code.
 * InitData builds one query for a list of delivery numbers, with an optional brand filter, and
 * runs it. For each result row it creates a new exportpopro in the ca field, copies the columns
 * into it through FillMe, and appends it to this list. CheckPOExists and isMatch are read-only
 * checks on purchase receipts, and RubahGudang uses isMatch as a gate before running
 * warehouse-code updates in one transaction. Find and getCa give access to what was loaded.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.receivingentry.receivingentry;

/**
 * The class is itself the list of loaded rows, so callers iterate this object after InitData
 * instead of reading a separate result.
 */
public class exportdeliveryforsemblogprocol extends ArrayList<exportpopro>{

    /**
     * Holds the row object being filled. InitData replaces it before every row, so after loading
     * it refers to the last appended row.
     */
    private exportpopro ca = new exportpopro();
    private Main m = new Main();
    /**
     * InitData connects this shared bean and closes it in its finally block on every call.
     */
    DbBean db = new DbBean();

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSql(String value)
    {
        // Null passes through unchanged. For example, O'Hara becomes O''Hara, which keeps the
        // quote inside the literal.
        return value == null ? null : value.replace("'", "''");
    }

    // Rebuilds a comma separated list of document numbers for an IN clause
    private static String toDocnumList(String value)
    {
        StringBuilder list = new StringBuilder();
        // Each part is trimmed and parsed as a long, so "101, 102" becomes "101,102". An empty
        // value or a non-numeric part such as "12a" throws NumberFormatException, which InitData
        // catches.
        for (String part : value.split(","))
        {
            if (list.length() > 0)
            {
                list.append(",");
            }
            // Parsing means only numeric values reach the IN clause, whatever text the caller
            // passed.
            list.append(Long.parseLong(part.trim()));
        }
        return list.toString();
    }

    /**
     * Returns true when at least one purchase receipt line has the given base type and base
     * document number and its receipt's custmrcode equals suppcode. Returns false when there is no
     * such line or when the query fails.
     */
    public Boolean CheckPOExists(Integer basetype, Integer docnum, String suppcode)
    {
        Boolean result = false;
        // This local bean shadows the field, so the connection shared with InitData is not touched
        // here.
        DbBean db = new DbBean();
        ResultSet oRs = null;
        Integer ttlsupdlv = new Integer(0);
        Integer ttlsuprec = new Integer(0);

        try {
            db.connect();

            String sQuery = "Select Docnum from purchasereceive p, purchasereceivedetail1 pd where p.docentry=pd.docentry and pd.basetype="+basetype+" and pd.basedocnum="+docnum+" and p.custmrcode='"+escapeSql(suppcode)+"'";

            oRs =  db.executeQuery(sQuery);
            // Existence is enough, so only the first row is looked at.
            if(oRs.next())
            {
                result = true;
            }            

            db.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;

    }


    /**
     * Copies every column of the current row into ca. The labels must match the aliases in
     * InitData's SELECT, such as Supplcode, Custmrcode and Shipdate. On an SQLException the
     * setters that already ran stay applied and false is returned. InitData appends the object
     * whatever this returns.
     */
    private Boolean FillMe(ResultSet rs)
    {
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
                       // The ShipToCode column is stored through setShipToAddr.
                       getCa().setShipToAddr(rs.getString("ShipToCode"));
                       getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
                       getCa().setClctrCode(rs.getString("ClctrCode"));
                       // VatSum comes from a per-document subquery, so every row of the same
                       // document carries the same value.
                       getCa().setTaxPercent(rs.getDouble("TaxPercent"));
                       getCa().setVatSum(rs.getDouble("VatSum"));

                       // The three discount sums are also per-document totals, one for each
                       // discount percentage column, not amounts for this line.
                       getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
                       getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
                       getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));

                       // DocTotal is the per-document net amount times 1.1, repeated on each line
                       // of that document.
                       getCa().setDocTotal(rs.getDouble("DocTotal"));
                       getCa().setTermCode(rs.getString("TermCode"));
                       getCa().setRef1(rs.getString("Ref1"));
                       getCa().setRef2(rs.getString("Ref2"));


                        getCa().setObjType(rs.getInt("ObjType"));
                        getCa().setDocentry(rs.getInt("Docentry"));

                                               
                        // Line-level fields start here. The header values above repeat on each row
                        // of the same document.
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
                        // Shipdate is the document's DocDueDate under another alias.
                        getCa().setShipdate(rs.getString("Shipdate"));


                        // Reached only when every column read succeeded.
                        status = true;

            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            return status;

    }

   

    /**
     * Appends one row per matching delivery line for the numbers in sDocnum, a comma separated
     * list. The list is not cleared first, so a second call adds to the existing rows. Returns
     * true once the query has run, even with zero rows, and false on a bad number list or a
     * database error.
     */
    public Boolean InitData(Integer showall,String sDocnum,String brandcode,Integer priority)
    {

        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        Integer iCounter = 0;
        String KriteriaSts ="";
       

        // Any showall other than 0 leaves the filter empty, so closed documents and closed lines
        // are included.
        if(showall.equals(0))
        {
            // The trailing space matters because the next query fragment starts directly with
            // "group by".
            KriteriaSts="and o.docstatus='O' and od1.linestatus='O' ";
        }

        try {
            // The list is normalised before connecting, so a malformed list fails before any query
            // is sent.
            sDocnum = toDocnumList(sDocnum);

            db.connect();

           // An empty brand code selects the query without the item option join.
           if(brandcode.equalsIgnoreCase(""))
           {
                sQuery="Select Docnum," +
                        "o.Docdate," +
                        "DocDueDate," +
                        "od1.whscode," +
                        "o.pricecode," +
                        "u.suppcode as Supplcode," +
                        "s.bpcustid as Custmrcode," +
                        "s.custmrname as CustmrName," +
                        "ca.Address,AddrCode," +
                        "o.shiptocode," +
                        "o.slprsncode," +
                        "o.ClctrCode," +
                        "TaxPercent," +

                        " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1" +
                        " from delivery as o2, deliverydetail1 as od2" +
                        " where o2.docentry=od2.docentry and o2.docentry=o.docentry" +
                        " )as VatSum," +
                        " (Select sum((Quantity*Price)*Discprcnt1/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1," +
                        " (Select sum((Quantity*Price)*Discprcnt2/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2," +
                        " (Select sum((Quantity*Price)*Discprcnt3/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3," +

                        " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1" +
                        " from delivery as o2, deliverydetail1 as od2" +
                        " where o2.docentry=od2.docentry and o2.docentry=o.docentry" +
                        " )as DocTotal," +
                        " o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from delivery as o, deliverydetail1 as od1, item as i, preference as p,customer as s,address ca,itemsupplier as u where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and u.itemcode=od1.itemcode and priority="+priority+" and active='Y' and quantity<>0 and docnum in ("+sDocnum+") "+ KriteriaSts +
                        "group by DocNum," +
                        "o.Docdate," +
                        "DocDueDate," +
                        "od1.whscode," +
                        "o.pricecode," +
                        "o.CustmrCode," +
                        "u.suppcode," +
                        "s.custmrname," +
                        "ca.Address,AddrCode," +
                        "o.shiptocode," +
                        "o.slprsncode," +
                        "o.ClctrCode," +
                        "TaxPercent," +
                        " o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by u.suppcode,docnum,visorder ";
           }
            else
           {
                // Same columns as the other branch, but it joins itemoptdetail1 with optionalcode
                // '01' and matches optdtlcode to the brand code. The ordering is by docnum and
                // visorder only, so rows are not grouped by supplier code here.
                sQuery="Select Docnum," +
                        "o.Docdate," +
                        "DocDueDate," +
                        "od1.whscode," +
                        "o.pricecode," +
                        "u.suppcode as Supplcode," +
                        "s.bpcustid as Custmrcode," +
                        "s.custmrname as CustmrName," +
                        "ca.Address,AddrCode," +
                        "o.shiptocode," +
                        "o.slprsncode," +
                        "o.ClctrCode," +
                        "TaxPercent," +
                        " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1" +
                        " from delivery as o2, deliverydetail1 as od2" +
                        " where o2.docentry=od2.docentry and o2.docentry=o.docentry" +
                        " )as VatSum," +
                        " (Select sum((Quantity*Price)*Discprcnt1/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1," +
                        " (Select sum((Quantity*Price)*Discprcnt2/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2," +
                        " (Select sum((Quantity*Price)*Discprcnt3/100) from delivery as o2, deliverydetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3," +

                        " (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1" +
                        " from delivery as o2, deliverydetail1 as od2" +
                        " where o2.docentry=od2.docentry and o2.docentry=o.docentry" +
                        " )as DocTotal," +
                        " o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from delivery as o, deliverydetail1 as od1, item as i, preference as p,customer as s,address ca,itemoptdetail1 ip,itemsupplier u where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and ip.optionalcode='01' and ip.ownercode=od1.itemcode and  u.itemcode=od1.itemcode and priority="+priority+" and active='Y' and optdtlcode='"+ escapeSql(brandcode) +"' and quantity<>0 and docnum in ("+sDocnum+") "+ KriteriaSts +
                        "group by DocNum," +
                        "o.Docdate," +
                        "DocDueDate," +
                        "od1.whscode," +
                        "o.pricecode," +
                        "o.CustmrCode," +
                        "u.suppcode," +
                        "s.custmrname," +
                        "ca.Address,AddrCode," +
                        "o.shiptocode," +
                        "o.slprsncode," +
                        "o.ClctrCode," +
                        "TaxPercent," +
                        " o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by docnum,visorder ";

           }
            

            rs =  db.executeQuery(sQuery);


            
            if(rs!=null)
            {
                while(rs.next())
                {

                    // a fresh object for every row
                    setCa(new exportpopro());

                    // FillMe writes into the field that setCa just replaced. The order setCa,
                    // FillMe, add is what keeps each list entry a distinct object.
                    FillMe(rs);
                    
                    this.add(ca);

                    
                }

                // Set after the loop whether or not any row matched.
                status = true;
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Closing in finally also covers the failure paths, and any exception from close is
            // ignored.
            try { db.close(); } catch (Exception e) { }
        }

        return status;

    }


    /**
     * For basetype 28 it reads delivery tables, and for 34 transfer tables. It counts the distinct
     * active priority-1 suppliers of the items on lines with positive quantity, then counts the
     * distinct custmrcode values on purchase receipts based on that document. It returns true when
     * the two counts are equal. For example, items from suppliers A and B with receipts from A and
     * B give 2 and 2, so true; a receipt from A only gives 1, so false. Zero and zero also give
     * true, and any other basetype gives false.
     */
    public Boolean isMatch(Integer basetype, Integer docnum)
        {
            Boolean result = false;
            DbBean ocon = new DbBean();
            ResultSet oRs = null;
            Integer ttlsupdlv = new Integer(0);
            Integer ttlsuprec = new Integer(0);

            try {
                db.connect();
                if (basetype.equals(28))
                {
                    String sQuery = "select count(distinct suppcode) as JmlSup From deliverydetail1 d, delivery v, itemsupplier i where d.docentry=v.docentry and d.itemcode=i.itemcode and quantity>0 and i.active='Y' and i.priority=1 and docnum = "+ docnum ;

                    oRs =  ocon.executeQuery(sQuery);
                    if(oRs.next())
                    {
                        ttlsupdlv = oRs.getInt("JmlSup");


                        // The receipt count filters on the same base type, so receipts based on
                        // other document types are not counted.
                        sQuery ="select count(distinct custmrcode) as JmlSup from purchasereceivedetail1 pd, purchasereceive p where pd.docentry=p.docentry and pd.basetype = 28 And pd.basedocnum ="+docnum ;                                                                

                        oRs =  ocon.executeQuery(sQuery);
                        if(oRs.next())
                        {
                            ttlsuprec = oRs.getInt("JmlSup");

                            // Integer.equals compares values, so the check holds for counts of any
                            // size, not just small cached ones.
                            if(ttlsupdlv.equals(ttlsuprec))
                            {
                                result = true;
                            }
                        }
                    }

        }
            else if (basetype.equals(34)) {

                    String sQuery = "select count(distinct suppcode) as JmlSup From transferdetail1 d, transfer v, itemsupplier i where d.docentry=v.docentry and d.itemcode=i.itemcode and quantity>0 and i.active='Y' and i.priority=1 and docnum = "+ docnum ;

                    oRs =  ocon.executeQuery(sQuery);
                    if(oRs.next())
                    {
                        ttlsupdlv = oRs.getInt("JmlSup");


                        sQuery ="select count(distinct custmrcode)  as JmlSup from purchasereceivedetail1 pd, purchasereceive p where pd.docentry=p.docentry and pd.basetype = 34 And pd.basedocnum ="+docnum ;

                        oRs =  ocon.executeQuery(sQuery);
                        if(oRs.next())
                        {
                            ttlsuprec = oRs.getInt("JmlSup");

                            if(ttlsupdlv.equals(ttlsuprec))
                            {
                                result = true;
                            }
                        }
                    }

               }

                ocon.close();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            return result;

        }



    // Moves the base documents of the receipt to warehouse 001 and the linked goods issues to 002
    public Boolean RubahGudang(receivingentry oPurchaseReceive, goodsissue oGoodIssue)
    {
        // Updates go through ocon inside a transaction, while oconRead serves the SELECT. This
        // keeps the read result set on its own connection while the updates run.
        Boolean result = false;
        DbBean ocon = new DbBean();

        DbBean oconRead = new DbBean();
        ResultSet oRs = null;

        try {
                // Only the first detail line's base fields decide. An empty detail list stops the
                // && chain before get(0) and isMatch are reached.
                if ( (oPurchaseReceive.getDetail1().size() > 0) && (oPurchaseReceive.getDetail1().get(0).getBaseType().equals(null)|| oPurchaseReceive.getDetail1().get(0).getBaseType().equals("")) && isMatch(oPurchaseReceive.getDetail1().get(0).getBaseType(), oPurchaseReceive.getDetail1().get(0).getBaseDocNum()) )
                {

                    
                    ocon.connect();
                    oconRead.connect();

                    ocon.BeginTransaction();

                    if(oPurchaseReceive.getDetail1().get(0).getBaseType().equals(28))
                    {
                        // For base type 28 the receipt's base entry is a delivery docentry. Its
                        // first detail row's BaseEntry names the order that is updated next.
                        String sQuery = "Select BaseEntry,BaseLine from deliverydetail1 where docentry="+oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                        oRs = oconRead.executeQuery(sQuery);
                        if(oRs.next())
                        {
                            // The table name is quoted in backticks because ORDER is an SQL
                            // keyword.
                            sQuery="Update `order` set Whscode='001' where docentry="+oRs.getInt("Baseentry");
                            ocon.execute(sQuery);
                            sQuery="Update orderdetail1 set Whscode='001' where docentry="+oRs.getInt("Baseentry");
                            ocon.execute(sQuery);

                            // The delivery header and its lines both get warehouse 001 so that
                            // they agree.
                            sQuery="Update delivery set Whscode='001' where docentry="+oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                            ocon.execute(sQuery);
                            sQuery="Update deliverydetail1 set Whscode='001' where docentry="+oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                            ocon.execute(sQuery);

                        }
                    }

                    if(oPurchaseReceive.getDetail1().get(0).getBaseType().equals(34))
                    {
                        // For base type 34 only the transfer header's Filler column is changed.
                        String sQuery = "Update transfer set Filler='001' where docentry="+oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                        ocon.execute(sQuery);
                    }

                    // The UPDATE ... FROM join reaches goods issue lines whose base is a purchase
                    // receipt line with matching objtype. It covers every receipt based on the
                    // same base type and document number, not only oPurchaseReceive.
                    String sQuery = "Update GoodsIssuedetail1 set whscode='002' From purchasereceivedetail1 where Goodsissuedetail1.baseentry=purchasereceivedetail1.docentry and Goodsissuedetail1.basetype=purchasereceivedetail1.objtype and purchasereceivedetail1.basetype = "+ oPurchaseReceive.getDetail1().get(0).getBaseType() +" And purchasereceivedetail1.basedocnum = "+ oPurchaseReceive.getDetail1().get(0).getBaseDocNum() ;
                    ocon.execute(sQuery);

                        // The header update repeats the line join through Goodsissuedetail1, so it
                        // changes only goods issues that have such lines.
                        sQuery = "Update GoodsIssue set  whscode='002' From Goodsissuedetail1, purchasereceivedetail1 where Goodsissue.docentry=Goodsissuedetail1.docentry and Goodsissuedetail1.baseentry=purchasereceivedetail1.docentry and Goodsissuedetail1.basetype=purchasereceivedetail1.objtype and purchasereceivedetail1.basetype = "+ oPurchaseReceive.getDetail1().get(0).getBaseType() +" And purchasereceivedetail1.basedocnum = "+ oPurchaseReceive.getDetail1().get(0).getBaseDocNum() ;
                        ocon.execute(sQuery);


                    // All warehouse updates above become visible together at this commit.
                    ocon.CommitTransaction();
                    ocon.close();
                    oconRead.close();

                    // True only when the gate passed and the commit ran without an exception.
                    result = true;
                }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;

    }


    /**
     * Linear scan that returns the index of the first row whose docnum equals the argument, or -1
     * when none does or the list is empty.
     */
    public Integer Find(Integer Linenum)
    {
        Integer i=0;
        Integer ipos=-1;

        for(i=0;i<=this.size()-1;i++)
        {
            if (this.get(i).getDocnum().equals(Linenum))
            {
                ipos=i;
                break;
            }
        }
        // Prints the found index, -1 included, to standard output.
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    /**
     * After InitData this is the last appended row, or the initial empty object when no row was
     * loaded.
     */
    public exportpopro getCa() {
        return ca;
    }

    public void setCa(exportpopro ca) {
        this.ca = ca;
    }

    /**
     * Replaces the current object with a new empty one without adding it to the list.
     */
    public void Insert()
    {
        ca = new exportpopro();
    }

}
