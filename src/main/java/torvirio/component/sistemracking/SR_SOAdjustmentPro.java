/*
 * Lists SO entry documents (sr_soentry) in a date range and, for the checked rows, posts inventory
 * and rack documents built from their lines, then sets the entries' docstatus to 'C'. The Filter
 * Document button fills the grid through showdata. execute gathers the checked document numbers
 * into one comma-separated list and passes it to each step. For each supplier it posts goods
 * receipts for items with negative on-hand and goods issues for items with positive on-hand. It
 * then posts one rack-in and one rack-out from the line balances, and finally receipts of counted
 * quantities with their rack-in and batch adjustment.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Component;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperPrint;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.outtransaction.goodsissue;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_soadjustment.supplierclscol;
import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrycol;
import torvirio.objectclasses.racking.sr_transadjustbatchlistmdl.sr_transadjustbatchlist;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2col;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.listdocumentmodel;
import torvirio.utils.GlobalUtils;

public class SR_SOAdjustmentPro extends javax.swing.JInternalFrame implements NavigatorFormReportInt{
    /**
     * Holds the SO entries loaded by the last showdata call; showdata replaces it on every filter
     * and fills grid rows from it by index.
     */
    sr_soentrycol socol = new sr_soentrycol(); 
    /**
     * Number format for the default locale; it turns the three quantity figures into display
     * strings, so those grid cells hold text rather than numbers.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backing model of jTable1. setTableCol adds its columns before initComponents installs it,
     * and ClearGrid and showdata edit its rows directly.
     */
    listdocumentmodel model = new listdocumentmodel();
    /**
     * Passed to Main.dosettoolbar each time the frame is activated; no code in this class changes
     * either value.
     */
    Integer iformtype=2, istatus=0;
    /**
     * A new Main created with each frame; it supplies the current date, its MySQL conversions and
     * the toolbar update.
     */
    Main m = new Main();
    JasperPrint jasperPrint;
    String snoorder="";
    /**
     * Connection wrapper fetched once when the frame is built and used by every query and update
     * that this class runs itself.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * setTableCol must run before initComponents. With the JTable default of creating columns from
     * the model, setModel builds the column model from those twelve columns. The renderer and
     * width calls below then look up columns 0, 6, 7 and 8 by index, which would fail on an empty
     * column model.
     */
    public SR_SOAdjustmentPro() {
        setTableCol();
        initComponents();
        // Balance, Plus and Minus (columns 6 to 8) are right-aligned because showdata stores them
        // as formatted strings, which the default renderer would left-align.
        renderColumn( 6, true, false );
        renderColumn( 7, true, false );
        renderColumn( 8, true, false );
        // Narrows the checkbox column: minimum 0, maximum and preferred 20 pixels.
        setColumnWidth(0, 20);
        // Column 0 renders and edits as a centred checkbox. execute reads the cell back with
        // toString and parseBoolean, so a Boolean true or the text "true" in any case counts as
        // checked.
        TableColumn selectbox = jTable1.getColumnModel().getColumn(0);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        selectbox.setCellRenderer(new CheckBoxRenderer());
        selectbox.setCellEditor(new DefaultCellEditor(checkBox));
    }
    
    /**
     * Caps a column at Width pixels while letting it shrink to nothing; only column 0 uses it, at
     * 20.
     */
    private void setColumnWidth(Integer ColumnIdx,Integer Width){
        javax.swing.table.TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    /**
     * Installs a fresh DefaultTableCellRenderer on one column and sets the alignment on every
     * render call. If both flags are true, the centre call runs last and wins. With both false,
     * the renderer keeps its default alignment.
     */
    private void renderColumn(Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment){
        jTable1.getColumnModel().getColumn( ColumnIdx ).setCellRenderer(new javax.swing.table.DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if ( RightAlignment ) setHorizontalAlignment( RIGHT );
                if ( CenterAlignment ) setHorizontalAlignment( CENTER );
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }
    /**
     * Defines the twelve grid columns, and the indexes used elsewhere follow this order. Column 0
     * is the checkbox and 1 the document number; 6 to 8 hold quantities. Columns 9 and 10 get the
     * rack document numbers from create_sr_in and create_sr_out, and 11 the status set by execute.
     */
    private void setTableCol() {
        model.addColumn( "#" );
        model.addColumn( "Doc. No" );
        model.addColumn( "Doc date" );
        model.addColumn( "Cls date" );
        model.addColumn( "Employee" );
        model.addColumn( "Reference" );
        model.addColumn( "Balance" );
        model.addColumn( "Plus" );
        model.addColumn( "Minus" );
        model.addColumn( "Docnum In" );
        model.addColumn( "Docnum Out" );
        model.addColumn( "Status" );
    }
    /**
     * Runs the whole adjustment for the checked rows. The results of the first four steps are
     * ignored, so a failure in one does not stop the next. Only the counted-quantity receipts
     * followed by the status update decide whether rows are marked complete and the success
     * message appears. A non-numeric document number throws NumberFormatException out of this
     * method.
     */
    public void execute() {
        int n = JOptionPane.showConfirmDialog(this, "System will start to run Auto Adjustment Process, Continue?", "Execute", JOptionPane.YES_NO_OPTION);
        // JOptionPane.YES_NO_OPTION and YES_OPTION are both 0, so this test matches the Yes
        // answer; No or closing the dialog takes the cancel branch.
        if(n==JOptionPane.YES_NO_OPTION){
            String sdocnum = "";
            int i=0;
            // Builds the IN list from column 1 of the checked rows. Integer.valueOf turns each
            // entry into a plain integer after trimming, dropping leading zeros. With rows 0012
            // and 205 checked, the list is "12,205," before the trailing comma is cut.
            for(i=0;i<jTable1.getRowCount();i++){
                if(Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())){
                    sdocnum+=Integer.valueOf(jTable1.getValueAt(i, 1).toString().trim())+",";
                }
            }
            // drop the trailing comma
            if(sdocnum.length()>0){
                sdocnum = sdocnum.substring(0,sdocnum.length()-1);
            }
            // With nothing checked the list is empty, and no document is created.
            if(sdocnum.trim().equalsIgnoreCase("")){
                return;
            }
            // Receipts cover items with negative on-hand and issues cover items with positive
            // on-hand, one document of each per supplier that supplierclscol returns.
            if(generategoodsreceipt(sdocnum)){
            }
            if(generategoodsissue(sdocnum)){
            }
            // Rack-in from lines with negative basettlpcsqty, rack-out from lines with positive
            // basettlpcsqty; each writes its document number into the grid once saved.
            if(create_sr_in(sdocnum)){
            }
            if(create_sr_out(sdocnum)){
            }
            // generategoodsreceiptsaldoawal always returns true, so confirmsoentry runs every time
            // this point is reached, and its result alone decides the outcome.
            if(generategoodsreceiptsaldoawal(sdocnum) && confirmsoentry(sdocnum)){
                // Only checked rows get "complete" in the Status column, whereas columns 9 and 10
                // were written on every row.
                for(i=0;i<jTable1.getRowCount();i++){
                    if(Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())){
                        jTable1.setValueAt("complete", i, 11);
                    }
                }
                JOptionPane.showMessageDialog(this, "Auto S/O Adjustment Process Completed");
            }
        }
        else{
            JOptionPane.showMessageDialog(this, "Auto Sales Order Process Canceled");
        }
    }
    /**
     * Sets docstatus to 'C' for each entry whose docnum is in the list. It returns false only when
     * the update throws SQLException, which is logged. The list is spliced in unchanged, so it has
     * to be the integer list that execute or adjustnolinventory builds.
     */
    private Boolean confirmsoentry(String sdocnum){
        String squery="";
        try{        
            squery = "update sr_soentry set docstatus='C' where docnum in ("+sdocnum+")";
            db.execute(squery);
            return true;
        }
        catch (SQLException ex) {
            Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    /**
     * Turns a value into a single-quoted SQL string literal. Null becomes the bare word NULL;
     * otherwise backslashes are doubled and each single quote is doubled. For example, A'B\C
     * becomes 'A''B\\C'. The three SetData queries use it for the supplier code.
     */
    private static String quoteliteral(String value){
        if(value==null){
            return "NULL";
        }
        return "'"+value.replace("\\","\\\\").replace("'","''")+"'";
    }
    /**
     * Runs only the receipt and issue steps of execute for the checked rows, with no rack
     * documents, counted-quantity receipts or status change. Returns false when nothing is checked
     * and true otherwise, whatever the steps did.
     */
    private Boolean adjustnolinventory(){
        String sdocnum = "";
        int i=0;
        for(i=0;i<jTable1.getRowCount();i++){
            if(Boolean.parseBoolean(jTable1.getValueAt(i, 0).toString())){
                sdocnum+=Integer.valueOf(jTable1.getValueAt(i, 1).toString().trim())+",";
            }
        }
        // drop the trailing comma
        if(sdocnum.length()>0){
            sdocnum = sdocnum.substring(0,sdocnum.length()-1);
        }
        if(sdocnum.trim().equalsIgnoreCase("")){
            return false;
        }
        if(generategoodsreceipt(sdocnum)){
        }
        if(generategoodsissue(sdocnum)){
        }
        return true;
    }
    /**
     * Asks supplierclscol.inidatagoodsissue for the suppliers to handle, then creates one goods
     * issue per supplier code over the same document list. Returns true even when loading the
     * suppliers or any single issue fails.
     */
    private Boolean generategoodsissue(String sdocnum){
        supplierclscol osupp = new supplierclscol();
        if(osupp.inidatagoodsissue(sdocnum)){
            int i =0;
            for(i=0;i<osupp.size();i++){
                creategoodsissue(osupp.get(i).getSuppcode(),sdocnum);
            }
        } 
        return true;          
    }
    /**
     * Same pattern as generategoodsissue: inidatareceipt chooses the suppliers, and each gets one
     * goods receipt.
     */
    private Boolean generategoodsreceipt(String sdocnum){
        supplierclscol osupp = new supplierclscol();
        if(osupp.inidatareceipt(sdocnum)){
            int i =0;
            for(i=0;i<osupp.size();i++){
                creategoodsreceipt(osupp.get(i).getSuppcode(),sdocnum);
            }
        } 
        return true;          
    }
    /**
     * Same pattern with inidatareceiptsaldoawal. Each supplier's receipt also leads, inside
     * creategoodsreceiptsaldoawal, to its rack-in and batch adjustment.
     */
    private Boolean generategoodsreceiptsaldoawal(String sdocnum){
        supplierclscol osupp = new supplierclscol();
        if(osupp.inidatareceiptsaldoawal(sdocnum)){
            int i =0;
            for(i=0;i<osupp.size();i++){
                creategoodsreceiptsaldoawal(osupp.get(i).getSuppcode(),sdocnum);
            }
        } 
        return true;          
    }
    /**
     * Builds and saves a goods issue for one supplier. Supplier code 00MBO00 takes its customer
     * from preference adjustmentoutmb; every other code uses adjustmentoutsai. The && chain stops
     * at the first false: if the customer fails to load the document is not filled, and if filling
     * fails it is not saved.
     */
    private Boolean creategoodsissue(String suppcode, String sdocnum){
        goodsissue g = new goodsissue();
        g.racking=false;
        customer c = new customer();
        preferencedetail1 pd = new preferencedetail1();
        String custmrcode="";
        if(suppcode.equalsIgnoreCase("00MBO00")){
            pd.initdata("adjustmentoutmb");
            custmrcode = pd.getCustmrcode();
        }
        else{
            pd.initdata("adjustmentoutsai");
            custmrcode = pd.getCustmrcode();
        }
        if(c.InitData(custmrcode) && SetDataGoodIssue(suppcode, sdocnum,c,g)&& g.doUpdate()){
            return true;
        }
        return false;        
    }
    /**
     * Builds and saves a goods receipt for one supplier with the same && chain as
     * creategoodsissue. It reads the same adjustmentoutmb and adjustmentoutsai preferences, so a
     * supplier's receipt and issue name the same customer.
     */
    private Boolean creategoodsreceipt(String suppcode, String sdocnum){
        intransaction g = new intransaction();
        g.racking=false;
        customer c = new customer();
        preferencedetail1 pd = new preferencedetail1();
        String custmrcode="";
        if(suppcode.equalsIgnoreCase("00MBO00")){
            pd.initdata("adjustmentoutmb");
            custmrcode = pd.getCustmrcode();
        }
        else{
            pd.initdata("adjustmentoutsai");
            custmrcode = pd.getCustmrcode();
        }
        if(c.InitData(custmrcode) && SetDataGoodReceipt(suppcode,sdocnum,c,g)&& g.doUpdate()){
            return true;
        }
        return false;        
    }
    /**
     * Builds the receipt of counted quantities for one supplier. Its customer comes from
     * preference saldoawalmb for 00MBO00 and from saldoawalsai otherwise.
     */
    private Boolean creategoodsreceiptsaldoawal(String suppcode, String sdocnum){
        intransaction g = new intransaction();
        g.racking=false;
        customer c = new customer();
        preferencedetail1 pd = new preferencedetail1();
        String custmrcode="";
        if(suppcode.equalsIgnoreCase("00MBO00")){
            pd.initdata("saldoawalmb");
            custmrcode = pd.getCustmrcode();
        }
        else{
            pd.initdata("saldoawalsai");
            custmrcode = pd.getCustmrcode();
        }
        // After the save, the receipt is reloaded by its entry so that generatesaldoawalrack reads
        // its stored number and date. Each link runs only if the previous one returned true, so a
        // failed save or reload posts no rack-in.
        if(c.InitData(custmrcode) && SetDataGoodReceiptSaldoAwal(suppcode,sdocnum,c,g)&& g.doUpdate() && g.InitData(g.getDocEntry().toString(), "") && generatesaldoawalrack(g,sdocnum)){
            return true;
        }
        return false;        
    }
    /**
     * Builds a rack-in document whose lines InitDataByReceipt loads from the saved receipt: each
     * counted rack gets its count (the receipt makes no put-away of its own). It is saved and
     * confirmed. The batch adjustment then runs, but its result does not affect the return value.
     * Returns false when no lines load or the save or confirm fails.
     */
    private Boolean generatesaldoawalrack(intransaction g,String sdocnum){
        sr_transin o = new sr_transin(null);
        o.Insert();
        if(o.getDetail1().InitDataByReceipt(sdocnum,g.getDocEntry())){
            o.setDocNum(new Integer(0));
            // The receipt's date is converted with getConvertMySQLDate before it is set on the
            // rack-in.
            o.setDocDate(m.getConvertMySQLDate(g.getDocDate()));
            o.setreffType("Incoming Transaction");
            o.setreffNo(g.getDocNum().toString());  
            // Carries the whole list, for example "S/A Base On SO 12,205".
            o.setdscription("S/A Base On SO "+sdocnum+"");                  
            o.setproc_Type("2");
            if(o.doUpdate() && o.confirmMe()){
                generateadjustmentbatch(g,sdocnum);
                return true;
            }
        }
        
        return false;        
    }
    /**
     * Posts one batch adjustment, but only when the sr_option flag IsCheckBatchNo is Y in any
     * case. If the flag is off, no lines load, or SQLException occurs, it returns false and saves
     * nothing. Its lines depend only on sdocnum, so every supplier receipt that reaches this point
     * loads the same lines.
     */
    private Boolean generateadjustmentbatch(intransaction g,String sdocnum){
        sr_option so = new sr_option();
        sr_transindetail2col od2 = new sr_transindetail2col(null,null);
        // initdatahidex must succeed first; the && keeps getIsCheckBatchNo from being read after a
        // failed load.
        if(so.initdatahidex("") && so.getIsCheckBatchNo().equalsIgnoreCase("Y")){
            try {
                if(od2.initdataadjustment(sdocnum)){
                    // One adjustment header for all loaded lines, referenced to the SO entries and
                    // dated with the receipt's date.
                    sr_transadjustbatchlist oadj = new sr_transadjustbatchlist(null);
                    oadj.Insert();
                    oadj.setreffType("SO Entry");
                    oadj.setdscription("Adj SO Entry "+sdocnum);
                    oadj.setDocDate(m.getConvertMySQLDate(g.getDocDate()));
                    oadj.setproc_Type("2");
                    int i =0;
                    for(i=0;i<od2.size();i++){
                        oadj.getDetail1().Insert();
                        // DocEntry is 1 on each line, as in the other builders. BaseEntry comes
                        // from the loaded row's base entry and BaseLine from its own line number.
                        oadj.getDetail1().getCa().setDocEntry(1);
                        oadj.getDetail1().getCa().setBaseEntry(od2.get(i).getBaseEntry());
                        oadj.getDetail1().getCa().setBaseLine(od2.get(i).getLineNum());
                        oadj.getDetail1().getCa().setUom2(od2.get(i).getUom2());
                        oadj.getDetail1().getCa().setUom4(od2.get(i).getUom4());
                        oadj.getDetail1().getCa().setWhsCode(od2.get(i).getWhsCode());
                        oadj.getDetail1().getCa().setRackNo(od2.get(i).getRackNo());
                        oadj.getDetail1().getCa().setItemCode(od2.get(i).getItemCode());
                        oadj.getDetail1().getCa().setBatchno(od2.get(i).getBatchNo());
                        // The difference is stored unsigned and its direction goes in the entry
                        // type: TtlPcsQty above BaseTtlPcsQty gives I, otherwise D. For 12 against
                        // 10 the line is I 2; for 7 against 10 it is D 3; equal values give D 0.
                        double selisih = od2.get(i).getTtlPcsQty()-od2.get(i).getBaseTtlPcsQty();
                        selisih = Math.abs(selisih);
                        if(od2.get(i).getBaseTtlPcsQty()<od2.get(i).getTtlPcsQty()){
                            oadj.getDetail1().getCa().setEntrytype("I");
                        }
                        else{
                            oadj.getDetail1().getCa().setEntrytype("D");
                        }
                        oadj.getDetail1().getCa().setTtlPcsQty(selisih);
                        oadj.getDetail1().add(oadj.getDetail1().getCa());
                    }                    
                    // Returns the save result, which generatesaldoawalrack does not check.
                    return oadj.doUpdate(false);
                }                
            } catch (SQLException ex) {
                Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
            }
        }       
        return false;        
    }
    /**
     * Fills goods issue g for one supplier without saving it. The header is dated today with the
     * same due date, priced and addressed from customer c, and uses the list as both references.
     * It returns true on every path except NumberFormatException, including when the query fails
     * or returns no rows.
     */
    public Boolean SetDataGoodIssue(String suppcode, String sdocnum,customer c,goodsissue g) {
        Boolean status = false;
        try {
            g.Insert();
            g.setDocNum(0);
            // The date goes through getMySQLDateFormate here, while both receipt builders set
            // getCurrentDate unconverted.
            g.setDocDate(this.m.getMySQLDateFormate(this.m.getCurrentDate()));
            g.setDocDueDate(g.getDocDate());
            g.setPriceCode(c.getPriceCode());
            g.setCustmrCode(c.getCustmrCode());
            g.setShipToCode("000");
            g.setprinted("N");
            g.setTranType("1");
            g.setRef1(sdocnum);
            g.setRef2(sdocnum);
            g.setComments("Base on SO Entry No:"+sdocnum);
            g.setAftTaxAmount(new Double(0));
            g.setBfrTaxAmount(new Double(0));
            Integer iwhscode = 0;
            Integer icsrno = 0;
            Integer ilinenum = 0;
            Integer iuom = -1;
            ResultSet rs = null;
            try {
                // Sums basettlpcsqty per warehouse and item on the selected entries, joined to
                // inventory and to the item's active priority-1 supplier, in item-code order. It
                // keeps only this supplier's items with positive on-hand. The summed quantity only
                // limits which items appear; each line takes the item's on-hand.
                String squery = "select its.suppcode,x.whscode,x.itemcode,onhand,quantity from "
                + "(select sod.whscode,itemcode,sum(basettlpcsqty) as quantity from sr_soentry so "
                + "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry "
                + "and so.docnum in ("+sdocnum+") "
                + "group by sod.whscode,itemcode) as x "
                + "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode "
                + "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' "
                + "where its.suppcode="+quoteliteral(suppcode)+" "
                + "and i.onhand>0 "
                + "order by its.suppcode,x.itemcode";
                rs = db.executeQuery(squery);
                while (rs.next()) {
                    // Line number and visual order count 1, 2, 3 in result order. Price 1 makes
                    // the line total equal the quantity, so on-hand 40 gives quantity 40 and total
                    // 40.
                    ilinenum++;
                    g.getDetail1().Insert();
                    g.getDetail1().getCa().setDocEntry(1);
                    g.getDetail1().getCa().setLineNum(ilinenum);
                    g.getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                    g.getDetail1().getCa().setQuantity(rs.getDouble("onhand"));
                    g.getDetail1().getCa().setPrice(new Double(1));
                    g.getDetail1().getCa().setLineTotal(rs.getDouble("onhand"));
                    g.getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                    g.getDetail1().getCa().setVisOrder(ilinenum);
                    g.getDetail1().getCa().setIsItemBns("N");                    
                    g.getDetail1().add(g.getDetail1().getCa());
                }
                if(g.getDetail1().size()>0){
                    // The header warehouse is the first line's, that of the lowest item code, even
                    // when the supplier's items span several warehouses. With no rows nothing is
                    // set here, and the method falls through to return true.
                    g.setWhsCode(g.getDetail1().get(0).getWhsCode());
                    return true;
                }           
            } catch (SQLException ex) {
                Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
            }
            status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Fills goods receipt g the same way as SetDataGoodIssue, with tran type 3 and the date
     * unconverted. It sets no header warehouse and no bonus flag on lines, and it returns true on
     * the same paths.
     */
    public Boolean SetDataGoodReceipt(String suppcode, String sdocnum,customer c,intransaction g) {
        Boolean status = false;
        try {
            g.Insert();
            g.setDocNum(0);
            g.setDocDate(m.getCurrentDate());
            g.setDocDueDate(g.getDocDate());
            g.setPriceCode(c.getPriceCode());
            g.setCustmrCode(c.getCustmrCode());
            g.setShipToCode("000");
            g.setprinted("N");
            g.setTranType("3");
            g.setRef1(sdocnum);
            g.setRef2(sdocnum);
            g.setComments("Base on SO Entry No:"+sdocnum);
            g.setAftTaxAmount(new Double(0));
            g.setBfrTaxAmount(new Double(0));
            Integer iwhscode = 0;
            Integer icsrno = 0;
            Integer ilinenum = 0;
            Integer iuom = -1;
            ResultSet rs = null;
            try {
                // Same query as the issue, but it keeps items whose on-hand is negative.
                String squery = "select its.suppcode,x.whscode,x.itemcode,onhand,quantity from "
                + "(select sod.whscode,itemcode,sum(basettlpcsqty) as quantity from sr_soentry so "
                + "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry "
                + "and so.docnum in ("+sdocnum+") "
                + "group by sod.whscode,itemcode) as x "
                + "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode "
                + "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' "
                + "where its.suppcode="+quoteliteral(suppcode)+" "
                + "and i.onhand<0 "
                + "order by its.suppcode,x.itemcode";
                rs = db.executeQuery(squery);
                while (rs.next()) {
                    ilinenum++;
                    g.getDetail1().Insert();
                    g.getDetail1().getCa().setDocEntry(1);
                    g.getDetail1().getCa().setLineNum(ilinenum);
                    g.getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                    // Math.abs turns the shortfall into a positive receipt quantity: on-hand -15
                    // gives quantity 15 and total 15 at price 1.
                    g.getDetail1().getCa().setQuantity(Math.abs(rs.getDouble("onhand")));
                    g.getDetail1().getCa().setPrice(new Double(1));
                    g.getDetail1().getCa().setLineTotal(Math.abs(rs.getDouble("onhand")));
                    g.getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                    g.getDetail1().getCa().setVisOrder(ilinenum);      
                    g.getDetail1().add(g.getDetail1().getCa());
                }
                if(g.getDetail1().size()>0){
                    return true;
                }           
            } catch (SQLException ex) {
                Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
            }
            status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Fills the receipt of counted quantities for one supplier. Ref2 also names the supplier, as
     * in "S/A 00MBO00:12,205", while Ref1 is the bare list. Return paths match the other two
     * builders.
     */
    public Boolean SetDataGoodReceiptSaldoAwal(String suppcode, String sdocnum,customer c,intransaction g) {
        Boolean status = false;
        try {
            g.Insert();
            g.setDocNum(0);
            g.setDocDate(m.getCurrentDate());
            g.setDocDueDate(g.getDocDate());
            g.setPriceCode(c.getPriceCode());
            g.setCustmrCode(c.getCustmrCode());
            g.setShipToCode("000");
            g.setprinted("N");
            g.setTranType("3");
            g.setRef1(sdocnum);
            g.setRef2("S/A "+suppcode+":"+sdocnum);
            g.setComments("S/A SO Entry No:"+sdocnum);
            g.setAftTaxAmount(new Double(0));
            g.setBfrTaxAmount(new Double(0));
            Integer iwhscode = 0;
            Integer icsrno = 0;
            Integer ilinenum = 0;
            Integer iuom = -1;
            ResultSet rs = null;
            try {
                // Sums counted ttlpcsqty, positive line values only, per warehouse and item, with
                // no on-hand filter; the inventory join just requires a row for that warehouse and
                // item. The sum becomes the line quantity, so counts 4 and 6 for one item in one
                // warehouse give one line of 10.
                String squery = "select its.suppcode,x.whscode,x.itemcode,onhand,quantity from "
                + "(select sod.whscode,itemcode,sum(ttlpcsqty) as quantity from sr_soentry so "
                + "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry "
                + "and so.docnum in ("+sdocnum+") where ttlpcsqty>0 "
                + "group by sod.whscode,itemcode) as x "
                + "inner join inventory i on x.whscode=i.whscode and x.itemcode=i.itemcode "
                + "inner join itemsupplier its on its.itemcode=x.itemcode and its.priority=1 and its.active='Y' "
                + "where its.suppcode="+quoteliteral(suppcode)+" "
                + "order by its.suppcode,x.itemcode";
                rs = db.executeQuery(squery);
                while (rs.next()) {
                    ilinenum++;
                    g.getDetail1().Insert();
                    g.getDetail1().getCa().setDocEntry(1);
                    g.getDetail1().getCa().setLineNum(ilinenum);
                    g.getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                    g.getDetail1().getCa().setQuantity(rs.getDouble("quantity"));
                    g.getDetail1().getCa().setPrice(new Double(1));
                    g.getDetail1().getCa().setLineTotal(rs.getDouble("quantity"));
                    g.getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                    g.getDetail1().getCa().setVisOrder(ilinenum);      
                    g.getDetail1().add(g.getDetail1().getCa());
                }
                if(g.getDetail1().size()>0){
                    return true;
                }           
            } catch (SQLException ex) {
                Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
            }
            status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    /**
     * Creates one rack-in for all selected entries together rather than per supplier, with the
     * list in reffNo. Returns false when no entry line has negative basettlpcsqty, when the save
     * fails, or on SQLException.
     */
    private Boolean create_sr_in(String sdocnum){
        sr_transin o = new sr_transin(null);
        o.Insert();
        o.setDocNum(0);
        o.setDocDate(m.getCurrentDate());
        o.setreffNo(sdocnum);
        o.setreffType("None");
        o.setproc_Type("2");
        o.setdscription("Auto Adjust Plus");
        Integer iwhscode = 0;
        Integer ilinenum = 0;
        ResultSet rs = null;
        String squery="";
        try{
            // Of each row, only docentry, linenum, whscode, itemcode, rackno and basettlpcsqty are
            // read below.
            squery = "select so.docentry,sod.linenum,sod.whscode,sod.itemcode,sod.rackno,"
            + "sod.itemcode inrqty,pcsqty,ttlpcsqty,pltqty,basettlpcsqty from sr_soentry so "
            + "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry "
            + "and so.docnum in ("+sdocnum+") "
            + "and sod.basettlpcsqty<0";
            rs = db.executeQuery(squery);
            while(rs.next()){
                ilinenum++;
                o.getDetail1().Insert();
                // Each line is flagged for adjustment, given base type 0, and linked to its entry
                // line by base entry and line. Base and total pieces both get the absolute
                // balance, so -3 becomes 3, and every other quantity is 0.
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setForadjustment(true);
                o.getDetail1().getCa().setBaseType(0);
                o.getDetail1().getCa().setBaseEntry(rs.getInt("docentry"));
                o.getDetail1().getCa().setBaseLine(rs.getInt("linenum"));
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
                o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(Math.abs(rs.getDouble("basettlpcsqty")));
                o.getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                o.getDetail1().getCa().setRackNo(rs.getString("rackno"));
                o.getDetail1().getCa().setTtlPcsQty(Math.abs(rs.getDouble("basettlpcsqty")));
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                o.getDetail1().add(o.getDetail1().getCa());                
            }
            // The save runs only when at least one line was built, so an empty rack-in is never
            // saved.
            if(o.getDetail1().size()>0 && o.doUpdate()){
                int i =0;
                // The new rack-in number goes into column 9 of every grid row, checked or not.
                for(i=0;i<jTable1.getRowCount();i++){
                    jTable1.setValueAt(o.getDocNum(), i, 9);
                }
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;          
    }
    /**
     * Creates one rack-out document ("Auto Adjust Minus") from lines whose basettlpcsqty is
     * positive: each counted rack gives its book (the goods issue makes no picking of its own). The
     * value is kept as-is. It is saved through doUpdate(false), where create_sr_in uses doUpdate().
     */
    private Boolean create_sr_out(String sdocnum){
        sr_transout o = new sr_transout(null);
        o.Insert();
        o.setDocNum(0);
        o.setDocDate(m.getCurrentDate());
        o.setreffNo(sdocnum);
        o.setreffType("None");
        o.setproc_Type("2");
        // The description carries the list, for example "Auto Adjust Minus 12,205", unlike the
        // rack-in's fixed text.
        o.setdscription("Auto Adjust Minus "+sdocnum);
        Integer iwhscode = 0;
        Integer ilinenum = 0;
        ResultSet rs = null;
        String squery="";
        try{
            squery = "select so.docentry,sod.linenum,sod.whscode,sod.itemcode,sod.rackno,"
            + "sod.itemcode inrqty,pcsqty,ttlpcsqty,pltqty,basettlpcsqty from sr_soentry so "
            + "inner join sr_soentrydetail1 sod on so.docentry=sod.docentry "
            + "and so.docnum in ("+sdocnum+") "
            + "and sod.basettlpcsqty>0";
            rs = db.executeQuery(squery);
            while(rs.next()){
                ilinenum++;
                o.getDetail1().Insert();
                o.getDetail1().getCa().setDocEntry(1);
                o.getDetail1().getCa().setLineNum(ilinenum);
                o.getDetail1().getCa().setForadjustment(true);
                o.getDetail1().getCa().setBaseType(0);
                o.getDetail1().getCa().setBaseEntry(rs.getInt("docentry"));
                o.getDetail1().getCa().setBaseLine(rs.getInt("linenum"));
                o.getDetail1().getCa().setBaseInrQty(new Double(0));
                o.getDetail1().getCa().setBasePcsQty(new Double(0));
                o.getDetail1().getCa().setBaseTtlPcsQty(rs.getDouble("basettlpcsqty"));
                o.getDetail1().getCa().setItemCode(rs.getString("itemcode"));
                o.getDetail1().getCa().setRackNo(rs.getString("rackno"));
                o.getDetail1().getCa().setTtlPcsQty(rs.getDouble("basettlpcsqty"));
                o.getDetail1().getCa().setPltQty(new Double(0));
                o.getDetail1().getCa().setInrQty(new Double(0));
                o.getDetail1().getCa().setPcsQty(new Double(0));
                o.getDetail1().getCa().setWhsCode(rs.getString("whscode"));
                o.getDetail1().add(o.getDetail1().getCa());                
            }
            if(o.getDetail1().size()>0 && o.doUpdate(false)){
                int i =0;
                // Column 10 of every row, checked or not, gets the rack-out number.
                for(i=0;i<jTable1.getRowCount();i++){
                    jTable1.setValueAt(o.getDocNum(), i, 10);
                }
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(SR_SOAdjustmentPro.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;          
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        Process = new javax.swing.ButtonGroup();
        Numbering = new javax.swing.ButtonGroup();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField13 = new javax.swing.JTextField();
        dtfrom = new org.kazao.calendar.KazaoCalendarDate();
        dtto = new org.kazao.calendar.KazaoCalendarDate();
        jLabel15 = new javax.swing.JLabel();
        jTextField14 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock Opname Adjustment Process");
        // Only activation does anything: it refreshes the main toolbar through
        // formInternalFrameActivated.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("From Date");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("To Date");

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton1.setText("Filter Document");
        // Filter Document reloads the grid through showdata.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(153, 153, 153));

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10));
        jTable1.setModel(model);
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 733, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
        );

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton5.setText("Select All Document");
        // Select All and Unselect All set column 0 on every row through selectall.
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("Unselect All Document");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText("Total Document");

        jTextField11.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Total Adjustment (+)");

        jTextField12.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField12.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Total Adjustment (-)");

        jTextField13.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        dtfrom.setFont(new java.awt.Font("Dialog", 1, 10));

        dtto.setFont(new java.awt.Font("Dialog", 1, 10));

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel15.setText("Total Balance");

        jTextField14.setFont(new java.awt.Font("Dialog", 1, 10));
        jTextField14.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dtto, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dtfrom, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 440, Short.MAX_VALUE)
                        .addComponent(jButton1)
                        .addGap(16, 16, 16))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField14, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))
                        .addGap(23, 23, 23)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel14))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextField13)
                            .addComponent(jTextField12, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(34, Short.MAX_VALUE))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel4)
                    .addComponent(dtfrom, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jLabel5)
                        .addComponent(dtto, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton5)
                    .addComponent(jButton6)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13)
                    .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel14)
                        .addComponent(jTextField13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel15)
                        .addComponent(jTextField14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
    }//GEN-LAST:event_jTable1PropertyChange
/**
 * Writes the same Boolean into column 0 of every row; execute then treats a true cell as checked.
 */
private void selectall(Boolean bselect){
        Integer i=new Integer(0);

        for(i=0; i<jTable1.getRowCount(); i=i+1){
            jTable1.setValueAt(bselect, i, 0);
        }
    }
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        selectall(false);
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        selectall(true);
    }//GEN-LAST:event_jButton5ActionPerformed
    /**
     * Removes rows from the last index down, so each removeRow leaves the indexes still to be
     * removed unchanged. On an empty model the loop does not run.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        showdata();
    }//GEN-LAST:event_jButton1ActionPerformed
    /**
     * Reloads the grid for the date range in dtfrom and dtto. Old rows are cleared first, so a
     * failed load leaves the grid empty. Each loaded entry becomes one row, checked by default,
     * with its number stored as text that execute parses back to an integer.
     */
    private void showdata() {
        String fromdocdate = dtfrom.getDate();
        String todocdate = dtto.getDate();
        socol = new sr_soentrycol();
        ClearGrid();
        if(socol.InitData(fromdocdate, todocdate,false)){
            int i =0;
            for(i=0;i<socol.size();i++){
                // Row i is added and then filled by index i, which lines up because the grid was
                // emptied first.
                model.addRow(new Object[9]);
                model.setValueAt(true, i, 0);
                model.setValueAt(socol.get(i).getDocNum().toString(), i, 1);
                model.setValueAt(socol.get(i).getDocDate(), i, 2);
                model.setValueAt(socol.get(i).getClosingdate(), i, 3);
                model.setValueAt(socol.get(i).getEmployee(), i, 4);
                model.setValueAt(socol.get(i).getdscription(), i, 5);   
                // Quantities are stored as text with the locale's grouping, so 12500 may show as
                // 12,500 in a locale that groups with commas.
                model.setValueAt(formater.format(socol.get(i).getTtlqty()), i, 6);
                model.setValueAt(formater.format(socol.get(i).getMinadj()), i, 7);
                model.setValueAt(formater.format(socol.get(i).getPlusadj()), i, 8);
            }
        }
    }    
    /**
     * On every activation it passes iformtype 2, istatus 0 and GlobalUtils.getlast_class_accessed
     * for this class's canonical name to Main.dosettoolbar.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        this.m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));        
    }//GEN-LAST:event_formInternalFrameActivated
    /**
     * Opens the frame by itself on the Swing event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SR_SOAdjustmentPro().setVisible(true);
            }
        });
    }
    private javax.swing.ButtonGroup Numbering;
    private javax.swing.ButtonGroup Process;
    /**
     * Date pickers whose getDate strings bound the entries showdata loads.
     */
    private org.kazao.calendar.KazaoCalendarDate dtfrom;
    private org.kazao.calendar.KazaoCalendarDate dtto;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField14;
    // End of variables declaration//GEN-END:variables

}
