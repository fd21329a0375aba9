/*
 * A Swing internal frame for editing one buffer-return setting record and browsing the log rows
 * attached to it. The record lives in obj. The public navigation methods move obj and call
 * ShowData, which copies obj's values into the text fields and rebuilds the log grid. SaveData
 * runs setData to copy the fields back into obj and then asks obj to update. istatus records
 * whether the form is browsing (0) or entering a new record (1), and every change to it is pushed
 * to the shared Main toolbar. On the Logs tab, Enter or a double click opens a detail dialog for
 * the selected row, and Delete removes each document that row lists from the MB, SAI and
 * application databases.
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
import torvirio.objectclasses.racking.bufferingmb.dbbeanext;
import torvirio.objectclasses.racking.bufferingmb.deliveryext;
import torvirio.objectclasses.racking.bufferingmb.goodsissueext;
import torvirio.objectclasses.racking.bufferingmb.intransactionext;
import torvirio.objectclasses.racking.bufferingmb.orderext;
import torvirio.objectclasses.racking.bufferingmb.purchasereturnextcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnsettingtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_transoutext;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.utils.GlobalUtils;

/**
 * Every table row index is used directly as an index into obj.getLogs(). That only works because
 * ShowData adds rows in list order and no sorter is installed on jTable1 here.
 */
public class sr_returnprocesssettingfrm extends javax.swing.JInternalFrame {
     /**
      * Main instance whose dosettoolbar is given iformtype, istatus and the last accessed class
      * name each time the frame is activated or its mode changes.
      */
     Main m = new Main();
    /**
     * Holds the current setting record, its log list and the cursor that the Move methods step
     * through. Both ShowData and setData read and write this one object.
     */
    sr_bufferreturnsettingtabelcls obj = new sr_bufferreturnsettingtabelcls();
     /**
      * Typed view of jTable1's model; ClearGrid and ShowData edit the grid only through it.
      */
     DefaultTableModel  model;
       /**
        * Form mode sent to the toolbar: NewData sets 1 and ShowData resets it to 0. setData calls
        * obj.insert() only while it is 1.
        */
       Integer istatus = 0;
       /**
        * Form type passed unchanged to every dosettoolbar call; nothing in this class changes it
        * from 0.
        */
       Integer iformtype = 0;
    /**
     * Creates new form sr_returnprocesssettingfrm
     */
    public sr_returnprocesssettingfrm() {
        // initComponents must run first, because it creates jTable1 and its model; reading jTable1
        // before that would throw a NullPointerException.
        initComponents();
        
         // The cast holds because initComponents installs an anonymous DefaultTableModel subclass.
         model = (DefaultTableModel)jTable1.getModel();
    }
    /**
     * Discards unsaved edits in the fields by reloading them, and the grid, from the values obj
     * still holds.
     */
    public void Undo()
    {
        ShowData();
    }
    
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jtxtMBIP = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtMBDB = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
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
        jtxtSAIPORETCID = new javax.swing.JTextField();
        jHeader6 = new javax.swing.JLabel();
        jHeader7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jtxtWMSSAIOUTCID = new javax.swing.JTextField();
        jHeader8 = new javax.swing.JLabel();
        jHeader9 = new javax.swing.JLabel();
        jHeader10 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jtxtWMSMBINTCID = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jtxtMBINTCID = new javax.swing.JTextField();
        jHeader11 = new javax.swing.JLabel();
        jHeader12 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jHeader13 = new javax.swing.JLabel();
        jHeader14 = new javax.swing.JLabel();
        jHeader15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jtxtWMSMBPICKVT = new javax.swing.JTextField();
        jHeader16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jtxtWMSMBPUTVT = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel21 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();

        // Closing the frame disposes it, so a later open needs a new instance, which starts again
        // from a new obj.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Order Management (Buffer MB Process Setting)");
        // Of all the frame events, only activation is handled; the other callbacks are left empty.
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
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Order Management (Buffer MB Process Setting)");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        // Tabs sit at the bottom: index 0 is "Setting" (jPanel1) and index 1 is "Logs" (jPanel2),
        // in the order the addTab calls run.
        jTabbedPane2.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Order Management (Buffer MB Process)"));
        jPanel1.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        // jPanel1 has no layout manager, so each component needs an explicit setBounds call after
        // being added; without one it has zero size and does not appear.
        jPanel1.setLayout(null);

