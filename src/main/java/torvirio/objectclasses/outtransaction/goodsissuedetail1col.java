/*
 * Holds the detail lines of one goods-issue document as a list of goodsissuedetail1 objects read
 * from the goodsissuedetail1 table, with lookups by line number, base line and item code. Both
 * loaders follow one path: they run a query for a single docEntry on the shared DbBean, and for
 * each row they create a fresh element in ca, copy the columns into it through FillMe, set one
 * extra column and append it. The loaders never clear the list first, so calling one twice, or
 * both in turn, appends the same lines again. No method here opens or closes the connection.
 */
package torvirio.objectclasses.outtransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class goodsissuedetail1col extends ArrayList<goodsissuedetail1>{

    /**
     * Working element that FillMe writes into; each loader replaces it with a new object before
     * every row, so each list entry is a separate instance.
     */
    private goodsissuedetail1 ca = new goodsissuedetail1();
    /**
     * Shared connection from appsettinghandler; unlike the penetration classes, this collection
     * calls neither connect nor close on it.
     */
    DbBean db = appsettinghandler.getDb();

    private Boolean FillMe(ResultSet rs){
            Boolean status = false;
            try {
                    // Copies the row's columns into the current ca; an SQLException on any column
                    // stops the copy, leaves the earlier fields set and makes the method return
                    // false.
                    getCa().setDocEntry(rs.getInt("docEntry"));
                    getCa().setLineNum(rs.getInt("lineNum"));
                    getCa().setBaseRef(rs.getString("baseRef"));
                    getCa().setBaseType(rs.getInt("baseType"));
                    getCa().setBaseEntry(rs.getInt("baseEntry"));
                    getCa().setBaseLine(rs.getInt("baseLine"));
                    getCa().setLineStatus(rs.getString("lineStatus"));
                    getCa().setItemCode(rs.getString("itemCode"));
                    getCa().setQuantity(rs.getDouble("quantity"));
                    getCa().setOpenQty(rs.getDouble("openQty"));
                    getCa().setCost(rs.getDouble("cost"));
                    getCa().setPrice(rs.getDouble("price"));
                    getCa().setIsItemBns(rs.getString("isItemBns"));
                    getCa().setLineTotal(rs.getDouble("lineTotal"));
                    getCa().setWhsCode(rs.getString("whsCode"));
                    getCa().setBaseDocNum(rs.getInt("baseDocNum"));
                    getCa().setVisOrder(rs.getInt("visOrder"));
                    getCa().setBackOrdr(rs.getString("backOrdr"));
                    getCa().setPickIdNo(rs.getInt("pickIdNo"));
                    getCa().setPickStatus(rs.getString("pickStatus"));
                    getCa().setBaseQty(rs.getDouble("baseQty"));
                    getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
                    getCa().setObjType(rs.getInt("objType"));
                    getCa().setPickQty(rs.getDouble("pickQty"));
                    getCa().setBackupSts(rs.getString("backupSts"));  
                    getCa().setRacklinests(rs.getString("racklinests")); 
                    getCa().setBatchno(rs.getString("batchno"));
                    getCa().setExpireddate(rs.getString("expireddate"));
                    // Reads the formatted expiry text that InitData's query builds under the alias
                    // expdatetxt.
                    getCa().setExpireddatetxt(rs.getString("expdatetxt"));
                    status = true;
            } catch (SQLException ex) {
                                    ex.printStackTrace();
            }

            return status;
    }
    public Boolean InitData(Integer Key1){
            Boolean status = false;
            String sQuery = "";
            ResultSet rs = null;
            try {
                    // Joins item to get its description, and formats expiredDate as day, full
                    // month name and four-digit year into expdatetxt; Key1 is appended to the
                    // text, so a null key gives docentry=null, which matches no row.
                    sQuery = "Select DATE_FORMAT(expiredDate,'%d %M %Y') as expdatetxt,i.dscription as itemdesc,d.* from `goodsissuedetail1` d"
                            + " inner join item i on d.itemcode=i.itemcode"
                            + " where docentry="+Key1;
                    if(sQuery.trim() != ""){
                            rs = db.executeQuery(sQuery);
                            if(rs != null){
                                    int i = 0;
                                    while (rs.next()){
                                            this.setCa(new goodsissuedetail1());
                                            this.FillMe(rs);
                                            // The description comes from the joined item table,
                                            // not from the detail row.
                                            this.getCa().setItemDesc(rs.getString("itemDesc"));
                                            this.add(this.ca);
                                    }
                                    // True means the query ran, even when it returned no rows; an
                                    // empty result leaves the list unchanged.
                                    status = true;
                            }
                    }
            } catch (SQLException ex) {
                                    ex.printStackTrace();
            }
            return status;
    }
    public Boolean InitDataRealisasi(Integer Key1){
            Boolean status = false;
            String sQuery = "";
            ResultSet rs = null;
            try {
                    // realqty totals ttlpcsqty over sr_transoutdetail1 rows with basetype 35 whose
                    // baseentry and baseline point back at this docentry and linenum, and ifnull
                    // turns no match into 0; for example, two such rows with 4 and 6 give realqty
                    // 10.
                    sQuery = "Select ifnull((select sum(ttlpcsqty) from sr_transoutdetail1 where basetype=35 and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,dd.* from `goodsissuedetail1` dd where docentry="+Key1;
                    if(sQuery.trim() != ""){
                            rs = db.executeQuery(sQuery);
                            if(rs != null){
                                    int i = 0;
                                    while (rs.next()){
                                            this.setCa(new goodsissuedetail1());
                                            this.FillMe(rs);
                                            this.ca.setRealqty(rs.getDouble("realqty"));
                                            this.add(this.ca);
                                    }
                                    status = true;
                            }
                    }
            } catch (SQLException ex) {
                                    ex.printStackTrace();
            }
            return status;
    }
    /**
     * Linear scan that returns the index of the first element whose lineNum equals Linenum, or -1,
     * and prints the result; lines numbered 1, 2 and 5 with Linenum 5 give 2.
     */
    public Integer Find(Integer Linenum){
            Integer i = 0;
            Integer ipos = -1;
            i = 0;
            while(i<=(this.size()-1)){
                    if(this.get(i).getLineNum().equals(Linenum)){
                            ipos = i;
                            break;
                    }
                    i++;
            }
            System.out.println("ketemu at:"+ipos);
            return ipos;
    }
    public goodsissuedetail1 getCa() {
            return ca;
    }

	public void setCa(goodsissuedetail1 ca) {
			this.ca = ca;
	}

	/**
	 * Replaces the working element with a new empty one; it is not added to the list.
	 */
	public void Insert(){
		ca = new goodsissuedetail1();
	}
	
	/**
	 * Returns the index of the first line whose baseLine equals lineNum, or -1 when none does.
	 */
	public int findbybaseline(Integer lineNum) {
		int i=0;
		for (i = 0; i < size(); i++) {
			if (get(i).getBaseLine().equals(lineNum)) {
				return i;
			}
		}
		return -1;
	}
	
	public int findbyitem(String itemCode) {
		int i=0;
		 
		for (i = 0; i < size(); i++) {
			goodsissuedetail1 o=get(i);
			// The stored code is trimmed and compared without case, but the argument is used as
			// given, so a padded argument never matches. Lines with quantity zero or below are
			// skipped: a match with quantity 0 ahead of one with 3 yields the second.
			if (o.getItemCode().trim().equalsIgnoreCase(itemCode) && (o.getQuantity()>0)) {
				return i;
			}
		}
		return -1;
	}
}
