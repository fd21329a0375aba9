/*
 * Shows one stock-opname record at a time in a Swing internal frame and lets the user move
 * through, add, edit and delete records. The stockopnametblext object obj holds the current
 * record: each navigation or change first acts on obj, then showData copies obj's values into the
 * text fields. Saving goes the other way, with setData copying the fields into obj before
 * obj.update runs. The istatus flag separates entry of a new record (1) from browsing or editing
 * (0), and setToolBar passes it to the MainFrame and turns the browse button on or off to match.
 */
package interfacing.component;

import classinterface.NavigatorFormInt;

import interfacing.objectclasses.stockopnametblext;

import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class Frmstockopnametbl extends javax.swing.JInternalFrame  implements NavigatorFormInt {
   /**
    * iformtype is static and istatus belongs to each open instance of this form. istatus 1 means
    * a new record is being entered and 0 means browsing or editing. iformtype is never assigned
    * here and stays 0.
    */
   private int istatus = 0;
   private static int iformtype = 0;
   public static  String    CLASSNAME = "Frmstockopnametbl";

    /**
     * The host frame whose toolbar setToolBar updates; it is package-private and only the
     * one-argument constructor fills it.
     */
    MainFrame mf;
    /**
     * The single record cursor shared by every method here: the move methods, delete and the
     * browse dialog reposition it, showData reads it, and setData writes into it.
     */
    stockopnametblext obj = new stockopnametblext();
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JLabel jHeader;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JButton jbtnBrowse;
    private javax.swing.JLabel jlblentrydate;
    private javax.swing.JLabel jlblgetDate;
    private javax.swing.JLabel jlblgetSts;
    private javax.swing.JLabel jlblid;
    private javax.swing.JLabel jlblitemCode;
    private javax.swing.JLabel jlblonHand;
    private javax.swing.JLabel jlblonSO;
    private javax.swing.JLabel jlblputDate;
    private javax.swing.JLabel jlblputSts;
    private javax.swing.JLabel jlblsoDate;
    private javax.swing.JLabel jlblsoDocNum;
    private javax.swing.JLabel jlblvarQty;
    private javax.swing.JLabel jlblwhsCode;
    private javax.swing.JTextField jtxtTanggalEntry;
    private javax.swing.JTextField jtxtTanggalUpdate;
    private javax.swing.JTextField jtxtUserID;
    private javax.swing.JTextField jtxtentrydate;
    private javax.swing.JTextField jtxtgetDate;
    private javax.swing.JTextField jtxtgetSts;
    private javax.swing.JTextField jtxtid;
    private javax.swing.JTextField jtxtitemCode;
    private javax.swing.JTextField jtxtonHand;
    private javax.swing.JTextField jtxtonSO;
    private javax.swing.JTextField jtxtputDate;
    private javax.swing.JTextField jtxtputSts;
    private javax.swing.JTextField jtxtsoDate;
    private javax.swing.JTextField jtxtsoDocNum;
    private javax.swing.JTextField jtxtvarQty;
    private javax.swing.JTextField jtxtwhsCode;

    /** Creates new form Frmstockopnametbl */
    public Frmstockopnametbl() throws CodeException {
        initComponents();
    }
    
      /**
       * Storing mf before initComponents runs costs nothing in ordering, since initComponents only
       * registers listeners; the opened and activated events that reach setToolBar fire later,
       * once the frame is shown.
       */
      public Frmstockopnametbl(MainFrame mf) throws CodeException {
        this.mf = mf;
        initComponents();
    }


    /**
     * Builds the whole form by hand on an absolute layout, with labels at x=70 and text fields at
     * x=260. Rows step 17 pixels from y=100 to y=304: 100 + 12 × 17 = 304 for the thirteen record
     * fields. Each field is 23 pixels tall, so neighbouring fields overlap by 6 pixels.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jbtnBrowse = new javax.swing.JButton();
        jlblid = new javax.swing.JLabel();
        jtxtid = new javax.swing.JTextField();
        jlblsoDate = new javax.swing.JLabel();
        jtxtsoDate = new javax.swing.JTextField();
        jlblsoDocNum = new javax.swing.JLabel();
        jtxtsoDocNum = new javax.swing.JTextField();
        jlblitemCode = new javax.swing.JLabel();
        jtxtitemCode = new javax.swing.JTextField();
        jlblwhsCode = new javax.swing.JLabel();
        jtxtwhsCode = new javax.swing.JTextField();
        jlblonHand = new javax.swing.JLabel();
        jtxtonHand = new javax.swing.JTextField();
        jlblonSO = new javax.swing.JLabel();
        jtxtonSO = new javax.swing.JTextField();
        jlblvarQty = new javax.swing.JLabel();
        jtxtvarQty = new javax.swing.JTextField();
        jlblputSts = new javax.swing.JLabel();
        jtxtputSts = new javax.swing.JTextField();
        jlblgetSts = new javax.swing.JLabel();
        jtxtgetSts = new javax.swing.JTextField();
        jlblentrydate = new javax.swing.JLabel();
        jtxtentrydate = new javax.swing.JTextField();
        jlblputDate = new javax.swing.JLabel();
        jtxtputDate = new javax.swing.JTextField();
        jlblgetDate = new javax.swing.JLabel();
        jtxtgetDate = new javax.swing.JTextField();
        jtxtTanggalEntry = new javax.swing.JTextField();
        jtxtTanggalUpdate = new javax.swing.JTextField();
        jtxtUserID = new javax.swing.JTextField();

        // Closing disposes this internal frame. The static iformtype keeps its value for the next
        // instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("stockopnametbl");
        // Only the opened and activated events do any work; the opened handler loads the first
        // record, and the activated handler pushes this form's toolbar state each time the frame
        // gains focus.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // With a null layout, every component below needs its own setBounds call or it gets no
        // visible size.
        getContentPane().setLayout(null);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : stockopnametbl");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        // The header bar and the two separators sit at x=30 and frame the field area from the
        // top-left corner.
        jHeader.setBounds(30, 30, 200, 20);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(160, 50, 650, 6);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(30, 50, 6, 400);

        jbtnBrowse.setFont(new java.awt.Font("Dialog", 0, 10));
        // The browse button sits at x=420 on the same row (y=100) as the id field, just right of
        // its 150-pixel width (260 + 150 = 410).
        jbtnBrowse.setText("...");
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
        jlblid.setBounds(70, 100, 140, 13);

        jtxtid.setFont(new java.awt.Font("Dialog", 0, 10));
        // Each field starts out showing its own name as placeholder text; showData overwrites
        // these as soon as the opened event loads the first record.
        jtxtid.setText("id");
        jtxtid.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtidFocusGained(evt);
            }
        });

        getContentPane().add(jtxtid);
        jtxtid.setBounds(260, 100, 150, 23);

        jlblsoDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblsoDate.setText("soDate");
        getContentPane().add(jlblsoDate);
        jlblsoDate.setBounds(70, 117, 140, 13);

        jtxtsoDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtsoDate.setText("soDate");
        jtxtsoDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtsoDateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtsoDate);
        jtxtsoDate.setBounds(260, 117, 150, 23);

        jlblsoDocNum.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblsoDocNum.setText("soDocNum");
        getContentPane().add(jlblsoDocNum);
        jlblsoDocNum.setBounds(70, 134, 140, 13);

        jtxtsoDocNum.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtsoDocNum.setText("soDocNum");
        jtxtsoDocNum.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtsoDocNumFocusGained(evt);
            }
        });

        getContentPane().add(jtxtsoDocNum);
        jtxtsoDocNum.setBounds(260, 134, 150, 23);

        jlblitemCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblitemCode.setText("itemCode");
        getContentPane().add(jlblitemCode);
        jlblitemCode.setBounds(70, 151, 140, 13);

        jtxtitemCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtitemCode.setText("itemCode");
        jtxtitemCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtitemCodeFocusGained(evt);
            }
        });

        getContentPane().add(jtxtitemCode);
        jtxtitemCode.setBounds(260, 151, 150, 23);

        jlblwhsCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblwhsCode.setText("whsCode");
        getContentPane().add(jlblwhsCode);
        jlblwhsCode.setBounds(70, 168, 140, 13);

        jtxtwhsCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtwhsCode.setText("whsCode");
        jtxtwhsCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtwhsCodeFocusGained(evt);
            }
        });

        getContentPane().add(jtxtwhsCode);
        jtxtwhsCode.setBounds(260, 168, 150, 23);

        jlblonHand.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblonHand.setText("onHand");
        getContentPane().add(jlblonHand);
        jlblonHand.setBounds(70, 185, 140, 13);

        jtxtonHand.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtonHand.setText("onHand");
        jtxtonHand.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtonHandFocusGained(evt);
            }
        });

        getContentPane().add(jtxtonHand);
        jtxtonHand.setBounds(260, 185, 150, 23);

        jlblonSO.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblonSO.setText("onSO");
        getContentPane().add(jlblonSO);
        jlblonSO.setBounds(70, 202, 140, 13);

        jtxtonSO.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtonSO.setText("onSO");
        jtxtonSO.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtonSOFocusGained(evt);
            }
        });

        getContentPane().add(jtxtonSO);
        jtxtonSO.setBounds(260, 202, 150, 23);

        jlblvarQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblvarQty.setText("varQty");
        getContentPane().add(jlblvarQty);
        jlblvarQty.setBounds(70, 219, 140, 13);

        jtxtvarQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtvarQty.setText("varQty");
        jtxtvarQty.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtvarQtyFocusGained(evt);
            }
        });

        getContentPane().add(jtxtvarQty);
        jtxtvarQty.setBounds(260, 219, 150, 23);

        jlblputSts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputSts.setText("putSts");
        getContentPane().add(jlblputSts);
        jlblputSts.setBounds(70, 236, 140, 13);

        jtxtputSts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputSts.setText("putSts");
        jtxtputSts.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtputStsFocusGained(evt);
            }
        });

        getContentPane().add(jtxtputSts);
        jtxtputSts.setBounds(260, 236, 150, 23);

        jlblgetSts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgetSts.setText("getSts");
        getContentPane().add(jlblgetSts);
        jlblgetSts.setBounds(70, 253, 140, 13);

        jtxtgetSts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgetSts.setText("getSts");
        jtxtgetSts.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtgetStsFocusGained(evt);
            }
        });

        getContentPane().add(jtxtgetSts);
        jtxtgetSts.setBounds(260, 253, 150, 23);

        jlblentrydate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblentrydate.setText("entrydate");
        getContentPane().add(jlblentrydate);
        jlblentrydate.setBounds(70, 270, 140, 13);

        jtxtentrydate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtentrydate.setText("entrydate");
        jtxtentrydate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtentrydateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtentrydate);
        jtxtentrydate.setBounds(260, 270, 150, 23);

        jlblputDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputDate.setText("putDate");
        getContentPane().add(jlblputDate);
        jlblputDate.setBounds(70, 287, 140, 13);

        jtxtputDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputDate.setText("putDate");
        jtxtputDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtputDateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtputDate);
        jtxtputDate.setBounds(260, 287, 150, 23);

        jlblgetDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgetDate.setText("getDate");
        getContentPane().add(jlblgetDate);
        jlblgetDate.setBounds(70, 304, 140, 13);

        jtxtgetDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgetDate.setText("getDate");
        jtxtgetDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtgetDateFocusGained(evt);
            }
        });

        getContentPane().add(jtxtgetDate);
        jtxtgetDate.setBounds(260, 304, 150, 23);

        // These three top-row fields are not editable, so only code can change them. showData
        // fills only TanggalEntry; clearfield empties all three.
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

    /**
     * Loads and shows the first record when the frame first opens. A CodeException here is only
     * printed, so the fields keep their placeholder text.
     */
    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
         try {
             moveFirst();
         } catch (CodeException ex) {
             ex.printStackTrace();
         }
    }//GEN-LAST:event_formInternalFrameOpened

    private void kdatePurchaseDateFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_kdatePurchaseDateFocusLost

    }//GEN-LAST:event_kdatePurchaseDateFocusLost

    private void kdatePurchaseDateCaretPositionChanged(java.awt.event.InputMethodEvent evt) {//GEN-FIRST:event_kdatePurchaseDateCaretPositionChanged

    }//GEN-LAST:event_kdatePurchaseDateCaretPositionChanged

    private void kdatePurchaseDatePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_kdatePurchaseDatePropertyChange

    }//GEN-LAST:event_kdatePurchaseDatePropertyChange

    /**
     * Selecting from 0 to the text length highlights the whole value, so typing replaces it. For
     * "itemCode" that is the range 0 to 8. The twelve handlers below do the same for their own
     * fields.
     */
    private void jtxtidFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtidFocusGained
          jtxtid.setSelectionStart(0);
          jtxtid.setSelectionEnd(jtxtid.getText().length());
    }//GEN-LAST:event_jtxtidFocusGained

    private void jtxtsoDateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtsoDateFocusGained
          jtxtsoDate.setSelectionStart(0);
          jtxtsoDate.setSelectionEnd(jtxtsoDate.getText().length());
    }//GEN-LAST:event_jtxtsoDateFocusGained

    private void jtxtsoDocNumFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtsoDocNumFocusGained
          jtxtsoDocNum.setSelectionStart(0);
          jtxtsoDocNum.setSelectionEnd(jtxtsoDocNum.getText().length());
    }//GEN-LAST:event_jtxtsoDocNumFocusGained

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

    private void jtxtonSOFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtonSOFocusGained
          jtxtonSO.setSelectionStart(0);
          jtxtonSO.setSelectionEnd(jtxtonSO.getText().length());
    }//GEN-LAST:event_jtxtonSOFocusGained

    private void jtxtvarQtyFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtvarQtyFocusGained
          jtxtvarQty.setSelectionStart(0);
          jtxtvarQty.setSelectionEnd(jtxtvarQty.getText().length());
    }//GEN-LAST:event_jtxtvarQtyFocusGained

    private void jtxtputStsFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtputStsFocusGained
          jtxtputSts.setSelectionStart(0);
          jtxtputSts.setSelectionEnd(jtxtputSts.getText().length());
    }//GEN-LAST:event_jtxtputStsFocusGained

    private void jtxtgetStsFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtgetStsFocusGained
          jtxtgetSts.setSelectionStart(0);
          jtxtgetSts.setSelectionEnd(jtxtgetSts.getText().length());
    }//GEN-LAST:event_jtxtgetStsFocusGained

    private void jtxtentrydateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtentrydateFocusGained
          jtxtentrydate.setSelectionStart(0);
          jtxtentrydate.setSelectionEnd(jtxtentrydate.getText().length());
    }//GEN-LAST:event_jtxtentrydateFocusGained

    private void jtxtputDateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtputDateFocusGained
          jtxtputDate.setSelectionStart(0);
          jtxtputDate.setSelectionEnd(jtxtputDate.getText().length());
    }//GEN-LAST:event_jtxtputDateFocusGained

    private void jtxtgetDateFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jtxtgetDateFocusGained
          jtxtgetDate.setSelectionStart(0);
          jtxtgetDate.setSelectionEnd(jtxtgetDate.getText().length());
    }//GEN-LAST:event_jtxtgetDateFocusGained

    /**
     * Re-sends the current mode on every activation, so the MainFrame toolbar reflects this form's
     * istatus whenever the user switches back to it.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
         setToolBar(iformtype, istatus);
    }//GEN-LAST:event_formInternalFrameActivated

    private void jbtnBrowseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnBrowseActionPerformed
         // The dialog is made modal before it is shown, so setVisible(true) blocks until the user
         // closes it, and getValue is read only after a choice is made.
         BrowseData frmbrowse = new BrowseData("stockopnametbl","");
         frmbrowse.setModal(true);
         frmbrowse.setVisible(true);
        try {
            // initdata repositions obj on the chosen value and showData then refreshes the fields.
            // A failure is logged at SEVERE level and the previous display stays as it was.
            obj.initdata(frmbrowse.getValue());
            showData();
        } catch (CodeException ex) {
            Logger.getLogger(Frmstockopnametbl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jbtnBrowseActionPerformed

    public static void main(String args[]) {
        // Starts the form on the event dispatch thread through the no-argument constructor, so mf
        // is not set on this path.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Frmstockopnametbl().setVisible(true);
                } catch (CodeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Each move method follows the same two steps: reposition obj, then redraw every field from
     * it. Any text the user typed but did not save is overwritten.
     */
    public void moveFirst() throws CodeException {
        obj.moveFirst();
        showData();
    }

    public void movePrevious() throws CodeException {
        obj.movePrevious();
        showData();
    }

    public void moveNext() throws CodeException {
        obj.moveNext();
        showData();
    }

    public void moveLast() throws CodeException {
        obj.moveLast();
        showData();
    }

    /**
     * Does no lookup of its own; it only redraws the fields from wherever obj currently points.
     */
    public void searchData() throws CodeException {
        showData();
    }
    
    /**
     * Empties the visible fields only; obj keeps the record it last held, which is what undo later
     * shows again.
     */
    private void clearfield() {
        {
              jtxtid.setText("");
              jtxtsoDate.setText("");  
              jtxtsoDocNum.setText("");  
              jtxtitemCode.setText("");  
              jtxtwhsCode.setText("");  
              jtxtonHand.setText("");  
              jtxtonSO.setText("");  
              jtxtvarQty.setText("");  
              jtxtputSts.setText("");  
              jtxtgetSts.setText("");  
              jtxtentrydate.setText("");  
              jtxtputDate.setText("");  
              jtxtgetDate.setText("");  
              jtxtTanggalEntry.setText("");  
              jtxtTanggalUpdate.setText("");  
              jtxtUserID.setText("");  
        }       
    }
    /**
     * Setting istatus to 1 before the toolbar refresh makes setToolBar disable the browse button,
     * and it makes the next setData call obj.insert before copying the fields.
     */
    public void newData() throws CodeException {
        istatus = 1;
        clearfield();
        setToolBar(iformtype, istatus);
    }

    /**
     * Save trace for a new record: setData inserts and fills obj, update stores it, and showData
     * redraws while istatus is still 1. Only then is istatus reset to 0 and the toolbar refreshed
     * a second time, so the final toolbar state is browse or edit mode.
     */
    public void saveData() throws CodeException {
        setData();
        obj.update();
        showData();
        istatus = 0;
        setToolBar(iformtype, istatus);
    }

    /**
     * The toolbar is refreshed first, then the hourglass cursor is shown while the thirteen record
     * fields are copied from obj's getters.
     */
    public void showData() throws CodeException {
        setToolBar(iformtype, istatus);
        setCursor(GlobalUtils.HOURGLASSCURSOR);
           // Numeric getters are joined with an empty string to turn their values into text; the
           // string getters are set directly.
           jtxtid.setText(obj.getid()+ "");
           jtxtsoDate.setText(obj.getsoDate());
           jtxtsoDocNum.setText(obj.getsoDocNum());
           jtxtitemCode.setText(obj.getitemCode());
           jtxtwhsCode.setText(obj.getwhsCode());
           jtxtonHand.setText(obj.getonHand()+ "");
           jtxtonSO.setText(obj.getonSO()+ "");
           jtxtvarQty.setText(obj.getvarQty()+ "");
           jtxtputSts.setText(obj.getputSts());
           jtxtgetSts.setText(obj.getgetSts());
           jtxtentrydate.setText(obj.getentrydate());
           jtxtputDate.setText(obj.getputDate());
           jtxtgetDate.setText(obj.getgetDate());
           // TanggalEntry shows the entry date after it passes through GlobalUtils.churuf, while
           // TanggalUpdate and UserID are not touched here and keep their previous text.
           jtxtTanggalEntry.setText(GlobalUtils.churuf(obj.getentrydate()));
           setCursor(GlobalUtils.NORMALCURSOR);
    }

    /**
     * The screen changes only when obj.delete returns true; obj then moves to the next record and
     * that record is shown. On false, the deleted-or-not record stays displayed.
     */
    public void delete() throws CodeException {
        if (obj.delete()) {
            obj.moveNext();
            showData();
        }
    }

    /**
     * Callers in this class always pass the fields iformtype and istatus, so the argument and the
     * field hold the same values. The MainFrame is told the class name, via
     * GlobalUtils.getlast_class_accessed, so its toolbar acts on this form. This needs mf to be
     * set, and only the MainFrame constructor sets it.
     */
    public void setToolBar(int iFormType, int istatus) {
        // Here iformtype is the static field, while istatus is the parameter, which shadows the
        // instance field of the same name.
        mf.SetToolBar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
         // The browse button is disabled only while istatus is 1; any other value enables it, so a
         // browse pick cannot replace the record being entered.
         if (istatus == 1) jbtnBrowse.setEnabled(false);
         else
         jbtnBrowse.setEnabled(true);
    }

    /**
     * Copies every editable field into obj, converting the text where the record stores numbers.
     */
    public void setData() throws CodeException {
        // Without braces, only obj.insert depends on istatus; the setters below run in both modes,
        // so in edit mode they overwrite the current record held in obj.
        if (istatus == 1) obj.insert();
               // The id goes through GlobalUtils.CNomorInt and onHand, onSO and varQty go through
               // GlobalUtils.toDbl; the date, code and status fields are stored as typed.
               obj.setid(GlobalUtils.CNomorInt(jtxtid.getText())); 
               obj.setsoDate(jtxtsoDate.getText());  
               obj.setsoDocNum(jtxtsoDocNum.getText());  
               obj.setitemCode(jtxtitemCode.getText());  
               obj.setwhsCode(jtxtwhsCode.getText());  
               obj.setonHand(GlobalUtils.toDbl(jtxtonHand.getText())); 
               obj.setonSO(GlobalUtils.toDbl(jtxtonSO.getText())); 
               obj.setvarQty(GlobalUtils.toDbl(jtxtvarQty.getText())); 
               obj.setputSts(jtxtputSts.getText());  
               obj.setgetSts(jtxtgetSts.getText());  
               obj.setentrydate(jtxtentrydate.getText());  
               obj.setputDate(jtxtputDate.getText());  
               obj.setgetDate(jtxtgetDate.getText());  
    }

    /**
     * Leaves new-record mode and redraws from obj. Because newData never touched obj, this brings
     * back the record that was shown before the fields were cleared.
     */
    public void undo() throws CodeException {
        istatus = 0;
         showData();
    }

    /**
     * The execute action runs the same steps as saving.
     */
    public void execute() throws CodeException {
        saveData();
    }

    /**
     * This method and the four import and export methods below have empty bodies, so calling them
     * changes neither obj nor the fields.
     */
    public void printData() throws CodeException {
    }

    public void importCsv() throws CodeException {
    }

    public void exportCsv() throws CodeException {
    }

    public void importText() throws CodeException {

    }

    public void exportText() throws CodeException {
    }

}