        jtxtMBIP.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        // Starting text only; ShowData's first call clears it and puts in obj's stored value.
        jtxtMBIP.setText("203.0.113.128");
        jtxtMBIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBIPActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBIP);
        jtxtMBIP.setBounds(90, 50, 80, 23);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Server IP");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 50, 70, 13);

        jtxtMBDB.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtMBDB.setText("mb");
        jtxtMBDB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBDBActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBDB);
        jtxtMBDB.setBounds(90, 70, 80, 23);

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("  >");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(340, 120, 20, 13);

        jHeader1.setBackground(new java.awt.Color(255, 0, 51));
        jHeader1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader1.setForeground(new java.awt.Color(255, 255, 255));
        jHeader1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader1.setText("Putaway (Confirmed)");
        jHeader1.setAlignmentY(0.0F);
        jHeader1.setOpaque(true);
        jPanel1.add(jHeader1);
        jHeader1.setBounds(520, 240, 150, 13);

        jHeader2.setBackground(new java.awt.Color(102, 102, 102));
        jHeader2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader2.setForeground(new java.awt.Color(255, 255, 255));
        jHeader2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader2.setText("SAI Storage");
        jHeader2.setAlignmentY(0.0F);
        jHeader2.setOpaque(true);
        jPanel1.add(jHeader2);
        jHeader2.setBounds(360, 100, 150, 13);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Server IP");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(190, 50, 70, 13);

        jtxtSAIIP.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtSAIIP.setText("203.0.113.128");
        jtxtSAIIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIIPActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIIP);
        jtxtSAIIP.setBounds(260, 50, 80, 23);

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel5.setText("Database");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(190, 70, 70, 13);

        jtxtSAIDB.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtSAIDB.setText("pst");
        jtxtSAIDB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIDBActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIDB);
        jtxtSAIDB.setBounds(260, 70, 80, 23);

        jHeader3.setBackground(new java.awt.Color(102, 102, 102));
        jHeader3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader3.setForeground(new java.awt.Color(255, 255, 255));
        jHeader3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader3.setText("Distribution Center");
        jHeader3.setAlignmentY(0.0F);
        jHeader3.setOpaque(true);
        jPanel1.add(jHeader3);
        jHeader3.setBounds(360, 30, 300, 13);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Server IP");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(360, 50, 70, 13);

        // The two Distribution Center fields are read-only and show "default"; ShowData,
        // clearFields and setData never read or write them.
        jTextField5.setEditable(false);
        jTextField5.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jTextField5.setText("default");
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(430, 50, 80, 23);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Database");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(360, 70, 70, 13);

        jTextField6.setEditable(false);
        jTextField6.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jTextField6.setText("default");
        jTextField6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(430, 70, 80, 23);

        jHeader4.setBackground(new java.awt.Color(102, 102, 102));
        jHeader4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader4.setForeground(new java.awt.Color(255, 255, 255));
        jHeader4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader4.setText("Contoso Beauty");
        jHeader4.setAlignmentY(0.0F);
        jHeader4.setOpaque(true);
        jPanel1.add(jHeader4);
        jHeader4.setBounds(20, 30, 150, 13);

        jHeader5.setBackground(new java.awt.Color(102, 102, 102));
        jHeader5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader5.setForeground(new java.awt.Color(255, 255, 255));
        jHeader5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader5.setText("Incoming Transaction");
        jHeader5.setAlignmentY(0.0F);
        jHeader5.setOpaque(true);
        jPanel1.add(jHeader5);
        jHeader5.setBounds(20, 190, 150, 13);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Database");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(20, 70, 70, 13);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel9.setText("Supplier");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(190, 140, 70, 13);

        // Supplier ID field copied to and from obj's SAIPORETCID property by ShowData and setData.
        jtxtSAIPORETCID.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtSAIPORETCID.setText("00MBO00");
        jtxtSAIPORETCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtSAIPORETCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtSAIPORETCID);
        jtxtSAIPORETCID.setBounds(260, 140, 80, 23);

        jHeader6.setBackground(new java.awt.Color(102, 102, 102));
        jHeader6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader6.setForeground(new java.awt.Color(255, 255, 255));
        jHeader6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader6.setText("SAI Pusat");
        jHeader6.setAlignmentY(0.0F);
        jHeader6.setOpaque(true);
        jPanel1.add(jHeader6);
        jHeader6.setBounds(190, 30, 150, 13);

        jHeader7.setBackground(new java.awt.Color(102, 102, 102));
        jHeader7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader7.setForeground(new java.awt.Color(255, 255, 255));
        jHeader7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader7.setText("Purchase Return");
        jHeader7.setAlignmentY(0.0F);
        jHeader7.setOpaque(true);
        jPanel1.add(jHeader7);
        jHeader7.setBounds(190, 120, 150, 13);

        jLabel11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel11.setText(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(170, 290, 340, 13);

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel12.setText("Customer");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(360, 140, 70, 13);

        // Customer ID field mapped to obj's WMSSAIOUTCID property.
        jtxtWMSSAIOUTCID.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtWMSSAIOUTCID.setText("02.00MBO00");
        jtxtWMSSAIOUTCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSSAIOUTCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSSAIOUTCID);
        jtxtWMSSAIOUTCID.setBounds(430, 140, 80, 23);

        jHeader8.setBackground(new java.awt.Color(102, 102, 102));
        jHeader8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader8.setForeground(new java.awt.Color(255, 255, 255));
        jHeader8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader8.setText("Delivery");
        jHeader8.setAlignmentY(0.0F);
        jHeader8.setOpaque(true);
        jPanel1.add(jHeader8);
        jHeader8.setBounds(20, 290, 150, 13);

        jHeader9.setBackground(new java.awt.Color(102, 102, 102));
        jHeader9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader9.setForeground(new java.awt.Color(255, 255, 255));
        jHeader9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader9.setText("MB Storage");
        jHeader9.setAlignmentY(0.0F);
        jHeader9.setOpaque(true);
        jPanel1.add(jHeader9);
        jHeader9.setBounds(520, 100, 150, 13);

        jHeader10.setBackground(new java.awt.Color(102, 102, 102));
        jHeader10.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader10.setForeground(new java.awt.Color(255, 255, 255));
        jHeader10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader10.setText("Delivery");
        jHeader10.setAlignmentY(0.0F);
        jHeader10.setOpaque(true);
        jPanel1.add(jHeader10);
        jHeader10.setBounds(520, 310, 150, 13);

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel13.setText("Customer");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(520, 210, 70, 13);

        // Customer ID field mapped to obj's WMSMBINTCID property.
        jtxtWMSMBINTCID.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtWMSMBINTCID.setText("01.2110");
        jtxtWMSMBINTCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBINTCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBINTCID);
        jtxtWMSMBINTCID.setBounds(590, 210, 80, 23);

        jLabel14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel14.setText("  >");
        jPanel1.add(jLabel14);
        jLabel14.setBounds(170, 120, 20, 13);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel10.setText("Customer");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(20, 210, 70, 13);

        // Customer ID field mapped to obj's MBINTCID property.
        jtxtMBINTCID.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtMBINTCID.setText("2110");
        jtxtMBINTCID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtMBINTCIDActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtMBINTCID);
        jtxtMBINTCID.setBounds(90, 210, 80, 23);

        jHeader11.setBackground(new java.awt.Color(102, 102, 102));
        jHeader11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader11.setForeground(new java.awt.Color(255, 255, 255));
        jHeader11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader11.setText("Order");
        jHeader11.setAlignmentY(0.0F);
        jHeader11.setOpaque(true);
        jPanel1.add(jHeader11);
        jHeader11.setBounds(20, 120, 150, 13);

        jHeader12.setBackground(new java.awt.Color(102, 102, 102));
        jHeader12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader12.setForeground(new java.awt.Color(255, 255, 255));
        jHeader12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader12.setText("Incoming Transaction");
        jHeader12.setAlignmentY(0.0F);
        jHeader12.setOpaque(true);
        jPanel1.add(jHeader12);
        jHeader12.setBounds(520, 190, 150, 13);

        jLabel15.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel15.setText(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(170, 190, 340, 13);

        jHeader13.setBackground(new java.awt.Color(102, 102, 102));
        jHeader13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader13.setForeground(new java.awt.Color(255, 255, 255));
        jHeader13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader13.setText("Order");
        jHeader13.setAlignmentY(0.0F);
        jHeader13.setOpaque(true);
        jPanel1.add(jHeader13);
        jHeader13.setBounds(520, 290, 150, 13);

        jHeader14.setBackground(new java.awt.Color(102, 102, 102));
        jHeader14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader14.setForeground(new java.awt.Color(255, 255, 255));
        jHeader14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader14.setText("Outgoing Transaction");
        jHeader14.setAlignmentY(0.0F);
        jHeader14.setOpaque(true);
        jPanel1.add(jHeader14);
        jHeader14.setBounds(360, 120, 150, 13);

        jHeader15.setBackground(new java.awt.Color(102, 204, 0));
        jHeader15.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader15.setForeground(new java.awt.Color(255, 255, 255));
        jHeader15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader15.setText("Picking");
        jHeader15.setAlignmentY(0.0F);
        jHeader15.setOpaque(true);
        jPanel1.add(jHeader15);
        jHeader15.setBounds(360, 170, 150, 13);

        jLabel16.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel16.setText("Rack");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(520, 260, 70, 13);

        // Rack code field mapped to obj's WMSMBPICKVT property.
        jtxtWMSMBPICKVT.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtWMSMBPICKVT.setText("ZIB");
        jtxtWMSMBPICKVT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBPICKVTActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBPICKVT);
        jtxtWMSMBPICKVT.setBounds(590, 260, 80, 23);

        jHeader16.setBackground(new java.awt.Color(255, 0, 51));
        jHeader16.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader16.setForeground(new java.awt.Color(255, 255, 255));
        jHeader16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jHeader16.setText("Picking (Confirmed)");
        jHeader16.setAlignmentY(0.0F);
        jHeader16.setOpaque(true);
        jPanel1.add(jHeader16);
        jHeader16.setBounds(520, 330, 150, 13);

        jLabel17.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel17.setText("Rack");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(520, 350, 70, 13);

        // Rack code field mapped to obj's WMSMBPUTVT property.
        jtxtWMSMBPUTVT.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jtxtWMSMBPUTVT.setText("ZIB");
        jtxtWMSMBPUTVT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtWMSMBPUTVTActionPerformed(evt);
            }
        });
        jPanel1.add(jtxtWMSMBPUTVT);
        jtxtWMSMBPUTVT.setBounds(590, 350, 80, 23);

        jTabbedPane2.addTab("Setting", jPanel1);

        jTable1.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        // The four empty rows here exist only at design time; ClearGrid removes them the first
        // time ShowData runs.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "id", "MBORDNO ", "SAIPRETNO ", "WMSSAIOUTNO ", "WMSSAIPICKNO ", "MBINTNO ", "WMSMBINTNO ", "WMSPUTNO ", "MBDLVNO ", "WMSORDNO ", "WMSDLVNO ", "WMSMBPICKNO ", "auditdate ", "audituser "
            }
        ) {
            // Every column reports Integer as its class, and JTable picks a cell renderer per
            // column from this type.
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class
            };
            // No cell can be edited in the grid; changes to log rows only happen through the
            // detail dialog or the Delete key.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Automatic column resizing is off, so the 14 columns keep their widths and the scroll
        // pane scrolls horizontally instead of squeezing them.
        jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Minimum widths apply to columns 3, 4 and 6 (WMSSAIOUTNO, WMSSAIPICKNO and WMSMBINTNO).
        jTable1.getColumnModel().getColumn(3).setMinWidth(100);
        jTable1.getColumnModel().getColumn(4).setMinWidth(100);
        jTable1.getColumnModel().getColumn(6).setMinWidth(100);

        jLabel21.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel21.setText("Find");

        jTextField1.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel18.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Placeholder text; ShowData replaces it with the real row count each time it runs.
        jLabel18.setText("Showing 0 logs");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 747, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 334, Short.MAX_VALUE)
                        .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 232, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(jLabel21)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13))
        );

        jTabbedPane2.addTab("Logs", jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(29, 29, 29)
                        .addComponent(jTabbedPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 288, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 526, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 317, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jTabbedPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 430, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(83, Short.MAX_VALUE))
        );

        // Only the tabbed pane's accessible name is set; the visible tab titles come from the
        // addTab calls.
        jTabbedPane2.getAccessibleContext().setAccessibleName("Setting");

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each time this frame becomes active, the shared toolbar is set back to this form's type and
     * current mode. Switching between frames therefore always leaves the toolbar matching the
     * active one.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
         m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    /**
     * The action handlers for the text fields, from here down to the put-away rack field, have
     * empty bodies. Pressing Enter in those fields does nothing, and their values only reach obj
     * through setData.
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

    private void jtxtSAIPORETCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtSAIPORETCIDActionPerformed
    }//GEN-LAST:event_jtxtSAIPORETCIDActionPerformed

    private void jtxtWMSSAIOUTCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSSAIOUTCIDActionPerformed
    }//GEN-LAST:event_jtxtWMSSAIOUTCIDActionPerformed

    private void jtxtWMSMBINTCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBINTCIDActionPerformed
    }//GEN-LAST:event_jtxtWMSMBINTCIDActionPerformed

    private void jtxtMBINTCIDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtMBINTCIDActionPerformed
    }//GEN-LAST:event_jtxtMBINTCIDActionPerformed

    private void jtxtWMSMBPICKVTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBPICKVTActionPerformed
    }//GEN-LAST:event_jtxtWMSMBPICKVTActionPerformed

    private void jtxtWMSMBPUTVTActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtWMSMBPUTVTActionPerformed
    }//GEN-LAST:event_jtxtWMSMBPUTVTActionPerformed

    /**
     * Handles keys only while a row is selected. Enter opens the same detail dialog as a double
     * click, and Delete removes each document that row references. In both cases the key event is
     * consumed so JTable's own handling does not act on it; for Enter, that would move the
     * selection to the next row.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
          int irow = jTable1.getSelectedRow();
         if (irow > -1)
         {
          if (evt.getKeyCode() == KeyEvent.VK_ENTER)
          {
             evt.consume();
          // The dialog gets both obj and the chosen log row; it is modal, so this handler does not
          // return until the dialog is closed.
          popretunprocesslog opop = new popretunprocesslog(obj, obj.getLogs().get(irow));
          opop.setModal(true);
          opop.setVisible(true);
          }
          if (evt.getKeyCode() == KeyEvent.VK_DELETE)
          {
             evt.consume();
              // This second check always passes here, because the outer branch already requires
              // irow > -1.
              if (irow > -1)
       {
           /*
            * retval 0 = yes, 1 = no, 2 = cancel, -1 = nothing
           */
          
           int n = JOptionPane.showConfirmDialog(this, "delete all document in this history", "delete all data", JOptionPane.YES_NO_OPTION);
           // Closing the dialog or answering "no" leaves every document in place.
           if (n == JOptionPane.YES_OPTION)
           {
              // remove every document recorded in the selected log row from the MB, SAI and WMS databases
              sr_bufferreturnlogtabelcls o =  obj.getLogs().get(irow);
               // Two connections are built from the host and database values held in obj, not from
               // the text fields, so unsaved edits to those fields have no effect here. MB
               // documents go through dbmb, SAI documents through dbsai, and WMS documents through
               // appsettinghandler.getDb().
               dbbeanext dbmb = new dbbeanext(obj.getMBIP(), obj.getMBDB(), "sa", "<db-password>");
            dbbeanext dbsai = new dbbeanext(obj.getSAIIP(), obj.getSAIDB(), "sa", "<db-password>");
              // The URL is rebuilt after construction and before connect, so the host and database
              // name passed in are the ones used.
              dbmb.reconstructurl();
            dbsai.reconstructurl();
           try {
               dbmb.connect();
             dbsai.connect();
             // Each delete follows the same steps: take the grid's header text for a column, read
             // the matching property from the log row, pass it through GlobalUtils.churuf, and
             // delete by that number. Columns 2 through 11 are used, one document per column.
             String columnname="";
             columnname = jTable1.getColumnName(2);
             // Column 2 (SAIPRETNO) names a purchase return, which is deleted through the SAI
             // connection.
             purchasereturnextcls objporet = new purchasereturnextcls(dbsai);
              objporet.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
              
              columnname = jTable1.getColumnName(3);
              // Column 3 (WMSSAIOUTNO) names a goods issue, which is deleted through the
              // application database.
              goodsissueext objgiwms = new goodsissueext(appsettinghandler.getDb());
              objgiwms.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
              
              columnname = jTable1.getColumnName(4);
              // Column 4 (WMSSAIPICKNO) is deleted through sr_transoutext. The same object is
              // reused at the end for column 11.
              sr_transoutext objout =  new sr_transoutext();
              objout.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
              
              columnname = jTable1.getColumnName(5);
              // Column 5 (MBINTNO) is an incoming transaction deleted through the MB connection,
              // and column 6 (WMSMBINTNO) is one deleted through the application database.
              intransactionext objinmb = new intransactionext(dbmb);
               objinmb.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
               
                 columnname = jTable1.getColumnName(6);
              intransactionext objinwms = new intransactionext(appsettinghandler.getDb());
               objinwms.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
               
                 columnname = jTable1.getColumnName(7);
                 // Column 7 (WMSPUTNO) is deleted through sr_transin, which takes no connection
                 // argument here.
                 sr_transin objin = new sr_transin();
               objin.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
               
                columnname = jTable1.getColumnName(8);
               // Column 8 (MBDLVNO) is a delivery deleted through the MB connection.
               deliveryext objdlvmb = new deliveryext(dbmb);
                objdlvmb.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
                
                // The WMS delivery (column 10) is deleted before the WMS order (column 9), so the
                // order of these two blocks is deliberate in the code as written.
                columnname = jTable1.getColumnName(10);
              deliveryext objdlvwms = new deliveryext(appsettinghandler.getDb());
              objdlvwms.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
              
              columnname = jTable1.getColumnName(9);
              orderext objordwms = new orderext(appsettinghandler.getDb());
                objordwms.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
                
                 // Column 11 (WMSMBPICKNO) reuses objout from column 4, so both are deleted by the
                 // same kind of call.
                 columnname = jTable1.getColumnName(11);
              objout.doDeletebyno(GlobalUtils.churuf(o.getPropertyValue(columnname)));
              
             // The connections are closed only when every delete has finished without an
             // exception.
             dbmb.close();
              dbsai.close();
           } catch (SQLException ex) {
               Logger.getLogger(sr_incomingbphpprocesssettingfrm.class.getName()).log(Level.SEVERE, null, ex);
               JOptionPane.showMessageDialog(this, "delete failed, some documents in this history may already be deleted: " + ex.getMessage(), "delete all data", JOptionPane.ERROR_MESSAGE);
           } catch (ClassNotFoundException ex) {
               Logger.getLogger(sr_incomingbphpprocesssettingfrm.class.getName()).log(Level.SEVERE, null, ex);
           }
             
           }
       }
          }
         }
         
    }//GEN-LAST:event_jTable1KeyPressed
