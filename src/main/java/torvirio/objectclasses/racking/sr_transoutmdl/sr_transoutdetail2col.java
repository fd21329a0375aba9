/*
 * Loads and holds the rack-level lines of an outbound stock transaction as a list of
 * sr_transoutdetail2 objects. Rows come from SQL run through the DbBean taken from
 * appsettinghandler: InitData() filters by the docentry and linenum given to the constructor,
 * InitDataIn pairs lines with goods receipt lines for a document number, and the two-argument
 * InitData follows a goods issue line; each maps rows through FillMe. The field ca is shared
 * working state: each loader and fillfrom put a fresh object in it before filling and adding it,
 * so an added element is never reused. syncqty later trims quantities in list order.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.outtransaction.goodsissuedetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2col;

public class sr_transoutdetail2col  extends ArrayList<sr_transoutdetail2>{

    /**
     * Current working element; FillMe writes into whatever object this holds, so it must be
     * replaced before each row or the element added last would be overwritten.
     */
    private sr_transoutdetail2 ca = new sr_transoutdetail2();
    DbBean db = appsettinghandler.getDb();
    /**
     * Stored by the constructor and used only by InitData() as the docentry and baseline filter.
     */
    Integer docentry = new Integer(0);
    Integer linenum = new Integer(0);

    public sr_transoutdetail2col(Integer docentry, Integer linenum) {
        this.docentry = docentry;
        this.linenum = linenum;
    }

    /**
     * Copies one result-set row into ca and returns true, or prints the stack trace and returns
     * false if a column is missing or unreadable, leaving ca partly filled. It expects every
     * column the queries select, including the joined isexists, RackTypeCode and dscription.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            // DocEntry is always set to 0 here rather than read from the row.
            this.getCa().setDocEntry(0);
            this.getCa().setLineNum(rs.getInt("lineNum"));
            this.getCa().setRackNo(rs.getString("RackNo"));
            this.getCa().setBatchNo(rs.getString("batchNo"));
            this.getCa().setExpireDate(rs.getString("expireDate"));
            this.getCa().setActive(rs.getString("Active"));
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
            this.getCa().setDscription(rs.getString("dscription"));//joined
            this.getCa().setRackTypeCode(rs.getString("RackTypeCode"));//joined
            // isexists is 1 when sr_itemlocate holds the same warehouse, rack and item, and 0
            // otherwise, through the ifnull subquery.
            this.getCa().setIsrackexists(rs.getInt("isexists")) ;//joined
            // Dbqty keeps TtlPcsQty as read through getInt, a copy that later changes to
            // TtlPcsQty, such as those made by syncqty, leave alone.
            this.getCa().setDbqty(rs.getInt("TtlPcsQty"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Appends every sr_transoutdetail2 row whose docentry and baseline match the constructor
     * values, ordered by linenum, and returns true whenever a result set came back, even with no
     * rows. FillMe's result is not checked here, so a row that failed to map is still added.
     */
    public Boolean InitData() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists, sl.RackTypeCode,i.dscription,d.* from `sr_transoutdetail2` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry=" + this.docentry + " and baseline=" + this.linenum + " order by linenum";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        this.setCa(new sr_transoutdetail2());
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
     * Appends lines of outbound document Key1 that pair with a goods receipt line of the same item
     * whose quantity equals TtlPcsQty, within the receipt whose docnum is indocnum. Base type,
     * entry, line and warehouse come from the receipt, while the Base quantities repeat the line's
     * own quantities; an outbound line matching two receipt lines is added twice.
     */
    public Boolean InitDataIn(Integer Key1, String indocnum) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            // the document number is passed in as text, so it is quoted and escaped
            String docnumLiteral = "'" + String.valueOf(indocnum).replace("\\", "\\\\").replace("'", "''") + "'";
            sQuery = "Select ifnull((select 1 from sr_itemlocate where whscode=d.whscode and rackno=d.rackno and itemcode=d.itemcode),0) as isexists,  sl.RackTypeCode,i.dscription,g.objtype baseType,gd.docentry baseEntry,gd.linenum baseLine,d.docEntry,d.lineNum,d.lineStatus,d.itemCode,gd.WhsCode,d.RackNo,d.batchNo,d.expireDate,d.Active,d.InrQty,d.PcsQty,d.TtlPcsQty,d.InrQty BaseInrQty,d.pcsqty BasePcsQty,d.ttlpcsqty BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,InCommit,PltQty,d.Uom2,d.Uom4,d.letdownby,d.pickQty from `sr_transoutdetail2` d  inner join goodsreceiptdetail1 gd on gd.itemcode=d.itemcode and gd.quantity=d.TtlPcsQty inner join goodsreceipt g on g.docentry=gd.docentry and g.docnum=" + docnumLiteral + " left outer join item i on d.itemcode=i.itemcode  left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno  where d.docentry=" + Key1 + " order by linenum";
            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        this.setCa(new sr_transoutdetail2());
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
     * Returns the index of the first element whose line number equals Linenum, or -1 when none
     * does, and prints the result; for line numbers 1, 2, 3 a search for 2 returns 1.
     */
    public Integer Find(Integer Linenum) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {
            if (get(i).getLineNum().equals(Linenum)) {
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
    public sr_transoutdetail2 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_transoutdetail2 ca) {
        this.ca = ca;
    }

    /**
     * Gives ca a fresh object without adding it to the list.
     */
    public void Insert() {
        ca = new sr_transoutdetail2();
    }
    
    /**
     * Appends the rack lines of outbound documents whose first-level line points at the given
     * goods issue entry, line and object type, with isexists fixed at 1 and blank rack type and
     * description. Only rows FillMe maps are added; it returns true when the list is non-empty
     * afterwards, counting any earlier elements, and false with no rows or on an SQL error.
     */
    public boolean InitData(goodsissue o,goodsissuedetail1 detail1){
        String squery="";
        squery="SELECT 1 as isexists,'' as racktypecode,'' as dscription,od2.* FROM  sr_transoutdetail1 od1 INNER JOIN sr_transoutdetail2 od2 ON od1.docEntry=od2.docEntry AND od2.baseLine=od1.lineNum AND od1.baseEntry=" + o.getDocEntry() + " AND od1.baseLine=" +detail1.getLineNum() + " AND basetype=" + o.getObjType();
        try {
            ResultSet rs=db.executeQuery(squery);
            while(rs.next())
            {
                ca=new sr_transoutdetail2();
                if(FillMe(rs))
                    this.add(ca);
            }
            
            if( this.size() <=0)
                  return false;
           return true;    
        } catch (SQLException ex) {
            Logger.getLogger(sr_transoutdetail2col.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Builds one outbound line per inbound batch line, copying location, batch, expiry, quantity
     * and unit fields; a null argument is treated as an empty collection, so nothing is added.
     */
    public void fillfrom(sr_transindetail2col batchInfo)
    {
        sr_transindetail2col o = batchInfo;
        if(o==null)
            o=new sr_transindetail2col();
        
        for(int i=0;i< o.size();i++)
        {
            sr_transindetail2 d = o.get(i);
            ca = new sr_transoutdetail2();
            ca.setRackTypeCode(d.getRackTypeCode());
            ca.setDscription(d.getDscription());
            ca.setDocEntry( d.getDocEntry());
            ca.setBaseLine(d.getBaseLine());
            ca.setLineNum(d.getLineNum());
            ca.setLineStatus(d.getLineStatus());
            ca.setItemCode(d.getItemCode());
            ca.setWhsCode(d.getWhsCode());
            ca.setRackNo(d.getRackNo());
            ca.setBatchNo( d.getBatchNo());
            ca.setExpireDate(d.getExpireDate());    
            ca.setActive(d.getActive());
            ca.setInrQty(d.getInrQty());
            ca.setPcsQty(d.getPcsQty());
            ca.setTtlPcsQty(d.getTtlPcsQty());
            ca.setBaseInrQty( d.getBaseInrQty());
            ca.setBasePcsQty(d.getBasePcsQty());
            ca.setBaseTtlPcsQty(d.getBaseTtlPcsQty());
            ca.setPltQty( d.getPltQty() );
            ca.setPickQty(d.getPickQty());
            ca.setUom2(d.getUom2());
            ca.setUom4( d.getUom4()   );
            ca.setReceivedate(d.getReceivedate());
            this.add(ca);
            
        }
    }
    /**
     * Spreads qty over the lines in list order: a line larger than what remains is cut to the
     * remainder, recalculated and given doc entry 2, and the remainder then drops by each line's
     * final quantity. With qty 10 and lines of 6 and 8, the first stays 6, the second becomes 4,
     * and any later line becomes 0.
     */
    void syncqty(Double qty) {
        for( int i=0;i<this.size();i++ )
        {
            sr_transoutdetail2 o = this.get(i);

            if( qty < o.getTtlPcsQty() )
            {
                o.setTtlPcsQty(qty);
                o.recalculateqty();
                o.setDocEntry(2);
            };
            
            // Uses the quantity after any cut, so a cut line brings the remainder to zero.
            qty = qty - o.getTtlPcsQty();
            
            set(i,o);
        }
    }
}
