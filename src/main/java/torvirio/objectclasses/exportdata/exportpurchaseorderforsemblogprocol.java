/*
 * Loads purchase order lines for export into this list, one exportpopro per order line, and offers
 * checks and warehouse updates tied to purchase receives made against those orders or goods
 * transfers. InitData runs a single joined query and, for each row, swaps a fresh object into the
 * ca field, lets FillMe copy the columns into it, then appends it. CheckPOExists and isMatch only
 * read: the first asks whether any receive already refers to a base document, the second whether
 * receives cover every supplier of it. RubahGudang calls isMatch and, only when it holds, rewrites
 * warehouse codes on the base documents and on linked goods issues in one transaction.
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
 * The class is itself the result list, so callers read InitData's rows with the usual ArrayList
 * methods and look one up with Find.
 */
public class exportpurchaseorderforsemblogprocol extends ArrayList<exportpopro>
{
    /**
     * Working element: setCa swaps in a new object per row, FillMe writes into whatever this
     * holds, and the same reference is what gets appended.
     */
    private exportpopro ca = new exportpopro();
    private Main m = new Main();
    
    /**
     * Used only by InitData; the other query methods each open their own DbBean.
     */
    DbBean db = new DbBean();
      
    /**
     * Returns true as soon as one purchase receive line has the given base type and base doc num
     * under a receive whose custmrcode equals suppcode; false if none match or a query fails.
     */
    public Boolean CheckPOExists(Integer basetype, Integer docnum, String suppcode)
    {
        Boolean result = false;

        DbBean db = new DbBean();
        ResultSet oRs = null;
        Integer ttlq = new Integer(0);
        Integer ttlqchk = new Integer(0); 

        try
        {
             db.connect();

             // Backslashes are doubled before quotes are doubled, so a value such as a\'b becomes
             // a\\''b; String.valueOf turns a null suppcode into the text null.
             String sQuery="Select Docnum from purchasereceive p, purchasereceivedetail1 pd where p.docentry=pd.docentry and pd.basetype=" +
                           basetype+ " and pd.basedocnum=" + docnum + " and p.custmrcode='" + String.valueOf(suppcode).replace("\\", "\\\\").replace("'", "''") + "'";
              
             oRs=db.executeQuery(sQuery);
             if(oRs.next())
             {
                  result = true;
             }


             db.close();
        }
        catch (SQLException ex)
        {
               ex.printStackTrace();
        }
        catch (ClassNotFoundException ex)
        {
               ex.printStackTrace();
        }

        return result;

      }
    
