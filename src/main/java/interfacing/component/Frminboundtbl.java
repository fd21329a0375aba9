/*
 * Shows one inbound record at a time in a Swing internal frame and edits it through a single
 * inboundtblext object, obj, which holds the current record and moves between records. Navigation
 * methods first move obj and then call showData, which copies obj's getters into the text fields.
 * Saving runs the other way: setData copies the fields into obj, then obj.update() writes them.
 * The istatus mode (0 = viewing, 1 = new entry) is shared by newData, saveData, setData and undo.
 * It decides whether setData calls obj.insert() first, and it is sent to the MainFrame toolbar
 * each time the frame is activated or redisplayed.
 */
package interfacing.component;

import classinterface.NavigatorFormInt;

import interfacing.objectclasses.inboundtblext;

import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

public class Frminboundtbl extends javax.swing.JInternalFrame  implements NavigatorFormInt{

      /**
       * Form mode: 1 while a new record is being entered (set by newData), 0 otherwise (reset by
       * saveData and undo). Each open instance of this form has its own mode.
       */
      private int istatus=0;
      /**
       * Static, so every open instance of this form shares it; nothing in this class assigns it
       * after initialization, so it stays 0 and setToolBar always passes 0 to
       * MainFrame.SetToolBar.
       */
      private static int iformtype=0;
      /**
       * Public and non-final, and not read anywhere in this class.
       */
      public static String CLASSNAME="Frminboundtbl";  
      /**
       * The host frame whose SetToolBar is called from setToolBar; only the one-argument
       * constructor assigns it.
       */
      MainFrame mf;
      /**
       * Each form owns its own record holder; every navigation, save and delete goes through it,
       * showData reads from it and setData writes into it.
       */
      inboundtblext obj = new inboundtblext();
    /**
     * Creates new form Frminboundtbl
     */
    public Frminboundtbl()  throws CodeException {
        // Builds the components only; mf is left unassigned by this constructor, which is the one
        // main uses.
        initComponents();
    }
    
