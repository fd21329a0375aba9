/*
 * A Swing internal frame that shows and edits one inventory record at a time, held by the
 * inventorytblext object in obj. Navigation methods move obj's cursor and then call showData,
 * which copies obj's values into the text fields. Saving runs the other way: setData copies the
 * fields into obj, and obj.update writes them out. The per-instance istatus flag is shared by
 * newData, setData, saveData and undo. It decides whether setData first calls obj.insert, and
 * whether the browse button is enabled. Every path that refreshes the display goes through
 * setToolBar, which needs mf to be set.
 */
package interfacing.component;

import classinterface.NavigatorFormInt;

import interfacing.objectclasses.inventorytblext;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputMethodEvent;
import java.beans.PropertyChangeEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import torvirio.component.BrowseData;
import torvirio.component.MainFrame;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Implements NavigatorFormInt, so the public move, new, save, delete, undo and execute methods
 * make up the form's command surface. Each of them ends by redrawing the fields or the toolbar.
 */
public class Frminventorytbl extends javax.swing.JInternalFrame implements NavigatorFormInt{
    /**
     * Held separately by each open instance of this class. 0 means browsing or
     * editing the current record, and 1 means a new record is being entered. newData sets it to 1;
     * saveData and undo set it back to 0.
     */
    private int istatus     = 0;
    /**
     * Static, so all instances share it, and it is never reassigned in this class. Every
     * setToolBar call therefore sends 0 as the form type.
     */
    private static int iformtype   = 0;
    public static String CLASSNAME = "Frminventorytbl";
    /**
     * Only the MainFrame constructor assigns this. The no-argument constructor, which main uses,
     * leaves it null.
     */
    MainFrame mf;
    /**
     * The record cursor that every navigation, save and delete call goes through. The text fields
     * only mirror its current values between showData and setData calls.
     */
    inventorytblext obj = new inventorytblext();
    
    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JSeparator jSeparator3;
    private JButton jbtnBrowse;
    private JLabel jlblentrydate;
    private JLabel jlblid;
    private JLabel jlblitemCode;
    private JLabel jlblonHand;
    private JLabel jlblonHandHis;
    private JLabel jlblputHisDate;
    private JLabel jlblputHisSts;
    private JLabel jlblputWmsDate;
    private JLabel jlblputWmsSts;
    private JLabel jlblstockDate;
    private JLabel jlblwhsCode;
    private JTextField jtxtTanggalEntry;
    private JTextField jtxtTanggalUpdate;
    private JTextField jtxtUserID;
    private JTextField jtxtentrydate;
    private JTextField jtxtid;
    private JTextField jtxtitemCode;
    private JTextField jtxtonHand;
    private JTextField jtxtonHandHis;
    private JTextField jtxtputHisDate;
    private JTextField jtxtputHisSts;
    private JTextField jtxtputWmsDate;
    private JTextField jtxtputWmsSts;
    private JTextField jtxtstockDate;
    private JTextField jtxtwhsCode;
    /**
     * Builds the widgets without a MainFrame reference.
     */
    public Frminventorytbl() throws CodeException {
        initComponents();
    }
    public Frminventorytbl(MainFrame mf) throws CodeException{
        this.mf = mf;
        initComponents();
    }
    /**
     * Lays out every widget by absolute position. Each label and field row sits 17 pixels below
     * the one before it, starting at y=100, so the eleventh row (entrydate) lands at 100 + 10*17 =
     * 270.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jSeparator3 = new JSeparator();
        jbtnBrowse = new JButton();
        jlblid = new JLabel();
        jtxtid = new JTextField();
        jlblstockDate = new JLabel();
        jtxtstockDate = new JTextField();
        jlblitemCode = new JLabel();
        jtxtitemCode = new JTextField();
        jlblwhsCode = new JLabel();
        jtxtwhsCode = new JTextField();
        jlblonHand = new JLabel();
        jtxtonHand = new JTextField();
        jlblonHandHis = new JLabel();
        jtxtonHandHis = new JTextField();
        jlblputHisSts = new JLabel();
        jtxtputHisSts = new JTextField();
        jlblputWmsSts = new JLabel();
        jtxtputWmsSts = new JTextField();
        jlblputHisDate = new JLabel();
        jtxtputHisDate = new JTextField();
        jlblputWmsDate = new JLabel();
        jtxtputWmsDate = new JTextField();
        jlblentrydate = new JLabel();
        jtxtentrydate = new JTextField();
        jtxtTanggalEntry = new JTextField();
        jtxtTanggalUpdate = new JTextField();
        jtxtUserID = new JTextField();
        // Closing the frame disposes it instead of hiding it, so a reopened form is a new instance
        // with istatus back at 0.
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("inventorytbl");
        // Only the activated and opened events do work: activation re-syncs the toolbar and
        // opening loads the first record. The other callbacks are left empty on purpose, because
        // InternalFrameListener requires all seven.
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
        // With a null layout manager nothing is positioned automatically, so every component added
        // below needs its own setBounds call or it will not be visible.
        getContentPane().setLayout(null);
        jHeader.setBackground(new Color(102, 102, 102));
        // Style 1 is Font.BOLD and style 0 is Font.PLAIN: labels use bold 10-point type and entry
        // fields use plain 10-point type.
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : inventorytbl");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(30, 30, 200, 20);
        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(160, 50, 650, 6);
        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(30, 50, 6, 400);
        jbtnBrowse.setFont(new Font("Dialog", 0, 10));
        jbtnBrowse.setText("...");
        jbtnBrowse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnBrowseActionPerformed(evt);
            }
        });
        getContentPane().add(jbtnBrowse);
        jbtnBrowse.setBounds(420, 100, 30, 17);
        jlblid.setFont(new Font("Dialog", 1, 10));
        jlblid.setText("id");
        getContentPane().add(jlblid);
        jlblid.setBounds(70, 100, 140, 13);
        jtxtid.setFont(new Font("Dialog", 0, 10));
        // Each field starts out showing its own column name. That text stays only until showData
        // runs when the frame opens.
        jtxtid.setText("id");
        // Each editable field gets a focus listener that selects its whole contents, so typing
        // replaces the old value instead of inserting into it.
        jtxtid.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtidFocusGained(evt);
            }
        });
        getContentPane().add(jtxtid);
        jtxtid.setBounds(260, 100, 150, 23);
        jlblstockDate.setFont(new Font("Dialog", 1, 10));
        jlblstockDate.setText("stockDate");
        getContentPane().add(jlblstockDate);
        jlblstockDate.setBounds(70, 117, 140, 13);
        jtxtstockDate.setFont(new Font("Dialog", 0, 10));
        jtxtstockDate.setText("stockDate");
        jtxtstockDate.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtstockDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtstockDate);
        jtxtstockDate.setBounds(260, 117, 150, 23);
        jlblitemCode.setFont(new Font("Dialog", 1, 10));
        jlblitemCode.setText("itemCode");
        getContentPane().add(jlblitemCode);
        jlblitemCode.setBounds(70, 134, 140, 13);
        jtxtitemCode.setFont(new Font("Dialog", 0, 10));
        jtxtitemCode.setText("itemCode");
        jtxtitemCode.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtitemCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtitemCode);
        jtxtitemCode.setBounds(260, 134, 150, 23);
        jlblwhsCode.setFont(new Font("Dialog", 1, 10));
        jlblwhsCode.setText("whsCode");
        getContentPane().add(jlblwhsCode);
        jlblwhsCode.setBounds(70, 151, 140, 13);
        jtxtwhsCode.setFont(new Font("Dialog", 0, 10));
        jtxtwhsCode.setText("whsCode");
        jtxtwhsCode.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtwhsCodeFocusGained(evt);
            }
        });
        getContentPane().add(jtxtwhsCode);
        jtxtwhsCode.setBounds(260, 151, 150, 23);
        jlblonHand.setFont(new Font("Dialog", 1, 10));
        jlblonHand.setText("onHand");
        getContentPane().add(jlblonHand);
        jlblonHand.setBounds(70, 168, 140, 13);
        jtxtonHand.setFont(new Font("Dialog", 0, 10));
        jtxtonHand.setText("onHand");
        jtxtonHand.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtonHandFocusGained(evt);
            }
        });
        getContentPane().add(jtxtonHand);
        jtxtonHand.setBounds(260, 168, 150, 23);
        jlblonHandHis.setFont(new Font("Dialog", 1, 10));
        jlblonHandHis.setText("onHandHis");
        getContentPane().add(jlblonHandHis);
        jlblonHandHis.setBounds(70, 185, 140, 13);
        jtxtonHandHis.setFont(new Font("Dialog", 0, 10));
        jtxtonHandHis.setText("onHandHis");
        jtxtonHandHis.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtonHandHisFocusGained(evt);
            }
        });
        getContentPane().add(jtxtonHandHis);
        jtxtonHandHis.setBounds(260, 185, 150, 23);
        jlblputHisSts.setFont(new Font("Dialog", 1, 10));
        jlblputHisSts.setText("putHisSts");
        getContentPane().add(jlblputHisSts);
        jlblputHisSts.setBounds(70, 202, 140, 13);
        jtxtputHisSts.setFont(new Font("Dialog", 0, 10));
        jtxtputHisSts.setText("putHisSts");
        jtxtputHisSts.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtputHisStsFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputHisSts);
        jtxtputHisSts.setBounds(260, 202, 150, 23);
        jlblputWmsSts.setFont(new Font("Dialog", 1, 10));
        jlblputWmsSts.setText("putWmsSts");
        getContentPane().add(jlblputWmsSts);
        jlblputWmsSts.setBounds(70, 219, 140, 13);
        jtxtputWmsSts.setFont(new Font("Dialog", 0, 10));
        jtxtputWmsSts.setText("putWmsSts");
        jtxtputWmsSts.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtputWmsStsFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputWmsSts);
        jtxtputWmsSts.setBounds(260, 219, 150, 23);
        jlblputHisDate.setFont(new Font("Dialog", 1, 10));
        jlblputHisDate.setText("putHisDate");
        getContentPane().add(jlblputHisDate);
        jlblputHisDate.setBounds(70, 236, 140, 13);
        jtxtputHisDate.setFont(new Font("Dialog", 0, 10));
        jtxtputHisDate.setText("putHisDate");
        jtxtputHisDate.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtputHisDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputHisDate);
        jtxtputHisDate.setBounds(260, 236, 150, 23);
        jlblputWmsDate.setFont(new Font("Dialog", 1, 10));
        jlblputWmsDate.setText("putWmsDate");
        getContentPane().add(jlblputWmsDate);
        jlblputWmsDate.setBounds(70, 253, 140, 13);
        jtxtputWmsDate.setFont(new Font("Dialog", 0, 10));
        jtxtputWmsDate.setText("putWmsDate");
        jtxtputWmsDate.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtputWmsDateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtputWmsDate);
        jtxtputWmsDate.setBounds(260, 253, 150, 23);
        jlblentrydate.setFont(new Font("Dialog", 1, 10));
        jlblentrydate.setText("entrydate");
        getContentPane().add(jlblentrydate);
        jlblentrydate.setBounds(70, 270, 140, 13);
        jtxtentrydate.setFont(new Font("Dialog", 0, 10));
        jtxtentrydate.setText("entrydate");
        jtxtentrydate.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jtxtentrydateFocusGained(evt);
            }
        });
        getContentPane().add(jtxtentrydate);
        jtxtentrydate.setBounds(260, 270, 150, 23);
        // These three header fields are read-only. showData never fills them and setData never
        // reads them; only clearfield touches them, blanking them for a new record.
        jtxtTanggalEntry.setEditable(false);
        jtxtTanggalEntry.setFont(new Font("Dialog", 0, 8));
        jtxtTanggalEntry.setText("TanggalEntry");
        getContentPane().add(jtxtTanggalEntry);
        jtxtTanggalEntry.setBounds(360, 30, 170, 20);
        jtxtTanggalUpdate.setEditable(false);
        jtxtTanggalUpdate.setFont(new Font("Dialog", 0, 8));
        jtxtTanggalUpdate.setText("TanggalUpdate");
        getContentPane().add(jtxtTanggalUpdate);
        jtxtTanggalUpdate.setBounds(530, 30, 130, 20);
        jtxtUserID.setEditable(false);
        jtxtUserID.setFont(new Font("Dialog", 0, 8));
        jtxtUserID.setText("UserID");
        getContentPane().add(jtxtUserID);
        jtxtUserID.setBounds(660, 30, 140, 20);
        pack();
    }
    /**
     * Loads and shows the first record as soon as the frame opens. If that fails, the stack trace
     * is printed and the fields keep their column-name placeholder text.
     */
    private void formInternalFrameOpened(InternalFrameEvent evt) {
        try {
            moveFirst();
        } catch (CodeException ex) {
            ex.printStackTrace();
        }
    }
    private void kdatePurchaseDateFocusLost(FocusEvent evt) {
    }
    private void kdatePurchaseDateCaretPositionChanged(InputMethodEvent evt) {
    }
    private void kdatePurchaseDatePropertyChange(PropertyChangeEvent evt) {
    }
    /**
     * Selects from 0 to the current text length, so an empty field gives an empty selection. The
     * focus handlers below repeat this for their own fields.
     */
    private void jtxtidFocusGained(FocusEvent evt) {
        jtxtid.setSelectionStart(0);
        jtxtid.setSelectionEnd(jtxtid.getText().length());
    }
    private void jtxtstockDateFocusGained(FocusEvent evt) {
        jtxtstockDate.setSelectionStart(0);
        jtxtstockDate.setSelectionEnd(jtxtstockDate.getText().length());
    }
    private void jtxtitemCodeFocusGained(FocusEvent evt) {
        jtxtitemCode.setSelectionStart(0);
        jtxtitemCode.setSelectionEnd(jtxtitemCode.getText().length());
    }
    private void jtxtwhsCodeFocusGained(FocusEvent evt) {
        jtxtwhsCode.setSelectionStart(0);
        jtxtwhsCode.setSelectionEnd(jtxtwhsCode.getText().length());
    }
    private void jtxtonHandFocusGained(FocusEvent evt) {
        jtxtonHand.setSelectionStart(0);
        jtxtonHand.setSelectionEnd(jtxtonHand.getText().length());
    }
    private void jtxtonHandHisFocusGained(FocusEvent evt) {
        jtxtonHandHis.setSelectionStart(0);
        jtxtonHandHis.setSelectionEnd(jtxtonHandHis.getText().length());
    }
    private void jtxtputHisStsFocusGained(FocusEvent evt) {
        jtxtputHisSts.setSelectionStart(0);
        jtxtputHisSts.setSelectionEnd(jtxtputHisSts.getText().length());
    }
    private void jtxtputWmsStsFocusGained(FocusEvent evt) {
        jtxtputWmsSts.setSelectionStart(0);
        jtxtputWmsSts.setSelectionEnd(jtxtputWmsSts.getText().length());
    }
    private void jtxtputHisDateFocusGained(FocusEvent evt) {
        jtxtputHisDate.setSelectionStart(0);
        jtxtputHisDate.setSelectionEnd(jtxtputHisDate.getText().length());
    }
    private void jtxtputWmsDateFocusGained(FocusEvent evt) {
        jtxtputWmsDate.setSelectionStart(0);
        jtxtputWmsDate.setSelectionEnd(jtxtputWmsDate.getText().length());
    }
    private void jtxtentrydateFocusGained(FocusEvent evt) {
        jtxtentrydate.setSelectionStart(0);
        jtxtentrydate.setSelectionEnd(jtxtentrydate.getText().length());
    }
    /**
     * Re-applies this frame's form type and istatus whenever it becomes active, so the shared
     * MainFrame toolbar matches whichever form has focus.
     */
    private void formInternalFrameActivated(InternalFrameEvent evt) {
        setToolBar(iformtype, istatus);
    }
    /**
     * Opens a modal browse dialog on the inventorytbl data. Because setVisible blocks until the
     * dialog closes, getValue is read only after the user has finished choosing.
     */
    private void jbtnBrowseActionPerformed(ActionEvent evt) {
        BrowseData frmbrowse = new BrowseData("inventorytbl", "");
        frmbrowse.setModal(true);
        frmbrowse.setVisible(true);

        try {
            // Repositions obj using the value chosen in the dialog, then redraws the fields from
            // the new record.
            obj.initdata(frmbrowse.getValue());
            showData();
        } catch (CodeException ex) {
            // A failure is logged at SEVERE, and the fields keep showing whatever record was on
            // screen before.
            Logger.getLogger(Frminventorytbl.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Stand-alone launcher that builds the frame on the event dispatch thread, using the
     * constructor without a MainFrame.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    new Frminventorytbl().setVisible(true);
                } catch (CodeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }



    /**
     * Each move method follows the same two steps: shift obj's cursor, then call showData so the
     * fields and toolbar match the new record.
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
     * Does no lookup of its own; it only redraws whatever record obj currently points at.
     */
    public void searchData() throws CodeException {
        showData();
    }
    /**
     * Blanks all fourteen text fields, including the three read-only header fields, and leaves obj
     * unchanged.
     */
    private void clearfield(){      
        jtxtid.setText("");
        jtxtstockDate.setText("");
        jtxtitemCode.setText("");
        jtxtwhsCode.setText("");
        jtxtonHand.setText("");
        jtxtonHandHis.setText("");
        jtxtputHisSts.setText("");
        jtxtputWmsSts.setText("");
        jtxtputHisDate.setText("");
        jtxtputWmsDate.setText("");
        jtxtentrydate.setText("");
        jtxtTanggalEntry.setText("");
        jtxtTanggalUpdate.setText("");
        jtxtUserID.setText("");
        
    }

    /**
     * The order matters. istatus must become 1 before setToolBar runs so the browse button is
     * disabled. obj is not touched yet, because insert is only called later, from setData.
     */
    public void newData() throws CodeException {
        istatus = 1;
        clearfield();
        setToolBar(iformtype, istatus);

    }

    /**
     * Trace for a new record: setData sees istatus 1, calls obj.insert and copies the fields;
     * update writes the record; showData redraws the fields and sets the toolbar with istatus
     * still 1. Only after that does istatus drop to 0, and the second setToolBar call re-enables
     * browsing.
     */
    public void saveData() throws CodeException {
        setData();
        obj.update();
        showData();
        istatus=0;
        setToolBar(iformtype, istatus);

    }
    /**
     * Updates the toolbar first, then shows the hourglass cursor while it copies obj's values into
     * the eleven data fields. The id goes through churuf, and onHand and onHandHis go through
     * formatnumber; the other fields take the getter's text unchanged.
     */
    public void showData() throws CodeException {
        setToolBar(iformtype, istatus);
        // The cursor is switched back to normal only at the very end, after the last field has
        // been filled.
        this.setCursor(GlobalUtils.HOURGLASSCURSOR);        
        jtxtid.setText(GlobalUtils.churuf(obj.getid()));
        jtxtstockDate.setText(obj.getstockDate());
        jtxtitemCode.setText(obj.getitemCode());
        jtxtwhsCode.setText(obj.getwhsCode());
        jtxtonHand.setText(GlobalUtils.formatnumber(obj.getonHand()));
        jtxtonHandHis.setText(GlobalUtils.formatnumber(obj.getonHandHis()));
        jtxtputHisSts.setText(obj.getputHisSts());
        jtxtputWmsSts.setText(obj.getputWmsSts());
        jtxtputHisDate.setText(obj.getputHisDate());
        jtxtputWmsDate.setText(obj.getputWmsDate());
        jtxtentrydate.setText(obj.getentrydate());
        this.setCursor(GlobalUtils.NORMALCURSOR);        
    }   

    /**
     * Moves on and redraws only when obj.delete returns true. On false, the deleted-looking record
     * stays on screen and the cursor does not move.
     */
    public void delete() throws CodeException {
        if (obj.delete()){
            obj.moveNext();
            showData();
        }
    }

    /**
     * Inside this method, istatus is the parameter, which shadows the field. The toolbar is
     * passed the field iformtype, not the iFormType argument. mf must be set before this runs, so
     * the frame needs the MainFrame constructor.
     */
    public void setToolBar(int iFormType, int istatus) {

        // The form type and status, plus a value derived from this class's canonical name, go to
        // the MainFrame toolbar. Because of the shadowing described above, the status sent here is
        // the caller's argument.
        mf.SetToolBar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));

       // Browsing is blocked while a new record is being entered (status 1), so a browse selection
       // cannot reposition obj in the middle of an insert.
       if (istatus== 1)
        {
            jbtnBrowse.setEnabled(false);
        }
        else{
              jbtnBrowse.setEnabled(true);
        }

    }

