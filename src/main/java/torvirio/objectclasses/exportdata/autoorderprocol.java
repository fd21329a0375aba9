/*
 * Loads the lines of selected orders into an ArrayList of autoorderpro, one element per line row,
 * and finds elements by document number. InitData builds one of two SQL statements, chosen by
 * whether a brand code is given. Both run against the header table named by tblName and its
 * "<tblName>detail1" line table. After running the query through DbBean, InitData clears the list
 * and adds a new object for each row, filled through the shared ca holder and FillMe. docnumList
 * and sqlText turn caller text into the literals embedded in that SQL.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class autoorderprocol extends ArrayList<autoorderpro>
{
  /**
   * Row currently being filled. InitData replaces it with a new object for each row, so after
   * loading it refers to the same object as the last element.
   */
  private autoorderpro ca = new autoorderpro();
  private Main m = new Main();
  /**
   * Created once per collection, then opened and closed inside each InitData call.
   */
  public DbBean db = new DbBean();
  /**
   * Header table name. The line table is this name with "detail1" appended, and both are wrapped
   * in backticks in the SQL, so it must be set, here or through the constructor, before InitData.
   */
  public String tblName = "";

  public autoorderprocol()
  {
  }
  public autoorderprocol(String tblName){
   this.tblName = tblName;
  }
  
  /**
   * Copies every column of the current row into ca, so ca must already hold the object to fill.
   * Returns true only if all reads succeed. On an SQLException the stack trace is printed and the
   * fields read so far stay set. getInt and getDouble yield 0 for SQL NULL, while getString yields
   * null.
   */
  private Boolean FillMe(ResultSet rs)
  {
    Boolean status = false;
    try
    {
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
      // The query selects o.shiptocode, and JDBC matches column labels without regard to case, so
      // this label finds it.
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
      // Label lookup ignores case, so this and the setWhscode call above both read the first
      // column labelled whscode.
      getCa().setWhsCode(rs.getString("WhsCode"));
      getCa().setShipdate(rs.getString("Shipdate"));

      status = true;
    }  
    catch (SQLException ex)
    {
      ex.printStackTrace();
    }
    return status;
  }

  /**
   * Doubles each backslash and each single quote so the text can sit inside a single-quoted SQL
   * literal; for example ab'c\d becomes ab''c\\d.
   */
  private static String sqlText(String s)
  {
    return s.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Splits a comma-separated list, trims each entry and removes one pair of surrounding single
   * quotes. Entries that are whole integers, optionally negative, are emitted bare, and anything
   * else is escaped and quoted again. For example " 101,'102',A-7" becomes 101,102,'A-7', which
   * goes inside the query's in (...) clause.
   */
  private static String docnumList(String sDocnum)
  {
    StringBuilder sb = new StringBuilder();
    for (String part : sDocnum.split(","))
    {
      String v = part.trim();
      if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) v = v.substring(1, v.length() - 1);
      if (sb.length() > 0) sb.append(",");
      if (v.matches("-?\\d+")) sb.append(v);
      else sb.append("'").append(sqlText(v)).append("'");
    }
    return sb.toString();
  }
  
  /**
   * showall, sDocnum and brandcode must be non-null, since each is dereferenced. Returns true once
   * the query ran and every row was read. Returns false when no result set comes back or an
   * exception is caught; exceptions are only printed.
   */
  public Boolean InitData(Integer showall,String sDocnum,String brandcode)
  {
    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;
    String KriteriaSts = "";
    // Any showall other than 0 also keeps closed documents and closed lines.
    if (showall.equals(0)) KriteriaSts = "and o.docstatus='O' and od1.linestatus='O' ";
    try
    {
      db.connect();
      // An empty brandcode selects every line. Any other value switches to the second query, which
      // joins item option details and keeps only lines whose item has option '01' set to that
      // code.
      if(brandcode.equalsIgnoreCase("")){
        // The correlated subqueries sum over all lines of the document, matched by docentry alone,
        // so VatSum, DiscSumP1..3 and DocTotal ignore the status and brand filters. Net is
        // Sum(Quantity*Price) minus the three discount sums; VatSum is 10% of net and DocTotal
        // 110%. Example: one line of 2 x 100 with DiscPrcnt1 10 gives discount 20, net 180, VatSum
        // 18 and DocTotal 198.
        sQuery = "Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,o.custmrcode as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, "+
                 "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 "+
									"from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
									"where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, "+
		              "(Select sum((Quantity*Price)*Discprcnt1/100) "+
                  "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                  "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, "+ 							 
	                "(Select sum((Quantity*Price)*Discprcnt2/100) "+
								  "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                  "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, "+
									"(Select sum((Quantity*Price)*Discprcnt3/100) "+
									"from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                  "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, "+
							 	  "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 "+
									"from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
									"where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, "+
							 "o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, "+
								"od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate "+
                "from `"+tblName+"` as o, `"+tblName+"detail1` as od1, item as i, preference as p,customer as s,address ca "+
                "where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and "+
                "ca.addrcode=o.shiptocode and ca.addrtypecode='02' and docnum in ("+docnumList(sDocnum)+") "+KriteriaSts+
                "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, "+
							"o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry "+
							 "order by docnum,visorder ";
      }else{  
         // restrict to items whose brand option matches brandcode
            sQuery = "Select Docnum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode as Supplcode,o.custmrcode as Custmrcode,s.custmrname as CustmrName,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, "+
                 "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*0.1 "+
				 "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
				 "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as VatSum, "+
		         "(Select sum((Quantity*Price)*Discprcnt1/100) "+
                 "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                 "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP1, "+ 							 
	             "(Select sum((Quantity*Price)*Discprcnt2/100) "+
				 "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                 "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP2, "+
				 "(Select sum((Quantity*Price)*Discprcnt3/100) "+
				 "from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
                 "where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DiscSumP3, "+
							 	  "(Select (Sum(Quantity*Price) - (sum((Quantity*Price)*Discprcnt1/100) +sum((Quantity*Price)*Discprcnt2/100)+sum((Quantity*Price)*Discprcnt3/100)))*1.1 "+
								"from `"+tblName+"` as o2, `"+tblName+"detail1` as od2 "+
								"where o2.docentry=od2.docentry and o2.docentry=o.docentry )as DocTotal, "+
							 "o.termcode,Ref1,Ref2,o.ObjType,o.Docentry,LineNum,Quantity, "+
								"od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate as Shipdate "+
                "from `"+tblName+"` as o, `"+tblName+"detail1` as od1, item as i, preference as p,customer as s,address ca,itemoptdetail1 ip "+
                "where o.docentry=od1.docentry and od1.itemcode=i.itemcode and s.custmrcode=o.custmrcode and ca.objtype=13 and ca.ownercode=o.custmrcode and "+
                "ca.addrcode=o.shiptocode and ca.addrtypecode='02' and ip.optionalcode='01' and ip.ownercode=od1.itemcode and optdtlcode='"+sqlText(brandcode)+"' and "+
                "docnum in ("+docnumList(sDocnum)+") "+KriteriaSts+
                                "group by DocNum,o.Docdate,DocDueDate,od1.whscode,o.pricecode,o.CustmrCode,p.CustmrCode,s.custmrname,ca.Address,AddrCode,o.shiptocode,o.slprsncode,o.ClctrCode,TaxPercent, "+
							"o.termcode,Ref1,Ref2,o.ObjType,LineNum,visorder,Quantity, od1.ItemCode,i.Dscription,OpenQty,Cost,Price,DiscPrcnt1,DiscPrcnt2,DiscPrcnt3,IsItemBns,LineTotal,PickQty,od1.WhsCode,o.DocDueDate, o.docentry "+
							 "order by docnum,visorder ";
      }
      
      rs = db.executeQuery(sQuery);
      if (rs!=null)
      {
        int i = 0;
        // Removing every element that the list itself contains empties it, so a reload replaces
        // earlier results; this happens only when a result set came back.
        this.removeAll(this);
        while (rs.next())
        {
          // A new object per row keeps the elements distinct; reusing ca would make every element
          // the same object holding the last row.
          this.setCa(new autoorderpro());
          FillMe(rs); add(getCa()); 
        }  
        
        status = true;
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
      // Runs after success or a caught exception, so the connection is closed either way; a
      // failing close is only printed.
      try
      {
        db.close();
      }
      catch (SQLException ex)
      {
        ex.printStackTrace();
      }
    }
    return status;
  }
  
  /**
   * Returns the index of the first element whose Docnum equals the argument, or -1 if none matches
   * or the argument is null, and prints the result to standard output. The list holds one element
   * per line, ordered by docnum and visorder, so a hit is the first line of that document.
   */
  public Integer Find(Integer Linenum)
  {
    Integer i =0;
    Integer ipos =-1;
    for (i=0;i<=(this.size() - 1 );i++)
    {
      if (this.get(i).getDocnum().equals(Linenum))
      { ipos=i; break; }
    } 
    System.out.println("ketemu at:" + ipos);
    return ipos;
  }


  public void setCa(autoorderpro ca) {
    this.ca = ca;
  }


  public autoorderpro getCa() {
    return ca;
  }

  /**
   * Only replaces the holder with an empty object; nothing is added to the list.
   */
  public void Insert(){
    ca = new autoorderpro();
  }
}
