/*
 * Loads document summaries into this list, one deleteCanceledDocument per document. The rows come
 * from a header table named by the constructor argument and its companion "detail1" table.
 * InitData builds one of four SQL queries from the optional date range and customer code and runs
 * it through DbBean. For each row it swaps a fresh object into ca, lets FillMe copy the columns
 * into it, and appends it. Find then searches the loaded list by document number.
 */
package torvirio.objectclasses.exportdata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class deleteCanceledDocumentCol extends ArrayList<deleteCanceledDocument>{
	/**
	 * Current element that FillMe writes into; InitData replaces it before each row, and Insert
	 * swaps in a blank one without adding it to the list.
	 */
	private deleteCanceledDocument  ca = new deleteCanceledDocument(); 
	private Main m = new Main();
	DbBean db = new DbBean();       
	/**
	 * Header table name for the query; the detail table is this name with "detail1" appended, and
	 * each loaded record is tagged with it through setTblName.
	 */
	String DelWhat = "";
	public deleteCanceledDocumentCol(String DelWhat) {
		this.DelWhat = DelWhat;
	}
	
	/**
	 * Copies the current result-set row into ca, not into a new object, so the caller must install
	 * the target first. If a column read fails it prints the trace and returns false, and fields
	 * set before the failure keep their values.
	 */
	private Boolean FillMe(ResultSet rs) {
		Boolean status = false;
		try {
			getCa().setTblName(DelWhat);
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
	
	
	public Boolean InitData(Integer showall,String fromdocdate,String todocdate,String custmrcode) {
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		String KriteriaSts = "";
		
		
		// Filter values are spliced into single-quoted SQL literals, so their quotes and
		// backslashes are escaped first.
		fromdocdate = escapeLiteral(m.getMySQLDateFormate(fromdocdate));
		todocdate = escapeLiteral(m.getMySQLDateFormate(todocdate));
		custmrcode = escapeLiteral(custmrcode);
		// Inside backtick quotes a backtick is written twice, so a name like a`b becomes a``b; a
		// null name yields the table names `` and `detail1`.
		String tbl = DelWhat == null ? "" : DelWhat.replace("`", "``");
		
		// Only showall 0 narrows the result to documents whose header and line status are both
		// 'B'; any other value leaves status unfiltered.
		if (showall.equals(0)) {
			KriteriaSts = "and docstatus='B' and linestatus='B' " ;
		}
		 
		
		try {
			db.connect();
			if (fromdocdate.equalsIgnoreCase("")) {
				if (custmrcode.equalsIgnoreCase("") ) {
					// DocGross is the undiscounted sum of price times quantity. DocTotal takes
					// each of the three discount percentages off the undiscounted line amount, not
					// off the running remainder, then multiplies by 1.1. For example, quantity 2
					// at price 100 with discounts 10, 5 and 0 gives 200-20-10-0=170, times 1.1 is
					// 187. The inner joins drop lines whose item lacks an itemoptdetail1 row with
					// optionalcode '01' or whose customer is missing.
					sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
							"sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `" + tbl + "` as o, `" + tbl + "detail1` as od, item as i,itemoptdetail1 id1,customer s " +
							" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+KriteriaSts+"group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
				} else {
					sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
							"sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `" + tbl + "` as o, `" + tbl + "detail1` as od, item as i,itemoptdetail1 id1,customer s " + 
							" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' "+KriteriaSts+"and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
				}				
			} else {
				if (custmrcode.equalsIgnoreCase("") ) {
					sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
							"sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `" + tbl + "` as o, `" + tbl + "detail1` as od, item as i,itemoptdetail1 id1,customer s " +
							" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' "+KriteriaSts+"group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum "; 
				} else {
					sQuery = "Select  DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, sum(od.price*od.Quantity) as DocGross, " + 
							"sum((quantity*price)-((quantity*price)*discprcnt1/100)-((quantity*price)*discprcnt2/100)-((quantity*price)*discprcnt3/100))*1.1 as DocTotal, o.TermCode, sum(Quantity) as Quantity from `" + tbl + "` as o, `" + tbl + "detail1` as od, item as i,itemoptdetail1 id1,customer s " + 
							" where o.docentry=od.docentry and i.itemcode=od.itemcode and id1.ownercode=i.itemcode and s.custmrcode=o.custmrcode and optionalcode='01' and o.Docdate between '"+fromdocdate+"' and '"+todocdate+"' "+KriteriaSts+"and o.custmrcode='"+custmrcode+"' group by DocNum,Ref2,o.DocDate,o.custmrcode,custmrname,DocDueDate, o.TermCode  order by docnum ";
				}				
			}

			if (sQuery.trim() != "") {
				rs = db.executeQuery(sQuery);
				if (rs != null) {
					int i = 0;
					// A new object per row is needed because FillMe writes through getCa();
					// reusing one would make every entry the same object holding the last row. The
					// object is appended even if FillMe failed, and rows go after any already in
					// the list because it is never cleared.
					while (rs.next()) {
						setCa(new deleteCanceledDocument());
						FillMe(rs);
						this.add(getCa());
					}
					// True means the query returned a result set, even one with zero rows;
					// connection or SQL errors leave it false after printing the trace.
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
	 * Linear search by document number: returns the index of the first entry whose DocNum equals
	 * Linenum, or -1 when none does, and prints the result to standard output.
	 */
	public Integer Find(Integer Linenum) {
		Integer i = 0;
		Integer ipos = -1;
		
		for (i = 0; i <= this.size() - 1; i++) {
			if (this.get(i).getDocNum().equals(Linenum)) {
				ipos = i;
				break;
			}
		}
		System.out.println("ketemu at:"+ ipos);
		return ipos;
	}	

	public deleteCanceledDocument getCa() {
		return ca;
	}

	public void setCa(deleteCanceledDocument ca) {
		this.ca = ca;
	}
	
	public void Insert() {
		ca = new deleteCanceledDocument();
	}

	/**
	 * Doubles each backslash and each single quote, so O'Neil becomes O''Neil and a\b becomes
	 * a\\b; null is returned as null.
	 */
	private static String escapeLiteral(String s) {
		return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
	}


}
