/*
 * Loads, navigates and saves rack location records in the sr_locate table, together with each
 * rack's item rows in sr_itemlocate. movefirst, moveprevius, movenext and initdata run a joined
 * SELECT and pass the row to fillme, which fills the inherited fields. They then rebuild the item
 * collection for the resulting warehouse and rack. Saving goes through update or updateme: these
 * issue an INSERT when insert() was called beforehand and an UPDATE otherwise, then walk the item
 * collection and apply each row's pending status. copyme duplicates the current rack under a new
 * number, and string field values put into SQL text pass through esc.
 */
package torvirio.objectclasses.racking.sr_locatemdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.racking.dataset;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocate;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;

public class sr_locateabs extends sr_locate implements dataset{
    /**
     * Table name spliced into the INSERT, UPDATE and DELETE statements built here.
     */
    String _TABLENAME_ = "sr_locate";
    /**
     * Sort key used in ORDER BY by movefirst and moveprevius; in moveprevius the trailing desc
     * applies only to rackno, which is enough there because the WHERE clause fixes whscode.
     */
    String _KEY_ = "whscode,rackno";
    /**
     * Set by insert() so the next update or updateme writes a new row instead of updating one. It
     * is reset to false only at the end of the insert path, so if a statement throws it stays true
     * and the next save tries the INSERT again.
     */
    Boolean insertSts = false;
    /**
     * Connection used by updateme, copyme, isnovirtual and the navigation methods; update and
     * delete take a connection parameter of the same name, which shadows this field.
     */
    DbBean db=appsettinghandler.getDb();
    /**
     * Supplies the audit date and the logged-on employee code stamped on saved rows.
     */
    Main m=new Main();

