/*
 * Loads the detail rows of one document from the creditmemodetail1 table into this list and
 * locates a row by line number. The constructor gives ca a starting object; InitData then, for
 * each result row, replaces ca with a fresh creditmemodetail1, has FillMe copy all the columns
 * into it and appends it. The load stops at the first row that FillMe cannot fill. ca is shared by
 * these methods, setCa and Insert, and after a load refers to the last row read unless replaced.
 */
package torvirio.objectclasses.CreditMemo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class creditmemodetail1col extends ArrayList<creditmemodetail1>{

    /**
     * Row currently being filled; a new object per row keeps earlier list elements from being
     * overwritten by later rows.
     */
    private creditmemodetail1 ca;
    DbBean db = new DbBean();
    public creditmemodetail1col(){
        ca = new creditmemodetail1();
    }
    /**
     * Writes one result-set row into ca, overwriting its fields. On an SQLException it stops at
     * the failing column and returns false, and InitData then drops the partly filled row.
     */
    private Boolean FillMe(ResultSet rs){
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
            getCa().setPriceCode(rs.getString("priceCode"));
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
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    /**
     * Selects rows whose docentry equals Key1 and appends them to whatever the list already holds;
     * returns true once a result set comes back, including an empty one.
     */
    public Boolean InitData(Integer Key1){
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            
            sQuery = "Select * from `creditmemodetail1` where docentry="+Key1;
            if (sQuery.trim() != ""){
                rs = db.executeQuery(sQuery);
                if (rs != null){
                    int i = 0;
                    while (rs.next()){
                        
                        this.setCa(new creditmemodetail1());
                        // On a row that fails to fill, the connection is closed and false returned
                        // at once, but rows added before it stay in the list.
                        if (!FillMe(rs)){
                            db.close();
                            return false;
                        }
                        this.add(this.getCa());
                    }
                    status=true;
                }
            }
            db.close();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public Integer Find(Integer Linenum){
        Integer i=0,ipos=-1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)){
                ipos = i;
                break;
            }
        } 
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public creditmemodetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(creditmemodetail1 ca) {
        this.ca = ca;
    }
    
    /**
     * Only swaps in a blank working object; nothing is added to the list until the caller adds it.
     */
    public void Insert(){
        this.ca = new creditmemodetail1();
    }
    
}
