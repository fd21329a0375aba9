/*
 * Loads delivery document summaries from the delivery and deliverydetail1 tables into this list,
 * one exportDelivery per document. Each summary is grouped from detail lines and limited to header
 * and line status 'O'. InitData escapes the filter values, picks one of eight SQL queries from
 * whether a brand code, a start date and a customer code were given, and runs it through DbBean.
 * For each row it installs a fresh object in ca, which FillMe fills before it is appended. Find
 * then locates an entry by document number.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class exportDeliveryCol extends ArrayList<exportDelivery>{
	/**
	 * Current element targeted by FillMe; InitData replaces it for each row, and Insert swaps in a
	 * blank one without adding it to the list.
	 */
	private exportDelivery  ca = new exportDelivery(); 
	private Main m = new Main();
	DbBean db = new DbBean();       
	
	/**
	 * Reads the current row into ca; the column labels must match the aliases in InitData's
	 * queries, such as DocGross, DocTotal and Quantity. On an SQLException it prints the trace and
	 * returns false, leaving fields set before the failure in place.
	 */
	private Boolean FillMe(ResultSet rs) {
		Boolean status = false;
		try {
			getCa().setDocNum(rs.getInt("docnum"));
			getCa().setRef2(rs.getString("Ref2"));
			getCa().setDocDate(rs.getString("Docdate"));
			getCa().setCustmrCode(rs.getString("Custmrcode"));
			getCa().setSuppName(rs.getString("custmrname"));
			getCa().setDocDueDate(rs.getString("DocDueDate"));
			getCa().setDocGross(rs.getDouble("DocGross"));
			getCa().setDocTotal(rs.getDouble("DocTotal"));
			getCa().setTermCode(rs.getString("TermCode"));
			getCa().setQuantity(rs.getInt("Quantity"));
			status = true;
			
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return status;
	}
	
	
	/**
	 * Each of brandcode, fromdocdate and custmrcode switches its filter off when it is an empty
	 * string.
	 */
	public Boolean InitData(Integer showall,String brandcode,String fromdocdate,String todocdate,String custmrcode) {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		String KriteriaSts = "";
		
		
		// Escaping lets a value like O'Neil sit inside the quoted SQL literal as O''Neil without
		// ending the literal early.
		fromdocdate = escapeLiteral(m.getMySQLDateFormate(fromdocdate));
		todocdate = escapeLiteral(m.getMySQLDateFormate(todocdate));
		custmrcode = escapeLiteral(custmrcode);
		brandcode = escapeLiteral(brandcode);
		
		if (showall.equals(0)) {
			KriteriaSts = "and docstatus='O' and linestatus='O' " ;
		}
		 
		
		try {
			db.connect();
			// The empty checks are nested brand, then start date, then customer, giving eight
			// query strings that differ only in their where clauses.
			if (brandcode.equalsIgnoreCase("")) {
				if (fromdocdate.equalsIgnoreCase("")) {
					if (custmrcode.equalsIgnoreCase("") ) {
						// DocTotal subtracts each discount percentage from the undiscounted line
						// amount, applies the 1.1 factor and rounds to a whole number. For
						// example, quantity 3 at price 15 with discounts 10, 0 and 0 gives
						// 45-4.5=40.5, times 1.1 is 44.55, rounded to 45. DocGross keeps the plain
						// sum of price times quantity. Because the joins are inner joins, a line
						// is left out when its item, its optionalcode '01' row or its customer is
						// missing.
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " +
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and docstatus='O' and linestatus='O' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
					} else {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " + 
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and docstatus='O' and linestatus='O' and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
					}				
				} else {
					if (custmrcode.equalsIgnoreCase("") ) {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " +
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
					} else {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " + 
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O' and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
					}				
				}
			} else {
				// With a brand code, rows are limited to items whose itemoptdetail1 entry for
				// optionalcode '01' has optdtlcode equal to it.
				if (fromdocdate.equalsIgnoreCase("")) {
					if (custmrcode.equalsIgnoreCase("") ) {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " +
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and docstatus='O' and linestatus='O'  and optdtlcode='"+brandcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
					} else {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " + 
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and docstatus='O' and linestatus='O'  and optdtlcode='"+brandcode+"' and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
					}				
				} else {
					if (custmrcode.equalsIgnoreCase("") ) {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " +
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O'  and optdtlcode='"+brandcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
					} else {
						sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
								"round(sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1) as DocTotal, o.TermCode, sum(Quantity) as Quantity from delivery as o, deliverydetail1 as od, item as i,itemoptdetail1 id1,customer s " + 
								" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' and docstatus='O' and linestatus='O'  and optdtlcode='"+brandcode+"' and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
					}				
				}
			}

			if (sQuery.trim() != "") {
				rs = db.executeQuery(sQuery);
				if (rs != null) {
					int i=0;
					// Installing a new object before FillMe keeps each list entry distinct, since
					// FillMe writes through getCa(). The entry is appended even when FillMe
					// returned false, and rows go after whatever the list already holds.
					while (rs.next()) {
						setCa(new exportDelivery());
						FillMe(rs);
						this.add(getCa());
					}
					// Set once the query returns a result set, so an empty result still gives
					// true; exceptions from connecting or reading leave it false.
					status = true;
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
	 * Scans from index 0 and returns the first index whose DocNum equals Linenum, or -1;
	 * Objects.equals lets a null argument compare without throwing. The outcome is also printed to
	 * standard output.
	 */
	public Integer Find(Integer Linenum) {
		Integer i = 0;
		Integer ipos = -1;
		
		for (i = 0; i <= this.size() - 1; i++) {
			if (Objects.equals(this.get(i).getDocNum(), Linenum)) {
				ipos = i;
				break;
			}
		}
		System.out.println("ketemu at:"+ ipos);
		return ipos;
	}	

	public exportDelivery getCa() {
		return ca;
	}

	public void setCa(exportDelivery ca) {
		this.ca = ca;
	}
	
	/**
	 * Resets ca to a blank exportDelivery; the list itself is not changed.
	 */
	public void Insert() {
		ca = new exportDelivery();
	}

	/**
	 * Doubles backslashes and single quotes for use inside a quoted SQL literal; null is returned
	 * as null.
	 */
	private static String escapeLiteral(String s) {
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}


}