    /**
     * Saves the header and its item changes on the caller's connection without opening or
     * committing a transaction, so atomicity is up to the caller. The header's warehouse code
     * comes from w, while item inserts and deletes use this object's getWhsCode(). Returns true
     * whenever no SQLException escapes.
     */
    public Boolean update(DbBean db,warehouse w) throws SQLException {
        Boolean status = false;
        String sQuery = "";
        
        // Audit fields are stamped before the SQL is built, so both the INSERT and the UPDATE
        // carry them.
        setAuditDate(m.getAuditDate());
        setAuditUser(m.getUsrLogOnInfo().getEmplCode());
        if (insertSts){
            // Numeric fields are quoted as text too; a null string field becomes the text null
            // inside quotes, because esc returns null and concatenation writes it as null.
            sQuery = "Insert into " + _TABLENAME_ +  " (RackNo,Dscription,WhsCode,SR_AreaCode,CatgryCode,RackTypeCode,putNo,PathNo, Permanent,InnerMax,InnerMin,InnerCount,LetDownBy,AuditDate,AuditUser,multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking) values ('"+ 
                    esc(getRackNo())+"','"+esc(getDscription())+"','"+esc(w.getWhsCode())+"','"+esc(getSR_AreaCode())+"','"+esc(getCatgryCode())+"','"+esc(getRackTypeCode())+"','"+getPutNo()+"','"+getPathNo()+"','"+esc(getPermanent())+"','"+getInnerMax()+"','"+getInnerMin()+"','"+getInnerCount()+"','"+
                    getLetDownBy()+"','"+esc(getAuditDate())+"','"+esc(getAuditUser())+"','"+esc(getMultiprod())+"','"+esc(getAllowpick())+"','"+esc(getBatchno())+"','"+esc(getReceivedate())+"','"+getCtrlpicking()+"','"+getReorderqty()+"','"+esc(getVirtual())+"','"+getCtrlputaway()+"','"+esc(getAllowput())+"','"+getMinctrlpicking()+"')";
            db.execute(sQuery);
            // Item rows carry a pending status: 1 inserts the row and 3 deletes it; status 2 and
            // any other value are skipped on this path.
            int i=0;for(i=0;i<this.getDetail1().size();i++){
               int istatus=this.getDetail1().get(i).getIstatus();
                        switch (istatus) {
                            case 1:{
                                this.insertdetail1(db,this.getDetail1().get(i));
                                break;}
                            case 3:{
                                this.deletedetail1(db,this.getDetail1().get(i));
                                break;}

                        }
            }
            // Cleared only after the header and every item statement succeed, so later saves of
            // the same object become UPDATEs.
            insertSts=false;
        }else{
            // Rows are matched on RackNo and WhsCode, so this statement cannot change the rack
            // number itself.
            sQuery = "update " + _TABLENAME_ + " set Dscription='"+esc(getDscription())+"',SR_AreaCode='"+esc(getSR_AreaCode())+"',CatgryCode='"+esc(getCatgryCode())+"',RackTypeCode='"+esc(getRackTypeCode())+"',putNo='"+getPutNo()+"',PathNo='"+getPathNo()+
                "',Permanent='"+esc(getPermanent())+"',InnerMax='"+getInnerMax()+"',InnerMin='"+getInnerMin()+"',InnerCount='"+getInnerCount()+"',LetDownBy='"+getLetDownBy()+"',AuditDate='"+esc(getAuditDate())+"',AuditUser='"+esc(getAuditUser())+"',multiprod='"+esc(getMultiprod())+"',allowpick='"+esc(getAllowpick())+
                "',batchno='"+esc(getBatchno())+"',receivedate='"+esc(getReceivedate())+"',ctrlpicking='"+getCtrlpicking()+"',reorderqty='"+getReorderqty()+"',virtual='"+esc(getVirtual())+"',ctrlputaway='"+getCtrlputaway()+"',allowput='"+esc(getAllowput())+"',minctrlpicking='"+getMinctrlpicking()+"' where RackNo='"+esc(getRackNo())+"' and WhsCode='"+esc(w.getWhsCode())+"'";
            db.execute(sQuery);
            int i=0;
              // Same status dispatch as the insert path, plus status 2, which hands off to the
              // item's own update() instead of building SQL here.
              for(i=0;i<this.getDetail1().size();i++){
               int istatus=this.getDetail1().get(i).getIstatus();
                        switch (istatus) {
                            case 1: {
                                this.insertdetail1(db, this.getDetail1().get(i));
                                break;
                            }
                            case 2: {
                                this.getDetail1().get(i).update();
                                break;
                            }
                            case 3: {
                                this.deletedetail1(db, this.getDetail1().get(i));
                                break;
                            }

                        }
            }
        }
        
        status = true;
        return status;
    }
    /**
     * Example: current rack A01 in warehouse W1 described "Bin", with racknoto A02, yields a new
     * row A02 in W1 described "Bin Copied". InnerCount and onhand are 0, allowpick and allowput
     * are 'N', batchno and receivedate are null, and the other columns come from A01. If A01 is
     * not in the table, the INSERT ... SELECT adds no rows and the method still returns true.
     */
    public Boolean copyme(String racknoto){
        String squery="INSERT INTO sr_locate(RackNo, WhsCode, Dscription, SR_AreaCode, CatgryCode, "+
                                   "RackTypeCode, putNo, PathNo, Permanent, InnerMax, "+
                                   "InnerMin, InnerCount, LetDownBy, AuditDate, AuditUser, "+
                                   "onhand, multiprod, allowpick, batchno, receivedate, "+
                                   "ctrlpicking, reOrderQty, virtual, ctrlputaway, allowput, "+
                                   "minctrlpicking, allowgroup) "+
                   "SELECT '"+esc(racknoto)+"' RackNo, "+
                                   "'"+esc(getWhsCode())+"' WhsCode, '"+esc(getDscription())+" Copied' Dscription, SR_AreaCode, CatgryCode, "+
                                   "RackTypeCode, putNo, PathNo, Permanent, InnerMax, "+
                                   "InnerMin, 0 InnerCount, LetDownBy, now() AuditDate, '"+esc(m.getUsrLogOnInfo().getEmplCode())+"' AuditUser, "+
                                   "0 onhand, multiprod, 'N' allowpick, null batchno, null receivedate, "+
                                   "ctrlpicking, reOrderQty, virtual, ctrlputaway, 'N' allowput, "+
                                   "minctrlpicking, allowgroup FROM sr_locate where whscode='"+esc(getWhsCode())+"' and rackno='"+esc(getRackNo())+"'";
        // Both inserts share one transaction, so the rack and all its item rows are copied
        // together; on SQLException both are rolled back and false is returned.
        try {
            db.BeginTransaction();
            db.execute(squery);
            // Item rows keep their item codes, but all quantities are zeroed, movement dates
            // cleared and incommit set to 'N'.
            squery="INSERT INTO sr_itemlocate(RackNo, WhsCode, ItemCode, InnerCount, Pieces, "+
                                        "PiecesAmt, LastInDate, LastOutDate, LastAdjDate, AuditDate, "+
                                        "AuditUser, onhand, incommit) "+
                     "SELECT '"+esc(racknoto)+"' RackNo,"+
                                        "'"+esc(getWhsCode())+"' WhsCode, ItemCode, 0 InnerCount, 0 Pieces, "+
                                        "0 PiecesAmt, null LastInDate, null LastOutDate, null LastAdjDate, now() AuditDate, "+
                                        "'"+esc(m.getUsrLogOnInfo().getEmplCode())+"' AuditUser, 0 onhand, 'N' incommit  FROM sr_itemlocate where whscode='"+esc(getWhsCode())+"' and rackno='"+esc(getRackNo())+"'";
            db.execute(squery);
            db.CommitTransaction();
            return true;
        } catch (SQLException ex) {
            // Logged before the rollback so the cause is recorded even if the rollback has
            // trouble.
            Logger.getLogger(sr_locateabs.class.getName()).log(Level.SEVERE, null, ex);
            db.RollBackTransaction();
            return false;
        }

    }