    /**
     * In new-record mode, obj.insert is called before any setter, so the values below go into the
     * inserted record rather than overwriting the one that was displayed. In edit mode they
     * overwrite obj's current record.
     */
    public void setData() throws CodeException {
       if (istatus==1) {obj.insert();};
       // Only the id, onHand and onHandHis fields are converted, via toInt and toDbl. Every other
       // field is stored as the raw text the user typed.
       obj.setid(GlobalUtils.toInt(jtxtid.getText()));
       obj.setstockDate(jtxtstockDate.getText());
       obj.setitemCode(jtxtitemCode.getText());
       obj.setwhsCode(jtxtwhsCode.getText());
       obj.setonHand(GlobalUtils.toDbl(jtxtonHand.getText()));
       obj.setonHandHis(GlobalUtils.toDbl(jtxtonHandHis.getText()));
       obj.setputHisSts(jtxtputHisSts.getText());
       obj.setputWmsSts(jtxtputWmsSts.getText());
       obj.setputHisDate(jtxtputHisDate.getText());
       obj.setputWmsDate(jtxtputWmsDate.getText());
       obj.setentrydate(jtxtentrydate.getText());
        
    }

    /**
     * Drops back to browse mode and redraws from obj, so typed edits are thrown away without being
     * written. After an abandoned newData, obj was never inserted, so the record shown is the one
     * that was current before.
     */
    public void undo() throws CodeException {
        istatus=0;
        showData();
    }

    /**
     * Running the form is the same as saving it, with the same insert-or-update choice based on
     * istatus.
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
    
    
    
}
