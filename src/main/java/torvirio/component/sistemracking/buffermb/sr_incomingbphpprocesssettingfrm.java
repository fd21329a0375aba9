/*
 * Displays one settings record held in obj in a set of text boxes, and lists that record's process
 * log entries in a table on a second tab. Navigation calls move obj, and then ShowData copies its
 * fields into the boxes and rebuilds the grid. NewData, SaveData, Delete and Undo change or reload
 * the record, and istatus tells setData whether to insert first. In the grid, Enter opens a modal
 * popup for the selected entry, and a confirmed Delete removes the documents that entry names from
 * the MB, SAI and appsettinghandler databases. The Find box searches the selected column.
 */
package torvirio.component.sistemracking.buffermb;

import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.objectclasses.intransaction.intransactiondetail1;
import torvirio.objectclasses.racking.bufferingmb.dbbeanext;
import torvirio.objectclasses.racking.bufferingmb.deliveryext;
import torvirio.objectclasses.racking.bufferingmb.intransactionext;
import torvirio.objectclasses.racking.bufferingmb.orderext;
import torvirio.objectclasses.racking.bufferingmb.purchaseextcls;
import torvirio.objectclasses.racking.bufferingmb.receivingentryextcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferintransactionsettingtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_buffermbintransactionprocesslogcls;
import torvirio.objectclasses.racking.bufferingmb.sr_transoutext;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.utils.GlobalUtils;

public class sr_incomingbphpprocesssettingfrm extends javax.swing.JInternalFrame {
    /**
     * Used only for dosettoolbar calls, which keep the host toolbar in step with this form: on
     * activation, at the end of ShowData and in NewData.
     */
    Main m = new Main();
    /**
     * The single record object every method shares. It holds the current settings record, its
     * navigation position and its log list. ShowData fills table rows from obj.getLogs() in list
     * order, so the key handlers use a table row index directly as a log index.
     */
    sr_bufferintransactionsettingtabelcls obj = new sr_bufferintransactionsettingtabelcls();
    /**
     * Set in the constructor once initComponents has built jTable1. ClearGrid and ShowData add and
     * remove rows only through this reference.
     */
    DefaultTableModel model;
    /**
     * Edit mode passed to the toolbar. ShowData resets it to 0 and NewData sets it to 1. setData
     * calls obj.insert() only while it is 1, so a save right after NewData creates a record rather
     * than overwriting the current one.
     */
    Integer istatus = 0;
    /**
     * Form type handed to every dosettoolbar call; no method here changes it from 0.
     */
    Integer iformtype = 0;
    /** Creates the buffer MB process setting form */
    public sr_incomingbphpprocesssettingfrm() {
        // Must run before the next line, because jTable1 and its custom model do not exist until
        // initComponents creates them. The constructor loads no data, so the grid shows four blank
        // placeholder rows until a navigation call reaches ShowData.
        initComponents();
        model = (DefaultTableModel)jTable1.getModel();
    }
    /**
     * Throws away unsaved edits by redrawing the current record from obj. Because ShowData sets
     * istatus back to 0, Undo after NewData also leaves new-record mode without any insert being
     * made.
     */
    public void Undo(){
        ShowData();
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every control is created first and configured afterwards, so any listener or layout
        // below can refer to any control.
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jtxtMBIP = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtMBDB = new javax.swing.JTextField();
        jHeader1 = new javax.swing.JLabel();
        jHeader2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jtxtSAIIP = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jtxtSAIDB = new javax.swing.JTextField();
        jHeader3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jHeader4 = new javax.swing.JLabel();
        jHeader5 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jtxtSAIPOCID = new javax.swing.JTextField();
        jHeader6 = new javax.swing.JLabel();
        jHeader7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jHeader8 = new javax.swing.JLabel();
        jHeader9 = new javax.swing.JLabel();
        jHeader10 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jtxtWMSMBINTCID = new javax.swing.JTextField();
        jHeader12 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jHeader13 = new javax.swing.JLabel();
        jHeader16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jtxtWMSMBPICKVT = new javax.swing.JTextField();
        jHeader17 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jtxtMBORDCID = new javax.swing.JTextField();
        jHeader11 = new javax.swing.JLabel();
        jHeader14 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jtxtWMSMBINTCID1 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        jtxtWMSMBPUTVT = new javax.swing.JTextField();
        jHeader18 = new javax.swing.JLabel();
        jHeader19 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jHeader15 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jtxtWMSMBPUTVT1 = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jtxtWMSWHSCODETO = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jtxtMBWHSCODEBUFFER = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel18 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();

        // Closing disposes the frame. Of the seven callbacks in the listener below, only
        // activation does anything; the other six are empty.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buffering MB (Spliting Process Setting)");
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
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
                // Re-syncs the shared toolbar whenever the user switches back to this frame, so it
                // shows this form's current istatus.
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // JLabels are transparent by default; the setOpaque(true) call below is what makes the
        // grey background of this header and the other headers actually paint.
        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Buffering MB (Spliting Process Setting)");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        // The tabs sit at the bottom of the pane. Two are added below: Setting, built from
        // jPanel1, and Logs, built from jPanel2.
        jTabbedPane2.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane2.setFont(new java.awt.Font("Dialog", 1, 10));

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Order Management (Buffer MB Process)"));
        jPanel1.setFont(new java.awt.Font("Dialog", 0, 10));
        // With a null layout, every control on the Setting tab is placed by the setBounds call
        // that follows its add. Moving or resizing a control means editing those pixel coordinates
        // by hand.
        jPanel1.setLayout(null);

        jtxtMBIP.setFont(new java.awt.Font("Dialog", 0, 10));
        // Designer default only. ShowData overwrites it with obj.getMBIP(), and setData copies the
        // edited text back into obj when saving.
        jtxtMBIP.setText("203.0.113.10");
        jtxtMBIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBIPActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBIP);
        jtxtMBIP.setBounds(90, 50, 80, 23);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Server IP");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 50, 70, 13);

