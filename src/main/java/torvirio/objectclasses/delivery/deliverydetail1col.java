/*
 * Loads and holds the detail lines of one delivery document as a list of deliverydetail1 objects,
 * read through a DbBean that the caller supplies. InitData or InitDataRealisasi runs one query for
 * a docEntry, and for each row puts a new object in the current-row field ca, fills it through
 * FillMe and appends it. The lookup methods then scan the list in order and return the index of
 * the first match, or -1.
 */
package torvirio.objectclasses.delivery;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class deliverydetail1col extends ArrayList<deliverydetail1>{

    /**
     * Current row object shared by FillMe and the loaders; after a load it is the same object as
     * the last element appended, and Insert swaps in a fresh one that is not in the list.
     */
    private deliverydetail1 ca = new deliverydetail1();
    DbBean db = null;

    /**
     * The DbBean is used as given: no method here connects or closes it, so it must be ready
     * before InitData or InitDataRealisasi runs.
     */
    public deliverydetail1col(DbBean db) {
        this.db = db;
    }

    /**
     * Copies each named column into ca, putting the joined bpitem column into the universal code.
     * Returns false when a column read throws, and the setters before the failing one have already
     * run by then.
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
            this.getCa().setUniversalcode(rs.getString("bpitem"));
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
            // Descriptions come from item and the bpitem code from bpitem for one fixed customer
            // code; both are outer joins, so a line with no match still appears, with null in
            // those columns.
            sQuery =
                    "Select b.bpitem,i.dscription,dd.* from `deliverydetail1` dd " +
                    "left outer join item i on dd.itemcode=i.itemcode " +
                    "left outer join bpitem b on b.custmrcode='00SMB00' and b.itemcode=dd.itemcode " +
                    "where docentry="+Key1+"";
            if(sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if(rs != null){
                int i =0;
                    // Rows are appended without clearing the list first, so loading twice on the
                    // same instance holds each line twice.
                    while(rs.next()){
                        this.setCa(new deliverydetail1());
                        this.FillMe(rs);
                        this.add(this.getCa());
                    }
                    // True once a result set came back, even when it had no rows.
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
            // Same as InitData plus realqty: the sum of ttlpcsqty over sr_transoutdetail1 lines
            // with base type 28 whose base entry and base line point at this delivery line; ifnull
            // turns no matching lines into 0, and two lines of 5 and 3 give 8.
            sQuery =
                    "Select b.bpitem,ifnull((select sum(ttlpcsqty) from sr_transoutdetail1 where basetype=28 " +
                    "and baseentry=dd.docentry and baseline=dd.linenum),0) as realqty,i.dscription,dd.* from `deliverydetail1` dd " +
                    "left outer join item i on dd.itemcode=i.itemcode " +
                    "left outer join bpitem b on b.custmrcode='00SMB00' and b.itemcode=dd.itemcode " +
                    "where docentry="+Key1+"";
            if(sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if(rs != null){
                int i =0;
                    while(rs.next()){
                        this.setCa(new deliverydetail1());
                        this.FillMe(rs);
                        // ca is the object just set and filled, so realqty lands on the element
                        // appended next.
                        ca.setRealqty(rs.getDouble("realqty"));
                        this.add(this.getCa());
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
     * Linear scan for the first line whose lineNum equals the argument; returns its index or -1
     * and prints the result either way.
     */
    public Integer Find(Integer Linenum){
        Integer i=0;
        Integer ipos=-1;
        for (i = 0; i <= this.size()-1; i++) {
            if(this.get(i).getLineNum().equals(Linenum)){
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

    public deliverydetail1 getCa() {
        return ca;
    }

    public void setCa(deliverydetail1 ca) {
        this.ca = ca;
    }

    /**
     * Replaces ca with an empty object without adding it to the list.
     */
    public void Insert(){
        ca = new deliverydetail1();
    }

    /**
     * Matches on baseLine instead of lineNum; the first hit wins, -1 when none.
     */
    public int findbybaseline(Integer lineNum) {
        for (int i = 0; i< this.size(); i++) {
            if(this.get(i).getBaseLine().equals(lineNum)){
                return i;
            }
        }
        return -1;
    }

    public int FindByUnivCode(String univcode) {
        for (int i = 0; i< this.size(); i++) {
            // Lines with no universal code are skipped, and a null argument matches nothing
            // because equals(null) is false.
            if(this.get(i).getUniversalcode() != null && this.get(i).getUniversalcode().equals(univcode)){
                return i;
            }
        }
        return -1;
    }
}