    /**
     * Same save logic as update(db, w), but it uses the class's own connection inside a
     * transaction and takes the header's WhsCode from this object. On SQLException the error is
     * logged and the status reached so far is returned.
     */
    public Boolean updateme() {
        Boolean status = false;
        String sQuery = "";
        setAuditDate(m.getAuditDate());
        setAuditUser( m.getUsrLogOnInfo().getEmplCode());
        try {
            db.BeginTransaction();
            if (insertSts){
                sQuery = "Insert into " + _TABLENAME_ +  " (RackNo,Dscription,WhsCode,SR_AreaCode,CatgryCode,RackTypeCode,putNo,PathNo, Permanent,InnerMax,InnerMin,InnerCount,LetDownBy,AuditDate,AuditUser,multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking) values ('"+
                        esc(getRackNo())+"','"+esc(getDscription())+"','"+esc(getWhsCode())+"','"+esc(getSR_AreaCode())+"','"+esc(getCatgryCode())+"','"+esc(getRackTypeCode())+"','"+getPutNo()+"','"+getPathNo()+"','"+esc(getPermanent())+"','"+getInnerMax()+"','"+getInnerMin()+"','"+getInnerCount()+"','"+
                        getLetDownBy()+"','"+esc(getAuditDate())+"','"+esc(getAuditUser())+"','"+esc(getMultiprod())+"','"+esc(getAllowpick())+"','"+esc(getBatchno())+"','"+esc(getReceivedate())+"','"+getCtrlpicking()+"','"+getReorderqty()+"','"+esc(getVirtual())+"','"+getCtrlputaway()+"','"+esc(getAllowput())+"','"+getMinctrlpicking()+"')";
                db.execute(sQuery);
                int i=0;for(i=0;i<this.getDetail1().size();i++){
                   int istatus=this.getDetail1().get(i).getIstatus();
                            switch (istatus) {
                                case 1:{
                                    this.insertdetail1(db,this.getDetail1().get(i));
                                    break;}
                                case 3:{
                                    this.deletedetail1(db,this.getDetail1().get(i));
                                    break;}

                            }
                }
                insertSts=false;
            }else{
                sQuery = "update " + _TABLENAME_ + " set Dscription='"+esc(getDscription())+"',SR_AreaCode='"+esc(getSR_AreaCode())+"',CatgryCode='"+esc(getCatgryCode())+"',RackTypeCode='"+esc(getRackTypeCode())+"',putNo='"+getPutNo()+"',PathNo='"+getPathNo()+
                    "',Permanent='"+esc(getPermanent())+"',InnerMax='"+getInnerMax()+"',InnerMin='"+getInnerMin()+"',InnerCount='"+getInnerCount()+"',LetDownBy='"+getLetDownBy()+"',AuditDate='"+esc(getAuditDate())+"',AuditUser='"+esc(getAuditUser())+"',multiprod='"+esc(getMultiprod())+"',allowpick='"+esc(getAllowpick())+
                    "',batchno='"+esc(getBatchno())+"',receivedate='"+esc(getReceivedate())+"',ctrlpicking='"+getCtrlpicking()+"',reorderqty='"+getReorderqty()+"',virtual='"+esc(getVirtual())+"',ctrlputaway='"+getCtrlputaway()+"',allowput='"+esc(getAllowput())+"',minctrlpicking='"+getMinctrlpicking()+"' where RackNo='"+esc(getRackNo())+"' and WhsCode='"+esc(getWhsCode())+"'";
                db.execute(sQuery);
                int i=0;
                  for(i=0;i<this.getDetail1().size();i++){
                   int istatus=this.getDetail1().get(i).getIstatus();
                            switch (istatus) {
                                case 1: {
                                    this.insertdetail1(db, this.getDetail1().get(i));
                                    break;
                                }
                                case 2: {
                                    this.getDetail1().get(i).update();
                                    break;
                                }
                                case 3: {
                                    this.deletedetail1(db, this.getDetail1().get(i));
                                    break;
                                }

                            }
                }
            }

            status = true;
            db.CommitTransaction();
        } catch (SQLException ex) {
            Logger.getLogger(sr_locateabs.class.getName()).log(Level.SEVERE, null, ex);
        }
        return status;
    }

