/*
 * Collects filters for a put-away status report and shows the report with JasperReports in a
 * viewer window. The form holds a warehouse code, which can be typed or picked from a modal browse
 * dialog, a document date range and a three-way put-away status choice. No field is read until
 * execute runs, either when called directly (it is public) or on F5. At that point it compiles the
 * report definition from disk, copies the current field values into a parameter map, fills the
 * report against a database connection and opens the result. Each activation of the frame also
 * resets the toolbar for this form type.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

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

/**
 * All filter state lives in the Swing fields, and execute rebuilds the parameters from them on
 * each run. The only report state kept between runs is the last filled print.
 */
public class frmincoming_putaway_sts extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    customer cust = new customer();
    Main m = new Main();
    Connection con;
    JasperReport jasperReport;
    JasperPrint jasperPrint;

    String auditUser = "Admin";
    /**
     * Form type and status that are passed to dosettoolbar on every activation; this class never
     * reassigns 2 or 0.
     */
    Integer iformtype = 2;
    Integer istatus = 0;

    sr_option so = new sr_option();
    
    /**
     * Only builds the components; toolbar setup waits for the first activation and the report
     * waits for execute.
     */
    public frmincoming_putaway_sts() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel2 = new javax.swing.JLabel();
        jtxtwhsCodeFr = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jtxtwhsCodeFr_desc = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        kdocdateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel9 = new javax.swing.JLabel();
        kdocdateTo = new org.kazao.calendar.KazaoCalendarDate();
        jLabel10 = new javax.swing.JLabel();
        joptputawaysts_2 = new javax.swing.JRadioButton();
        joptputawaysts_1 = new javax.swing.JRadioButton();
        joptputawaysts_All = new javax.swing.JRadioButton();

        // Closing the frame disposes it rather than hiding it, so reopening the report needs a new
        // instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Incoming Put Away Status Report");
        // Activation fires each time the frame regains focus, not just once, so the toolbar call
        // below repeats on every switch back to this frame.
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
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // With a null layout every component is placed by its own setBounds call, so moving or
        // resizing one control means editing those coordinates by hand.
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
        jHeader.setText(" : : Incoming Put Away Status Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);
        getContentPane().add(jHeader);
        jHeader.setBounds(12, 8, 240, 21);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);
        getContentPane().add(HorizontalLine);
        HorizontalLine.setBounds(188, 23, 511, 2);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel2.setText("Warehouse Code");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(50, 70, 143, 14);

        jtxtwhsCodeFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr);
        jtxtwhsCodeFr.setBounds(200, 70, 172, 20);

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setText("...");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(380, 70, 19, 17);

        jtxtwhsCodeFr_desc.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(jtxtwhsCodeFr_desc);
        jtxtwhsCodeFr_desc.setBounds(410, 70, 343, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel8.setText("Doc. Date From");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(50, 100, 140, 14);

        kdocdateFr.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateFr);
        kdocdateFr.setBounds(200, 100, 102, 28);

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Doc. Date To");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(50, 130, 140, 14);

        kdocdateTo.setFont(new java.awt.Font("Dialog", 1, 10));
        getContentPane().add(kdocdateTo);
        kdocdateTo.setBounds(200, 130, 102, 28);

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Report Type");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(50, 170, 143, 14);

        // The group keeps exactly one of the three status buttons selected, and execute relies on
        // that when it maps the choice to a single code.
        buttonGroup1.add(joptputawaysts_2);
        joptputawaysts_2.setFont(new java.awt.Font("Dialog", 0, 10));
        joptputawaysts_2.setText("Not Put Away");
        getContentPane().add(joptputawaysts_2);
        joptputawaysts_2.setBounds(340, 170, 107, 25);

        buttonGroup1.add(joptputawaysts_1);
        joptputawaysts_1.setFont(new java.awt.Font("Dialog", 0, 10));
        joptputawaysts_1.setText("Already Put Away");
        joptputawaysts_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joptputawaysts_1ActionPerformed(evt);
            }
        });
        getContentPane().add(joptputawaysts_1);
        joptputawaysts_1.setBounds(200, 170, 120, 25);

        buttonGroup1.add(joptputawaysts_All);
        joptputawaysts_All.setFont(new java.awt.Font("Dialog", 0, 10));
        // With All selected at startup, the status parameter is the empty string until the user
        // picks another option.
        joptputawaysts_All.setSelected(true);
        joptputawaysts_All.setText("All");
        joptputawaysts_All.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                joptputawaysts_AllActionPerformed(evt);
            }
        });
        getContentPane().add(joptputawaysts_All);
        joptputawaysts_All.setBounds(460, 170, 41, 25);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
       // Reruns the toolbar setup with this form's fixed type and status, then calls initdatahidex
       // with an empty string, in that order, on each activation.
       m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
       so.initdatahidex("");
    }//GEN-LAST:event_formInternalFrameActivated

    public void execute() { 
        // Runs before the database handle is fetched and before anything inside the try block.
        m.setGlobal();
         

            // Fetched outside the try, so only JRException from compiling or filling is caught
            // below; anything thrown here propagates to the caller.
            DbBean db = appsettinghandler.getDb();
            try {
                @SuppressWarnings("UnusedAssignment")
                
                String reportname = "/Reports/incoming_putaway_sts.jrxml";
                // The report is compiled from the source file on every run, and its path is the
                // current directory string joined directly to
                // "/Reports/incoming_putaway_sts.jrxml".
                JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + reportname);
               
                Map parameter = new HashMap();
                // The warehouse text is passed exactly as typed, including an empty string when
                // nothing was entered or browsed.
                parameter.put("whscode", jtxtwhsCodeFr.getText());
                // Both dates are formatted as a four-digit year, two-digit month and two-digit day
                // joined by hyphens; for example the fifth day of March becomes "...-03-05".
                parameter.put("docdateFr", GlobalUtils.formatDate(kdocdateFr.getDate(), "yyyy-MM-dd"));
                parameter.put("docdateTo", GlobalUtils.formatDate(kdocdateTo.getDate(), "yyyy-MM-dd"));
                
                // "1" = already put away, "2" = not put away, "" = all
                String putawaysts = "";
                // These two checks are independent, but the button group guarantees that at most
                // one of them matches. If neither matches, All is selected and the empty string
                // stays.
                if(joptputawaysts_1.isSelected()){
                    putawaysts = "1";
                }
                if(joptputawaysts_2.isSelected()){
                    putawaysts = "2";
                }
                
                parameter.put("putawaysts", putawaysts);
                 // The audit user comes from the logged-in employee's name, not from the auditUser
                 // field.
                 parameter.put("audituser", m.getUsrLogOnInfo().getEmplName());
                // Prints the whole parameter map to standard output on each run.
                System.out.println("parameter: " + parameter);
                
                // Filling runs the report's query on the connection returned by the database
                // helper, using the parameter map above.
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
                // The false flag keeps the application running when the viewer window is closed.
                JasperViewer.viewReport(jasperPrint, false);
            } catch (JRException e) {
			// A compile or fill failure is only printed as a stack trace, so the user sees no
			// viewer and no message.
			e.printStackTrace();
            } 
    }
    
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        // F5 runs the report
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
            // Only F5 is handled, and it runs the same path as an external call to execute.
            execute();
        }
    }//GEN-LAST:event_formKeyPressed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the shared browse dialog in warehouse mode with an empty second argument.
        BrowseData bd = new BrowseData("warehouse", "");
        // Because the dialog is modal, setVisible blocks until it closes, so the value read on the
        // next lines is the user's final choice.
        bd.setModal(true);
        bd.setVisible(true);
        // An empty value means nothing was chosen, and both text fields keep their previous
        // contents. Otherwise the code goes into the code field and the second value into the
        // description field.
        if (!"".equals(bd.getValue())) {
            jtxtwhsCodeFr.setText(bd.getValue());
            jtxtwhsCodeFr_desc.setText(bd.getSecondValue());
            bd.dispose();

            
            
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Left empty because the selected status is read from the buttons at execute time, not tracked
     * as it changes.
     */
    private void joptputawaysts_1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_joptputawaysts_1ActionPerformed
    }//GEN-LAST:event_joptputawaysts_1ActionPerformed

    private void joptputawaysts_AllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_joptputawaysts_AllActionPerformed
    }//GEN-LAST:event_joptputawaysts_AllActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Schedules an empty task on the event thread, so running this class directly opens no
        // window.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JRadioButton joptputawaysts_1;
    private javax.swing.JRadioButton joptputawaysts_2;
    private javax.swing.JRadioButton joptputawaysts_All;
    private javax.swing.JTextField jtxtwhsCodeFr;
    private javax.swing.JTextField jtxtwhsCodeFr_desc;
    private org.kazao.calendar.KazaoCalendarDate kdocdateFr;
    private org.kazao.calendar.KazaoCalendarDate kdocdateTo;
    // End of variables declaration//GEN-END:variables
}
