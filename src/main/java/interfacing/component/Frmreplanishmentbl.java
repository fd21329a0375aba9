/*
 * Shows and edits one stock replenishment record at a time in a Swing internal frame, with a
 * single replanishmentblext object holding the current record. Navigation, browse and delete calls
 * first move or change that object, then showData copies its getters into the text fields. Saving
 * goes the other way: setData copies the fields into the object's setters and update stores it.
 * The istatus field switches between viewing (0) and adding (1), and newData must come before
 * saveData for an insert. Whenever the mode changes or the frame is activated, setToolBar passes
 * the mode to the main frame's toolbar and turns the browse button on or off.
 */
package interfacing.component;

import classinterface.NavigatorFormInt;

import interfacing.objectclasses.replanishmentblext;

import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * The public navigation and edit methods below all follow one pattern: act on obj, then refresh
 * the screen through showData. Each lets a CodeException pass up to its caller.
 */
public class Frmreplanishmentbl extends javax.swing.JInternalFrame implements NavigatorFormInt{

    /**
     * The status belongs to each instance. The form type is static, so every open instance of this
     * form shares one form type.
     */
    private int istatus = 0;//1 = adding a new record
    /**
     * Nothing in this class assigns it, so it stays 0 and every toolbar update sends 0 to the main
     * frame.
     */
    private static int iformtype = 0;
    
    public static String CLASSNAME = "Frmreplanishmentbl";
    /**
     * Only the MainFrame constructor sets this field, and setToolBar calls its SetToolBar on every
     * mode change and activation.
     */
    MainFrame mf;
    /**
     * Created together with the form, this is the one record holder behind every editable field:
     * showData reads it, setData writes it, and navigation moves its current position.
     */
    replanishmentblext obj = new replanishmentblext();
    
    
    /** Creates new form Frmreplanishmentbl */
    public Frmreplanishmentbl() throws CodeException {
        // Builds the components only and leaves the main frame unset; main uses this constructor.
        initComponents();
    }
    
