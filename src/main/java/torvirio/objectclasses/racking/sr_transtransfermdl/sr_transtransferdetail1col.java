/*
 * Loads every detail line of one transfer document into this list in line-number order, then loads
 * each line's sub-detail collection. For each row, InitData puts a fresh sr_transtransferdetail1
 * into the ca slot, FillMe fills it, and it is appended. initdetail2 then gives each element a
 * collection keyed by its own docEntry and lineNum.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transtransferdetail1col extends ArrayList<sr_transtransferdetail1>{
    
    /**
     * Slot for the element being filled. After InitData it points at the last row added, or keeps
     * its previous value when no rows come back.
     */
    private sr_transtransferdetail1 ca = new sr_transtransferdetail1();
    DbBean db = appsettinghandler.getDb();
   
    /**
     * Reads RackTo and PltQty, which the element's own FillMe skips. objType, pickQty and
     * backupSts are not read, so each element keeps its defaults of 27, 0 and "N".
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
        
            getCa().setDocEntry(rs.getInt("docEntry"));
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setRackNo(rs.getString("RackNo"));
            getCa().setRackto(rs.getString("RackTo"));
            getCa().setBaseType(rs.getInt("baseType"));
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBaseLine(rs.getInt("baseLine"));
            getCa().setLineStatus(rs.getString("lineStatus"));
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
            getCa().setPltQty(rs.getDouble("PltQty"));
            getCa().setInrQty(rs.getDouble("InrQty"));
            getCa().setPcsQty(rs.getDouble("PcsQty"));
            getCa().setWhsCode(rs.getString("whsCode"));
            getCa().setWhsCodeTo(rs.getString("whsCodeTo"));
            getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
            getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
            getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
            getCa().setDscription(rs.getString("Dscription"));
            
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.Dscription,d.* from sr_transtransferdetail1 d"
                    + " left outer join item i on i.itemcode=d.itemcode"
                    + " where docentry=" + Key1 + " order by linenum";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A new instance per row is required, because reusing one would make every
                        // list entry the same object holding the last row. The list is not cleared
                        // first, so a second call appends the rows again.
                        this.setCa(new sr_transtransferdetail1());
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    //detail 1 juga langsung diinit
                    initdetail2();
                    status = true;

                }
            }


        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;

    }
    
    public void initdetail2(){
        // Replaces each element's starting (0, 0)-keyed collection with one keyed by the loaded
        // docEntry and lineNum, then loads it and prints its size.
        for (int i = 0; i < this.size(); i++) {
            this.get(i).setDetail1(new sr_transtransferdetail2col(this.get(i).getDocEntry(), this.get(i).getLineNum()));
            this.get(i).getDetail1().InitData();
            System.out.println(this.get(i).getDetail1().size());
        }
    }

    /**
     * Linear search that returns the index of the first element whose lineNum equals Linenum, or
     * -1 when none matches, including when Linenum is null.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= (this.size() - 1); i++) {

            //cek ke linenum
            if (this.get(i).getLineNum().equals(Linenum)) {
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
    public sr_transtransferdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transtransferdetail1 ca) {
        this.ca = ca;
    }
    
    /**
     * Resets ca to a blank detail without adding it to the list.
     */
    public void Insert(){
        setCa(new sr_transtransferdetail1());
    }
}