    public Frminboundtbl(MainFrame mf) throws CodeException {
        // Stored before the components are built so the frame listeners, which reach setToolBar
        // and therefore mf, find it when the frame is later opened or activated.
        this.mf = mf;
        initComponents();
    }
    
    
    /**
     * Lays out a header, two separators, a browse button, thirteen label/field rows and three
     * read-only fields, all with absolute bounds; each field starts with its own name as text
     * until showData or clearfield replaces it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jbtnBrowse = new javax.swing.JButton();
        jlblid = new javax.swing.JLabel();
        jtxtid = new javax.swing.JTextField();
        jlblwhsCode = new javax.swing.JLabel();
        jtxtwhsCode = new javax.swing.JTextField();
        jlbldocNum = new javax.swing.JLabel();
        jtxtdocNum = new javax.swing.JTextField();
        jlbldocType = new javax.swing.JLabel();
        jtxtdocType = new javax.swing.JTextField();
        jlblitemCode = new javax.swing.JLabel();
        jtxtitemCode = new javax.swing.JTextField();
        jlblorderQty = new javax.swing.JLabel();
        jtxtorderQty = new javax.swing.JTextField();
        jlblrealQty = new javax.swing.JLabel();
        jtxtrealQty = new javax.swing.JTextField();
        jlblbpcustmrCode = new javax.swing.JLabel();
        jtxtbpcustmrCode = new javax.swing.JTextField();
        jlblinterface_sts = new javax.swing.JLabel();
        jtxtinterface_sts = new javax.swing.JTextField();
        jlblentryDate = new javax.swing.JLabel();
        jtxtentryDate = new javax.swing.JTextField();
        jlblbaseType = new javax.swing.JLabel();
        jtxtbaseType = new javax.swing.JTextField();
        jlblbaseEntry = new javax.swing.JLabel();
        jtxtbaseEntry = new javax.swing.JTextField();
        jlblbaseLine = new javax.swing.JLabel();
        jtxtbaseLine = new javax.swing.JTextField();
        jtxtTanggalEntry = new javax.swing.JTextField();
        jtxtTanggalUpdate = new javax.swing.JTextField();
        jtxtUserID = new javax.swing.JTextField();

        // Closing disposes this internal frame rather than hiding it, so a reopened form is a new
        // instance with istatus back at 0.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("inboundtbl");
        // Only the activated and opened events do work: opening loads the first record, and
        // activation re-sends this form's mode to the toolbar.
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
        // With a null layout, every setBounds below is an absolute pixel rectangle inside the
        // content pane.
        getContentPane().setLayout(null);

        // Font style 1 is bold and style 0 below is plain; setOpaque(true) is needed for a JLabel
        // to paint its grey background behind the white text.
        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : inboundtbl");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(30, 30, 200, 20);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(160, 50, 650, 6);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        // The vertical rule runs 400 pixels down the left edge at x 30, under the header that
        // starts at the same x.
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(30, 50, 6, 400);

        jbtnBrowse.setFont(new java.awt.Font("Dialog", 0, 10));
        jbtnBrowse.setText("...");
        // The browse button lets the user pick a record from a list instead of stepping to it.
        jbtnBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnBrowseActionPerformed(evt);
            }
        });
        getContentPane().add(jbtnBrowse);
        // It sits just right of the id field, which spans x 260 to 260 + 150 = 410, so the button
        // starts 10 pixels later at 420.
        jbtnBrowse.setBounds(420, 100, 30, 17);

        // Labels sit at x 70 and fields at x 260; rows step 17 pixels from y 100, so the
        // thirteenth row, baseLine, lands at 100 + 12 × 17 = 304.
        jlblid.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblid.setText("id");
        getContentPane().add(jlblid);
        jlblid.setBounds(70, 100, 140, 13);

        jtxtid.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtid.setText("id");
        // Every editable field gets a focus listener that selects its whole text, and each one
        // calls its own handler further down.
        jtxtid.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtidFocusGained(evt);
            }
        });
        getContentPane().add(jtxtid);
        jtxtid.setBounds(260, 100, 150, 23);

        jlblwhsCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblwhsCode.setText("whsCode");
        getContentPane().add(jlblwhsCode);
        jlblwhsCode.setBounds(70, 117, 140, 13);

        jtxtwhsCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtwhsCode.setText("whsCode");
        jtxtwhsCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtwhsCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtwhsCode);
        jtxtwhsCode.setBounds(260, 117, 150, 23);

        jlbldocNum.setFont(new java.awt.Font("Dialog", 1, 10));
        jlbldocNum.setText("docNum");
        getContentPane().add(jlbldocNum);
        jlbldocNum.setBounds(70, 134, 140, 13);

        jtxtdocNum.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtdocNum.setText("docNum");
        jtxtdocNum.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtdocNumFocusGained(evt);
            }
        });
        getContentPane().add(jtxtdocNum);
        jtxtdocNum.setBounds(260, 134, 150, 23);

        jlbldocType.setFont(new java.awt.Font("Dialog", 1, 10));
        jlbldocType.setText("docType");
        getContentPane().add(jlbldocType);
        jlbldocType.setBounds(70, 151, 140, 13);

        jtxtdocType.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtdocType.setText("docType");
        jtxtdocType.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtdocTypeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtdocType);
        jtxtdocType.setBounds(260, 151, 150, 23);

        jlblitemCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblitemCode.setText("itemCode");
        getContentPane().add(jlblitemCode);
        jlblitemCode.setBounds(70, 168, 140, 13);

        jtxtitemCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtitemCode.setText("itemCode");
        jtxtitemCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtitemCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtitemCode);
        jtxtitemCode.setBounds(260, 168, 150, 23);

        jlblorderQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblorderQty.setText("orderQty");
        getContentPane().add(jlblorderQty);
        jlblorderQty.setBounds(70, 185, 140, 13);

        jtxtorderQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtorderQty.setText("orderQty");
        jtxtorderQty.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtorderQtyFocusGained(evt);
            }
        });
        getContentPane().add(jtxtorderQty);
        jtxtorderQty.setBounds(260, 185, 150, 23);

        jlblrealQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblrealQty.setText("realQty");
        getContentPane().add(jlblrealQty);
        jlblrealQty.setBounds(70, 202, 140, 13);

        jtxtrealQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtrealQty.setText("realQty");
        jtxtrealQty.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtrealQtyFocusGained(evt);
            }
        });
        getContentPane().add(jtxtrealQty);
        jtxtrealQty.setBounds(260, 202, 150, 23);

        jlblbpcustmrCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblbpcustmrCode.setText("bpcustmrCode");
        getContentPane().add(jlblbpcustmrCode);
        jlblbpcustmrCode.setBounds(70, 219, 140, 13);

        jtxtbpcustmrCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtbpcustmrCode.setText("bpcustmrCode");
        jtxtbpcustmrCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtbpcustmrCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtbpcustmrCode);
        jtxtbpcustmrCode.setBounds(260, 219, 150, 23);

        jlblinterface_sts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblinterface_sts.setText("interface_sts");
        getContentPane().add(jlblinterface_sts);
        jlblinterface_sts.setBounds(70, 236, 140, 13);

        jtxtinterface_sts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtinterface_sts.setText("interface_sts");
        jtxtinterface_sts.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtinterface_stsFocusGained(evt);
            }
        });
        getContentPane().add(jtxtinterface_sts);
        jtxtinterface_sts.setBounds(260, 236, 150, 23);

        jlblentryDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblentryDate.setText("entryDate");
        getContentPane().add(jlblentryDate);
        jlblentryDate.setBounds(70, 253, 140, 13);

        jtxtentryDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtentryDate.setText("entryDate");
        jtxtentryDate.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtentryDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtentryDate);
        jtxtentryDate.setBounds(260, 253, 150, 23);

        jlblbaseType.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblbaseType.setText("baseType");
        getContentPane().add(jlblbaseType);
        jlblbaseType.setBounds(70, 270, 140, 13);

        jtxtbaseType.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtbaseType.setText("baseType");
        jtxtbaseType.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtbaseTypeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtbaseType);
        jtxtbaseType.setBounds(260, 270, 150, 23);

        jlblbaseEntry.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblbaseEntry.setText("baseEntry");
        getContentPane().add(jlblbaseEntry);
        jlblbaseEntry.setBounds(70, 287, 140, 13);

        jtxtbaseEntry.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtbaseEntry.setText("baseEntry");
        jtxtbaseEntry.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtbaseEntryFocusGained(evt);
            }
        });
        getContentPane().add(jtxtbaseEntry);
        jtxtbaseEntry.setBounds(260, 287, 150, 23);

        jlblbaseLine.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblbaseLine.setText("baseLine");
        getContentPane().add(jlblbaseLine);
        jlblbaseLine.setBounds(70, 304, 140, 13);

        jtxtbaseLine.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtbaseLine.setText("baseLine");
        jtxtbaseLine.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jtxtbaseLineFocusGained(evt);
            }
        });
        getContentPane().add(jtxtbaseLine);
        jtxtbaseLine.setBounds(260, 304, 150, 23);

        // The three read-only fields sit side by side on the header line: 360 + 170 = 530 and 530
        // + 130 = 660, so each starts where the previous one ends. clearfield blanks them, but
        // showData never fills them.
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

        // Sizes the frame from its components; the caller still has to make it visible.
        pack();
    }// </editor-fold>                        

    /**
     * Loads the first record as soon as the frame opens. A CodeException is only printed, so the
     * frame stays open and the fields keep their earlier text.
     */
    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {                                         
        try {
            moveFirst();
        } catch (CodeException ex) {
            ex.printStackTrace();
        }
    }                                        

