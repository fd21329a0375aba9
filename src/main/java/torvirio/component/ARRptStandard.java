/*
 * Builds an "AR Report - Standard" report for a chosen month. The user picks a year, month, view
 * type and view-by option in this internal frame. The combo listeners keep three string flags
 * (summery, sort, salesman) in step with those choices. When execute() is called from outside, it
 * compiles a JasperReports template and fills it with the flags, the period and the
 * customer-detail code as parameters. It then shows the result in a viewer.
 */
package torvirio.component;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class ARRptStandard extends javax.swing.JInternalFrame {
    /**
     * Captured once when the frame is built; execute() later reuses and overwrites this same
     * Calendar to find the last day of the chosen month.
     */
    Calendar c = Calendar.getInstance();
    int y = c.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is 0-based (January = 0), which lines up with the month combo's index, so it
     * can be used directly as the default selection.
     */
    int mm = c.get(Calendar.MONTH);   
    /**
     * Used both for the toolbar call on activation and, in execute(), for the working directory,
     * global setup and the logged-on user's employee code.
     */
    Main m = new Main();     
    //Variables
    JasperPrint jasperPrint;
    /**
     * Report flag for the View Type combo: "1" for index 0 (Recapitulation), "0" otherwise; the
     * default matches the combo's initial selection.
     */
    String summery="1";
    /**
     * Together with salesman, encodes the View By choice as sent to the report: Salesman = sort
     * "1"/salesman "1", Collector = "1"/"0", Cust Detail = "0"/"0"; defaults match index 0.
     */
    String sort = "1";
    String salesman = "1";
    
    /**
     * Builds the controls, hooks toolbar setup to activation, then fills the year list and
     * preselects today's month and year.
     */
    public ARRptStandard() {
        initComponents();
        // Report/process form (type 2): the toolbar's Execute runs it, so enable it on activation.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                m.dosettoolbar(2, 0, torvirio.utils.GlobalUtils.getlast_class_accessed(ARRptStandard.class.getCanonicalName()));
            }
        });
        
        //Set Month & Year Default
        for (int i = 2004; i <= y; i++)
        {
            String yr = Integer.toString(i);
            // Items are added as Integer, not String, so setSelectedItem(y) below (autoboxed to
            // Integer) finds a match by equals; execute() converts the item back with toString()
            // before parsing.
            year.addItem(i);
        }
        month.setSelectedIndex(mm);
        // The list runs from 2004 up to and including the current year, so the current year is
        // always present to select.
        year.setSelectedItem(y);
    }
    
    /**
     * Compiles RAR-12.jrxml under the current directory's Reports folder on every call, then
     * builds the parameter map from the current selections and fills the report over the shared
     * connection. Only JRException is caught and printed; any other exception, such as a
     * NumberFormatException from the year parse, propagates to the caller.
     */
    public void execute(){
        //Get Connected
        DbBean db = appsettinghandler.getDb();           
        m.setGlobal();
        try {
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/RAR-12.jrxml");    
            ResultSet rs = null;
            int yr = Integer.parseInt(year.getSelectedItem().toString());
            // Month number as the report sees it: combo index plus one, so January gives 1 and
            // December gives 12.
            int mth  = month.getSelectedIndex()+1;
            
            // Day 1 is set together with year and month so that today's day-of-month cannot roll
            // the date into the next month. For example, on the 31st, picking February would
            // otherwise make a lenient Calendar move to March.
            c.set(yr, month.getSelectedIndex(), 1);
            int Date1 = c.getActualMaximum(c.DAY_OF_MONTH);
            // Last day of the chosen month, with no zero padding: February 2024 gives index 1, a
            // maximum of 29, and "2024-2-29"; January 2023 gives "2023-1-31".
            String tanggal = yr + "-" + mth  + "-"+Date1;
            
            // Raw Map keyed by report parameter name; each key must match a parameter declared in
            // the template, and every value here is a String.
            Map parameter = new HashMap();
            
            parameter.put("yop",year.getSelectedItem().toString());
            // Sent as a String ("1" to "12"), not an Integer, to match how yop is passed.
            parameter.put("mop",Integer.toString(month.getSelectedIndex()+1));
            
            parameter.put("date", tanggal);
            parameter.put("sort1", sort);
            parameter.put("salesmanby",salesman);
            
            // Sent even when the Cust Detail controls are disabled, so the report always receives
            // the current text (default "05").
            parameter.put("optionalcode", optcode.getText());
            parameter.put("summery",summery);
            parameter.put("auditUser", m.getUsrLogOnInfo().getEmplCode());
            
            System.out.println("parameter is:" + parameter);
            // The filled print is kept in the field, so it stays reachable after this method
            // returns.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter,db.getConnection());    
            // false keeps the application running when the viewer window is closed.
            JasperViewer.viewReport(jasperPrint,false);             
            
         } catch (JRException ex) {
             ex.printStackTrace();
         }   
    }

    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        year = new JComboBox<>();
        month = new JComboBox<>();
        summary = new JComboBox<>();
        view = new JComboBox<>();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        optcode = new JTextField();
        bwhscode = new JButton();
        optdesc = new JTextField();

        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setTitle("AR Report - Standard");

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : AR Report - Standard");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setText("Year");

        jLabel2.setText("Month");

        // Order must stay January to December, because both the constructor default and execute()
        // rely on index = Calendar month (0 to 11).
        month.setModel(new DefaultComboBoxModel<>(new String[] { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" }));

        // Index 0 maps to summery "1" and any other index to "0" in summaryActionPerformed;
        // reordering these items changes the flag sent.
        summary.setModel(new DefaultComboBoxModel<>(new String[] { "Recapitulation", "Detail" }));
        summary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                summaryActionPerformed(evt);
            }
        });

        // Index positions drive viewActionPerformed: 0 and 1 disable the customer-detail controls,
        // and any later index enables them.
        view.setModel(new DefaultComboBoxModel<>(new String[] { "Salesman", "Collector", "Cust Detail" }));
        view.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewActionPerformed(evt);
            }
        });

        jLabel3.setText("View Type");

        jLabel4.setText("View By");

        jLabel5.setText("Cust Detail");

        // Starts disabled with a preset code because the initial view (Salesman) does not use it;
        // only the Cust Detail view enables it and the browse button.
        optcode.setText("05");
        optcode.setEnabled(false);

        bwhscode.setText("...");
        bwhscode.setEnabled(false);
        bwhscode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bwhscodeActionPerformed(evt);
            }
        });

        optdesc.setText("Outlet Type");
        optdesc.setEnabled(false);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 445, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(34, 34, 34)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(view, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(year, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(month, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(summary, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(optcode, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(optdesc, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(year, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(month, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(summary, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(view, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel5)
                            .addComponent(optcode, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bwhscode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optdesc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Translates the View By index into the sort and salesman flags read by execute() and toggles
     * the customer-detail controls. For example, choosing Collector (index 1) leaves sort "1",
     * sets salesman "0" and keeps the code fields disabled.
     */
    private void viewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_viewActionPerformed
       if(view.getSelectedIndex()==0){
           sort="1";
           salesman="1";
           optcode.setEnabled(false);
           optdesc.setEnabled(false);
           bwhscode.setEnabled(false);
       }
       else if(view.getSelectedIndex()==1){
           sort="1";
           salesman = "0";
           optcode.setEnabled(false);
           optdesc.setEnabled(false);
           bwhscode.setEnabled(false);           
       }
       else{
           // Every index above 1 lands here, so Cust Detail is the only option that enables code
           // entry and browsing.
           sort = "0";
           salesman = "0";
           optcode.setEnabled(true);
           optdesc.setEnabled(true);
           bwhscode.setEnabled(true);
       }
    }//GEN-LAST:event_viewActionPerformed

    /**
     * Only the flag changes here; nothing is sent until execute() runs.
     */
    private void summaryActionPerformed(ActionEvent evt) {//GEN-FIRST:event_summaryActionPerformed
       if(summary.getSelectedIndex()==0){
           summery="1";
       }
       else{
           summery="0";
       }
    }//GEN-LAST:event_summaryActionPerformed

    private void bwhscodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bwhscodeActionPerformed
        // Opens a lookup over "custoptsett"; the chosen row's first value becomes the code and its
        // second value the description shown beside it.
        BrowseData bd = new BrowseData("custoptsett","");
        // Modal must be set before setVisible, so setVisible blocks until the dialog closes and
        // getValue() reads the user's choice.
        bd.setModal(true);
        bd.setVisible(true);
        if(bd.getValue()!=""){
           optcode.setText(bd.getValue()); 
           optdesc.setText(bd.getSecondValue());
            bd.dispose();
        }
    }//GEN-LAST:event_bwhscodeActionPerformed

    
    /**
     * Standalone entry point; it creates the frame on the Swing event thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ARRptStandard().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSeparator HorizontalLine;
    private JButton bwhscode;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JSeparator jSeparator3;
    private JComboBox month;
    private JTextField optcode;
    private JTextField optdesc;
    private JComboBox summary;
    private JComboBox view;
    /**
     * Holds Integer items from 2004 to the current year (see the constructor), not Strings.
     */
    private JComboBox year;
    // End of variables declaration//GEN-END:variables
}
