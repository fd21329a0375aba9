/*
 * Loads the detail lines of one purchase order into this list and looks them up by position.
 * InitData runs a single query for a document key, and for each row it creates a new
 * purchasedetail1 in the shared ca field, fills it through FillMe and appends it. Find and
 * findbybaseline then scan the list and return the index of the first line whose line number or
 * base line matches, or -1.
 */
package torvirio.objectclasses.purchase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class purchasedetail1col extends ArrayList<purchasedetail1> {

    /**
     * Working element that FillMe writes into. InitData replaces it before each row, so each list
     * entry is a separate object rather than the same one refilled.
     */
    private purchasedetail1 ca = new purchasedetail1();
    /**
     * Stays null with the public no-arg constructor, and InitData needs it set, so only instances
     * built with the package-private constructor can load data.
     */
    DbBean db = null;

    public purchasedetail1col() {

    }

    purchasedetail1col(DbBean db) {
        this.db = db;
    }

    /**
     * Copies columns into the current ca by column label. If any read throws, it returns false,
     * and the setters that already ran keep their values.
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
            // The universal code comes from the left-joined bpitem table, so it is null when that
            // item has no bpitem row for the fixed customer code.
            getCa().setUniversalCode(rs.getString("bpitem"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Appends to the list and does not clear it first. It returns true whenever a result set comes
     * back, even an empty one. On SQLException it returns false, and any rows added before the
     * error stay in the list.
     */
    public Boolean InitData(Integer Key1) {

        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {
            // The inner join keeps only lines of document Key1, and the item join supplies the
            // description. The cross join with preference repeats each line once per preference
            // row, and returns nothing if preference is empty.
            sQuery = "Select b.bpitem,i.dscription,pod.* from `purchaseorderdetail1` pod "
                    + "inner join `purchaseorder` po on pod.docentry=po.docentry "
                    + "and pod.docentry=" + Key1
                    + " left join item i on i.itemcode=pod.itemcode "
                    + "cross join preference p "
                    + "left join bpitem b on b.custmrcode='00SMB00' and b.itemcode=pod.itemcode"
                    ;
            if(sQuery.trim()!=""){
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    for(int i =0;rs.next(); i++) {
                        setCa(new purchasedetail1());
                        // FillMe's result is not checked, so a row that failed partway is still
                        // added.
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
     * Linear scan that stops at the first equal line number and prints the index it found to
     * standard output. A null Linenum never matches.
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

    public purchasedetail1 getCa() {
        return ca;
    }

    public void setCa(purchasedetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only replaces ca with a blank object; it is not added to the list until the caller adds it.
     */
    public void Insert() {
        ca = new purchasedetail1();
    }
    
      /**
       * Same scan as Find, but it compares base lines, so it returns the first line copied from a
       * given line of the base document, or -1.
       */
      public int findbybaseline(Integer lineNum) {
        int i = 0;
          
        for (i = 0; i < this.size(); i++) {
            if (this.get(i).getBaseLine().equals(lineNum)) {
                return i;
              
            }
        }

        return -1;
    }
}