    private void kdatePurchaseDateFocusLost(java.awt.event.FocusEvent evt) {                                            
    }                                           

    private void kdatePurchaseDateCaretPositionChanged(java.awt.event.InputMethodEvent evt) {                                                       
    }                                                      

    private void kdatePurchaseDatePropertyChange(java.beans.PropertyChangeEvent evt) {                                                 
        
    }                                                

    /**
     * Selecting from 0 to the text length highlights the whole value, so the first keystroke
     * replaces it instead of inserting into it; each of the other field handlers below does the
     * same for its own field.
     */
    private void jtxtidFocusGained(java.awt.event.FocusEvent evt) {                                    
        jtxtid.setSelectionStart(0);
        jtxtid.setSelectionEnd(jtxtid.getText().length());
    }                                   

    private void jtxtwhsCodeFocusGained(java.awt.event.FocusEvent evt) {                                        
        jtxtwhsCode.setSelectionStart(0);
        jtxtwhsCode.setSelectionEnd(jtxtwhsCode.getText().length());
    }                                       

    private void jtxtdocNumFocusGained(java.awt.event.FocusEvent evt) {                                       
        jtxtdocNum.setSelectionStart(0);
        jtxtdocNum.setSelectionEnd(jtxtdocNum.getText().length());
    }                                      

