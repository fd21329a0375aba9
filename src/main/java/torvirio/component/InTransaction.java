package torvirio.component;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;
import org.kazao.calendar.KazaoCalendarDialog;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.sistemracking.eximcontroller;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.items.inventory;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.price;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.npwp;
import torvirio.objectclasses.paymentterm;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutdetail1;
import torvirio.objectclasses.salesman;
import torvirio.tablemodels.CheckBoxRenderer;
import torvirio.tablemodels.goodsreceiptmodel;
import torvirio.utils.GlobalUtils;

import utils.CodeException;
import utils.xlsxreader;

/**
 * Form state lives in the fields below and is shared by every handler: the header text fields, the
 * grid model, the lookup objects reused for customer, item, price and inventory queries, and
 * istatus, which tells new-document mode from viewing a stored one.
 */
public class InTransaction extends JInternalFrame implements NavigatorFormInt{
    /**
     * Formats quantities, prices and totals for display. The grid and the total fields therefore
     * hold formatted strings, and every place that reads them back strips the commas before
     * parsing.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Backing model for jTable1. SetTableModelColumn adds the named columns to it before
     * initComponents builds the table, and rows are added and removed here directly.
     */
    DefaultTableModel model = new goodsreceiptmodel();
    Main m = new Main();
    customer c = new customer();
    item i = new item(true);
    paymentterm p = new paymentterm();
    salesman sl = new salesman();
    intransaction o= new intransaction();
    price pr = new price();
    String sObjectName;
    /**
     * 1 while a new document is being entered (set by newData), 0 after a stored document is shown
     * (set by showData). It is passed to dosettoolbar and checked by the Delete key handler and by
     * the grid edit handler.
     */
    Integer istatus=0;
    /**
     * Form type passed to dosettoolbar together with istatus. Nothing in this form changes it from
     * 0.
     */
    Integer iformtype=0;
    inventory inv = new inventory();
    npwp np = new npwp();
    private Double taxReport=0.0d;
    /**
     * Item browser kept after its first use, so later F5 presses in the grid reopen the same
     * dialog instead of building a new one.
     */
    private BrowseData bd_product;
    /**
     * Holds the object that was in o before newData replaced it, so undo can put it back and show
     * it again.
     */
    private intransaction otmp;
    private JTextField Address;
    private JCheckBox Manual;
    private JTextField Name;
    private JTextField Number;
    private JTextArea Remarks;
    private JTextField TotalAfDiscount;
    private JTextField TotalBfDiscount;
    private JTextField Vendor;
    private JTextField VendorRef;
    private JButton bContactPerson;
    private JButton bCustomer;
    private JButton bNumber;
    private JButton bNumber1;
    private JButton bShiptocode;
    private JButton bShiptocode1;
    private JButton bwhscode;
    private KazaoCalendarDialog calDialog;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private KazaoCalendarDate postdate;
    private JTextField pricecode;
    private JTextField pricedesc;
    private JTextField shiptocode;
    private JTextField total;
    private JComboBox tranCombo;
    private KazaoCalendarDate valdate;
    private JTextField whscode;

    /**
     * The steps run in a fixed order. The model needs its columns before initComponents creates
     * jTable1 from it, and the width and renderer calls below need the table's column model, which
     * exists only after initComponents.
     */
    public InTransaction() {
       this.istatus=0;
       SetTableModelColumn();
        initComponents();
       // The form starts with its inputs disabled. newData (run when the frame opens) and showData
       // enable them again.
       setEnableMe(false);
       setColumnWidth(1, 400);
       // A column with width 0 stays in the model and keeps its values, but it cannot be seen.
       // Columns 5 to 14 and the last two (line number and status) are hidden this way, while code
       // still reads and writes them by index.
       for (int i=5;i<=14;i++){
            setColumnWidth(i, 0);
       }
        setColumnWidth(model.getColumnCount()-2, 0);
        setColumnWidth(model.getColumnCount()-1, 0);
       //align right
        renderColumn(2,true,false);
        renderColumn(3,true,false);
        renderColumn(4,true,false);
        renderColumn(5,true,false);
        renderColumn(6,true,false);
        renderColumn(7,false,true);
        jTable1.getTableHeader().setReorderingAllowed(false);
        // Column 7 first got a centring renderer from renderColumn above, and here it gets
        // CheckBoxRenderer and a checkbox editor instead. The last renderer set wins, so the
        // checkbox is what shows. GrandTotal and the grid edit handler read this column as a
        // Boolean bonus flag.
        TableColumn bonuscolumn = jTable1.getColumnModel().getColumn(7);
        JCheckBox checkBox = new JCheckBox();
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        bonuscolumn.setCellRenderer(new CheckBoxRenderer());
        bonuscolumn.setCellEditor(new DefaultCellEditor(checkBox));
        
        
       
        
    }

