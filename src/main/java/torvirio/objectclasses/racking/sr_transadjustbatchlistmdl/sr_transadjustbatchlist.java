/*
 * Keeps one batch-list adjustment document: a header row in sr_transadjustbatchlist and its lines
 * in sr_transadjustbatchlistdetail1. As lines are saved, changed or removed, it also moves
 * per-batch rack stock in sr_itembatchlist. Loading goes through InitData or the move methods into
 * fillme, which also reloads the line collection. Saving takes two steps: Insert() only raises a
 * flag, and the next doUpdate allocates keys and inserts the header and lines; without the flag,
 * doUpdate rewrites the header and handles each line by the state number held in its docEntry
 * field. Each stock change pairs updateitembatchlist, which adds or subtracts the line total, with
 * recalculatebatch, which rebuilds the inner and piece counts. Helpers share the sQuery field and
 * the db connection, and they skip transaction control when a parent connection was given.
 */
package torvirio.objectclasses.racking.sr_transadjustbatchlistmdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.Consignment.consignment;
import torvirio.objectclasses.delivery.delivery;
import torvirio.objectclasses.interwhstransaction.goodstransfer;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.purchasereturn.purchasereturn;
import torvirio.objectclasses.racking.autorefill.autorefillcls;
import torvirio.objectclasses.racking.autorefill.autorefillcol;
import torvirio.objectclasses.racking.listofrack.racklist;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;

/**
 * Besides the header columns, an instance carries replenishment results and the connection
 * settings used by every load, save and delete method in the class.
 */
public class sr_transadjustbatchlist {

    /**
     * Primary key of the header; also the key for its lines and the target of every update and
     * delete statement here.
     */
    private Integer docEntry;
    private Integer docNum;
    /**
     * Set to 'C' in the database by confirmMe and back to 'O' by OpenDocument; neither of those
     * methods changes this field itself.
     */
    private String docStatus = "O";
    private String docDate;
    /**
     * updaterefftrans does its work only when this holds "2".
     */
    private String proc_Type = "1";
    /**
     * doUpdate stores it as a quoted value, while isreffnoexists places it unquoted inside IN
     * (...), so the same text has to suit both; a blank value makes confirmMe skip the reference
     * update.
     */
    private String reffNo;
    /**
     * Compared after trim and ignoring case: doUpdate checks it against fixed type names to mark
     * lines pickable, and setdetailbyrack checks it against 'Rack Transfer'.
     */
    private String reffType;
    private String dscription;
    /**
     * Starts at 70, is replaced by the stored value in fillme, and is set to 27 when doUpdate
     * inserts a new header.
     */
    private Integer TranType = 70;
    private Integer baseEntryProcess = 0;
    private String auditDate;
    private String auditUser;
    private String custmrcode;
    private String custmrname;
    private String areacode;
    private String areaname;
    /**
     * Document numbers of the '03' splitting and '02' letdown transfers created by
     * checkforreplanishment; each stays 0 when no such transfer is created.
     */
    private Integer docnumsplit=0;
    private Integer docnumletdown=0;
    private Double ttlqty = 0.0;
    /**
     * Lines written by doUpdate. Before a save, each line's docEntry field holds its pending
     * action (1 new, 2 changed, 3 removed); insertDetail1 overwrites it with the header key.
     */
    private sr_transadjustbatchlistdetail1col detail1;
    private sr_transadjustbatchlistdetail1col detail2;
    /**
     * Holds the transfer object used by the most recent processreplanishment call in
     * checkforreplanishment.
     */
    sr_transtransfer c = null;
    sr_option so = new sr_option();
    /**
     * Application-wide connection by default; the constructor replaces it when it receives one.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Supplies date formatting, the audit date and the logged-on employee for the audit fields.
     */
    Main m = new Main();
    /**
     * 1 means the next doUpdate inserts a new document; the insert path resets it to 0.
     */
    private Integer status = 0;
    /**
     * Shared scratch text for SQL. Several helpers assign it, so a caller must execute its own
     * statement before calling another helper; some methods shadow it with a local of the same
     * name.
     */
    private String sQuery = "";
    /**
     * True when a parent connection was passed in; then no method here begins, commits or rolls
     * back, and the caller's transaction covers the work.
     */
    Boolean useparentdb = false;

    /**
     * Passing null keeps the application connection and lets this object run its own transactions;
     * both line collections are given this header as their parent.
     */
    public sr_transadjustbatchlist(DbBean db) {
        if (db != null) {
            this.db = db;
            useparentdb = true;
        }
        detail1 = new sr_transadjustbatchlistdetail1col(this);
        detail2 = new sr_transadjustbatchlistdetail1col(this);
    }

    public Integer getDocEntry() {
        return docEntry;
    }