    private void jtxtdocTypeFocusGained(java.awt.event.FocusEvent evt) {                                        
        jtxtdocType.setSelectionStart(0);
        jtxtdocType.setSelectionEnd(jtxtdocType.getText().length());
    }                                       

    private void jtxtitemCodeFocusGained(java.awt.event.FocusEvent evt) {                                         
        jtxtitemCode.setSelectionStart(0);
        jtxtitemCode.setSelectionEnd(jtxtitemCode.getText().length());
    }                                        

    private void jtxtorderQtyFocusGained(java.awt.event.FocusEvent evt) {                                         
        jtxtorderQty.setSelectionStart(0);
        jtxtorderQty.setSelectionEnd(jtxtorderQty.getText().length());
    }                                        

    private void jtxtrealQtyFocusGained(java.awt.event.FocusEvent evt) {                                        
        jtxtrealQty.setSelectionStart(0);
        jtxtrealQty.setSelectionEnd(jtxtrealQty.getText().length());
    }                                       

    private void jtxtbpcustmrCodeFocusGained(java.awt.event.FocusEvent evt) {                                             
        jtxtbpcustmrCode.setSelectionStart(0);
        jtxtbpcustmrCode.setSelectionEnd(jtxtbpcustmrCode.getText().length());
    }                                            

    private void jtxtinterface_stsFocusGained(java.awt.event.FocusEvent evt) {                                              
        jtxtinterface_sts.setSelectionStart(0);
        jtxtinterface_sts.setSelectionEnd(jtxtinterface_sts.getText().length());
    }                                             

    private void jtxtentryDateFocusGained(java.awt.event.FocusEvent evt) {                                          
        jtxtentryDate.setSelectionStart(0);
        jtxtentryDate.setSelectionEnd(jtxtentryDate.getText().length());
    }                                         

    private void jtxtbaseTypeFocusGained(java.awt.event.FocusEvent evt) {                                         
        jtxtbaseType.setSelectionStart(0);
        jtxtbaseType.setSelectionEnd(jtxtbaseType.getText().length());
    }                                        

    private void jtxtbaseEntryFocusGained(java.awt.event.FocusEvent evt) {                                          
        jtxtbaseEntry.setSelectionStart(0);
        jtxtbaseEntry.setSelectionEnd(jtxtbaseEntry.getText().length());
    }                                         

    private void jtxtbaseLineFocusGained(java.awt.event.FocusEvent evt) {                                         
        jtxtbaseLine.setSelectionStart(0);
        jtxtbaseLine.setSelectionEnd(jtxtbaseLine.getText().length());
    }                                        

