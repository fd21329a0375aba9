/*
 * Holds the batch lines of one parent transfer line, given as docentry and linenum, as a list. The
 * working item ca is replaced for each row, filled, and then appended. InitData loads stored
 * lines. InitDataByReceipt builds unsaved lines from sales-order-entry lines matched to
 * goods-receipt lines. Find finds a line's index by line number.
 */
package torvirio.objectclasses.racking.sr_transtransfermdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_transtransferdetail2col extends ArrayList<sr_transtransferdetail2> {

    /**
     * The working item; FillMe writes into it, and both loaders add it to the list and then
     * replace it with a new object.
     */
    private sr_transtransferdetail2 ca = new sr_transtransferdetail2();
    DbBean db = appsettinghandler.getDb();
    /**
     * The parent keys InitData filters on; they start as 0 and are set by the constructor.
     */
    Integer docentry = new Integer(0);
    Integer linenum = new Integer(0);

    public sr_transtransferdetail2col(Integer docentry, Integer linenum) {
        this.docentry = docentry;
        this.linenum = linenum;
    }

    /**
     * Fields this does not read, such as baseType, baseEntry and objType, keep the defaults of the
     * new object.
     */
    private Boolean FillMe(ResultSet rs) {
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
            // Loading Uom2 and Uom4 lets recalculateqty() and reverse() work on the loaded lines.
            getCa().setUom2(rs.getDouble("Uom2"));
            getCa().setUom4(rs.getDouble("Uom4"));
            getCa().setDscription(rs.getString("dscription"));
            getCa().setRackTypeCode(rs.getString("racktypecode"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    public Boolean InitData() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // Results are sorted by expiredate in ascending order, so the list follows that order.
            sQuery = "Select sl.racktypecode,i.dscription,d.* from `sr_transtransferdetail2` d "
                    + "left outer join item i on d.itemcode=i.itemcode "
                    + "left outer join sr_locate sl on sl.whscode=d.whscode and sl.rackno=d.rackno where docentry=" + docentry + " and baseline=" + linenum + " order by expiredate";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh object is needed for each row; refilling one object would make
                        // every list entry the same reference.
                        setCa(new sr_transtransferdetail2());
                        FillMe(rs);
                        this.add(getCa());
                    }

                    // True even when no rows matched, leaving the list unchanged.
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * sdocnum goes directly inside IN (...), so the caller passes one document number or a
     * comma-separated list. Each pair of a sales-order-entry line and a goods-receipt line with
     * the same item code gives one list entry.
     */
    public Boolean InitDataByReceipt(String sdocnum,Integer docentrygr) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "select od.itemcode,od.whscode,od.rackno,od.ttlpcsqty,god.docentry,god.linenum,god.objtype from sr_soentry o "
                    + "inner join sr_soentrydetail1 od on o.docentry=od.docentry and o.docnum in (" + sdocnum + ") "
                    + "inner join goodsreceiptdetail1 god on god.itemcode=od.itemcode and god.docentry=" + docentrygr
                    + " inner join goodsreceipt go on go.docentry=god.docentry";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);

                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        setCa(new sr_transtransferdetail2());
                        // With lineNum 0, a later update() on this line takes the insert path;
                        // docEntry 1 selects neither the delete nor the update branch.
                        ca.setDocEntry(new Integer(1));
                        ca.setLineNum(new Integer(0));
                        ca.setBaseType(rs.getInt("objtype"));
                        ca.setBaseLine(rs.getInt("linenum"));
                        ca.setBaseEntry(docentrygr);
                        ca.setWhsCode(rs.getString("whscode"));
                        ca.setItemCode(rs.getString("itemcode"));                        
                        ca.setRackNo(rs.getString("rackno"));
                        ca.setTtlPcsQty(rs.getDouble("ttlpcsqty"));
                        // Marks these lines as built from the receipt rather than loaded from
                        // sr_transtransferdetail2.
                        ca.setForadjustment(true);
                        this.add(getCa());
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
     * Linear search using equals on lineNum; it returns the first matching index, or -1 if no line
     * matches.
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

    public sr_transtransferdetail2 getCa() {
        return ca;
    }

    public void setCa(sr_transtransferdetail2 ca) {
        this.ca = ca;
    }

    /**
     * Replaces the working item with a blank line without adding it to the list.
     */
    public void Insert() {
        ca = new sr_transtransferdetail2();
    }
}