/**
 * Opens the modal detail dialog for the selected log row, using the same row-to-list index match
 * as the Enter key. It does nothing when no row is selected.
 */
private void showdetail()
    {
          int irow = jTable1.getSelectedRow();
          if (irow > -1)
          {
       popretunprocesslog opop = new popretunprocesslog(obj, obj.getLogs().get(irow));
       opop.setModal(true);
       opop.setVisible(true);
          }
    }
    /**
     * Only a double click opens the detail dialog; a single click just changes the selection.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
         if (evt.getClickCount() == 2)
         {
             showdetail();
             
         }
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Find box: on Enter, searches the currently selected column for the typed text, then selects
     * and focuses the first matching cell. A row must already be selected, since the column to
     * search comes from the current table selection.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed
        int icol = jTable1.getSelectedColumn();
        int irow = jTable1.getSelectedRow();
        if (irow > -1)
        {
           if (evt.getKeyCode() == KeyEvent.VK_ENTER)
           {
              // Example: if column 1 is selected and "so-12" is typed, a row whose column 1 shows
              // "SO-12" matches, because the comparison ignores case.
              int ifind = findintable(icol, jTextField1.getText());
              // With no match, the selection and focus are left as they were.
              if (ifind > -1)
              {
              GlobalUtils.selectCellTable(jTable1, ifind, icol);
              jTable1.requestFocus();
              }
           }
        }
    }//GEN-LAST:event_jTextField1KeyPressed
     /**
      * Linear scan from the top that returns the index of the first row whose cell, passed through
      * GlobalUtils.churuf, equals the search text ignoring case, or -1 when no row matches. The
      * whole value must match, so "12" does not match "112".
      */
     private Integer findintable(int icol, String find)
    {
        int i = 0;
        for (i = 0; i < jTable1.getRowCount(); i++)
        {
            if (GlobalUtils.churuf(jTable1.getValueAt(i, icol)).equalsIgnoreCase(find))
            {
                return i;
            }
        }
        return -1;
    }
    /**
     * Removes rows from the bottom up. The count is decremented before each removal, so each index
     * passed is always valid; with 3 rows it removes index 2, then 1, then 0. An empty grid skips
     * the loop.
     */
    private void ClearGrid() {
          
            int row = model.getRowCount();
           
            while (row > 0) {
                row--;
                model.removeRow(row);
            }
        
    }
    /**
     * Copies obj's current record into the ten editable fields and rebuilds the grid from
     * obj.getLogs(). It then returns the form to browse mode and refreshes the toolbar.
     * Navigation, Undo and a successful save all call it.
     */
    private void ShowData()
    {
        // The fields are blanked first, and then every one of them is set again from obj.
        clearFields();
        jtxtMBIP.setText(obj.getMBIP());
        jtxtMBDB.setText(obj.getMBDB());
        jtxtMBINTCID.setText(obj.getMBINTCID());
        jtxtSAIIP.setText(obj.getSAIIP());
        jtxtSAIDB.setText(obj.getSAIDB());    
        jtxtSAIPORETCID.setText(obj.getSAIPORETCID());
        jtxtWMSSAIOUTCID.setText(obj.getWMSSAIOUTCID());
        jtxtWMSMBINTCID.setText(obj.getWMSMBINTCID());
        jtxtWMSMBPICKVT.setText(obj.getWMSMBPICKVT());
        jtxtWMSMBPUTVT.setText(obj.getWMSMBPUTVT());
        
         // The grid must be emptied before the loop, because setValueAt uses the loop counter i as
         // the row index; leftover rows would shift every index.
         ClearGrid();
        int i = 0;
        for ( i = 0;i<obj.getLogs().size();i++)
        {   
            
            sr_bufferreturnlogtabelcls olog = obj.getLogs().get(i);
            // The array is one entry shorter than the column count. DefaultTableModel pads each
            // added row to the full column count, and every cell is then filled by the setValueAt
            // calls below.
            model.addRow(new Object[model.getColumnCount() - 1]); 
           // The column indices here must match the header order in initComponents; the Delete
           // handler looks up values by those same headers.
           model.setValueAt(olog.getId(), i, 0);
           model.setValueAt(olog.getMBORDNO(), i, 1);
           model.setValueAt(olog.getSAIPRETNO(), i, 2);
           model.setValueAt(olog.getWMSSAIOUTNO(), i, 3);
           model.setValueAt(olog.getWMSSAIPICKNO(), i, 4);
           model.setValueAt(olog.getMBINTNO(), i, 5);
           model.setValueAt(olog.getWMSMBINTNO(), i, 6);
           model.setValueAt(olog.getWMSPUTNO(), i, 7);
           model.setValueAt(olog.getMBDLVNO(), i, 8);
           model.setValueAt(olog.getWMSORDNO(), i, 9);
           model.setValueAt(olog.getWMSDLVNO(), i, 10);
           model.setValueAt(olog.getWMSMBPICKNO(), i, 11);
           model.setValueAt(olog.getAuditDate(), i, 12);
           model.setValueAt(olog.getAuditUser(), i, 13);
          
        }
                  // Example: an obj with 5 log rows shows "Showing 5 logs"; with none it shows
                  // "Showing 0 logs".
                  jLabel18.setText("Showing "+model.getRowCount()+" logs");
       // Any completed reload counts as browsing, even right after a new record is saved.
       istatus = 0;
   m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
      
    }
    /**
     * Clears only the ten editable fields. The read-only Distribution Center fields, the find box
     * and the grid are left as they are.
     */
    private void clearFields()
    {
        jtxtMBIP.setText("");
            jtxtMBDB.setText("");
            jtxtMBINTCID.setText("");
            jtxtSAIIP.setText("");
            jtxtSAIDB.setText("");    
            jtxtSAIPORETCID.setText("");
            jtxtWMSSAIOUTCID.setText("");
            jtxtWMSMBINTCID.setText("");
            jtxtWMSMBPICKVT.setText("");
            jtxtWMSMBPUTVT.setText("");
    }
    /**
     * Copies the ten fields into obj and always returns true. In new-record mode, obj.insert() is
     * called first, so the values are written into the newly inserted record rather than the one
     * shown before. The values are copied unchecked, so empty fields become empty strings in obj.
     */
    private Boolean setData()
    {
        Boolean status = false;
        if (istatus == 1)
        {
      obj.insert();
        }
      
obj.setMBIP(jtxtMBIP.getText());
obj.setMBDB(jtxtMBDB.getText());
obj.setMBINTCID(jtxtMBINTCID.getText());
obj.setSAIIP(jtxtSAIIP.getText());
obj.setSAIDB(jtxtSAIDB.getText());
obj.setSAIPORETCID(jtxtSAIPORETCID.getText());
obj.setWMSSAIOUTCID(jtxtWMSSAIOUTCID.getText());
obj.setWMSMBINTCID(jtxtWMSMBINTCID.getText());
obj.setWMSMBPICKVT(jtxtWMSMBPICKVT.getText());
obj.setWMSMBPUTVT(jtxtWMSMBPUTVT.getText());

       
        status = true;
        return status;
    }
   
    /**
     * Switches to new-record mode and blanks the fields so the user can type a new setting. The
     * log grid still shows the previous record's rows until the next ShowData.
     */
    public void NewData()
    {
        istatus = 1;
       m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        clearFields();
    }
    /**
     * Deletes obj's current record and then moves to the first one, which falls back to new-record
     * mode when movefirst fails.
     */
    public void Delete()
    {
        
        obj.delete();
        MoveFirst();
    }
    /**
     * setData has to run before update so obj holds the edited values; the form is reloaded only
     * when obj.update() reports success. On failure, the fields keep the user's input and istatus
     * stays as it was.
     */
    public void SaveData()
    {
     
        if (setData())
        {
            if (obj.update())
            {            
                ShowData();
            }
        }
    }

   
    /**
     * Shows the first record when movefirst succeeds; otherwise it opens a blank new record, so
     * the form never stays on a deleted or missing record.
     */
    public void MoveFirst() {
               if (obj.movefirst())
               {
                   ShowData();
               }
        else
        {
                   NewData();
               }
               
    }   
    

    /**
     * MoveNext, MovePrevious and MoveLast refresh the form only when obj reports that the move
     * succeeded; otherwise the fields and grid keep what they showed before.
     */
    public void MoveNext() {
            if (obj.movenext())
            {
                 ShowData();
            }
    }
    

    public void MovePrevious() {
               if (obj.moveprevius())
               {
                   ShowData();
               }
    }
    

    public void MoveLast() {
              if (obj.movelast())
              {
                  ShowData();
              }
    }
    // Variables declaration//GEN-BEGIN:variables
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
    /**
     * Status label that ShowData updates with the number of log rows.
     */
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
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
     * Log grid whose row order matches obj.getLogs(); the Enter, Delete and double-click handlers
     * depend on that match.
     */
    private javax.swing.JTable jTable1;
    /**
     * Find box whose Enter key searches the selected grid column.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jtxtMBDB;
    private javax.swing.JTextField jtxtMBINTCID;
    private javax.swing.JTextField jtxtMBIP;
    private javax.swing.JTextField jtxtSAIDB;
    private javax.swing.JTextField jtxtSAIIP;
    private javax.swing.JTextField jtxtSAIPORETCID;
    private javax.swing.JTextField jtxtWMSMBINTCID;
    private javax.swing.JTextField jtxtWMSMBPICKVT;
    private javax.swing.JTextField jtxtWMSMBPUTVT;
    private javax.swing.JTextField jtxtWMSSAIOUTCID;
    // End of variables declaration//GEN-END:variables
}
