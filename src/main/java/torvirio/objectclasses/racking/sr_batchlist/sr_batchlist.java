/*
 * Maps one row of the sr_batchlist table, plus the joined item description, onto this object and
 * moves between rows by id. InitData and the four move methods each build a SELECT that left-joins
 * item, take only the first returned row and pass it to fillme, which copies the columns into
 * fields and rebuilds the detail collection. Writes go through update(): a prior insert() call
 * sets status to 1 so the next update() inserts a new row, otherwise it rewrites the row for the
 * current ItemCode and BatchNo. Text values are escaped with esc before they are concatenated into
 * SQL, and delete removes the row by id.
 */
package torvirio.objectclasses.racking.sr_batchlist;

import java.sql.ResultSet;
import java.sql.SQLException;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.dataset;

public class sr_batchlist implements dataset {


    private Integer id;
    private String BatchNo;
    private String ExpireDate;
    private String Active;
    private String Dscription;
    private String ItemCode;
    private Integer InnerCount;
    private Integer Pieces;
    private Integer PiecesAmt;
    private String auditDate;
    private String auditUser;
    private String itemname;
    /**
     * Table name and key column shared by every query in the class.
     */
    String _TABLENAME_      = "sr_batchlist";
    String _KEY_            = "id";
    /**
     * One database handle, taken when the object is built, serves all reads, writes and
     * transactions.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Supplies the date conversion, the audit timestamp and the logged-on employee code used by
     * update().
     */
    Main m = new Main();
    /**
     * Replaced with a new collection on every successful fillme, so it always belongs to the row
     * last loaded.
     */
    sr_batchlistdetail1col detail1;
    /**
     * 0 means update() rewrites an existing row and 1 means it inserts one. update() resets it to
     * 0 only when no SQLException is thrown, so a failed insert stays pending for the next call.
     */
    private Integer status=0;
    /**
     * Used by update() and delete(). The read methods declare a local sQuery that hides this
     * field.
     */
    private String sQuery="";
    /**
     * Doubles backslashes and single quotes so a value cannot close its quoted literal, e.g.
     * O'Neil becomes O''Neil. A null passes through unchanged, and string concatenation then
     * writes it as the text null.
     */
    private String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }
    public sr_batchlistdetail1col getDetail1() {
        return detail1;
    }    
    public Integer getid() {
        return id;
    }
    public void setid(Integer id) {
        this.id = id;
    }
    public String getBatchNo() {
        return BatchNo;
    }
    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
    }
    public String getExpireDate() {
        return ExpireDate;
    }
    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }
     public Integer getInnerCount() {
        return InnerCount;
    }
    public void setInnerCount(Integer InnerCount) {
        this.InnerCount = InnerCount;
    }
   
    public String getAuditDate() {
        return auditDate;
    }
    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }
    public String getAuditUser() {
        return auditUser;
    }
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }     
    @Override
    public Boolean fillme(ResultSet  rs) {
        Boolean result = false;
        try{
            id = rs.getInt("id");
            BatchNo = rs.getString("BatchNo");
            ExpireDate = rs.getString("ExpireDate");
            Active = rs.getString("Active");
            Dscription = rs.getString("Dscription");
            ItemCode = rs.getString("ItemCode");
            InnerCount = rs.getInt("InnerCount");
            Pieces = rs.getInt("Pieces");
            PiecesAmt = rs.getInt("PiecesAmt");
            auditDate = rs.getString("auditDate");
            auditUser = rs.getString("auditUser");
            
            itemname = rs.getString("itemname");
            // Built after all fields are set, so the detail collection sees the row just loaded.
            detail1=new sr_batchlistdetail1col(this);
            detail1.initdata();
            result =true;
        }catch(SQLException ex){
            ex.printStackTrace();
        } 
        return result;
    } 
    /**
     * An empty Itemcode selects all batches, an empty Batchno selects all batches of that item,
     * and otherwise the exact item and batch pair is selected. For example, ("A1","") filters on
     * itemcode 'A1'. Only the first returned row is loaded, and there is no ORDER BY. It returns
     * false when nothing matches.
     */
    public Boolean InitData(String Itemcode,String Batchno) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if("".equals(Itemcode)){
                sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                        + " left join item i on i.itemcode=b.itemcode";
            }else if("".equals(Batchno)){
                sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                        + " left join item i on i.itemcode=b.itemcode where b.itemcode='"+esc(Itemcode)+"'";
            }else{
                sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                        + " left join item i on i.itemcode=b.itemcode where batchno='"+esc(Batchno)+"' and b.itemcode='"+esc(Itemcode)+"'";
            }
            rs=db.executeQuery(sQuery);
            if(rs.next()) {
                if(fillme(rs))
                    status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    @Override
    public Boolean insert() {
        status = 1;
        return true;
    }
    
    @Override
    public Boolean update() {
        Boolean result = false;
        ResultSet rs = null;
        try {
            // Applied before either branch, so both the insert and the update store the converted
            // expiry date and a fresh audit stamp.
            ExpireDate = m.getMySQLDateFormate(ExpireDate);
            auditDate = m.getAuditDate();
            auditUser = m.getUsrLogOnInfo().getEmplCode();                 
            if(status.equals(1)) {
                db.BeginTransaction();
                // The new id is MAX(id)+1. If the highest id is 41 the row gets 42. On an empty
                // table MAX is NULL, getInt gives 0, and the id becomes 1.
                rs=db.executeQuery("SELECT MAX(id) as id from `"+ _TABLENAME_ +"`");
                if(rs!=null) {
                    rs.next();
                    id = rs.getInt("id")+1;
                    rs=db.executeQuery("SELECT ordrDocnum as Docnum from `preference`");
                    if(rs!=null) {
                        rs.next();
                        // Numeric fields are written as quoted literals, like the text fields.
                        sQuery="INSERT INTO `"+ _TABLENAME_ +"` ( `"+ _KEY_ +"`,`BatchNo`,`ExpireDate`,Active,Dscription,ItemCode,`InnerCount`, `Pieces`, PiecesAmt, `auditDate` , `auditUser` )"
                                + "VALUES ('"+ id +"','" + esc(BatchNo) + "', '" + esc(ExpireDate) + "', '" + esc(Active) + "', '" + esc(Dscription) + "', '" + esc(ItemCode) + "', '" + InnerCount + "', '" + Pieces + "', '" + PiecesAmt + "', '" + esc(auditDate) + "' , '" + esc(auditUser) + "')";
                        db.execute(sQuery);
                        result = true;
                    }
                }
                db.CommitTransaction();
                status = 0;
            } else {
                db.BeginTransaction();
                // This lookup by id only gates the statements below. The UPDATE itself matches on
                // ItemCode and BatchNo, so every row with that pair changes, and neither of those
                // two columns can be altered here.
                rs=db.executeQuery("SELECT * From `"+ _TABLENAME_ +"` where "+ _KEY_ +"='"+id+"'");
                if(rs!=null) {
                    rs.next();
                    sQuery="UPDATE `"+ _TABLENAME_ +"` set `ExpireDate`='"+ esc(ExpireDate) +"',`Active`='"+ esc(Active) +"',`Dscription`='"+ esc(Dscription) +"',`InnerCount`='"+ InnerCount +"',`Pieces`='"+ Pieces +"',`PiecesAmt`='"+ PiecesAmt +"' where `ItemCode`='"+ esc(ItemCode) +"' and `Batchno`='"+esc(BatchNo)+"'";
                    db.execute(sQuery);
                    // update sr_itembatchlist
                    sQuery="update sr_itembatchlist set ExpireDate='"+ esc(ExpireDate) +"' where batchno='"+ esc(BatchNo) +"' and itemcode='"+ esc(ItemCode) +"'";
                    // Keeps the expiry date in sr_itembatchlist for the same item and batch equal
                    // to the one just saved.
                    db.execute(sQuery);
                    Integer oldpieces= 0;
                    Integer oldpiecesamt= 0;
                    result = true;
                }
                // Commits only when the statements above ran, and rolls back otherwise.
                if(result) 
                    db.CommitTransaction();
                else 
                    db.RollBackTransaction();
                status = 0;
            }
        } catch(SQLException ex) {
            // The rollback covers either branch. status is not reset here.
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return result;
    }
    
    @Override
    public Boolean delete() {
        Boolean status = false;
        ResultSet rsl = null, rs=null;
        try {
            sQuery="Delete from "+ _TABLENAME_ +" WHERE "+ _KEY_ +"="+id;
            db.execute(sQuery);
            status=true;
        } catch(SQLException ex) {
            db.RollBackTransaction();
            ex.printStackTrace();
        }
        return status;
    }
    
    @Override
    public Boolean movefirst() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                    + " left join item i on i.itemcode=b.itemcode"
                    + " order by "+ _KEY_ +" limit 0,1";
            rs=db.executeQuery(sQuery);
            if(rs.next()) {
                if(fillme(rs))
                    status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    @Override
    public Boolean moveprevius() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                    + " left join item i on i.itemcode=b.itemcode"
                    + " where "+ _KEY_ +"<'"+id+"' order by "+ _KEY_ +" desc limit 0,1";
            rs=db.executeQuery(sQuery);
            if(rs.next()) {
                if(fillme(rs))
                    status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    @Override
    public Boolean movenext() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                        + " left join item i on i.itemcode=b.itemcode"
                        + " where "+ _KEY_ +">'"+id+"' order by "+ _KEY_ +" asc limit 0,1";
            rs=db.executeQuery(sQuery);
            if(rs.next()) {
                if(fillme(rs))
                    status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    @Override
    public Boolean movelast() {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        try {
            sQuery = "Select i.dscription as itemname,b.* from "+ _TABLENAME_ +" b"
                    + " left join item i on i.itemcode=b.itemcode"
                    + " order by "+ _KEY_ +" desc limit 0,1";
            rs=db.executeQuery(sQuery);
            if(rs.next()) {
                if(fillme(rs))
                    status = true;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * @return the Pieces
     */
    public Integer getPieces() {
        return Pieces;
    }

    /**
     * @param Pieces the Pieces to set
     */
    public void setPieces(Integer Pieces) {
        this.Pieces = Pieces;
    }

    /**
     * @return the Active
     */
    public String getActive() {
        return Active;
    }

    /**
     * @param Active the Active to set
     */
    public void setActive(String Active) {
        this.Active = Active;
    }

    /**
     * @return the Dscription
     */
    public String getDscription() {
        return Dscription;
    }

    /**
     * @param Dscription the Dscription to set
     */
    public void setDscription(String Dscription) {
        this.Dscription = Dscription;
    }

    /**
     * @return the ItemCode
     */
    public String getItemCode() {
        return ItemCode;
    }

    /**
     * @param ItemCode the ItemCode to set
     */
    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    /**
     * @return the PiecesAmt
     */
    public Integer getPiecesAmt() {
        return PiecesAmt;
    }

    /**
     * @param PiecesAmt the PiecesAmt to set
     */
    public void setPiecesAmt(Integer PiecesAmt) {
        this.PiecesAmt = PiecesAmt;
    }

    /**
     * @return the itemname
     */
    public String getItemname() {
        // Filled only from the item join during reads. insert and update never write it.
        return itemname;
    }

    /**
     * @param itemname the itemname to set
     */
    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
    
    
    
}