    /**
     * Adds the grid columns in order, and their positions are the indices used across the form: 0
     * item code, 1 description, 2 quantity, 3 price, 4 line total, 5 to 7 discounts, then
     * reference columns. The model's last two columns are read as the line number and the row
     * status.
     */
    private void SetTableModelColumn() {
        
        model.addColumn("Itemcode");
        model.addColumn("Description");
        model.addColumn("Quantity");
        model.addColumn("Price");
        model.addColumn("Total LC");
        model.addColumn("Disc P1");
        model.addColumn("Disc P2");
        model.addColumn("Disc P3");
        model.addColumn("baseRef");
        model.addColumn("baseType");
        model.addColumn("baseEntry");
        model.addColumn("baseLine");
        model.addColumn("baseDocNum");
        model.addColumn("baseQty");
        model.addColumn("baseOpnQty");
        model.addColumn("LineNum");
        model.addColumn("Status");   
        
       
        
    }
    /**
     * Selects one cell. A row or column of -1, which is what getSelectedRow gives when nothing is
     * selected, is ignored, so callers can pass a selection straight through.
     */
    private void selectCell(int row,int col){
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    @Override
    public void delete() throws CodeException {
        // The form is cleared and locked only when doDelete reports success. On false it keeps
        // showing the document unchanged.
        if (o.doDelete()){
            ClearField();
            setEnableMe(false);
        };
     
    }

    @Override
    public void moveFirst() throws CodeException {
       // The same pattern is used by all four navigation methods: the form is redrawn only when
       // the move reports true, so at the first or last document it simply stays as it is.
       if (o.movefirst()){
           showData();
       };
       
    }

    @Override
    public void movePrevious() throws CodeException {
        if (o.movePrevious()){
           showData();
       };
    }

    @Override
    public void moveNext() throws CodeException {
        
        if (o.moveNext()){
           showData();
       };
    }

    @Override
    public void moveLast() throws CodeException {
        if (o.moveLast()){
           showData();
       };
       
    }

    @Override
    public void newData() throws CodeException {
       
        // Switches to new-document mode. Because istatus is 1, setData will call Insert and assign
        // a document number, and the Delete key will remove grid rows instead of marking them.
        istatus=1;
        // The previous object is kept before o is replaced, so undo can restore the document that
        // was shown before.
        otmp=o;
        o= new intransaction();
        setEnableMe(true);
        ClearField();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        try {
            // The posting date defaults to getCurrentDate. ShowCustomer later uses it as the start
            // date for the due-date calculation.
            postdate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        requestFocus();
        Vendor.requestFocus();
      
    }
    
      /**
       * Returns false as soon as a row with a non-empty description has an empty value in column
       * 15 or 16. Rows without a description are not checked, so blank trailing rows pass.
       * Example: a row whose description is filled but whose column 16 is empty gives false.
       */
      private boolean validasibatch() {
        for (int irow=0;irow<jTable1.getRowCount(); irow++){
            if (!GlobalUtils.churuf(jTable1.getValueAt(irow, 1)).equalsIgnoreCase("")){
                
                String Batchno=GlobalUtils.churuf(jTable1.getValueAt(irow, 15)).toString();
                String Expireddate=GlobalUtils.churuf(jTable1.getValueAt(irow, 16)).toString();
                if (Batchno.equalsIgnoreCase("") || Expireddate.equalsIgnoreCase("")){
                    return false;
                }
                
            }
            
        }
        return true;
    }

    @Override
    public void saveData() throws CodeException {
        // Saving runs a fixed chain: confirm, then load sr_option, then check that the business
        // partner in Vendor and the warehouse in whscode both exist, then setData, then require at
        // least one detail line, then doUpdate. Each failed check shows its own message and stops.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
                     //valid Business partner
            customer objcust = new customer();
            String custmrcode = Vendor.getText();
            Boolean bvalid = true;
            
            sr_option osro = new sr_option();
            try {
                // An SQLException while loading the options is only logged, and the save goes on
                // with whatever osro then holds. The put-away check further down reads
                // getAuto_putaway_on_receive from it.
                osro.initdata("");
            } catch (SQLException ex) {
                Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
         
            if (bvalid) {
                if (objcust.InitData(custmrcode)) {
                    warehouse objWhs = new warehouse();
                    if (objWhs.InitData(whscode.getText())) {
                       
                        try {
                            setData();
                        } catch (NumberFormatException ex) {
                            // An empty grid leaves the totals empty; the check below refuses it.
                            if (jTable1.getRowCount() > 0) {
                                JOptionPane.showMessageDialog(this, "Invalid number,Save data canceled");
                                return;
                            }
                        }
                        // Counts the detail lines that o holds after setData, not the grid rows.
                        // An empty grid, or a failed setData on an empty grid, ends here with the
                        // request to enter details.
                        if (o.getDetail1().size() > 0) {
                            if (o.doUpdate()){
                                // After a successful update, o is reloaded by its document number
                                // and the form is redrawn from it. The grid then shows the stored
                                // lines with status 0, and createputaway reads the reloaded lines.
                                if (o.InitData("", o.getDocNum().toString())){
                                    showData();
                                    // A put-away document is created only when the option is "Y"
                                    // and getracksts returns "O". Both comparisons ignore case.
                                    if (osro.getAuto_putaway_on_receive().equalsIgnoreCase("Y") && o.getracksts().equalsIgnoreCase("O")){
                                       createputaway();
                                    }
                                    // JOptionPane.YES_OPTION has the value 0, which
                                    // showConfirmDialog reads as DEFAULT_OPTION, so the dialog
                                    // shows a single OK button. Pressing it returns OK_OPTION and
                                    // starts a new document. Closing the dialog returns
                                    // CLOSED_OPTION, so the saved document stays shown with
                                    // istatus 0.
                                    int e = JOptionPane.showConfirmDialog(this, "Data saved\nCreate new data?", "Data Saved", JOptionPane.YES_OPTION);
                                    
                                    if (e == JOptionPane.OK_OPTION) {
                                        newData();
                                    }else{
                                        JOptionPane.showMessageDialog(this, "Data saved");
                                        istatus=0;
                                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));         
                                      
                                       
                                    }
                                }
                            }
                            
                        } else {
                            JOptionPane.showMessageDialog(this, "Harap Masukan Detail transaksi,Save data canceled");
                        }
                    } else {
                        JOptionPane.showMessageDialog(this, "Warehouse cannot be found,Save data canceled");
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
       
    }

    @Override
    public void printData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void showData() throws CodeException {
        // Rebuilds the whole form from o. It sets istatus to 0, clears every field and the grid,
        // fills the header, then adds one grid row per detail line and recomputes the totals. Any
        // unsaved grid edits are lost.
        setEnableMe(true);
        istatus=0;
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        ClearField();
        Number.setText(o.getDocNum().toString());
        try {
            postdate.setDate(m.getConvertMySQLDate(o.getDocDate()));
            valdate.setDate(m.getConvertMySQLDate(o.getDocDueDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        // Maps the stored transaction type to a combo index: "3" selects index 2, "2" selects
        // index 1, and any other value selects index 0. setData writes the index plus one back, so
        // "1", "2" and "3" survive a round trip.
        if (o.getTranType().equalsIgnoreCase("3")){
            this.tranCombo.setSelectedIndex(2);
        }else if(o.getTranType().equalsIgnoreCase("2")){
            this.tranCombo.setSelectedIndex(1);
        }else{
            this.tranCombo.setSelectedIndex(0);
        }
     
        Vendor.setText(o.getCustmrCode());
        // ShowCustomer looks the customer up from Vendor's text, which is why Vendor is filled
        // first. If the stored ship-to code is found among the customer's addresses, the code and
        // contact are taken from that address.
        if (ShowCustomer(Vendor.getText())){
            shiptocode.setText(o.getShipToCode());
            if (c.getDetail1().getCa().InitData(c.getCustmrCode(), shiptocode.getText())){
                System.out.println(c.getDetail1().getCa().getAddrCode());
                shiptocode.setText(c.getDetail1().getCa().getAddrCode());
                Address.setText(c.getDetail1().getCa().getCntctPrsn());
            }
        }
        
        // Address is set again from getRef1 here, so whatever the address lookup above put into it
        // is overwritten by the stored reference.
        Address.setText(o.getRef1());
        VendorRef.setText(o.getRef2());
        Remarks.setText(o.getComments());
        pricecode.setText(o.getPriceCode());
        pr.InitData(o.getPriceCode());
        pricedesc.setText(pr.getDscription());
        whscode.setText(o.getDetail1().getCa().getWhsCode());
      
        Integer irow=0;
        Integer linetotal=0;
        Integer bdisc=0;
        // Grid row irow is filled from detail line irow. This matches because ClearField emptied
        // the grid first and each pass adds exactly one row.
        for (irow=0;irow<=o.getDetail1().size()-1;irow++){
            // The array is shorter than the column count. DefaultTableModel pads the new row with
            // nulls up to the number of columns, and the calls below then fill the cells by index.
            model.addRow(new Object[9]);
            jTable1.setValueAt(1, irow, model.getColumnCount()-1);
            jTable1.setValueAt(o.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount()-2);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemCode(), irow, 0);
            jTable1.setValueAt(o.getDetail1().get(irow).getItemDesc(), irow, 1);
            jTable1.setValueAt(o.getDetail1().get(irow).getQuantity(), irow, 2);
            jTable1.setValueAt(formater.format(o.getDetail1().get(irow).getPrice()), irow, 3);
            // The line total is recomputed from the quantity and the formatted price just written,
            // not read from the stored line. For example, quantity 4 and price "2,500" give
            // 10,000.
            jTable1.setValueAt(formater.format(CalLineTotal(irow,4)), irow, 4);
            // The status was set to 1 at the top of the loop and is set to 0 here, so every loaded
            // row ends as 0, meaning unchanged, until an edit raises it to 2.
            jTable1.setValueAt(0,irow,model.getColumnCount()-1);
       
        }
        
        GrandTotal();
    }
    @Override
    public void setToolBar(int iFormType, int istatus) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setData() throws CodeException{
       Boolean status=false;
       // Rows with no item code are dropped before the loop. This covers the blank row that Enter
       // or Insert appends, so it never becomes a detail line.
       this.ClearEmptyGrid();
        try {
            if (istatus==1){
                System.out.println("insert");
                o.Insert();
               
                // With Manual ticked, the typed number is parsed, and non-numeric text throws
                // NumberFormatException out of setData. Otherwise 0 is stored.
                if (Manual.isSelected()){
                    o.setDocNum(Integer.parseInt(Number.getText()));
                }else{
                    o.setDocNum(0);
                }
            }
           
             o.setDocDate(postdate.getDate());
             o.setDocDueDate(valdate.getDate());
             o.setPriceCode(pricecode.getText());
             o.setCustmrCode(Vendor.getText());
             o.setShipToCode(shiptocode.getText());
             o.setprinted("N");
             // The combo index is stored plus one: index 0 becomes "1" and index 2 becomes "3".
             // showData maps these back.
             o.setTranType(String.valueOf(tranCombo.getSelectedIndex()+1));
             o.setRef1(Address.getText());            
             o.setRef2(VendorRef.getText());
             o.setComments(Remarks.getText());           
             // The totals fields are shown with grouping commas, which are stripped before
             // parsing. Example: "1,250,000" becomes 1250000.0. A field left empty makes
             // parseDouble throw NumberFormatException, which the catch below prints and rethrows,
             // so the rest of setData is skipped and the save is cancelled.
             o.setAftTaxAmount(Double.parseDouble(total.getText().replace(",","")));
             o.setBfrTaxAmount(Double.parseDouble(TotalBfDiscount.getText().replace(",","")));
             o.setDocTotal(Double.parseDouble(total.getText().replace(",","")));
           
             Integer irow=0;
             Integer ists=0;
             Integer ilinenum=0;
             Integer iline=-1;
             System.out.println("banyak baris:"+jTable1.getRowCount());
             for (irow=0;irow<jTable1.getRowCount();irow++){
                    
                    ists=0;iline=-1;
                    // The status cell is read from the last table column as a string and parsed.
                    // Every row path that adds rows writes an Integer there, so it parses. A
                    // status other than 0 to 3 matches no case and the row is skipped.
                    ists=Integer.parseInt(jTable1.getValueAt(irow,jTable1.getColumnCount()-1).toString());
                    
                    System.out.println("Isi ists:"+ists);
                    switch (ists){                        
                        // Unchanged stored rows still set ilinenum to their own line number. A new
                        // row that follows them is then numbered from there.
                        case 0:
                            ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                            System.out.println("isi linenum"+ilinenum);  
                            iline=o.getDetail1().Find(ilinenum);
                            if (iline > -1){
                              o.getDetail1().get(iline).setDocEntry(0);
                            }
                            break;
                        case 1: //add detail
                             // A new row takes the previous row's line number plus one. For
                             // example, stored rows with line numbers 1 and 2 followed by two new
                             // rows give the new rows 3 and 4. On a new document, where every row
                             // has status 1, the lines are numbered 1, 2, 3 and so on.
                             ilinenum++;
                            o.getDetail1().Insert();                
                            o.getDetail1().getCa().setDocEntry(1);
                            o.getDetail1().getCa().setLineNum(ilinenum);
                            // PickQty is set to the item's on-hand quantity only when the
                            // inventory lookup succeeds. Otherwise it is left as Insert provided
                            // it.
                            if (inv.InitData(jTable1.getValueAt(irow, 0).toString())){
                                 o.getDetail1().getCa().setPickQty(inv.getOnHand());
                            }
                            o.getDetail1().getCa().setItemCode(jTable1.getValueAt(irow, 0).toString());
                            // The quantity must be plain numeric text, while price and line total
                            // are displayed with commas and are stripped first. Any unparsable
                            // cell throws NumberFormatException, which the catch below prints and
                            // rethrows.
                            o.getDetail1().getCa().setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                            o.getDetail1().getCa().setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",","")));
                            o.setDocTotal(Double.parseDouble(total.getText().replace(",","")));
                            o.getDetail1().getCa().setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",","")));
                            o.getDetail1().getCa().setWhsCode(whscode.getText());
                            o.getDetail1().getCa().setVisOrder(ilinenum);
                            o.getDetail1().add(o.getDetail1().getCa());
                            break;
                        // A changed stored row is found by its line number and all its fields are
                        // rewritten from the grid, including the current header warehouse. When
                        // Find returns -1, nothing is changed for that row.
                        case 2://update detail
                           ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                           System.out.println("isi linenum"+ilinenum);  
                           iline=o.getDetail1().Find(ilinenum);
                            if (iline > -1){
                                o.getDetail1().get(iline).setDocEntry(2);
                                o.getDetail1().get(iline).setLineNum(ilinenum);
                                if (inv.InitData(jTable1.getValueAt(irow, 0).toString())){
                                      o.getDetail1().get(iline).setPickQty(inv.getOnHand());
                                }
                               
                                o.getDetail1().get(iline).setItemCode(jTable1.getValueAt(irow, 0).toString());
                                o.getDetail1().get(iline).setQuantity(Double.parseDouble(jTable1.getValueAt(irow, 2).toString()));
                                o.getDetail1().get(iline).setPrice(Double.parseDouble(jTable1.getValueAt(irow, 3).toString().replace(",","")));
                                o.getDetail1().get(iline).setLineTotal(Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",","")));
                                o.getDetail1().get(iline).setWhsCode(whscode.getText());
                                o.getDetail1().get(iline).setVisOrder(ilinenum);
                             } 
                            break;
                        // A removed stored row keeps its data and is only given the code 3 through
                        // setDocEntry. A row that is not found is ignored.
                        case 3:  //delete detail
                           ilinenum=Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount()-2).toString());
                           System.out.println("isi linenum"+ilinenum);  
                           iline=o.getDetail1().Find(ilinenum);
                            if (iline > -1){
                           
                            o.getDetail1().get(iline).setDocEntry(3);
                         
                        }
                        break;      
                        
                    }                  
                   
                   
             }
             status = true;
             
              
            
           
        } catch (NumberFormatException ex) {
         ex.printStackTrace();
         // The exception is rethrown after printing, so saveData can decide between cancelling the
         // save and falling through to its empty-detail check.
         throw ex;
        }
    }

   

    @Override
    public void undo() throws CodeException {
       // Restores the object saved by newData and redraws it, which also sets istatus back to 0.
       o=otmp;
       showData();
    }

    @Override
    public void execute() throws CodeException {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void searchData() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void importCsv() throws CodeException {
         eximcontroller oexim= new eximcontroller();
        oexim.importCsv(o);
    }

    @Override
    public void exportCsv() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void importText() throws CodeException {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void exportText() throws CodeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Prepares a new receipt from an outbound document: it starts a new document, sets the
     * partner, posting date, reference and warehouse, then adds one row per entry in getDetail3.
     * The document is not saved here; the user saves it.
     */
    void generatereceive(sr_transout o_out){
        try {
            
            newData();
            // The partner code is fixed. Vendor is set before ShowCustomer is called because
            // ShowCustomer reads Vendor's text for its lookup.
            Vendor.setText("001.G901.01");
            ShowCustomer("001.G901.01");
            try {
                // The outbound date is formatted with the pattern MM/dd/yyyy before it is handed
                // to the date field. A KazaoCalendarDateTimeException is logged and the date from
                // newData stays.
                postdate.setDate(GlobalUtils.formatDate(o_out.getDocDate(), "MM/dd/yyyy"));
            } catch (KazaoCalendarDateTimeException ex) {
                Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
            VendorRef.setText(o_out.getreffNo());
            // The warehouse comes from the first entry of getDetail1, so the outbound document
            // must have at least one such entry or get(0) throws.
            whscode.setText(o_out.getDetail1().get(0).getWhsCode());
            // Row i is written by index, which relies on newData having emptied the grid. Each row
            // gets status 1, so setData will add it as a new line.
            for (int i=0;i<o_out.getDetail3().size();i++){
                sr_transoutdetail1 od = o_out.getDetail3().get(i);
                model.addRow(new Object[model.getColumnCount()]);
                 model.setValueAt(1, i, model.getColumnCount()-1);
                 model.setValueAt(od.getItemCode(), i, 0);
                 // ShowItem must run before the quantity is written, because it resets column 2 to
                 // 0. It also fills the description and the price-list price, which the next lines
                 // then replace with 1 in columns 3 and 4.
                 ShowItem(od.getItemCode(), i);
                 model.setValueAt(od.getEstInnerQty(), i, 2);
                 model.setValueAt(1, i, 3);
                 model.setValueAt(1, i, 4);
                 CalLineTotal(i,2);
            }
            
            
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }
    
    /**
     * Builds an inbound put-away document that points back to this transaction by document number.
     * For each detail line whose item can be loaded, it adds one line carrying the full quantity
     * as a piece count, with a single batch sub-line. The document is saved only if at least one
     * line was added, and it is printed only after a successful save.
     */
    private void createputaway() {
         sr_transin si = new sr_transin();
         si.Insert();
         si.setDocNum(0);
         si.setDocDate(o.getDocDate());
         si.setreffNo(o.getDocNum().toString());
         si.setreffType("Incoming Transaction");
         si.setproc_Type("2");
         si.setdscription("auto");
        for (int i=0;i<o.getDetail1().size();i++){
             intransactiondetail1 od = o.getDetail1().get(i);
             item it = new item(false);
             if (it.InitData(od.getItemCode())){
                 sr_transindetail1 sid = new sr_transindetail1();
                 sid.setDocEntry(1);
                 sid.setLineNum(i+1);
                 sid.setWhsCode(od.getWhsCode());
                 sid.setItemCode(od.getItemCode());
                 sid.setDscription(od.getItemDesc());
                 sid.setTtlPcsQty(od.getQuantity());
                 sid.setPltQty(0d);
                 sid.setInrQty(0d);
                 sid.setPcsQty(0d);
                 sid.setRackNo("");
                 sid.setRackTypeCode("");
                 // The base fields tie each put-away line to the source document's object type,
                 // entry and line number.
                 sid.setBaseType(o.getObjType());
                 sid.setBaseEntry(o.getDocEntry());
                 sid.setBaseLine(od.getLineNum());
                 sid.setBaseInrQty(0d);
                 sid.setBasePcsQty(0d);
                 // Only total pieces carry the quantity. Pallet, inner and piece counts start at
                 // 0, and rack number and rack type are left empty.
                 sid.setBaseTtlPcsQty(od.getQuantity());
                 sid.setUom2(it.getUom2());
                 sid.setUom4(it.getUom4());
                 // A single batch sub-line per put-away line copies the batch number and expiry
                 // date from the incoming line and the same total piece quantity.
                 sr_transindetail2 sid2= new sr_transindetail2();
                 sid2.setBatchNo(od.getBatchNo());
                 sid2.setExpireDate(od.getExpiredDate());
                 sid2.setTtlPcsQty(sid.getTtlPcsQty());
                 sid2.setPltQty(0d);
                 sid2.setInrQty(0d);
                 sid2.setPcsQty(0d);
                 sid.getDetail1().add(sid2);
                 si.getDetail1().add(sid);
           
                 
             }
         }
        if (si.getDetail1().size()>0){
            if (si.doUpdate()){
                printputaway(si);
                
            }
        }
        
        
    }
    
      /**
       * Prints a put-away document. It first records the document number for the logged-on
       * employee in sr_transin_print, then compiles the report template, fills it over the
       * database connection and opens a viewer. JRException and SQLException are printed and
       * nothing is shown.
       */
      public void printputaway(sr_transin si) {
       
        DbBean db = appsettinghandler.getDb();
        m.setGlobal();

        try {
           
            if (CollectDataForReport(db, si)) {
                JasperReport jasperReport = null;
                // The template is compiled from the Reports folder under getCurrentdir each time a
                // report is printed.
                jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/sr_01.jrxml");
//                    fill template
               
                String universal = "";
               
                    universal = "0";
             

                // The report receives univcode "0" and the employee code as audituser. The
                // employee code is also the key of the row written by CollectDataForReport.
                Map parameter = new HashMap();
                parameter.put("univcode", universal);
                parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
                JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
                // Passing false as the second argument keeps the application running when the
                // viewer window is closed.
                JasperViewer.viewReport(jasperPrint, false);
            }

        } catch (JRException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

   /**
    * Replaces the print-selection rows for the current employee: their old rows are deleted, then
    * one row with the document number is inserted. It returns true whenever both statements run,
    * and an SQLException goes to the caller.
    */
   private boolean CollectDataForReport(DbBean db,sr_transin si) throws SQLException {
       String sQuery="delete from sr_transin_print where audituser='"+m.getUsrLogOnInfo().getEmplCode()+"'";
       db.execute(sQuery);
       sQuery="Insert into sr_transin_print (docnum,audituser) values ('"+si.getDocNum()+"','"+m.getUsrLogOnInfo().getEmplCode()+"')";
       db.execute(sQuery);
       return true;
         
    }

    /**
     * A table whose cell editors select their whole text when editing starts, so a typed value
     * replaces the old one. A default renderer highlights the focused cell.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            // This renderer applies to every column typed as Object. Columns that get their own
            // renderer from renderColumn or CheckBoxRenderer do not use it.
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        @Override
        public boolean editCellAt(int row, int column, EventObject e) {
            boolean result = super.editCellAt(row, column, e);
            Component editor = getEditorComponent();
            if (editor != null) {
                if (editor instanceof JComboBox) {
                    editor = ((JComboBox) editor).getEditor().getEditorComponent();
                }
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }
            return result;
        }

        /**
         * Remembers whether the cell being drawn has focus, then paints a black border and a
         * selection-colour fill behind focused cells that have text.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // One renderer instance draws every cell, so this flag describes the cell that was
                // configured last, which is the one about to be painted.
                cellHasFocus = hasFocus;
                return this;
            }

            @Override
            protected void paintComponent(Graphics g) {
                if (cellHasFocus && !getText().equals("")) {
                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    // The fill covers the text's preferred width across the full cell height, not
                    // the whole cell, before the text itself is painted over it.
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }
                super.paintComponent(g);
            }
        }
    }
    
    /**
     * Caps a column at the given width and lets it shrink to 0. With Width 0 the column is hidden
     * but keeps its data.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }
    /**
     * Installs a renderer that aligns a column right or centred. The alignment is applied each
     * time a cell is drawn.
     */
    private void renderColumn(Integer ColumnIdx,Boolean RightAlignment,Boolean CenterAlignment){
       
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(JLabel.RIGHT);
                }
                // When both flags are true, the centre setting is applied last and wins.
                if (CenterAlignment) {
                    setHorizontalAlignment(JLabel.CENTER);
                }
                return super.getTableCellRendererComponent(table, value,
                        isSelected, hasFocus, row, column);
            }
        });
    }

    /**
     * Loads the customer and fills name, warehouse, the first address's code and contact person,
     * and the due date. It returns true only when the customer is found. For any non-blank code,
     * found or not, the price code is set to "HPD" and its description is loaded.
     */
    public Boolean ShowCustomer(String Custmrcode) {
        Boolean status = false;
            if (Custmrcode.trim() != "") {
                // The lookup uses Vendor's text, not the Custmrcode argument. Callers set Vendor
                // first.
                if (c.InitData(Vendor.getText())) {
                    Name.setText(c.getCustmrName());
                    whscode.setText(c.getWhsCode());
                    if (c.getDetail1().size() > 0) {
                        shiptocode.setText(c.getDetail1().get(0).getAddrCode());
                        Address.setText(c.getDetail1().get(0).getCntctPrsn());
                    }
                    try {
                        // The due date is whatever Getduedate returns for the customer's term code
                        // and the current posting date. Setting the posting date after this call
                        // does not move the due date.
                        valdate.setDate(m.Getduedate(c.getTermCode(), postdate.getDate()));
                    } catch (KazaoCalendarDateTimeException ex) {
                        ex.printStackTrace();
                    }
                    jTable1.requestFocusInWindow();
                    status = true;
                }
                pricecode.setText("HPD");
                pr.InitData("HPD");
               
                pricedesc.setText(pr.getDscription());
            }

            return status;
    }

  
    /**
     * Loads the item in field i and fills the row: code, description, a quantity of 0, the price
     * from the current price code, a discount from the customer's discount code, 0 for the second
     * discount, then recomputes the totals. It returns true only when the item is found; otherwise
     * the row is left untouched.
     */
    public Boolean ShowItem(String Itemcode, Integer Row) {
        Boolean status = false;
       
            if (i.InitData(Itemcode)) {
                jTable1.setValueAt(i.getItemCode(), Row, 0);
                jTable1.setValueAt(i.getDscription(), Row, 1);
                // The quantity is reset to 0 on every call. Callers that already know a quantity
                // write it after calling this.
                jTable1.setValueAt(formater.format(0), Row, 2);
                // The price is looked up for the item and the price code currently in pricecode.
                // If no price is found, columns 3 and 4 keep their previous values.
                if (i.detail1.InitData(i.getItemCode(), pricecode.getText())) {
                    jTable1.setValueAt(formater.format(i.detail1.getPrice()), Row, 3);
                    jTable1.setValueAt(0, Row, 4);
                }
                // The first discount depends on the customer in field c, so it uses whichever
                // customer was last loaded.
                if (i.getDetail2().getCa().InitData(i.getItemCode(), c.getDiscCode())) {
                    jTable1.setValueAt(formater.format(i.getDetail2().getCa().getDiscount()), Row, 5);
                }
              jTable1.setValueAt(formater.format(0), Row, 6);

                GrandTotal();
                status = true;
            }


        return status;
    }
    
    /**
     * Multiplies the values in columns 2 and 3 after removing commas, and returns 0 when either
     * cell is null. For example, "12" and "1,500" give 18000.0. Non-numeric text makes parseDouble
     * throw NumberFormatException to the caller.
     */
    private Double CalLineTotal(int row,int col){
        double lineTotal = 0d;
        double price = 0d;
        double qty = 0d;
        Object d = jTable1.getValueAt(row, 2);
        Object e = jTable1.getValueAt(row, 3);
        if (d != null && e != null) {
            price = Double.parseDouble(d.toString().toString().replace(",", ""));
            qty = Double.parseDouble(e.toString().toString().replace(",", ""));
            lineTotal = price * qty;
        }
        return lineTotal;
    }

    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }
    
    /**
     * Sums all rows except those with status "3". Before-discount is the sum of line totals. Each
     * line is reduced by its two percentage discounts, and the whole line total is subtracted
     * again when the bonus box is ticked.
     */
    private void  GrandTotal() {
        double ttlbdisc = 0d;
        double ttladisc = 0d;
        double ttldiscp1 = 0d;
        double ttldiscp2 = 0d;
        double ttldiscp3 = 0d;
        double ttlvatsum=0d;
        double linetotal = 0d;
        double discp1 = 0d;
        double discp2 = 0d;
        double discp3 = 0d;
        double ttldisc=0d;
        int row = 0;
        int rowCount = jTable1.getRowCount();
        for (row = 0; row < rowCount; row++) {
            // Rows marked for removal stay visible in the grid until save, but they are left out
            // of every total.
            if (!jTable1.getValueAt(row, jTable1.getColumnCount()-1).toString().equalsIgnoreCase("3")){
                Object d = GlobalUtils.churuf(jTable1.getValueAt(row, 4));
                linetotal = GlobalUtils.toDbl(d.toString().replace(",", ""));
                ttlbdisc = ttlbdisc + linetotal;
                d = GlobalUtils.churuf(jTable1.getValueAt(row, 5));
                // The discount cells hold percentages. For example, a line total of 200,000 with
                // 10 in column 5 and 5 in column 6 gives discounts of 20,000 and 10,000, leaving
                // 170,000.
                discp1 = linetotal * (GlobalUtils.toDbl(d.toString().replace(",", "")) / 100d);
                ttldiscp1 = ttldiscp1 + discp1;
                d = GlobalUtils.churuf(jTable1.getValueAt(row, 6));
                discp2 = linetotal * (GlobalUtils.toDbl(d.toString().replace(",", "")) / 100d);
                ttldiscp2 = ttldiscp2 + discp2;
                d = GlobalUtils.churuf(jTable1.getValueAt(row, 7));
                // A ticked bonus subtracts the full line total. Because ticking it also sets both
                // percentage discounts to 0, a bonus row adds its value before the discount and
                // nothing after it.
                if (d != null) {
                    if (Boolean.parseBoolean(d.toString())) {
                        discp3 = linetotal * 1d;
                        ttldiscp3 = ttldiscp3 + discp3;

                    }
                }
            }
        }
            // After-discount and total are rounded to whole units before display, while
            // before-discount is shown unrounded. ttlvatsum stays 0 here, so total shows the same
            // figure as TotalAfDiscount.
            ttldisc = ttldiscp1 + ttldiscp2 + ttldiscp3;
            ttladisc = ttlbdisc - ttldisc;
            TotalBfDiscount.setText(formater.format(ttlbdisc));
            TotalAfDiscount.setText(formater.format(Math.round(ttladisc)));
            total.setText(formater.format(Math.round(ttladisc + ttlvatsum)));
       
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        calDialog = new KazaoCalendarDialog();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        Vendor = new JTextField();
        Name = new JTextField();
        Address = new JTextField();
        VendorRef = new JTextField();
        Manual = new JCheckBox();
        Number = new JTextField();
        shiptocode = new JTextField();
        jLabel12 = new JLabel();
        bShiptocode = new JButton();
        bCustomer = new JButton();
        jScrollPane1 = new JScrollPane();
        Remarks = new JTextArea();
        bNumber = new JButton();
        jLabel13 = new JLabel();
        whscode = new JTextField();
        bwhscode = new JButton();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        // The grid is a selectallJTable over the shared model, so its editors select their
        // contents when editing starts.
        jTable1 = new selectallJTable(model);
        bContactPerson = new JButton();
        postdate = new KazaoCalendarDate();
        valdate = new KazaoCalendarDate();
        jPanel2 = new JPanel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        TotalBfDiscount = new JTextField();
        TotalAfDiscount = new JTextField();
        jLabel17 = new JLabel();
        total = new JTextField();
        jLabel10 = new JLabel();
        tranCombo = new JComboBox<>();
        jLabel11 = new JLabel();
        pricecode = new JTextField();
        bShiptocode1 = new JButton();
        pricedesc = new JTextField();
        bNumber1 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Incoming Transaction");
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel1.setFont(new Font("Dialog", 1, 10));
        jLabel1.setText("Business Partner");

        jLabel2.setFont(new Font("Dialog", 1, 10));
        jLabel2.setText("Name");

        jLabel3.setFont(new Font("Dialog", 1, 10));
        jLabel3.setText("Contact Person");

        jLabel5.setFont(new Font("Dialog", 1, 10));
        jLabel5.setText("Reference");

        jLabel6.setFont(new Font("Dialog", 1, 10));
        jLabel6.setText("No.");

        jLabel7.setFont(new Font("Dialog", 1, 10));
        jLabel7.setText("Posting Date");

        jLabel8.setFont(new Font("Dialog", 1, 10));
        jLabel8.setText("Delivery Date");

        jLabel9.setFont(new Font("Dialog", 1, 10));
        jLabel9.setText("Ship to Code");

        Vendor.setFont(new Font("Dialog", 1, 10));
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });

        Name.setFont(new Font("Dialog", 1, 10));

        Address.setFont(new Font("Dialog", 1, 10));
        Address.setName("Address"); // NOI18N
        Address.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                AddressKeyPressed(evt);
            }
        });

        VendorRef.setFont(new Font("Dialog", 1, 10));

        Manual.setFont(new Font("Dialog", 1, 10));
        Manual.setText("Manual");
        Manual.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        Number.setFont(new Font("Dialog", 1, 10));
        Number.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                NumberKeyPressed(evt);
            }
        });

        shiptocode.setFont(new Font("Dialog", 1, 10));
        shiptocode.setName("shiptocode"); // NOI18N
        shiptocode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                shiptocodeKeyPressed(evt);
            }
        });

        jLabel12.setFont(new Font("Dialog", 1, 10));
        jLabel12.setText("Remarks");

        bShiptocode.setText("...");
        bShiptocode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bShiptocodeActionPerformed(evt);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        Remarks.setColumns(20);
        Remarks.setFont(new Font("Dialog", 1, 10));
        Remarks.setLineWrap(true);
        Remarks.setRows(5);
        Remarks.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                RemarksKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(Remarks);

        bNumber.setText("...");
        bNumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bNumberActionPerformed(evt);
            }
        });
        bNumber.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                bNumberKeyPressed(evt);
            }
        });

        jLabel13.setFont(new Font("Dialog", 1, 10));
        jLabel13.setText("Warehouse Code");

        whscode.setFont(new Font("Dialog", 1, 10));
        whscode.setName("whscode"); // NOI18N
        whscode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                whscodeKeyPressed(evt);
            }
        });

        bwhscode.setText("...");
        bwhscode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bwhscodeActionPerformed(evt);
            }
        });

        jTable1.setModel(model);
        // Typing in a cell starts editing and passes focus to the editor, so the editor's
        // select-all takes effect on the first key.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                jTable1KeyTyped(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2)
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
        );

        bContactPerson.setText("...");
        bContactPerson.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bContactPersonActionPerformed(evt);
            }
        });

        postdate.setFont(new Font("Dialog", 0, 10));
        postdate.setFontDate(new Font("Dialog", 0, 10));

        valdate.setFont(new Font("Dialog", 0, 10));
        valdate.setFontDate(new Font("Dialog", 0, 10));

        jLabel14.setFont(new Font("Dialog", 1, 10));
        jLabel14.setText("Total Before Discount");

        jLabel15.setFont(new Font("Dialog", 1, 10));
        jLabel15.setText("Total After Discount");

        TotalBfDiscount.setEditable(false);
        TotalBfDiscount.setFont(new Font("Dialog", 1, 10));
        TotalBfDiscount.setHorizontalAlignment(SwingConstants.RIGHT);

        TotalAfDiscount.setEditable(false);
        TotalAfDiscount.setFont(new Font("Dialog", 1, 10));
        TotalAfDiscount.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel17.setFont(new Font("Dialog", 1, 10));
        jLabel17.setText("Total");

        total.setEditable(false);
        total.setFont(new Font("Dialog", 1, 10));
        total.setHorizontalAlignment(SwingConstants.RIGHT);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14)
                    .addComponent(jLabel15)
                    .addComponent(jLabel17))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(TotalBfDiscount, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(TotalAfDiscount, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                    .addComponent(total, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)))
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(TotalBfDiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel15)
                    .addComponent(TotalAfDiscount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(total, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel10.setFont(new Font("Dialog", 1, 10));
        jLabel10.setText("Transaction Type");

        tranCombo.setFont(new Font("Dialog", 1, 10));
        // The order of these entries defines the transaction type codes: the first is stored as
        // "1", the second as "2" and the third as "3".
        tranCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Receive from Other", "Receive from Outlet", "Adjusment Stock" }));

        jLabel11.setFont(new Font("Dialog", 1, 10));
        jLabel11.setText("Price Code");

        pricecode.setFont(new Font("Dialog", 1, 10));
        pricecode.setName("shiptocode"); // NOI18N
        pricecode.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                pricecodeKeyPressed(evt);
            }
        });

        bShiptocode1.setText("...");
        bShiptocode1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bShiptocode1ActionPerformed(evt);
            }
        });

        pricedesc.setFont(new Font("Dialog", 1, 10));

        bNumber1.setText("Import from Excel");
        bNumber1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bNumber1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel5)
                            .addComponent(jLabel11))
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(Address)
                                    .addComponent(Name)
                                    .addComponent(Vendor, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                    .addComponent(VendorRef))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(pricecode, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bShiptocode1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pricedesc, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel13)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel6)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(Manual))
                                            .addComponent(jLabel7)
                                            .addComponent(jLabel9))
                                        .addGap(21, 21, 21)
                                        .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jLabel8))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(Number, GroupLayout.Alignment.LEADING)
                                        .addComponent(postdate, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(shiptocode, GroupLayout.Alignment.LEADING)
                                            .addComponent(whscode, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel10)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tranCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(bNumber1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel12)
                                .addGap(20, 20, 20)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tranCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(Manual)
                            .addComponent(bNumber, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(Number, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel7)
                            .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(valdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel8))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(shiptocode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bShiptocode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel13)
                            .addComponent(whscode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(Address, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bContactPerson, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel5)
                            .addComponent(VendorRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(bShiptocode1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pricecode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(pricedesc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(6, 6, 6)))
                .addGap(18, 18, 18)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel12)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bNumber1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the price list browser modally and copies the picked code and description. No check is
     * made for an empty pick.
     */
    private void bShiptocode1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bShiptocode1ActionPerformed
         BrowseData bd = new BrowseData("price","");
            bd.setModal(true);
            bd.setVisible(true);
            pricecode.setText(bd.getValue());
            pricedesc.setText(bd.getSecondValue());
    }//GEN-LAST:event_bShiptocode1ActionPerformed

    private void pricecodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_pricecodeKeyPressed
        
    }//GEN-LAST:event_pricecodeKeyPressed

    /**
     * Function keys in the contact field go through doactionbykeycode with this field's name, so
     * F5 opens the contact person browser.
     */
    private void AddressKeyPressed(KeyEvent evt) {//GEN-FIRST:event_AddressKeyPressed
        try {
            doactionbykeycode(evt,Address.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }//GEN-LAST:event_AddressKeyPressed

    /**
     * This handler passes Vendor's name, so F5 in the number field opens the customer browser. F1,
     * F2 and F3 act as everywhere else.
     */
    private void NumberKeyPressed(KeyEvent evt) {//GEN-FIRST:event_NumberKeyPressed
        try {
            doactionbykeycode(evt,Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
      
        
    }//GEN-LAST:event_NumberKeyPressed

    private void whscodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_whscodeKeyPressed
        try {
            doactionbykeycode(evt,whscode.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }//GEN-LAST:event_whscodeKeyPressed

    private void shiptocodeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_shiptocodeKeyPressed
        try {
            doactionbykeycode(evt,shiptocode.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
      
    }//GEN-LAST:event_shiptocodeKeyPressed

    /**
     * This also uses Vendor's name, so F5 in the remarks area opens the customer browser.
     */
    private void RemarksKeyPressed(KeyEvent evt) {//GEN-FIRST:event_RemarksKeyPressed
        try {
            doactionbykeycode(evt, Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }//GEN-LAST:event_RemarksKeyPressed

    /**
     * Function keys are handled first. Enter then loads the customer; if it is found, the
     * dependent fields are filled and every stored line is marked changed, and if not, the text is
     * selected so it can be retyped.
     */
    private void VendorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_VendorKeyPressed
       System.out.println("Nama object:"+Vendor.getName());
       try {
            doactionbykeycode(evt,Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            if (c.InitData(Vendor.getText())){
                Name.setText(c.getCustmrName());
                this.ShowCustomer(Vendor.getText()); 
                // Stored lines are rewritten on save with the header warehouse, so a customer
                // change, which can also change whscode, marks every unchanged line as 2.
                setUpdateAllDetail();
                       
            }else{
                Vendor.selectAll();
            }
            
       }
       
    }//GEN-LAST:event_VendorKeyPressed

    /**
     * Maps function keys to form actions: F1 starts a new document, F2 saves, F3 deletes and F5
     * opens the browser chosen by objName. Several checks run in sequence for one event, but only
     * one key code can match.
     */
    private void doactionbykeycode(KeyEvent evt,String objName) throws CodeException {
        if (evt.getKeyCode() == KeyEvent.VK_F1){
              newData();
        }
         if (evt.getKeyCode() == KeyEvent.VK_F2){
              saveData();
        } 
          if (evt.getKeyCode() == KeyEvent.VK_F3){
              delete();
        }
          if (evt.getKeyCode() == KeyEvent.VK_F5){
              showBrowseData(objName);
        }
    }

    private void bNumberKeyPressed(KeyEvent evt) {//GEN-FIRST:event_bNumberKeyPressed
         try {
            doactionbykeycode(evt,Vendor.getName());
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_bNumberKeyPressed

    /**
     * On the frame itself only F1 is handled; it starts a new document.
     */
    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
          if (evt.getKeyCode() == KeyEvent.VK_F1) {
            try {
                newData();
            } catch (CodeException ex) {
                Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
          }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Opens the document browser and, when a number is picked and InitData finds it, shows that
     * document. A failed lookup leaves the form as it was, apart from the number field.
     */
    private void bNumberActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bNumberActionPerformed
        BrowseData bd = new BrowseData("goodsreceipt", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            Number.setText(bd.getValue());
            if (o.InitData("", Number.getText())) {
                try {
                    showData();
                } catch (CodeException ex) {
                    Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            bd.dispose();
        }
       
    }//GEN-LAST:event_bNumberActionPerformed

    /**
     * JTable fires property changes such as tableCellEditor when editing starts and stops, so this
     * runs around each cell edit and acts on the currently selected cell. Nothing happens until
     * the row has an item code.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 0: //itemcode
                        // If the customer has a mapping for the typed code, the mapped item code
                        // replaces it. Either way ShowItem fills the row from the final code.
                        if (c.getDetail2().getBp().InitData(c.getCustmrCode().toString(), itemcode.toString(), "")){
                            itemcode=c.getDetail2().getBp().getItemCode();
                            jTable1.setValueAt(itemcode, row, 0);
                            if (ShowItem(itemcode.toString(), row)) {
                            }
                        }else{
                            if (ShowItem(itemcode.toString(), row)) {
                                
                            }
                       
                        }
                        
                        break;
                        
                    // A quantity change recomputes the line total. On a stored document a row at
                    // status 0 becomes 2, so setData rewrites that line. On a new document all
                    // rows are already status 1.
                    case 2://qty
                        if (jTable1.getValueAt(row, 2) != null) {
                            jTable1.setValueAt(formater.format(CalLineTotal(row, col)), row, 4);
                            if (istatus==0){ 
                                if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                }
                            }
                            GrandTotal();
                        }
                       
                        break;
                    // Discount edits only change the totals and the row status; the line total is
                    // not recomputed.
                    case 5: 
                           if (jTable1.getValueAt(row, 5) != null) {
                              if (istatus==0){
                                  if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                   }
                              }
                              GrandTotal();                                
                            }
                        
                        break;
                    case 6://disc p2
                        if (jTable1.getValueAt(row, 6) != null) {
                            if (istatus==0){
                                  if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                }
                            }
                            GrandTotal();
                        }
                        break;
                    // Ticking the bonus box zeroes both discounts. Unticking calls ShowItem again,
                    // which restores the price and discount but also sets the quantity back to 0.
                    case 7: //bonus
                        if (jTable1.getValueAt(row, 7) != null) {
                            if ((Boolean) jTable1.getValueAt(row, 7)) {
                                jTable1.setValueAt(0, row, 5);
                                jTable1.setValueAt(0, row, 6);

                            } else {
                                ShowItem(jTable1.getValueAt(row, 0).toString(), row);
                            }
                            if (istatus==0){
                                  if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                }
                            }
                            GrandTotal();
                        }
                        break;
                   // Edits in columns 15 and 16 only mark a stored, unchanged row as changed. The
                   // totals do not depend on them.
                   case 15 :  //batchno
                        if (jTable1.getValueAt(row, 15) != null) {
                            if (istatus==0){
                               if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                }
                            }
                          
                        }
                       break;
                   case 16 :  //expired
                        if (jTable1.getValueAt(row, 16) != null) {
                            if (istatus==0){
                               if (((Integer)jTable1.getValueAt(row, jTable1.getColumnCount()-1)).intValue() ==0 ){
                                    jTable1.setValueAt(2, row, jTable1.getColumnCount()-1);
                                }
                            }
                            
                        }
                       break;
                }
            }
        }
        
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Drives data entry with Enter on key release. In the item column, once a description is
     * present, the cursor moves to the quantity cell and sets it to 0. In the quantity column, a
     * non-zero quantity on the last row appends a new blank row with status 1 and line number 0.
     */
    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        Integer row = new Integer(0);
        Integer col = new Integer(0);;
        row = jTable1.getSelectedRow();
        col = jTable1.getSelectedColumn();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            if (col.equals(0) && jTable1.getValueAt(row, 1) != null) {
                selectCell(row, 2);
                jTable1.setValueAt(0, row, 2);
            }
            if (col.equals(2)) {

                // The quantity is rewritten as an integer before it is tested, so the parseInt
                // below receives plain digits.
                jTable1.setValueAt(GlobalUtils.toInt(GlobalUtils.churuf(jTable1.getValueAt(row, 2))), row, 2);
                if (Integer.parseInt(jTable1.getValueAt(row, 2).toString())!=0){
                    if (row.equals(model.getRowCount() - 1)) {
                        model.addRow(new Object[9]);
                        model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);
                        model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()-2);
                        selectCell(model.getRowCount() - 1, 0);

                    } else {
                        // When the edited row is not the last one, the cursor jumps to the last
                        // row's first cell instead of adding a row.
                        selectCell(model.getRowCount() - 1, 0);
                    }
                    scrollToLast(model.getRowCount()-1);
                }
            }
        }

        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                saveData();
            } catch (CodeException ex) {
                Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
      
    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1KeyTyped(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyTyped
        
    }//GEN-LAST:event_jTable1KeyTyped

    /**
     * Handles Enter, Insert, Delete, F5 and F2 on key press. Delete and Insert change the model
     * directly; F5 opens the item browser for the selected row.
     */
    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        Integer row = jTable1.getSelectedRow(); 
         // Consuming Enter on press stops the table's own Enter action, which would move the
         // selection down, so only the key-release handler decides where the cursor goes.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
          }
            // Insert appends a new blank row with status 1 and line number 0.
            if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
                
                model.addRow(new Object[9]);
                model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);
                model.setValueAt(0, model.getRowCount()-1, model.getColumnCount()-2);
                selectCell(model.getRowCount()-1, 0);
                scrollToLast(model.getRowCount()-1);
                   
            }
            // On a new document, or for a row not yet stored (status 1), the row is removed
            // outright. Otherwise it is only marked status 3, so setData can flag the stored line
            // for deletion and GrandTotal can leave it out.
            if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                    if (this.istatus==1 ){
                        model.removeRow(jTable1.getSelectedRow());
                        selectCell(model.getRowCount() - 1, 0);
                        scrollToLast(model.getRowCount()-1);
                        GrandTotal();
                    }else if (Integer.valueOf(1).equals(model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount()-1))){
                        model.removeRow(jTable1.getSelectedRow());
                        GrandTotal();
                    }else{
                        model.setValueAt(3,jTable1.getSelectedRow(),model.getColumnCount()-1);
                        Integer myVal = (Integer)model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount()-1);
                        System.out.println(myVal);
                        if (myVal.equals(3)){
                            int irow=jTable1.getSelectedRow();
                            
                        }
                  
                        GrandTotal();
                    }
	   
	   }
              // F5 works only when no cell is being edited and a row is selected. A picked item
              // fills that row through ShowItem, and the quantity cell is then selected.
              if (evt.getKeyCode() == KeyEvent.VK_F5){
				
                    evt.consume();
				if (!jTable1.isEditing() && row >= 0) {
                                evt.setKeyCode(KeyEvent.VK_ENTER);
                           if (bd_product == null) {
                                bd_product = new BrowseData("Item", "");
                            }
                            bd_product.setModal(true);
                            bd_product.setVisible(true);
                            if (bd_product.getValue() != "") {
                                if (ShowItem(bd_product.getValue(), row)) {
                                    selectCell(row, 2);
                                }
                                bd_product.dispose();
                       }
                   scrollToLast(row);
                   System.out.println("vendor:"+Vendor.getText());
                   }
                }
                 if (evt.getKeyCode() == KeyEvent.VK_F2) {
                    try {
                        saveData();
                    } catch (CodeException ex) {
                        Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            
       
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Entering an empty grid adds one blank row with status 1, so there is always a row to type
     * into.
     */
    private void jTable1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
         if (model.getRowCount() == 0) {
              model.addRow(new Object[9]);
              model.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);
              selectCell(model.getRowCount() - 1, 0);
              scrollToLast(jTable1.getRowCount() - 1);
        }
    }//GEN-LAST:event_jTable1FocusGained

    private void VendorPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_VendorPropertyChange
       
    }//GEN-LAST:event_VendorPropertyChange

    private void bwhscodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bwhscodeActionPerformed
          showBrowseData(whscode.getName());
    }//GEN-LAST:event_bwhscodeActionPerformed

    private void bShiptocodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bShiptocodeActionPerformed
       showBrowseData(shiptocode.getName());
    }//GEN-LAST:event_bShiptocodeActionPerformed

    private void bContactPersonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bContactPersonActionPerformed
       showBrowseData(Address.getName());
    }//GEN-LAST:event_bContactPersonActionPerformed

    /**
     * Each time the frame is activated, iformtype and the current istatus are passed to
     * dosettoolbar again.
     */
    private void formInternalFrameActivated(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * Raises every row at status 0 to 2, leaving new (1) and removed (3) rows as they are. setData
     * then rewrites all stored lines, including their warehouse.
     */
    private void setUpdateAllDetail(){
        Integer irow=0;
        for (irow=0;irow<jTable1.getRowCount(); irow++){
            if (jTable1.getValueAt(irow, jTable1.getColumnCount()-1).equals(0) ){
               jTable1.setValueAt(2, irow, jTable1.getColumnCount()-1);
            }
        }
    }
    /**
     * Opens the lookup dialog that matches a field name ("Vendor", "Address", "shiptocode",
     * "whscode" or "pricecode") and copies the picked value back. The customer and warehouse picks
     * also mark every stored line as changed, for the same reason as setUpdateAllDetail.
     */
    private void showBrowseData(String objName) {
         if (objName.equalsIgnoreCase("Vendor")) {
            BrowseData bd = new BrowseData("Customer","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Vendor.setText(bd.getValue());
                Name.setText(bd.getSecondValue());
                bd.dispose();
                this.ShowCustomer(Vendor.getText());
                setUpdateAllDetail();
            }
            bd.dispose();
             
        }
        
          if (objName.equalsIgnoreCase("Address")) {
            // Address and contact lookups are filtered to the current Vendor code. Single quotes
            // are doubled so that a code containing an apostrophe stays inside the quoted filter.
            BrowseData bd = new BrowseData("ContactPerson","ownerCode='"+Vendor.getText().replace("'","''")+"' and objType=13");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                Address.setText(bd.getValue());
               bd.dispose();
            }
            
        }
           // After a ship-to code is picked, it is checked against the loaded customer's
           // addresses. If it matches, the address's own code and contact person replace the field
           // values.
           if (objName.equalsIgnoreCase("shiptocode")) {
            BrowseData bd = new BrowseData("CustomerAddress","ownerCode='"+Vendor.getText().replace("'","''")+"' and objType=13");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != null) {
                shiptocode.setText(bd.getValue());
                 if (c.getDetail1().getCa().InitData(c.getCustmrCode(), shiptocode.getText())){
                      shiptocode.setText(c.getDetail1().getCa().getAddrCode());
                      Address.setText(c.getDetail1().getCa().getCntctPrsn());
                }
                
            }
            bd.dispose();
        }
        
        // Picking a warehouse moves focus to the last grid row, ready for the next item.
        if (objName.equalsIgnoreCase("whscode")) {
            BrowseData bd = new BrowseData("warehouse","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                whscode.setText(bd.getValue());
                setUpdateAllDetail();
                jTable1.requestFocus();
                 selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
                bd.dispose();
            }
            
        }
          if (objName.equalsIgnoreCase("pricecode")) {
            BrowseData bd = new BrowseData("price","");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                 pricecode.setText(bd.getValue());
                pricedesc.setText(bd.getSecondValue());
            }
	        
          
            
        }
         
     }
    private void bCustomerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCustomerActionPerformed
          this.showBrowseData("Vendor"); 
    }//GEN-LAST:event_bCustomerActionPerformed

    /**
     * Opening the frame starts a new document straight away.
     */
    private void formInternalFrameOpened(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
         try {
            newData();
        } catch (CodeException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_formInternalFrameOpened

    /**
     * Imports every chosen spreadsheet in turn. Each file clears the grid before its rows are
     * added, so after several files only the last file's rows remain.
     */
    private void bNumber1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bNumber1ActionPerformed
        eximcontroller oexim = new eximcontroller();
        ArrayList<String> files= oexim.selectfilexls();
        // The loop variable o is a file path here and hides the intransaction field of the same
        // name inside the loop.
        for (String o:files){
            System.out.print(o);
            xlsxreader ox = new xlsxreader();
            ArrayList oxldata= ox.readfile(o);
            tampilkandataimport(oxldata);
            
        }
       
    }//GEN-LAST:event_bNumber1ActionPerformed

    /**
     * Turns spreadsheet rows into grid rows. Rows with at least 7 cells become new lines with
     * status 1, using cell 0 as item code, cell 4 as quantity and cell 2 as unit; cells 5 and 7 go
     * to grid columns 15 and 16. Shorter rows are printed and skipped. Line numbers count up from
     * 0, and totals are recomputed once at the end.
     */
    private void tampilkandataimport(ArrayList oxldata) {
         Integer irow=0;
         Integer icol=0;
         Integer ilinenum=0;
         ClearGrid();
         for (int irow_data=0;irow_data<=oxldata.size()-1;irow_data++){
                // the first two rows are header rows
                if (irow_data >=2){
                   ArrayList<ArrayList> ocol=(ArrayList)oxldata.get(irow_data);
                   System.out.println(ocol.size());
                   if (ocol.size()>=7){
                    //addproduct
                    model.addRow(new Object[9]);
                    jTable1.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);
                    jTable1.setValueAt(ilinenum++, model.getRowCount()-1, model.getColumnCount()-2);
                    jTable1.setValueAt(ocol.get(0), model.getRowCount()-1, 0);
                    // ShowItem runs before the quantity is written because it resets column 2 to
                    // 0. It also loads field i, whose getUom2 is read below.
                    ShowItem(String.valueOf(ocol.get(0)),model.getRowCount()-1);
                    jTable1.setValueAt(ocol.get(4), model.getRowCount()-1, 2);
                    // A unit of "CAR" multiplies the quantity by the item's getUom2 and rounds the
                    // result. For example, 3 with getUom2 of 12 becomes 36.
                    if (String.valueOf(ocol.get(2)).equalsIgnoreCase("CAR")){
                        Integer Qty=(int) Math.round(GlobalUtils.toInt(GlobalUtils.churuf(jTable1.getValueAt(model.getRowCount()-1, 2))) * i.getUom2());
                        jTable1.setValueAt(Qty, model.getRowCount()-1, 2);
                    }
                    jTable1.setValueAt(ocol.get(5), model.getRowCount()-1, 15);
                    // Cell 7 is read only when the row has more than 7 cells; otherwise column 16
                    // is set to null.
                    jTable1.setValueAt(ocol.size()>7 ? ocol.get(7) : null, model.getRowCount()-1, 16);
                    jTable1.setValueAt(formater.format(CalLineTotal(model.getRowCount()-1, 4)), model.getRowCount()-1, 4);
                    jTable1.setValueAt(1, model.getRowCount()-1, model.getColumnCount()-1);
                  
                   }else{
                       System.out.println(String.valueOf(ocol.get(0)));
                   }
                   
                }
            
        }//outerloop
         GrandTotal();
    }
    
    /**
     * Opens the workbook with jxl and prints every cell of the first sheet, row by row, each
     * followed by a colon. It returns true on success, and false after logging an IOException or
     * BiffException. Backslashes in the path are turned into forward slashes first.
     */
    public Boolean ExcelValueGetFn(String FilePath) {
        try {
            Workbook workbook = null;
            String EXCEL_FILE_LOCATION = FilePath.replace("\\", "/");
            workbook = Workbook.getWorkbook(new File(EXCEL_FILE_LOCATION));
            Sheet sheet = workbook.getSheet(0);
            for (int irow = 0; irow < sheet.getRows(); irow++) {
                for (int icolumn = 0; icolumn < sheet.getColumns(); icolumn++) {
                    Cell cell1 = sheet.getCell(icolumn, irow);
                    System.out.print(cell1.getContents() + ":");
                }
            }
           return true;
            
        } catch (IOException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        } catch (BiffException ex) {
            Logger.getLogger(InTransaction.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    /**
     * Removes rows from the last one down to the first, leaving an empty model with its columns
     * intact.
     */
    private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }
    /**
     * Walks from the bottom up, so removing a row never shifts a row that has not been checked
     * yet. Only rows whose item code cell is null are removed.
     */
    private void ClearEmptyGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0)==null){
                 model.removeRow(row);
            }
           
        }
    }
   
    /**
     * Opens the form on the Swing event thread.
     */
    public static void main(String args[]) {
       
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new InTransaction().setVisible(true);
            }
        });
    }
    /**
     * Enables or disables the header inputs, the grid and the lookup buttons together. tranCombo
     * and the import button are not touched.
     */
    private void setEnableMe(Boolean b){
        Vendor.setEnabled(b);
        Name.setEnabled(b);
        Address.setEnabled(b);
        VendorRef.setEnabled(b);
        Number.setEnabled(b);
        postdate.setEnabled(b);
        valdate.setEnabled(b);
        shiptocode.setEnabled(b);
        whscode.setEnabled(b);
        Remarks.setEnabled(b);
        TotalBfDiscount.setEnabled(b);
        TotalAfDiscount.setEnabled(b);
        total.setEnabled(b);
        Manual.setEnabled(b);
        bCustomer.setEnabled(b);
        bContactPerson.setEnabled(b);
        // The document browse button stays enabled in every state, so a stored document can be
        // opened even while the form is locked.
        bNumber.setEnabled(true);
        bShiptocode.setEnabled(b);
        bwhscode.setEnabled(b);
        jTable1.setEnabled(b);
        pricecode.setEnabled(b);
        bShiptocode1.setEnabled(b);
        pricedesc.setEnabled(b);
    }
    
    /**
     * Empties the header fields, the totals and the grid. The dates, the combo and the Manual box
     * keep their values; newData and showData set the dates themselves.
     */
    private void ClearField(){
        Vendor.setText("");
        Name.setText("");
        Address.setText("");
        VendorRef.setText("");
        Number.setText("");
        postdate.getDate();
        shiptocode.setText("");
        whscode.setText("");
        Remarks.setText("");
        TotalBfDiscount.setText("");
        TotalAfDiscount.setText("");
        total.setText("");
        pricecode.setText("");
        pricedesc.setText("");
        this.ClearGrid();
    }

    /**
     * Returns a MaskFormatter for the given mask, or null after printing the stack trace when the
     * mask is invalid.
     */
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (java.text.ParseException exc) {
            exc.printStackTrace();
        }
        return formatter;
    }

        /**
     * @return the taxReport
     */
    public Double getTaxReport() {
        return taxReport;
    }

    /**
     * @param taxReport the taxReport to set
     */
    public void setTaxReport(Double taxReport) {
        this.taxReport = taxReport;
    }
}
