/*
 * A Swing internal frame that collects ranges of customer codes, warehouse codes, document dates
 * and document numbers, then runs a JasperReports report filtered by them. Each "..." button opens
 * a modal BrowseData lookup. When a value comes back, the button copies the chosen code and the
 * lookup's second value into one code field and its description field. F5 or the
 * NavigatorFormReportInt execute call compiles greceipt_wms.jrxml from the current directory on
 * every run, fills it with the field values and the logged-on employee name over the DbBean
 * connection, and opens a viewer. Each activation of the frame resets the toolbar through Main
 * using iformtype and istatus.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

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
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.racking.sr_option;
import torvirio.utils.GlobalUtils;

public class frmgreceipt_wms_form extends javax.swing.JInternalFrame implements NavigatorFormReportInt  {

    customer cust = new customer();
    Main m = new Main();
    Connection con;
    JasperReport jasperReport;
    /**
     * Holds the most recently filled report; execute replaces it on each successful fill and
     * leaves it as it was when compiling or filling throws.
     */
    JasperPrint jasperPrint;
    String auditUser = "Admin";
    /**
     * Passed together with istatus to dosettoolbar on every activation; nothing in this class ever
     * changes either value, so the toolbar always gets 2 and 0 from this form.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    sr_option so = new sr_option();
    
    
    /**
     * Builds the widgets only; no lookup or database work happens until a button is pressed, the
     * frame is activated or F5 is hit.
     */
    public frmgreceipt_wms_form() {
        initComponents();
    }


    /**
     * Creates every component, wires its listeners and places it at fixed pixel bounds; all widget
     * fields below are first assigned here, so any method reading them needs this to have run.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jtxtwhsCodeFr = new javax.swing.JTextField();
        jtxtcustmrcodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jtxtwhsCodeFr_desc = new javax.swing.JTextField();
        jtxtcustmrcodeFr_desc = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jtxtdocnumTo = new javax.swing.JTextField();
        jtxtdocnumFr = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jtxtdocnumFr_desc = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtxtdocnumTo_desc = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jtxtwhsCodeTo = new javax.swing.JTextField();
        jtxtwhsCodeTo_desc = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jtxtcustmrcodeTo = new javax.swing.JTextField();
        jtxtcustmrcodeTo_desc = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new org.kazao.calendar.KazaoCalendarDate();

        // Closing the frame disposes it rather than hiding it, so reopening the form needs a new
        // instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Incoming Form");
        // Only the activation event has behaviour; the other six methods are empty because
        // InternalFrameListener requires all seven.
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
        // The listener sits on the frame itself, so F5 reaches formKeyPressed only while the frame
        // holds keyboard focus, not while a child text field or date picker does.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // With a null layout nothing is sized or placed automatically, so every component added
        // below needs its own setBounds call or it stays at zero size.
        getContentPane().setLayout(null);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(20, 29, 2, 567);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10));
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Incoming Form");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 176, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 2);

        // Rows are laid out 30 pixels apart: customer from at y 70, customer to at 100, warehouse
        // from at 130, warehouse to at 160, then the two date rows and the document rows at 260
        // and 290. Each row puts its label at x 40, the code field at 190, the lookup button at
        // 370 and the description field at 400 or 403.
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        // The warehouse from row and the warehouse to row (jLabel4) show the same label text; the
        // row at y 130 is the one that feeds whsCodeFr.
        jLabel2.setText("Warehouse Code");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(40, 130, 143, 14);

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel3.setText("Customer From");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(40, 70, 134, 14);

        jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr);
        jtxtwhsCodeFr.setBounds(190, 130, 172, 20);

        jtxtcustmrcodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeFr);
        jtxtcustmrcodeFr.setBounds(190, 70, 172, 20);

        // Buttons match rows by position, not by number: jButton2 is warehouse from, jButton3
        // customer from, jButton4 document to, jButton5 document from, jButton6 warehouse to and
        // jButton7 customer to.
        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(370, 130, 19, 17);

        jButton3.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(370, 70, 19, 17);

        // Description fields are editable text fields that only the lookups fill; execute never
        // reads any of them, so changing one by hand has no effect on the report.
        jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr_desc);
        jtxtwhsCodeFr_desc.setBounds(400, 130, 343, 20);

        jtxtcustmrcodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeFr_desc);
        jtxtcustmrcodeFr_desc.setBounds(400, 70, 343, 20);

        // jLabel6 labels the lower document row at y 290, which is the "to" bound, even though it
        // is declared before the "from" label jLabel7.
        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel6.setText("Document No. To");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(40, 290, 143, 14);

        jtxtdocnumTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumTo);
        jtxtdocnumTo.setBounds(190, 290, 172, 20);

        jtxtdocnumFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumFr);
        jtxtdocnumFr.setBounds(190, 260, 172, 20);

        // jButton4 sits on the y 290 row and so fills the document "to" fields, while jButton5
        // below fills the "from" fields.
        jButton4.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(370, 290, 19, 17);

        jButton5.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(370, 260, 19, 17);

        jtxtdocnumFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumFr_desc);
        jtxtdocnumFr_desc.setBounds(403, 260, 330, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Document No. From");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(40, 260, 143, 14);

        jtxtdocnumTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtdocnumTo_desc);
        jtxtdocnumTo_desc.setBounds(403, 290, 330, 20);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel4.setText("Warehouse Code");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(40, 160, 143, 14);

        jButton6.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(370, 160, 19, 17);

        jtxtwhsCodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeTo);
        jtxtwhsCodeTo.setBounds(190, 160, 172, 20);

        jtxtwhsCodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeTo_desc);
        jtxtwhsCodeTo_desc.setBounds(400, 160, 343, 20);

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Customer To");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(40, 100, 143, 14);

        jButton7.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton7.setText("...");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(370, 100, 19, 17);

        jtxtcustmrcodeTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeTo);
        jtxtcustmrcodeTo.setBounds(190, 100, 172, 20);

        jtxtcustmrcodeTo_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtcustmrcodeTo_desc);
        jtxtcustmrcodeTo_desc.setBounds(400, 100, 343, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(40, 200, 140, 14);

        // The date pickers are 28 pixels tall against 20 for the text fields, so each picker
        // starts 10 pixels above its label row (190 against the label's 200, 220 against 230).
        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(190, 190, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(40, 230, 140, 14);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(190, 220, 102, 28);

        pack();
    }

    /**
     * Runs on every activation, including each return from another internal frame, so the toolbar
     * is rebuilt for this form each time focus comes back; the class name passed is whatever
     * GlobalUtils.getlast_class_accessed returns for this class's canonical name.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
        so.initdatahidex("");
    }

    @Override
    // implement from NavigatorFormReportInt
    public void execute() {
        // setGlobal is called before the DbBean is fetched and before getCurrentdir and
        // getUsrLogOnInfo are read further down.
        m.setGlobal();
        DbBean db = appsettinghandler.getDb();
        try {
            // The template is compiled from source on every run, so edits to the .jrxml show up
            // without a restart, but each run pays the compile cost. The path is the current
            // directory string joined directly to the file name, so that string must already end
            // with a separator.
            String reportname = "greceipt_wms.jrxml";
            JasperReport jasperReport
                    = JasperCompileManager.compileReport(m.getCurrentdir() + reportname);
            // Keys must match the parameter names declared in the template exactly, since a
            // misspelt key is simply not matched. Values are the raw field text, so an empty field
            // sends an empty string, not null, and the template's query decides what an empty
            // bound means.
            Map parameter = new HashMap();
            parameter.put("custmrcodeFr", jtxtcustmrcodeFr.getText());
            parameter.put("custmrcodeTo", jtxtcustmrcodeTo.getText());
            parameter.put("whsCodeFr", jtxtwhsCodeFr.getText());
            parameter.put("whsCodeTo", jtxtwhsCodeTo.getText());       
            // Both dates go to the report as text in year-month-day form with a four-digit year
            // and dash separators, not as Date objects, so the template must declare these
            // parameters as strings.
            parameter.put("docdateFr", GlobalUtils.formatDate(kdocdateFr.getDate(), "yyyy-MM-dd"));
            parameter.put("docdateTo", GlobalUtils.formatDate(kdocdateTo.getDate(), "yyyy-MM-dd"));    
            parameter.put("docnumFr", jtxtdocnumFr.getText());    
            parameter.put("docnumTo", jtxtdocnumTo.getText());        
            
            // Audit User
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
            // Prints the whole parameter map to standard output on every run.
            System.out.println("parameter: " + parameter);
            // Filling runs the template's own query against the DbBean connection using the map
            // above, so the filter logic for every range lives in the .jrxml and not in this
            // class.
            jasperPrint = JasperFillManager.fillReport(
                    jasperReport, parameter, db.getConnection());
            // Passing false means closing the viewer window closes only that window and leaves the
            // application running.
            JasperViewer.viewReport(jasperPrint, false);
        }
        catch (JRException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only F5 is handled; every other key is ignored.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }


    /**
     * The dialog is modal, so setVisible(true) blocks until it is hidden, and getValue is read
     * only after the user has picked a customer or closed the dialog. The chosen code goes to the
     * customer from field and the second value to its description.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("customer","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtcustmrcodeFr.setText(bd.getValue());
            jtxtcustmrcodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Same modal lookup against "warehouse"; the result fills the warehouse from field at y 130
     * and its description.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtwhsCodeFr.setText(bd.getValue());
            jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Looks up "goodsreceipt" and writes the chosen document number into the "to" field and its
     * description.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("goodsreceipt","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtdocnumTo.setText(bd.getValue());
            jtxtdocnumTo_desc.setText(bd.getSecondValue());
        }
    }

    /**
     * Looks up "goodsreceipt" and writes the chosen document number into the "from" field and its
     * description.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("goodsreceipt","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtdocnumFr.setText(bd.getValue());
            jtxtdocnumFr_desc.setText(bd.getSecondValue());
        }
    }

    /**
     * Warehouse lookup for the "to" bound at y 160; apart from the target fields it matches
     * jButton2ActionPerformed.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("warehouse","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtwhsCodeTo.setText(bd.getValue());
            jtxtwhsCodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

    /**
     * Customer lookup for the "to" bound at y 100; apart from the target fields it matches
     * jButton3ActionPerformed.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        BrowseData bd = new BrowseData("customer","");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            jtxtcustmrcodeTo.setText(bd.getValue());
            jtxtcustmrcodeTo_desc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }

  
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                
            }
        });
    }
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * The buttons and most input fields are protected, so subclasses and classes in this package
     * can reach them directly; their placement depends on the bounds set in initComponents.
     */
    protected javax.swing.JButton jButton2;
    protected javax.swing.JButton jButton3;
    protected javax.swing.JButton jButton4;
    protected javax.swing.JButton jButton5;
    protected javax.swing.JButton jButton6;
    protected javax.swing.JButton jButton7;
    private javax.swing.JLabel jHeader;
    protected javax.swing.JLabel jLabel2;
    protected javax.swing.JLabel jLabel3;
    protected javax.swing.JLabel jLabel4;
    protected javax.swing.JLabel jLabel5;
    protected javax.swing.JLabel jLabel6;
    protected javax.swing.JLabel jLabel7;
    protected javax.swing.JLabel jLabel8;
    protected javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    /**
     * The six plain code fields are what execute reads into the report parameters; each matching
     * _desc field only shows the lookup's second value.
     */
    protected javax.swing.JTextField jtxtcustmrcodeFr;
    protected javax.swing.JTextField jtxtcustmrcodeFr_desc;
    protected javax.swing.JTextField jtxtcustmrcodeTo;
    protected javax.swing.JTextField jtxtcustmrcodeTo_desc;
    protected javax.swing.JTextField jtxtdocnumFr;
    protected javax.swing.JTextField jtxtdocnumFr_desc;
    protected javax.swing.JTextField jtxtdocnumTo;
    protected javax.swing.JTextField jtxtdocnumTo_desc;
    protected javax.swing.JTextField jtxtwhsCodeFr;
    protected javax.swing.JTextField jtxtwhsCodeFr_desc;
    protected javax.swing.JTextField jtxtwhsCodeTo;
    protected javax.swing.JTextField jtxtwhsCodeTo_desc;
    /**
     * execute reads both pickers through getDate and formats each one, so the report's date range
     * comes only from these two components.
     */
    protected org.kazao.calendar.KazaoCalendarDate kdocdateFr;
    protected org.kazao.calendar.KazaoCalendarDate kdocdateTo;

    

    /**
     * Public entry point that runs initComponents again. The constructor has already run it once,
     * so each call creates a fresh set of components and adds them to the content pane.
     */
    public void inisilaisasi_element() {
        initComponents();
    }
}
