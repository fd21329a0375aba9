/*
 * Shows an internal form that collects a warehouse code, a date range and a variance-only flag,
 * then renders the Cycle Count Jasper report from them. The constructor builds the controls, and
 * activating the frame refreshes the shared toolbar through the frame's own Main instance. execute
 * is reached from the report interface or from F5 while the frame holds focus. It validates the
 * warehouse and date order, compiles the jrxml, fills it with the filters over the application
 * database connection and opens it in a JasperViewer window. The browse button fills code and
 * description from a modal lookup, and the last filled print is kept in jasperPrint.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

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
import torvirio.utils.GlobalUtils;

/**
 * Cycle Count Report: per warehouse and item, what the stock opname documents (sr_soentry) of the
 * period counted: racks counted, racks without variance, system against counted pieces and the
 * share of racks counted right. An empty warehouse means every warehouse.
 * Reports/SR_RptCycleCount.jrxml.
 */
public class SR_RptCycleCount extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    /**
     * A private Main instance per frame. It provides toolbar handling, date formatting, the
     * working directory and the logged-on user.
     */
    Main m = new Main();
    /**
     * Handed with istatus to dosettoolbar whenever the frame is activated. Neither value is
     * reassigned in this class, so the same pair is sent every time.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Last successfully filled report. A failed compile or fill leaves the previous print here
     * untouched.
     */
    JasperPrint jasperPrint;

    /**
     * Builds the controls only. The database is not touched until execute.
     */
    public SR_RptCycleCount() {
        initComponents();
    }

    /**
     * Creates every control, attaches the listeners and lays out a header row over a 130-wide
     * label column beside the inputs. The inputs are code, browse button and description on one
     * row, then the two dates and finally the checkbox. pack then fits the frame to that layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSeparator3 = new javax.swing.JSeparator();
        jHeader = new javax.swing.JLabel();
        HorizontalLine = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        whsCode = new javax.swing.JTextField();
        btnWhsCode = new javax.swing.JButton();
        whsDesc = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        dateFr = new org.kazao.calendar.KazaoCalendarDate();
        jLabel3 = new javax.swing.JLabel();
        dateTo = new org.kazao.calendar.KazaoCalendarDate();
        // Its state is read only in execute, where it becomes the differentonly report parameter.
        chkOption = new javax.swing.JCheckBox();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Closing disposes the frame instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cycle Count Report");
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
        });
        // Attached to the frame, so F5 is seen only while the frame itself owns keyboard focus,
        // not while a text field or date picker has it.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jHeader.setBackground(new java.awt.Color(102, 102, 102));
        jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jHeader.setForeground(new java.awt.Color(255, 255, 255));
        jHeader.setText(" : : Cycle Count Report");
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Warehouse Code");

        whsCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        btnWhsCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        btnWhsCode.setText("...");
        btnWhsCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnWhsCodeActionPerformed(evt);
            }
        });

        // Not editable. Only the browse button sets it, so a code typed by hand keeps the previous
        // description beside it.
        whsDesc.setEditable(false);
        whsDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("From Date");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("To Date");

        chkOption.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // The checkbox starts unselected, so by default the report gets "N" and is not limited to
        // items with a variance.
        chkOption.setText("Only items with a variance");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 420, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(whsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(btnWhsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(whsDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(dateFr, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateTo, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkOption))))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel1)
                            .addComponent(whsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnWhsCode, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(whsDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel2)
                            .addComponent(dateFr, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel3)
                            .addComponent(dateTo, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addComponent(chkOption)))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Called on every activation so the toolbar matches the frame in front. The class name is
     * passed through GlobalUtils.getlast_class_accessed first.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            execute();
        }
    }

    @Override
    public void execute() {
        // Called before any field is read or checked.
        m.setGlobal();
        String whs = whsCode.getText().trim();
        // The dates are converted to strings here and sent to the report in that form.
        String fr = m.getMySQLDateFormate(dateFr.getDate());
        String to = m.getMySQLDateFormate(dateTo.getDate());
        // Blank code means no lookup and an empty whscode parameter. Any other code must pass
        // sr_transformsupport.warehouseExists, or the run ends with a message before compiling.
        if (!whs.equals("") && !sr_transformsupport.warehouseExists(whs)) {
            JOptionPane.showMessageDialog(this, "Warehouse " + whs + " cannot be found");
            return;
        }
        // String comparison, so it follows calendar order only for a fixed-width, year-first
        // format. When both dates are the same the result is 0, which passes and allows a
        // single-day period.
        if (fr.compareTo(to) > 0) {
            JOptionPane.showMessageDialog(this, "From date must not be after To date");
            return;
        }
        DbBean db = appsettinghandler.getDb();
        try {
            // Compiled from the jrxml in the Reports folder under the working directory on every
            // execution. Changes to that file apply at the next run, and each run pays the compile
            // cost.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/SR_RptCycleCount.jrxml");
            // Each key must equal a parameter name in the jrxml. JasperReports ignores an unknown
            // key and uses that parameter's default.
            Map<String, Object> parameter = new HashMap<String, Object>();
            parameter.put("whscode", whs);
            parameter.put("docdatefr", fr);
            parameter.put("docdateto", to);
            // Sent as the text "Y" when the checkbox is ticked and "N" otherwise, never as a
            // boolean.
            parameter.put("differentonly", chkOption.isSelected() ? "Y" : "N");
            // The employee code of the logged-on user is passed along with the filters.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // false keeps the application open when the viewer is closed.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Report failed: " + e.getMessage());
        }
    }

    private void btnWhsCodeActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the warehouse lookup. Being modal, setVisible returns only after the dialog
        // closes, so the values read next are the user's final choice.
        BrowseData bd = new BrowseData("warehouse", "");
        bd.setModal(true);
        bd.setVisible(true);
        // A null or empty value, as after cancelling, keeps the current code and description.
        if (bd.getValue() != null && !bd.getValue().equals("")) {
            whsCode.setText(bd.getValue());
            whsDesc.setText(bd.getSecondValue());
        }
        // Disposed whether or not a value was chosen, after its values are read.
        bd.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JSeparator HorizontalLine;
    private javax.swing.JButton btnWhsCode;
    /**
     * chkOption, dateFr, dateTo and whsCode have package access, open to other classes in the same
     * package.
     */
    javax.swing.JCheckBox chkOption;
    org.kazao.calendar.KazaoCalendarDate dateFr;
    org.kazao.calendar.KazaoCalendarDate dateTo;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JSeparator jSeparator3;
    javax.swing.JTextField whsCode;
    private javax.swing.JTextField whsDesc;
    // End of variables declaration
}