    public Frmreplanishmentbl(MainFrame mf) throws CodeException {
        // Stored before the components are built, so the field is already set when the frame is
        // later activated and its listener calls setToolBar.
        this.mf = mf;
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        // All components are created before any is configured, so the listeners registered below
        // can refer to any field.
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jbtnBrowse = new javax.swing.JButton();
        jlblid = new javax.swing.JLabel();
        jtxtid = new javax.swing.JTextField();
        jlblreplanishDate = new javax.swing.JLabel();
        jtxtreplanishDate = new javax.swing.JTextField();
        jlblitemCode = new javax.swing.JLabel();
        jtxtitemCode = new javax.swing.JTextField();
        jlblwhsCode = new javax.swing.JLabel();
        jtxtwhsCode = new javax.swing.JTextField();
        jlblonHand = new javax.swing.JLabel();
        jtxtonHand = new javax.swing.JTextField();
        jlblminStock = new javax.swing.JLabel();
        jtxtminStock = new javax.swing.JTextField();
        jlblmaxStock = new javax.swing.JLabel();
        jtxtmaxStock = new javax.swing.JTextField();
        jlblminOrder = new javax.swing.JLabel();
        jtxtminOrder = new javax.swing.JTextField();
        jlblreOrderQty = new javax.swing.JLabel();
        jtxtreOrderQty = new javax.swing.JTextField();
        jlblreplanishQty = new javax.swing.JLabel();
        jtxtreplanishQty = new javax.swing.JTextField();
        jlblinterface_sts = new javax.swing.JLabel();
        jtxtinterface_sts = new javax.swing.JTextField();
        jlblentryDate = new javax.swing.JLabel();
        jtxtentryDate = new javax.swing.JTextField();
        jtxtTanggalEntry = new javax.swing.JTextField();
        jtxtTanggalUpdate = new javax.swing.JTextField();
        jtxtUserID = new javax.swing.JTextField();

        // Closing disposes the frame rather than hiding it, so showing the form again needs a new
        // instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("replanishmentbl");
        // Only two callbacks do work: opening loads the first record, and activation pushes this
        // form's current mode to the shared toolbar each time it gains focus.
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
                formInternalFrameOpened(evt);
            }
        });
        // With no layout manager, every component is placed by setBounds(x, y, width, height), so
        // moving or resizing a field means editing those numbers by hand.
        getContentPane().setLayout(null);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        // In java.awt.Font, style 1 is BOLD and 0 is PLAIN. Labels use bold and text fields use
        // plain throughout.
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : replanishmentbl");
        jHeader.setAlignmentY(0.0F);
        // A JLabel paints its grey background only when opaque. Without this the white header text
        // would sit on the frame's own background.
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(30, 30, 200, 20);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        // Runs from x 160 to 810 just under the header row, which spans y 30 to 50.
        HorizontalLine.setBounds(160, 50, 650, 6);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        // The vertical rule starts at the header's left edge (x 30) and runs 400 px down from y
        // 50.
        jSeparator3.setBounds(30, 50, 6, 400);

        jbtnBrowse.setFont(new java.awt.Font("Dialog", 0, 10));
        jbtnBrowse.setText("...");
        // Opens the record picker. It sits at x 420, just right of the id field, which ends at 260
        // + 150 = 410 on the same row (y 100).
        jbtnBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnBrowseActionPerformed(evt);
            }
        });

        getContentPane().add(jbtnBrowse);
        jbtnBrowse.setBounds(420, 100, 30, 17);

        jlblid.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblid.setText("id");
        getContentPane().add(jlblid);
        // Labels sit at x 70 and fields at x 260. Each row is 17 px below the previous one (100,
        // 117, 134 … 287), while each text field is 23 px tall.
        jlblid.setBounds(70, 100, 140, 13);

        jtxtid.setFont(new java.awt.Font("Dialog", 0, 10));
        // Each field starts out showing its own name. moveFirst replaces this text when the frame
        // opens.
        jtxtid.setText("id");
        // Every editable field gets the same kind of focus handler: the whole text is selected, so
        // typing replaces the value instead of adding to it.
        jtxtid.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtidFocusGained(evt);
            }
        });

        getContentPane().add(jtxtid);
        jtxtid.setBounds(260, 100, 150, 23);

        jlblreplanishDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblreplanishDate.setText("replanishDate");
        getContentPane().add(jlblreplanishDate);
        jlblreplanishDate.setBounds(70, 117, 140, 13);

        jtxtreplanishDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtreplanishDate.setText("replanishDate");
        jtxtreplanishDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtreplanishDateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtreplanishDate);
        jtxtreplanishDate.setBounds(260, 117, 150, 23);

        jlblitemCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblitemCode.setText("itemCode");
        getContentPane().add(jlblitemCode);
        jlblitemCode.setBounds(70, 134, 140, 13);

        jtxtitemCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtitemCode.setText("itemCode");
        jtxtitemCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtitemCodeFocusGained(evt);
            }
        });

        getContentPane().add(jtxtitemCode);
        jtxtitemCode.setBounds(260, 134, 150, 23);

        jlblwhsCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblwhsCode.setText("whsCode");
        getContentPane().add(jlblwhsCode);
        jlblwhsCode.setBounds(70, 151, 140, 13);

        jtxtwhsCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtwhsCode.setText("whsCode");
        jtxtwhsCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtwhsCodeFocusGained(evt);
            }
        });

        getContentPane().add(jtxtwhsCode);
        jtxtwhsCode.setBounds(260, 151, 150, 23);

        jlblonHand.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblonHand.setText("onHand");
        getContentPane().add(jlblonHand);
        jlblonHand.setBounds(70, 168, 140, 13);

        jtxtonHand.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtonHand.setText("onHand");
        jtxtonHand.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtonHandFocusGained(evt);
            }
        });

        getContentPane().add(jtxtonHand);
        jtxtonHand.setBounds(260, 168, 150, 23);

        jlblminStock.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblminStock.setText("minStock");
        getContentPane().add(jlblminStock);
        jlblminStock.setBounds(70, 185, 140, 13);

        jtxtminStock.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtminStock.setText("minStock");
        jtxtminStock.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtminStockFocusGained(evt);
            }
        });

        getContentPane().add(jtxtminStock);
        jtxtminStock.setBounds(260, 185, 150, 23);

        jlblmaxStock.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblmaxStock.setText("maxStock");
        getContentPane().add(jlblmaxStock);
        jlblmaxStock.setBounds(70, 202, 140, 13);

        jtxtmaxStock.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtmaxStock.setText("maxStock");
        jtxtmaxStock.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtmaxStockFocusGained(evt);
            }
        });

        getContentPane().add(jtxtmaxStock);
        jtxtmaxStock.setBounds(260, 202, 150, 23);

        jlblminOrder.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblminOrder.setText("minOrder");
        getContentPane().add(jlblminOrder);
        jlblminOrder.setBounds(70, 219, 140, 13);

        jtxtminOrder.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtminOrder.setText("minOrder");
        jtxtminOrder.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtminOrderFocusGained(evt);
            }
        });

        getContentPane().add(jtxtminOrder);
        jtxtminOrder.setBounds(260, 219, 150, 23);

        jlblreOrderQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblreOrderQty.setText("reOrderQty");
        getContentPane().add(jlblreOrderQty);
        jlblreOrderQty.setBounds(70, 236, 140, 13);

        jtxtreOrderQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtreOrderQty.setText("reOrderQty");
        jtxtreOrderQty.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtreOrderQtyFocusGained(evt);
            }
        });

        getContentPane().add(jtxtreOrderQty);
        jtxtreOrderQty.setBounds(260, 236, 150, 23);

        jlblreplanishQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblreplanishQty.setText("replanishQty");
        getContentPane().add(jlblreplanishQty);
        jlblreplanishQty.setBounds(70, 253, 140, 13);

        jtxtreplanishQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtreplanishQty.setText("replanishQty");
        jtxtreplanishQty.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtreplanishQtyFocusGained(evt);
            }
        });

        getContentPane().add(jtxtreplanishQty);
        jtxtreplanishQty.setBounds(260, 253, 150, 23);

        jlblinterface_sts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblinterface_sts.setText("interface_sts");
        getContentPane().add(jlblinterface_sts);
        jlblinterface_sts.setBounds(70, 270, 140, 13);

        jtxtinterface_sts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtinterface_sts.setText("interface_sts");
        jtxtinterface_sts.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtinterface_stsFocusGained(evt);
            }
        });

        getContentPane().add(jtxtinterface_sts);
        jtxtinterface_sts.setBounds(260, 270, 150, 23);

        jlblentryDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblentryDate.setText("entryDate");
        getContentPane().add(jlblentryDate);
        jlblentryDate.setBounds(70, 287, 140, 13);

        jtxtentryDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtentryDate.setText("entryDate");
        jtxtentryDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtentryDateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtentryDate);
        jtxtentryDate.setBounds(260, 287, 150, 23);

        // Three read-only fields in a smaller 8-point font fill the header row at x 360–530,
        // 530–660 and 660–800. clearfield blanks them, but showData never writes them.
        jtxtTanggalEntry.setEditable(false);
        jtxtTanggalEntry.setFont(new java.awt.Font("Dialog", 0, 8));
        jtxtTanggalEntry.setText("TanggalEntry");
        getContentPane().add(jtxtTanggalEntry);
        jtxtTanggalEntry.setBounds(360, 30, 170, 20);

        jtxtTanggalUpdate.setEditable(false);
        jtxtTanggalUpdate.setFont(new java.awt.Font("Dialog", 0, 8));
        jtxtTanggalUpdate.setText("TanggalUpdate");
        getContentPane().add(jtxtTanggalUpdate);
        jtxtTanggalUpdate.setBounds(530, 30, 130, 20);

        jtxtUserID.setEditable(false);
        jtxtUserID.setFont(new java.awt.Font("Dialog", 0, 8));
        jtxtUserID.setText("UserID");
        getContentPane().add(jtxtUserID);
        jtxtUserID.setBounds(660, 30, 140, 20);

        pack();
    }//GEN-END:initComponents
    
    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
        
        try {
            // Loads the first record as soon as the frame opens. A CodeException is only printed,
            // so the fields keep their placeholder names.
            moveFirst();
        }
        catch (CodeException ex) {
            ex.printStackTrace();
        }
    }//GEN-LAST:event_formInternalFrameOpened
    
    private void kdatePurchaseDateFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_kdatePurchaseDateFocusLost
    }//GEN-LAST:event_kdatePurchaseDateFocusLost
    
    private void kdatePurchaseDateCaretPositionChanged(java.awt.event.InputMethodEvent evt) {//GEN-FIRST:event_kdatePurchaseDateCaretPositionChanged
    }//GEN-LAST:event_kdatePurchaseDateCaretPositionChanged
    
    private void kdatePurchaseDatePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_kdatePurchaseDatePropertyChange
        
    }//GEN-LAST:event_kdatePurchaseDatePropertyChange

    private void jtxtidFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtidFocusGained
        jtxtid.setSelectionStart(0);
        // Ending the selection at the text length selects everything; for "12.5" the range is 0 to
        // 4. An empty field gives 0 to 0 and selects nothing.
        jtxtid.setSelectionEnd(jtxtid.getText().length());
    }//GEN-LAST:event_jtxtidFocusGained

    private void jtxtreplanishDateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtreplanishDateFocusGained
        jtxtreplanishDate.setSelectionStart(0);
        jtxtreplanishDate.setSelectionEnd(jtxtreplanishDate.getText().length());
    }//GEN-LAST:event_jtxtreplanishDateFocusGained

    private void jtxtitemCodeFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtitemCodeFocusGained
        jtxtitemCode.setSelectionStart(0);
        jtxtitemCode.setSelectionEnd(jtxtitemCode.getText().length());
    }//GEN-LAST:event_jtxtitemCodeFocusGained

    private void jtxtwhsCodeFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtwhsCodeFocusGained
        jtxtwhsCode.setSelectionStart(0);
        jtxtwhsCode.setSelectionEnd(jtxtwhsCode.getText().length());
    }//GEN-LAST:event_jtxtwhsCodeFocusGained

    private void jtxtonHandFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtonHandFocusGained
        jtxtonHand.setSelectionStart(0);
        jtxtonHand.setSelectionEnd(jtxtonHand.getText().length());
    }//GEN-LAST:event_jtxtonHandFocusGained

    private void jtxtminStockFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtminStockFocusGained
        jtxtminStock.setSelectionStart(0);
        jtxtminStock.setSelectionEnd(jtxtminStock.getText().length());
    }//GEN-LAST:event_jtxtminStockFocusGained

    private void jtxtmaxStockFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtmaxStockFocusGained
        jtxtmaxStock.setSelectionStart(0);
        jtxtmaxStock.setSelectionEnd(jtxtmaxStock.getText().length());
    }//GEN-LAST:event_jtxtmaxStockFocusGained

    private void jtxtminOrderFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtminOrderFocusGained
        jtxtminOrder.setSelectionStart(0);
        jtxtminOrder.setSelectionEnd(jtxtminOrder.getText().length());
    }//GEN-LAST:event_jtxtminOrderFocusGained

    private void jtxtreOrderQtyFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtreOrderQtyFocusGained
        jtxtreOrderQty.setSelectionStart(0);
        jtxtreOrderQty.setSelectionEnd(jtxtreOrderQty.getText().length());
    }//GEN-LAST:event_jtxtreOrderQtyFocusGained

    private void jtxtreplanishQtyFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtreplanishQtyFocusGained
        jtxtreplanishQty.setSelectionStart(0);
        jtxtreplanishQty.setSelectionEnd(jtxtreplanishQty.getText().length());
    }//GEN-LAST:event_jtxtreplanishQtyFocusGained

    private void jtxtinterface_stsFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtinterface_stsFocusGained
        jtxtinterface_sts.setSelectionStart(0);
        jtxtinterface_sts.setSelectionEnd(jtxtinterface_sts.getText().length());
    }//GEN-LAST:event_jtxtinterface_stsFocusGained

    private void jtxtentryDateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtentryDateFocusGained
        jtxtentryDate.setSelectionStart(0);
        jtxtentryDate.setSelectionEnd(jtxtentryDate.getText().length());
    }//GEN-LAST:event_jtxtentryDateFocusGained

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Passes the current mode, so a form left in adding mode still has browse disabled after
        // focus moves away and comes back.
        setToolBar(iformtype, istatus);
    }//GEN-LAST:event_formInternalFrameActivated

    private void jbtnBrowseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnBrowseActionPerformed
        BrowseData frmbrowse = new BrowseData("replanishmentbl", "");
        // Because the dialog is modal, setVisible blocks until the user closes it. Only then is
        // getValue read below, so without this the value would be read while the dialog was still
        // open.
        frmbrowse.setModal(true);
        frmbrowse.setVisible(true);

        try {
            // Loads the picked value into obj and shows it. On a CodeException the failure is
            // logged at SEVERE, and the fields are left untouched unless showData had already
            // begun writing them.
            obj.initdata(frmbrowse.getValue());
            showData();
        }
        catch (CodeException ex) {
            Logger.getLogger(Frmreplanishmentbl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jbtnBrowseActionPerformed
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the form on the Swing event thread through invokeLater. It uses the
        // constructor that takes no MainFrame.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Frmreplanishmentbl().setVisible(true);
                }
                catch (CodeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    
    
    
    public void moveFirst() throws CodeException{
        
        // If the move throws, showData is skipped and the fields keep showing the previous record.
        // The same holds for the other three moves.
        obj.moveFirst();
        showData();
        
    }
    public void movePrevious() throws CodeException{
        
        obj.movePrevious();
        showData();
        
    }
    public void moveNext() throws CodeException{
        
        obj.moveNext();
        showData();
        
    }
    public void moveLast() throws CodeException{
        
        obj.moveLast();
        showData();
        
    }
    public void searchData() throws CodeException{
        
        // Performs no lookup of its own; it only redisplays obj's current record and refreshes the
        // toolbar.
        showData();
        
    }

    /**
     * Blanks all fifteen text fields, including the three header fields that showData never fills.
     */
    private void clearfield() {

        jtxtid.setText("");
        jtxtreplanishDate.setText("");
        jtxtitemCode.setText("");
        jtxtwhsCode.setText("");
        jtxtonHand.setText("");
        jtxtminStock.setText("");
        jtxtmaxStock.setText("");
        jtxtminOrder.setText("");
        jtxtreOrderQty.setText("");
        jtxtreplanishQty.setText("");
        jtxtinterface_sts.setText("");
        jtxtentryDate.setText("");
        jtxtTanggalEntry.setText("");
        jtxtTanggalUpdate.setText("");
        jtxtUserID.setText("");

    }

    public void newData() throws CodeException{
        
        // The mode is set before setToolBar so that browse is disabled at once. obj is not touched
        // here; it keeps the previous record until setData calls insert on save.
        istatus = 1;
        clearfield();
        setToolBar(iformtype, istatus);
        
    }
    public void saveData() throws CodeException{
        
        // setData runs first: it inserts if adding and copies the fields into obj, and update then
        // stores them. If either call throws, istatus stays 1 and the form remains in adding mode.
        setData();
        obj.update();
        // Redisplays from obj rather than trusting the typed text, so the fields show the values
        // as obj now holds them, with numbers in formatnumber's format.
        showData();
        istatus = 0;
        setToolBar(iformtype, istatus);
        
    }

    public void showData() throws CodeException {
        // The toolbar is refreshed on every display, so moves, browse and delete all re-send the
        // current mode.
        setToolBar(iformtype, istatus);
        // The hourglass cursor is shown only while the getters are copied. The normal cursor comes
        // back after the last field is set.
        setCursor(GlobalUtils.HOURGLASSCURSOR);
        
        // Concatenating with "" turns the id into text, so an id of 7 shows as "7".
        jtxtid.setText(obj.getid() + "");
        jtxtreplanishDate.setText(obj.getreplanishDate());
        jtxtitemCode.setText(obj.getitemCode());
        jtxtwhsCode.setText(obj.getwhsCode());
        // The six quantity fields go through GlobalUtils.formatnumber, while the dates, codes and
        // interface_sts are shown as obj returns them.
        jtxtonHand.setText(GlobalUtils.formatnumber(obj.getonHand()));
        jtxtminStock.setText(GlobalUtils.formatnumber(obj.getminStock()));
        jtxtmaxStock.setText(GlobalUtils.formatnumber(obj.getmaxStock()));
        jtxtminOrder.setText(GlobalUtils.formatnumber(obj.getminOrder()));
        jtxtreOrderQty.setText(GlobalUtils.formatnumber(obj.getreOrderQty()));
        jtxtreplanishQty.setText(GlobalUtils.formatnumber(obj.getreplanishQty()));
        jtxtinterface_sts.setText(obj.getinterface_sts());
        jtxtentryDate.setText(obj.getentryDate());
        
        setCursor(GlobalUtils.NORMALCURSOR);

    }
    public void delete() throws CodeException{
        
        // Only a true result from obj.delete moves on to the next record and redisplays. A false
        // result leaves both obj and the screen where they were.
        if (obj.delete()) {
            obj.moveNext();
            showData();
        }
        
    }
    
    
    
    /**
     * The main frame's toolbar is passed the static iformtype, so the iFormType parameter has no
     * effect on the call. The istatus field is not what decides the browse button; the istatus
     * parameter is.
     */
    public void setToolBar(int iFormType, int istatus) {

        mf.SetToolBar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));

        // Disabling browse while adding stops a picked record from calling initdata and showData,
        // which would overwrite the fields being entered.
        if (istatus == 1) {
            jbtnBrowse.setEnabled(false);
        } else {
            jbtnBrowse.setEnabled(true);
        }

    }
    
    
    public void setData() throws CodeException{
        if (istatus == 1) {
            // insert runs before the setters, so every field value below is applied to obj after
            // insert has done its work. In viewing mode the setters change the current record in
            // place.
            obj.insert();
        }
        
        // The id goes through GlobalUtils.toInt and the six quantities through toDbl. Dates, codes
        // and interface_sts are copied exactly as typed.
        obj.setid(GlobalUtils.toInt(jtxtid.getText()));
        obj.setreplanishDate(jtxtreplanishDate.getText());
        obj.setitemCode(jtxtitemCode.getText());
        obj.setwhsCode(jtxtwhsCode.getText());
        obj.setonHand(GlobalUtils.toDbl(jtxtonHand.getText()));
        obj.setminStock(GlobalUtils.toDbl(jtxtminStock.getText()));
        obj.setmaxStock(GlobalUtils.toDbl(jtxtmaxStock.getText()));
        obj.setminOrder(GlobalUtils.toDbl(jtxtminOrder.getText()));
        obj.setreOrderQty(GlobalUtils.toDbl(jtxtreOrderQty.getText()));
        obj.setreplanishQty(GlobalUtils.toDbl(jtxtreplanishQty.getText()));
        obj.setinterface_sts(jtxtinterface_sts.getText());
        obj.setentryDate(jtxtentryDate.getText());
        
    }
    public void undo() throws CodeException {
        // Going back to viewing mode and redisplaying obj throws away any typed edits, because
        // setData was never called. After newData, this shows the record that was current before
        // it.
        istatus = 0;
        showData();
    }
    
    public void execute() throws CodeException{
        
        // Runs the same steps as saveData, including the insert when istatus is 1.
        saveData();
        
    }
    
    public void printData() throws CodeException{
        
        
    }
    
    public void importCsv() throws CodeException{}
    public void exportCsv() throws CodeException{}
    public void importText() throws CodeException{}
    public void exportText() throws CodeException{}         
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JLabel jHeader;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JButton jbtnBrowse;
    private javax.swing.JLabel jlblentryDate;
    private javax.swing.JLabel jlblid;
    private javax.swing.JLabel jlblinterface_sts;
    private javax.swing.JLabel jlblitemCode;
    private javax.swing.JLabel jlblmaxStock;
    private javax.swing.JLabel jlblminOrder;
    private javax.swing.JLabel jlblminStock;
    private javax.swing.JLabel jlblonHand;
    private javax.swing.JLabel jlblreOrderQty;
    private javax.swing.JLabel jlblreplanishDate;
    private javax.swing.JLabel jlblreplanishQty;
    private javax.swing.JLabel jlblwhsCode;
    private javax.swing.JTextField jtxtTanggalEntry;
    private javax.swing.JTextField jtxtTanggalUpdate;
    private javax.swing.JTextField jtxtUserID;
    private javax.swing.JTextField jtxtentryDate;
    private javax.swing.JTextField jtxtid;
    private javax.swing.JTextField jtxtinterface_sts;
    private javax.swing.JTextField jtxtitemCode;
    private javax.swing.JTextField jtxtmaxStock;
    private javax.swing.JTextField jtxtminOrder;
    private javax.swing.JTextField jtxtminStock;
    private javax.swing.JTextField jtxtonHand;
    private javax.swing.JTextField jtxtreOrderQty;
    private javax.swing.JTextField jtxtreplanishDate;
    private javax.swing.JTextField jtxtreplanishQty;
    private javax.swing.JTextField jtxtwhsCode;
    // End of variables declaration//GEN-END:variables
    
    
}
