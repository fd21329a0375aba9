/*
 * Gathers a warehouse code, an item code range and a cut-off date. When execute runs, from the
 * navigator interface or on F5, it compiles and fills a JasperReports report from them and opens
 * it in a viewer. initComponents lays out the controls at fixed positions and wires the listeners,
 * and three browse buttons fill the code and description fields. The from-item browse fills both
 * ends of the range at once, and the to-item browse then changes only the upper end. Each
 * activation calls m.dosettoolbar and then so.initdatahidex before the user works with the form.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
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

public class frmstock_card_wms extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    customer cust= new customer();
    Main m =new Main();
    java.sql.Connection con;
    net.sf.jasperreports.engine.JasperReport jasperReport;
    net.sf.jasperreports.engine.JasperPrint jasperPrint;
    String auditUser="Admin";
    /**
     * Passed together with istatus to m.dosettoolbar on every activation, so changing either value
     * changes what that call receives each time the frame regains focus.
     */
    Integer iformtype = 2;
    Integer istatus=0;
    sr_option so =new sr_option();

    
   
    /**
     * Only builds the controls; no data is read until a browse button or execute runs.
     */
    public frmstock_card_wms() {
        initComponents();
  
    }

   
    /**
     * initComponents creates every control, places each at fixed pixel bounds in a null-layout
     * content pane and hooks the frame, key and button listeners; it is called once from the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        whsCode = new javax.swing.JTextField();
        itemCodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        whsDesc = new javax.swing.JTextField();
        itemCodeFrDesc = new javax.swing.JTextField();
        date1 = new org.kazao.calendar.KazaoCalendarDate();
        itemCodeToDesc = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        itemCodeTo = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock Card");
        // Only activation is handled, so the toolbar call and so.initdatahidex repeat whenever the
        // user switches back to this frame.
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
        // F5 reaches formKeyPressed only while the frame itself has keyboard focus; a key pressed
        // inside one of the text fields goes to that field.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // With no layout manager each control shows only where its setBounds puts it, so a new
        // control must be given bounds or it stays zero-sized.
        getContentPane().setLayout(null);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);
        getContentPane().add(jSeparator3);
        jSeparator3.setBounds(20, 29, 2, 567);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Stock Card");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 176, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 27, 511, 2);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("Warehouse Code");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(59, 102, 139, 14);

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("From Item Code");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(59, 129, 139, 14);

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Cut Off Date");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(59, 180, 139, 14);

        whsCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(whsCode);
        whsCode.setBounds(203, 99, 123, 20);

        itemCodeFr.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(itemCodeFr);
        itemCodeFr.setBounds(203, 126, 123, 20);

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(332, 101, 19, 17);

        jButton3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(332, 128, 19, 17);

        whsDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(whsDesc);
        whsDesc.setBounds(358, 99, 378, 20);

        itemCodeFrDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(itemCodeFrDesc);
        itemCodeFrDesc.setBounds(358, 126, 378, 20);

        // date1 holds the cut-off date; its getDate value is converted by m.getMySQLDateFormate
        // before it reaches the report.
        date1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(date1);
        date1.setBounds(203, 180, 96, 19);

        itemCodeToDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(itemCodeToDesc);
        itemCodeToDesc.setBounds(358, 153, 378, 20);

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("To Item Code");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(59, 156, 139, 14);

        itemCodeTo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        getContentPane().add(itemCodeTo);
        itemCodeTo.setBounds(203, 153, 123, 20);

        jButton4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(332, 155, 19, 17);

        pack();
    }                       

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        // Sends the form type, the status and the value GlobalUtils.getlast_class_accessed returns
        // for this class's canonical name.
        m.dosettoolbar(iformtype,istatus,GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));  
        // Called with an empty string after the toolbar call, on every activation rather than only
        // on first display.
        so.initdatahidex("");        
    }

    @Override
    public void execute() {
        // m.setGlobal runs first, and the DbBean from appsettinghandler supplies the connection
        // used to fill the report.
        m.setGlobal();
        DbBean db = appsettinghandler.getDb();
        try{
        String reportname ="/Reports/stock_card_wms.jrxml";
        // The .jrxml under the directory m.getCurrentdir returns is compiled on every run. A
        // missing or invalid file raises JRException, which the catch below prints, and no viewer
        // opens.
        JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir()+reportname ); 
        Map parameter = new HashMap();
          // Key spelling, with whsCode in mixed case and the other keys in lower case, must match
          // the parameter names declared in the report file exactly, because the fill step looks
          // them up by name.
          parameter.put("whsCode",whsCode.getText());
          parameter.put("itemcodefr",itemCodeFr.getText());
          // Both ends of the item range go in as typed. After only the from browse was used, the
          // two values are the same code, giving a one-item range.
          parameter.put("itemcodeto",itemCodeTo.getText());
          // The cut-off date is converted by m.getMySQLDateFormate rather than
          // GlobalUtils.formatDate, so its text form is whatever that method returns.
          parameter.put("cutoffdate",m.getMySQLDateFormate( date1.getDate()));
          // The audit user printed on the report is the logged-on employee's name, read from
          // m.getUsrLogOnInfo at the moment of the run.
          parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
          
        // Writes the full parameter map to standard output on each run.
        System.out.println("parameter: "+parameter);
        // Fills the compiled report against the DbBean connection and stores the result in the
        // jasperPrint field before the viewer shows it.
        jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
        // With false as the second argument, closing the viewer window does not end the
        // application.
        JasperViewer.viewReport( jasperPrint, false);
        
     
        } catch (JRException e){
          // Only JRException is caught; the trace goes to the error stream and the user gets no
          // viewer and no message.
          e.printStackTrace();
        }
      
       
       

    }

   
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        // F5 is the only key acted on; every other key press is ignored.
        if(evt.getKeyCode()==KeyEvent.VK_F5 ){execute();}
    }                               


    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        //Display item browse; fills both the from and the to item code
        torvirio.component.BrowseData bd = new BrowseData("item", "");
        // Making the dialog modal before showing it makes setVisible wait until the browse closes,
        // so the values read afterwards are the user's choice.
        bd.setModal(true);
        bd.setVisible(true);
        
        // Picking item A, for example, puts A in both the from and the to fields, so the report
        // covers A alone until the to browse widens the range.
        if (bd.getValue() != "") {
            itemCodeFr.setText(bd.getValue());
            itemCodeFrDesc.setText(bd.getSecondValue());
            itemCodeTo.setText(bd.getValue());
            itemCodeToDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        //Display warehouse browse
        torvirio.component.BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        
        // After a pick the code goes into whsCode, which execute reads, and the second value goes
        // into whsDesc, which execute does not read.
        if (bd.getValue() != "") {
            whsCode.setText(bd.getValue());
            whsDesc.setText(bd.getSecondValue());
        
            bd.dispose();
        }
    }                                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        //Display item browse
        torvirio.component.BrowseData bd = new BrowseData("item", "");
        // Modal for the same reason as the other browses: setVisible returns only once the user
        // has closed the dialog.
        bd.setModal(true);
        bd.setVisible(true);
        
        // Only the upper end of the range changes here, so a from code chosen earlier stays in
        // place.
        if (bd.getValue() != "") {
            itemCodeTo.setText(bd.getValue());
            itemCodeToDesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }                                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    // variables declaration - do not modify                     
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private org.kazao.calendar.KazaoCalendarDate date1;
    /**
     * itemCodeFr and itemCodeTo bound the item range sent as itemcodefr and itemcodeto; the two
     * description fields are only filled by the browses.
     */
    private javax.swing.JTextField itemCodeFr;
    private javax.swing.JTextField itemCodeFrDesc;
    private javax.swing.JTextField itemCodeTo;
    private javax.swing.JTextField itemCodeToDesc;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Its text is sent to the report as whsCode, exactly as typed or as set by the warehouse
     * browse.
     */
    private javax.swing.JTextField whsCode;
    private javax.swing.JTextField whsDesc;
    // End of variables declaration                   
}