    /**
     * Adds a bare item row for this rack holding only the key columns plus audit columns. The
     * audit user is the fixed text 'admin' and the date is the database's now(). The return value
     * is always false, and the save methods here ignore it.
     */
    public Boolean insertdetail1(DbBean db,sr_itemlocate od) throws SQLException {
        String squery="insert into sr_itemlocate (whscode,rackno,itemcode,auditdate,audituser) values ('"+esc(getWhsCode())+"','"+esc(getRackNo())+"','"+esc(od.getItemCode())+"',now(),'admin')";
        db.execute(squery);
        return false;
    }
    /**
     * Removes one item row matched on warehouse, rack and item code; if no row matches, the DELETE
     * affects nothing and raises no error.
     */
    public Boolean deletedetail1(DbBean db,sr_itemlocate od) throws SQLException {
        String squery="delete from sr_itemlocate where whscode='"+esc(getWhsCode())+"' and rackno='"+esc(getRackNo())+"' and itemcode='"+esc(od.getItemCode())+"'";
        db.execute(squery);
        return false;
    }

    /**
     * Deletes only the header row matched on this object's RackNo and WhsCode; this method issues
     * no statement against sr_itemlocate.
     */
    public Boolean delete(DbBean db,warehouse w) throws SQLException {
        Boolean result = false;
        String sQuery = "sr_area";
        sQuery = "Delete from " + _TABLENAME_ + " where RackNo='"+esc(getRackNo())+"' and WhsCode='"+esc(getWhsCode())+"'";
        db.execute(sQuery);
        result = true;
        return result;
    }

