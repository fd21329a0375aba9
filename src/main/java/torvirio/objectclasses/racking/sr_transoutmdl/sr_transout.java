/*
 * Models a rack picking-out document stored in sr_transout, with its lines in sr_transoutdetail1,
 * and moves stock out of sr_itemlocate rack rows as those lines are saved. A document is loaded
 * through InitData or the move methods, which go through fillme; fillme also reloads detail1 and
 * computes the service level against the referenced source document. Saving goes through doUpdate.
 * With status 1, set by Insert, it numbers and inserts a new header and allocates each line to
 * racks through insertDetail1 and setdetailbyrack; otherwise it rewrites the header and applies
 * each line's insert, update or delete state. The line insert, update and delete paths adjust
 * piecesamt on the rack row, then call recalculaterack and a stored procedure to rebuild rack
 * counters, and for proc_Type 2 they close or reopen the referenced source line. confirmMe closes
 * the document once the service level reaches 100 and pushes realised quantities back to the
 * source document.
 */
package torvirio.objectclasses.racking.sr_transoutmdl;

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
import torvirio.objectclasses.racking.listofrack.racklistcol;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.utils.GlobalUtils;

public class sr_transout {
   /**
    * The header key. On insert, doUpdate assigns it as MAX(docentry)+1, bumped past any existing
    * value. Every line insert, update and delete filters sr_transoutdetail1 by it.
    */
   public Integer docEntry;
   /**
    * The number shown to users. On insert it comes from the sr_transout counter in
    * preferencedetail1, and movePrevious and moveNext navigate by it.
    */
   private Integer docNum = 0;
   /**
    * "O" while open. confirmMe and retrievedetail0salesconfirmation write "C" to the stored row,
    * and OpenDocument writes "O" back.
    */
   private String docStatus = "O";
   private String docDate;
   /**
    * The value "2" turns on replenishment in doUpdate and the source-document updates in
    * updaterefftrans and updaterefftransopen; any other value skips both.
    */
   private String proc_Type = "1";
   private String reffNo = "";
   public String reffType;
   private String dscription;
   private Integer TranType = 70;
   private Integer baseEntryProcess = new Integer(0);
   private String auditDate;
   private String auditUser;
   private String custmrcode;
   private String custmrname;
   private String areacode;
   private String areaname;
   /**
    * docnumsplit and docnumletdown hold the document numbers returned by the replenishment
    * transfers that checkforreplanishment starts. Each stays 0 when its transfer does not return
    * status 1.
    */
   private Integer docnumsplit = new Integer(0);
   private Integer docnumletdown = new Integer(0);
   private Integer objtype = 102;
   /**
    * Holds realqty, the total already picked against the reference, as read by getservicelevel.
    */
   private Double ttlqty = new Double(0.0D);
   /**
    * Holds the lines being saved. Each line's DocEntry field doubles as a state flag that doUpdate
    * reads: 1 inserts, 2 re-picks through updateDetail1WithRack and 3 deletes.
    */
   private sr_transoutdetail1col detail1;
   /**
    * Receives one entry for each rack chunk actually written by insertDetail1 or
    * insertDetail1WithRack, copying the rack and the picked quantities.
    */
   private sr_transoutdetail1col detail2;
   /**
    * Null until Insert, doUpdate, isitemhasnorack or fixservicelevel replaces it. After the last
    * two it holds the reference lines that are still short or still open.
    */
   private sr_transoutdetail1col detail3;
   sr_transtransfer c;
   public sr_option so;
   public DbBean db;
   public Main m;
   /**
    * Set to 1 by Insert, which makes the next doUpdate create a new document; doUpdate resets it
    * to 0 once the insert path finishes.
    */
   public Integer status;
   /**
    * Shared scratch text holding the last statement built. Many methods overwrite it, so it
    * carries no state from one call to the next.
    */
   private String sQuery;
   /**
    * True only when the second constructor gets a non-null DbBean. doUpdate and doDelete then
    * leave begin, commit and rollback to whoever owns that connection.
    */
   Boolean useparentdb;
   /**
    * ttlqtydlv, ttlslvl and ttlqtyord are set only by getservicelevel, from the summed delivered
    * quantity, the percentage and the base quantity of the referenced document.
    */
   private double ttlqtydlv;
   private double ttlslvl;
   private double ttlqtyord;
   /**
    * Replaced by Insert. updateDetail1WithRack calls its doUpdate whenever its detail1 holds
    * lines.
    */
   sr_transin o_in;
   /**
    * generaterecive and repick are reset to false by isitemhasnorack and fixservicelevel, and can
    * be set through setgeneratereceive and setrepick.
    */
   public boolean generaterecive;
   private boolean repick;
   
   public sr_transin getO_in() {
      return o_in;
   }
   
   public void setO_in(sr_transin o_in) {
      this.o_in = o_in;
   }
   
   /**
    * Takes its DbBean from appsettinghandler and controls its own transactions in doUpdate and
    * doDelete. detail3 is left null here.
    */
   public sr_transout() {
      c = null;
      so = new sr_option();
      db = appsettinghandler.getDb();
      m = new Main();
      status = 0;
      sQuery = "";
      useparentdb = false;
      o_in = new sr_transin();
      generaterecive = false;
      repick = false;
      detail1 = new sr_transoutdetail1col(this);
      detail2 = new sr_transoutdetail1col(this);
      o_in = new sr_transin();
   }
   
