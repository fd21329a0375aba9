/*
 * Swing internal frame that gathers report criteria and, when execute() is called through
 * NavigatorFormReportInt, builds a variance report of stock inventory against WMS with
 * JasperReports. The user picks a warehouse through a modal browse dialog, chooses one of three
 * variance views in a combo box and may tick a detail checkbox. Nothing is stored when these
 * controls change: execute reads them at call time, maps them to string parameters, compiles the
 * template, fills it over the shared database connection and opens the result in a viewer.
 * Activating the frame refreshes toolbar state through the main application object.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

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

public class frmVarSIVsWms extends javax.swing.JInternalFrame implements NavigatorFormReportInt {
    Main m = new Main();
    DbBean db = appsettinghandler.getDb();
    /**
     * Passed with istatus as the first two arguments of dosettoolbar each time the frame is
     * activated; neither value is changed anywhere in this class.
     */
    Integer iformtype = 2;
    Integer istatus = 0;
    /**
     * Holds the most recently filled report; each execute call replaces it with a new JasperPrint.
     */
    JasperPrint jasperPrint;
    String custFr = "";
    String custTo = "";
    String brandfr = "";
    String brandto = "";
    String docfr = "";
    String docto = "";
    preference p = new preference();
    public frmVarSIVsWms() {
        // Builds and lays out every control; execute depends on this having run, because it reads
        // the checkbox, combo box and warehouse field directly.
        initComponents();
    }

    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jSeparator3 = new JSeparator();
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        Vendor = new JTextField();
        bCustomer = new JButton();
        Vendor1 = new JTextField();
        jLabel4 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jcmbYop = new JComboBox<>();

        // Closing disposes the frame instead of hiding it, so reopening the report needs a new
        // instance.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Variance Stock Inventory vs WMS Report");
        // Only the activation event does any work; every other internal frame event has an empty
        // handler.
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
            }
        });

        jSeparator3.setForeground(new Color(102, 102, 102));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Variance Stock Inventory vs WMS Report");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jLabel1.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jLabel1.setText("Warehouse");
        // Vendor holds the warehouse code that execute sends as the whscode parameter, whether it
        // was filled by the browse dialog or typed by hand.
        Vendor.setFont(new Font("Dialog", Font.BOLD, 10));
        Vendor.setName("Vendor"); // NOI18N
        Vendor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                VendorPropertyChange(evt);
            }
        });
        Vendor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                VendorKeyPressed(evt);
            }
        });

        bCustomer.setText("...");
        bCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCustomerActionPerformed(evt);
            }
        });

        // Vendor1 receives the second value returned by the browse dialog; execute never reads it,
        // so it is for display only.
        Vendor1.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        Vendor1.setName("Vendor"); // NOI18N
        Vendor1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Vendor1PropertyChange(evt);
            }
        });
        Vendor1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                Vendor1KeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jLabel4.setText("View");

        jCheckBox1.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        jCheckBox1.setText("Show Detail");

        jcmbYop.setFont(new Font("Dialog", Font.BOLD, 10)); // NOI18N
        // The position of each entry matters: execute maps index 0, 1 and 2 to the codes A, B and
        // S, so reordering or inserting items changes which filter the report receives.
        jcmbYop.setModel(new DefaultComboBoxModel<>(new String[] { "Semua", "Variant", "Tidak Ada Variant" }));

        // Two label columns (Warehouse, View) sit beside the input column, with the vertical
        // separator on the far left and the header strip with its horizontal line across the top.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(67, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jCheckBox1)
                        .addContainerGap())
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(Vendor1, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                            .addGap(48, 48, 48))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jcmbYop, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(Vendor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(Vendor1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bCustomer, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jcmbYop, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jCheckBox1)))
                .addGap(18, 18, 18))
        );

        // Sizes the frame to the preferred sizes set by the layout groups above.
        pack();
    }

    private void VendorPropertyChange(PropertyChangeEvent evt) {

    }

    private void VendorKeyPressed(KeyEvent evt) {

    }

    private void bCustomerActionPerformed(ActionEvent evt) {
        // Opens the lookup for the warehouse source with an empty second argument.
        BrowseData bd = new BrowseData("warehouse", "");
        // The dialog is modal, so setVisible blocks until it closes, and the getValue checks below
        // see the user's selection.
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            // The first value (the code used in the report) goes to Vendor and the second to
            // Vendor1, so both fields always come from the same pick.
            Vendor.setText(bd.getValue());
            Vendor1.setText(bd.getSecondValue());            
        }
        // Disposed only after both values are read, since they are fetched from the dialog object
        // itself.
        bd.dispose();
    }

    private void Vendor1PropertyChange(PropertyChangeEvent evt) {

    }

    private void Vendor1KeyPressed(KeyEvent evt) {

    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // Passes the fixed form type and status with the result GlobalUtils returns for this
        // class's canonical name.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    // Variables declaration - do not modify
    private JSeparator HorizontalLine;
    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JCheckBox jCheckBox1;
    private JLabel jLabel4;
    private JComboBox jcmbYop;
    private JTextField Vendor;
    private JLabel jHeader;
    private JTextField Vendor1;
    private JButton bCustomer;
    private JSeparator jSeparator3;

    @Override
    public void execute() {
        m.setGlobal();
        p.InitData();
        try {
            ResultSet rs = null;

            // The JRXML is compiled from the Reports folder under m.getCurrentdir() on every run,
            // so edits to the template show up without a restart; a missing or invalid file raises
            // JRException and ends the run in the catch below.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/sr_15.jrxml");
            Map parameter = new HashMap();
            String detail = "";
            // The report receives the detail flag as the string "1" or "0", not as a Boolean.
            if (jCheckBox1.isSelected() == true) {
                detail = "1";
            } else {
                detail = "0";
            }
            
            // Starts at "A" so that any index outside 0 to 2, such as -1 when nothing is selected,
            // falls through the default branch and still sends "A"; picking the second entry
            // (index 1) sends "B" and the third (index 2) sends "S".
            String sAsemua_Beda_Sama = "A";
            switch (jcmbYop.getSelectedIndex()) {
                case 0: {
                    sAsemua_Beda_Sama = "A";
                    break;
                }
                case 1: {
                    sAsemua_Beda_Sama = "B";
                    break;
                }
                case 2: {
                    sAsemua_Beda_Sama = "S";
                    break;
                }
                default: {
                    break;
                }
            }
            
            // These keys must match the parameter names declared in sr_15.jrxml; a mismatched key
            // is not reported as an error here, and the template's own default applies. The
            // warehouse code is sent as typed, an empty string included.
            parameter.put("whscode", Vendor.getText());
            parameter.put("Asemua_Beda_Sama", sAsemua_Beda_Sama);
            parameter.put("detail", detail);
            // Records the logged-on employee's code so the report can show who ran it.
            parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
            // Writes the full parameter map to standard output on every run.
            System.out.println("isi parameter:" + parameter);

            // Runs the template's query over the connection from the shared DbBean, using the
            // parameter map built above.
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
            // Passing false means closing the viewer window only closes the viewer and does not
            // exit the application.
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException e) {
            e.printStackTrace();
        }
    }
}
