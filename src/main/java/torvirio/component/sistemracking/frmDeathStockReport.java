/*
 * Swing internal frame that collects a warehouse, a year, a month and two sort flags, then fills
 * and shows the sr_14a Jasper report from them. The constructor builds the widgets first and then
 * replaces the placeholder items of the year and month combos with numbers, so that order must
 * hold. Each time the frame is activated it registers itself with the toolbar through
 * Main.dosettoolbar. execute, required by NavigatorFormReportInt, reads the widgets, compiles the
 * report template from the working directory, fills it over the DbBean connection and opens it in
 * a viewer. The warehouse fields are filled from a modal BrowseData lookup.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.preference;
import torvirio.utils.GlobalUtils;

public class frmDeathStockReport extends javax.swing.JInternalFrame implements NavigatorFormReportInt{
    
    /**
     * Main instance supplying the date helpers, toolbar setup, global setup, the working directory
     * and the logged-on user.
     */
    Main m = new Main();
    /**
     * Connection holder taken once, when the frame is built; execute fills the report over its
     * connection.
     */
    DbBean db = appsettinghandler.getDb();
    /**
     * Form type and status, passed unchanged to dosettoolbar on every activation.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Holds the most recently filled report; each execute overwrites it.
     */
    JasperPrint jasperPrint ;
    String custFr="";
    String custTo="";
    String brandfr="";
    String brandto="";
    String docfr="";
    String docto="";
    /**
     * Preference object reloaded by InitData at the start of every execute.
     */
    preference p = new preference();
 
    /**
     * fillyop and fillMop must run after initComponents, because initComponents first gives both
     * combos a three-string placeholder model that these two methods clear and replace with
     * numbers.
     */
    public frmDeathStockReport() {
        initComponents();
        fillyop();
        fillMop();
    }
    
    /**
     * Loads a 20-year window around the current year. With current year Y, the loop adds Y-10 up
     * to Y+9 (the upper bound is exclusive), each boxed as an Integer. It then selects Y, which
     * matches because the boxed int equals the stored Integer.
     */
    private void fillyop(){
        int i = 0;
        // The year comes from the first ten characters of Main.getCurrentDate.
        int thn = m.getYear(m.getCurrentDate().substring(0,10));
        jcmbYop.removeAllItems();
        for(i = thn - 10;i < thn + 10;i++){
            jcmbYop.addItem(i);
        } 
        jcmbYop.setSelectedItem(thn);
    }
    
    /**
     * Loads months 1 to 12 as Integers: the loop runs i from 0 to 11 and adds i+1. It then selects
     * the month that Main.getMonth returns.
     */
    private void fillMop(){
        int i = 0;
        // Only the first two characters of the current date string are handed to getMonth, while
        // fillyop passes ten.
        int bln = m.getMonth(m.getCurrentDate().substring(0,2));
        jcmbMop.removeAllItems();
        for(i = 0;i < 12 ;i++){
            jcmbMop.addItem(i+1);
        }
        jcmbMop.setSelectedItem(bln);
    }
    
    /**
     * Builds the widgets and a GroupLayout. The header and rule run along the top and the labels
     * sit in a trailing column. The warehouse code field, browse button and description field
     * share one row, with the year and month combos beneath and the two sort check boxes below
     * them. pack then sizes the frame to these preferred sizes.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        Vendor = new javax.swing.JTextField();
        bCustomer = new javax.swing.JButton();
        Vendor1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jcmbYop = new javax.swing.JComboBox<Integer>();
        jcmbMop = new javax.swing.JComboBox<Integer>();
        jLabel5 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Death Stock Report");
        // Only the activation event does anything; the other frame events have empty bodies.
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

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Death Stock Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel1.setText("Warehouse");

        Vendor.setFont(new java.awt.Font("Dialog", 1, 10));
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        Vendor1.setFont(new java.awt.Font("Dialog", 1, 10));
        Vendor1.setName("Vendor"); // NOI18N
        Vendor1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        Vendor1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                Vendor1KeyPressed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Year");

        jCheckBox1.setFont(new java.awt.Font("Dialog", 1, 10));
        jCheckBox1.setText("Short By Out Quantity");

        jCheckBox2.setFont(new java.awt.Font("Dialog", 1, 10));
        jCheckBox2.setText("Short By Brand");

        jcmbYop.setFont(new java.awt.Font("Dialog", 1, 10));
        // Placeholder model, replaced by fillyop in the constructor, so execute reads a year
        // Integer rather than these strings as long as the constructor order is kept.
        jcmbYop.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "All", "0 Qty", ">0 Qty" }));

        jcmbMop.setFont(new java.awt.Font("Dialog", 1, 10));
        // Placeholder model, replaced by fillMop in the constructor with the numbers 1 to 12.
        jcmbMop.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "All", "0 Qty", ">0 Qty" }));

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Month");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(196, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                            .addGap(3, 3, 3))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(Vendor1, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                                .addGap(48, 48, 48))
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(jCheckBox2, Alignment.LEADING)
                                    .addComponent(jCheckBox1, Alignment.LEADING))
                                .addContainerGap()))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jcmbMop, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jcmbYop, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(36, 36, 36)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel1)
                                .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(Vendor1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jcmbYop, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel4))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jcmbMop, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel5))
                            .addGap(8, 8, 8)
                            .addComponent(jCheckBox1)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jCheckBox2)))
                    .addGap(18, 18, 18))
        );

        pack();
    }


    private void VendorPropertyChange(java.beans.PropertyChangeEvent evt) {
        
    }

    private void VendorKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Opens the warehouse lookup as a modal dialog, so setVisible blocks until the user closes it.
     * When a value comes back, the code goes into Vendor, which execute sends as whscode, and the
     * second value goes into Vendor1 as display text. The dialog is disposed on both paths.
     */
    private void bCustomerActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != ""){
            Vendor.setText(bd.getValue());
            Vendor1.setText(bd.getSecondValue());
        }
        bd.dispose();
    }

    private void Vendor1PropertyChange(java.beans.PropertyChangeEvent evt) {

    }


    private void Vendor1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Runs on every activation and re-registers this form with the toolbar, passing the form type,
     * the status and GlobalUtils.getlast_class_accessed for this class's canonical name.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    /**
     * Builds the report from scratch on each call. setGlobal and InitData refresh shared state
     * first, then the jrxml is compiled from the Reports folder under the working directory every
     * time, so a changed template is picked up on the next run.
     */
    @Override
    public void execute() {
        m.setGlobal();
        p.InitData();
        try {
            ResultSet rs = null;
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir()+ "/Reports/sr_14a.jrxml");
            Map parameter = new HashMap();
            String SortByOutQty="";
            String sortbybrand="";
            // Each check box becomes a Y or N flag for the report; for example, ticking only the
            // out-quantity box sends SortByOutQty=Y and sortbybrand=N.
            if (jCheckBox1.isSelected()) {
                SortByOutQty="Y";
            } else {
                SortByOutQty="N";
            }
             if (jCheckBox2.isSelected()) {
                sortbybrand="Y";
            } else {
                sortbybrand="N";
            }
            parameter.put("whscode", Vendor.getText());
            // Year and month are sent as the toString of the selected Integer, so month 7 goes out
            // as "7", with no leading zero.
            parameter.put("Yop", jcmbYop.getSelectedItem().toString());
            parameter.put("Mop", jcmbMop.getSelectedItem().toString());
            parameter.put("SortByOutQty", SortByOutQty);
            parameter.put("sortbybrand", sortbybrand);
            // audituser is the employee code of the user currently logged on through Main.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            System.out.println("isi parameter:"+parameter);
            // fillReport runs the template against the DbBean connection with these parameters.
            // viewReport with false opens the viewer without ending the application when the
            // viewer closes.
            jasperPrint = JasperFillManager.fillReport(jasperReport,parameter, db.getConnection());
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
        }
       
    }
    // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    /**
     * Holds the warehouse code from the lookup; execute sends its text as whscode.
     */
    private javax.swing.JTextField Vendor;
    /**
     * Holds the lookup's second value for display; execute does not read it.
     */
    private javax.swing.JTextField Vendor1;
    private javax.swing.JButton bCustomer;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Raw type; after construction it holds the Integers 1 to 12.
     */
    private javax.swing.JComboBox jcmbMop;
    /**
     * Raw type; after construction it holds the 20 year Integers from fillyop.
     */
    private javax.swing.JComboBox jcmbYop;

}
