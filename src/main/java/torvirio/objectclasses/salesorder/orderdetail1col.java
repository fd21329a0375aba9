/*
 * Holds the detail lines of one sales order as a list and loads them from the database. InitData
 * and InitDataForAutoPO each build a query keyed on a document entry and run it through the shared
 * db field. For every result row they create a new orderdetail1, fill it through FillMe and append
 * it. The ca field is the row being filled, so it is replaced before each FillMe call. Find and
 * findbybaseline then locate a loaded line by its line number or its base line.
 */
package torvirio.objectclasses.salesorder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class orderdetail1col extends ArrayList<orderdetail1>{
	/**
	 * Row that FillMe writes into; after a load it points at the last appended line.
	 */
	private orderdetail1 ca = new orderdetail1(); // current Row;
	public DbBean db = new DbBean();
	/**
	 * Copies every column of the current result row into ca, and returns false if any column read
	 * throws, which leaves ca partly filled. Numeric columns that are SQL NULL read as 0 through
	 * getInt or getDouble. Text columns that come back empty from the left joins, such as
	 * dscription or bpitem, read as null.
	 */
	private Boolean FillMe(ResultSet rs){
		Boolean status = false;
		try {
			this.getCa().setDocEntry(rs.getInt("docEntry"));
			this.getCa().setLineNum(rs.getInt("lineNum"));
			this.getCa().setBaseRef(rs.getString("baseRef"));
			this.getCa().setBaseType(rs.getInt("baseType"));
			this.getCa().setBaseEntry(rs.getInt("baseEntry"));
			this.getCa().setBaseLine(rs.getInt("baseLine"));
			this.getCa().setLineStatus(rs.getString("lineStatus"));
			this.getCa().setItemCode(rs.getString("itemCode"));
			this.getCa().setQuantity(rs.getDouble("quantity"));
			this.getCa().setOpenQty(rs.getDouble("openQty"));
			this.getCa().setCost(rs.getDouble("cost"));
			this.getCa().setPriceCode(rs.getString("priceCode"));
			this.getCa().setPrice(rs.getDouble("price"));
			this.getCa().setDiscPrcnt1(rs.getDouble("discPrcnt1"));
			this.getCa().setDiscPrcnt2(rs.getDouble("discPrcnt2"));
			this.getCa().setDiscPrcnt3(rs.getDouble("discPrcnt3"));
			this.getCa().setIsItemBns(rs.getString("isItemBns"));
			this.getCa().setLineTotal(rs.getDouble("lineTotal"));
			this.getCa().setWhsCode(rs.getString("whsCode"));
			this.getCa().setBaseDocNum(rs.getInt("baseDocNum"));
			this.getCa().setVisOrder(rs.getInt("visOrder"));
			this.getCa().setBaseQty(rs.getDouble("baseQty"));
			this.getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
			this.getCa().setObjType(rs.getInt("objType"));
			this.getCa().setPickQty(rs.getDouble("pickQty"));
			this.getCa().setBackupSts(rs.getString("backupSts"));
			this.getCa().setDscription(rs.getString("dscription"));
			this.getCa().setBpitem(rs.getString("bpitem"));
			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}
	/**
	 * Appends all lines of document Key1 in visorder order. Returns true once the query yields a
	 * result set, even one with no rows, and false when it yields null or a read fails. Existing
	 * entries are not cleared, so a second call adds the lines again.
	 */
	public Boolean InitData(Integer Key1){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try{
			//DocEntry
			sQuery = "Select b.bpitem,i.dscription,od.* from `orderdetail1` od " +
					" left outer join item i on i.itemcode=od.itemcode " +
					" left outer join bpitem b on b.itemcode=od.itemcode and b.custmrcode='00SMB00' " +
					 "where docentry=" + Key1 +" order by visorder";
			if(sQuery.trim() != ""){
				rs  = db.executeQuery(sQuery);
				if(rs != null){
					int i=0;
					while(rs.next()){
						// A fresh object per row is needed because add stores the reference;
						// reusing ca would make every entry the same line.
						this.setCa(new orderdetail1());
						this.FillMe(rs);
						this.add(this.getCa());
					}
					status = true;
				}
			}
		}catch(SQLException ex){
			ex.printStackTrace();
		}
		return status;
	}
	/**
	 * Appends only the lines of order Key1 whose item has an active priority-1 supplier with reqpo
	 * 'Y' and code suppCode. Lines without such a supplier drop out, because the where clause
	 * tests supplier columns after the outer joins.
	 */
	public Boolean InitDataForAutoPO(Integer Key1,String suppCode){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try{
			//DocEntry
			sQuery = "select i.dscription,od.* from `order` o inner join orderdetail1 od on o.docentry=od.docentry " +
					" left outer join item i on i.itemcode=od.itemcode " +
					" left outer join itemsupplier its on its.itemcode=od.itemcode and its.active='Y' and priority=1" +
					" left outer join supplier s on its.suppcode=s.suppcode " +
					 " where o.docentry="+Key1+ " and s.reqpo='Y' and s.suppcode='"+escapeSql(suppCode)+"'";
			if(sQuery.trim() != ""){
				rs  = db.executeQuery(sQuery);
				if(rs != null){
					int i=0;
					while(rs.next()){
						this.setCa(new orderdetail1());
						this.FillMe(rs);
						this.add(this.getCa());
					}
					status = true;
				}
			}
		}catch(SQLException ex){
			ex.printStackTrace();
		}
		return status;
	}
	/**
	 * Doubles backslashes and single quotes so the value fits inside a quoted SQL literal: O'Neil
	 * becomes O''Neil and a\b becomes a\\b. Null is returned unchanged.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	/**
	 * Linear search for the first line whose lineNum equals Linenum; returns its list index or -1
	 * and prints the result to standard output. With lines numbered 0, 1 and 2, Find(1) returns 1.
	 */
	public Integer Find(Integer Linenum) {
		Integer i=0;
		Integer ipos=-1;
		for(i=0;i<=this.size()-1;i++){
			 
			if(this.get(i).getLineNum().equals(Linenum)){
				ipos=i;
				break;
			}
		}
		System.out.println("ketemu at:"+ipos);
		return ipos;
	}
	public orderdetail1 getCa() {
		return ca;
	}
	public void setCa(orderdetail1 ca) {
		this.ca = ca;
	}
	/**
	 * Starts a new blank current row, which is not in the list until the caller adds it.
	 */
	public void Insert() {
		this.ca = new orderdetail1();
	}
	/**
	 * Like Find but matches baseLine and prints nothing; returns the first matching index or -1.
	 */
	public int findbybaseline(Integer lineNum) {
		int i = 0;
		for(i=0;i<this.size();i++){
			if(this.get(i).getBaseLine().equals(lineNum))
				return i;
		}
		return -1;
	}
}