    public void setDocEntry(Integer docEntry) {
        this.docEntry = docEntry;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getDocDate() {
        return docDate;
    }

    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    public String getproc_Type() {
        return proc_Type;
    }

    public void setproc_Type(String proc_Type) {
        this.proc_Type = proc_Type;
    }

    public String getreffNo() {
        return reffNo;
    }

    public void setreffNo(String reffNo) {
        this.reffNo = reffNo;
    }

    public String getreffType() {
        return reffType;
    }

    public void setreffType(String reffType) {
        this.reffType = reffType;
    }

    public String getdscription() {
        return dscription;
    }

    public void setdscription(String dscription) {
        this.dscription = dscription;
    }

    public Integer getTranType() {
        return TranType;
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

    public sr_transadjustbatchlistdetail1col getDetail1() {
        return detail1;
    }

    public void setDetail1(sr_transadjustbatchlistdetail1col detail1) {
        this.detail1 = detail1;
    }

    /**
     * Copies the row under the cursor without moving it, so the caller must already have called
     * next(). The line collection is then replaced and reloaded for the new docEntry, which
     * discards any unsaved line edits. A SQLException while reading a column is printed and yields
     * false, leaving the fields read so far in place.
     */
    public Boolean fillme(ResultSet rs) {
        Boolean result = false;
        try {
            this.docEntry = rs.getInt("docEntry");
            this.docNum = rs.getInt("docNum");
            this.docStatus = rs.getString("docStatus");
            this.docDate = rs.getString("docDate");
            this.proc_Type = rs.getString("proc_Type");
            this.reffNo = rs.getString("reffNo");
            this.reffType = rs.getString("reffType");
            this.dscription = rs.getString("dscription");
            this.TranType = rs.getInt("TranType");
            this.auditDate = rs.getString("auditDate");
            this.auditUser = rs.getString("auditUser");
            setDetail1(new sr_transadjustbatchlistdetail1col(this));
            
            getDetail1().InitData(this.getDocEntry());
            result = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * A docnum in Key2 takes precedence over a docentry in Key1; with both empty every header is
     * selected. Keys are placed unquoted into the SQL, so they must be numeric text. Returns false
     * when no row matches or reading fails.
     */
    public Boolean InitData(String Key1, String Key2) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `sr_transadjustbatchlist`";
                } else {
                    sQuery = "Select * from `sr_transadjustbatchlist` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `sr_transadjustbatchlist` where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            // Only the first returned row is loaded; with the unfiltered query that row depends on
            // the database's default order.
            if (rs.next()) {
                if (fillme(rs)) {
                    status = true;
                }

            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Uses the same key choice as InitData. After fillme has loaded the full line set, it builds
     * another collection and fills it through InitDataIn with indocnum, so detail1 ends up holding
     * only what that call loads.
     */
    public Boolean InitDataFromIn(String Key1, String Key2,String indocnum) {
        Boolean status = false;
        ResultSet rs = null;
        String sQuery = "";
        try {
            if (Key2 == "") {
                if (Key1 == "") {
                    sQuery = "Select * from `sr_transadjustbatchlist`";
                } else {
                    sQuery = "Select * from `sr_transadjustbatchlist` where docentry=" + Key1 + "";
                }
            } else {
                sQuery = "Select * from `sr_transadjustbatchlist` where docnum=" + Key2 + "";
            }
            rs = db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                        setDetail1(new sr_transadjustbatchlistdetail1col(this));
                        getDetail1().InitDataIn(this.getDocEntry(),indocnum);
                    status = true;
                }

            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Sets the stored header's print status to 'C' directly in the database; no field of this
     * object changes. Returns true once the statement runs without a SQLException, whether or not
     * a row matched.
     */
    public Boolean confirmUnprintedMe() {
        Boolean status = false;
        String sQuery = "";
        try {
            sQuery = "Update sr_transadjustbatchlist set prnStatus='C' where docentry=" + this.docEntry;
            db.execute(sQuery);
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Settles the referenced source document using the base type and base entry of the first line
     * only, so detail1 must not be empty. Each of the five handled base types maps to its own
     * document class. That document is loaded with InitDataRealisasi, every one of its lines is
     * marked 2 and given its realqty as quantity, and then it is saved. Returns true only when
     * both the load and the save succeed; any other base type returns false.
     */
    private Boolean updaterealisasireffdoc(){
        switch (detail1.get(0).getBaseType()) {
                case 28: {
                    delivery re = new delivery();
                    if (re.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(), "")) {
                        int i = 0;
                        for (i = 0; i < re.getDetail1().size(); i++) {
                            // 2 is the same marker this class's doUpdate treats as an existing
                            // line to rewrite; the quantity becomes the realised quantity loaded
                            // with the document.
                            re.getDetail1().get(i).setDocEntry(2);
                            re.getDetail1().get(i).setQuantity(re.getDetail1().get(i).getRealqty());
                        }
                        if (re.doUpdate()) {
                            return true;
                        }
                    }
                    break;
                }
                case 33: {
                    purchasereturn pr = new purchasereturn();
                    if (pr.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(), "")) {
                        int i = 0;
                        for (i = 0; i < pr.getDetail1().size(); i++) {
                            pr.getDetail1().get(i).setDocEntry(2);
                            pr.getDetail1().get(i).setQuantity(pr.getDetail1().get(i).getRealqty());
                        }
                        if (pr.doUpdate()) {
                            return true;
                        }
                    }
                    break;
                }
                case 34: {
                    goodstransfer gt = new goodstransfer();
                    if (gt.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(), "")) {
                        int i = 0;
                        for (i = 0; i < gt.getDetail1().size(); i++) {
                            gt.getDetail1().get(i).setDocEntry(2);
                            gt.getDetail1().get(i).setQuantity(gt.getDetail1().get(i).getRealqty());
                        }
                        if (gt.doUpdate()) {
                            return true;
                        }
                    }
                    break;
                }
                case 35: {
                    goodsissue gi = new goodsissue();
                    if (gi.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(), "")) {
                        int i = 0;
                        for (i = 0; i < gi.getDetail1().size(); i++) {
                            gi.getDetail1().get(i).setDocEntry(2);
                            gi.getDetail1().get(i).setQuantity(gi.getDetail1().get(i).getRealqty());
                        }
                        if (gi.doUpdate()) {
                            return true;
                        }
                    }
                    break;
                }
                case 44: {
                    consignment co = new consignment();
                    if (co.InitDataRealisasi(detail1.get(0).getBaseEntry().toString(), "")) {
                        int i = 0;
                        for (i = 0; i < co.getDetail1().size(); i++) {
                            co.getDetail1().get(i).setDocEntry(2);
                            co.getDetail1().get(i).setQuantity(co.getDetail1().get(i).getRealqty());
                        }
                        if (co.doUpdate()) {
                            return true;
                        }
                    }
                    break;
                }
            }
        return false;
    }
    /**
     * Closes the header only when its reference can be settled: a blank reffNo skips that step,
     * otherwise updaterealisasireffdoc must succeed first. A null reffNo throws from trim() before
     * anything is written. Only the stored row changes (status 'C', expsts 'Y', audit date and
     * user); the in-memory docStatus keeps its value.
     */
    public Boolean confirmMe() {
        Boolean status = false;
        String sQuery = "";
        Boolean updatereff=false;
        if(reffNo.trim().equalsIgnoreCase("")){
            updatereff=true;
        }else{
            updatereff=updaterealisasireffdoc();
        }
        if(updatereff){
        try {
            // The logged-on employee code goes through sqlText because it sits inside a quoted
            // literal, while docEntry is appended as a number.
            sQuery = "Update sr_transadjustbatchlist set docStatus='C',expsts='Y',auditdate=now(),audituser='" + sqlText(m.getUsrLogOnInfo().getEmplCode()) + "' where docentry=" + this.docEntry;
            db.execute(sQuery);
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        }
        return status;
    }

    /**
     * Writes nothing. Setting status to 1 makes the next doUpdate take its insert path, which
     * allocates docEntry and docNum. Always returns true.
     */
    public Boolean Insert() {
        this.status = 1;
        return true;
    }

    /**
     * Makes a value usable inside a single-quoted MySQL literal by doubling backslashes and single
     * quotes; for example a'b\c becomes a''b\\c. A null value becomes the text null through
     * String.valueOf.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Total pieces of the item in the warehouse on racks whose type is in inracktypecode, minus
     * each rack's innermin reserve converted to pieces by letdownby (1 uses uom4, 2 uses uom2,
     * anything else counts 1). The type list is inserted as written, so callers pass quoted codes
     * such as '02'. Example: 100 pieces on one rack with innermin 2, letdownby 2 and uom2 12 give
     * 100 - 24 = 76; no matching rows give 0.
     */
    private Double AvailableQty(String inracktypecode,String whscode,String itemcode) throws SQLException{
        
        Double result=new Double(0);
        String sQuery="";
        ResultSet rs=null;
        sQuery="select case when sum(piecesamt) is null then 0 else sum(piecesamt) -sum(sil.innermin*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ("+inracktypecode+") and sil.whscode='"+sqlText(whscode)+"' and itemcode in ('"+sqlText(itemcode)+"') inner join item i on i.itemcode=sil.itemcode";
        rs=db.executeQuery(sQuery);
        if(rs.next()){
            result=rs.getDouble("avqty");
        }
        return result;
    }
    /**
     * Plain total of the item's pieces on rack type '02' in the warehouse, with no reserve
     * subtracted; no matching rows give 0 rather than null.
     */
    private Double AvailableQtyPicking(String whscode,String itemcode) throws SQLException, ClassNotFoundException{
        Double result=new Double(0);
        String sQuery="";
        
        ResultSet rs=null;
        sQuery="select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil"+
                    " inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02') "+
                    "and sil.whscode='" + whscode + "' and itemcode in ('"+itemcode+"')";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }

    /**
     * Same total as AvailableQtyPicking, taken over rack type '03' instead.
     */
    private Double AvailableQtyReceh(String whscode,String itemcode) throws SQLException, ClassNotFoundException{
        Double result=new Double(0);
        String sQuery="";
        
        ResultSet rs=null;
        sQuery="select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil"+
                    " inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('03') "+
                    "and sil.whscode='" + whscode + "' and itemcode in ('"+itemcode+"')";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            result = rs.getDouble("avqty");
        }
        return result;
    }
    /**
     * Works out which items on new, unplaced lines need stock moved into the '02' and '03' rack
     * types, and creates those transfers through sr_transtransfer.processreplanishment. Requests
     * are gathered per item, split into whole inners and leftover pieces, and checked against
     * stock. The items still needing work are then passed as quoted lists. The return value is
     * false on every path; results show up in docnumletdown, docnumsplit and dscription.
     */
    private Boolean checkforreplanishment() throws SQLException{
        Boolean bresult = false;
        Integer i = 0;
        autorefillcol oauto = new autorefillcol();
        for (i = 0; i < this.detail1.size(); i++) {
            // Only lines marked 1 (new) that have a positive total and no rack yet are considered;
            // setbase loads their unit sizes first.
            if (detail1.get(i).getDocEntry().equals(1)) {
                if (detail1.get(i).getTtlPcsQty() > 0) {
                    if (detail1.get(i).getRackNo().equalsIgnoreCase("")) {
                        if (setbase(db, detail1.get(i))) {
                            // Zero sizes become 1 so the later divisions by uom2 stay finite.
                            if (detail1.get(i).getUom2()==0){
                                detail1.get(i).setUom2(1.0);
                            }
                            if (detail1.get(i).getUom4()==0){
                                detail1.get(i).setUom4(1.0);
                            }
                           // Requests are merged per item code. A second line of the same item
                           // adds its total to the existing entry, so lines of 30 and 18 pieces
                           // give one request of 48, keeping the warehouse and uom2 of the first
                           // line.
                           Integer ifind = oauto.Find(detail1.get(i).getItemCode());
                            if(ifind==-1){
                                // The entry returned by getCa() is filled after Insert() and then
                                // appended with add().
                                oauto.Insert();
                                oauto.getCa().setItemcode(detail1.get(i).getItemCode());
                                oauto.getCa().setWhscode(detail1.get(i).getWhsCode());
                                oauto.getCa().setQtyreq(detail1.get(i).getTtlPcsQty());
                                oauto.getCa().setUom2(detail1.get(i).getUom2());
                                oauto.add(oauto.getCa());
                            }else{
                                oauto.get(ifind).setQtyreq(oauto.get(ifind).getQtyreq()+detail1.get(i).getTtlPcsQty());
                            }
                        }
                    }
                }
            }
        }
        if(oauto.size()>0){
            i=oauto.size();
            for(Iterator itr=oauto.iterator();itr.hasNext();){
                autorefillcls oautorefillcls=(autorefillcls) itr.next();
                i--;
                double innerrequest=0;
                double pcsrequest=0;
                // Whole inners are the floor of requested pieces over uom2, and the rest stays as
                // loose pieces; 30 pieces with uom2 12 give 2 inners and 6 pieces.
                innerrequest=oauto.get(i).getQtyreq()/oautorefillcls.getUom2();
                innerrequest=Math.floor(innerrequest);
                pcsrequest=oautorefillcls.getQtyreq()-(innerrequest*oautorefillcls.getUom2());
                Double Qtyav=new Double(0);
                Boolean blanjut=false;
                // When inners are wanted, '02' stock is converted to whole inners. If that stock
                // is no larger than the request, a letdown is flagged and '03' pieces are compared
                // with the loose pieces to decide on splitting. With 3 inners in stock against a
                // request of 2, nothing is flagged and the entry is dropped below.
                if(innerrequest>0){
                    //cek stock 
                    Qtyav=AvailableQty("'02'",oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                    Qtyav=Math.floor(Qtyav/oautorefillcls.getUom2());
                    if(Qtyav<=innerrequest){
                        blanjut=true;
                        oautorefillcls.setReqletdown(true);
                        Qtyav=AvailableQty("'03'",oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                        if(Qtyav<pcsrequest){
                            oautorefillcls.setReqsplitt(true);
                        }
                    }
                }else{
                    // Requests for loose pieces only always continue: an empty '02' stock adds a
                    // letdown flag, and '03' stock below the loose pieces adds a split flag. A
                    // request of 0 inners and 0 pieces is dropped.
                    if(pcsrequest>0){
                        //cek stock 
                        Qtyav=AvailableQty("'02'",oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                        Qtyav=Math.floor(Qtyav/oautorefillcls.getUom2());
                        if(Qtyav<=0){
                            blanjut=true;
                            oautorefillcls.setReqletdown(true);
                            Qtyav=AvailableQty("'03'",oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                            if(Qtyav<pcsrequest){
                                oautorefillcls.setReqsplitt(true);
                            }
                        }else{
                            blanjut=true;
                            Qtyav=AvailableQty("'03'",oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                            if(Qtyav<pcsrequest){
                                oautorefillcls.setReqsplitt(true);
                            }
                        }
                    }
                }
               
                // Entries that need nothing are removed through the iterator, which keeps the
                // iteration valid while the list shrinks.
                if(!blanjut){
                    itr.remove();
                }
            }
            String itemcodeforprocessletdown="";
            String itemcodeforprocessspliting="";
            // Builds the two quoted item lists; an item flagged only for letdown goes into both.
            // Example: item A with letdown only and item B with split only give letdown list 'A'
            // and split list 'A','B' once the trailing commas are cut.
            for (i=0;i<oauto.size();i++){
                if(oauto.get(i).getReqletdown() && !oauto.get(i).getReqsplitt()){
                    itemcodeforprocessletdown+="'"+sqlText(oauto.get(i).getItemcode())+"',";
                    itemcodeforprocessspliting+="'"+sqlText(oauto.get(i).getItemcode())+"',";
                }else{
                    if(oauto.get(i).getReqletdown()){
                        itemcodeforprocessletdown+="'"+sqlText(oauto.get(i).getItemcode())+"',";
                    }
                    if(oauto.get(i).getReqsplitt()){
                        itemcodeforprocessspliting+="'"+sqlText(oauto.get(i).getItemcode())+"',";
                    }
                }
            }
            
            // Drops the trailing comma left by the loop so each list fits inside IN (...).
            if(itemcodeforprocessletdown.length()>0){
                itemcodeforprocessletdown=itemcodeforprocessletdown.substring(0,itemcodeforprocessletdown.length()-1);    
            }
            if(itemcodeforprocessspliting.length()>0){
                itemcodeforprocessspliting=itemcodeforprocessspliting.substring(0,itemcodeforprocessspliting.length()-1);
            }
            
            Boolean loop=true;
            // The description is cleared here and rebuilt from the transfers that succeed.
            dscription="";
            
            // A fresh transfer object is used for each call, so getDocNum reads the document that
            // call created. Every call passes the warehouse of the first remaining request for all
            // listed items.
            c=new sr_transtransfer(null);
            Integer istatus=new Integer(0);
            loop=false;
            if(!itemcodeforprocessletdown.equalsIgnoreCase("")){
                istatus=c.processreplanishment(oauto.get(0).getWhscode(), "02", itemcodeforprocessletdown, false);
                // A status of 1 counts as success: the letdown number is kept and appended, so
                // docnum 15 turns the description into ' & Letdown 15'.
                if(istatus.equals(1)){
                    docnumletdown=c.getDocNum();
                    setdscription(dscription+" & Letdown "+c.getDocNum().toString());
                    loop=true;
                    // Without a separate split list, the letdown list is reused and true is passed
                    // as the last argument; otherwise the split list goes with false. A split with
                    // docnum 16 then appends 'Splitting 16' directly after the letdown text.
                    if(itemcodeforprocessspliting.equalsIgnoreCase("")){
                        itemcodeforprocessspliting=itemcodeforprocessletdown;
                        c=new sr_transtransfer(null);
                        loop=false;
                        istatus=c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, true);
                        if(istatus.equals(1)){
                            docnumsplit=c.getDocNum();
                            setdscription(dscription+"Splitting "+c.getDocNum().toString());
                            loop=true;
                        }
                    }else{
                        c=new sr_transtransfer(null);
                        loop=false;
                        istatus=c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
                        if(istatus.equals(1)){
                            docnumsplit=c.getDocNum();
                            setdscription(dscription+"Splitting "+c.getDocNum().toString());
                            loop=true;
                        }
                    }
                }else{
                    //apakah 02 gagal belum tentu 03 gagal
                    if(itemcodeforprocessspliting.equalsIgnoreCase("")){
                        itemcodeforprocessspliting=itemcodeforprocessletdown;
                        c=new sr_transtransfer(null);
                        loop=false;
                        istatus=c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, true);
                        if(istatus.equals(1)){
                            docnumsplit=c.getDocNum();
                            setdscription(dscription+"Splitting "+c.getDocNum().toString());
                            loop=true;
                        }
                    }else{
                        c=new sr_transtransfer(null);
                        loop=false;
                        istatus=c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
                        if(istatus.equals(1)){
                            docnumsplit=c.getDocNum();
                            setdscription(dscription+"Splitting "+c.getDocNum().toString());
                            loop=true;
                        }
                    }
                }
            }else{
                // With no letdown list, only the '03' transfer is attempted, and only when the
                // split list has items.
                if(!itemcodeforprocessspliting.equalsIgnoreCase("")){
                    c=new sr_transtransfer(null);
                    loop=false;
                    istatus=c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
                    if(istatus.equals(1)){
                        docnumsplit=c.getDocNum();
                        setdscription(dscription+"Splitting "+c.getDocNum().toString());
                        loop=true;
                    }
                }
            }
            
        }
        
        return bresult;
    }
    /**
     * Moves docNum forward until no stored header uses it, one query per step. With 10 and 11
     * taken and docNum 10, it ends at 12. The result is always false; the effect is the changed
     * field.
     */
    private Boolean isdocnumexists(DbBean db) throws SQLException {
        ResultSet rs = null;
        rs = db.executeQuery("select docnum from sr_transadjustbatchlist where docnum=" + this.docNum);
        if (rs.next()) {
            this.docNum += 1;
            return isdocnumexists(db);
        }
        return false;
    }

    /**
     * Same forward search as isdocnumexists, applied to docEntry.
     */
    private Boolean isdocentryexists(DbBean db) throws SQLException {
        ResultSet rs = null;
        rs = db.executeQuery("select docentry from sr_transadjustbatchlist where docentry=" + this.docEntry);
        if (rs.next()) {
            this.docEntry += 1;
            return isdocentryexists(db);
        }
        return false;
    }

     /**
      * Looks for a header of the same reffType whose reffNo is in this.reffNo. That value is
      * inserted as written, so it must already be a SQL list such as comma-separated quoted
      * values. On a match, the first header found is loaded into this object through InitData,
      * replacing its fields and lines, and true is returned.
      */
     public Boolean isreffnoexists() throws SQLException {
        Boolean result=false;
        ResultSet rs = null;
        String squery="";
        squery = "select docentry from sr_transadjustbatchlist where refftype='" + sqlText(reffType) + "' and reffno in ("+reffNo+")";
        rs = db.executeQuery(squery);
        if (rs.next()) {
            InitData(rs.getString("docentry"), "");
            result= true;
        }
     
        return result;
    }
    /**
     * Saves the header and lines. On every call, docDate is reformatted and the audit date and
     * user are taken from Main before either path runs. With status 1 it inserts a new document
     * and its lines; otherwise it rewrites the header and handles each line by its marker. Unless
     * a parent connection was given, it opens and commits or rolls back its own transaction.
     */
    public Boolean doUpdate(Boolean isconfirm) {
        Boolean result = false;
        ResultSet rs = null;
        try {
            this.docDate = m.getMySQLDateFormate(docDate);
            this.auditDate = m.getAuditDate();
            this.auditUser = m.getUsrLogOnInfo().getEmplCode();
            Integer dtlsts = 0;
            Integer i = 0;
            if (this.status.equals(1)) {
                if (!useparentdb) {
                    db.BeginTransaction();
                }
                // The new docEntry is MAX + 1. On an empty table MAX is NULL, getInt returns 0 and
                // docEntry becomes 1; isdocentryexists then moves past any value already taken.
                rs = db.executeQuery("SELECT MAX(docentry) as docentry from `sr_transadjustbatchlist`");
                if (rs.next()) {
                    this.docEntry = rs.getInt("docentry");
                    this.docEntry++;
                    this.isdocentryexists(db);
                } else {
                    this.docEntry = 1;
                }
                // docNum is the module's counter in preferencedetail1 plus one, pushed past
                // numbers already used, and then written back as the new counter. Without a
                // counter row, docNum is 1 and the update changes nothing.
                rs = db.executeQuery("SELECT docnum as Docnum from `preferencedetail1` where modul='sr_transadjustbatchl'");
                if (rs.next()) {
                    this.docNum = rs.getInt("Docnum");
                    this.docNum++;
                    this.isdocnumexists(db);
                } else {
                    this.docNum = 1;
                }
                sQuery = "Update `preferencedetail1` set `docnum`=" + this.docNum + "  where modul='sr_transadjustbatchl'";
                db.execute(sQuery);
                // New documents always start open with TranType 27; the inserted docDate is the
                // database's now(), not the docDate field.
                this.docStatus = "O";
                this.TranType = 27;
                sQuery = "INSERT INTO `sr_transadjustbatchlist` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,registerdate,auditDate,auditUser) VALUES ('" + this.docEntry + "','" + this.docNum + "',now(),'" + sqlText(docStatus) + "','" + sqlText(this.dscription) + "','" + sqlText(this.reffNo) + "','" + sqlText(this.reffType) + "','" + sqlText(this.proc_Type) + "','" + this.baseEntryProcess + "','" + this.TranType + "',now(),'" + sqlText(this.auditDate) + "','" + sqlText(this.auditUser) + "')";
                db.execute(sQuery);
                so.initdata("");
                for (i = 0; i < this.detail1.size(); i++) {
                    if (!detail1.get(i).getTtlPcsQty().equals(0)) {
                        // Each reference type in this list marks the line pickable ('Y') before it
                        // is written; other types keep the line's own allowpick value.
                        if(reffType.trim().equalsIgnoreCase("Purchase Return")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Sales Confirmation")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Outgoing Transaction")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Interwarehouse Transaction")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Consignment Entry")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Purchase Receive")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        // insertDetail1 writes the row and books its stock; one success is enough
                        // for a true result.
                        if (insertDetail1(db, detail1.get(i))) {
                            result = true;
                        }
                    }
                    
                }
                // The result also becomes true when any line holds a positive total, whatever the
                // inserts returned.
                for (i = 0; i < this.detail1.size(); i++) {
                    if (detail1.get(i).getTtlPcsQty() > 0) {
                        result = true;
                        break;
                    }
                }
               
                // Resetting the flag makes later calls on this object take the update path. The
                // early return skips the location cleanup that the update path runs.
                this.status=0;
                if (!useparentdb) {
                    db.CommitTransaction();
                }
                return result;
            } else {
                if(isconfirm){
                    
                }else{
                    if(this.getproc_Type().equalsIgnoreCase("2")){
                    }
                }
                if (!useparentdb) {
                    db.BeginTransaction();
                }
                // Rewrites the editable header fields from this object; docNum and TranType keep
                // their stored values.
                sQuery = "UPDATE `sr_transadjustbatchlist` set `docStatus`='" + sqlText(this.docStatus) + "',`docDate`='" + sqlText(this.docDate) + "',`proc_Type`='" + sqlText(this.proc_Type) + "',`reffNo`='" + sqlText(this.reffNo) + "',`reffType`='" + sqlText(this.reffType) + "',`dscription`='" + sqlText(this.dscription) + "',`auditDate`='" + sqlText(this.auditDate) + "',`auditUser`='" + sqlText(this.auditUser) + "' where `docEntry`=" + this.docEntry + "";
                db.execute(sQuery);
                dtlsts=0;
                i=0;
                // Each line's docEntry acts as its pending action; a marker other than 1, 2 or 3
                // leaves the line untouched.
                for (i = 0; i <= detail1.size() - 1; i++) {
                    dtlsts = detail1.get(i).getDocEntry();
                    System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
                    switch (dtlsts) {
                        case 1: //ini adalah yang ditambahin sehingga baru
                            if (!detail1.get(i).getTtlPcsQty().equals(0)) {
                             
                        if(reffType.trim().equalsIgnoreCase("Purchase Return")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Sales Confirmation")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Outgoing Transaction")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Interwarehouse Transaction")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Consignment Entry")){
                            detail1.get(i).setAllowpick("Y");
                        }
                        if(reffType.trim().equalsIgnoreCase("Purchase Receive")){
                            detail1.get(i).setAllowpick("Y");
                        }
                                if (insertDetail1(db, detail1.get(i))) {
                                    result = true;
                                }
                            }
                            break;
                        case 2: //ini udah dari awal sudah ada dan cuma diupdate
                            if (updateDetail1(db, detail1.get(i))) {
                                result = true;
                            }
                            break;
                        case 3: // ini posisinya sudah ada tapi dihapus
                            if (deleteDetail1(db, detail1.get(i), true)) {
                                result = true;
                            }
                            break;
                    }

                }
                // Once any line changed, removes every sr_itemlocate row whose piecesamt is 0
                // where permanent is 'N'. The statement has no warehouse or document filter, so it
                // reaches rows beyond this document.
                if(result){
                  //delete loc
                sQuery="delete sr_itemlocate from sr_itemlocate,sr_locate where sr_locate.WhsCode=sr_itemlocate.WhsCode and sr_locate.rackno=sr_itemlocate.rackno and sr_itemlocate.piecesamt=0 and permanent='N'";
                db.execute(sQuery);  
                }
                
                if (!useparentdb) {
                    db.CommitTransaction();
                }
            }
        } catch (SQLException ex) {
            // Rollback happens only for a transaction this object opened; under a parent
            // connection the exception is printed and the caller keeps control. A
            // NullPointerException, such as one from a null reffType, takes the same route.
            if (!useparentdb) {
                if (!useparentdb) {
                    db.RollBackTransaction();
                }
            }
            ex.printStackTrace();

        } catch (NullPointerException ex) {
            if (!useparentdb) {
                if (!useparentdb) {
                    db.RollBackTransaction();
                }
            }
            ex.printStackTrace();
        }

        return result;
    }
    /**
     * Copies this document's quantities into the goods transfer whose line points back to the
     * given docentry with base type 72. Every transfer line is first reset to marker 0 and
     * quantity 0. Each line here not marked 3 is then matched by baseLine; its total is added and
     * the match is marked 2, so two lines with baseLine 4 holding 10 and 5 pieces leave 15 on that
     * transfer line. The method returns false in every case.
     */
    private Boolean UpdateInterwarehouseTransaction(Integer docentry){
        Boolean result=false;
        ResultSet rs=null;
        try {
            sQuery="select docentry from goodstransferdetail1 where baseentry="+docentry+" and basetype=72";
            rs=db.executeQuery(sQuery);
            if(rs.next()){
                Integer docentryinterwarehouse=rs.getInt("docentry");
                goodstransfer re = new goodstransfer();
                if (re.InitData(docentryinterwarehouse.toString(),"")) {
                    Integer i=new Integer(0);
                    re.setDocDate(m.getConvertMySQLDate(re.getDocDate()));
                    re.setDocDueDate(m.getConvertMySQLDate(re.getDocDueDate()));
                    for (i = 0; i < re.getDetail1().size(); i++) {
                        re.getDetail1().get(i).setDocEntry(0);
                        re.getDetail1().get(i).setQuantity(0.0);
                    }
                    for(i=0;i<this.detail1.size();i++){
                        if(detail1.get(i).getDocEntry()!=3){
                            Integer ifound=re.getDetail1().Find(detail1.get(i).getBaseLine());
                            if(ifound>-1){
                                re.getDetail1().get(ifound).setDocEntry(2);
                                re.getDetail1().get(ifound).setQuantity(re.getDetail1().get(ifound).getQuantity()+detail1.get(i).getTtlPcsQty());
                            }
                        }
                       
                    }
                    re.doUpdate();
                }
            }
        } catch (SQLException ex) {
           ex.printStackTrace();
        }
        return result;
    }
    /**
     * Reloads the stored document by docEntry first, so in-memory line edits are dropped and the
     * stock reversed is what was saved. Each line is marked 3 and removed with its stock effect
     * undone; then the header is deleted, and then sr_itemlocate rows with InnerCount 0 where
     * permanent is 'N'. A null docEntry throws from toString() before any query; other SQL
     * failures roll back an own transaction and return false.
     */
    public Boolean doDelete() {
        Boolean status = false;
        if (InitData(docEntry.toString(), "")) {
            try {
                if (!useparentdb) {
                    db.BeginTransaction();
                }
                Integer i = 0;
                for (i = 0; i < this.detail1.size(); i++) {
                    detail1.get(i).setDocEntry(3);
                    if (deleteDetail1(db, detail1.get(i), false)) {
                    }
                }
                sQuery = "delete from `sr_transadjustbatchlist`  WHERE DocEntry=" + this.docEntry;
                db.execute(sQuery);
                
                sQuery="delete sr_itemlocate from sr_itemlocate,sr_locate where sr_locate.WhsCode=sr_itemlocate.WhsCode and sr_locate.rackno=sr_itemlocate.rackno and sr_itemlocate.InnerCount=0 and permanent='N'";
                db.execute(sQuery);
                
                if (!useparentdb) {
                    db.CommitTransaction();
                }
                status = true;
            } catch (SQLException ex) {
                if (!useparentdb) {
                    db.RollBackTransaction();
                }
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Loads the item's four unit sizes and a picking flag into the line and turns zero uom2 and
     * uom4 into 1. It then splits both the base and current totals into whole inners of uom2 plus
     * loose pieces, and sisapcs starts as the full total. With uom2 12, a base of 30 gives 2
     * inners and 6 pieces, and a total of 8 gives 0 inners and 8 pieces. If the item is not found
     * the line is left as is; the method returns true either way.
     */
    private boolean setbase(DbBean db, sr_transadjustbatchlistdetail1 od) throws SQLException {
        Boolean result = false;
        ResultSet rs = null;
        // The inner derived table aggregates, so it yields one row even when the item has no
        // pickable stock; a result row exists whenever the item itself exists.
        sQuery="select Uom1,Uom2,Uom3,Uom4,usectrlpicking from item ,(select case when "+od.getTtlPcsQty()+">ttlctrl then 'Y' else 'Y' end as usectrlpicking from  (select sum(piecesamt) as ttlqty, sum(l.ctrlpicking*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end ) as ttlctrl "+
                " from sr_itemlocate sil "+
                " inner join sr_locate l on l.whscode=sil.whscode and l.rackno=sil.rackno and sil.itemcode='"+sqlText(od.getItemCode())+"' and l.virtual='N' and piecesamt>0"+
                " and l.allowpick='Y' and l.whscode='"+sqlText(od.getWhsCode())+"' inner join item i on i.itemcode=sil.itemcode ) as x) as y where itemcode='"+sqlText(od.getItemCode())+"'";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
          Double Uom1 = rs.getDouble("Uom1");
            Double Uom2 = rs.getDouble("Uom2");
            Double Uom3 = rs.getDouble("Uom3");
            Double Uom4 = rs.getDouble("Uom4");
            od.setUsectrlpicking(rs.getString("usectrlpicking"));
            od.setUom1(Uom1);
            od.setUom2(Uom2);
            od.setUom3(Uom3);
            od.setUom4(Uom4);
            if (od.getUom2() == 0) {
                od.setUom2(1.0);
            }
            if (od.getUom4() == 0) {
                od.setUom4(1.0);
            }

            Double baseinrqty = 0.0, basepcsqty = 0.0, estinnerqty = 0.0, estpcsqty = 0.0;
            if (od.getBaseTtlPcsQty() >= od.getUom2()) {
                if (od.getUom2() > 0) {
                    baseinrqty = Math.floor(od.getBaseTtlPcsQty() / od.getUom2());
                } else {
                    baseinrqty = 0.0;
                }
                basepcsqty = od.getBaseTtlPcsQty() - (baseinrqty * od.getUom2());
            } else {
                baseinrqty = 0.0;
                basepcsqty = od.getBaseTtlPcsQty();
            }
            if (od.getTtlPcsQty() >= od.getUom2()) {
                if (od.getUom2() > 0) {
                    estinnerqty = Math.floor(od.getTtlPcsQty() / od.getUom2());
                } else {

                    estinnerqty = 0.0;
                }
                estpcsqty = od.getTtlPcsQty() - (estinnerqty * od.getUom2());
            } else {
                estinnerqty = 0.0;
                estpcsqty = od.getTtlPcsQty();
            }
            od.setBaseInrQty(baseinrqty);
            od.setBasePcsQty(basepcsqty);
            od.setEstInnerQty(estinnerqty);
            od.setEstPcsQty(estpcsqty);
            od.setSisapcs(od.getTtlPcsQty());

        }
        return true;
    }

    /**
     * Chooses a rack and places part of the line's estimate there. Without a rack on the line, the
     * first type '01' rack with InnerCount 0 in path order is taken; otherwise the given rack is
     * read. In inner mode the room is the rack's innercount column (aliased avsp): with 5 inners
     * estimated and 3 as room, 3 are placed and 2 stay in EstInnerQty. Pieces mode works the same
     * way on innercount times uom2. With no rack row, nothing is placed and the rack is unchanged.
     */
    private Boolean setMax(DbBean db, sr_transadjustbatchlistdetail1 od, Boolean inInner) throws SQLException {
        Double innermax = 0.0;
        Double innercount = 0.0;
        ResultSet rsrack = null;
        if (inInner) {
            if (od.getRackNo().equals("")) {
                sQuery = "select rackno,innermax,innercount as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
                rsrack = db.executeQuery(sQuery);
            } else {
                sQuery = "select rackno,innermax,innercount as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+"'";
                rsrack = db.executeQuery(sQuery);
            }

            if (rsrack.next()) {
                innermax = rsrack.getDouble("avsp");
                innercount = 0D;
                od.setRackNo(rsrack.getString("rackno"));
                if (innermax > od.getEstInnerQty()) {
                    innercount = od.getEstInnerQty();
                    od.setEstInnerQty(od.getEstInnerQty() - od.getEstInnerQty());
                } else {
                    innercount = rsrack.getDouble("avsp");
                    od.setEstInnerQty(od.getEstInnerQty() - innercount);
                }

            }
            Double sisapcs = 0.0;
            // Remaining pieces drop by the placed inners converted to pieces and gain EstPcsQty;
            // sisapcs 66 with uom2 12, 5 inners placed and 6 estimated pieces gives 66 - 60 + 6 =
            // 12.
            sisapcs = od.getSisapcs() - innercount * od.getUom2() + od.getEstPcsQty();
            od.setSisapcs(sisapcs);
            od.setInrQty(innercount);
            od.setPcsQty(0.0);
        } else {
            if (od.getRackNo().equals("")) {
                sQuery = "select rackno,innermax,(innercount) *" + od.getUom2() + " as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
                rsrack = db.executeQuery(sQuery);
            } else {
                sQuery = "select rackno,innermax,(innercount) *" + od.getUom2() + " as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo()+"'";
                rsrack = db.executeQuery(sQuery);
            }

            if (rsrack.next()) {
                innermax = rsrack.getDouble("avsp");
                innercount = 0D;
                od.setRackNo(rsrack.getString("rackno"));
                if (innermax > od.getEstPcsQty()) {
                    innercount = od.getEstPcsQty();
                    od.setEstPcsQty(od.getEstPcsQty() - innercount);
                } else {
                    innercount = rsrack.getDouble("avsp");
                    od.setEstPcsQty(od.getEstPcsQty() - innercount);
                }
            }
            Double sisapcs = 0.0;
            // In pieces mode, the placed amount is subtracted straight from the remaining pieces.
            sisapcs = od.getSisapcs() - innercount;
            od.setSisapcs(sisapcs);
            od.setInrQty(0.0);
            od.setPcsQty(innercount);
        }
        return true;
    }

    /**
     * Books the line's placement into sr_itemlocate. An existing item row in the rack gets the
     * inners or pieces chosen by setMax added; a missing row is inserted after an inner-mode
     * setMax. Either way, piecesamt is rebuilt as innercount times uom2 plus pieces. The rack's
     * innercount in sr_locate becomes piecesamt over uom2, raised to 1 when the ratio lies between
     * 0 and 1, so 6 pieces with uom2 12 count as 1.
     */
    private Boolean getrackno(DbBean db, sr_transadjustbatchlistdetail1 od,Boolean inInner) throws SQLException {
        Double ttlpcsqty = 0.0;
        ResultSet rsitemlocation = null;
        if (od.getRackNo().equals("")) {
            sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + od.getWhsCode() + "' and il.itemcode='" + od.getItemCode() + "'and l.iil.piecesamt>0";
            rsitemlocation = db.executeQuery(sQuery);

        } else {
            sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + od.getWhsCode() + "' and il.itemcode='" + od.getItemCode() + "'and il.rackno='" + od.getRackNo()+"'";
            rsitemlocation = db.executeQuery(sQuery);
        }

        if (rsitemlocation.next()) {
            od.setRackNo(rsitemlocation.getString("rackno"));
            if (inInner) {
                if (setMax(db, od,true)) {
                    sQuery = "update sr_itemlocate set InnerCount=InnerCount+" + od.getInrQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode() + "'";
                    db.execute(sQuery);

                }
            } else {
                if (setMax(db, od,false)) {
                    sQuery = "update sr_itemlocate set Pieces=Pieces+" + od.getPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode()+ "'";
                   db.execute(sQuery);
                }
            }
            sQuery="update sr_itemlocate set piecesamt=innercount*"+od.getUom2()+"+pieces  where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
            db.execute(sQuery);
           sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='"+od.getWhsCode()+"' and sl.rackno='"+od.getRackNo()+"'";
           db.execute(sQuery);
        } else {
            if (od.getRackNo().equals("")) {
                od.setRackNo("");
            }
            if (setMax(db, od,true)) {
                // The row is inserted with PiecesAmt 0, and the next statement fills it from the
                // counts.
                sQuery = "insert into sr_itemlocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + od.getRackNo() + "','" + od.getWhsCode() + "','" + od.getItemCode() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + 0 + "','" + this.auditDate + "','" + this.auditDate + "','" + this.auditUser + "')";
                db.execute(sQuery);
                sQuery="update sr_itemlocate set piecesamt=innercount*"+od.getUom2()+"+pieces  where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
                db.execute(sQuery);
                sQuery="update sr_locate sl,sr_itemlocate il,item i set  sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end  where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='"+od.getWhsCode()+"' and sl.rackno='"+od.getRackNo()+"'";
           db.execute(sQuery);
            }

        }
        ttlpcsqty = od.getTtlPcsQty();

        return true;
    }

    /**
     * Takes the first rack holding a positive quantity of the item in the warehouse. The query has
     * no ORDER BY, so which rack comes first is up to the database. Returns false and leaves the
     * rack as is when none exists.
     */
    private Boolean getiteminrack(DbBean db, sr_transadjustbatchlistdetail1 od) throws SQLException {
        Boolean result = false;
        ResultSet rs = null;
        sQuery = "select il.rackno,innermax,il.piecesamt from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.piecesamt>0";
        rs = db.executeQuery(sQuery);
        if (rs.next()) {
            od.setRackNo(rs.getString("rackno"));
            result = true;
        }
        return result;
    }
    /**
     * Decides how much of the line to take from one candidate rack and fills the line's rack,
     * quantities and remainder from it. The unit follows the rack's letdownby: 1 uses uom4, 2 uses
     * uom2, anything else uom1. Control-picking limits apply only when reffType is not 'Rack
     * Transfer' and the line's picking flag is 'Y'. A request below the rack's minimum returns
     * false before the rack and quantity fields are set.
     */
    private Boolean setdetailbyrack(DbBean db, sr_transadjustbatchlistdetail1 od, racklist rsrack) throws SQLException{
        Boolean result = false;
        String RackTypeCode = rsrack.getRackTypeCode();
        Boolean virtual = false;
        Double Innermax = rsrack.getInnermax();
        String racked = rsrack.getRacked();
        Double InnerAv = rsrack.getPiecesamt();
        String isInNotCommit = rsrack.getIncommit();
        Double Uom = 0.0;
        od.setPickQty(InnerAv);
        if (rsrack.getLetdownby().equals(1)) {
            Uom = od.getUom4();
        } else if (rsrack.getLetdownby().equals(2)) {
            Uom = od.getUom2();
        } else {
            Uom = od.getUom1();
        }
        od.setUom(Uom);
        String onlyracktype = "01";
        od.setTtlPcsQtyCommit(0.0);
        od.setTtlPcsQtyNotCommit(0.0);
        od.setInCommit(isInNotCommit);

        Double required = od.getSisapcs();
        // Whole units wanted: 100 remaining pieces with a unit of 12 give 8. With a minimum of 2
        // and a limit of 5, the request is cut to 5 x 12 = 60 pieces; within the limit it is
        // capped at the same amount only if its loose pieces push it over.
        Double matchctrl = Math.floor((od.getSisapcs()) / od.getUom());
        System.out.println("reff Type:"+reffType);
        if(!reffType.trim().equalsIgnoreCase("Rack Transfer") && od.getUsectrlpicking().equalsIgnoreCase("Y")){
        
            if (matchctrl >= rsrack.getMinctrlpicking()) {
                if (matchctrl <= rsrack.getCtrlpicking()) {
                    if (required > rsrack.getCtrlpicking() * od.getUom()) {
                        required = rsrack.getCtrlpicking() * od.getUom();
                    }
                } else {
                    required = rsrack.getCtrlpicking() * od.getUom();
                }
            } else {
                return false;
            }
        }
               
                Double bolehambil = 0.0;

                  // The amount taken is the smaller of the rack's stock (piecesamt) and the
                  // request.
                  if (InnerAv < required) {
                      bolehambil = InnerAv;
                  } else {
                      bolehambil = required;
                  }
                  // For letdownby 1 or 2 the amount is rounded down to whole uom2 units, so 65
                  // pieces with uom2 12 become 60; other racks take loose pieces as they are.
                  if (rsrack.getLetdownby().equals(2) || rsrack.getLetdownby().equals(1)) {
                      od.setUom(od.getUom2());
                      bolehambil = Math.floor(bolehambil / od.getUom());
                      od.setInrQty(bolehambil);
                      od.setPcsQty(0.0);
                      od.setTtlPcsQty(bolehambil * od.getUom());
                  } else {
                      od.setInrQty(0.0);
                      od.setPcsQty(bolehambil);
                      od.setTtlPcsQty(bolehambil);
                  }
                  od.setRackNo(rsrack.getRackno());
                  od.setLetdownby(rsrack.getLetdownby());
                  // The taken total comes off the remaining pieces and is added to the realised
                  // quantity.
                  od.setSisapcs(od.getSisapcs() - od.getTtlPcsQty());
                  od.setRealQty(od.getRealQty() + od.getTtlPcsQty());
                  Double ttlpieces=0.0;
                  Double ttlpiecesplt=0.0;
                  Double ttlpiecesinr=0.0;
                  Double ttlpiecesamt=0.0;
                  ttlpieces=od.getTtlPcsQty();
                  // The total is broken into pallets of uom4, inners of uom2 and loose pieces,
                  // replacing the inner and piece values set above. 60 pieces with uom2 12 and
                  // uom4 48 give 1 pallet, 1 inner and 0 pieces; a uom2 of 1 or less leaves
                  // everything as pieces.
                  if(od.getUom2()>1){
                      if(od.getUom4()>od.getUom2()){
                          ttlpiecesplt=Math.floor(ttlpieces/od.getUom4());
                          ttlpiecesinr=ttlpieces-(ttlpiecesplt*od.getUom4());
                          ttlpiecesinr=Math.floor(ttlpiecesinr/od.getUom2());
                      }else{
                          ttlpiecesinr=Math.floor(ttlpieces/od.getUom2());
                      }
                  }
                  ttlpiecesamt=ttlpieces-(ttlpiecesplt*od.getUom4())-(ttlpiecesinr*od.getUom2());
                  od.setPltQty(ttlpiecesplt);
                    od.setInrQty(ttlpiecesinr);
                    od.setPcsQty(ttlpiecesamt);
                  od.setRackNo(rsrack.getRackno());
                  od.setRacked(rsrack.getRacked());
                  od.setLetdownby(rsrack.getLetdownby());
        result=true;    
        return result;
    } 
    /**
     * Builds the rack search for a line: the line's own rack comes first (order key 1), then its
     * other racks (order key 3), each by path number, and only racks holding a positive quantity.
     * An empty InRackTypeCode lifts the type restriction, while a filled one keeps only that type;
     * a filled ExRackTypeCode leaves that type out. With no rack on the line, the first part
     * matches only an empty rack number and the second takes every rack.
     */
    private String getQueryRack(sr_transadjustbatchlistdetail1 od) {
        String sQuery = "";
        sQuery = "select RackTypeCode,racked,pathno,rackno,innermax,piecesamt,incommit from ( "
                +"select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode "
                + " and il.rackno=l.rackno  and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.rackno='" + od.getRackNo() + "' and il.piecesamt>0 and l.racktypecode=case when '" + od.getInRackTypeCode() + "'='' then l.racktypecode else '" + od.getInRackTypeCode() + "' end and l.racktypecode<>case when '" + od.getExRackTypeCode() + "'='' then '' else '" + od.getExRackTypeCode() + "' end "
                + "union all "
                + "select RackTypeCode,3 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode "
                + " and il.rackno=l.rackno  and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and case when '" + od.getRackNo() + "'='' then il.rackno=il.rackno else il.rackno<>'" + od.getRackNo() + "' end and il.piecesamt>0 "
                + " and l.racktypecode=case when '" + od.getInRackTypeCode() + "'='' then l.racktypecode else '" + od.getInRackTypeCode() + "' end and l.racktypecode<>case when '" + od.getExRackTypeCode() + "'='' then '' else '" + od.getExRackTypeCode() + "' end "
                + ") as x  order by urutan,pathno";
        return sQuery;
    }

    /**
     * Rebuilds the counts from piecesamt for the item and rack named by WhsCodeBef, RackNoBef and
     * ItemCodeBef, using the line's unit. With piecesamt 30 and unit 12 the row holds 2 inners and
     * 6 pieces; with piecesamt 8 the inners become 0 and pieces keep their old value.
     */
    private Boolean recalculaterack(DbBean db, sr_transadjustbatchlistdetail1 od,String WhsCodeBef,String ItemCodeBef,String RackNoBef) throws SQLException {
        Boolean result = false;

        sQuery = "update sr_itemlocate , item set  LastInDate=now(),"
                + "innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, "
                + "  pieces=case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else pieces end "
                + "  where sr_itemlocate.itemcode=item.itemcode and whscode='" + WhsCodeBef+ "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
        db.execute(sQuery);
        // The rack's innercount becomes the whole units of all items in it, each converted by the
        // rack's letdownby, plus 1 when any loose pieces are left: 2 units with 6 loose pieces
        // give 3, and 0 units with 5 loose pieces give 1.
        sQuery = "update sr_locate set innercount= (select case when innercount=0 then    "
                + "      case when piecesamt>0 then 1 else 0 end  else    "
                + "      case when piecesamt>0 then innercount+1 else innercount end end as innercount from ( "
                + "select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, "
                + "sum(piecesamt- (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt "
                + "from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno inner join item i on i.itemcode=sil.itemcode where sil.whscode='" + WhsCodeBef + "' and sil.rackno='" + RackNoBef + "' ) as x) "
                + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "'";
        db.execute(sQuery);
        return true;
    }
    /**
     * Writes a line's effect back to its source, only when proc_Type is "2". For base type 72, the
     * source sr_transtransferdetail1 line gets the rack and has the before-quantities applied with
     * the operator in cal, so cal '-' with InrQtyBef 2 produces InrQty=InrQty-2. Base types 28,
     * 33, 34, 35 and 44 close the source line and the source header's rack status in the matching
     * table; any other type writes nothing. The result is false on every path.
     */
    private Boolean updaterefftrans(DbBean db, sr_transadjustbatchlistdetail1 od,String cal, Integer BaseTypeBef, Integer BaseEntryBef, Double BaseTtlPcsQtyBef, Double TtlPcsQtyBef, Double InrQtyBef, Double PcsQtyBef, Integer BaseLineBef,String WhsCodeBef,String ItemCodeBef,String RackNoBef) throws SQLException {
        String sQuery = "";
        Boolean result = false;
        String table="";
       
        if(proc_Type=="2"){
            if(BaseTypeBef.equals(72)){
               sQuery="update sr_transtransferdetail1 set rackno='"+RackNoBef+"',InrQty=InrQty"+cal+InrQtyBef+",PcsQty=PcsQty"+cal+PcsQtyBef+",TtlPcsQty=TtlPcsQty"+cal+TtlPcsQtyBef+" where docentry="+BaseEntryBef+" and linenum="+BaseLineBef;
               db.execute(sQuery); 
            }
           else{//update base doc
            switch(BaseTypeBef){
                 case 28:
                    table="delivery";
                    break;
                case 33:
                    table="purchasereturn";
                    break;
                case 34:
                    table="goodstransfer";
                    break;
                case 35:
                    table="goodsissue";
                    break;
                case 44:
                    table="consignment";
                    break;
            }
               
            if(table!=""){
                // Closing the line sets its rack status to 'C', clears its open rack quantity and
                // resets BackupSts to 'N'.
                sQuery="update "+table+"detail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry="+BaseEntryBef+" AND LineNum="+BaseLineBef;
                db.execute(sQuery);
               sQuery="Update `"+table+"` set rackSts='C' where docentry="+BaseEntryBef;
               db.execute(sQuery);  
            }
            }
        }
        return result;
    }
    /**
     * Inserts one line and books its stock. The line number is MAX + 1 within this docEntry; for a
     * document without lines MAX is NULL, getInt gives 0 and the first line becomes 1. The line's
     * docEntry marker is overwritten with the header key, so it no longer carries the pending
     * action. Stock goes in through updateitembatchlist without reversal, and recalculatebatch
     * then rebuilds the counts.
     */
    private Boolean insertDetail1(DbBean db, sr_transadjustbatchlistdetail1 od) throws SQLException {
        Boolean status = false, result = false;
        ResultSet rs = null, rsrack = null;
        Integer i = 0, iLinenum = 0, counterrotate = 0;
        Boolean lanjut = false;
        if (setbase(db, od)) {
            rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transadjustbatchlistdetail1` where docentry=" + this.docEntry + "");
            if (rs.next()) {
                iLinenum = rs.getInt("linenum");
                iLinenum++;
            } else {
                iLinenum = 1;
            }
            od.setDocEntry(this.docEntry);
            od.setLineNum(iLinenum);
            sQuery = "Insert into sr_transadjustbatchlistdetail1 (docEntry,lineNum,RackNo,BatchNo,baseType,baseEntry,baseLine,lineStatus,itemCode,Entrytype,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,pickQty,InCommit,receivedate)values ('" + od.getDocEntry() + "','" + od.getLineNum() + "','" + sqlText(od.getRackNo()) + "','" + sqlText(od.getBatchno())+ "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + sqlText(od.getLineStatus()) + "','" + sqlText(od.getItemCode()) + "','" + sqlText(od.getEntrytype()) + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + sqlText(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getTtlPcsQtyNotCommit() + "','" + od.getTtlPcsQtyCommit() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getPickQty() + "','" + sqlText(od.getInCommit()) + "','"+sqlText(od.getReceivedate())+"')";
            db.execute(sQuery);
            this.updateitembatchlist(db, od,false);
            this.recalculatebatch(db, od);
            status = true;
        }
        return status;
    }

    /**
     * Rebuilds one batch row's inners and pieces from piecesamt with the line's unit, then
     * recounts its innercount including loose pieces. Lines flagged for adjustment keep their
     * LastInDate; others set it to now(). With unit 12, piecesamt 30 gives 2 inners and 6 pieces,
     * and piecesamt 8 gives 0 inners and 8 pieces.
     */
    private Boolean recalculatebatch(DbBean db, sr_transadjustbatchlistdetail1 od) throws SQLException {
        Boolean result = false;


      String sQuery; 
            if(!od.getForadjustment()){
            sQuery = "update sr_itembatchlist , item set  LastInDate=now(),"
                    + "innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, "
                    + "  pieces=case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else piecesamt end "
                    + "  where sr_itembatchlist.itemcode=item.itemcode and whscode='" + sqlText(od.getWhsCode())+ "' and rackno='" + sqlText(od.getRackNo()) + "' and sr_itembatchlist.itemcode='" + sqlText(od.getItemCode()) + "' and sr_itembatchlist.batchno='"+ sqlText(od.getBatchno())+"'";
            }
            else{
                  sQuery = "update sr_itembatchlist , item set "
                    + "innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, "
                    + "  pieces=case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else piecesamt end "
                    + "  where sr_itembatchlist.itemcode=item.itemcode and whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and sr_itembatchlist.itemcode='" + sqlText(od.getItemCode()) + "' and sr_itembatchlist.batchno='"+ sqlText(od.getBatchno())+"'";
            }
            db.execute(sQuery);
          
        // Same counting as the rack-level recount in recalculaterack, limited to this batch and
        // item: whole units by letdownby, plus 1 when loose pieces remain.
        sQuery = "update sr_itembatchlist set innercount= (select case when innercount=0 then    "
                + "      case when piecesamt>0 then 1 else 0 end  else    "
                + "      case when piecesamt>0 then innercount+1 else innercount end end as innercount from ( "
                + "select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, "
                + "sum(piecesamt- (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt "
                + "from sr_itembatchlist sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno inner join item i on i.itemcode=sil.itemcode where sil.whscode='" + sqlText(od.getWhsCode()) + "' and sil.rackno='" + sqlText(od.getRackNo()) + "' and sil.batchno='"+ sqlText(od.getBatchno())+"' and sil.itemcode='"+sqlText(od.getItemCode())+"') as x) "
                + " where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and batchno='" + sqlText(od.getBatchno()) + "' and itemcode='"+ sqlText(od.getItemCode()) +"'";
        db.execute(sQuery);
        return true;
    }

    /**
     * Applies a line's total to its batch row. A row that sr_itembatchlist.initdata does not find
     * is created holding TtlPcsQty. An existing row gains the total for entry type 'I' and loses
     * it for other types, and reverse flips the sign, so an 'I' line of 24 takes 100 to 124 and
     * reversing it returns 100.
     */
    private Boolean updateitembatchlist(DbBean db, sr_transadjustbatchlistdetail1 od,Boolean reverse) throws SQLException {

        sr_itembatchlist sib = new sr_itembatchlist();
        if (!sib.initdata(od.getWhsCode(), od.getItemCode(), od.getBatchno(), od.getRackNo())) {
            this.sQuery = "insert into sr_itembatchlist (RackNo,WhsCode,ItemCode,BatchNo,PiecesAmt,LastInDate,AuditDate,AuditUser) values ('" + sqlText(od.getRackNo()) + "','" + sqlText(od.getWhsCode()) + "','" + sqlText(od.getItemCode())+ "','" + sqlText(od.getBatchno()) + "','" + od.getTtlPcsQty() + "',date(now()),now(),'test')";
            db.execute(this.sQuery);
        } else {
            if(od.getEntrytype().equalsIgnoreCase("I")){
                if(reverse){
                   this.sQuery = "Update sr_itembatchlist set piecesamt=piecesamt-" + od.getTtlPcsQty() + ",LastInDate=date(now()) " 
                           + "where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and itemcode='" + sqlText(od.getItemCode())+ "' "
                           + "and batchno='" + sqlText(od.getBatchno()) + "'"; 
                     
                }else{
                    this.sQuery = "Update sr_itembatchlist set piecesamt=piecesamt+" + od.getTtlPcsQty() + ",LastInDate=date(now()) " 
                           + "where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and itemcode='" + sqlText(od.getItemCode())+ "' "
                           + "and batchno='" + sqlText(od.getBatchno()) + "'";
                }
            }else{
               if(reverse){
                   this.sQuery = "Update sr_itembatchlist set piecesamt=piecesamt+" + od.getTtlPcsQty() + ",LastInDate=date(now()) " 
                           + "where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and itemcode='" + sqlText(od.getItemCode())+ "' "
                           + "and batchno='" + sqlText(od.getBatchno()) + "'"; 
                     
                }else{
                    this.sQuery = "Update sr_itembatchlist set piecesamt=piecesamt-" + od.getTtlPcsQty() + ",LastInDate=date(now()) " 
                           + "where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and itemcode='" + sqlText(od.getItemCode())+ "' "
                           + "and batchno='" + sqlText(od.getBatchno()) + "'";
                }
            }
          
            db.execute(this.sQuery);
        }

        return true;
    }
    /**
     * Replaces a stored line. The saved version od1 is read by docEntry and line number, and its
     * stock effect is reversed and recounted. The row is then rewritten from od, and od's effect
     * is applied and recounted. Undoing before applying lets a change of rack, batch or quantity
     * move stock: an 'I' line changed from 24 in rack A to 30 in rack B leaves A down 24 and B up
     * 30. Nothing happens if the saved line is not found, and true is returned either way.
     */
    private Boolean updateDetail1(DbBean db, sr_transadjustbatchlistdetail1 od) throws SQLException {
        Boolean status = false;
        ResultSet rs = null, rsrack = null;
        Integer i = 0, reminderlinenum = 0;
        sr_transadjustbatchlistdetail1 od1 = new sr_transadjustbatchlistdetail1(this);
        if (od1.InitData(this.docEntry, od.getLineNum())) {
            setbase(db, od1);
            if (setbase(db, od)) {
                od.setDocEntry(this.docEntry);
                this.updateitembatchlist(db, od1,true);
                this.recalculatebatch(db, od1);
                // The commit quantities, InCommit and receivedate are not in this statement, so
                // they keep their stored values.
                this.sQuery = "Update sr_transadjustbatchlistdetail1 set RackNo='" + sqlText(od.getRackNo()) + "',BatchNo='" + sqlText(od.getBatchno())+ "',baseType='" + od.getBaseType() + "',baseEntry='" + od.getBaseEntry() + "',baseLine='" + od.getBaseLine() + "',lineStatus='" + sqlText(od.getLineStatus()) + "',itemCode='" + sqlText(od.getItemCode()) + "',Entrytype='" + sqlText(od.getEntrytype()) + "',TtlPcsQty='" + od.getTtlPcsQty() + "',PltQty='" + od.getPltQty() + "',InrQty='" + od.getInrQty() + "',PcsQty='" + od.getPcsQty() + "',WhsCode='" + sqlText(od.getWhsCode()) + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',Uom2='" + od.getUom2() + "',Uom4='" + od.getUom4() + "',pickQty='" + od.getPickQty() + "'"
                        + " Where docEntry=" + docEntry
                        + " and lineNum=" + od.getLineNum() + "";
                db.execute(this.sQuery);
                this.updateitembatchlist(db, od,false);
                this.recalculatebatch(db, od);
            }
        }
        status = true;
        return status;
    }
    /**
     * Caps the line at what its rack holds for the item: pickQty is set to piecesamt, and a
     * request of 40 against 25 on hand becomes 25 before recalculateqty runs. If no stock row
     * exists, the line is unchanged.
     */
    private void getonhand(DbBean db,sr_transadjustbatchlistdetail1 od) throws SQLException{
        
        String squery="select piecesamt from sr_itemlocate where whscode='"+od.getWhsCode()+"' and rackno='"+od.getRackNo()+"' and itemcode='"+od.getItemCode()+"'";
        ResultSet rs=null;
        rs=db.executeQuery(squery);
        if(rs.next()){
            Double piecesamt=rs.getDouble("piecesamt");
            od.setPickQty(piecesamt);
            if(piecesamt<od.getTtlPcsQty()){
                od.setTtlPcsQty(piecesamt);
                od.recalculateqty();
            }
        }
    }
    /**
     * Reverses the stock of the saved line od1 rather than of od, so in-memory edits do not change
     * what is undone; the row is then deleted by docEntry and line number. Returns true even when
     * the saved line is missing.
     */
    private Boolean deleteDetail1(DbBean db, sr_transadjustbatchlistdetail1 od, Boolean delpermanent) throws SQLException {
        Boolean status = false;
        ResultSet rs = null, rsrack = null;
        sr_transadjustbatchlistdetail1 od1 = new sr_transadjustbatchlistdetail1(this);
        if (od1.InitData(this.docEntry, od.getLineNum())) {
            setbase(db, od1);
            if (setbase(db, od)) {
                
                this.updateitembatchlist(db, od1,true);
                this.recalculatebatch(db, od1);
                this.sQuery = "DELETE FROM `sr_transadjustbatchlistdetail1`  Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
                db.execute(this.sQuery);
            }
        }
        return true;
    }

    /**
     * Reopens the stored header by setting docstatus to 'O'; the docStatus field is not updated.
     * It runs outside any transaction opened here, and a SQLException is logged and gives false.
     */
    public Boolean OpenDocument() {
        try {
            this.db.execute("Update sr_transadjustbatchlist set docstatus='O' where docentry="+docEntry);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(sr_transadjustbatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    public Integer getBaseEntryProcess() {
        return baseEntryProcess;
    }

    public void setBaseEntryProcess(Integer baseEntryProcess) {
        this.baseEntryProcess = baseEntryProcess;
    }

    public sr_transadjustbatchlistdetail1col getDetail2() {
        return detail2;
    }

    public void setDetail2(sr_transadjustbatchlistdetail1col detail2) {
        this.detail2 = detail2;
    }

    public String getCustmrcode() {
        return custmrcode;
    }

    public void setCustmrcode(String custmrcode) {
        this.custmrcode = custmrcode;
    }

    public String getCustmrname() {
        return custmrname;
    }

    public void setCustmrname(String custmrname) {
        this.custmrname = custmrname;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Double getTtlqty() {
        return ttlqty;
    }

    public void setTtlqty(Double ttlqty) {
        this.ttlqty = ttlqty;
    }

    public Integer getDocnumsplit() {
        return docnumsplit;
    }

    public void setDocnumsplit(Integer docnumsplit) {
        this.docnumsplit = docnumsplit;
    }

    public Integer getDocnumletdown() {
        return docnumletdown;
    }

    public void setDocnumletdown(Integer docnumletdown) {
        this.docnumletdown = docnumletdown;
    }
    /**
     * Loads the header with the lowest docnum, with its lines, through fillme. Returns false when
     * the table is empty, loading fails or a SQLException is logged.
     */
    public boolean movefirst() {
        try {
            sQuery="select * from sr_transadjustbatchlist order by docnum limit 0,1 ";
            ResultSet rs=db.executeQuery(sQuery);
           if (rs.next()) {
                if (fillme(rs)) {
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_transadjustbatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }
    /**
     * Loads the nearest header with a docnum below the current one. From the first document, or
     * with docNum null, no row matches and false is returned, leaving this object unchanged.
     */
    public boolean movePrevious() {
        try {
            sQuery="select * from sr_transadjustbatchlist where docnum<"+docNum+" order by docnum desc limit 0,1";
            
            ResultSet rs=db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_transadjustbatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }
    /**
     * Loads the nearest header with a docnum above the current one; at the last document false is
     * returned and nothing changes.
     */
    public boolean moveNext() {
        try {
            sQuery="select * from sr_transadjustbatchlist where docnum>"+docNum+" order by docnum limit 0,1";
            
            ResultSet rs=db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_transadjustbatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }
    /**
     * Loads the header with the highest docnum, the mirror of movefirst, with the same false
     * results.
     */
    public boolean moveLast() {
        try {
            sQuery="select * from sr_transadjustbatchlist order by docnum desc limit 0,1";
            ResultSet rs=db.executeQuery(sQuery);
            if (rs.next()) {
                if (fillme(rs)) {
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (SQLException ex) {
            Logger.getLogger(sr_transadjustbatchlist.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

}
