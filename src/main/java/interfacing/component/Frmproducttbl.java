/*
 * Provides a Swing internal frame for viewing and editing one product record at a time, backed by
 * a producttblext object that holds the current row and performs moves, inserts, updates and
 * deletes. Each navigation method first moves obj and then calls showData, which copies obj's
 * values into the text fields. Saving goes the other way: saveData calls setData to copy the
 * fields into obj, then asks obj to update. The instance field istatus switches between normal
 * mode 0 and insert mode 1. Every mode change is pushed to the main frame and the Browse button
 * through setToolBar, and opening the frame loads the first record.
 */
package interfacing.component;

import classinterface.NavigatorFormInt;

import interfacing.objectclasses.producttblext;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Its public navigation, new, save, delete and undo methods are the NavigatorFormInt operations.
 * Each one works on the single obj instance owned by this frame.
 */
public class Frmproducttbl extends javax.swing.JInternalFrame implements NavigatorFormInt {

    /**
     * Each open Frmproducttbl has its own mode: in insert (1), setData calls obj.insert().
     */
    private int istatus = 0; //0=Normal;1=Insert
    /**
     * Static, so every instance of this form shares it. It is private and nothing in this class
     * assigns it, so it stays 0 and is the form-type value sent to the main frame on every toolbar
     * update.
     */
    private static int iformtype = 0;
    /**
     * Public and not final, so any code can reassign it.
     */
    public static String CLASSNAME = "Frmproducttbl";
    /**
     * The main frame that receives this form's toolbar state in setToolBar. Only the one-argument
     * constructor sets it; the no-argument constructor leaves it null.
     */
    MainFrame mf;
    /**
     * Per-frame record holder, created before either constructor body runs. showData reads from it
     * and setData writes to it; these are the only two bridges between it and the text fields.
     */
    producttblext obj = new producttblext();


    /**
     * Builds the widgets without a main frame, so mf stays null. main uses this constructor.
     */
    public Frmproducttbl() throws CodeException {
        initComponents();
    }

    /**
     * Stores mf before building the widgets, so the main frame is already known by the time the
     * open and activate listeners call setToolBar.
     */
    public Frmproducttbl(MainFrame mf) throws CodeException {
        this.mf = mf;
        initComponents();

    }