    /**
     * Called each time the user switches to this frame, so the MainFrame toolbar and the browse
     * button show this form's own istatus rather than the last frame's.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {                                            
        setToolBar(iformtype,istatus);
    }                                           

    /**
     * The modal flag is set before the dialog is shown, and the chosen value is read from it only
     * after setVisible returns. That value is handed to obj.initdata, and the fields are then
     * redrawn from obj.
     */
    private void jbtnBrowseActionPerformed(java.awt.event.ActionEvent evt) {                                           
        BrowseData frmbrowse =new BrowseData("inboundtbl","");
        frmbrowse.setModal(true);
        frmbrowse.setVisible(true);
        try {
            obj.initdata(frmbrowse.getValue());
            showData();
        } catch (CodeException ex) {
            // A failure while loading the chosen record is logged at SEVERE; the fields keep
            // whatever they showed before, unless showData had already started copying into them.
            Logger.getLogger(Frminboundtbl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }   
     /**
      * Starts the form on its own for manual runs, creating it on the Swing event thread through
      * invokeLater and using the constructor that takes no MainFrame.
      */
     public static void main(String args[]) {
         java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Frminboundtbl().setVisible(true);
                } catch (CodeException ex) {
                    ex.printStackTrace();
                }
            }
        });
        
    }

    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JLabel jHeader;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JButton jbtnBrowse;
    private javax.swing.JLabel jlblbaseEntry;
    private javax.swing.JLabel jlblbaseLine;
    private javax.swing.JLabel jlblbaseType;
    private javax.swing.JLabel jlblbpcustmrCode;
    private javax.swing.JLabel jlbldocNum;
    private javax.swing.JLabel jlbldocType;
    private javax.swing.JLabel jlblentryDate;
    private javax.swing.JLabel jlblid;
    private javax.swing.JLabel jlblinterface_sts;
    private javax.swing.JLabel jlblitemCode;
    private javax.swing.JLabel jlblorderQty;
    private javax.swing.JLabel jlblrealQty;
    private javax.swing.JLabel jlblwhsCode;
    private javax.swing.JTextField jtxtTanggalEntry;
    private javax.swing.JTextField jtxtTanggalUpdate;
    private javax.swing.JTextField jtxtUserID;
    private javax.swing.JTextField jtxtbaseEntry;
    private javax.swing.JTextField jtxtbaseLine;
    private javax.swing.JTextField jtxtbaseType;
    private javax.swing.JTextField jtxtbpcustmrCode;
    private javax.swing.JTextField jtxtdocNum;
    private javax.swing.JTextField jtxtdocType;
    private javax.swing.JTextField jtxtentryDate;
    private javax.swing.JTextField jtxtid;
    private javax.swing.JTextField jtxtinterface_sts;
    private javax.swing.JTextField jtxtitemCode;
    private javax.swing.JTextField jtxtorderQty;
    private javax.swing.JTextField jtxtrealQty;
    private javax.swing.JTextField jtxtwhsCode;
     /**
      * Every navigation method follows the same two steps: move obj, then redraw. If obj's move
      * throws, showData is skipped and the fields keep the previous record's text.
      */
     @Override
    public void moveFirst() throws CodeException{
        obj.moveFirst();
        showData();
    }

    @Override
    public void movePrevious() throws CodeException{
        obj.movePrevious();
        showData();
    }

    @Override
    public void moveNext() throws CodeException{
        obj.moveNext();
        showData();
    }

    @Override
    public void moveLast() throws CodeException{
        obj.moveLast();
        showData();
    }

    @Override
    public void importText() throws CodeException{
        
    }

    @Override
    public void exportText() throws CodeException{
        
    }

    /**
     * Does no query of its own; it only redraws whatever record obj currently holds.
     */
    @Override
    public void searchData() throws CodeException{
        showData();
        
    }

    @Override
    public void printData() throws CodeException{
        
    }
    
      /**
       * Blanks all sixteen text fields, including the three read-only ones, so a new entry starts
       * from empty text instead of the previous record's values.
       */
      private void clearfield()
  {
    jtxtid.setText("");
    jtxtwhsCode.setText("");
    jtxtdocNum.setText("");
    jtxtdocType.setText("");
    jtxtitemCode.setText("");
    jtxtorderQty.setText("");
    jtxtrealQty.setText("");
    jtxtbpcustmrCode.setText("");
    jtxtinterface_sts.setText("");
    jtxtentryDate.setText("");
    jtxtbaseType.setText("");
    jtxtbaseEntry.setText("");
    jtxtbaseLine.setText("");
    jtxtTanggalEntry.setText("");
    jtxtTanggalUpdate.setText("");
    jtxtUserID.setText("");
  }
    /**
     * obj is not touched here; only the mode and the fields change. So undo can redraw the record
     * that was on screen before, and the insert happens later, in setData.
     */
    @Override
    public void newData() throws CodeException {
        // The mode is set before setToolBar so the toolbar call and the browse-button state both
        // see 1 and the browse button is disabled during entry.
        istatus=1;
        clearfield();
        setToolBar(iformtype, istatus);
    }

    @Override
    public void saveData() throws CodeException{
       // The order matters. setData has to run before obj.update() so update sees the typed
       // values; in new-entry mode, setData also calls obj.insert() before those values are set.
       setData();
        obj.update();
        // Redraws from obj, so the fields show obj's values after the save; for example, numeric
        // fields are redrawn through formatnumber rather than left as typed.
        showData();
        // Reset only after update and showData succeed. If any earlier step throws a
        // CodeException, istatus stays 1 and the form remains in new-entry mode with the browse
        // button disabled. showData's own toolbar call still sees 1, which is why setToolBar is
        // sent again with 0 next.
        istatus=0;
        setToolBar(iformtype,istatus);
    }

    @Override
    public void showData() throws CodeException {
        // Runs on every redraw, so any navigation also re-sends the mode to MainFrame.
        setToolBar(iformtype, istatus);
        setCursor(GlobalUtils.HOURGLASSCURSOR);
        jtxtid.setText(GlobalUtils.formatnumber(obj.getid()));
        jtxtwhsCode.setText(obj.getwhsCode());
        jtxtdocNum.setText(obj.getdocNum());
        jtxtdocType.setText(GlobalUtils.formatnumber(obj.getdocType()));
        jtxtitemCode.setText(obj.getitemCode());
        jtxtorderQty.setText(GlobalUtils.formatnumber(obj.getorderQty()));
        jtxtrealQty.setText(GlobalUtils.formatnumber(obj.getrealQty()));
        jtxtbpcustmrCode.setText(obj.getbpcustmrCode());
        jtxtinterface_sts.setText(obj.getinterface_sts());
        jtxtentryDate.setText(obj.getentryDate());
        jtxtbaseType.setText(GlobalUtils.formatnumber(obj.getbaseType()));
        jtxtbaseEntry.setText(GlobalUtils.formatnumber(obj.getbaseEntry()));
        jtxtbaseLine.setText(GlobalUtils.formatnumber(obj.getbaseLine()));
        setCursor(GlobalUtils.NORMALCURSOR);
    }
    

    @Override
    public void delete() throws CodeException {
        // Only when obj reports a successful delete does the form step to the next record and
        // redraw it. A false result leaves both obj's position and the fields as they were.
        if(obj.delete()) {
        obj.moveNext();
        showData();
        }
    }

    /**
     * The MainFrame call takes the static iformtype. The istatus used in this method is the
     * parameter, which shadows the field.
     */
    @Override
    public void setToolBar(int iFormType, int istatus) {
        // The method's iFormType argument is ignored in favour of the static field;
        // getlast_class_accessed is called with this form's canonical class name.
        mf.SetToolBar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        // In mode 1 the browse button is disabled, so a browsed record cannot be loaded into obj
        // while a new one is being typed; any other value enables it again.
        if(istatus == 1) {
            jbtnBrowse.setEnabled(false);
        }
        else {
            jbtnBrowse.setEnabled(true);
        }
    }

    @Override
    public void exportCsv() throws CodeException {
        
    }

    @Override
    public void importCsv() throws CodeException {
        
    }
    @Override
    public void setData() throws CodeException{
        // In new-entry mode obj.insert() runs before any setter, so the setters below write into
        // whatever record state insert leaves in obj; in viewing mode they overwrite the current
        // record's values.
        if(istatus==1) {obj.insert();}
        // The id is read from its text field in both modes, so a new record gets whatever id the
        // user typed. Every numeric field, the two quantities included, goes through
        // GlobalUtils.toInt.
        obj.setid(GlobalUtils.toInt(jtxtid.getText()));
        obj.setwhsCode(jtxtwhsCode.getText());
        obj.setdocNum(jtxtdocNum.getText());
        obj.setdocType(GlobalUtils.toInt(jtxtdocType.getText()));
        obj.setitemCode(jtxtitemCode.getText());
        obj.setorderQty(GlobalUtils.toInt(jtxtorderQty.getText()));
        obj.setrealQty(GlobalUtils.toInt(jtxtrealQty.getText()));
        obj.setbpcustmrCode(jtxtbpcustmrCode.getText());
        obj.setinterface_sts(jtxtinterface_sts.getText());
        obj.setentryDate(jtxtentryDate.getText());
        obj.setbaseType(GlobalUtils.toInt(jtxtbaseType.getText()));
        obj.setbaseEntry(GlobalUtils.toInt(jtxtbaseEntry.getText()));
        obj.setbaseLine(GlobalUtils.toInt(jtxtbaseLine.getText()));
    }

    @Override
    public void undo() throws CodeException{
        // Because obj is changed only in setData, leaving mode 1 here and redrawing brings back
        // the record that was shown before newData, discarding anything typed into the fields.
        istatus=0;
        showData();
    }

    @Override
    public void execute() throws CodeException {
        // Executing is the same as saving, with the same dependence on istatus for insert versus
        // update.
        saveData();
    }
}
