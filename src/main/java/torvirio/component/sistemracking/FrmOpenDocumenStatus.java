package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.racking.sr_transadjustbatchlistmdl.sr_transadjustbatchlist;
import torvirio.objectclasses.racking.sr_transadjustbatchlistmdl.sr_transadjustbatchlistcol;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transin;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transincol;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transout;
import torvirio.objectclasses.racking.sr_transoutmdl.sr_transoutcol;
import torvirio.tablemodels.checkgridmodel;
import torvirio.utils.GlobalUtils;

/**
 * System > Open Document Status: lists the closed SR in, SR out or batch adjustment documents of a
 * period (optionally one reference type or document number) and reopens the ticked ones
 * (OpenDocument sets docstatus 'O'). The toolbar's Confirm reaches execute() through MainFrame's
 * "Open Document Status" title branch.
 */
public class FrmOpenDocumenStatus extends JInternalFrame {

    Main m = new Main();
    /**
     * These values go to dosettoolbar on every activation.
     */
    Integer istatus = 0, iformtype = 2;
    /**
     * The order is load-bearing: showList maps index 0 to SR in, 1 to SR out and any other index
     * to batch adjustment.
     */
    static final String[] TYPES = {"SR In Transaction", "SR Out Transaction", "Batch Adjustment"};
    /**
     * Column 0 holds the tick that execute reads with isChecked(r, 0).
     */
    checkgridmodel model = new checkgridmodel(
            new String[]{"Open", "Doc. Number", "Doc. Date", "Reff. Type", "Reff. No", "Description", "Total Qty"}, 0, 0);
    /** The documents listed, in grid order; each is reopened through its own OpenDocument. */
    List<Object> docs = new ArrayList<>();

    public FrmOpenDocumenStatus() {
        initComponents();
        // The items are added after initComponents. The first item added becomes the selection, so
        // SR In Transaction is the default.
        for (String t : TYPES) {
            cboType.addItem(t);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        jHeader = new JLabel();
        HorizontalLine = new JSeparator();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        cboType = new JComboBox<>();
        dateFr = new KazaoCalendarDate();
        dateTo = new KazaoCalendarDate();
        txtReffType = new JTextField();
        txtDocNum = new JTextField();
        btnShow = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Open Document Status");
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent evt) {
                // Each activation resets the toolbar for this frame, so the shared Confirm button
                // reaches execute() here.
                m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
            }
        });

        jHeader.setBackground(new Color(102, 102, 102));
        jHeader.setFont(new Font("Dialog", 1, 10));
        jHeader.setForeground(new Color(255, 255, 255));
        jHeader.setText(" : : Open Document Status");
        jHeader.setOpaque(true);
        HorizontalLine.setForeground(new Color(102, 102, 102));

        jLabel1.setText("Document");
        jLabel2.setText("Date From");
        jLabel3.setText("Date To");
        jLabel4.setText("Reff. Type");
        jLabel5.setText("Doc. Number");
        btnShow.setText("Show");
        btnShow.addActionListener(this::btnShowActionPerformed);

        jTable1.setModel(model);
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cboType, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtReffType, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtDocNum, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(btnShow))))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1).addComponent(cboType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(dateFr, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(dateTo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txtReffType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(txtDocNum, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnShow))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
        pack();
    }// </editor-fold>

    private void btnShowActionPerformed(ActionEvent evt) {
        showList();
    }

    /** Sets the period (MM/dd/yyyy, as the date pickers show it). */
    void setPeriod(String from, String to) throws KazaoCalendarDateTimeException {
        // A date the picker cannot parse throws KazaoCalendarDateTimeException to the caller
        // before anything is listed.
        dateFr.setDate(from);
        dateTo.setDate(to);
    }

    /** Lists the closed documents of the chosen kind and filters. */
    void showList() {
        String fr = dateFr.getDate(), to = dateTo.getDate();
        // Trimming makes an all-blank filter the same as an empty one.
        String reff = txtReffType.getText().trim(), docnum = txtDocNum.getText().trim();
        // Grid rows and docs are cleared together. execute depends on row r and docs.get(r) being
        // the same document.
        model.clear();
        docs.clear();
        // Any index other than 0 or 1, including -1 when nothing is selected, lists batch
        // adjustments.
        switch (cboType.getSelectedIndex()) {
            case 0: {
                sr_transincol col = new sr_transincol();
                // The boolean result is not checked; whatever the collection holds is listed.
                col.InitDataForOpenStatus(reff, fr, to, docnum);
                for (sr_transin o : col) {
                    docs.add(o);
                    // Rows start unticked. The date is shown as the getter returns it, without the
                    // conversion the confirm frames use.
                    model.addRow(new Object[]{false, o.getDocNum(), o.getDocDate(), o.getreffType(), o.getreffNo(), o.getdscription(), o.getTtlqty()});
                }
                break;
            }
            case 1: {
                sr_transoutcol col = new sr_transoutcol();
                col.InitDataForOpenStatus(reff, fr, to, docnum);
                for (sr_transout o : col) {
                    docs.add(o);
                    model.addRow(new Object[]{false, o.getDocNum(), o.getDocDate(), o.getreffType(), o.getreffNo(), o.getdscription(), o.getTtlqty()});
                }
                break;
            }
            default: {
                sr_transadjustbatchlistcol col = new sr_transadjustbatchlistcol();
                col.InitDataForOpenStatus(reff, fr, to, docnum);
                for (sr_transadjustbatchlist o : col) {
                    docs.add(o);
                    model.addRow(new Object[]{false, o.getDocNum(), o.getDocDate(), o.getreffType(), o.getreffNo(), o.getdscription(), o.getTtlqty()});
                }
            }
        }
    }

    /** Reopens the ticked documents; refuses when none is ticked. */
    public void execute() {
        // Stopping the editor commits a tick still being edited to the model. Without it the last
        // checkbox clicked could be missed.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        int ticked = 0, opened = 0;
        for (int r = 0; r < model.getRowCount(); r++) {
            if (!model.isChecked(r, 0)) continue;
            ticked++;
            // The cast chain relies on docs holding only the three listed kinds. Anything else
            // falls through to the batch adjustment cast.
            Object o = docs.get(r);
            boolean ok;
            if (o instanceof sr_transin) {
                ok = ((sr_transin) o).OpenDocument();
            } else if (o instanceof sr_transout) {
                ok = ((sr_transout) o).OpenDocument();
            } else {
                ok = ((sr_transadjustbatchlist) o).OpenDocument();
            }
            // A document whose OpenDocument returns false is counted as ticked but not opened,
            // e.g. 3 ticked and 2 reopened gives "2 document(s) opened".
            if (ok) opened++;
        }
        // The check comes after the loop. With no ticks the loop has touched nothing, so nothing
        // has changed.
        if (ticked == 0) {
            JOptionPane.showMessageDialog(this, "Tick the documents to open first");
            return;
        }
        // Reloading drops reopened documents from the list of closed ones and keeps failed ones.
        // It also rebuilds docs so it matches the new rows.
        showList();
        JOptionPane.showMessageDialog(this, opened + " document(s) opened");
    }

    private JSeparator HorizontalLine;
    private JLabel jHeader;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    JComboBox<String> cboType;
    KazaoCalendarDate dateFr;
    KazaoCalendarDate dateTo;
    JTextField txtReffType;
    JTextField txtDocNum;
    JButton btnShow;
    private JScrollPane jScrollPane1;
    JTable jTable1;
}
