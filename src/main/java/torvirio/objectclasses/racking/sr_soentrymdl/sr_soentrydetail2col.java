/*
 * Loads rows of the sr_soentrydetail2 table into this list, one new element per row, each enriched
 * with its item description, rack type and a flag for whether the item has a matching
 * sr_itemlocate location. InitData selects rows by the document entry and base line given to the
 * constructor, while InitDataIn selects by a passed entry and matches each row to a goods receipt
 * line. Both query methods route every row through FillMe, which fills whatever object ca
 * currently holds. Find then locates elements by line number.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_soentrydetail2col extends ArrayList<sr_soentrydetail2> {
	
	/**
	 * Working element that FillMe writes into; callers must point it at a fresh object before each
	 * fill, or every list entry would be the same instance.
	 */
	private sr_soentrydetail2 ca = new sr_soentrydetail2();
	DbBean db = appsettinghandler.getDb();
	Integer docentry = 0;
	Integer linenum = 0;
	
	public sr_soentrydetail2col(Integer docentry,Integer linenum){
		this.docentry = docentry;
		this.linenum = linenum;
	}
	
	/**
	 * Builds an SQL string literal by doubling backslashes and single quotes, so a'b becomes
	 * 'a''b'; null yields the bare keyword null.
	 */
	private static String sqlText(String s){
		return s == null ? "null" : "'" + s.replace("\\", "\\\\").replace("'", "''") + "'";
	}
	
	/**
	 * Returns false if any column read throws, for example when the result set lacks one of these
	 * column names.
	 */
	private Boolean FillMe(ResultSet rs){
		Boolean status = false;
		
		try {
				
				// a loaded batch line starts unchanged: update() reads docEntry as its row state (2 changed, 3 deleted)
				getCa().setDocEntry(0);
				getCa().setLineNum(rs.getInt("lineNum"));
				getCa().setRackNo(rs.getString("RackNo"));
				getCa().setBatchNo(rs.getString("batchNo"));
				getCa().setExpireDate(rs.getString("expireDate"));
				getCa().setActive(rs.getString("Active"));
				getCa().setBaseLine(rs.getInt("baseLine"));
				getCa().setLineStatus(rs.getString("lineStatus"));
				getCa().setItemCode(rs.getString("itemCode"));
				getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
				getCa().setPltQty(rs.getDouble("PltQty"));
				getCa().setInrQty(rs.getDouble("InrQty"));
				getCa().setPcsQty(rs.getDouble("PcsQty"));	
				getCa().setWhsCode(rs.getString("whsCode"));
				getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
				getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
				getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
				getCa().setTtlPcsQtyNotCommit(rs.getDouble("TtlPcsQtyNotCommit"));
				getCa().setTtlPcsQtyCommit(rs.getDouble("TtlPcsQtyCommit"));
				getCa().setInCommit(rs.getString("InCommit"));
				getCa().setUom2(rs.getDouble("Uom2"));
				getCa().setUom4(rs.getDouble("Uom4"));
				getCa().setDscription(rs.getString("dscription"));
				getCa().setRackTypeCode(rs.getString("RackTypeCode"));
				// isexists is 1 when sr_itemlocate holds a row with the same warehouse, rack and
				// item, otherwise 0 through ifnull.
				getCa().setIsrackexists(rs.getInt("isexists"));
				status=true;
				
				
			}catch (SQLException ex) {
				ex.printStackTrace();
			}
		return status;
	}
	
	/**
	 * Returns true even when no rows match, and false when the query yields no result set.
	 */
	public Boolean InitData(){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		
		try {
			sQuery = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists, sl.RackTypeCode,i.dscription,d.* " +
					 "from `sr_soentrydetail2` d " +
					 "left outer join item i on d.itemcode=i.itemcode " +
					 "left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+docentry+" and baseline="+linenum+" order by linenum";
			
			if (sQuery.trim() != ""){
				rs=db.executeQuery(sQuery);
				if (rs!=null){
					int i=0;
					while (rs.next()){
						setCa(new sr_soentrydetail2());
						// On a failed fill, the rows added so far stay in the list.
						if (!FillMe(rs)) return false;
						add(getCa());
					}
					status=true;
				}	
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return status;
	}
	
	/**
	 * Key1 replaces the constructor's docentry here. The receipt line is matched by item code and
	 * by quantity equal to TtlPcsQty, so one row can yield several elements.
	 */
	public Boolean InitDataIn(Integer Key1,String indocnum){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		
		try {
			// The base quantity columns are aliased from the row's own current quantities, while
			// baseLine and WhsCode come from the matched receipt line.
			sQuery = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists,  sl.RackTypeCode,i.dscription,g.objtype baseType,gd.docentry baseEntry,gd.linenum baseLine," +
						"d.docEntry,d.lineNum,d.lineStatus,d.itemCode,gd.WhsCode,d.RackNo,d.batchNo,d.expireDate,d.Active,d.InrQty,d.PcsQty,d.TtlPcsQty,d.InrQty BaseInrQty," +
						"d.pcsqty BasePcsQty,d.ttlpcsqty BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,InCommit,PltQty,d.Uom2,d.Uom4,d.letdownby,d.pickQty " +
						"from `sr_soentrydetail2` d " +
						" inner join goodsreceiptdetail1 gd on gd.itemcode=d.itemcode and gd.quantity=d.TtlPcsQty " +
						"inner join goodsreceipt g on g.docentry=gd.docentry and g.docnum="+sqlText(indocnum) +
						" left outer join item i on d.itemcode=i.itemcode " +
						" left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno " +
						" where d.docentry="+Key1+" order by linenum";
			
			
		
			if (sQuery.trim() != ""){
				rs=db.executeQuery(sQuery);
				if (rs!=null){
					int i=0;
					while (rs.next()){
						setCa(new sr_soentrydetail2());
						if (!FillMe(rs)) return false;
						add(getCa());
					}
					status=true;

				}
					
			}
		
		
		
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		
		return status;
	}
	
	
	/**
	 * Linear scan that returns the index of the first element whose line number equals the
	 * argument, or -1 when none does.
	 */
	public Integer Find(Integer Linenum)
	{
		Integer i = 0;
		Integer ipos = -1;
		for (i=0;i<= size()-1;i++){
			if (this.get(i).getLineNum().equals(Linenum)){
				ipos = i;
				break;
			}
		}
		System.out.println("ketemu at:"+ipos);	
		return ipos;		
	}

	public sr_soentrydetail2 getCa() {
		return ca;
	}

	public void setCa(sr_soentrydetail2 ca) {
		this.ca = ca;
	}

	/**
	 * Gives ca a fresh object without adding it to the list.
	 */
	public void Insert(){
		ca = new sr_soentrydetail2();		
	}
	
}