    /**
     * Copies every column of the current row into ca and returns true, or false after printing the
     * stack trace if a column read throws; the caller must have moved rs onto a row first.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status = false;

        try
        {
            getCa().setDocnum(rs.getInt("Docnum"));
            getCa().setDocdate(rs.getString("Docdate"));
            getCa().setDocDueDate(rs.getString("DocDueDate"));
            // JDBC column labels are case-insensitive, so this and the WhsCode read below both
            // take the same od1 warehouse value.
            getCa().setWhscode(rs.getString("whscode"));

            getCa().setPriceCode(rs.getString("PriceCode"));
            getCa().setSupplcode(rs.getString("Supplcode"));
            getCa().setCustmrcode(rs.getString("Custmrcode"));
            getCa().setCustmrName(rs.getString("CustmrName"));
            getCa().setAddress(rs.getString("Address"));
            getCa().setAddrCode(rs.getString("AddrCode"));
            // The ShipToCode column feeds the ship-to address property.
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
            // Shipdate is the order's DocDueDate under another alias, so it always equals the
            // value read for DocDueDate.
            getCa().setShipdate(rs.getString("Shipdate"));

             status=true;
        }
        catch (SQLException ex)
        {
           ex.printStackTrace();
        }

        return status;
    }

    /**
     * sDocnum is pasted into an IN list, so it must be one or more doc numbers separated by
     * commas; brandcode must not be null because equalsIgnoreCase is called on it. Rows are
     * appended to what the list already holds, nothing clears it first.
     */
    public Boolean InitData(Integer showall, String sDocnum, String brandcode, Integer priority)
    {
        Boolean status = false;

        String sQuery="";
        ResultSet rs = null;

        String KriteriaSts="";
        // Only showall 0 restricts to headers and lines whose status is O; any other value also
        // returns closed ones.
        if(showall.equals(0))
             KriteriaSts="and o.docstatus='O' and od1.linestatus='O' ";


        try
        {
             db.connect();

             // jika tdk menggunakan brandcode

             if(brandcode.equalsIgnoreCase(""))
             {
                 // VatSum and DocTotal start from one net figure: gross Sum(Quantity*Price) minus
                 // three discount sums, each taken as a percentage of gross, not chained. For one
                 // line of quantity 2 at price 50 with Discprcnt1 10, gross is 100, DiscSumP1 is
                 // 10, net 90, VatSum 9 and DocTotal 99. Custmrcode comes from the address
                 // bpcustid while Supplcode is the order's custmrcode, and CustmrName is always
                 // null.
                 sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.custmrcode as Supplcode,ca.bpcustid as Custmrcode,null CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, (Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from purchaseorder as o, purchaseorderdetail1 as od1, item as i, preference as p,address ca where o.docentry=od1.docentry and od1.itemcode=i.itemcode and ca.objtype=12 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and quantity<>0 and docnum in (" + sDocnum +") "+ KriteriaSts + "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,o.custmrcode,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by o.custmrcode,docnum,visorder ";
             }
             else
             {
                 // Same select, but joining itemoptdetail1 with optionalcode '01' keeps only items
                 // that have such an entry; the brandcode text itself never enters the query.
                 sQuery="Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.custmrcode as Supplcode,ca.bpcustid as Custmrcode,null as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, (Select sum((Quantity*Price)*Discprcnt1/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, (Select sum((Quantity*Price)*Discprcnt2/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, (Select sum((Quantity*Price)*Discprcnt3/100) from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, (Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 from purchaseorder as o2, purchaseorderdetail1 as od2 where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate from purchaseorder as o, purchaseorderdetail1 as od1, item as i, preference as p,address ca,itemoptdetail1 ip where o.docentry=od1.docentry and od1.itemcode=i.itemcode and ca.objtype=12 and ca.ownercode=o.custmrcode and ca.addrcode=o.shiptocode and ip.optionalcode='01' and ip.ownercode=od1.itemcode and  quantity<>0 and docnum in (" + sDocnum +") "+ KriteriaSts + "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,o.custmrcode,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry order by o.custmrcode,docnum,visorder ";
             }
             
             // The sort by supplier, doc num and visorder keeps each order's lines together in
             // visual order.
             rs=db.executeQuery(sQuery);

            if(rs != null)
            {
                int i = 0;
                // Each row gets its own object; reusing one would leave every list entry pointing
                // at the last row.
                while(rs.next())
                {
                    setCa(new exportpopro());
                    FillMe(rs);
                    this.add(getCa());
                }

                // True means the query ran, even when it returned no rows.
                status=true;
            }
        }
        catch (ClassNotFoundException ex)
        {
               ex.printStackTrace();
        }
        catch (SQLException ex)
        {
              ex.printStackTrace();
        }
        finally
        {
              // Closes the shared connection whether or not the query failed; any error from close
              // is ignored.
              try { db.close(); } catch (Exception e) { }
        }


        return status;
    }

    /**
     * Compares two counts for one base document: distinct suppliers of its positive-quantity lines
     * that have an active priority-1 item supplier entry, and distinct custmrcode values on
     * purchase receives based on it. With suppliers A and B on the lines and receives only from A,
     * 2 differs from 1 and the result is false; a receive from B makes it true. When both counts
     * are 0 the result is true as well.
     */
    public Boolean isMatch(Integer basetype, Integer docnum)
    {
        Boolean result = false;

        DbBean ocon = new DbBean();
        ResultSet oRs = null;
        Integer ttlsupdlv = new Integer(0);
        Integer ttlsuprec = new Integer(0);
        
        try
        {
           
            // Base types other than 28 and 34 skip both branches and return false without opening
            // a connection.
            if(basetype.equals(28))
            {
                    ocon.connect();

                    String sQuery="select count(distinct suppcode) as JmlSup From purchaseorderdetail1 d, purchaseorder v, itemsupplier i where d.docentry=v.docentry and d.itemcode=i.itemcode and quantity>0 and i.active='Y' and i.priority=1 and docnum = " + docnum;

                    oRs=ocon.executeQuery(sQuery);
                    
                    if(oRs.next())
                    {
                          ttlsupdlv = oRs.getInt("JmlSup");
                          
                          sQuery = "select count(distinct custmrcode) as JmlSup from purchasereceivedetail1 pd, purchasereceive p where pd.docentry=p.docentry and pd.basetype = 28 And pd.basedocnum =" + docnum;
                          
                                 
                          oRs=ocon.executeQuery(sQuery);
                          if(oRs.next())
                          {
                              ttlsuprec = oRs.getInt("JmlSup");
                              
                              // Integer.equals compares values, so counts of any size compare
                              // correctly, unlike ==.
                              if(ttlsupdlv.equals(ttlsuprec))
                              {
                                  result=true;
                              }
                          }
                    }

                    ocon.close();
            }
            else if(basetype.equals(34))
            {
                    ocon.connect();

                    String sQuery="select count(distinct suppcode) as JmlSup From goodstransferdetail1 d, goodstransfer v, itemsupplier i where d.docentry=v.docentry and d.itemcode=i.itemcode and quantity>0 and i.active='Y' and i.priority=1 and docnum = " + docnum;

                    oRs=ocon.executeQuery(sQuery);
                    
                    if(oRs.next())
                    {
                          ttlsupdlv = oRs.getInt("JmlSup");
                          
                          sQuery = "select count(distinct custmrcode)  as JmlSup from purchasereceivedetail1 pd, purchasereceive p where pd.docentry=p.docentry and pd.basetype = 34 And pd.basedocnum =" + docnum;
                          
                          
                          oRs=ocon.executeQuery(sQuery);
                          if(oRs.next())
                          {
                              ttlsuprec = oRs.getInt("JmlSup");
                              
                              if(ttlsupdlv.equals(ttlsuprec))
                              {
                                  result=true;
                              }
                          }
                    }

                    ocon.close();
            }
        }
        catch (SQLException ex)
        {
               ex.printStackTrace();
        }
        catch (ClassNotFoundException ex)
        {
               ex.printStackTrace();
        }

        return result;
    }


    /**
     * The first detail line alone decides base type, base entry and base doc num, so the receive
     * is taken to have a single base document. Returns true only after the updates commit; false
     * when there are no detail lines, the base type is null or 0, isMatch fails, or a query
     * throws.
     */
    public Boolean RubahGudang(receivingentry oPurchaseReceive, goodsissue oGoodIssue)
    {
        Boolean result = false;

        DbBean ocon = new DbBean();
        DbBean oconRead = new DbBean();
        
        ResultSet oRs = null;

        try
        {
            if ((oPurchaseReceive.getDetail1().size() > 0) && (oPurchaseReceive.getDetail1().get(0).getBaseType() != null && oPurchaseReceive.getDetail1().get(0).getBaseType() != 0))
            {
                 if(isMatch(oPurchaseReceive.getDetail1().get(0).getBaseType(),oPurchaseReceive.getDetail1().get(0).getBaseDocNum()))
                 {
                        ocon.connect();
                        // A second connection reads the base lines while ocon holds the
                        // transaction for the updates.
                        oconRead.connect();

                        ocon.BeginTransaction();

                        if(oPurchaseReceive.getDetail1().get(0).getBaseType().equals(28))
                        {
                            // Only the first purchase order line's BaseEntry is used to find the
                            // order to update.
                            String sQuery="Select BaseEntry,BaseLine from purchaseorderdetail1 where docentry=" + oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                            oRs=oconRead.executeQuery(sQuery);
                            if(oRs.next())
                            {
                               // order is a reserved word in SQL, so the table name needs
                               // backquotes.
                               sQuery="Update `order` set Whscode='001' where docentry=" + oRs.getInt("Baseentry");
                               ocon.execute(sQuery);

                               sQuery="Update orderdetail1 set Whscode='001' where docentry=" + oRs.getInt("Baseentry");
                               ocon.execute(sQuery);

                               sQuery="Update purchaseorder set Whscode='001' where docentry=" + oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                               ocon.execute(sQuery);

                               sQuery="Update purchaseorderdetail1 set Whscode='001' where docentry=" + oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                               ocon.execute(sQuery);
                            }
                        }

                        if(oPurchaseReceive.getDetail1().get(0).getBaseType().equals(34))
                        {
                            // For base type 34 the source warehouse column frWhsCode is changed
                            // instead of Whscode.
                            String sQuery="Update goodstransfer set frWhsCode='001' where docentry=" + oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                            ocon.execute(sQuery);

                            sQuery="Update goodstransferdetail1 set frWhsCode='001' where docentry=" + oPurchaseReceive.getDetail1().get(0).getBaseEntry();
                            ocon.execute(sQuery);
                        }

                        //GoodIssues
                        String sQuery="Update goodsissuedetail1,purchasereceivedetail1,purchasereceive set goodsissuedetail1.whscode='002' where goodsissuedetail1.baseentry=purchasereceivedetail1.docentry and goodsissuedetail1.basetype=purchasereceive.objtype and goodsissuedetail1.baseline=purchasereceivedetail1.linenum and purchasereceive.docentry=purchasereceive.docentry and purchasereceivedetail1.basetype = " + oPurchaseReceive.getDetail1().get(0).getBaseType() + " And purchasereceivedetail1.basedocnum = " + oPurchaseReceive.getDetail1().get(0).getBaseDocNum();
                        // Sets warehouse 002 on goods issue lines whose base entry, base type and
                        // base line point at a line of a purchase receive that was based on this
                        // same document.
                        ocon.execute(sQuery);

                        sQuery="Update goodsissue, goodsissuedetail1, purchasereceivedetail1,purchasereceive set  goodsissue.whscode='002' where goodsissue.docentry=goodsissuedetail1.docentry and goodsissuedetail1.baseentry=purchasereceivedetail1.docentry and goodsissuedetail1.basetype=purchasereceive.objtype and goodsissuedetail1.baseline=purchasereceivedetail1.linenum and purchasereceive.docentry=purchasereceive.docentry and purchasereceivedetail1.basetype = " + oPurchaseReceive.getDetail1().get(0).getBaseType() + " And purchasereceivedetail1.basedocnum = " + oPurchaseReceive.getDetail1().get(0).getBaseDocNum();
                        // The header update reaches goods issues through those same line links, so
                        // headers change only where a matching line exists.
                        ocon.execute(sQuery);

                        // Committing before closing makes all the 001 and 002 changes visible
                        // together.
                        ocon.CommitTransaction();

                        ocon.close();
                        oconRead.close();
                        
                        result = true;
                }
            }
        }
        catch (ClassNotFoundException ex)
        {
               ex.printStackTrace();
        }
        catch (SQLException ex)
        {
               ex.printStackTrace();
        }

        return result;
    }

    

  
    /**
     * Linear search returning the index of the first element whose Docnum equals the argument, or
     * -1 if none does; the argument is compared with Docnum, not a line number.
     */
    public Integer Find(Integer Linenum)
    {
        Integer i=0;
        Integer ipos=-1;
        
        
        
            for(i=0;i<=this.size()-1;i++)
            {
                if(get(i).getDocnum().equals(Linenum)){
                    ipos=i;
                    break;
                }
            }
        
        // Printed on every call, including when nothing is found.
        System.out.println("ketemu at:"+ipos);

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
     * Replaces the working element with an empty object; the list itself is not changed.
     */
    public void Insert()
    {
         ca = new exportpopro();
    }
}