        jtxtMBDB.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder text, replaced by obj.getMBDB() on ShowData.
        jtxtMBDB.setText("mb");
        jtxtMBDB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBDBActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBDB);
        jtxtMBDB.setBounds(90, 70, 80, 23);

        jHeader1.setBackground(new java.awt.Color(51, 255, 51));
        jHeader1.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader1.setForeground(new java.awt.Color(255, 255, 255));
        jHeader1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader1.setText("Putaway U/MB");
        jHeader1.setAlignmentY(0.0F);
        jHeader1.setOpaque(true);
        jPanel1.add(jHeader1);
        jHeader1.setBounds(520, 170, 120, 13);

        jHeader2.setBackground(new java.awt.Color(102, 102, 102));
        jHeader2.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader2.setForeground(new java.awt.Color(255, 255, 255));
        jHeader2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader2.setText("SAI Storage");
        jHeader2.setAlignmentY(0.0F);
        jHeader2.setOpaque(true);
        jPanel1.add(jHeader2);
        jHeader2.setBounds(360, 100, 150, 13);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Server IP");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(190, 50, 70, 13);

        jtxtSAIIP.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder; ShowData puts obj.getSAIIP() here.
        jtxtSAIIP.setText("203.0.113.10");
        jtxtSAIIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIIPActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIIP);
        jtxtSAIIP.setBounds(260, 50, 80, 23);

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Database");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(190, 70, 70, 13);

        jtxtSAIDB.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtSAIDB.setText("pst");
        jtxtSAIDB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIDBActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIDB);
        jtxtSAIDB.setBounds(260, 70, 80, 23);

        jHeader3.setBackground(new java.awt.Color(102, 102, 102));
        jHeader3.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader3.setForeground(new java.awt.Color(255, 255, 255));
        jHeader3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader3.setText("Distribution Center");
        jHeader3.setAlignmentY(0.0F);
        jHeader3.setOpaque(true);
        jPanel1.add(jHeader3);
        jHeader3.setBounds(360, 30, 310, 13);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("Server IP");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(360, 50, 70, 13);

        // Not editable, and neither ShowData, clearFields nor setData reads or writes it, so it
        // always shows its designer text; the same holds for jTextField6.
        jTextField5.setEditable(false);
        jTextField5.setFont(new java.awt.Font("Dialog", 0, 10));
        jTextField5.setText("default");
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(430, 50, 80, 23);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Database");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(360, 70, 70, 13);

        jTextField6.setEditable(false);
        jTextField6.setFont(new java.awt.Font("Dialog", 0, 10));
        jTextField6.setText("default");
        jTextField6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(430, 70, 80, 23);

        jHeader4.setBackground(new java.awt.Color(102, 102, 102));
        jHeader4.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader4.setForeground(new java.awt.Color(255, 255, 255));
        jHeader4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader4.setText("Northwind Cosmetics");
        jHeader4.setAlignmentY(0.0F);
        jHeader4.setOpaque(true);
        jPanel1.add(jHeader4);
        jHeader4.setBounds(20, 30, 150, 13);

        jHeader5.setBackground(new java.awt.Color(102, 102, 102));
        jHeader5.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader5.setForeground(new java.awt.Color(255, 255, 255));
        jHeader5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader5.setText("Incoming Transaction");
        jHeader5.setAlignmentY(0.0F);
        jHeader5.setOpaque(true);
        jPanel1.add(jHeader5);
        jHeader5.setBounds(20, 120, 150, 13);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Database");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(20, 70, 70, 13);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Supplier");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(190, 190, 70, 13);

        jtxtSAIPOCID.setFont(new java.awt.Font("Dialog", 0, 10));
        // Bound to obj's SAIPOCID through ShowData and setData.
        jtxtSAIPOCID.setText("00MBO00");
        jtxtSAIPOCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIPOCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIPOCID);
        jtxtSAIPOCID.setBounds(260, 190, 80, 23);

        jHeader6.setBackground(new java.awt.Color(102, 102, 102));
        jHeader6.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader6.setForeground(new java.awt.Color(255, 255, 255));
        jHeader6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader6.setText("SAI Pusat");
        jHeader6.setAlignmentY(0.0F);
        jHeader6.setOpaque(true);
        jPanel1.add(jHeader6);
        jHeader6.setBounds(190, 30, 150, 13);

        jHeader7.setBackground(new java.awt.Color(102, 102, 102));
        jHeader7.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader7.setForeground(new java.awt.Color(255, 255, 255));
        jHeader7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader7.setText("Purchase Receive");
        jHeader7.setAlignmentY(0.0F);
        jHeader7.setOpaque(true);
        jPanel1.add(jHeader7);
        jHeader7.setBounds(190, 310, 150, 13);

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("<<");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(170, 170, 20, 13);

        jHeader8.setBackground(new java.awt.Color(102, 102, 102));
        jHeader8.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader8.setForeground(new java.awt.Color(255, 255, 255));
        jHeader8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader8.setText("Delivery");
        jHeader8.setAlignmentY(0.0F);
        jHeader8.setOpaque(true);
        jPanel1.add(jHeader8);
        jHeader8.setBounds(20, 220, 150, 13);

        jHeader9.setBackground(new java.awt.Color(102, 102, 102));
        jHeader9.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader9.setForeground(new java.awt.Color(255, 255, 255));
        jHeader9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader9.setText("MB Storage");
        jHeader9.setAlignmentY(0.0F);
        jHeader9.setOpaque(true);
        jPanel1.add(jHeader9);
        jHeader9.setBounds(520, 100, 150, 13);

        jHeader10.setBackground(new java.awt.Color(102, 102, 102));
        jHeader10.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader10.setForeground(new java.awt.Color(255, 255, 255));
        jHeader10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader10.setText("Delivery");
        jHeader10.setAlignmentY(0.0F);
        jHeader10.setOpaque(true);
        jPanel1.add(jHeader10);
        jHeader10.setBounds(520, 240, 150, 13);

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Customer");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(520, 140, 70, 13);

        jtxtWMSMBINTCID.setFont(new java.awt.Font("Dialog", 0, 10));
        // Accepts a comma-separated list exactly as typed. setData passes the whole string to
        // obj.setMBINTCID without splitting or checking it, and ShowData shows obj.getMBINTCID()
        // here.
        jtxtWMSMBINTCID.setText("01.1101,01.1401,01.1103");
        jtxtWMSMBINTCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBINTCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBINTCID);
        jtxtWMSMBINTCID.setBounds(590, 140, 80, 23);

        jHeader12.setBackground(new java.awt.Color(102, 102, 102));
        jHeader12.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader12.setForeground(new java.awt.Color(255, 255, 255));
        jHeader12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader12.setText("Incoming Transaction");
        jHeader12.setAlignmentY(0.0F);
        jHeader12.setOpaque(true);
        jPanel1.add(jHeader12);
        jHeader12.setBounds(520, 120, 150, 13);

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10));
        // This label and the other runs of arrow characters only draw the flow between the header
        // blocks; no code reads them.
        jLabel15.setText("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(180, 120, 330, 13);

        jHeader13.setBackground(new java.awt.Color(102, 102, 102));
        jHeader13.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader13.setForeground(new java.awt.Color(255, 255, 255));
        jHeader13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader13.setText("Order");
        jHeader13.setAlignmentY(0.0F);
        jHeader13.setOpaque(true);
        jPanel1.add(jHeader13);
        jHeader13.setBounds(20, 170, 150, 13);

        jHeader16.setBackground(new java.awt.Color(255, 0, 51));
        jHeader16.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader16.setForeground(new java.awt.Color(255, 255, 255));
        jHeader16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader16.setText("Picking (Confirmed)");
        jHeader16.setAlignmentY(0.0F);
        jHeader16.setOpaque(true);
        jPanel1.add(jHeader16);
        jHeader16.setBounds(520, 260, 150, 13);

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel17.setText("Rack");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(520, 280, 70, 13);

        jtxtWMSMBPICKVT.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder for obj's WMSMBPICKVT value.
        jtxtWMSMBPICKVT.setText("ZIB");
        jtxtWMSMBPICKVT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBPICKVTActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBPICKVT);
        jtxtWMSMBPICKVT.setBounds(590, 280, 80, 23);

        jHeader17.setBackground(new java.awt.Color(102, 102, 102));
        jHeader17.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader17.setForeground(new java.awt.Color(255, 255, 255));
        jHeader17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader17.setText("Order");
        jHeader17.setAlignmentY(0.0F);
        jHeader17.setOpaque(true);
        jPanel1.add(jHeader17);
        jHeader17.setBounds(520, 220, 150, 13);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel14.setText("Customer");
        jPanel1.add(jLabel14);
        jLabel14.setBounds(20, 190, 70, 13);

        jtxtMBORDCID.setFont(new java.awt.Font("Dialog", 0, 10));
        // Bound to obj's MBORDCID. ShowData fills it and setData reads it, but clearFields leaves
        // it untouched.
        jtxtMBORDCID.setText("2110");
        jtxtMBORDCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBORDCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBORDCID);
        jtxtMBORDCID.setBounds(90, 190, 80, 23);

        jHeader11.setBackground(new java.awt.Color(102, 102, 102));
        jHeader11.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader11.setForeground(new java.awt.Color(255, 255, 255));
        jHeader11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader11.setText("Purchase Order");
        jHeader11.setAlignmentY(0.0F);
        jHeader11.setOpaque(true);
        jPanel1.add(jHeader11);
        jHeader11.setBounds(190, 170, 150, 13);

        jHeader14.setBackground(new java.awt.Color(102, 102, 102));
        jHeader14.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader14.setForeground(new java.awt.Color(255, 255, 255));
        jHeader14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader14.setText("Incoming Transaction");
        jHeader14.setAlignmentY(0.0F);
        jHeader14.setOpaque(true);
        jPanel1.add(jHeader14);
        jHeader14.setBounds(520, 120, 150, 13);

        jLabel19.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel19.setText("Customer");
        jPanel1.add(jLabel19);
        jLabel19.setBounds(520, 140, 70, 13);

        jtxtWMSMBINTCID1.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtWMSMBINTCID1.setText("01.1101,01.1401,01.1103");
        jtxtWMSMBINTCID1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBINTCID1ActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBINTCID1);
        jtxtWMSMBINTCID1.setBounds(590, 140, 80, 23);

        jLabel20.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel20.setText("Rack");
        jPanel1.add(jLabel20);
        jLabel20.setBounds(520, 190, 70, 13);

        jtxtWMSMBPUTVT.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder for obj's WMSMBPUTVT value.
        jtxtWMSMBPUTVT.setText("ZIB");
        jtxtWMSMBPUTVT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBPUTVTActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBPUTVT);
        jtxtWMSMBPUTVT.setBounds(580, 190, 60, 23);

        jHeader18.setBackground(new java.awt.Color(102, 102, 102));
        jHeader18.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader18.setForeground(new java.awt.Color(255, 255, 255));
        jHeader18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader18.setText("Incoming Transaction");
        jHeader18.setAlignmentY(0.0F);
        jHeader18.setOpaque(true);
        jPanel1.add(jHeader18);
        jHeader18.setBounds(520, 310, 150, 13);

        jHeader19.setBackground(new java.awt.Color(51, 255, 51));
        jHeader19.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader19.setForeground(new java.awt.Color(255, 255, 255));
        jHeader19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader19.setText("Putaway");
        jHeader19.setAlignmentY(0.0F);
        jHeader19.setOpaque(true);
        jPanel1.add(jHeader19);
        jHeader19.setBounds(520, 330, 150, 13);

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(170, 220, 340, 13);

        jLabel22.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel22.setText(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        jPanel1.add(jLabel22);
        jLabel22.setBounds(340, 310, 180, 13);

        jLabel23.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel23.setText("Rack");
        jPanel1.add(jLabel23);
        jLabel23.setBounds(610, 190, 70, 13);

        jHeader15.setBackground(new java.awt.Color(51, 255, 51));
        jHeader15.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader15.setForeground(new java.awt.Color(255, 255, 255));
        jHeader15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader15.setText("Putaway U/ SAI");
        jHeader15.setAlignmentY(0.0F);
        jHeader15.setOpaque(true);
        jPanel1.add(jHeader15);
        jHeader15.setBounds(650, 170, 120, 13);

        jLabel24.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel24.setText("Rack");
        jPanel1.add(jLabel24);
        jLabel24.setBounds(650, 190, 70, 13);

        jtxtWMSMBPUTVT1.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtWMSMBPUTVT1.setText("ZIB");
        jtxtWMSMBPUTVT1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBPUTVT1ActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBPUTVT1);
        jtxtWMSMBPUTVT1.setBounds(710, 190, 60, 23);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Chg. Whs To");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(520, 50, 70, 13);

        jtxtWMSWHSCODETO.setFont(new java.awt.Font("Dialog", 0, 10));
        jtxtWMSWHSCODETO.setText("203.0.113.10");
        jtxtWMSWHSCODETO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSWHSCODETOActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSWHSCODETO);
        jtxtWMSWHSCODETO.setBounds(590, 50, 80, 23);

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel16.setText("Whs Buffer");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(20, 90, 70, 13);

        jtxtMBWHSCODEBUFFER.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder for obj's MBWHSCODEBUFFER value.
        jtxtMBWHSCODEBUFFER.setText("888");
        jtxtMBWHSCODEBUFFER.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBWHSCODEBUFFERActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBWHSCODEBUFFER);
        jtxtMBWHSCODEBUFFER.setBounds(90, 90, 80, 23);

        // First tab. Its text fields map one to one onto obj getters in ShowData and setters in
        // setData.
        jTabbedPane2.addTab("Setting", jPanel1);

        jTable1.setFont(new java.awt.Font("Dialog", 0, 10));
        // The sixteen headers follow the same order as the setValueAt indices in ShowData: 0 is
        // id, 1 to 13 are document numbers, 14 is the audit date and 15 is the audit user. The
        // four all-null rows are placeholders that the first ClearGrid removes.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "id", "WMSMBINTRANDOCNUM", "MBINTRANDOCNUM ", "WMSMBPUTVTDOCNUM ", "WMSMBPUTDOCNUM ", "SAIPODOCNUM ", "MBORDDOCNUM ", "MBDLVDOCNUM ", "WMSORDDOCNUM ", "WMSDLVDOCNUM ", "WMSMBPICKDOCNUM ", "SAIPRECDOCNUM ", "WMSSAIINTRANDOCNUM ", "WMSSAIPUTDOCNUM ", "auditdate ", "audituser "
            }
        ) {
            // getColumnClass reports Integer for all 16 columns. JTable therefore uses its
            // right-aligned number renderer and its number editor for every cell, including the
            // two audit columns.
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class
            };
            // The id (0) and the two audit columns (14, 15) are read-only. An edit in columns 1 to
            // 13 changes only the table model, because no method here copies cells back into obj.
            boolean[] canEdit = new boolean [] {
                false, true, true, true, true, true, true, true, true, true, true, true, true, true, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // With autoresize off, each of the 16 columns keeps its own width and the scroll pane
        // scrolls sideways instead of squeezing them into the view.
        jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Enter and Delete on a selected log row are handled by jTable1KeyPressed.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel18.setText("Showing 0 logs");

        jLabel21.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel21.setText("Find");

        jTextField1.setFont(new java.awt.Font("Dialog", 0, 10));
        // On Enter, this box searches the table's selected column; see jTextField1KeyPressed.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        // Logs tab layout: the scroll pane takes all spare space, and the find label, find field
        // and row-count label share one baseline-aligned row beneath it.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 761, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 348, Short.MAX_VALUE)
                        .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 232, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(jLabel21)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jTabbedPane2.addTab("Logs", jPanel2);

        // Content pane layout: the header label and the horizontal line sit on top, and the tabbed
        // pane sits below them, to the right of the vertical separator.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 288, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 526, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 793, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 317, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 430, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(95, Short.MAX_VALUE))
        );

        jTabbedPane2.getAccessibleContext().setAccessibleName("Setting");

        // Sizes the frame from the preferred sizes that the two GroupLayouts and the tabbed pane
        // declare.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on every activation of this frame, not only the first, so the toolbar mode is restored
     * each time the user switches back.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        m.dosettoolbar(iformtype,istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * These text-field action handlers, down to jtxtMBWHSCODEBUFFERActionPerformed, are empty.
     * Pressing Enter in a box changes nothing; values reach obj only when SaveData runs setData.
     */
    private void jtxtMBIPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtMBIPActionPerformed
    }//GEN-LAST:event_jtxtMBIPActionPerformed

    private void jtxtMBDBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtMBDBActionPerformed
    }//GEN-LAST:event_jtxtMBDBActionPerformed

    private void jtxtSAIIPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtSAIIPActionPerformed
    }//GEN-LAST:event_jtxtSAIIPActionPerformed

    private void jtxtSAIDBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtSAIDBActionPerformed
    }//GEN-LAST:event_jtxtSAIDBActionPerformed

    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
    }//GEN-LAST:event_jTextField5ActionPerformed

    private void jTextField6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField6ActionPerformed
    }//GEN-LAST:event_jTextField6ActionPerformed

    private void jtxtSAIPOCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtSAIPOCIDActionPerformed
    }//GEN-LAST:event_jtxtSAIPOCIDActionPerformed

    private void jtxtWMSMBINTCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBINTCIDActionPerformed
    }//GEN-LAST:event_jtxtWMSMBINTCIDActionPerformed

    private void jtxtWMSMBPICKVTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBPICKVTActionPerformed
    }//GEN-LAST:event_jtxtWMSMBPICKVTActionPerformed

    private void jtxtMBORDCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtMBORDCIDActionPerformed
    }//GEN-LAST:event_jtxtMBORDCIDActionPerformed

    private void jtxtWMSMBINTCID1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBINTCID1ActionPerformed
    }//GEN-LAST:event_jtxtWMSMBINTCID1ActionPerformed

    private void jtxtWMSMBPUTVTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBPUTVTActionPerformed
    }//GEN-LAST:event_jtxtWMSMBPUTVTActionPerformed

    private void jtxtWMSMBPUTVT1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBPUTVT1ActionPerformed
    }//GEN-LAST:event_jtxtWMSMBPUTVT1ActionPerformed

    private void jtxtWMSWHSCODETOActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSWHSCODETOActionPerformed
    }//GEN-LAST:event_jtxtWMSWHSCODETOActionPerformed

    private void jtxtMBWHSCODEBUFFERActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtMBWHSCODEBUFFERActionPerformed
    }//GEN-LAST:event_jtxtMBWHSCODEBUFFERActionPerformed

    /**
     * Acts only when a row is selected. Enter shows that row's log entry, and Delete removes the
     * documents it names once the user confirms. Both use obj.getLogs().get(irow). That lookup
     * holds because ShowData added row i from log i and no row sorter is installed, so the view
     * order matches the list order.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        int irow = jTable1.getSelectedRow();
        if(irow>-1){
            if(evt.getKeyCode()==KeyEvent.VK_ENTER){
                // A key listener runs before JTable processes its own key bindings. Consuming the
                // event here stops the default Enter action, which would move the selection down a
                // row, so the selection stays on the entry being shown.
                evt.consume();
                // pop document process log
                popbufferprocesslog opop = new popbufferprocesslog(obj,obj.getLogs().get(irow));
                opop.setModal(true);
                opop.setVisible(true);
            }
            if(evt.getKeyCode()==KeyEvent.VK_DELETE){
                // delete the documents of this log entry from the servers
                evt.consume();
                // Any answer other than Yes, including closing the dialog (CLOSED_OPTION), leaves
                // every document untouched.
                int n = JOptionPane.showConfirmDialog(this,"delete all document in this history","delete all data",JOptionPane.YES_NO_OPTION);
                if(n==JOptionPane.YES_OPTION){
                    sr_buffermbintransactionprocesslogcls o=obj.getLogs().get(irow);
                    // Both connections use the server and database values in the current record of
                    // obj, as ShowData last displayed them: MB for dbmb and SAI for dbsai.
                    dbbeanext dbmb = new dbbeanext(obj.getMBIP(),obj.getMBDB(),"sa","CHANGE_ME");
                    dbbeanext dbsai = new dbbeanext(obj.getSAIIP(),obj.getSAIDB(),"sa","CHANGE_ME");
                    dbmb.reconstructurl();
                    dbsai.reconstructurl();
                    try {
                        // Both connections open before any delete. If either connect throws, the
                        // error branch below runs and no document has been removed yet.
                        dbmb.connect();
                        dbsai.connect();
                        // intransaction MB delete
                        intransactionext objinmb = new intransactionext(dbmb);
                        // Every step below follows this pattern: InitData loads a document using
                        // the log's number converted by churuf, and the delete runs only when
                        // InitData returns true. A number InitData cannot load just skips that
                        // step, and the sequence goes on.
                        if(objinmb.InitData("",GlobalUtils.churuf(o.getMBINTRANDOCNUM()))){
                            objinmb.doDelete();
                        }
                        //wms mb delete transin putaway
                        sr_transin objput = new sr_transin();
                        // The same sr_transin object serves both WMS MB putaway numbers, with
                        // InitData called again before the second delete. Unlike the classes given
                        // dbmb or dbsai, it is built without a connection argument.
                        if(objput.InitData("",GlobalUtils.churuf(o.getWMSMBPUTVTDOCNUM()))){
                            objput.doDelete();
                        }
                        if(objput.InitData("",GlobalUtils.churuf(o.getWMSMBPUTDOCNUM()))){
                            objput.doDelete();
                        }
                        //receiving entry sai
                        receivingentryextcls objprsai = new receivingentryextcls(dbsai);
                        if(objprsai.InitData("",GlobalUtils.churuf(o.getSAIPRECDOCNUM()))){
                            // Receiving entry, MB delivery, MB order, WMS delivery and WMS order
                            // each call remove() as a second step. That step runs only when
                            // doDelete returns true, so a doDelete that returns false leaves
                            // remove() uncalled.
                            if(objprsai.doDelete()){
                                objprsai.remove();
                            }
                        }
                        // purchase order sai
                        purchaseextcls objpo = new purchaseextcls(dbsai);
                        // The purchase order has a single doDelete step, with no remove() call
                        // after it.
                        if(objpo.InitData("", GlobalUtils.churuf(o.getSAIPODOCNUM()))){
                            objpo.doDelete();
                        }
                        //delivery mb
                        deliveryext objdlvmb = new deliveryext(dbmb);
                        // The MB delivery is deleted before the MB order, and the WMS delivery
                        // before the WMS order. The same order holds on both databases.
                        if(objdlvmb.InitData("", GlobalUtils.churuf(o.getMBDLVDOCNUM()))){
                            if(objdlvmb.doDelete()){
                                objdlvmb.remove();
                            }
                        }
                        // order mb
                        orderext objordmb = new orderext(dbmb);
                        if(objordmb.InitData("", GlobalUtils.churuf(o.getMBORDDOCNUM()))){
                            if(objordmb.doDelete()){
                                objordmb.remove();
                            }
                        }
                        // delivery wms mb
                        deliveryext objdlvwmsmb = new deliveryext(appsettinghandler.getDb());
                        // The WMS-side delivery and order reuse the same classes as the MB steps,
                        // but against the connection from appsettinghandler.getDb() rather than
                        // dbmb or dbsai.
                        if(objdlvwmsmb.InitData("", GlobalUtils.churuf(o.getWMSDLVDOCNUM()))){
                            if(objdlvwmsmb.doDelete()){
                                objdlvwmsmb.remove();
                            }
                        }
                        // order wms mb
                        orderext objordwmsmb = new orderext(appsettinghandler.getDb());
                        if(objordwmsmb.InitData("", GlobalUtils.churuf(o.getWMSORDDOCNUM()))){
                            if(objordwmsmb.doDelete()){
                                objordwmsmb.remove();
                            }
                        }
                        // picking wms mb
                        sr_transoutext objpick = new sr_transoutext();
                        // Like sr_transin, sr_transoutext is built without a connection argument;
                        // only its doDelete is called.
                        if(objpick.InitData("", GlobalUtils.churuf(o.getWMSMBPICKDOCNUM()))){
                            objpick.doDelete();
                        }
                        //wms sai intransaction delete
                        intransactionext objinwmssai = new intransactionext(appsettinghandler.getDb());
                        // The WMS SAI incoming transaction uses appsettinghandler's connection,
                        // the same one the final reopen step uses.
                        if(objinwmssai.InitData("", GlobalUtils.churuf(o.getWMSSAIINTRANDOCNUM()))){
                            objinwmssai.doDelete();
                        }
                        //wms sai putaway delete
                        objput = new sr_transin();
                        if(objput.InitData("", GlobalUtils.churuf(o.getWMSSAIPUTDOCNUM()))){
                            objput.doDelete();
                        }
                        // reopen the wms mb intransaction and its rack status
                        intransactionext objin = new intransactionext(appsettinghandler.getDb());
                        // This runs after all the deletion steps. The WMS MB incoming transaction
                        // itself is kept, not deleted. Each of its detail lines is rewritten with
                        // fixed values and then saved, and openracksts runs only when doUpdate
                        // returns true.
                        if(objin.InitData("",GlobalUtils.churuf(o.getWMSMBINTRANDOCNUM()))){
                            int i = 0;
                            // Every detail line gets the same two values whatever it held before.
                            // For example, a transaction with three lines ends with DocEntry 2 and
                            // WhsCode "002" on all three. With no lines, the loop does nothing and
                            // doUpdate still runs.
                            for(i=0;i<objin.getDetail1().size();i++){
                                intransactiondetail1 od = objin.getDetail1().get(i);
                                od.setDocEntry(2);
                                od.setWhsCode("002");
                            }
                            if(objin.doUpdate()){
                                objin.openracksts();
                            }
                        }
                        // Reached only when every step above finished without throwing
                        // SQLException.
                        dbmb.close();
                        dbsai.close();
                    } catch (SQLException ex) {
                        // Errors are logged and shown to the user. Steps that completed before the
                        // failure are not rolled back.
                        Logger.getLogger(sr_incomingbphpprocesssettingfrm.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this,"delete stopped by a database error, some documents may remain: "+ex.getMessage(),"delete all data",JOptionPane.ERROR_MESSAGE);
                    } catch (ClassNotFoundException ex) {
                        // A ClassNotFoundException from connect is only logged; unlike the
                        // SQLException branch, no dialog tells the user.
                        Logger.getLogger(sr_incomingbphpprocesssettingfrm.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Searches only while a table row is already selected, because the selected column decides
     * where to look. On Enter, it selects and focuses the first row whose cell in that column
     * matches the typed text. For example, with column 6 selected, typing a number jumps to the
     * first row whose MBORDDOCNUM cell holds it.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed
        int icol = jTable1.getSelectedColumn();
        int irow = jTable1.getSelectedRow();
        if(irow>-1){
            if(evt.getKeyCode()==KeyEvent.VK_ENTER){
                int ifind = findintable(icol, jTextField1.getText());
                // When nothing matches, findintable returns -1 and the current selection and focus
                // stay as they were.
                if(ifind>-1){
                    GlobalUtils.selectCellTable(jTable1, ifind, icol);
                    jTable1.requestFocus();
                }
            }
        }
    }//GEN-LAST:event_jTextField1KeyPressed
    /**
     * Scans rows from 0 upward and returns the first matching index, or -1 when no row matches.
     * Each cell is turned into a string by churuf and compared with equalsIgnoreCase, so letter
     * case is ignored, but no trimming is done here: spaces in the typed text must match exactly.
     */
    private Integer findintable(int icol,String find){
        int i=0;
        for(i=0;i<jTable1.getRowCount();i++){
            if(GlobalUtils.churuf(jTable1.getValueAt(i, icol)).equalsIgnoreCase(find)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Removes rows from the last index down, so each removal leaves the indices of the rows still
     * to go unchanged. With 4 rows it removes 3, 2, 1, then 0, and an empty model is left as it
     * is.
     */
    private void ClearGrid(){
    int row = model.getRowCount();
    while(row>0){
        row--;
        model.removeRow(row);
     }
    }
    /**
     * Redraws the whole form from obj's current record. It blanks and refills the text fields,
     * rebuilds the log grid, updates the count label, then returns to view mode (istatus 0) and
     * re-syncs the toolbar.
     */
    private void ShowData(){
        int i=0;
        clearFields();
        jtxtMBIP.setText(obj.getMBIP());
        jtxtMBDB.setText(obj.getMBDB());
        jtxtWMSMBINTCID.setText(obj.getMBINTCID());
        jtxtSAIIP.setText(obj.getSAIIP());
        jtxtSAIDB.setText(obj.getSAIDB());
        jtxtSAIPOCID.setText(obj.getSAIPOCID());
        jtxtMBORDCID.setText(obj.getMBORDCID());
        jtxtWMSMBPICKVT.setText(obj.getWMSMBPICKVT());
        jtxtWMSMBPUTVT.setText(obj.getWMSMBPUTVT());
        jtxtWMSWHSCODETO.setText(obj.getWMSWHSCODETO());
        jtxtMBWHSCODEBUFFER.setText(obj.getMBWHSCODEBUFFER());
        // The old rows must go first, because the loop below writes by index i starting from 0.
        // Leftover rows would otherwise shift those indices and keep stale entries.
        ClearGrid();
        for ( i=0;i<obj.getLogs().size();i++){
            sr_buffermbintransactionprocesslogcls olog = obj.getLogs().get(i);
            // The array has one cell fewer than the 16 columns. DefaultTableModel pads each added
            // row to the column count, so setValueAt on column 15 below still finds a cell.
            model.addRow(new Object[model.getColumnCount()-1]);
            // Row i is filled from log i, and the Enter and Delete handlers rely on this index
            // match.
            model.setValueAt(olog.getId(), i, 0);
            model.setValueAt(olog.getWMSMBINTRANDOCNUM(), i, 1);
            model.setValueAt(olog.getMBINTRANDOCNUM(), i, 2);
            model.setValueAt(olog.getWMSMBPUTVTDOCNUM(), i, 3);
            model.setValueAt(olog.getWMSMBPUTDOCNUM(), i, 4);
            model.setValueAt(olog.getSAIPODOCNUM(), i, 5);
            model.setValueAt(olog.getMBORDDOCNUM(), i, 6);
            model.setValueAt(olog.getMBDLVDOCNUM(), i, 7);
            model.setValueAt(olog.getWMSORDDOCNUM(), i, 8);
            model.setValueAt(olog.getWMSDLVDOCNUM(), i, 9);
            model.setValueAt(olog.getWMSMBPICKDOCNUM(), i, 10);
            model.setValueAt(olog.getSAIPRECDOCNUM(), i, 11);
            model.setValueAt(olog.getWMSSAIINTRANDOCNUM(), i, 12);
            model.setValueAt(olog.getWMSSAIPUTDOCNUM(), i, 13);
            model.setValueAt(olog.getAuditDate(), i, 14);
            model.setValueAt(olog.getAuditUser(), i, 15);
        }
        // Counts the rows just added; three log entries give "Showing 3 logs", and none gives
        // "Showing 0 logs".
        jLabel18.setText("Showing "+model.getRowCount()+" logs");
        istatus = 0;
        m.dosettoolbar(iformtype,istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }
    /**
     * Blanks setting fields before ShowData refills them, and when NewData starts a record. Boxes
     * not listed here keep their text after NewData: jtxtMBORDCID, the two read-only boxes,
     * jtxtWMSMBINTCID1 and jtxtWMSMBPUTVT1.
     */
    private void clearFields(){
        jtxtMBIP.setText("");
        jtxtMBDB.setText("");
        jtxtWMSMBINTCID.setText("");
        jtxtSAIIP.setText("");
        jtxtSAIDB.setText("");
        jtxtSAIPOCID.setText("");
        jtxtWMSMBINTCID.setText("");
        jtxtWMSMBPICKVT.setText("");
        jtxtWMSMBPUTVT.setText("");
        jtxtWMSWHSCODETO.setText("");
        jtxtMBWHSCODEBUFFER.setText("");
    }
    /**
     * Copies the edited setting boxes into obj. In new-record mode, obj.insert() runs first so the
     * values go onto the new record. It returns true on every path, so SaveData's outcome depends
     * only on obj.update().
     */
    private Boolean setData(){
        Boolean status = false;
        if(istatus==1){
            obj.insert();
        }
        obj.setMBIP(jtxtMBIP.getText());
        obj.setMBDB(jtxtMBDB.getText());
        obj.setMBINTCID(jtxtWMSMBINTCID.getText());
        obj.setSAIIP(jtxtSAIIP.getText());
        obj.setSAIDB(jtxtSAIDB.getText());
        obj.setSAIPOCID(jtxtSAIPOCID.getText());
        obj.setMBORDCID(jtxtMBORDCID.getText());
        obj.setWMSMBPICKVT(jtxtWMSMBPICKVT.getText());
        obj.setWMSMBPUTVT(jtxtWMSMBPUTVT.getText());
        obj.setWMSWHSCODETO(jtxtWMSWHSCODETO.getText());
        obj.setMBWHSCODEBUFFER(jtxtMBWHSCODEBUFFER.getText());
        status = true;
        return status;
    }
    /**
     * Enters new-record mode. istatus becomes 1 before the toolbar refresh, so the toolbar shows
     * the new mode, and then the boxes are blanked. obj and the grid stay as they were until
     * SaveData calls insert through setData.
     */
    public void NewData(){
        istatus = 1;
        m.dosettoolbar(iformtype,istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        clearFields();
    }
    /**
     * Deletes the current record through obj, then MoveFirst shows the first record. If movefirst
     * returns false, it switches to NewData instead.
     */
    public void Delete(){
        obj.delete();
        MoveFirst();
    }
    /**
     * Only a true result from update redraws the form, which also resets istatus to 0. A false
     * result leaves the typed values and the current mode on screen, so the user can try again.
     */
    public void SaveData(){
        if(setData()==true){
            if(obj.update()){
                ShowData();
            }
        }
    }
    /**
     * When movefirst returns false, the form falls back to a blank new record instead of showing
     * stale values.
     */
    public void MoveFirst(){
       if(obj.movefirst()==true){
           ShowData();
       }else {
           NewData();
       }
    }
    /**
     * MoveNext, MovePrevious and MoveLast redraw only when obj reports a move. On false, the form
     * keeps showing the same record and mode.
     */
    public void MoveNext(){
        if(obj.movenext()==true){
           ShowData();
        }
    }
    public void MovePrevious(){
        if(obj.moveprevius()==true){
           ShowData();
        }
    }
    public void MoveLast(){
        if(obj.movelast()==true){
           ShowData();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jHeader1;
    private javax.swing.JLabel jHeader10;
    private javax.swing.JLabel jHeader11;
    private javax.swing.JLabel jHeader12;
    private javax.swing.JLabel jHeader13;
    private javax.swing.JLabel jHeader14;
    private javax.swing.JLabel jHeader15;
    private javax.swing.JLabel jHeader16;
    private javax.swing.JLabel jHeader17;
    private javax.swing.JLabel jHeader18;
    private javax.swing.JLabel jHeader19;
    private javax.swing.JLabel jHeader2;
    private javax.swing.JLabel jHeader3;
    private javax.swing.JLabel jHeader4;
    private javax.swing.JLabel jHeader5;
    private javax.swing.JLabel jHeader6;
    private javax.swing.JLabel jHeader7;
    private javax.swing.JLabel jHeader8;
    private javax.swing.JLabel jHeader9;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JTabbedPane jTabbedPane2;
    /**
     * Holds the log grid; its model is the anonymous DefaultTableModel subclass built in
     * initComponents, which the constructor keeps in model.
     */
    private javax.swing.JTable jTable1;
    /**
     * The Find box; jTextField1KeyPressed reads its text when Enter is pressed.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jtxtMBDB;
    private javax.swing.JTextField jtxtMBIP;
    private javax.swing.JTextField jtxtMBORDCID;
    private javax.swing.JTextField jtxtMBWHSCODEBUFFER;
    private javax.swing.JTextField jtxtSAIDB;
    private javax.swing.JTextField jtxtSAIIP;
    private javax.swing.JTextField jtxtSAIPOCID;
    /**
     * Bound to obj's MBINTCID value in both directions, by ShowData and setData.
     */
    private javax.swing.JTextField jtxtWMSMBINTCID;
    private javax.swing.JTextField jtxtWMSMBINTCID1;
    private javax.swing.JTextField jtxtWMSMBPICKVT;
    private javax.swing.JTextField jtxtWMSMBPUTVT;
    private javax.swing.JTextField jtxtWMSMBPUTVT1;
    /**
     * Bound to obj's WMSWHSCODETO value by ShowData and setData.
     */
    private javax.swing.JTextField jtxtWMSWHSCODETO;
    // End of variables declaration//GEN-END:variables
}