    /**
     * Fetches the first rack across all warehouses, ordered by whscode then rackno. The left outer
     * joins keep racks whose area, category or rack type has no match, leaving those descriptions
     * null. On success the item collection is rebuilt; an empty table returns false and leaves the
     * fields unchanged.
     */
    public Boolean movefirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode order by " + _KEY_ + " limit 0,1";
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (this.fillme(rs)){
                    setDetail1(new sr_itemlocatecol());
                    getDetail1().InitData(getWhsCode(), getRackNo(), "");
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Steps back within the current warehouse: rackno<? with descending order and limit 1 picks
     * the nearest smaller rack number. Example: with racks A01, A02 and A03 and A02 current, it
     * loads A01; from A01 no row is found, false is returned and the fields stay on A01.
     */
    public Boolean moveprevius() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode=? and rackno<? order by " + _KEY_ + " desc limit 0,1";
            // The current warehouse and rack are bound as the two parameters, in that order.
            rs = db.executeQuery(sQuery, getWhsCode(), getRackNo());
            if (rs.next()) {
                if (this.fillme(rs)){
                    setDetail1(new sr_itemlocatecol());
                    getDetail1().InitData(getWhsCode(), getRackNo(), "");
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Mirror of moveprevius: loads the nearest larger rack number in the same warehouse; from the
     * last rack it returns false and changes nothing.
     */
    public Boolean movenext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
         try {
            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode=? and rackno>? order by " + _KEY_ + " asc limit 0,1";
             rs = db.executeQuery(sQuery, getWhsCode(), getRackNo());
            if (rs.next()) {
                if (this.fillme(rs)){
                    setDetail1(new sr_itemlocatecol());
                    getDetail1().InitData(getWhsCode(), getRackNo(), "");
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        
        return status;
    }
    /**
     * Sorts both key columns descending to reach the last rack of the last warehouse. It leaves
     * the item collection as it was; refreshdetail1 reloads it for the new rack.
     */
    public Boolean movelast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode order by whscode desc,rackno desc limit 0,1";
             rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if(this.fillme(rs)){
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Replaces the item collection with a fresh one loaded for the current warehouse and rack, and
     * returns the result of InitData.
     */
    public Boolean refreshdetail1(){
        this.setDetail1(new sr_itemlocatecol());
        return this.getDetail1().InitData(getWhsCode(), getRackNo(), "");
    }
    /**
     * rackno must not be null: equalsIgnoreCase is called on it, and a NullPointerException is not
     * caught here. An empty rackno loads any one row of the given warehouse with no ORDER BY, so
     * which rack comes back is up to the database.
     */
    public Boolean initdata(String whscode,String rackno) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        Object[] params;
        try {
            
            if (rackno.equalsIgnoreCase(""))            {
                sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode=? limit 0,1";
                params = new Object[]{whscode};
            }else{
                sQuery = "SELECT RackNo, WhsCode, l.Dscription, l.SR_AreaCode, a.Dscription areaDscription, l.CatgryCode, c.Dscription catDscription,l.RackTypeCode,r.Dscription rackDscription, putNo, l.PathNo, Permanent, InnerMax, InnerMin, InnerCount, LetDownBy, l.AuditDate, l.AuditUser, multiprod,allowpick,batchno,receivedate,ctrlpicking,reorderqty,`virtual`,ctrlputaway,allowput,minctrlpicking FROM sr_locate l left outer join sr_area a on l.SR_AreaCode=a.SR_AreaCode left outer join sr_category c on c.CatgryCode=l.CatgryCode left outer join sr_racktype r on r.SR_racktypeCode=l.RackTypeCode where whscode=? and rackno=?";
                params = new Object[]{whscode, rackno};
            }
            // The values are bound as parameters here rather than spliced into the text, so
            // whscode and rackno are not passed through esc.
            rs = db.executeQuery(sQuery, params);
            if (rs.next()) {
                if (this.fillme(rs)){
                    setDetail1(new sr_itemlocatecol());
                    getDetail1().InitData(getWhsCode(), getRackNo(), "");
                    status = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Copies one result row into the inherited fields by column label, so the row must come from a
     * SELECT with the column list used by the navigation methods. The JDBC numeric getters return
     * 0 for SQL NULL, so a missing PathNo or InnerMax reads as 0. If a column is absent it returns
     * false, and fields set before that column are already overwritten.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            setRackNo(rs.getString("RackNo"));
            setWhsCode(rs.getString("WhsCode"));
            setDscription(rs.getString("Dscription"));
            setSR_AreaCode(rs.getString("SR_AreaCode"));
            setAreaDscription(rs.getString("areaDscription"));
            setCatgryCode(rs.getString("CatgryCode"));
            setCatDscription(rs.getString("CatDscription"));
            setRackTypeCode(rs.getString("RackTypeCode"));
            setRackDscription(rs.getString("RackDscription"));
            setPutNo(rs.getInt("putNo"));
            setPathNo(rs.getInt("PathNo"));
            setPermanent(rs.getString("Permanent"));
            setInnerMax(rs.getDouble("InnerMax"));
            setInnerMin(rs.getDouble("InnerMin"));
            setInnerCount(rs.getInt("InnerCount"));
            setLetDownBy(rs.getInt("LetDownBy"));
            setAuditDate(rs.getString("AuditDate"));
            setAuditUser(rs.getString("AuditUser"));
            setMultiprod(rs.getString("multiprod"));
            setAllowpick(rs.getString("allowpick"));
            setBatchno(rs.getString("batchno"));
            setReceivedate(rs.getString("receivedate"));
            setCtrlpicking(rs.getDouble("ctrlpicking"));
            setReorderqty(rs.getDouble("reorderqty"));
            setVirtual(rs.getString("virtual"));
            setCtrlputaway(rs.getDouble("ctrlputaway"));
            setAllowput(rs.getString("allowput"));
            setMinctrlpicking(rs.getDouble("minctrlpicking"));
      
            result = true;

        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Only arms insertSts; nothing is written until update(db, w) or updateme runs. Always returns
     * false.
     */
    public Boolean insert() {
        Boolean result = false;

        insertSts=true;

        return result;
    }

    /**
     * Returns true without touching the database; saving goes through update(db, w) or updateme.
     */
    public Boolean update() {
        return Boolean.TRUE;

        
    }

    /**
     * Returns true without touching the database; the row is removed only by delete(db, w).
     */
    public Boolean delete() {
        return Boolean.TRUE;
    }

    /**
     * Counts racks flagged virtual 'Y' in this object's warehouse and returns true only when there
     * is exactly one. Zero, two or more, or a query failure all give false; for example, a
     * warehouse with no virtual rack gives false.
     */
    public boolean isnovirtual() {
        String squery = "select count(*) as jml from sr_locate where whscode=? and virtual='Y'";
        try {
            ResultSet rs = db.executeQuery(squery, getWhsCode());
            // The rs.next() check guards against an empty result before jml is read.
            if (!rs.next() || rs.getInt("jml")!=1) {
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_locateabs.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    /**
     * Doubles each backslash and each single quote so the value can sit inside a single-quoted SQL
     * literal: a'b becomes a''b, and a\b becomes a\\b. A null input is returned as null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
}
