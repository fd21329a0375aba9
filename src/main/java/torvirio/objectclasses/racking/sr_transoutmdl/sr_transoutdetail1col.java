/*
 * Holds the lines of one transfer-out document as a list and loads them from the database.
 * InitData and InitDataIn create a fresh sr_transoutdetail1 in the ca slot for each result row,
 * fill it through FillMe and append it. InitData then loads each line's sub-rows and resets every
 * line's docEntry to 0. The Find overloads and findbybaseline return the index of the first
 * matching line, or -1. Both loaders append without clearing the list, so calling one a second
 * time adds duplicate lines.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transoutdetail1col extends ArrayList<sr_transoutdetail1> {

    /**
     * The line currently being filled by FillMe or created by Insert; the loaders replace it for
     * every row.
     */
    private sr_transoutdetail1 ca;

    DbBean db = appsettinghandler.getDb();
    sr_transout header;

    public sr_transoutdetail1col(sr_transout header) {
        this.header = header;

    }

    /**
     * Writes the row into ca through its setters, so ca must be set beforehand. setTtlPcsQty also
     * syncs the quantity into the sub-row collection that ca's constructor created. The isexists
     * column goes into Israckexists. It returns true only if every column read succeeds.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;

        try {
            this.getCa().setDocEntry(rs.getInt("DocEntry"));
            this.getCa().setLineNum(rs.getInt("lineNum"));
            this.getCa().setRackNo(rs.getString("RackNo"));
            this.getCa().setBaseType(rs.getInt("baseType"));
            this.getCa().setBaseEntry(rs.getInt("baseEntry"));
            this.getCa().setBaseLine(rs.getInt("baseLine"));
            this.getCa().setLineStatus(rs.getString("lineStatus"));
            this.getCa().setItemCode(rs.getString("itemCode"));
            this.getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
            this.getCa().setPltQty(rs.getDouble("PltQty"));
            this.getCa().setInrQty(rs.getDouble("InrQty"));
            this.getCa().setPcsQty(rs.getDouble("PcsQty"));
            this.getCa().setWhsCode(rs.getString("whsCode"));
            this.getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
            this.getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
            this.getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
            this.getCa().setTtlPcsQtyNotCommit(rs.getDouble("TtlPcsQtyNotCommit"));
            this.getCa().setTtlPcsQtyCommit(rs.getDouble("TtlPcsQtyCommit"));
            this.getCa().setInCommit(rs.getString("InCommit"));
            this.getCa().setUom2(rs.getDouble("Uom2"));
            this.getCa().setUom4(rs.getDouble("Uom4"));
            this.getCa().setLetdownby(rs.getInt("letdownby"));
             
            this.getCa().setDscription(rs.getString("dscription"));
            this.getCa().setRackTypeCode(rs.getString("RackTypeCode"));
            this.getCa().setIsrackexists(rs.getInt("isexists"));
            
            
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Selects the document's lines in lineNum order. isexists is 1 when sr_itemlocate has the same
     * warehouse, rack and item, and 0 otherwise. initdetail2 must run before normalkan_status,
     * because it keys each line's sub-rows by docEntry, which normalkan_status then sets to 0. It
     * returns true whenever a result set comes back, even an empty one.
     */
    public Boolean InitData(Integer Key1) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {

            sQuery
                    = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists, sl.RackTypeCode,i.dscription,d.* from `sr_transoutdetail1` d "
                    + "left outer join item i on d.itemcode=i.itemcode "
                    + "left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno "
                    + "where docentry=" + Key1 + " order by linenum";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        this.setCa(new sr_transoutdetail1(header));
                        FillMe(rs);
                        this.add(this.getCa());
                    }
                    initdetail2();
                    normalkan_status();
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return status;
    }

    /**
     * Sets docEntry to 0 on every line; lineNum and the sub-rows already loaded are left
     * unchanged.
     */
    private void normalkan_status() {
        for (int i = 0; i < this.size(); i++) {
            this.get(i).setDocEntry(0);
        }

    }

    /**
     * Replaces each line's sub-row collection with a new one keyed by that line's docEntry and
     * lineNum, then loads it. It is only meaningful while docEntry still holds the loaded value.
     */
    public void initdetail2() {
        int i = 0;
        for (i = 0; i < this.size(); i++) {
            this.get(i).setDetail1(new sr_transoutdetail2col(this.get(i).getDocEntry(), this.get(i).getLineNum()));
            this.get(i).getDetail1().InitData();
        }
    }

    /**
     * Loads the document's lines that match a line of the goods receipt numbered indocnum on item
     * code, with a receipt quantity equal to TtlPcsQty. Base type, base entry, base line and
     * warehouse come from the receipt, while the Base quantities copy the line's own quantities. A
     * line matching several receipt lines is added once per match. It neither loads sub-rows nor
     * resets docEntry.
     */
    public Boolean InitDataIn(Integer Key1, String indocnum) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;

        try {

            sQuery
                    = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists,  sl.RackTypeCode,i.dscription,g.objtype baseType,gd.docentry baseEntry,gd.linenum baseLine,d.docEntry,d.lineNum,d.lineStatus,d.itemCode,gd.WhsCode,d.RackNo,d.InrQty,d.PcsQty,d.TtlPcsQty,d.InrQty BaseInrQty,d.pcsqty BasePcsQty,d.ttlpcsqty BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,InCommit,PltQty,d.Uom2,d.Uom4,d.letdownby,d.pickQty from `sr_transoutdetail1` d "
                    + " inner join goodsreceiptdetail1 gd on gd.itemcode=d.itemcode and gd.quantity=d.TtlPcsQty "
                    // document number is quoted and escaped so it can't alter the statement
                    + "inner join goodsreceipt g on g.docentry=gd.docentry and g.docnum='"
                    + String.valueOf(indocnum).replace("\\", "\\\\").replace("'", "''") + "' "
                    + "left outer join item i on d.itemcode=i.itemcode "
                    + " left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno "
                    + " where d.docentry=" + Key1 + " order by linenum";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        this.setCa(new sr_transoutdetail1(header));
                        FillMe(rs);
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
     * Linear scan for the first line whose lineNum equals Linenum. It prints the position and
     * returns -1 when nothing matches.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;

        i = 0;
        while (i <= this.size() - 1) {
            if (this.get(i).getLineNum().equals(Linenum)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * The same scan on RackNo; a line with a null rack number throws NullPointerException before
     * any later match is reached.
     */
    public Integer Find(String rackno) {
        Integer i = 0;
        Integer ipos = -1;

        i = 0;
        while (i <= this.size() - 1) {
            if (this.get(i).getRackNo().equals(rackno)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * Returns the first line that matches both rack number and baseLine; baseLine is only compared
     * on lines whose rack matches.
     */
    public Integer Find(String rackno, Integer baseline) {
        Integer i = 0;
        Integer ipos = -1;

        i = 0;
        while (i <= this.size() - 1) {
            if (this.get(i).getRackNo().equals(rackno) && this.get(i).getBaseLine().equals(baseline)) {
                ipos = i;
                break;
            }
            i++;
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public sr_transoutdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transoutdetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only prepares a new line with status 1 in ca. The line is not added to the list, so the
     * caller must add getCa() itself.
     */
    public void Insert() {

        this.ca = new sr_transoutdetail1(header);
        this.ca.setStatus(1);
    }

    /**
     * Returns the index of the first line whose baseLine equals lineNum, or -1.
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

    /**
     * Returns the first line with the same item code, ignoring case, whose TtlPcsQty is strictly
     * below quantity. Example: line totals 10 and 5 with quantity 8 return index 1. A total equal
     * to quantity never matches.
     */
    public int Find(String itemCode, Double quantity) {
        int i=0;
        for(i=0;i<this.size();i++){
           sr_transoutdetail1 od=get(i);
            if(od.getItemCode().equalsIgnoreCase(itemCode) && od.getTtlPcsQty()<quantity){
                  return  i;
            }
        }
        return -1;
    }

}
