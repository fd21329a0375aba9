/*
 * Loads the lines of one purchase return into this list and finds lines by line number or
 * universal code. InitData and InitDataRealisasi run a query for one document key and fill a new
 * returndetail1 per row through the shared ca field and FillMe. InitDataRealisasi also stores a
 * realised quantity per line. setDB lets the connection be swapped before loading.
 */
package torvirio.objectclasses.purchasereturn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class returndetail1col extends ArrayList<returndetail1>{

    /**
     * Working element; each loading loop replaces it before a row is filled, so list entries are
     * distinct objects.
     */
    private returndetail1 ca = new returndetail1();

    /**
     * Must be non-null before either loading method runs; it is set by the constructor or setDB.
     */
    DbBean db = null;

    public returndetail1col(DbBean db) {
        this.db = db;
    }

    /**
     * Reads columns by label into the current ca. It returns false on the first failing read, and
     * fields set before that failure keep their values.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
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
            getCa().setDiscPrcnt1(rs.getDouble("discPrcnt1"));
            getCa().setDiscPrcnt2(rs.getDouble("discPrcnt2"));
            getCa().setDiscPrcnt3(rs.getDouble("discPrcnt3"));
            getCa().setIsItemBns(rs.getString("isItemBns"));
            getCa().setLineTotal(rs.getDouble("lineTotal"));
            getCa().setWhsCode(rs.getString("whsCode"));
            getCa().setBaseDocNum(rs.getInt("baseDocNum"));
            getCa().setVisOrder(rs.getInt("visOrder"));
            getCa().setBaseQty(rs.getDouble("baseQty"));
            getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
            getCa().setObjType(rs.getInt("objType"));
            getCa().setPickQty(rs.getDouble("pickQty"));
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setDscription(rs.getString("Dscription"));
            getCa().setUniversalCode(rs.getString("bpitem"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Appends the lines of document Key1 without clearing the list. It returns true whenever a
     * result set is returned, including an empty one, and false on SQLException with earlier rows
     * kept.
     */
    public Boolean InitData(Integer Key1) {

        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {

            // The cross join with preference repeats each line once per preference row, and yields
            // no lines if preference is empty.
            sQuery = 
                     "Select b.bpitem,i.dscription,pod.* " +
                     "from `purchasereturndetail1` pod " +
                     "inner join `purchasereturn` po on pod.docentry=po.docentry " +
                     "and pod.docentry=" + Key1 +
                     " left join item i on i.itemcode=pod.itemcode " +
                     "cross join preference p " +
                     "left join bpitem b on b.custmrcode='00SMB00' and b.itemcode=pod.itemcode"
                    ;
                     
            if(sQuery.trim()!=""){
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    for(int i =0;rs.next(); i++) {
                        setCa(new returndetail1());
                        FillMe(rs);
                        add(getCa());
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
     * Same loading and return rules as InitData, with a realised quantity added to each line.
     */
    public Boolean InitDataRealisasi(Integer Key1) {

        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {

            // like InitData, plus realqty summed from sr_transoutdetail1 for each line
            sQuery = 
                     "Select ifnull((select sum(ttlpcsqty) from sr_transoutdetail1 where basetype=28 and baseentry=pod.docentry and baseline=pod.linenum),0) as realqty,b.bpitem,i.dscription,pod.* " +
                     "from `purchasereturndetail1` pod " +
                     "inner join `purchasereturn` po on pod.docentry=po.docentry " +
                     "and pod.docentry=" + Key1 +
                     " left join item i on i.itemcode=pod.itemcode " +
                     "cross join preference p " +
                     "left join bpitem b on b.custmrcode='00SMB00' and b.itemcode=pod.itemcode"
                    ;
                     
            if(sQuery.trim()!=""){
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    for(int i =0;rs.next(); i++) {
                        setCa(new returndetail1());
                        FillMe(rs);
                        // Read into the element FillMe just filled, before it is added. ifnull
                        // turns "no matching rows" into 0. For example, two sr_transoutdetail1
                        // rows with basetype 28 pointing at this line, with ttlpcsqty 3 and 2,
                        // give 5.
                        ca.setRealqty(rs.getDouble("realqty"));
                        add(getCa());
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
     * Returns the index of the first line with an equal line number, or -1, and prints that index
     * to standard output.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
        }

        System.out.println("ketemu at:" + ipos);

        return ipos;

    }

    public returndetail1 getCa() {
        return ca;
    }

    public void setCa(returndetail1 ca) {
        this.ca = ca;
    }

    /**
     * Resets ca to a blank object without adding it to the list.
     */
    public void Insert() {
        ca = new returndetail1();
        
    }
    
    /**
     * Changes the connection used by later InitData and InitDataRealisasi calls.
     */
    public void setDB(DbBean db){
        this.db = db;
    }

    /**
     * Compares trimmed codes ignoring case and skips lines whose quantity is zero or less. For
     * example, with lines [X qty 0, x qty 4], the call findbyuniversalcode(" X ") returns 1.
     * itemCode must not be null.
     */
    public int findbyuniversalcode(String itemCode) {
        int i = -1;
        for (i = 0; i < this.size(); i++) {
                
            returndetail1 o = this.get(i);
            if (o.getUniversalCode().trim().equalsIgnoreCase(itemCode.trim()) && o.getQuantity()>0) {
                return i;
            }
        }
        return -1;
    }
}
