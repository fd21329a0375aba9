/*
 * Builds a count list of items whose optional-attribute detail code falls in an inclusive range
 * for one option code, with on-hand stock taken from one warehouse. InitData escapes each
 * argument, joins option details to items and inventory, and for each row fills a fresh `ca` via
 * FillMe and appends it, closing the connection in finally. FillMe sets only item code, on-hand
 * and the three unit amounts, so the other fields keep whatever a new entity starts with. The `ca`
 * accessors and Insert work as a shared cursor: after loading, `ca` is the last row added.
 */
package torvirio.objectclasses.stockopname;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class stockopnamedetail1colList extends ArrayList<stockopnamedetail1> {

    private stockopnamedetail1 ca = new stockopnamedetail1();
    DbBean db = new DbBean();

    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setOnHand(rs.getInt("onHand"));
            // Unit columns map from largest down: uom3 to boxes, uom2 to inner packs, uom1 to
            // pieces.
            getCa().setBoxAmount(rs.getInt("uom3"));
            getCa().setInnerAmount(rs.getInt("uom2"));
            getCa().setPiecesAmount(rs.getInt("uom1"));
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();

        }

        return status;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String sqlEscape(String value) {
        // Null passes through, and string concatenation then writes the text null between the
        // quotes.
        if (value == null) {
            return null;
        }
        // Doubles backslashes and then single quotes, so a'b\c becomes a''b\\c.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public Boolean InitData(String Key1,String From,String To,String whscode) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            db.connect();
            // BETWEEN includes both ends, so From "A" and To "C" keep codes equal to A or C;
            // ownercode equals item code through the join, so rows come out in item-code order.
            sQuery = "select item.itemcode,dscription,onhand,uom1,uom2,uom3 from itemoptdetail1 inner join item on itemoptdetail1.ownerCode=item.itemCode inner join inventory on inventory.itemCode=item.itemCode where optionalcode='" + sqlEscape(Key1) + "' and  optdtlcode between '" + sqlEscape(From) + "' and '" + sqlEscape(To) + "'  and inventory.whsCode='"+sqlEscape(whscode)+"' order by ownercode";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new instance per row keeps each list element a distinct object.
                        setCa(new stockopnamedetail1());
                        FillMe(rs);
                        add(getCa());
                    }//end of while

                    // Also set when no items match, so true only reports that the query ran.
                    status = true;
                }//end of if(if rs !=null)
            }//end of if (if sQuery isn't empty)

        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Returns the index of the first element whose lineNum equals Linenum, or -1 when none does.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        for (i = 0; i <= size() - 1; i++) {
            if (get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }//end of if
        }//end of for 
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    public stockopnamedetail1 getCa() {
        return ca;
    }

    public void setCa(stockopnamedetail1 ca) {
        this.ca = ca;
    }

    /**
     * Resets `ca` to a blank entity; the list itself is unchanged.
     */
    public void Insert() {
        ca = new stockopnamedetail1();
    }
}//end of class