   /**
    * A null db falls back to appsettinghandler's DbBean and keeps transaction control local. A
    * non-null db is shared and sets useparentdb, so doUpdate and doDelete leave commit and
    * rollback to the caller.
    */
   public sr_transout(DbBean db) {
      c = null;
      so = new sr_option();
      this.db = appsettinghandler.getDb();
      m = new Main();
      status = 0;
      sQuery = "";
      useparentdb = false;
      o_in = new sr_transin();
      generaterecive = false;
      repick = false;
      if (db != null) {
         this.db = db;
         useparentdb = true;
      }
      
      detail1 = new sr_transoutdetail1col(this);
      detail2 = new sr_transoutdetail1col(this);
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
   
   /**
    * There is no setter: fillme loads TranType from the row, and the insert path in doUpdate sets
    * it before writing.
    */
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
   
   public sr_transoutdetail1col getDetail1() {
      return detail1;
   }
   
   public void setDetail1(sr_transoutdetail1col detail1) {
      this.detail1 = detail1;
   }
   
   /**
    * Copies one sr_transout row into the header fields, then rebuilds detail1 and the service
    * level, so every loader that passes through here also refreshes lines and totals. On an
    * SQLException the trace is printed and false is returned; any fields read before the failure
    * are already overwritten.
    */
   public Boolean fillme(ResultSet rs) {
      Boolean result = false;
      
      try {
         docEntry = rs.getInt("docEntry");
         docNum = rs.getInt("docNum");
         docStatus = rs.getString("docStatus");
         docDate = rs.getString("docDate");
         proc_Type = rs.getString("proc_Type");
         reffNo = rs.getString("reffNo");
         reffType = rs.getString("reffType");
         dscription = rs.getString("dscription");
         TranType = rs.getInt("TranType");
         auditDate = rs.getString("auditDate");
         auditUser = rs.getString("auditUser");
         objtype = rs.getInt("objtype");
         this.setDetail1(new sr_transoutdetail1col(this));
         // The new collection is loaded for the docEntry just read, so this assignment must stay
         // after the column reads above.
         this.getDetail1().InitData(this.getDocEntry());
         // getservicelevel needs reffNo and reffType from the row. A NULL in either column makes
         // its trim or comparison throw NullPointerException, which this catch does not handle.
         this.getservicelevel();
         
         result = true;
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      
      return result;
   }
   
   /**
    * Escapes text for a single-quoted SQL literal by doubling backslashes and then single quotes;
    * for example it's\x becomes it''s\\x. null stays null, which string concatenation then writes
    * as the word null.
    */
   private static String sqlText(String value) {
      return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
   }

   /**
    * Sums the ordered base quantity, the delivered quantity and the picked realqty over the
    * referenced document's lines. realqty is the sum of this document's ttlpcsqty per baseline,
    * and sl is realqty over baseqty as a percentage rounded to two places; for example, baseqty
    * 120 and realqty 90 give 75.00. Each reffType has its own source tables. An unlisted type
    * leaves sQuery empty and returns false, as do an empty reffNo and a Rack Transfer.
    */
   private Boolean getservicelevel() {
      sQuery = "";
      // Reset first, so a call that finds no row or no matching type leaves the level at 0 rather
      // than a stale value.
      ttlslvl = 0;
      if (!reffNo.trim().equalsIgnoreCase("") && !reffType.equalsIgnoreCase("rack transfer")) {
         if (this.getreffType().equalsIgnoreCase("Consignment Entry")) {
            sQuery = "select baseqty,quantity,realqty,round(realqty/baseqty*100,2) as sl from ( select sum(baseqty) as baseqty,sum(quantity) as quantity,sum(realqty) as realqty from (select linenum,baseqty,quantity,ifnull(realqty,0) as realqty from consignment d inner join consignmentdetail1 dd on d.docentry=dd.docentry and d.docnum='" + sqlText(this.getreffNo()) + "' left join (select baseline,sum(ttlpcsqty) as realqty from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry and docnum=" + this.getDocNum() + " group by baseline ) as p on p.baseline=dd.lineNum ) as x ) as x";
         }
         
         if (this.getreffType().equalsIgnoreCase("Interwarehouse Transaction")) {
            sQuery = "select baseqty,quantity,realqty,round(realqty/baseqty*100,2) as sl from ( select sum(baseqty) as baseqty,sum(quantity) as quantity,sum(realqty) as realqty from (select linenum,baseqty,quantity,ifnull(realqty,0) as realqty from goodstransfer d inner join goodstransferdetail1 dd on d.docentry=dd.docentry and d.docnum='" + sqlText(this.getreffNo()) + "' left join (select baseline,sum(ttlpcsqty) as realqty from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry and docnum=" + this.getDocNum() + " group by baseline ) as p on p.baseline=dd.lineNum ) as x ) as x";
         }
         
         if (this.getreffType().equalsIgnoreCase("Purchase Return")) {
            sQuery = "select baseqty,quantity,realqty,round(realqty/baseqty*100,2) as sl from ( select sum(baseqty) as baseqty,sum(quantity) as quantity,sum(realqty) as realqty from (select linenum,baseqty,quantity,ifnull(realqty,0) as realqty from purchasereturn d inner join purchasereturndetail1 dd on d.docentry=dd.docentry and d.docnum='" + sqlText(this.getreffNo()) + "' left join (select baseline,sum(ttlpcsqty) as realqty from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry and docnum=" + this.getDocNum() + " group by baseline ) as p on p.baseline=dd.lineNum ) as x ) as x";
         }
         
         if (this.getreffType().equalsIgnoreCase("Sales Confirmation")) {
            sQuery = "select baseqty,quantity,realqty,round(realqty/baseqty*100,2) as sl from ( select sum(baseqty) as baseqty,sum(quantity) as quantity,sum(realqty) as realqty from (select linenum,baseqty,quantity,ifnull(realqty,0) as realqty from delivery d inner join deliverydetail1 dd on d.docentry=dd.docentry and d.docnum='" + sqlText(this.getreffNo()) + "' left join (select baseline,sum(ttlpcsqty) as realqty from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry and docnum=" + this.getDocNum() + " group by baseline ) as p on p.baseline=dd.lineNum ) as x ) as x";
         }
         
         if (this.getreffType().equalsIgnoreCase("Outgoing Transaction")) {
            // Outgoing Transaction sums quantity into baseqty instead of the baseqty column, so
            // its percentage measures picked quantity against ordered quantity.
            sQuery = "select baseqty,quantity,realqty,round(realqty/baseqty*100,2) as sl from ( select sum(quantity) as baseqty,sum(quantity) as quantity,sum(realqty) as realqty from (select linenum,baseqty,quantity,ifnull(realqty,0) as realqty from goodsissue d inner join goodsissuedetail1 dd on d.docentry=dd.docentry and d.docnum='" + sqlText(this.getreffNo()) + "' left join (select baseline,sum(ttlpcsqty) as realqty from sr_transout o inner join sr_transoutdetail1 od on o.docentry=od.docentry and docnum=" + this.getDocNum() + " group by baseline ) as p on p.baseline=dd.lineNum ) as x ) as x";
         }
         
         // If baseqty sums to 0, MySQL division yields NULL, and getDouble reads that NULL as 0.
         try {
            if (this.sQuery.length() > 0) {
               ResultSet rs = this.db.executeQuery(this.sQuery);
               if (rs.next()) {
                  // ttlqty is written directly, while the other three totals go through their
                  // setters.
                  this.ttlqty = rs.getDouble("realqty");
                  this.setTtlqtydlv(rs.getDouble("quantity"));
                  this.setTtlqtyord(rs.getDouble("baseqty"));
                  this.setTtlslvl(rs.getDouble("sl"));
                  return true;
               }
            }
         } catch (SQLException ex) {
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         }
         
         return false;
      } else {
         return false;
      }
   }
   
   /**
    * Loads a header by docnum when Key2 is non-empty, otherwise by docentry from Key1; when both
    * are empty the unfiltered select takes whatever row comes first. The keys go into the SQL
    * unquoted, so they must be numeric text. Returns true only when a row is found and fillme
    * succeeds.
    */
   public Boolean InitData(String Key1, String Key2) {
      Boolean status = false;
      ResultSet rs = null;
      String sQuery = "";
      
      try {
         if ("".equals(Key2)) {
            if ("".equals(Key1)) {
               sQuery = "Select * from `sr_transout`";
            } else {
               sQuery = "Select * from `sr_transout` where docentry=" + Key1 + "";
            }
         } else {
            sQuery = "Select * from `sr_transout` where docnum=" + Key2 + "";
         }
         
         rs = this.db.executeQuery(sQuery);
         if (rs.next() && this.fillme(rs)) {
            status = true;
         }
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      
      return status;
   }
   
   /**
    * Uses the same lookup as InitData. After fillme, the lines are loaded again through InitDataIn
    * with indocnum, replacing the unfiltered detail1 that fillme built.
    */
   public Boolean InitDataFromIn(String Key1, String Key2, String indocnum) {
      Boolean status = false;
      ResultSet rs = null;
      String sQuery = "";
      
      try {
         if ("".equals(Key2)) {
            if ("".equals(Key1)) {
               sQuery = "Select * from `sr_transout`";
            } else {
               sQuery = "Select * from `sr_transout` where docentry=" + Key1 + "";
            }
         } else {
            sQuery = "Select * from `sr_transout` where docnum=" + Key2 + "";
         }
         
         rs = this.db.executeQuery(sQuery);
         if (rs.next() && this.fillme(rs)) {
            this.setDetail1(new sr_transoutdetail1col(this));
            this.getDetail1().InitDataIn(this.getDocEntry(), indocnum);
            status = true;
         }
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      
      return status;
   }
   
   /**
    * Dispatches on the trimmed reffType to the helper that seeds zero-quantity lines from the
    * referenced source document. Each helper returns false if detail1 already holds lines, and an
    * unlisted type returns false. A null reffType throws NullPointerException.
    */
   public Boolean confirmmenol() {
      if (this.reffType.trim().equalsIgnoreCase("Purchase Return")) {
         return this.retrievedetail0purchasereturn();
      } else if (this.reffType.trim().equalsIgnoreCase("Sales Confirmation")) {
         return this.retrievedetail0salesconfirmation();
      } else if (this.reffType.trim().equalsIgnoreCase("Outgoing Transaction")) {
         return this.retrievedetail0outgoing();
      } else if (this.reffType.trim().equalsIgnoreCase("Interwarehouse Transaction")) {
         return this.retrievedetail0interwarehouse();
      } else {
         return this.reffType.trim().equalsIgnoreCase("Consignment Entry") ? this.retrievedetail0consignment() : false;
      }
   }
   
   /**
    * Loads the consignment whose docnum is reffNo and builds one state-1 line per source line,
    * carrying its warehouse, item, object type, entry, line number and quantity. The lines are
    * stored through insertDetail1Nol in one transaction. insertDetail1Nol zeroes the picked
    * quantities, so only BaseTtlPcsQty keeps the source quantity. Example: source lines of 40 and
    * 10 become two stored rows with TtlPcsQty 0 and BaseTtlPcsQty 40 and 10.
    */
   private Boolean retrievedetail0consignment() {
      if (this.detail1.size() > 0) {
         return false;
      } else {
         consignment o = new consignment();
         if (o.InitData("", this.reffNo)) {
            int i = 0;
            
            for(i = 0; i < o.getDetail1().size(); ++i) {
               this.detail1.Insert();
               this.detail1.getCa().setItemCode(this.areacode);
               // State 1 marks the line as new for doUpdate's dispatch.
               this.detail1.getCa().setDocEntry(1);
               this.detail1.getCa().setWhsCode(o.getDetail1().get(i).getWhsCode());
               this.detail1.getCa().setItemCode(o.getDetail1().get(i).getItemCode());
               this.detail1.getCa().setTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.getCa().setPltQty(new Double(0.0D));
               this.detail1.getCa().setInrQty(new Double(0.0D));
               this.detail1.getCa().setPcsQty(new Double(0.0D));
               this.detail1.getCa().setRackNo("");
               this.detail1.getCa().setBaseType(o.getObjType());
               this.detail1.getCa().setBaseEntry(o.getDocEntry());
               this.detail1.getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
               this.detail1.getCa().setBaseTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.add(this.detail1.getCa());
            }
         }
         
         try {
            if (this.db.BeginTransaction()) {
               // Rows are written only when every source line produced a local line; otherwise the
               // transaction commits with nothing inserted.
               if (this.detail1.size() == o.getDetail1().size()) {
                  int i = 0;
                  
                  for(i = 0; i < this.detail1.size(); ++i) {
                     this.insertDetail1Nol(this.db, this.detail1.get(i));
                  }
               }
               
               this.db.CommitTransaction();
            }
            
            // Also returns true when BeginTransaction reported false and nothing was written.
            return true;
         } catch (SQLException ex) {
            // Only an SQLException rolls back; the helper then reports false.
            this.db.RollBackTransaction();
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
            return false;
         }
      }
   }
   
   /**
    * Seeds lines the same way as the consignment helper, but from a goods transfer. The warehouse
    * comes from the source line's FrWhsCode, and the result of BeginTransaction is not checked.
    */
   private Boolean retrievedetail0interwarehouse() {
      if (this.detail1.size() > 0) {
         return false;
      } else {
         goodstransfer o = new goodstransfer();
         if (o.InitData("", this.reffNo)) {
            int i = 0;
            
            for(i = 0; i < o.getDetail1().size(); ++i) {
               this.detail1.Insert();
               this.detail1.getCa().setItemCode(this.areacode);
               this.detail1.getCa().setDocEntry(1);
               this.detail1.getCa().setWhsCode(o.getDetail1().get(i).getFrWhsCode());
               this.detail1.getCa().setItemCode(o.getDetail1().get(i).getItemCode());
               this.detail1.getCa().setTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.getCa().setPltQty(new Double(0.0D));
               this.detail1.getCa().setInrQty(new Double(0.0D));
               this.detail1.getCa().setPcsQty(new Double(0.0D));
               this.detail1.getCa().setRackNo("");
               this.detail1.getCa().setBaseType(o.getObjType());
               this.detail1.getCa().setBaseEntry(o.getDocEntry());
               this.detail1.getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
               this.detail1.getCa().setBaseTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.add(this.detail1.getCa());
            }
         }
         
         try {
            this.db.BeginTransaction();
            if (this.detail1.size() == o.getDetail1().size()) {
               int i = 0;
               
               for(i = 0; i < this.detail1.size(); ++i) {
                  this.insertDetail1Nol(this.db, this.detail1.get(i));
               }
            }
            
            this.db.CommitTransaction();
            return true;
         } catch (SQLException ex) {
            this.db.RollBackTransaction();
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
            return false;
         }
      }
   }
   
   /**
    * Seeds lines in the same way from the goods issue named by reffNo, using each source line's
    * WhsCode.
    */
   private Boolean retrievedetail0outgoing() {
      if (this.detail1.size() > 0) {
         return false;
      } else {
         goodsissue o = new goodsissue();
         if (o.InitData("", this.reffNo)) {
            int i = 0;
            
            for(i = 0; i < o.getDetail1().size(); ++i) {
               this.detail1.Insert();
               this.detail1.getCa().setItemCode(this.areacode);
               this.detail1.getCa().setDocEntry(1);
               this.detail1.getCa().setWhsCode(o.getDetail1().get(i).getWhsCode());
               this.detail1.getCa().setItemCode(o.getDetail1().get(i).getItemCode());
               this.detail1.getCa().setTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.getCa().setPltQty(new Double(0.0D));
               this.detail1.getCa().setInrQty(new Double(0.0D));
               this.detail1.getCa().setPcsQty(new Double(0.0D));
               this.detail1.getCa().setRackNo("");
               this.detail1.getCa().setBaseType(o.getObjType());
               this.detail1.getCa().setBaseEntry(o.getDocEntry());
               this.detail1.getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
               this.detail1.getCa().setBaseTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.add(this.detail1.getCa());
            }
         }
         
         try {
            this.db.BeginTransaction();
            if (this.detail1.size() == o.getDetail1().size()) {
               int i = 0;
               
               for(i = 0; i < this.detail1.size(); ++i) {
                  this.insertDetail1Nol(this.db, this.detail1.get(i));
               }
            }
            
            this.db.CommitTransaction();
            return true;
         } catch (SQLException ex) {
            this.db.RollBackTransaction();
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
            return false;
         }
      }
   }
   
   /**
    * Seeds lines in the same way from a delivery. Inside the same transaction it also sets this
    * header's docStatus to C and expsts to N before the lines are written, so a later SQLException
    * rolls back that status change too.
    */
   private Boolean retrievedetail0salesconfirmation() {
      if (this.detail1.size() > 0) {
         return false;
      } else {
         delivery o = new delivery();
         if (o.InitData("", this.reffNo)) {
            int i = 0;
            
            for(i = 0; i < o.getDetail1().size(); ++i) {
               this.detail1.Insert();
               this.detail1.getCa().setItemCode(this.areacode);
               this.detail1.getCa().setDocEntry(1);
               this.detail1.getCa().setWhsCode(o.getDetail1().get(i).getWhsCode());
               this.detail1.getCa().setItemCode(o.getDetail1().get(i).getItemCode());
               this.detail1.getCa().setTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.getCa().setPltQty(new Double(0.0D));
               this.detail1.getCa().setInrQty(new Double(0.0D));
               this.detail1.getCa().setPcsQty(new Double(0.0D));
               this.detail1.getCa().setRackNo("");
               this.detail1.getCa().setBaseType(o.getObjType());
               this.detail1.getCa().setBaseEntry(o.getDocEntry());
               this.detail1.getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
               this.detail1.getCa().setBaseTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.add(this.detail1.getCa());
            }
         }
         
         try {
            this.db.BeginTransaction();
            this.sQuery = "Update sr_transout set docStatus='C',expsts='N' where docentry=" + this.docEntry;
            this.db.execute(this.sQuery);
            if (this.detail1.size() == o.getDetail1().size()) {
               int i = 0;
               
               for(i = 0; i < this.detail1.size(); ++i) {
                  this.insertDetail1Nol(this.db, this.detail1.get(i));
               }
            }
            
            this.db.CommitTransaction();
            return true;
         } catch (SQLException ex) {
            this.db.RollBackTransaction();
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
            return false;
         }
      }
   }
   
   /**
    * Seeds lines in the same way from the purchase return named by reffNo.
    */
   private Boolean retrievedetail0purchasereturn() {
      if (this.detail1.size() > 0) {
         return false;
      } else {
         purchasereturn o = new purchasereturn();
         if (o.InitData("", this.reffNo)) {
            int i = 0;
            
            for(i = 0; i < o.getDetail1().size(); ++i) {
               this.detail1.Insert();
               this.detail1.getCa().setItemCode(this.areacode);
               this.detail1.getCa().setDocEntry(1);
               this.detail1.getCa().setWhsCode(o.getDetail1().get(i).getWhsCode());
               this.detail1.getCa().setItemCode(o.getDetail1().get(i).getItemCode());
               this.detail1.getCa().setTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.getCa().setPltQty(new Double(0.0D));
               this.detail1.getCa().setInrQty(new Double(0.0D));
               this.detail1.getCa().setPcsQty(new Double(0.0D));
               this.detail1.getCa().setRackNo("");
               this.detail1.getCa().setBaseType(o.getObjType());
               this.detail1.getCa().setBaseEntry(o.getDocEntry());
               this.detail1.getCa().setBaseLine(o.getDetail1().get(i).getLineNum());
               this.detail1.getCa().setBaseTtlPcsQty(o.getDetail1().get(i).getQuantity());
               this.detail1.add(this.detail1.getCa());
            }
         }
         
         try {
            this.db.BeginTransaction();
            if (this.detail1.size() == o.getDetail1().size()) {
               int i = 0;
               
               for(i = 0; i < this.detail1.size(); ++i) {
                  this.insertDetail1Nol(this.db, this.detail1.get(i));
               }
            }
            
            this.db.CommitTransaction();
            return true;
         } catch (SQLException ex) {
            this.db.RollBackTransaction();
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
            return false;
         }
      }
   }
   
   /**
    * Sets only prnStatus to C on this header; the status and the lines are untouched. Returns
    * false after printing the exception if the update fails.
    */
   public Boolean confirmUnprintedMe() {
      Boolean status = false;
      String sQuery = "";
      
      try {
         sQuery = "Update sr_transout set prnStatus='C' where docentry=" + this.docEntry;
         this.db.execute(sQuery);
         status = true;
      } catch (SQLException ex) {
         ex.printStackTrace();
      }
      
      return status;
   }
   
   /**
    * Pushes picked quantities back into the source document named by the first line's base type
    * and entry. The source is loaded with its realised quantities, each of its lines is flagged
    * state 2 with quantity set to realqty, and the source's own doUpdate saves it. Returns true
    * only when that save succeeds; an empty detail1, an unlisted base type or a failed load
    * returns false. The codes match the table mapping in updaterefftrans; for example, 35 is
    * goodsissue.
    */
   private Boolean updaterealisasireffdoc() {
      if (this.getDetail1().size() > 0) {
         switch(this.detail1.get(0).getBaseType()) {
            case 28:
               delivery re = new delivery();
               if (re.InitDataRealisasi(this.detail1.get(0).getBaseEntry().toString(), "")) {
                  for(int i = 0; i < re.getDetail1().size(); ++i) {
                     re.getDetail1().get(i).setDocEntry(2);
                     re.getDetail1().get(i).setQuantity(re.getDetail1().get(i).getRealqty());
                  }
                  
                  if (re.doUpdate()) {
                     return true;
                  }
               }
               break;
            case 33:
               purchasereturn pr = new purchasereturn();
               if (pr.InitDataRealisasi(this.detail1.get(0).getBaseEntry().toString(), "")) {
                  for(int i = 0; i < pr.getDetail1().size(); ++i) {
                     pr.getDetail1().get(i).setDocEntry(2);
                     pr.getDetail1().get(i).setQuantity(pr.getDetail1().get(i).getRealqty());
                  }
                  
                  if (pr.doUpdate()) {
                     return true;
                  }
               }
               break;
            case 34:
               goodstransfer gt = new goodstransfer();
               if (gt.InitDataRealisasi(this.detail1.get(0).getBaseEntry().toString(), "")) {
                  for(int i = 0; i < gt.getDetail1().size(); ++i) {
                     gt.getDetail1().get(i).setDocEntry(2);
                     gt.getDetail1().get(i).setQuantity(gt.getDetail1().get(i).getRealqty());
                  }
                  
                  if (gt.doUpdate()) {
                     return true;
                  }
               }
               break;
            case 35:
               goodsissue gi = new goodsissue();
               // The goods issue is put in confirm mode before loading, unlike the other source
               // types.
               gi.setconfirm_mode(true);
               if (gi.InitDataRealisasi(this.detail1.get(0).getBaseEntry().toString(), "")) {
                  for(int i = 0; i < gi.getDetail1().size(); ++i) {
                     gi.getDetail1().get(i).setDocEntry(2);
                     gi.getDetail1().get(i).setQuantity(gi.getDetail1().get(i).getRealqty());
                  }
                  
                  if (gi.doUpdate()) {
                     return true;
                  }
               }
               break;
            case 44:
               consignment co = new consignment();
               if (co.InitDataRealisasi(this.detail1.get(0).getBaseEntry().toString(), "")) {
                  for(int i = 0; i < co.getDetail1().size(); ++i) {
                     co.getDetail1().get(i).setDocEntry(2);
                     co.getDetail1().get(i).setQuantity(co.getDetail1().get(i).getRealqty());
                  }
                  
                  if (co.doUpdate()) {
                     return true;
                  }
               }
         }
      }
      
      return false;
   }
   
   /**
    * Closes the document only when getTtlslvl reaches 100; for example, 99.5 returns false with
    * nothing written. When reffNo has a non-zero integer value, the source document's quantities
    * are updated and, for base type 35, its cfmsts is reopened before the header is closed. The
    * header update then runs whatever those steps returned.
    */
   public Boolean confirmMe() {
      Boolean status = false;
      String sQuery = "";
      if (this.getTtlslvl() < 100.0D) {
         return false;
      } else {
         Boolean updatereff = false;
         // A reffNo whose integer value is 0 counts as having no reference, matching getTtlslvl,
         // which reports 100 in that case.
         if (GlobalUtils.toInt(this.reffNo) == 0) {
            updatereff = true;
         } else {
            updatereff = this.updaterealisasireffdoc();
            this.close_cfmsts_ref();
         }
         
         try {
            // expsts Y and the audit stamp are written only here; retrievedetail0salesconfirmation
            // writes expsts N instead.
            sQuery = "Update sr_transout set docStatus='C',expsts='Y',auditdate=now(),audituser='" + sqlText(this.m.getUsrLogOnInfo().getEmplCode()) + "' where docentry=" + this.docEntry;
            this.db.execute(sQuery);
            status = true;
         } catch (SQLException ex) {
            ex.printStackTrace();
         }
         
         return status;
      }
   }
   
   /**
    * Looks only at the first line's base type; for 35 it sets the referenced goodsissue header's
    * cfmsts to O. An SQLException is logged and true is still returned, while an empty detail1
    * returns false.
    */
   private Boolean close_cfmsts_ref() {
      if (this.detail1.size() == 0) {
         return false;
      } else {
         Integer baseentry = this.detail1.get(0).getBaseEntry();
         
         try {
            switch(this.detail1.get(0).getBaseType()) {
               case 35:
                  this.db.execute("update goodsissue set cfmsts='O' where docentry=" + baseentry);
                  break;
               default:
                  break;
            }
         } catch (SQLException ex) {
            Logger.getLogger(sr_transin.class.getName()).log(Level.SEVERE, null, ex);
         }
         
         return true;
      }
   }
   
   /**
    * Arms doUpdate's new-document path by setting status 1 and creating a fresh detail3 and o_in.
    * detail1 is kept, so lines filled before or after this call are all inserted by doUpdate.
    */
   public Boolean Insert() {
      this.status = 1;
      this.detail3 = new sr_transoutdetail1col(this);
      this.o_in = new sr_transin();
      return true;
   }
   
   /**
    * Sums piecesamt for the item across racks whose type is in inracktypecode, then subtracts each
    * rack's innermin in pieces. The unit is uom4 for letdownby 1, uom2 for letdownby 2 and 1
    * otherwise. inracktypecode is inserted as written, so callers pass a quoted list such as '02'.
    * Example: 100 pieces over two letdownby-2 racks with innermin 1 and uom2 12 give 100 - 24 =
    * 76. No matching rows give 0.
    */
   private Double AvailableQty(String inracktypecode, String whscode, String itemcode) throws SQLException {
      Double result = new Double(0.0D);
      String sQuery = "";
      ResultSet rs = null;
      sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt) -sum(sl.innermin*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in (" + inracktypecode + ") and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "') inner join item i on i.itemcode=sil.itemcode";
      rs = this.db.executeQuery(sQuery);
      if (rs.next()) {
         result = rs.getDouble("avqty");
      }
      
      return result;
   }
   
   /**
    * Returns the plain sum of piecesamt for the item in racks of type '02', with no minimum
    * deducted; no rows give 0.
    */
   private Double AvailableQtyPicking(String whscode, String itemcode) throws SQLException, ClassNotFoundException {
      Double result = new Double(0.0D);
      String sQuery = "";
      ResultSet rs = null;
      sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('02') and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "')";
      rs = this.db.executeQuery(sQuery);
      if (rs.next()) {
         result = rs.getDouble("avqty");
      }
      
      return result;
   }
   
   /**
    * Works like AvailableQtyPicking, but over racks of type '03'.
    */
   private Double AvailableQtyReceh(String whscode, String itemcode) throws SQLException, ClassNotFoundException {
      Double result = new Double(0.0D);
      String sQuery = "";
      ResultSet rs = null;
      sQuery = "select case when sum(piecesamt) is null then 0 else sum(piecesamt) end as avqty from sr_itemlocate sil inner join sr_locate sl on sil.whscode=sl.whscode and sil.rackno=sl.rackno and sl.racktypecode in ('03') and sil.whscode='" + whscode + "' and itemcode in ('" + itemcode + "')";
      rs = this.db.executeQuery(sQuery);
      if (rs.next()) {
         result = rs.getDouble("avqty");
      }
      
      return result;
   }
   
   // Collects unracked lines per item and starts letdown/splitting transfers where stock runs short
   private Boolean checkforreplanishment() throws SQLException {
      // bresult is not changed below, so the method returns false. Its results are the transfer
      // documents it creates and the fields docnumletdown, docnumsplit and dscription.
      Boolean bresult = false;
      Integer i = new Integer(0);
      autorefillcol oauto = new autorefillcol();
      
      // Only new lines (state 1) with a positive quantity and no rack take part. The setbase call
      // here also loads the item's units into the line.
      for(i = 0; i < this.detail1.size(); ++i) {
         if (this.detail1.get(i).getDocEntry().equals(1) && this.detail1.get(i).getTtlPcsQty() > 0.0D && this.detail1.get(i).getRackNo().equalsIgnoreCase("") && this.setbase(this.db, this.detail1.get(i))) {
            // Units default to 1 so the divisions by Uom2 below cannot divide by zero.
            if (this.detail1.get(i).getUom2() == 0.0D) {
               this.detail1.get(i).setUom2(new Double(1.0D));
            }
            
            if (this.detail1.get(i).getUom4() == 0.0D) {
               this.detail1.get(i).setUom4(new Double(1.0D));
            }
            
            // Requests are grouped by item code. The warehouse and Uom2 come from the first line
            // of each item; later lines only add quantity.
            Integer ifind = oauto.Find(this.detail1.get(i).getItemCode());
            if (ifind == -1) {
               oauto.Insert();
               oauto.getCa().setItemcode(this.detail1.get(i).getItemCode());
               oauto.getCa().setWhscode(this.detail1.get(i).getWhsCode());
               oauto.getCa().setQtyreq(this.detail1.get(i).getTtlPcsQty());
               oauto.getCa().setUom2(this.detail1.get(i).getUom2());
               oauto.add(oauto.getCa());
            } else {
               oauto.get(ifind).setQtyreq(oauto.get(ifind).getQtyreq() + this.detail1.get(i).getTtlPcsQty());
            }
         }
      }
      
      if (oauto.size() > 0) {
         Iterator itr = oauto.iterator();
         while(itr.hasNext()) {
            autorefillcls oautorefillcls = (autorefillcls)itr.next();
            // The request splits into whole inners and leftover pieces; for example, qtyreq 30
            // with Uom2 12 gives innerrequest 2 and pcsrequest 6.
            double innerrequest = 0.0D;
            double pcsrequest = 0.0D;
            innerrequest = oautorefillcls.getQtyreq() / oautorefillcls.getUom2();
            innerrequest = Math.floor(innerrequest);
            pcsrequest = oautorefillcls.getQtyreq() - innerrequest * oautorefillcls.getUom2();
            Double Qtyav = new Double(0.0D);
            Boolean blanjut = false;
            // Compares the whole inners available in type '02' racks with the inner request. At or
            // below the request the item needs a letdown, and type '03' pieces below pcsrequest
            // also flag splitting.
            if (innerrequest > 0.0D) {
               Qtyav = this.AvailableQty("'02'", oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
               Qtyav = Math.floor(Qtyav / oautorefillcls.getUom2());
               if (Qtyav <= innerrequest) {
                  blanjut = true;
                  oautorefillcls.setReqletdown(true);
                  Qtyav = this.AvailableQty("'03'", oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                  if (Qtyav < pcsrequest) {
                     oautorefillcls.setReqsplitt(true);
                  }
               }
            }
            
            // Any leftover pieces keep the item. With no whole inners in '02' it needs a letdown,
            // and in either case '03' pieces below pcsrequest flag splitting.
            if (pcsrequest > 0.0D) {
               Qtyav = this.AvailableQty("'02'", oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
               Qtyav = Math.floor(Qtyav / oautorefillcls.getUom2());
               if (Qtyav <= 0.0D) {
                  blanjut = true;
                  oautorefillcls.setReqletdown(true);
                  Qtyav = this.AvailableQty("'03'", oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                  if (Qtyav < pcsrequest) {
                     oautorefillcls.setReqsplitt(true);
                  }
               } else {
                  blanjut = true;
                  Qtyav = this.AvailableQty("'03'", oautorefillcls.getWhscode(), oautorefillcls.getItemcode());
                  if (Qtyav < pcsrequest) {
                     oautorefillcls.setReqsplitt(true);
                  }
               }
            }
            
            // An item is dropped only when it asked for no leftover pieces and '02' held more
            // whole inners than requested.
            if (!blanjut) {
               itr.remove();
            }
         }
         
         String itemcodeforprocessletdown = "";
         String itemcodeforprocessspliting = "";
         i = 0;
         
         // Every item flagged for letdown goes into both lists, so the splitting list holds the
         // letdown items plus the split-only items. Each entry is quoted and escaped for an SQL IN
         // list.
         while(i < oauto.size()) {
            if (oauto.get(i).getReqletdown() && !oauto.get(i).getReqsplitt()) {
               itemcodeforprocessletdown = itemcodeforprocessletdown + "'" + sqlText(oauto.get(i).getItemcode()) + "',";
               itemcodeforprocessspliting = itemcodeforprocessspliting + "'" + sqlText(oauto.get(i).getItemcode()) + "',";
            } else {
               if (oauto.get(i).getReqletdown()) {
                  itemcodeforprocessletdown = itemcodeforprocessletdown + "'" + sqlText(oauto.get(i).getItemcode()) + "',";
               }
               
               if (oauto.get(i).getReqsplitt()) {
                  itemcodeforprocessspliting = itemcodeforprocessspliting + "'" + sqlText(oauto.get(i).getItemcode()) + "',";
               }
            }
            
            i = i + 1;
         }
         
         // Drops the trailing comma; for example, 'A','B', becomes 'A','B'.
         if (itemcodeforprocessletdown.length() > 0) {
            itemcodeforprocessletdown = itemcodeforprocessletdown.substring(0, itemcodeforprocessletdown.length() - 1);
         }
         
         if (itemcodeforprocessspliting.length() > 0) {
            itemcodeforprocessspliting = itemcodeforprocessspliting.substring(0, itemcodeforprocessspliting.length() - 1);
         }
         
         Boolean loop = true;
         // dscription restarts empty and collects " & Letdown n" and "Splitting n" for the
         // transfers created. doUpdate writes it into the header afterwards.
         this.dscription = "";
         this.c = new sr_transtransfer(null);
         Integer istatus = new Integer(0);
         loop = false;
         if (!itemcodeforprocessletdown.equalsIgnoreCase("")) {
            // All transfers use the warehouse of the first grouped item. A type 02 letdown is
            // requested first, and a type 03 splitting request follows whether or not the letdown
            // returned 1. A document number is recorded only for a request that returns status 1.
            istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "02", itemcodeforprocessletdown, false);
            if (istatus.equals(1)) {
               this.docnumletdown = this.c.getDocNum();
               this.setdscription(this.dscription + " & Letdown " + this.c.getDocNum().toString());
               loop = true;
               if (itemcodeforprocessspliting.equalsIgnoreCase("")) {
                  itemcodeforprocessspliting = itemcodeforprocessletdown;
                  this.c = new sr_transtransfer(null);
                  loop = false;
                  istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, true);
                  if (istatus.equals(1)) {
                     this.docnumsplit = this.c.getDocNum();
                     this.setdscription(this.dscription + "Splitting " + this.c.getDocNum().toString());
                     loop = true;
                  }
               } else {
                  this.c = new sr_transtransfer(null);
                  loop = false;
                  istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
                  if (istatus.equals(1)) {
                     this.docnumsplit = this.c.getDocNum();
                     this.setdscription(this.dscription + "Splitting " + this.c.getDocNum().toString());
                     loop = true;
                  }
               }
            } else if (itemcodeforprocessspliting.equalsIgnoreCase("")) {
               itemcodeforprocessspliting = itemcodeforprocessletdown;
               this.c = new sr_transtransfer(null);
               loop = false;
               istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, true);
               if (istatus.equals(1)) {
                  this.docnumsplit = this.c.getDocNum();
                  this.setdscription(this.dscription + "Splitting " + this.c.getDocNum().toString());
                  loop = true;
               }
            } else {
               this.c = new sr_transtransfer(null);
               loop = false;
               istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
               if (istatus.equals(1)) {
                  this.docnumsplit = this.c.getDocNum();
                  this.setdscription(this.dscription + "Splitting " + this.c.getDocNum().toString());
                  loop = true;
               }
            }
         } else if (!itemcodeforprocessspliting.equalsIgnoreCase("")) {
            this.c = new sr_transtransfer(null);
            loop = false;
            istatus = this.c.processreplanishment(oauto.get(0).getWhscode(), "03", itemcodeforprocessspliting, false);
            if (istatus.equals(1)) {
               this.docnumsplit = this.c.getDocNum();
               this.setdscription(this.dscription + "Splitting " + this.c.getDocNum().toString());
               loop = true;
            }
         }
      }
      
      return bresult;
   }
   
   /**
    * Increments docNum until no sr_transout row carries it, recursing once per taken number. The
    * answer is left in docNum and the method returns false. Example: with 41 and 42 taken, a start
    * at 41 leaves docNum at 43.
    */
   private Boolean isdocnumexists(DbBean db) throws SQLException {
      ResultSet rs = null;
      rs = db.executeQuery("select docnum from sr_transout where docnum=" + this.docNum);
      if (rs.next()) {
         ++this.docNum;
         return this.isdocnumexists(db);
      } else {
         return false;
      }
   }
   
   /**
    * Probes docEntry the same way, with one query and one recursion per occupied value.
    */
   private Boolean isdocentryexists(DbBean db) throws SQLException {
      ResultSet rs = null;
      rs = db.executeQuery("select docentry from sr_transout where docentry=" + this.docEntry);
      if (rs.next()) {
         ++this.docEntry;
         return this.isdocentryexists(db);
      } else {
         return false;
      }
   }
   
   /**
    * Looks for another document with the same reffType and reffNo. When one exists, it is loaded
    * into this object through InitData, replacing header and lines, and true is returned. doUpdate
    * relies on this to return the existing document instead of inserting a duplicate.
    */
   public Boolean isreffnoexists() throws SQLException {
      Boolean result = false;
      ResultSet rs = null;
      String squery = "";
      squery = "select docentry from sr_transout where refftype='" + sqlText(this.reffType) + "' and reffno in ('" + sqlText(this.reffNo) + "')";
      rs = this.db.executeQuery(squery);
      if (rs.next()) {
         this.InitData(rs.getString("docentry"), "");
         result = true;
      }
      
      return result;
   }
   
   /**
    * Runs only when the first line's base type is 35, reading the goodsissue lines of that base
    * entry. For each source line it totals the ordered qty and realisasi, the ttlpcsqty already
    * picked by any sr_transoutdetail1 row pointing at it. It also joins avail, the item's
    * piecesamt in allowpick racks of that warehouse. Lines not fully picked whose avail is below
    * qty minus realisasi go into detail3, and true means at least one shortfall.
    */
   public Boolean isitemhasnorack() {
      if (this.detail1.size() > 0 && Integer.valueOf(35).equals(this.detail1.get(0).getBaseType())) {
         this.generaterecive = false;
         this.repick = false;
         this.sQuery = "SELECT whscode,docentry,linenum,Y.itemcode,dscription,qty, realisasi,avail,qty-realisasi AS required FROM ( SELECT X.whscode,docentry,linenum,X.itemcode,SUM(quantity) AS qty, SUM(realisasi) AS realisasi,IFNULL(z.avail,0) AS avail FROM ( SELECT whscode,docentry,linenum,itemcode,quantity,0 AS realisasi FROM goodsissuedetail1 gd where docentry=" + this.detail1.get(0).getBaseEntry() + " UNION ALL SELECT whscode,baseentry,baseline,itemcode,0 AS quantity, ttlpcsqty AS realisasi FROM sr_transoutdetail1 sd WHERE sd.basetype=35 and sd.baseentry=" + this.detail1.get(0).getBaseEntry() + " ) AS X LEFT JOIN  (SELECT sil.whscode,sil.itemcode,SUM(piecesamt)  AS avail FROM sr_itemlocate sil INNER JOIN sr_locate l ON sil.whscode=l.whscode AND sil.rackno=l.rackno WHERE allowpick='Y'  GROUP BY sil.whscode,sil.itemcode) AS z ON X.whscode=z.whscode AND X.itemcode=z.itemcode GROUP BY X.whscode,docentry,linenum,X.itemcode HAVING SUM(quantity)<>SUM(realisasi) ) AS Y INNER JOIN item i ON i.itemcode=Y.itemcode WHERE avail<(qty-realisasi)";

         try {
            ResultSet rs = this.db.executeQuery(this.sQuery);
            this.detail3 = new sr_transoutdetail1col(this);

            while(rs.next()) {
               sr_transoutdetail1 d1 = new sr_transoutdetail1(this);
               d1.setWhsCode(rs.getString("whscode"));
               d1.setLineNum(rs.getInt("linenum"));
               d1.setItemCode(rs.getString("itemcode"));
               d1.setItemCodeName(rs.getString("dscription"));
               // The detail fields carry report values here: TtlPcsQty is qty, BaseTtlPcsQty is
               // realisasi, EstPcsQty is avail and EstInnerQty is required.
               d1.setTtlPcsQty(rs.getDouble("qty"));
               d1.setBaseTtlPcsQty(rs.getDouble("realisasi"));
               d1.setEstPcsQty(rs.getDouble("avail"));
               d1.setEstInnerQty(rs.getDouble("required"));
               // TtlPcsQtyCommit keeps the shortfall; for example, qty 50, realisasi 10 and avail
               // 25 give required 40 and a shortfall of 15.
               d1.setTtlPcsQtyCommit(d1.getEstInnerQty() - d1.getEstPcsQty());
               this.getDetail3().add(d1);
            }

            if (this.getDetail3().size() > 0) {
               return true;
            }
         } catch (SQLException ex) {
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
      
      return false;
   }
   
   /**
    * Runs the same goodsissue query as isitemhasnorack without the availability filter, so detail3
    * lists every source line still short of its ordered quantity; for example, qty 50 with
    * realisasi 10 is listed with required 40. It uses the first line's base entry without checking
    * its base type, and leaves TtlPcsQtyCommit unset.
    */
   public Boolean fixservicelevel() {
      if (this.detail1.size() > 0) {
         this.generaterecive = false;
         this.repick = false;
         this.sQuery = "SELECT whscode,docentry,linenum,Y.itemcode,dscription,qty, realisasi,avail,qty-realisasi AS required FROM ( SELECT X.whscode,docentry,linenum,X.itemcode,SUM(quantity) AS qty, SUM(realisasi) AS realisasi,IFNULL(z.avail,0) AS avail FROM ( SELECT whscode,docentry,linenum,itemcode,quantity,0 AS realisasi FROM goodsissuedetail1 gd where docentry=" + this.detail1.get(0).getBaseEntry() + " UNION ALL SELECT whscode,baseentry,baseline,itemcode,0 AS quantity, ttlpcsqty AS realisasi FROM sr_transoutdetail1 sd WHERE sd.basetype=35 and sd.baseentry=" + this.detail1.get(0).getBaseEntry() + " ) AS X LEFT JOIN  (SELECT sil.whscode,sil.itemcode,SUM(piecesamt)  AS avail FROM sr_itemlocate sil INNER JOIN sr_locate l ON sil.whscode=l.whscode AND sil.rackno=l.rackno WHERE allowpick='Y'  GROUP BY sil.whscode,sil.itemcode) AS z ON X.whscode=z.whscode AND X.itemcode=z.itemcode GROUP BY X.whscode,docentry,linenum,X.itemcode HAVING SUM(quantity)<>SUM(realisasi) ) AS Y INNER JOIN item i ON i.itemcode=Y.itemcode WHERE (qty-realisasi)>0";

         try {
            ResultSet rs = this.db.executeQuery(this.sQuery);
            this.detail3 = new sr_transoutdetail1col(this);

            while(rs.next()) {
               sr_transoutdetail1 d1 = new sr_transoutdetail1(this);
               d1.setWhsCode(rs.getString("whscode"));
               d1.setLineNum(rs.getInt("linenum"));
               d1.setItemCode(rs.getString("itemcode"));
               d1.setItemCodeName(rs.getString("dscription"));
               d1.setTtlPcsQty(rs.getDouble("qty"));
               d1.setBaseTtlPcsQty(rs.getDouble("realisasi"));
               d1.setEstPcsQty(rs.getDouble("avail"));
               d1.setEstInnerQty(rs.getDouble("required"));
               this.getDetail3().add(d1);
            }

            if (this.getDetail3().size() > 0) {
               return true;
            }
         } catch (SQLException ex) {
            Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
      
      return false;
   }
   
   /**
    * Saves the document. With status 1 it numbers and inserts a new header and allocates every
    * line to racks; otherwise it rewrites the header and applies each line's state flag. isconfirm
    * only suppresses the replenishment check on the update path. When this object owns the
    * transaction, stock, rack counters and source-document status change inside it.
    */
   public Boolean doUpdate(Boolean isconfirm) {
      Boolean result = false;
      ResultSet rs = null;
      
      try {
         // docDate is normalised to yyyy-MM-dd because the update path writes it as a literal.
         this.docDate = GlobalUtils.formatDate(this.docDate, "yyyy-MM-dd");
         // Audit date and user are refreshed on every save, replacing whatever fillme loaded.
         this.auditDate = this.m.getAuditDate();
         this.auditUser = this.m.getUsrLogOnInfo().getEmplCode();
         this.so.initdata("");
         this.detail3 = new sr_transoutdetail1col(this);
         // A new document whose goodsissue reference lacks pickable stock is refused before
         // anything is written. detail3 then lists the shortfalls for the caller.
         if (this.status == 1 && this.isitemhasnorack()) {
            return false;
         }
         
         if (this.getStatus().equals(1)) {
            System.out.println("this.detail1.size()" + this.detail1.size());
            // The insert path needs at least one line: get(0) on an empty detail1 throws
            // IndexOutOfBoundsException, which neither catch below handles.
            if (!this.detail1.get(0).getForadjustment() && !this.reffNo.trim().equalsIgnoreCase("")) {
               // If a document with the same reference is already stored, this returns true with
               // this object now holding that document, and nothing is inserted.
               Boolean isexists = this.isreffnoexists();
               if (isexists) {
                  return isexists;
               }
            }
            
            // Replenishment runs before the transaction starts, so the transfers it creates are
            // outside this save's rollback.
            if (this.getproc_Type().equalsIgnoreCase("2")) {
               this.checkforreplanishment();
            }
            
            if (!this.useparentdb) {
               this.db.BeginTransaction();
            }
            
            // On an empty table MAX returns one NULL row; getInt reads it as 0, so docEntry
            // becomes 1.
            rs = this.db.executeQuery("SELECT MAX(docentry) as docentry from `sr_transout`");
            if (rs.next()) {
               this.docEntry = rs.getInt("docentry");
               ++this.docEntry;
               this.isdocentryexists(this.db);
            } else {
               this.docEntry = 1;
            }
            
            // The counter row in preferencedetail1 is read, bumped past numbers already used in
            // sr_transout and written back, so the next insert starts from the new value.
            rs = this.db.executeQuery("SELECT docnum as Docnum from `preferencedetail1` where modul='sr_transout'");
            if (rs.next()) {
               this.docNum = rs.getInt("Docnum");
               ++this.docNum;
               this.isdocnumexists(this.db);
            } else {
               this.docNum = 1;
            }
            
            this.sQuery = "Update `preferencedetail1` set `docnum`=" + this.docNum + "  where modul='sr_transout'";
            this.db.execute(this.sQuery);
            this.docStatus = "O";
            this.TranType = 27;
            // reffNo is rewritten from its integer value through GlobalUtils.churuf before being
            // stored.
            this.reffNo = GlobalUtils.churuf(GlobalUtils.toInt(this.reffNo));
            this.sQuery = "INSERT INTO `sr_transout` (docEntry,docNum,docDate,docStatus,dscription,reffNo,reffType,proc_Type,baseEntryProcess,TranType,registerdate,auditDate,auditUser) VALUES ('" + this.docEntry + "','" + this.docNum + "',now(),'" + sqlText(this.docStatus) + "','" + sqlText(this.dscription) + "','" + sqlText(this.reffNo) + "','" + sqlText(this.reffType) + "','" + sqlText(this.proc_Type) + "','" + this.baseEntryProcess + "','" + this.TranType + "',now(),'" + sqlText(this.auditDate) + "','" + sqlText(this.auditUser) + "')";
            this.db.execute(this.sQuery);
            Integer i = new Integer(0);
            
            for(i = 0; i < this.detail1.size(); ++i) {
               if (!this.detail1.get(i).getTtlPcsQty().equals(0)) {
                  // Lines for these reference types are flagged allowpick Y before allocation;
                  // other types keep the value the line already had.
                  if (this.reffType.trim().equalsIgnoreCase("Purchase Return")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  if (this.reffType.trim().equalsIgnoreCase("Sales Confirmation")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  if (this.reffType.trim().equalsIgnoreCase("Outgoing Transaction")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  if (this.reffType.trim().equalsIgnoreCase("Interwarehouse Transaction")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  if (this.reffType.trim().equalsIgnoreCase("Consignment Entry")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  if (this.reffType.trim().equalsIgnoreCase("Purchase Receive")) {
                     this.detail1.get(i).setAllowpick("Y");
                  }
                  
                  // insertDetail1 may split one line into several stored rows across racks. result
                  // turns true if any call reports success.
                  if (this.insertDetail1(this.db, this.detail1.get(i))) {
                     result = true;
                  }
               }
            }
            
            i = 0;
            
            // result also becomes true when any line still holds a positive TtlPcsQty after
            // allocation, which insertDetail1 leaves at the last chunk taken.
            for(i = 0; i < this.detail1.size(); ++i) {
               if (this.detail1.get(i).getTtlPcsQty() > 0.0D) {
                  result = true;
                  break;
               }
            }
            
            // Resetting status sends the next doUpdate of this object down the update path.
            this.status = 0;
            if (!this.useparentdb) {
               this.db.CommitTransaction();
            }
            
            return result;
         }
         
         // On the update path, replenishment is checked only when not confirming.
         if (!isconfirm && this.getproc_Type().equalsIgnoreCase("2")) {
            this.checkforreplanishment();
         }
         
         if (!this.useparentdb) {
            this.db.BeginTransaction();
         }
         
         // All header text fields are written back. docNum and TranType are not part of this
         // statement, and reffNo is stored as held without the churuf rewrite.
         this.sQuery = "UPDATE `sr_transout` set `docStatus`='" + sqlText(this.docStatus) + "',`docDate`='" + sqlText(this.docDate) + "',`proc_Type`='" + sqlText(this.proc_Type) + "',`reffNo`='" + sqlText(this.reffNo) + "',`reffType`='" + sqlText(this.reffType) + "',`dscription`='" + sqlText(this.dscription) + "',`auditDate`='" + sqlText(this.auditDate) + "',`auditUser`='" + sqlText(this.auditUser) + "' where `docEntry`=" + this.docEntry + "";
         this.db.execute(this.sQuery);
         Integer i = 0;
         
         Integer dtlsts;
         for(dtlsts = 0; i <= this.detail1.size() - 1; ++i) {
            dtlsts = this.detail1.get(i).getDocEntry();
            System.out.println("isi dtlsts:" + dtlsts + " arr:" + i);
            // State 1 lines are allocated as new rows, state 2 lines are re-picked on their
            // current rack, and state 3 lines are removed with their stock returned. Any other
            // state leaves the stored row as it is.
            switch(dtlsts) {
               case 1:
                  if (!this.detail1.get(i).getTtlPcsQty().equals(0)) {
                     if (this.reffType.trim().equalsIgnoreCase("Purchase Return")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.reffType.trim().equalsIgnoreCase("Sales Confirmation")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.reffType.trim().equalsIgnoreCase("Outgoing Transaction")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.reffType.trim().equalsIgnoreCase("Interwarehouse Transaction")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.reffType.trim().equalsIgnoreCase("Consignment Entry")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.reffType.trim().equalsIgnoreCase("Purchase Receive")) {
                        this.detail1.get(i).setAllowpick("Y");
                     }
                     
                     if (this.insertDetail1(this.db, this.detail1.get(i))) {
                        result = true;
                     }
                  }
                  break;
               case 2:
                  if (this.updateDetail1WithRack(this.db, this.detail1.get(i))) {
                     result = true;
                  }
                  break;
               case 3:
                  if (this.deleteDetail1(this.db, this.detail1.get(i), true)) {
                     result = true;
                  }
                  break;
               default:
                  break;
            }
         }
         
         if (result) {
            // After a change, item rows left with zero piecesamt in non-permanent racks are
            // deleted, so empty placements disappear.
            this.sQuery = "delete sr_itemlocate from sr_itemlocate,sr_locate where sr_locate.WhsCode=sr_itemlocate.WhsCode and sr_locate.rackno=sr_itemlocate.rackno and sr_itemlocate.piecesamt=0 and permanent='N'";
            this.db.execute(this.sQuery);
         }
         
         if (!this.useparentdb) {
            this.db.CommitTransaction();
         }
      } catch (SQLException ex) {
         // Rollback happens only when this object owns the transaction; with a shared DbBean the
         // owner must roll back.
         if (!this.useparentdb && !this.useparentdb) {
            this.db.RollBackTransaction();
         }
         
         ex.printStackTrace();
      } catch (NullPointerException ex) {
         // A NullPointerException during the save is handled the same way as an SQLException.
         if (!this.useparentdb && !this.useparentdb) {
            this.db.RollBackTransaction();
         }
         
         ex.printStackTrace();
      }
      
      return result;
   }
   
   private Boolean UpdateInterwarehouseTransaction(Integer docentry) {
      Boolean result = false;
      ResultSet rs = null;
      
      try {
         this.sQuery = "select docentry from goodstransferdetail1 where baseentry=" + docentry + " and basetype=72";
         rs = this.db.executeQuery(this.sQuery);
         if (rs.next()) {
            Integer docentryinterwarehouse = rs.getInt("docentry");
            goodstransfer re = new goodstransfer();
            if (re.InitData(docentryinterwarehouse.toString(), "")) {
               // Dates are converted before the goods transfer is saved with them.
               re.setDocDate(this.m.getConvertMySQLDate(re.getDocDate()));
               re.setDocDueDate(this.m.getConvertMySQLDate(re.getDocDueDate()));
               int i = 0;
               
               for(i = 0; i < re.getDetail1().size(); ++i) {
                  re.getDetail1().get(i).setDocEntry(0);
                  re.getDetail1().get(i).setQuantity(new Double(0.0D));
               }
               
               i = 0;
               
               while(i < this.detail1.size()) {
                  if (this.detail1.get(i).getDocEntry() != 3) {
                     Integer ifound = re.getDetail1().Find(this.detail1.get(i).getBaseLine());
                     if (ifound > -1) {
                        re.getDetail1().get(ifound).setDocEntry(2);
                        re.getDetail1().get(ifound).setQuantity(re.getDetail1().get(ifound).getQuantity() + this.detail1.get(i).getTtlPcsQty());
                     }
                  }
                  
                  ++i;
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
    * Reloads the stored document by docEntry, discarding unsaved lines. Each line's stock goes
    * back to its rack through deleteDetail1, which for proc_Type 2 also reopens the source line;
    * then the header is deleted. Rack rows with InnerCount 0 in non-permanent racks are cleared
    * afterwards. Returns false if the document cannot be loaded or an SQLException occurs.
    */
   public Boolean doDelete() {
      Boolean status = false;
      if (this.InitData(this.docEntry.toString(), "")) {
         try {
            if (!this.useparentdb) {
               this.db.BeginTransaction();
            }
            
            Integer i = new Integer(0);
            
            for(i = 0; i < this.detail1.size(); i = i + 1) {
               // State 3 matches the delete flag that doUpdate uses.
               this.detail1.get(i).setDocEntry(3);
               if (this.deleteDetail1(this.db, this.detail1.get(i), false)) {
               }
            }
            
            this.sQuery = "delete from `sr_transout`  WHERE DocEntry=" + this.docEntry;
            this.db.execute(this.sQuery);
            this.sQuery = "delete sr_itemlocate from sr_itemlocate,sr_locate where sr_locate.WhsCode=sr_itemlocate.WhsCode and sr_locate.rackno=sr_itemlocate.rackno and sr_itemlocate.InnerCount=0 and permanent='N'";
            this.db.execute(this.sQuery);
            if (!this.useparentdb) {
               this.db.CommitTransaction();
            }
            
            status = true;
         } catch (SQLException ex) {
            if (!this.useparentdb) {
               this.db.RollBackTransaction();
            }
            
            ex.printStackTrace();
         }
      }
      
      return status;
   }
   
   /**
    * Loads the item's four units and usectrlpicking, with item and warehouse passed as the three ?
    * arguments, and defaults a Uom2 or Uom4 of 0 to 1. It splits BaseTtlPcsQty and TtlPcsQty into
    * whole inners of Uom2 plus leftover pieces, and sets Sisapcs to TtlPcsQty as the amount still
    * to allocate. Returns true whether or not the item row exists; without a row the line keeps
    * its earlier units and estimates.
    */
   public boolean setbase(DbBean db, sr_transoutdetail1 od) throws SQLException {
      ResultSet rs = null;
      this.sQuery = "select Uom1,Uom2,Uom3,Uom4,usectrlpicking from item ,(select case when " + od.getTtlPcsQty() + ">ttlctrl then 'Y' else 'Y' end as usectrlpicking from  (select sum(piecesamt) as ttlqty, sum(l.ctrlpicking*case when letdownby=1 then uom4 else case when letdownby=2 then uom2 else 1 end end ) as ttlctrl  from sr_itemlocate sil  inner join sr_locate l on l.whscode=sil.whscode and l.rackno=sil.rackno and sil.itemcode=? and l.virtual='N' and piecesamt>0 and l.allowpick='Y' and l.whscode=? inner join item i on i.itemcode=sil.itemcode ) as x) as y where itemcode=?";
      rs = db.executeQuery(this.sQuery, od.getItemCode(), od.getWhsCode(), od.getItemCode());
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
         if (od.getUom2() == 0.0D) {
            od.setUom2(new Double(1.0D));
         }
         
         if (od.getUom4() == 0.0D) {
            od.setUom4(new Double(1.0D));
         }
         
         Double baseinrqty = new Double(0.0D);
         Double basepcsqty = new Double(0.0D);
         Double estinnerqty = new Double(0.0D);
         Double estpcsqty = new Double(0.0D);
         // Example: BaseTtlPcsQty 25 with Uom2 12 gives 2 inners and 1 piece, while 10 pieces,
         // being below Uom2, give 0 inners and 10 pieces.
         if (od.getBaseTtlPcsQty() >= od.getUom2()) {
            if (od.getUom2() > 0.0D) {
               baseinrqty = Math.floor(od.getBaseTtlPcsQty() / od.getUom2());
            } else {
               baseinrqty = new Double(0.0D);
            }
            
            basepcsqty = od.getBaseTtlPcsQty() - baseinrqty * od.getUom2();
         } else {
            baseinrqty = new Double(0.0D);
            basepcsqty = od.getBaseTtlPcsQty();
         }
         
         if (od.getTtlPcsQty() >= od.getUom2()) {
            if (od.getUom2() > 0.0D) {
               estinnerqty = Math.floor(od.getTtlPcsQty() / od.getUom2());
            } else {
               estinnerqty = new Double(0.0D);
            }
            
            estpcsqty = od.getTtlPcsQty() - estinnerqty * od.getUom2();
         } else {
            estinnerqty = new Double(0.0D);
            estpcsqty = od.getTtlPcsQty();
         }
         
         od.setBaseInrQty(baseinrqty);
         od.setBasePcsQty(basepcsqty);
         od.setEstInnerQty(estinnerqty);
         od.setEstPcsQty(estpcsqty);
         // Sisapcs starts at the full requested quantity, and setdetailbyrack lowers it rack by
         // rack.
         od.setSisapcs(od.getTtlPcsQty());
      }
      
      return true;
   }
   
   /**
    * Chooses a rack and how much of the line it takes. With inInner it reads innercount as avsp
    * from the line's rack, or from the first type '01' rack by pathno whose InnerCount is 0. It
    * takes all of EstInnerQty when avsp is larger and avsp otherwise, then sets InrQty. Without
    * inInner the same happens in pieces, with avsp as innercount times Uom2, and PcsQty is set.
    * With no rack row, nothing is taken.
    */
   private Boolean setMax(DbBean db, sr_transoutdetail1 od, Boolean inInner) throws SQLException {
      Double innermax = new Double(0.0D);
      Double innercount = new Double(0.0D);
      ResultSet rsrack = null;
      if (inInner) {
         if (od.getRackNo().equals("")) {
            this.sQuery = "select rackno,innermax,innercount as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
            rsrack = db.executeQuery(this.sQuery);
         } else {
            this.sQuery = "select rackno,innermax,innercount as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "'";
            rsrack = db.executeQuery(this.sQuery);
         }
         
         if (rsrack.next()) {
            innermax = rsrack.getDouble("avsp");
            innercount = new Double(0.0D);
            od.setRackNo(rsrack.getString("rackno"));
            if (innermax > od.getEstInnerQty()) {
               innercount = od.getEstInnerQty();
               od.setEstInnerQty(od.getEstInnerQty() - od.getEstInnerQty());
            } else {
               innercount = rsrack.getDouble("avsp");
               od.setEstInnerQty(od.getEstInnerQty() - innercount);
            }
         }
         
         Double sisapcs = new Double(0.0D);
         // Example: Sisapcs 30, 2 inners of Uom2 12 and EstPcsQty 6 leave 30 - 24 + 6 = 12.
         sisapcs = od.getSisapcs() - innercount * od.getUom2() + od.getEstPcsQty();
         od.setSisapcs(sisapcs);
         od.setInrQty(innercount);
         od.setPcsQty(new Double(0.0D));
      } else {
         if (od.getRackNo().equals("")) {
            this.sQuery = "select rackno,innermax," + "(innercount) *" + od.getUom2() + " as avsp from sr_locate where RackTypeCode='01' and InnerCount=0 and whscode='" + od.getWhsCode() + "' order by pathno";
            rsrack = db.executeQuery(this.sQuery);
         } else {
            this.sQuery = "select rackno,innermax," + "(innercount) *" + od.getUom2() + " as avsp from sr_locate where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "'";
            rsrack = db.executeQuery(this.sQuery);
         }
         
         if (rsrack.next()) {
            innermax = rsrack.getDouble("avsp");
            innercount = new Double(0.0D);
            od.setRackNo(rsrack.getString("rackno"));
            if (innermax > od.getEstPcsQty()) {
               innercount = od.getEstPcsQty();
               od.setEstPcsQty(od.getEstPcsQty() - innercount);
            } else {
               innercount = rsrack.getDouble("avsp");
               od.setEstPcsQty(od.getEstPcsQty() - innercount);
            }
         }
         
         Double sisapcs = new Double(0.0D);
         // In pieces mode, Sisapcs drops by exactly the pieces taken.
         sisapcs = od.getSisapcs() - innercount;
         od.setSisapcs(sisapcs);
         od.setInrQty(new Double(0.0D));
         od.setPcsQty(innercount);
      }
      
      return true;
   }
   
   /**
    * Places the line's quantity into an item location. If the item already sits in the rack, or in
    * any rack when none is set, it adds the inners or pieces chosen by setMax; otherwise it
    * inserts a new sr_itemlocate row. Either way piecesamt is rebuilt as innercount times Uom2
    * plus pieces. The rack's innercount becomes that total divided by uom2, raised to 1 when the
    * result lies between 0 and 1. Returns true.
    */
   private Boolean getrackno(DbBean db, sr_transoutdetail1 od, Boolean inInner) throws SQLException {
      Double ttlpcsqty = new Double(0.0D);
      ResultSet rsitemlocation = null;
      if (od.getRackNo().equals("")) {
         this.sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + od.getWhsCode() + "'" + " and il.itemcode='" + od.getItemCode() + "'" + "and l.iil.piecesamt>0";
         rsitemlocation = db.executeQuery(this.sQuery);
      } else {
         this.sQuery = "select  il.rackno,l.InnerMax, il.InnerCount  from  sr_itemlocate il inner join sr_locate l on   l.WhsCode=il.WhsCode and l.RackNo=il.RackNo  and il.whscode='" + od.getWhsCode() + "'" + " and il.itemcode='" + od.getItemCode() + "'" + "and il.rackno='" + od.getRackNo() + "'";
         rsitemlocation = db.executeQuery(this.sQuery);
      }
      
      if (rsitemlocation.next()) {
         od.setRackNo(rsitemlocation.getString("rackno"));
         if (inInner) {
            if (this.setMax(db, od, true)) {
               this.sQuery = "update sr_itemlocate set InnerCount=InnerCount+" + od.getInrQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode() + "'";
               db.execute(this.sQuery);
            }
         } else if (this.setMax(db, od, false)) {
            this.sQuery = "update sr_itemlocate set Pieces=Pieces+" + od.getPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode() + "'";
            db.execute(this.sQuery);
         }
         
         this.sQuery = "update sr_itemlocate set piecesamt=innercount*" + od.getUom2() + "+pieces " + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode() + "'";
         db.execute(this.sQuery);
         this.sQuery = "update sr_locate sl,sr_itemlocate il,item i set " + " sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end " + " where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + od.getWhsCode() + "'" + " and sl.rackno='" + od.getRackNo() + "'";
         db.execute(this.sQuery);
      } else {
         if (od.getRackNo().equals("")) {
            od.setRackNo("");
         }
         
         if (this.setMax(db, od, true)) {
            // The new row starts with PiecesAmt 0, and the next statement derives the real value.
            this.sQuery = "insert into sr_itemlocate (RackNo,WhsCode,ItemCode,InnerCount,Pieces,PiecesAmt,LastInDate,AuditDate,AuditUser) " + "values ('" + od.getRackNo() + "','" + od.getWhsCode() + "','" + od.getItemCode() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + 0 + "','" + this.auditDate + "','" + this.auditDate + "','" + this.auditUser + "')";
            db.execute(this.sQuery);
            this.sQuery = "update sr_itemlocate set piecesamt=innercount*" + od.getUom2() + "+pieces " + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and itemcode='" + od.getItemCode() + "'";
            db.execute(this.sQuery);
            this.sQuery = "update sr_locate sl,sr_itemlocate il,item i set " + " sl.innercount=case when (il.piecesamt/i.uom2)>0 then case when (il.piecesamt/i.uom2)<1 then 1 else (il.piecesamt/i.uom2) end end " + " where  sl.WhsCode=il.WhsCode and sl.RackNo=il.RackNo and i.itemCode=il.itemcode and sl.whscode='" + od.getWhsCode() + "'" + " and sl.rackno='" + od.getRackNo() + "'";
            db.execute(this.sQuery);
         }
      }
      
      ttlpcsqty = od.getTtlPcsQty();
      return true;
   }
   
   /**
    * Sets RackNo to the first rack holding a positive quantity of the item in the line's warehouse
    * and returns true. When there is none, RackNo is unchanged and false is returned.
    */
   private Boolean getiteminrack(DbBean db, sr_transoutdetail1 od) throws SQLException {
      Boolean result = false;
      ResultSet rs = null;
      this.sQuery = "select il.rackno,innermax,il.piecesamt from sr_itemlocate il inner join sr_locate l on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.piecesamt>0";
      rs = db.executeQuery(this.sQuery);
      if (rs.next()) {
         od.setRackNo(rs.getString("rackno"));
         result = true;
      }
      
      return result;
   }
   
   /**
    * Works out how much of Sisapcs one candidate rack supplies and writes it into the line. The
    * take is the smaller of the rack's piecesamt and what is still required, capped by control
    * picking. Racks with letdownby 1 or 2 give whole inners of Uom2; others give loose pieces.
    * Returns false, taking nothing, when control picking applies and fewer whole units are
    * required than the rack's minimum. Example: Sisapcs 50, Uom2 12, letdownby 2, ctrlpicking 3
    * and piecesamt 40 give 3 inners, 36 pieces and Sisapcs 14.
    */
   public Boolean setdetailbyrack(DbBean db, sr_transoutdetail1 od, racklist rsrack) throws SQLException {
      Double InnerAv = rsrack.getPiecesamt();
      String isInNotCommit = rsrack.getIncommit();
      Double Uom = new Double(0.0D);
      od.setPickQty(InnerAv);
      // The control unit is Uom4 for letdownby 1, Uom2 for 2 and Uom1 otherwise.
      if (rsrack.getLetdownby().equals(1)) {
         Uom = od.getUom4();
      } else if (rsrack.getLetdownby().equals(2)) {
         Uom = od.getUom2();
      } else {
         Uom = od.getUom1();
      }
      
      od.setUom(Uom);
      String onlyracktype = "01";
      od.setTtlPcsQtyCommit(new Double(0.0D));
      od.setTtlPcsQtyNotCommit(new Double(0.0D));
      od.setInCommit(isInNotCommit);
      Double required = od.getSisapcs();
      // matchctrl counts the whole control units in what is still required; for example, 50 over
      // 12 gives 4.
      Double matchctrl = Math.floor(od.getSisapcs() / od.getUom());
      System.out.println("reff Type:" + this.reffType);
      // Rack Transfer documents bypass control picking, as do lines whose usectrlpicking is not Y.
      if (!this.reffType.trim().equalsIgnoreCase("Rack Transfer") && od.getUsectrlpicking().equalsIgnoreCase("Y")) {
         if (!(matchctrl >= rsrack.getMinctrlpicking())) {
            return false;
         }
         
         // Either way the requirement ends at most ctrlpicking units, and above that count it is
         // set to exactly ctrlpicking units; so with control picking on, one rack yields at most
         // ctrlpicking units.
         if (matchctrl <= rsrack.getCtrlpicking()) {
            if (required > rsrack.getCtrlpicking() * od.getUom()) {
               required = rsrack.getCtrlpicking() * od.getUom();
            }
         } else {
            required = rsrack.getCtrlpicking() * od.getUom();
         }
      }
      
      Double bolehambil = new Double(0.0D);
      // The take is the smaller of the stock on the rack and the remaining requirement.
      if (InnerAv < required) {
         bolehambil = InnerAv;
      } else {
         bolehambil = required;
      }
      
      // For letdown racks the take is rounded down to whole inners of Uom2, even when letdownby 1
      // chose Uom4 above; so 36 and 40 pieces with Uom2 12 both give 3 inners.
      if (!rsrack.getLetdownby().equals(2) && !rsrack.getLetdownby().equals(1)) {
         od.setInrQty(new Double(0.0D));
         od.setPcsQty(bolehambil);
         od.setTtlPcsQty(bolehambil);
      } else {
         od.setUom(od.getUom2());
         bolehambil = Math.floor(bolehambil / od.getUom());
         od.setInrQty(bolehambil);
         od.setPcsQty(new Double(0.0D));
         od.setTtlPcsQty(bolehambil * od.getUom());
      }
      
      od.setRackNo(rsrack.getRackno());
      od.setLetdownby(rsrack.getLetdownby());
      // Sisapcs shrinks by the quantity taken and RealQty grows by it, so repeated calls on one
      // line work through the rack list.
      od.setSisapcs(od.getSisapcs() - od.getTtlPcsQty());
      od.setRealQty(od.getRealQty() + od.getTtlPcsQty());
      Double ttlpieces = new Double(0.0D);
      Double ttlpiecesplt = new Double(0.0D);
      Double ttlpiecesinr = new Double(0.0D);
      Double ttlpiecesamt = new Double(0.0D);
      ttlpieces = od.getTtlPcsQty();
      // The take is broken into pallets of Uom4, inners of Uom2 and loose pieces. With Uom4 48 and
      // Uom2 12, 110 pieces give 2 pallets, 1 inner and 2 pieces; with a Uom2 of 1 or less,
      // everything stays in pieces.
      if (od.getUom2() > 1.0D) {
         if (od.getUom4() > od.getUom2()) {
            ttlpiecesplt = Math.floor(ttlpieces / od.getUom4());
            ttlpiecesinr = ttlpieces - ttlpiecesplt * od.getUom4();
            ttlpiecesinr = Math.floor(ttlpiecesinr / od.getUom2());
         } else {
            ttlpiecesinr = Math.floor(ttlpieces / od.getUom2());
         }
      }
      
      ttlpiecesamt = ttlpieces - ttlpiecesplt * od.getUom4() - ttlpiecesinr * od.getUom2();
      od.setPltQty(ttlpiecesplt);
      od.setInrQty(ttlpiecesinr);
      od.setPcsQty(ttlpiecesamt);
      od.setRackNo(rsrack.getRackno());
      od.setRacked(rsrack.getRacked());
      od.setLetdownby(rsrack.getLetdownby());
      return true;
   }
   
   /**
    * Builds the candidate-rack query for a line. Racks matching the line's RackNo rank first
    * (urutan 1) and every other rack holding the item ranks after (urutan 3), each group ordered
    * by pathno; when RackNo is empty, the second branch admits every rack. Only rows with positive
    * piecesamt qualify. An empty InRackTypeCode admits every rack type, and a non-empty
    * ExRackTypeCode excludes that type.
    */
   private String getQueryRack(sr_transoutdetail1 od) {
      String sQuery = "";
      sQuery = "select RackTypeCode,racked,pathno,rackno,innermax,piecesamt,incommit from " + "( select RackTypeCode,1 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l" + " on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and il.rackno='" + od.getRackNo() + "' and il.piecesamt>0 and l.racktypecode=case when '" + od.getInRackTypeCode() + "'='' then l.racktypecode else '" + od.getInRackTypeCode() + "' end and l.racktypecode<>case when '" + od.getExRackTypeCode() + "'='' then '' else '" + od.getExRackTypeCode() + "' end" + " union all select RackTypeCode,3 as urutan,'Y' as racked,l.pathno,il.rackno,innermax,il.piecesamt,il.incommit from sr_itemlocate il inner join sr_locate l" + " on il.whscode=l.whscode and il.rackno=l.rackno and il.whscode='" + od.getWhsCode() + "' and itemcode='" + od.getItemCode() + "' and case when '" + od.getRackNo() + "'='' then il.rackno=il.rackno else il.rackno<>'" + od.getRackNo() + "' end and il.piecesamt>0 and l.racktypecode=case when '" + od.getInRackTypeCode() + "'='' then l.racktypecode else '" + od.getInRackTypeCode() + "' end and l.racktypecode<>case when '" + od.getExRackTypeCode() + "'='' then '' else '" + od.getExRackTypeCode() + "' end" + ") as x " + " order by urutan,pathno";
      return sQuery;
   }
   
   /**
    * Re-splits the item row on the earlier rack into whole units of the line's Uom plus leftover
    * pieces, then rebuilds that rack's innercount from all its items. Example: Uom 12 and
    * piecesamt 30 give innercount 2 and pieces 6. When Uom exceeds piecesamt, innercount becomes 0
    * and pieces keeps its stored value.
    */
   public Boolean recalculaterack(DbBean db, sr_transoutdetail1 od, String WhsCodeBef, String ItemCodeBef, String RackNoBef) throws SQLException {
      this.sQuery = "update sr_itemlocate , item set " + " LastInDate=now()," + "innercount=  case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then floor(piecesamt/" + od.getUom() + ") else 0 end else 0 end, " + "  pieces=" + "case when " + od.getUom() + "<=piecesamt then case when " + od.getUom() + ">0 then piecesamt-(floor(piecesamt/" + od.getUom() + ")*" + od.getUom() + ") else piecesamt end else pieces end " + "  where sr_itemlocate.itemcode=item.itemcode and whscode='" + sqlText(WhsCodeBef) + "' and rackno='" + sqlText(RackNoBef) + "' and sr_itemlocate.itemcode='" + sqlText(ItemCodeBef) + "'";
      db.execute(this.sQuery);
      // The rack's innercount is the sum of whole units over its items, each using the rack's
      // letdownby unit. Any leftover pieces add one more, and a rack with no whole units but some
      // pieces counts 1; for example, 2 whole units plus 5 pieces give 3.
      this.sQuery = "update sr_locate set innercount= (select case when innercount=0 then          case when piecesamt>0 then 1 else 0 end  else          case when piecesamt>0 then innercount+1 else innercount end end as innercount from ( select sum(floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as innercount, sum(piecesamt- (floor(piecesamt/case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end) *case when l.letdownby=1 then uom4 else case when l.letdownby=2 then uom2 else 1 end end)) as piecesamt from sr_itemlocate sil inner join sr_locate l on sil.whscode=l.whscode and sil.rackno=l.rackno inner join item i on i.itemcode=sil.itemcode where sil.whscode='" + sqlText(WhsCodeBef) + "' and sil.rackno='" + sqlText(RackNoBef) + "' ) as x)  where whscode='" + sqlText(WhsCodeBef) + "' and rackno='" + sqlText(RackNoBef) + "'";
      db.execute(this.sQuery);
      return true;
   }
   
   /**
    * Acts only for proc_Type 2. Base type 72 adjusts the referenced sr_transtransferdetail1 line's
    * quantities by cal ("-" or "+") and sets its rack. Types 28, 33, 34, 35 and 44 close the
    * source line (racklinests C, rackopnqty 0), and close the source header's rackSts once none of
    * its lines is still open. Any other base type changes nothing. Returns false in every case.
    */
   public Boolean updaterefftrans(DbBean db, sr_transoutdetail1 od, String cal, Integer BaseTypeBef, Integer BaseEntryBef, Double BaseTtlPcsQtyBef, Double TtlPcsQtyBef, Double InrQtyBef, Double PcsQtyBef, Integer BaseLineBef, String WhsCodeBef, String ItemCodeBef, String RackNoBef) throws SQLException {
      String sQuery = "";
      Boolean result = false;
      String table = "";
      if ("2".equals(this.proc_Type)) {
         if (BaseTypeBef.equals(72)) {
            sQuery = "update sr_transtransferdetail1 set rackno='" + RackNoBef + "',InrQty=InrQty" + cal + InrQtyBef + ",PcsQty=PcsQty" + cal + PcsQtyBef + ",TtlPcsQty=TtlPcsQty" + cal + TtlPcsQtyBef + " where docentry=" + BaseEntryBef + " and linenum=" + BaseLineBef;
            db.execute(sQuery);
         } else {
            switch(BaseTypeBef) {
               case 28:
                  table = "delivery";
                  break;
               case 33:
                  table = "purchasereturn";
                  break;
               case 34:
                  table = "goodstransfer";
                  break;
               case 35:
                  table = "goodsissue";
                  break;
               case 44:
                  table = "consignment";
                  break;
               default:
                  break;
            }
            
            if (table != "") {
               sQuery = "update " + table + "detail1 SET racklinests='C',rackopnqty=0,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
               db.execute(sQuery);
               // The header closes only after its last open line, so partial picks leave rackSts
               // open.
               sQuery = "Update `" + table + "` set rackSts='C' where docentry=" + BaseEntryBef + " and not exists (select * from " + table + "detail1 where docentry=" + table + ".docentry and racklinests='O')";
               db.execute(sQuery);
            }
         }
      }
      
      return result;
   }
   
   /**
    * Reverses updaterefftrans when a line is deleted, again only for proc_Type 2. The source line
    * is reopened with rackopnqty reset to its full quantity, and the header's rackSts is set to O
    * without checking the other lines.
    */
   private Boolean updaterefftransopen(DbBean db, sr_transoutdetail1 od, String cal, Integer BaseTypeBef, Integer BaseEntryBef, Double BaseTtlPcsQtyBef, Double TtlPcsQtyBef, Double InrQtyBef, Double PcsQtyBef, Integer BaseLineBef, String WhsCodeBef, String ItemCodeBef, String RackNoBef) throws SQLException {
      String sQuery = "";
      Boolean result = false;
      String table = "";
      if ("2".equals(this.proc_Type)) {
         if (BaseTypeBef.equals(72)) {
            sQuery = "update sr_transtransferdetail1 set rackno='" + RackNoBef + "',InrQty=InrQty" + cal + InrQtyBef + ",PcsQty=PcsQty" + cal + PcsQtyBef + ",TtlPcsQty=TtlPcsQty" + cal + TtlPcsQtyBef + " where docentry=" + BaseEntryBef + " and linenum=" + BaseLineBef;
            db.execute(sQuery);
         } else {
            switch(BaseTypeBef) {
               case 28:
                  table = "delivery";
                  break;
               case 33:
                  table = "purchasereturn";
                  break;
               case 34:
                  table = "goodstransfer";
                  break;
               case 35:
                  table = "goodsissue";
                  break;
               case 44:
                  table = "consignment";
                  break;
               default:
                  break;
            }
            
            if (table != "") {
               sQuery = "update " + table + "detail1 SET racklinests='O',rackopnqty=quantity,BackupSts='N' WHERE DocEntry=" + BaseEntryBef + " AND LineNum=" + BaseLineBef;
               db.execute(sQuery);
               sQuery = "Update `" + table + "` set rackSts='O' where docentry=" + BaseEntryBef;
               db.execute(sQuery);
            }
         }
      }
      
      return result;
   }
   
   /**
    * Allocates one new line. If a rack is already chosen, it goes to insertDetail1WithRack.
    * Otherwise it walks the candidate racks from racklistcol in order while Sisapcs stays
    * positive. Each rack that yields stock becomes its own stored row with the next linenum, has
    * its piecesamt reduced and is recorded in detail2. The same detail object is reused, so
    * afterwards it holds the last chunk. Returns true once any chunk is stored.
    */
   private Boolean insertDetail1(DbBean db, sr_transoutdetail1 od) throws SQLException {
      od.setStatus(1);
      if (!od.getRackNo().trim().equalsIgnoreCase("")) {
         return this.insertDetail1WithRack(db, od);
      } else {
         Boolean status = false;
         ResultSet rs = null;
         ResultSet rsrack = null;
         Integer iLinenum = 0;
         if (this.setbase(db, od)) {
            racklistcol orack = new racklistcol();
            if (orack.InitData(db, od)) {
               Integer irow = new Integer(0);

               for(irow = 0; irow < orack.size() && od.getSisapcs() > 0.0D; ++irow) {
                  Boolean bcontinue = this.setdetailbyrack(db, od, orack.get(irow));
                  if (bcontinue && od.getTtlPcsQty() > 0.0D) {
                     // linenum is MAX+1 for this document; with no rows yet, the NULL max reads as
                     // 0 and the first line gets 1.
                     rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry=" + this.docEntry + "");
                     if (rs.next()) {
                        iLinenum = rs.getInt("linenum");
                        ++iLinenum;
                     } else {
                        iLinenum = 1;
                     }

                     od.setDocEntry(this.docEntry);
                     od.setLineNum(iLinenum);
                     od.setReceivedate(orack.get(irow).getReceivedate());
                     // A missing receive date from the rack list is stored as 0000-00-00.
                     if (od.getReceivedate() == null) {
                        od.setReceivedate("0000-00-00");
                     }

                     this.sQuery = "Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,letdownby,pickQty,InCommit,receivedate)values ('" + od.getDocEntry() + "','" + od.getLineNum() + "','" + sqlText(od.getRackNo()) + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + sqlText(od.getItemCode()) + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + sqlText(od.getWhsCode()) + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getTtlPcsQtyNotCommit() + "','" + od.getTtlPcsQtyCommit() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getLetdownby() + "','" + od.getPickQty() + "','" + od.getInCommit() + "','" + od.getReceivedate() + "')";
                     db.execute(this.sQuery);
                     // Adjustment lines still reduce piecesamt but do not stamp lastoutdate.
                     if (!od.getForadjustment()) {
                        this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and sr_itemlocate.itemcode='" + sqlText(od.getItemCode()) + "'";
                     } else {
                        this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + sqlText(od.getWhsCode()) + "' and rackno='" + sqlText(od.getRackNo()) + "' and sr_itemlocate.itemcode='" + sqlText(od.getItemCode()) + "'";
                     }

                     db.execute(this.sQuery);
                     this.recalculaterack(db, od, od.getWhsCode(), od.getItemCode(), od.getRackNo());
                     // Source-line closing happens only for proc_Type 2, a check updaterefftrans
                     // also makes itself.
                     if ("2".equals(this.getproc_Type())) {
                        this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(), od.getInrQty(), od.getPcsQty(), od.getBaseLine(), od.getWhsCode(), od.getItemCode(), od.getRackNo());
                     }

                     // detail2 keeps one record per rack chunk, with the base quantities set to
                     // the chunk's own quantities.
                     this.getDetail2().Insert();
                     this.getDetail2().getCa().setDocEntry(1);
                     this.getDetail2().getCa().setBaseType(od.getBaseType());
                     this.getDetail2().getCa().setBaseEntry(od.getBaseEntry());
                     this.getDetail2().getCa().setBaseLine(od.getBaseLine());
                     this.getDetail2().getCa().setItemCode(od.getItemCode());
                     this.getDetail2().getCa().setWhsCode(od.getWhsCode());
                     this.getDetail2().getCa().setRackNo(od.getRackNo());
                     this.getDetail2().getCa().setInrQty(od.getInrQty());
                     this.getDetail2().getCa().setPcsQty(od.getPcsQty());
                     this.getDetail2().getCa().setTtlPcsQty(od.getTtlPcsQty());
                     this.getDetail2().getCa().setBaseInrQty(od.getInrQty());
                     this.getDetail2().getCa().setBasePcsQty(od.getPcsQty());
                     this.getDetail2().getCa().setBaseTtlPcsQty(od.getTtlPcsQty());
                     this.getDetail2().getCa().setExRackNo(od.getExRackNo());
                     this.getDetail2().getCa().setInRackNo(od.getInRackNo());
                     this.getDetail2().getCa().setExRackTypeCode(od.getExRackTypeCode());
                     this.getDetail2().getCa().setInRackTypeCode(od.getInRackTypeCode());
                     this.getDetail2().add(this.getDetail2().getCa());
                     sr_itembatchlist o = new sr_itembatchlist();
                     o.deleteemptybatch();
                     if (!od.getForadjustment() && this.so.getIsCheckBatchNo().equals("Y")) {
                        if (od.getDetail1().size() == 0) {
                           sr_transoutdetail2 od2 = new sr_transoutdetail2();
                           od2.setBatchNo("");
                           od2.setTtlPcsQty(od.getTtlPcsQty());
                           od2.setSisapcs(od.getTtlPcsQty());
                           od2.setisfromauto(true);
                           od.getDetail1().add(od2);
                        } else {
                           int i = 0;

                           for(i = 0; i < od.getDetail1().size(); ++i) {
                              sr_transoutdetail2 od2 = od.getDetail1().get(i);
                              od2.setLineNum(0);
                              od2.setDocEntry(1);
                              if (od2.getisIsfromauto()) {
                                 od2.setBatchNo("");
                              }

                              od2.setTtlPcsQty(od.getTtlPcsQty());
                              od2.setSisapcs(od.getTtlPcsQty());
                              od.getDetail1().set(i, od2);
                           }
                        }
                     }

                     od.storebatchinfo();
                     // After each chunk, the stored procedure is called for the warehouse and item
                     // to recompute rack data.
                     db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + sqlText(od.getWhsCode()) + "','" + sqlText(od.getItemCode()) + "')");
                     status = true;
                  }

                  // For Rack Transfer, a chunk taken from a letdownby 1 rack ends allocation at
                  // once.
                  if (status && this.reffType.trim().equalsIgnoreCase("Rack Transfer") && orack.get(irow).getLetdownby().equals(1)) {
                     return status;
                  }
               }

               return status;
            }
         }

         return status;
      }
   }

   /**
    * Stores a line on the rack it already names. The first row from racklistcol.InitDataWithRack
    * supplies pickQty, letdownby and the receive date. The quantity is capped at the rack's
    * piecesamt unless the line is an adjustment, and recalculateqty re-splits it by the chosen
    * unit before the insert. Stock is then subtracted, the source line is closed for proc_Type 2,
    * and detail2 and batch rows are updated as in insertDetail1. Returns false when the rack row
    * is not found.
    */
   public Boolean insertDetail1WithRack(DbBean db, sr_transoutdetail1 od) throws SQLException {
      Boolean status = false;
      ResultSet rs = null;
      ResultSet rsrack = null;
      Integer iLinenum = 0;
      if (this.setbase(db, od)) {
         racklistcol orack = new racklistcol();
         if (orack.InitDataWithRack(db, od)) {
            od.setPickQty(orack.get(0).getPiecesamt());
            // Example: asking for 20 from a rack holding 15 stores 15, while an adjustment keeps
            // 20.
            if (!od.getForadjustment() && orack.get(0).getPiecesamt() < od.getTtlPcsQty()) {
               od.setTtlPcsQty(orack.get(0).getPiecesamt());
            }

            Integer irow = new Integer(0);
            rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry=" + this.docEntry + "");
            if (rs.next()) {
               iLinenum = rs.getInt("linenum");
               ++iLinenum;
            } else {
               iLinenum = 1;
            }

            od.setLetdownby(orack.get(0).getLetdownby());
            // The unit is Uom4 for letdownby 1, Uom2 for 2 and 1 otherwise, and recalculateqty
            // splits by it.
            if (orack.get(0).getLetdownby().equals(1)) {
               od.setUom(od.getUom4());
            } else if (orack.get(0).getLetdownby().equals(2)) {
               od.setUom(od.getUom2());
            } else {
               od.setUom(new Double(1.0D));
            }

            od.recalculateqty();
            od.setDocEntry(this.docEntry);
            od.setLineNum(iLinenum);
            od.setReceivedate(orack.get(irow).getReceivedate());
            if (od.getReceivedate() == null) {
               od.setReceivedate("0000-00-00");
            }

            this.sQuery = "Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,letdownby,InCommit,receivedate)values ('" + this.docEntry + "','" + iLinenum + "','" + od.getRackNo() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getTtlPcsQtyNotCommit() + "','" + od.getTtlPcsQtyCommit() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getLetdownby() + "','" + od.getInCommit() + "','" + od.getReceivedate() + "')";
            db.execute(this.sQuery);
            if (!od.getForadjustment()) {
               this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
            } else {
               this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
            }

            db.execute(this.sQuery);
            this.recalculaterack(db, od, od.getWhsCode(), od.getItemCode(), od.getRackNo());
            if ("2".equals(this.getproc_Type())) {
               this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(), od.getInrQty(), od.getPcsQty(), od.getBaseLine(), od.getWhsCode(), od.getItemCode(), od.getRackNo());
            }

            this.getDetail2().Insert();
            this.getDetail2().getCa().setDocEntry(1);
            this.getDetail2().getCa().setBaseType(od.getBaseType());
            this.getDetail2().getCa().setBaseEntry(od.getBaseEntry());
            this.getDetail2().getCa().setBaseLine(od.getBaseLine());
            this.getDetail2().getCa().setItemCode(od.getItemCode());
            this.getDetail2().getCa().setWhsCode(od.getWhsCode());
            this.getDetail2().getCa().setRackNo(od.getRackNo());
            this.getDetail2().getCa().setInrQty(od.getInrQty());
            this.getDetail2().getCa().setPcsQty(od.getPcsQty());
            this.getDetail2().getCa().setTtlPcsQty(od.getTtlPcsQty());
            this.getDetail2().getCa().setBaseInrQty(od.getInrQty());
            this.getDetail2().getCa().setBasePcsQty(od.getPcsQty());
            this.getDetail2().getCa().setBaseTtlPcsQty(od.getTtlPcsQty());
            this.getDetail2().getCa().setExRackNo(od.getExRackNo());
            this.getDetail2().getCa().setInRackNo(od.getInRackNo());
            this.getDetail2().getCa().setExRackTypeCode(od.getExRackTypeCode());
            this.getDetail2().getCa().setInRackTypeCode(od.getInRackTypeCode());
            this.getDetail2().add(this.getDetail2().getCa());
            sr_itembatchlist o = new sr_itembatchlist();
            o.deleteemptybatch();
            if (!od.getForadjustment() && this.so.getIsCheckBatchNo().equals("Y")) {
               if (od.getDetail1().size() == 0) {
                  sr_transoutdetail2 od2 = new sr_transoutdetail2();
                  od2.setBatchNo("");
                  od2.setTtlPcsQty(od.getTtlPcsQty());
                  od2.setSisapcs(od.getTtlPcsQty());
                  od2.setPltQty(od.getPltQty());
                  od2.setInrQty(od.getInrQty());
                  od2.setPcsQty(od.getPcsQty());
                  od2.setisfromauto(true);
                  od.getDetail1().add(od2);
               } else {
                  for(int i = 0; i < od.getDetail1().size(); ++i) {
                     sr_transoutdetail2 od2 = od.getDetail1().get(i);
                     od2.setLineNum(0);
                     od2.setDocEntry(1);
                     if (od2.getisIsfromauto()) {
                        od2.setBatchNo("");
                     }

                     od2.setTtlPcsQty(od.getTtlPcsQty());
                     od2.setSisapcs(od.getTtlPcsQty());
                     od2.setPltQty(od.getPltQty());
                     od2.setInrQty(od.getInrQty());
                     od2.setPcsQty(od.getPcsQty());
                     od.getDetail1().set(i, od2);
                  }
               }
            }

            od.storebatchinfo();
            db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
            status = true;
         }
      }

      return status;
   }

   /**
    * Stores a placeholder line for a source line. All picked quantities are set to 0, while base
    * type, entry, line and BaseTtlPcsQty are kept, and no rack stock is touched. The stored
    * procedure still runs for the item. Returns false in every case.
    */
   private Boolean insertDetail1Nol(DbBean db, sr_transoutdetail1 od) throws SQLException {
      Boolean status = false;
      ResultSet rs = null;
      ResultSet rsrack = null;
      Integer iLinenum = 0;
      if (this.setbase(db, od)) {
         rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry=" + this.docEntry + "");
         if (rs.next()) {
            iLinenum = rs.getInt("linenum");
            ++iLinenum;
         } else {
            iLinenum = 1;
         }

         od.setTtlPcsQty(new Double(0.0D));
         od.setPltQty(new Double(0.0D));
         od.setInrQty(new Double(0.0D));
         od.setPcsQty(new Double(0.0D));
         od.setDocEntry(this.docEntry);
         od.setLineNum(iLinenum);
         this.sQuery = "Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,PltQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,BaseTtlPcsQty,TtlPcsQtyNotCommit,TtlPcsQtyCommit,Uom2,Uom4,letdownby,pickQty,InCommit)values ('" + this.docEntry + "','" + iLinenum + "','" + od.getRackNo() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + od.getTtlPcsQty() + "','" + od.getPltQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getBaseTtlPcsQty() + "','" + od.getTtlPcsQtyNotCommit() + "','" + od.getTtlPcsQtyCommit() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getLetdownby() + "','" + od.getPickQty() + "','" + od.getInCommit() + "')";
         db.execute(this.sQuery);
         status = false;
         db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
      }

      return status;
   }

   /**
    * Re-saves an existing line after its quantity or rack changed. The stored row's previous
    * quantity first goes back to its previous rack, creating that item row if missing. A zero
    * quantity then simply rewrites the row; a positive one is reallocated across racks, with the
    * first chunk overwriting the existing row and later chunks inserted as new rows. Returns true
    * in every case, including when the stored row is missing.
    */
   public Boolean updateDetail1(DbBean db, sr_transoutdetail1 od) throws SQLException {
      Boolean status = false;
      ResultSet rs = null;
      ResultSet rsrack = null;
      Integer iLinenum = new Integer(0);
      this.sQuery = "Select * from `sr_transoutdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
      rs = db.executeQuery(this.sQuery);
      if (rs.next()) {
         Integer BaseTypeBef = rs.getInt("basetype");
         Integer BaseEntryBef = rs.getInt("baseentry");
         Double BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
         Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
         Double InrQtyBef = rs.getDouble("InrQty");
         Double PcsQtyBef = rs.getDouble("pcsqty");
         Integer BaseLineBef = rs.getInt("baseline");
         String WhsCodeBef = rs.getString("whscode");
         String ItemCodeBef = rs.getString("itemcode");
         String RackNoBef = rs.getString("rackno");
         if (this.setbase(db, od)) {
            od.setDocEntry(this.docEntry);
            ResultSet rsrackexist = null;
            // The item row may have been deleted once it emptied, so it is recreated before the
            // quantity is added back.
            this.sQuery = "select * from sr_itemlocate where whscode='" + WhsCodeBef + "' and " + "rackno='" + RackNoBef + "' and " + "itemcode='" + ItemCodeBef + "'";
            rsrackexist = db.executeQuery(this.sQuery);
            if (!rsrackexist.next()) {
               this.sQuery = "insert into sr_itemlocate(whscode,rackno,itemcode) values ('" + WhsCodeBef + "','" + RackNoBef + "','" + ItemCodeBef + "')";
               db.execute(this.sQuery);
            }

            if (!od.getForadjustment()) {
               this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
            } else {
               this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
            }

            db.execute(this.sQuery);
            this.recalculaterack(db, od, WhsCodeBef, ItemCodeBef, RackNoBef);
            Integer iloop;
            if (od.getTtlPcsQty() == 0.0D) {
               this.sQuery = "Update sr_transoutdetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" + od.getBaseEntry() + "',baseLine='" + od.getBaseLine() + "',lineStatus='" + od.getLineStatus() + "',itemCode='" + od.getItemCode() + "',TtlPcsQty='" + od.getTtlPcsQty() + "',PltQty='" + od.getPltQty() + "',InrQty='" + od.getInrQty() + "',PcsQty='" + od.getPcsQty() + "',WhsCode='" + od.getWhsCode() + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',Uom2='" + od.getUom2() + "',Uom4='" + od.getUom4() + "',pickQty='" + od.getPickQty() + "',letdownby='" + od.getLetdownby() + "' Where docEntry=" + this.docEntry + " and lineNum=" + od.getLineNum() + "";
               db.execute(this.sQuery);
               od.storebatchinfo();
            } else {
               iloop = new Integer(0);
               racklistcol orack = new racklistcol();
               if (orack.InitData(db, od)) {
                  Integer irow = new Integer(0);

                  for(irow = 0; irow < orack.size() && od.getSisapcs() > 0.0D; ++irow) {
                     Boolean bcontinue = this.setdetailbyrack(db, od, orack.get(irow));
                     if (bcontinue && od.getTtlPcsQty() > 0.0D) {
                        iloop = iloop + 1;
                        rs = db.executeQuery("SELECT max(linenum) as linenum From `sr_transoutdetail1` where docentry=" + this.docEntry + "");
                        if (rs.next()) {
                           iLinenum = rs.getInt("linenum");
                           iLinenum = iLinenum + 1;
                        } else {
                           iLinenum = 1;
                        }

                        // The first chunk keeps the existing linenum; the MAX+1 value in iLinenum
                        // is used only for later chunks.
                        if (iloop.equals(1)) {
                           this.sQuery = "Update sr_transoutdetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" + od.getBaseEntry() + "',baseLine='" + od.getBaseLine() + "',lineStatus='" + od.getLineStatus() + "',itemCode='" + od.getItemCode() + "',TtlPcsQty='" + od.getTtlPcsQty() + "',PltQty='" + od.getPltQty() + "',InrQty='" + od.getInrQty() + "',PcsQty='" + od.getPcsQty() + "',WhsCode='" + od.getWhsCode() + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',Uom2='" + od.getUom2() + "',Uom4='" + od.getUom4() + "',letdownby='" + od.getLetdownby() + "' Where docEntry=" + this.docEntry + " and lineNum=" + od.getLineNum() + "";
                           db.execute(this.sQuery);
                           if (!od.getForadjustment()) {
                              this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
                           } else {
                              this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
                           }

                           db.execute(this.sQuery);
                           this.recalculaterack(db, od, od.getWhsCode(), od.getItemCode(), od.getRackNo());
                           this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(), od.getInrQty(), od.getPcsQty(), od.getBaseLine(), od.getWhsCode(), od.getItemCode(), od.getRackNo());
                           od.storebatchinfo();
                        } else {
                           this.sQuery = "Insert into sr_transoutdetail1 (docEntry,lineNum,RackNo,baseType,baseEntry,baseLine,lineStatus,itemCode,TtlPcsQty,InrQty,PcsQty,WhsCode,BaseInrQty,BasePcsQty,Uom2,Uom4,letdownby,pickQty,BaseTtlPcsQty)values ('" + this.docEntry + "','" + iLinenum + "','" + od.getRackNo() + "','" + od.getBaseType() + "','" + od.getBaseEntry() + "','" + od.getBaseLine() + "','" + od.getLineStatus() + "','" + od.getItemCode() + "','" + od.getTtlPcsQty() + "','" + od.getInrQty() + "','" + od.getPcsQty() + "','" + od.getWhsCode() + "','" + od.getBaseInrQty() + "','" + od.getBasePcsQty() + "','" + od.getUom2() + "','" + od.getUom4() + "','" + od.getLetdownby() + "','" + od.getPickQty() + "','" + od.getBaseTtlPcsQty() + "')";
                           db.execute(this.sQuery);
                           if (!od.getForadjustment()) {
                              this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
                           } else {
                              this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
                           }

                           db.execute(this.sQuery);
                           this.recalculaterack(db, od, od.getWhsCode(), od.getItemCode(), od.getRackNo());
                           this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(), od.getInrQty(), od.getPcsQty(), od.getBaseLine(), od.getWhsCode(), od.getItemCode(), od.getRackNo());
                        }

                        od.storebatchinfo();
                        db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
                     }
                  }
               }
            }
         }
      }

      status = true;
      return status;
   }

   /**
    * Reads the rack's current piecesamt into pickQty. When the line asks for more, TtlPcsQty is
    * lowered to that amount and re-split with recalculateqty.
    */
   private void getonhand(DbBean db, sr_transoutdetail1 od) throws SQLException {
      String squery = "select piecesamt from sr_itemlocate where whscode='" + od.getWhsCode() + "' and " + "rackno='" + od.getRackNo() + "' and " + "itemcode='" + od.getItemCode() + "'";
      ResultSet rs = null;
      rs = db.executeQuery(squery);
      if (rs.next()) {
         Double piecesamt = rs.getDouble("piecesamt");
         od.setPickQty(piecesamt);
         if (piecesamt < od.getTtlPcsQty()) {
            od.setTtlPcsQty(piecesamt);
            od.recalculateqty();
         }
      }

   }

   /**
    * Re-picks a line on its chosen rack. The old quantity returns to the old rack, the unit
    * follows letdownby, and the new quantity is capped at what the new rack holds after that
    * return; then the row is rewritten and the new quantity subtracted. Example: rack A held 2
    * beyond an earlier pick of 10, so after the return it has 12, and a new request of 15 on A is
    * stored as 12. Returns true in every case.
    */
   private Boolean updateDetail1WithRack(DbBean db, sr_transoutdetail1 od) throws SQLException {
      Boolean status = false;
      ResultSet rs = null;
      ResultSet rsrack = null;
      this.sQuery = "Select * from `sr_transoutdetail1` where docentry=" + this.docEntry + " and linenum=" + od.getLineNum();
      rs = db.executeQuery(this.sQuery);
      if (rs.next()) {
         Integer BaseTypeBef = rs.getInt("basetype");
         Integer BaseEntryBef = rs.getInt("baseentry");
         Double BaseTtlPcsQtyBef = rs.getDouble("BaseTtlPcsQty");
         Double TtlPcsQtyBef = rs.getDouble("TtlPcsQty");
         Double InrQtyBef = rs.getDouble("InrQty");
         Double PcsQtyBef = rs.getDouble("pcsqty");
         Integer BaseLineBef = rs.getInt("baseline");
         String WhsCodeBef = rs.getString("whscode");
         String ItemCodeBef = rs.getString("itemcode");
         String RackNoBef = rs.getString("rackno");
         if (this.setbase(db, od)) {
            od.setDocEntry(this.docEntry);
            if (od.getLetdownby().equals(1)) {
               od.setUom(od.getUom4());
            } else if (od.getLetdownby().equals(2)) {
               od.setUom(od.getUom2());
            } else {
               od.setUom(new Double(1.0D));
            }

            ResultSet rsrackexist = null;
            // recalculateqty runs here so the inner and piece split matches the unit chosen above.
            od.recalculateqty();
            this.sQuery = "select * from sr_itemlocate where whscode='" + WhsCodeBef + "' and " + "rackno='" + RackNoBef + "' and " + "itemcode='" + ItemCodeBef + "'";
            rsrackexist = db.executeQuery(this.sQuery);
            if (!rsrackexist.next()) {
               this.sQuery = "insert into sr_itemlocate(whscode,rackno,itemcode) values ('" + WhsCodeBef + "','" + RackNoBef + "','" + ItemCodeBef + "')";
               db.execute(this.sQuery);
            }

            if (!od.getForadjustment()) {
               this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
            } else {
               this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
            }

            db.execute(this.sQuery);
            this.recalculaterack(db, od, WhsCodeBef, ItemCodeBef, RackNoBef);
            // getonhand runs after the old quantity has been returned, so the line's own earlier
            // pick on the same rack counts as available.
            this.getonhand(db, od);
            this.sQuery = "Update sr_transoutdetail1 set RackNo='" + od.getRackNo() + "',baseType='" + od.getBaseType() + "',baseEntry='" + od.getBaseEntry() + "',baseLine='" + od.getBaseLine() + "',lineStatus='" + od.getLineStatus() + "',itemCode='" + od.getItemCode() + "',TtlPcsQty='" + od.getTtlPcsQty() + "',PltQty='" + od.getPltQty() + "',InrQty='" + od.getInrQty() + "',PcsQty='" + od.getPcsQty() + "',WhsCode='" + od.getWhsCode() + "',BaseInrQty='" + od.getBaseInrQty() + "',BasePcsQty='" + od.getBasePcsQty() + "',BaseTtlPcsQty='" + od.getBaseTtlPcsQty() + "',Uom2='" + od.getUom2() + "',Uom4='" + od.getUom4() + "',letdownby='" + od.getLetdownby() + "' Where docEntry=" + this.docEntry + " and lineNum=" + od.getLineNum() + "";
            db.execute(this.sQuery);
            if (!od.getForadjustment()) {
               this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
            } else {
               this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt-" + od.getTtlPcsQty() + " where whscode='" + od.getWhsCode() + "' and rackno='" + od.getRackNo() + "' and sr_itemlocate.itemcode='" + od.getItemCode() + "'";
            }

            db.execute(this.sQuery);
            this.recalculaterack(db, od, od.getWhsCode(), od.getItemCode(), od.getRackNo());
            this.updaterefftrans(db, od, "-", od.getBaseType(), od.getBaseEntry(), od.getBaseTtlPcsQty(), od.getTtlPcsQty(), od.getInrQty(), od.getPcsQty(), od.getBaseLine(), od.getWhsCode(), od.getItemCode(), od.getRackNo());
            od.storebatchinfo();
            db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
         }
      }

      // The linked incoming document in o_in is saved whenever it holds lines, even when the
      // stored row was not found.
      if (this.o_in.getDetail1().size() > 0) {
         this.o_in.doUpdate();
      }

      status = true;
      return status;
   }

   /**
    * Removes a line and returns its stock, taking the old quantities from the in-memory line. For
    * proc_Type 2 the source line is reopened through updaterefftransopen. A missing item row is
    * recreated when getIsrackexists is 0. Then piecesamt rises by the old quantity, the rack is
    * recalculated, the row is deleted and batch info is cleared. Returns true in every case.
    */
   private Boolean deleteDetail1(DbBean db, sr_transoutdetail1 od, Boolean delpermanent) throws SQLException {
      Boolean status = false;
      ResultSet rs = null;
      Integer BaseTypeBef = od.getBaseType();
      Integer BaseEntryBef = od.getBaseEntry();
      Double BaseTtlPcsQtyBef = od.getBaseTtlPcsQty();
      Double TtlPcsQtyBef = od.getTtlPcsQty();
      Double InrQtyBef = od.getInrQty();
      Double PcsQtyBef = od.getPcsQty();
      Integer BaseLineBef = od.getBaseLine();
      String WhsCodeBef = od.getWhsCode();
      String ItemCodeBef = od.getItemCode();
      String RackNoBef = od.getRackNo();
      if (this.setbase(db, od)) {
         od.setDocEntry(this.docEntry);
         if (od.getLetdownby().equals(1)) {
            od.setUom(od.getUom4());
         } else if (od.getLetdownby().equals(2)) {
            od.setUom(od.getUom2());
         } else {
            od.setUom(new Double(1.0D));
         }

         this.updaterefftransopen(db, od, "+", BaseTypeBef, BaseEntryBef, BaseTtlPcsQtyBef, TtlPcsQtyBef, InrQtyBef, PcsQtyBef, BaseLineBef, WhsCodeBef, ItemCodeBef, RackNoBef);
         if (od.getIsrackexists().equals(0)) {
            this.sQuery = "insert into sr_itemlocate(whscode,rackno,itemcode) values ('" + WhsCodeBef + "','" + RackNoBef + "','" + ItemCodeBef + "')";
            db.execute(this.sQuery);
         }

         if (!od.getForadjustment()) {
            this.sQuery = "Update sr_itemlocate set lastoutdate=now(),piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
         } else {
            this.sQuery = "Update sr_itemlocate set piecesamt=piecesamt+" + TtlPcsQtyBef + " where whscode='" + WhsCodeBef + "' and rackno='" + RackNoBef + "' and sr_itemlocate.itemcode='" + ItemCodeBef + "'";
         }

         db.execute(this.sQuery);
         this.recalculaterack(db, od, WhsCodeBef, ItemCodeBef, RackNoBef);
         if (delpermanent) {
            this.sQuery = "DELETE FROM `sr_transoutdetail1`  Where `docEntry`=" + this.docEntry + " and `lineNum`=" + od.getLineNum() + "";
            db.execute(this.sQuery);
         } else {
            this.sQuery = "Delete from `sr_transoutdetail1`  WHERE DocEntry=" + this.docEntry + " and LineNum=" + od.getLineNum();
            db.execute(this.sQuery);
         }

         db.execute("CALL sp_reset_sr_locate_by_itemCode_looping('" + od.getWhsCode() + "','" + od.getItemCode() + "')");
         od.clearbatchinfo();
      }

      status = true;
      return status;
   }

   /**
    * Sets only the stored docstatus back to O; the in-memory docStatus is not changed.
    */
   public Boolean OpenDocument() {
      try {
         this.db.execute("Update sr_transout set docstatus='O' where docentry=" + this.docEntry);
         return true;
      } catch (SQLException ex) {
         Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         return false;
      }
   }

   public Integer getBaseEntryProcess() {
      return this.baseEntryProcess;
   }

   public void setBaseEntryProcess(Integer baseEntryProcess) {
      this.baseEntryProcess = baseEntryProcess;
   }

   public sr_transoutdetail1col getDetail2() {
      return this.detail2;
   }

   public void setDetail2(sr_transoutdetail1col detail2) {
      this.detail2 = detail2;
   }

   public String getCustmrcode() {
      return this.custmrcode;
   }

   public void setCustmrcode(String custmrcode) {
      this.custmrcode = custmrcode;
   }

   public String getCustmrname() {
      return this.custmrname;
   }

   public void setCustmrname(String custmrname) {
      this.custmrname = custmrname;
   }

   public String getAreacode() {
      return this.areacode;
   }

   public void setAreacode(String areacode) {
      this.areacode = areacode;
   }

   public String getAreaname() {
      return this.areaname;
   }

   public void setAreaname(String areaname) {
      this.areaname = areaname;
   }

   public Double getTtlqty() {
      return this.ttlqty;
   }

   public void setTtlqty(Double ttlqty) {
      this.ttlqty = ttlqty;
   }

   public Integer getDocnumsplit() {
      return this.docnumsplit;
   }

   public void setDocnumsplit(Integer docnumsplit) {
      this.docnumsplit = docnumsplit;
   }

   public Integer getDocnumletdown() {
      return this.docnumletdown;
   }

   public void setDocnumletdown(Integer docnumletdown) {
      this.docnumletdown = docnumletdown;
   }

   public Integer getObjtype() {
      return this.objtype;
   }

   public void setObjtype(Integer objtype) {
      this.objtype = objtype;
   }

   public Integer getStatus() {
      return this.status;
   }

   public double getTtlqtydlv() {
      return this.ttlqtydlv;
   }

   public void setTtlqtydlv(double ttlqtydlv) {
      this.ttlqtydlv = ttlqtydlv;
   }

   /**
    * When GlobalUtils.toInt(reffNo) is 0 the level reads as 100, so documents without a numeric
    * reference pass confirmMe's check. Otherwise it returns what getservicelevel stored.
    */
   public double getTtlslvl() {
      return GlobalUtils.toInt(this.reffNo) == 0 ? 100.0D : this.ttlslvl;
   }

   public void setTtlslvl(double ttlslvl) {
      this.ttlslvl = ttlslvl;
   }

   public double getTtlqtyord() {
      return this.ttlqtyord;
   }

   public void setTtlqtyord(double ttlqtyord) {
      this.ttlqtyord = ttlqtyord;
   }

   /**
    * Loads the lowest docnum through fillme, which also reloads lines and the service level.
    * Returns false when the table is empty.
    */
   public boolean movefirst() {
      try {
         this.sQuery = "select * from sr_transout order by docnum limit 0,1 ";
         ResultSet rs = this.db.executeQuery(this.sQuery);
         if (rs.next() && this.fillme(rs)) {
            return true;
         } else {
            return false;
         }
      } catch (SQLException ex) {
         Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         return false;
      }
   }

   /**
    * Loads the nearest lower docnum. At the first document it returns false and leaves this object
    * unchanged.
    */
   public boolean movePrevious() {
      try {
         this.sQuery = "select * from sr_transout where docnum<" + this.docNum + " order by docnum desc limit 0,1";
         ResultSet rs = this.db.executeQuery(this.sQuery);
         if (rs.next() && this.fillme(rs)) {
            return true;
         } else {
            return false;
         }
      } catch (SQLException ex) {
         Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         return false;
      }
   }

   /**
    * Loads the nearest higher docnum. At the last document it returns false and leaves this object
    * unchanged.
    */
   public boolean moveNext() {
      try {
         this.sQuery = "select * from sr_transout where docnum>" + this.docNum + " order by docnum limit 0,1";
         ResultSet rs = this.db.executeQuery(this.sQuery);
         if (rs.next() && this.fillme(rs)) {
            return true;
         } else {
            return false;
         }
      } catch (SQLException ex) {
         Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         return false;
      }
   }

   /**
    * Loads the highest docnum. Returns false when the table is empty.
    */
   public boolean moveLast() {
      try {
         this.sQuery = "select * from sr_transout order by docnum desc limit 0,1";
         ResultSet rs = this.db.executeQuery(this.sQuery);
         if (rs.next() && this.fillme(rs)) {
            return true;
         } else {
            return false;
         }
      } catch (SQLException ex) {
         Logger.getLogger(sr_transout.class.getName()).log(Level.SEVERE, null, ex);
         return false;
      }
   }

   /**
    * Null until Insert, doUpdate, isitemhasnorack or fixservicelevel creates the collection.
    */
   public sr_transoutdetail1col getDetail3() {
      return this.detail3;
   }

   public void setgeneratereceive(boolean b) {
      this.generaterecive = b;
   }

   public void setrepick(boolean b) {
      this.repick = b;
   }

   public Boolean getrepick() {
      return this.repick;
   }
}