    /**
     * Builds every widget with absolute coordinates. Each record field gets a bold label at x 70
     * and a text field at x 260, with rows 17 pixels apart starting at y 100. For example, group1
     * is the sixth field (index 5), so its row sits at 100 + 5 × 17 = 185.
     */
    private void initComponents() {

        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jbtnBrowse = new javax.swing.JButton();
        jlblid = new javax.swing.JLabel();
        jtxtid = new javax.swing.JTextField();
        jlblitemCode = new javax.swing.JLabel();
        jtxtitemCode = new javax.swing.JTextField();
        jlblitemName = new javax.swing.JLabel();
        jtxtitemName = new javax.swing.JTextField();
        jlblinnerQty = new javax.swing.JLabel();
        jtxtinnerQty = new javax.swing.JTextField();
        jlblpalletQty = new javax.swing.JLabel();
        jtxtpalletQty = new javax.swing.JTextField();
        jlblgroup1 = new javax.swing.JLabel();
        jtxtgroup1 = new javax.swing.JTextField();
        jlblgroup2 = new javax.swing.JLabel();
        jtxtgroup2 = new javax.swing.JTextField();
        jlblgroup3 = new javax.swing.JLabel();
        jtxtgroup3 = new javax.swing.JTextField();
        jlblgroup4 = new javax.swing.JLabel();
        jtxtgroup4 = new javax.swing.JTextField();
        jlblgroup5 = new javax.swing.JLabel();
        jtxtgroup5 = new javax.swing.JTextField();
        jlblgroup6 = new javax.swing.JLabel();
        jtxtgroup6 = new javax.swing.JTextField();
        jlblgroup7 = new javax.swing.JLabel();
        jtxtgroup7 = new javax.swing.JTextField();
        jlblputWmsSts = new javax.swing.JLabel();
        jtxtputWmsSts = new javax.swing.JTextField();
        jlblputHisSts = new javax.swing.JLabel();
        jtxtputHisSts = new javax.swing.JTextField();
        jlblentrydate = new javax.swing.JLabel();
        jtxtentrydate = new javax.swing.JTextField();
        jlblputWmsDate = new javax.swing.JLabel();
        jtxtputWmsDate = new javax.swing.JTextField();
        jlblputHisDate = new javax.swing.JLabel();
        jtxtputHisDate = new javax.swing.JTextField();
        jtxtTanggalEntry = new javax.swing.JTextField();
        jtxtTanggalUpdate = new javax.swing.JTextField();
        jtxtUserID = new javax.swing.JTextField();

        // Closing the frame disposes of it, so showing the form again needs a new instance and a
        // new obj.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("producttbl");
        // Only the activated and opened events have behaviour; the other five callbacks are left
        // empty.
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
        // With no layout manager, each component below is placed only by its setBounds call; a
        // component added without bounds keeps a zero size and does not appear.
        getContentPane().setLayout(null);

        // Header label with white bold text on a grey opaque background. setOpaque(true) is needed
        // for the background colour to be painted at all.
        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : producttbl");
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
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(30, 50, 6, 400);

        jbtnBrowse.setFont(new java.awt.Font("Dialog", 0, 10));
        jbtnBrowse.setText("...");
        // The "..." button beside the id field opens the record browser through
        // jbtnBrowseActionPerformed.
        jbtnBrowse.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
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
        // Each text field starts out showing its own field name. This placeholder stays until
        // showData overwrites it, which normally happens when the frame opens and loads the first
        // record.
        jtxtid.setText("id");
        // Gaining focus selects the whole text. The same listener pattern is repeated for each
        // editable field below, each calling its own FocusGained method.
        jtxtid.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtidFocusGained(evt);
            }
        });
        getContentPane().add(jtxtid);
        jtxtid.setBounds(260, 100, 150, 23);

        jlblitemCode.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblitemCode.setText("itemCode");
        getContentPane().add(jlblitemCode);
        jlblitemCode.setBounds(70, 117, 140, 13);

        jtxtitemCode.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtitemCode.setText("itemCode");
        jtxtitemCode.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtitemCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtitemCode);
        jtxtitemCode.setBounds(260, 117, 150, 23);

        jlblitemName.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblitemName.setText("itemName");
        getContentPane().add(jlblitemName);
        jlblitemName.setBounds(70, 134, 140, 13);

        jtxtitemName.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtitemName.setText("itemName");
        jtxtitemName.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtitemNameFocusGained(evt);
            }
        });
        getContentPane().add(jtxtitemName);
        jtxtitemName.setBounds(260, 134, 150, 23);

        jlblinnerQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblinnerQty.setText("innerQty");
        getContentPane().add(jlblinnerQty);
        jlblinnerQty.setBounds(70, 151, 140, 13);

        jtxtinnerQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtinnerQty.setText("innerQty");
        jtxtinnerQty.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtinnerQtyFocusGained(evt);
            }
        });
        getContentPane().add(jtxtinnerQty);
        jtxtinnerQty.setBounds(260, 151, 150, 23);

        jlblpalletQty.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblpalletQty.setText("palletQty");
        getContentPane().add(jlblpalletQty);
        jlblpalletQty.setBounds(70, 168, 140, 13);

        jtxtpalletQty.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtpalletQty.setText("palletQty");
        jtxtpalletQty.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtpalletQtyFocusGained(evt);
            }
        });
        getContentPane().add(jtxtpalletQty);
        jtxtpalletQty.setBounds(260, 168, 150, 23);

        jlblgroup1.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup1.setText("group1");
        getContentPane().add(jlblgroup1);
        jlblgroup1.setBounds(70, 185, 140, 13);

        jtxtgroup1.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup1.setText("group1");
        jtxtgroup1.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup1FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup1);
        jtxtgroup1.setBounds(260, 185, 150, 23);

        jlblgroup2.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup2.setText("group2");
        getContentPane().add(jlblgroup2);
        jlblgroup2.setBounds(70, 202, 140, 13);

        jtxtgroup2.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup2.setText("group2");
        jtxtgroup2.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup2FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup2);
        jtxtgroup2.setBounds(260, 202, 150, 23);

        jlblgroup3.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup3.setText("group3");
        getContentPane().add(jlblgroup3);
        jlblgroup3.setBounds(70, 219, 140, 13);

        jtxtgroup3.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup3.setText("group3");
        jtxtgroup3.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup3FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup3);
        jtxtgroup3.setBounds(260, 219, 150, 23);

        jlblgroup4.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup4.setText("group4");
        getContentPane().add(jlblgroup4);
        jlblgroup4.setBounds(70, 236, 140, 13);

        jtxtgroup4.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup4.setText("group4");
        jtxtgroup4.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup4FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup4);
        jtxtgroup4.setBounds(260, 236, 150, 23);

        jlblgroup5.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup5.setText("group5");
        getContentPane().add(jlblgroup5);
        jlblgroup5.setBounds(70, 253, 140, 13);

        jtxtgroup5.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup5.setText("group5");
        jtxtgroup5.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup5FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup5);
        jtxtgroup5.setBounds(260, 253, 150, 23);

        jlblgroup6.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup6.setText("group6");
        getContentPane().add(jlblgroup6);
        jlblgroup6.setBounds(70, 270, 140, 13);

        jtxtgroup6.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup6.setText("group6");
        jtxtgroup6.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup6FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup6);
        jtxtgroup6.setBounds(260, 270, 150, 23);

        jlblgroup7.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblgroup7.setText("group7");
        getContentPane().add(jlblgroup7);
        jlblgroup7.setBounds(70, 287, 140, 13);

        jtxtgroup7.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtgroup7.setText("group7");
        jtxtgroup7.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtgroup7FocusGained(evt);
            }
        });
        getContentPane().add(jtxtgroup7);
        jtxtgroup7.setBounds(260, 287, 150, 23);

        jlblputWmsSts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputWmsSts.setText("putWmsSts");
        getContentPane().add(jlblputWmsSts);
        jlblputWmsSts.setBounds(70, 304, 140, 13);

        jtxtputWmsSts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputWmsSts.setText("putWmsSts");
        jtxtputWmsSts.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtputWmsStsFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputWmsSts);
        jtxtputWmsSts.setBounds(260, 304, 150, 23);

        jlblputHisSts.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputHisSts.setText("putHisSts");
        getContentPane().add(jlblputHisSts);
        jlblputHisSts.setBounds(70, 321, 140, 13);

        jtxtputHisSts.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputHisSts.setText("putHisSts");
        jtxtputHisSts.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtputHisStsFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputHisSts);
        jtxtputHisSts.setBounds(260, 321, 150, 23);

        jlblentrydate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblentrydate.setText("entrydate");
        getContentPane().add(jlblentrydate);
        jlblentrydate.setBounds(70, 338, 140, 13);

        jtxtentrydate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtentrydate.setText("entrydate");
        jtxtentrydate.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtentrydateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtentrydate);
        jtxtentrydate.setBounds(260, 338, 150, 23);

        jlblputWmsDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputWmsDate.setText("putWmsDate");
        getContentPane().add(jlblputWmsDate);
        jlblputWmsDate.setBounds(70, 355, 140, 13);

        jtxtputWmsDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputWmsDate.setText("putWmsDate");
        jtxtputWmsDate.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtputWmsDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputWmsDate);
        jtxtputWmsDate.setBounds(260, 355, 150, 23);

        jlblputHisDate.setFont(new java.awt.Font("Dialog", 1, 10));
        jlblputHisDate.setText("putHisDate");
        getContentPane().add(jlblputHisDate);
        jlblputHisDate.setBounds(70, 372, 140, 13);

        jtxtputHisDate.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtputHisDate.setText("putHisDate");
        jtxtputHisDate.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                jtxtputHisDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputHisDate);
        jtxtputHisDate.setBounds(260, 372, 150, 23);

        // The three header fields at y 30 are read-only. showData never writes them and setData
        // never reads them; only clearfield changes them, setting them to empty text.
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
    }

    /**
     * Loads the first record as soon as the frame opens. A CodeException is only printed to
     * standard error, so the frame stays open showing the placeholder texts.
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
     * Selecting from 0 to the text length highlights the whole value, so typing replaces it
     * instead of appending. For "12", the selection covers positions 0 to 2. Each FocusGained
     * method below does the same for its own field.
     */
    private void jtxtidFocusGained(java.awt.event.FocusEvent evt) {
        jtxtid.setSelectionStart(0);
        jtxtid.setSelectionEnd(jtxtid.getText().length());
    }

    private void jtxtitemCodeFocusGained(java.awt.event.FocusEvent evt) {
        jtxtitemCode.setSelectionStart(0);
        jtxtitemCode.setSelectionEnd(jtxtitemCode.getText().length());
    }

    private void jtxtitemNameFocusGained(java.awt.event.FocusEvent evt) {
        jtxtitemName.setSelectionStart(0);
        jtxtitemName.setSelectionEnd(jtxtitemName.getText().length());
    }

    private void jtxtinnerQtyFocusGained(java.awt.event.FocusEvent evt) {
        jtxtinnerQty.setSelectionStart(0);
        jtxtinnerQty.setSelectionEnd(jtxtinnerQty.getText().length());
    }

    private void jtxtpalletQtyFocusGained(java.awt.event.FocusEvent evt) {
        jtxtpalletQty.setSelectionStart(0);
        jtxtpalletQty.setSelectionEnd(jtxtpalletQty.getText().length());
    }

    private void jtxtgroup1FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup1.setSelectionStart(0);
        jtxtgroup1.setSelectionEnd(jtxtgroup1.getText().length());
    }

    private void jtxtgroup2FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup2.setSelectionStart(0);
        jtxtgroup2.setSelectionEnd(jtxtgroup2.getText().length());
    }

    private void jtxtgroup3FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup3.setSelectionStart(0);
        jtxtgroup3.setSelectionEnd(jtxtgroup3.getText().length());
    }

    private void jtxtgroup4FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup4.setSelectionStart(0);
        jtxtgroup4.setSelectionEnd(jtxtgroup4.getText().length());
    }

    private void jtxtgroup5FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup5.setSelectionStart(0);
        jtxtgroup5.setSelectionEnd(jtxtgroup5.getText().length());
    }

    private void jtxtgroup6FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup6.setSelectionStart(0);
        jtxtgroup6.setSelectionEnd(jtxtgroup6.getText().length());
    }

    private void jtxtgroup7FocusGained(java.awt.event.FocusEvent evt) {
        jtxtgroup7.setSelectionStart(0);
        jtxtgroup7.setSelectionEnd(jtxtgroup7.getText().length());
    }

    private void jtxtputWmsStsFocusGained(java.awt.event.FocusEvent evt) {
        jtxtputWmsSts.setSelectionStart(0);
        jtxtputWmsSts.setSelectionEnd(jtxtputWmsSts.getText().length());
    }

    private void jtxtputHisStsFocusGained(java.awt.event.FocusEvent evt) {
        jtxtputHisSts.setSelectionStart(0);
        jtxtputHisSts.setSelectionEnd(jtxtputHisSts.getText().length());
    }

    private void jtxtentrydateFocusGained(java.awt.event.FocusEvent evt) {
        jtxtentrydate.setSelectionStart(0);
        jtxtentrydate.setSelectionEnd(jtxtentrydate.getText().length());
    }

    private void jtxtputWmsDateFocusGained(java.awt.event.FocusEvent evt) {
        jtxtputWmsDate.setSelectionStart(0);
        jtxtputWmsDate.setSelectionEnd(jtxtputWmsDate.getText().length());
    }

    private void jtxtputHisDateFocusGained(java.awt.event.FocusEvent evt) {
        jtxtputHisDate.setSelectionStart(0);
        jtxtputHisDate.setSelectionEnd(jtxtputHisDate.getText().length());
    }

    /**
     * Runs each time this frame becomes the active internal frame. It re-sends the frame's current
     * mode so the main frame's toolbar and the Browse button match this form again.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        setToolBar(iformtype, istatus);
    }

    /**
     * Opens the browser for the "producttbl" data with an empty second argument, then loads the
     * chosen record into obj and shows it.
     */
    private void jbtnBrowseActionPerformed(ActionEvent evt) {
        BrowseData frmbrowse = new BrowseData("producttbl", "");
        // Because the dialog is modal, setVisible(true) blocks until the user closes it. That
        // guarantees getValue is read only after a choice has been made.
        frmbrowse.setModal(true);
        frmbrowse.setVisible(true);
        try {
            // initdata and showData run in the same try, so if loading fails the fields keep their
            // previous values.
            obj.initdata(frmbrowse.getValue());
            showData();
        } catch (CodeException ex) {
            // A failure is written to the log at SEVERE level; nothing is shown to the user.
            Logger.getLogger(Frmproducttbl.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Starts the form on its own. invokeLater builds the frame on the Swing event thread, and it
     * uses the no-argument constructor, so no main frame is attached.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {

                try {

                    new Frmproducttbl().setVisible(true);
                } catch (CodeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Each move method below follows the same two steps: move obj's cursor, then refresh the
     * fields from obj's new current record. A CodeException from the move propagates before
     * showData runs.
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
     * Performs no search of its own: it only redisplays the record obj currently holds.
     */
    public void searchData() throws CodeException {
        showData();
    }

    /**
     * Blanks all twenty text fields, including the three read-only header fields. It is used when
     * starting a new record.
     */
    private void clearfield() {
        jtxtid.setText("");
        jtxtitemCode.setText("");
        jtxtitemName.setText("");
        jtxtinnerQty.setText("");
        jtxtpalletQty.setText("");
        jtxtgroup1.setText("");
        jtxtgroup2.setText("");
        jtxtgroup3.setText("");
        jtxtgroup4.setText("");
        jtxtgroup5.setText("");
        jtxtgroup6.setText("");
        jtxtgroup7.setText("");
        jtxtputWmsSts.setText("");
        jtxtputHisSts.setText("");
        jtxtentrydate.setText("");
        jtxtputWmsDate.setText("");
        jtxtputHisDate.setText("");
        jtxtTanggalEntry.setText("");
        jtxtTanggalUpdate.setText("");
        jtxtUserID.setText("");

    }

    /**
     * Nothing is written to obj here. The new row is created only when saving, because setData
     * calls obj.insert() while istatus is 1. Switching the mode before refreshing the toolbar is
     * what disables Browse.
     */
    public void newData() throws CodeException {
        istatus = 1;
        clearfield();
        setToolBar(iformtype, istatus);
    }

    /**
     * Order matters. setData must run first so obj holds the typed values (and a fresh row when
     * inserting) before update writes them. showData then reloads the fields from obj.
     */
    public void saveData() throws CodeException {
        setData();
        obj.update();
        showData();
        // The reset comes after showData, so showData's own toolbar call still reports mode 1; the
        // next line then switches the toolbar to normal. If setData or update throws, this line is
        // never reached and the form stays in insert mode.
        istatus = 0;
        setToolBar(iformtype, istatus);
    }

    /**
     * Refreshes the toolbar, shows the hourglass cursor, copies seventeen of obj's values into the
     * fields, then restores the normal cursor.
     */
    public void showData() throws CodeException {
        setToolBar(iformtype, istatus);
        setCursor(GlobalUtils.HOURGLASSCURSOR);
        // The id goes through GlobalUtils.churuf before display, and setData reads it back with
        // GlobalUtils.toInt.
        jtxtid.setText(GlobalUtils.churuf(obj.getid()));
        jtxtitemCode.setText(obj.getitemCode());
        jtxtitemName.setText(obj.getitemName());
        // The two quantities are formatted with GlobalUtils.formatnumber for display, and setData
        // parses them back with GlobalUtils.toDbl.
        jtxtinnerQty.setText(GlobalUtils.formatnumber(obj.getinnerQty()));
        jtxtpalletQty.setText(GlobalUtils.formatnumber(obj.getpalletQty()));
        jtxtgroup1.setText(obj.getgroup1());
        jtxtgroup2.setText(obj.getgroup2());
        jtxtgroup3.setText(obj.getgroup3());
        jtxtgroup4.setText(obj.getgroup4());
        jtxtgroup5.setText(obj.getgroup5());
        jtxtgroup6.setText(obj.getgroup6());
        jtxtgroup7.setText(obj.getgroup7());
        jtxtputWmsSts.setText(obj.getputWmsSts());
        jtxtputHisSts.setText(obj.getputHisSts());
        jtxtentrydate.setText(obj.getentrydate());
        jtxtputWmsDate.setText(obj.getputWmsDate());
        jtxtputHisDate.setText(obj.getputHisDate());
        setCursor(GlobalUtils.NORMALCURSOR);
    }

    /**
     * The screen changes only when obj.delete() returns true. On a false result, the fields keep
     * showing the record that was not deleted.
     */
    public void delete() throws CodeException {
        if (obj.delete()) {
            // After a successful delete, obj moves to the next record and that record is displayed
            // in place of the removed one.
            obj.moveNext();
            showData();
        }
    }

    /**
     * The istatus parameter shadows the field, so the Browse check below reads whatever the
     * caller passed. Every caller in this class passes the field itself.
     */
    public void setToolBar(int iFormType, int istatus) {
        // Sends three values to the main frame: the static iformtype, the mode passed in, and the
        // value GlobalUtils.getlast_class_accessed gives for the canonical name
        // interfacing.component.Frmproducttbl. This call uses mf, so it needs the one-argument
        // constructor to have been used.
        mf.SetToolBar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));


        // Browse is disabled only in mode 1. This keeps a record chosen from the browser from
        // being loaded into obj while a new one is being typed; any other value enables it.
        if (istatus == 1) {
            jbtnBrowse.setEnabled(false);
        } else {
            jbtnBrowse.setEnabled(true);
        }
    }

    /**
     * Copies every editable field into obj. In insert mode it first calls obj.insert(), so the
     * values land on the new row instead of overwriting the current one. The three header fields
     * are not copied.
     */
    public void setData() throws CodeException {
        if (istatus == 1) {
            obj.insert();
        }
        // The id text is parsed with GlobalUtils.toInt. Text fields are passed through unchanged,
        // while the two quantities are parsed with GlobalUtils.toDbl.
        obj.setid(GlobalUtils.toInt(jtxtid.getText()));
        obj.setitemCode((jtxtitemCode.getText()));
        obj.setitemName((jtxtitemName.getText()));
        obj.setinnerQty(GlobalUtils.toDbl(jtxtinnerQty.getText()));
        obj.setpalletQty(GlobalUtils.toDbl(jtxtpalletQty.getText()));
        obj.setgroup1((jtxtgroup1.getText()));
        obj.setgroup2((jtxtgroup2.getText()));
        obj.setgroup3((jtxtgroup3.getText()));
        obj.setgroup4((jtxtgroup4.getText()));
        obj.setgroup5((jtxtgroup5.getText()));
        obj.setgroup6((jtxtgroup6.getText()));
        obj.setgroup7((jtxtgroup7.getText()));
        obj.setputWmsSts((jtxtputWmsSts.getText()));
        obj.setputHisSts((jtxtputHisSts.getText()));
        obj.setentrydate((jtxtentrydate.getText()));
        obj.setputWmsDate((jtxtputWmsDate.getText()));
        obj.setputHisDate((jtxtputHisDate.getText()));

    }

    /**
     * Leaves insert mode and reloads the fields from obj's current record. Typed changes are
     * discarded without being written, and after newData the cleared fields get back the record
     * that was showing before.
     */
    public void undo() throws CodeException {
        istatus = 0;
        showData();
    }

    /**
     * Does the same as saveData, including the insert when istatus is 1.
     */
    public void execute() throws CodeException {
        saveData();
    }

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
    // Variables declaration
    private javax.swing.JSeparator HorizontalLine;
    /**
     * Grey header strip that labels the form.
     */
    private javax.swing.JLabel jHeader;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Browse button; setToolBar enables and disables it according to the mode.
     */
    private javax.swing.JButton jbtnBrowse;
    private javax.swing.JLabel jlblentrydate;
    private javax.swing.JLabel jlblgroup1;
    private javax.swing.JLabel jlblgroup2;
    private javax.swing.JLabel jlblgroup3;
    private javax.swing.JLabel jlblgroup4;
    private javax.swing.JLabel jlblgroup5;
    private javax.swing.JLabel jlblgroup6;
    private javax.swing.JLabel jlblgroup7;
    private javax.swing.JLabel jlblid;
    private javax.swing.JLabel jlblinnerQty;
    private javax.swing.JLabel jlblitemCode;
    private javax.swing.JLabel jlblitemName;
    private javax.swing.JLabel jlblpalletQty;
    private javax.swing.JLabel jlblputHisDate;
    private javax.swing.JLabel jlblputHisSts;
    private javax.swing.JLabel jlblputWmsDate;
    private javax.swing.JLabel jlblputWmsSts;
    /**
     * These three header fields are filled only by clearfield, which empties them; showData and
     * setData never touch them.
     */
    private javax.swing.JTextField jtxtTanggalEntry;
    private javax.swing.JTextField jtxtTanggalUpdate;
    private javax.swing.JTextField jtxtUserID;
    private javax.swing.JTextField jtxtentrydate;
    private javax.swing.JTextField jtxtgroup1;
    private javax.swing.JTextField jtxtgroup2;
    private javax.swing.JTextField jtxtgroup3;
    private javax.swing.JTextField jtxtgroup4;
    private javax.swing.JTextField jtxtgroup5;
    private javax.swing.JTextField jtxtgroup6;
    private javax.swing.JTextField jtxtgroup7;
    /**
     * Holds the record id as formatted by GlobalUtils.churuf. setData parses it with
     * GlobalUtils.toInt.
     */
    private javax.swing.JTextField jtxtid;
    /**
     * Holds a quantity formatted by GlobalUtils.formatnumber. setData parses it back with
     * GlobalUtils.toDbl, as it does for palletQty.
     */
    private javax.swing.JTextField jtxtinnerQty;
    private javax.swing.JTextField jtxtitemCode;
    private javax.swing.JTextField jtxtitemName;
    private javax.swing.JTextField jtxtpalletQty;
    private javax.swing.JTextField jtxtputHisDate;
    private javax.swing.JTextField jtxtputHisSts;
    private javax.swing.JTextField jtxtputWmsDate;
    private javax.swing.JTextField jtxtputWmsSts;
}
