/*
 * Swing internal frame for registering a range of tax numbers and assigning each number to an
 * invoice. A single taxnoreg record held in otaxnoreg backs the form: ShowData copies that record
 * into the fields and grid, setdata copies the form back, and SaveData, DeleteData and the Move
 * methods drive the record. Several handlers read istatus, which is 1 while a new record is typed
 * and 0 while a stored one is shown. It decides how Delete behaves in the grid and whether edits
 * mark a row as changed. Each grid row carries two hidden columns, a line number and a row status
 * (0 read, 1 new, 2 changed, 3 deleted), and setdata turns the status into the matching detail
 * line's DocEntry flag. Typing in the range fields recounts the numbers and rebuilds the grid with
 * one row per number.
 */
package torvirio.component;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.invoice.invoice;
import torvirio.objectclasses.preference;
import torvirio.objectclasses.taxnoreg.taxnoreg;
import torvirio.tablemodels.taxnoregmodel;
import torvirio.utils.GlobalUtils;

/**
 * The Tax number Registration
 */
// Formulir Tax No Reg
public class TaxNumReg extends javax.swing.JInternalFrame {

    /**
     * Preference record, loaded afresh by showInvoice before it computes a row's tax date and Kode
     * Seri.
     */
    preference mpre = new preference();
    /**
     * Grid model shared with jTable1; setModel gives it ten columns, and the constructor hides the
     * last two (index 8 line number, index 9 row status).
     */
    taxnoregmodel model = new taxnoregmodel();
    /**
     * The registration record behind the form; it owns the record cursor used by the Move methods
     * and the detail lines that setdata flags and fills.
     */
    taxnoreg otaxnoreg = new taxnoreg();
    /**
     * istatus is 1 during new-data entry and 0 once a record is shown or saved; every toolbar
     * refresh passes it to dosettoolbar together with iformtype.
     */
    Integer iformtype = 0, istatus = 0;
    Main m = new Main();

    /**
     * Creates new form TaxNumReg
     */
    public TaxNumReg() {
        // Columns are added before initComponents, so all ten exist when the model is attached to
        // jTable1 and its column model is built from them.
        setModel();
        initComponents();
        // Hides the line number and status columns by capping their width at 0; they stay in the
        // model and remain readable through getValueAt. This needs jTable1, so it must come after
        // initComponents.
        setColumnWidth(model.getColumnCount() - 2, 0);
        setColumnWidth(model.getColumnCount() - 1, 0);
    }

    /**
     * Drops unsaved edits by redrawing the form from otaxnoreg, which also puts the form back in
     * view mode (istatus 0) and locks the range fields.
     */
    public void Undo() {
        ShowData();
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }

    /**
     * Sets the minimum to 0 and both the maximum and preferred width to Width, so a Width of 0
     * collapses the column; an index beyond the column count makes getColumn throw.
     */
    private void setColumnWidth(Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * This order fixes the indices used across the class: 0 serial, 1 invoice, 2 tax date, 3
     * customer code, 4 customer name, 5 NPWP, 6 Kode Seri, 7 Kode Status, 8 line number, 9 row
     * status.
     */
    private void setModel() {
        model.addColumn("Serial No");
        model.addColumn("Invoice No");
        model.addColumn("Tax Date");
        model.addColumn("Custmr Code");
        model.addColumn("Custmr Name");
        model.addColumn("NPWPNo");
        model.addColumn("Kode Seri");
        model.addColumn("Kode Status");
        model.addColumn("Linenum");
        model.addColumn("status");
    }

    /**
     * method for entering new data
     */
    @SuppressWarnings("empty-statement")
    public void NewData() {
        // From here on, setdata starts a fresh record on save, and Delete in the grid removes rows
        // outright instead of marking them.
        istatus = 1; //menandakan tambah data
        FromNo.setEnabled(true);
        ToNumber.setEnabled(true);
        // ClearField leaves FromNo and the date picker untouched, so the previous start number
        // stays in its field.
        ClearField();

        jHeader.setText(" :: Tax No Registration - New Data");
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        postdate.getDate();
        // Focus goes to the start of the range; each key released there runs calNumber, which
        // builds the grid.
        FromNo.requestFocus();
    }

    /**
     * Empties every header field except FromNo and postdate, then removes every grid row.
     */
    private void ClearField() {
        Reference.setText("");
        RegNo.setText("");
        TaxNoAvail.setText("");
        TaxNoUsed.setText("");
        ToNumber.setText("");
        TotalTaxNo.setText("");
        ClearTable(model);
    }

    /**
     * Removes rows from the last back to the first, so each index passed to removeRow is still
     * valid; on an empty model the loop does not run.
     */
    private void ClearTable(DefaultTableModel omodel) {
        int rw = omodel.getRowCount();
        while (rw > 0) {
            omodel.removeRow(rw - 1);
            rw--;
        }
    }

    /**
     * Save to database
     */
    public void SaveData() {
        // Saving goes ahead only on Yes; any other answer, including closing the dialog, shows the
        // cancel message.
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            // setdata returns true on every path, so whether anything is written depends on
            // doUpdate alone.
            if (setdata()) {
                if (otaxnoreg.doUpdate()) {
                    // Reloads the record by the document number otaxnoreg holds after doUpdate and
                    // redraws the form from it; the "Data saved" message appears only if that
                    // reload succeeds.
                    if (otaxnoreg.InitData("", otaxnoreg.getdocNum().toString())) {
                        ShowData();
                        JOptionPane.showMessageDialog(this, "Data saved");
                    }
                    // View mode and the toolbar are reset whenever doUpdate succeeds, even when
                    // the reload above failed.
                    istatus = 0;
                    m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * Copies the current otaxnoreg record into the form in view mode: range fields locked, istatus
     * 0, toolbar refreshed.
     */
    private void ShowData() {
        Integer irow = 0;
        istatus = 0;
        FromNo.setEnabled(false);
        ToNumber.setEnabled(false);
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
        ClearField();
        RegNo.setText(otaxnoreg.getdocNum().toString());
        try {
            // A date the calendar rejects is only printed, and the picker keeps whatever date it
            // showed before.
            postdate.setDate(m.getConvertMySQLDate(otaxnoreg.getDocDate()));
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        FromNo.setText(otaxnoreg.getFromNo().toString());
        ToNumber.setText(otaxnoreg.getToNo().toString());
        TotalTaxNo.setText(otaxnoreg.getNoCounted().toString());
        // TaxNoUsed is filled before calNumber runs, so the available count it computes is the
        // range total minus the stored used count.
        TaxNoUsed.setText(otaxnoreg.getNoUsed().toString());
        // calNumber also rebuilds the grid from the range, but that grid is cleared again below
        // and replaced by the stored detail lines.
        calNumber();
        Reference.setText(otaxnoreg.getRef2());

        irow = 0;
        Integer iinv = 0, icust = 0;
        ClearTable(model);
        invoice oinv = new invoice();
        customer ocust = new customer();
        // Adds one row per stored detail line, in list order, so a row's index matches the line's
        // position in getDetail1; the customer columns 3 and 4 are not filled here.
        for (irow = 0; irow <= (otaxnoreg.getDetail1().size() - 1); irow++) {
            // addRow pads the nine-element array to the model's ten columns.
            model.addRow(new Object[9]);
            jTable1.setValueAt(1, irow, model.getColumnCount() - 1);
            // The hidden line number is what setdata later passes to Find to locate this row's
            // detail line again.
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getLineNum(), irow, model.getColumnCount() - 2);
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getNoseri(), irow, 0);
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getDocNum(), irow, 1);
            // The stored tax date is passed through getConvertMySQLDate before it is shown.
            jTable1.setValueAt(m.getConvertMySQLDate(otaxnoreg.getDetail1().get(irow).getTaxDate()), irow, 2);
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getNPWPNumber(), irow, 5);
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getKodeSeri(), irow, 6);
            jTable1.setValueAt(otaxnoreg.getDetail1().get(irow).getKodeSts(), irow, 7);
            // The status ends at 0, marking the row as read from the database; only later edits or
            // Delete change it.
            jTable1.setValueAt(0, irow, model.getColumnCount() - 1);
        }
    }

    /**
     * Copies the form into otaxnoreg without writing anything; SaveData then calls doUpdate. Each
     * grid row sets the DocEntry flag of a detail line to the row's status value.
     */
    private Boolean setdata() {
        Boolean bstatus = false;
        // For a new record, Insert prepares otaxnoreg, and the document number and used count both
        // start at 0.
        if (istatus.equals(1)) {
            otaxnoreg.Insert();
            otaxnoreg.setdocNum(0);
            otaxnoreg.setNoUsed(0);
        }
        otaxnoreg.setDocDate(postdate.getDate());
        otaxnoreg.setFromNo(m.CNomorInt(FromNo.getText()));
        otaxnoreg.setToNo(m.CNomorInt(ToNumber.getText()));
        // The total is read back from TotalTaxNo, which holds the count calNumber last computed.
        otaxnoreg.setNoCounted(m.CNomorInt(TotalTaxNo.getText()));
        otaxnoreg.setRef2(Reference.getText());

        Integer irow, ists = 0, ilinenum = 0, iline = -1;

        System.out.println("banyak baris:" + jTable1.getRowCount());
        // Each row is dispatched on its hidden status: 0 unchanged, 1 new, 2 edited, 3 removed;
        // the status column is reached through the view, where it is still present though hidden.
        for (irow = 0; irow < jTable1.getRowCount(); irow++) {
            ists = 0;
            ilinenum = 0;
            iline = -1;
            ists = m.CNomorInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
            System.out.println("Isi ists:" + ists);
            switch (ists) {
                // An unchanged row finds its detail line by line number and flags it 0; when Find
                // returns -1 the row is skipped.
                case 0: // baca data
                    ilinenum = m.CNomorInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = otaxnoreg.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        otaxnoreg.getDetail1().get(iline).setDocEntry(0);
                    }
                    break;
                case 1: //baru
                    // A new row left without a serial number (the blank row of a focused empty
                    // grid or of Insert) holds no line to save.
                    if (jTable1.getValueAt(irow, 0) == null) {
                        break;
                    }
                    ilinenum++;
                    // Insert and getCa supply a fresh detail line, which is flagged 1, filled from
                    // the row, and then appended to the list with add.
                    otaxnoreg.getDetail1().Insert();
                    otaxnoreg.getDetail1().getCa().setDocEntry(1);
                    otaxnoreg.getDetail1().getCa().setLineNum(ilinenum);
                    otaxnoreg.getDetail1().getCa().setNoseri(jTable1.getValueAt(irow, 0).toString());
                    // A row without an invoice saves only its serial and line number; with an
                    // invoice, columns 2, 5, 6 and 7 are read as well, and a null in any of them
                    // makes toString throw.
                    if (jTable1.getValueAt(irow, 1) != null) {
                        otaxnoreg.getDetail1().getCa().setDocNum(m.CNomorInt(jTable1.getValueAt(irow, 1).toString()));
                        otaxnoreg.getDetail1().getCa().setTaxDate(jTable1.getValueAt(irow, 2).toString());
                        otaxnoreg.getDetail1().getCa().setNPWPNumber(jTable1.getValueAt(irow, 5).toString());
                        otaxnoreg.getDetail1().getCa().setKodeSeri(jTable1.getValueAt(irow, 6).toString());
                        otaxnoreg.getDetail1().getCa().setKodeSts(m.CNomorInt(jTable1.getValueAt(irow, 7).toString()));
                    }
                    otaxnoreg.getDetail1().add(otaxnoreg.getDetail1().getCa());
                    break;
                // An edited row rewrites every field of its matching line and flags it 2; when no
                // line matches, nothing is changed.
                case 2: //ubah
                    ilinenum = m.CNomorInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = otaxnoreg.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        otaxnoreg.getDetail1().get(iline).setDocEntry(2);
                        otaxnoreg.getDetail1().get(iline).setLineNum(ilinenum);
                        otaxnoreg.getDetail1().get(iline).setNoseri(jTable1.getValueAt(irow, 0).toString());
                        if (jTable1.getValueAt(irow, 1) != null) {
                            otaxnoreg.getDetail1().get(iline).setDocNum(m.CNomorInt(jTable1.getValueAt(irow, 1).toString()));
                            otaxnoreg.getDetail1().get(iline).setTaxDate(jTable1.getValueAt(irow, 2).toString());
                            otaxnoreg.getDetail1().get(iline).setNPWPNumber(jTable1.getValueAt(irow, 5).toString());
                            otaxnoreg.getDetail1().get(iline).setKodeSeri(jTable1.getValueAt(irow, 6).toString());
                            otaxnoreg.getDetail1().get(iline).setKodeSts(m.CNomorInt(jTable1.getValueAt(irow, 7).toString()));
                        }
                    }
                    break;
                // A deleted row stays in the grid until save; here its matching line is only
                // flagged 3.
                case 3: //hapus
                    ilinenum = m.CNomorInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = otaxnoreg.getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        otaxnoreg.getDetail1().get(iline).setDocEntry(3);
                    }
                    break;
            }
        }
        // No path sets this to false, so SaveData always goes on to doUpdate.
        bstatus = true;
        return bstatus;
    }

    public void UndoData() {
    }

    /**
     * Hapus data dari database
     */
    public void DeleteData() {
        // The delete runs at once; on success the form is emptied and the first remaining record,
        // if any, is shown.
        if (otaxnoreg.doDelete()) {
            JOptionPane.showMessageDialog(this, "Data Deleted");
            ClearField();
            ClearTable(model);
            MoveFirst();
        }
    }

    /**
     * Each Move method asks otaxnoreg to move its cursor and redraws only when the move succeeds,
     * so at either end of the records the form stays as it is.
     */
    public void MoveFirst() {
        if (otaxnoreg.MoveFirst()) {
            ShowData();
        }
    }

    public void MovePrevious() {
        if (otaxnoreg.MovePrevious()) {
            ShowData();
        }
    }

    public void MoveNext() {
        if (otaxnoreg.MoveNext()) {
            ShowData();
        }
    }

    public void MoveLast() {
        if (otaxnoreg.MoveLast()) {
            ShowData();
        }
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
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        RegNo = new javax.swing.JTextField();
        FromNo = new javax.swing.JTextField();
        TotalTaxNo = new javax.swing.JTextField();
        Reference = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        ToNumber = new javax.swing.JTextField();
        TaxNoUsed = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        TaxNoAvail = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        postdate = new org.kazao.calendar.KazaoCalendarDate();

        // Closing the frame disposes it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Tax Number Registration");
        // Only activation is handled: each time the frame comes to the front it refreshes the
        // toolbar for its current mode.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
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
        jHeader.setText(" : : Table of Tax Number Registration");
        jHeader.setAlignmentY(0.0F);
        jHeader.setOpaque(true);

        HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
        HorizontalLine.setAlignmentX(0.0F);
        HorizontalLine.setAlignmentY(0.0F);

        jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setAlignmentX(0.0F);
        jSeparator3.setAlignmentY(0.0F);

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel1.setText("Registration No.");

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel2.setText("From Number");

        jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel3.setText("Total Tax No.");

        jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel4.setText("Reference");

        RegNo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        FromNo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        // Both range fields react only to key releases; their property listeners are empty.
        FromNo.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FromNoPropertyChange(evt);
            }
        });
        // Each key release recomputes the counts and rebuilds the grid, replacing any rows edited
        // so far.
        FromNo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                FromNoKeyReleased(evt);
            }
        });

        TotalTaxNo.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        Reference.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel5.setText("To Number");

        jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel6.setText("Tax No. Used");

        ToNumber.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        ToNumber.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                ToNumberPropertyChange(evt);
            }
        });
        ToNumber.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ToNumberKeyReleased(evt);
            }
        });

        TaxNoUsed.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel7.setText("Reg. Date");

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jLabel8.setText("Tax No. Available");

        TaxNoAvail.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

        jButton3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
        jButton3.setText("...");
        // The "..." button opens the record browser to pick a stored registration.
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The table and the form share the same model, so reads through jTable1 or model reach the
        // same cells while columns are not reordered.
        jTable1.setModel(model);
        // Typing in a cell starts an edit with focus inside the editor.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // Property changes on the table, such as an editor being installed or removed, run the row
        // change-tracking handler.
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        // Insert, Delete and F5 are handled on key press, Enter on key release.
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        postdate.setFont(new java.awt.Font("Dialog", 0, 10));
        postdate.setFontDate(new java.awt.Font("Dialog", 0, 10));

        // GroupLayout places the header strip, the field rows, and the grid that stretches to fill
        // the remaining space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 244, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addGap(38, 38, 38)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel4))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(TotalTaxNo)
                                            .addComponent(FromNo)
                                            .addComponent(RegNo, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(jLabel5)
                                                    .addComponent(jLabel6))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                    .addComponent(TaxNoUsed)
                                                    .addComponent(ToNumber, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel8))
                                            .addComponent(jLabel7))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(TaxNoAvail, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))
                                    .addComponent(Reference, GroupLayout.PREFERRED_SIZE, 506, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // The vertical layout stacks the header, three rows of fields and the grid, with the thin
        // separator running beside them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jHeader, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HorizontalLine, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel1)
                                    .addComponent(RegNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel7))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel2)
                                    .addComponent(FromNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel5)
                                    .addComponent(ToNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(1, 1, 1)
                                .addComponent(postdate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(TotalTaxNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6)
                            .addComponent(TaxNoUsed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel8)
                            .addComponent(TaxNoAvail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(Reference, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSeparator3, GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Sizes the frame to its components' preferred sizes.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Keeps the shared toolbar in step with this frame's mode whenever it becomes active.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // The modal dialog blocks inside setVisible until it closes; then, unless getValue returns
        // the empty literal (compared by reference with !=), that registration is loaded and
        // shown. The dialog is disposed either way.
        BrowseData bd = new BrowseData("taxnoreg", "");
        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            if (otaxnoreg.InitData("", bd.getValue())) {
                ShowData();
            }
        }
        bd.dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        // After Enter in the serial column of a row that already has an invoice, the selection
        // moves to the tax date column and that cell is set to 0.
        Integer row = new Integer(0), col = new Integer(0);
        row = jTable1.getSelectedRow();
        col = jTable1.getSelectedColumn();
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) && col.equals(0)
            && jTable1.getValueAt(row, 1) != null) {
            selectCell(row, 2);
            jTable1.setValueAt(0, row, 2);
        }
    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        // Row is read before any branch runs; the F5 branch uses it, and it is -1 when nothing is
        // selected.
        Integer row = jTable1.getSelectedRow();
        // Insert appends a row marked new (status 1) with line number 0, then moves the selection
        // and scroll to it.
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            model.addRow(new Object[9]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            selectCell(model.getRowCount() - 1, 0);
            scrollToLast(model.getRowCount() - 1);
        }
        // In new-data mode nothing is saved yet, so the row is removed outright. Otherwise the row
        // is only marked 3 so that setdata can flag the stored line for deletion. Both branches
        // throw if no row is selected.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            if (istatus.equals(1)) {//mau delete row
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
            } else {
                //menandakan hapus baris
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                // Reads the status back from the model; it is 3 right after the line above.
                Integer myVal = (Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1);
                System.out.println(myVal);
                if (myVal.equals(3)) { //menandakan data lama yg dihapus
                    row = jTable1.getSelectedRow();
                }
            }
        }
        // F5 outside an edit turns the key code into Enter and opens the item browser for the
        // selected row. The returned value is parsed by CNomorInt and loaded by showInvoice, and
        // on success the selection moves to the invoice column. With no row selected only the
        // scroll runs.
        if ((evt.getKeyCode() == KeyEvent.VK_F5) && !jTable1.isEditing()) {
            if (row >= 0) {
                evt.setKeyCode(KeyEvent.VK_ENTER);
                BrowseData bd = new BrowseData("Item", "");
                bd.setModal(true);
                bd.setVisible(true);
                if (showInvoice(m.CNomorInt(bd.getValue()), row)) {
                    selectCell(row, 1);
                }
                bd.dispose();
            }
            scrollToLast(row);
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Scrolls the table so the first cell of the given row is visible.
     */
    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    /**
     * Runs on any property change of jTable1 and reads the selection at that moment; it acts only
     * on rows that already hold an invoice number.
     */
    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object docnum = jTable1.getValueAt(row, 1);
            if (docnum != null) {
                switch (col) {
                    case 1:
                        // In the invoice column the invoice is loaded into the row again. Then, in
                        // view mode, a row still marked 0 becomes 2 so setdata updates its line;
                        // new (1) and deleted (3) rows keep their marks, and in new-data mode no
                        // status changes.
                        showInvoice(m.CNomorInt(docnum.toString()), row);
                        if (istatus.equals(0) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)).equals(0))) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                    // Changes in the tax date, NPWP, Kode Seri or Kode Status columns mark the row
                    // changed by the same rule, without reloading the invoice.
                    case 2:
                        if (istatus.equals(0) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)).equals(0))) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                    case 5:
                        if (istatus.equals(0) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)).equals(0))) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                    case 6:
                        if (istatus.equals(0) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)).equals(0))) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                    case 7:
                        if (istatus.equals(0) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)).equals(0))) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                }
            }
        }
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Fills grid row irow from invoice docnum and returns true; when the preference or the invoice
     * cannot be loaded it returns false and leaves the row untouched.
     */
    private Boolean showInvoice(Integer docnum, Integer irow) {
        Boolean bstatus = false; //menandakan belum sukses
        invoice oinv = new invoice();
        customer ocust = new customer();
        if (mpre.InitData()) { //mengambil data preference pajak seri
            if (oinv.InitData("", docnum.toString())) {
                jTable1.setValueAt(oinv.getDocNum(), irow, 1);
                jTable1.setValueAt(oinv.getCustmrCode().trim(), irow, 3);
                // The tax date comes from otaxnoreg.getTaxDate, given the preference, the
                // invoice's TaxInSameMonth value and the invoice date after getConvertMySQLDate.
                jTable1.setValueAt(otaxnoreg.getTaxDate(mpre, oinv.getTaxInSameMonth(),
                    m.getConvertMySQLDate(oinv.getDocDate())), irow, 2);
                // The name is that of the invoice's customer.
                ocust.InitData(oinv.getCustmrCode().trim());
                jTable1.setValueAt(ocust.getCustmrName(), irow, 4);
                jTable1.setValueAt("", irow, 6);
                Integer ixlength = new Integer(0);
                // Kode Seri is the string concatenation of the invoice's seri pajak, the literal
                // "0" and the preference's Seri1; for example, parts "A" and "B" give "A0B".
                jTable1.setValueAt(oinv.getSeriPajak() + "0" + mpre.getSeri1(), irow, 6);
                jTable1.setValueAt(oinv.getNpwpNo(), irow, 5);
                // Kode Status starts at 0 for every row filled from an invoice.
                jTable1.setValueAt(0, irow, 7);
                bstatus = true;
            }
        }
        return bstatus;
    }

    private void ToNumberKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ToNumberKeyReleased
        // Each key released in the end field recomputes the counts and rebuilds the grid.
        calNumber();
    }//GEN-LAST:event_ToNumberKeyReleased

    private void FromNoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_FromNoKeyReleased
        calNumber();
    }//GEN-LAST:event_FromNoKeyReleased

    private void ToNumberPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_ToNumberPropertyChange
    }//GEN-LAST:event_ToNumberPropertyChange

    private void FromNoPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_FromNoPropertyChange
    }//GEN-LAST:event_FromNoPropertyChange

    /**
     * Calculation The number of tax
     */
    private void calNumber() {
        // Counts the inclusive range by stepping from fromno to tono: 101 to 105 gives 5, and with
        // 2 used the available count is 3. When the end is below the start the total is 0 and
        // available is minus the used count. The grid is then rebuilt for the same range.
        Integer fromno = new Integer(0);
        Integer tono = new Integer(0);
        Integer hasil = new Integer(0);
        Integer av = new Integer(0);
        Integer used = new Integer(0);
        Integer i = new Integer(0);
        // TaxNoUsed is rewritten with its parsed value, so the field shows exactly the number used
        // in the subtraction.
        TaxNoUsed.setText(m.CNomorInt(TaxNoUsed.getText()).toString());
        fromno = m.CNomorInt(FromNo.getText());
        tono = m.CNomorInt(ToNumber.getText());
        used = m.CNomorInt(TaxNoUsed.getText());
        // One step per number in the range, giving tono - fromno + 1 for a non-empty range and 0
        // otherwise; the time taken grows with the size of the range.
        for (i = fromno; i <= tono; i++) {
            hasil++;
        }
        av = hasil - used;
        TotalTaxNo.setText(hasil.toString());
        TaxNoAvail.setText(av.toString());
        FillTable(fromno, tono);
    }

    /**
     * Replaces all rows with one per number in the range, each marked new (status 1), with its
     * serial from formatNoDoc and its line number equal to the number itself; 101 to 103 gives
     * three rows numbered 101, 102 and 103.
     */
    private void FillTable(Integer fromno, Integer toNo) {
        Integer i = new Integer(0);
        ClearTable(model);
        for (i = fromno; i <= toNo; i++) {
            model.addRow(new Object[10]);
            jTable1.setValueAt(m.formatNoDoc(i), model.getRowCount() - 1, 0);
            jTable1.setValueAt(i, model.getRowCount() - 1, model.getColumnCount() - 2);
            jTable1.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
        }
    }

    private void jTable1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        // Gives an empty table one blank row on focus; a table that already has rows is left
        // alone.
        if (jTable1.getRowCount() == 0) {
            // Gives an empty table one blank row on focus, so there is a cell to type into. Like a
            // row added by Insert, it is new (status 1) with line number 0.
            model.addRow(new Object[10]);
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
            selectCell(jTable1.getRowCount() - 1, 0);
        }
    }//GEN-LAST:event_jTable1FocusGained

    /**
     * method selectcell
     *
     */
    private void selectCell(int row, int col) {
        // A -1 index, as from an empty or unselected table, is ignored; any other index outside
        // the table makes the selection calls throw.
        if (row != -1 && col != -1) {
            jTable1.setRowSelectionInterval(row, row);
            jTable1.setColumnSelectionInterval(col, col);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Builds and shows the form on the event dispatch thread.
            public void run() {
                new TaxNumReg().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator HorizontalLine;
    /**
     * Start of the number range; it is editable only in new-data mode.
     */
    private javax.swing.JTextField FromNo;
    private javax.swing.JTextField Reference;
    private javax.swing.JTextField RegNo;
    private javax.swing.JTextField TaxNoAvail;
    /**
     * Count of numbers used; ShowData fills it from the record and calNumber normalizes it.
     */
    private javax.swing.JTextField TaxNoUsed;
    private javax.swing.JTextField ToNumber;
    /**
     * Range total written by calNumber and saved by setdata.
     */
    private javax.swing.JTextField TotalTaxNo;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jHeader;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator3;
    /**
     * Grid of tax numbers; its rows carry the hidden line number and status that setdata reads.
     */
    private javax.swing.JTable jTable1;
    /**
     * Registration date, set by ShowData and read by setdata.
     */
    private org.kazao.calendar.KazaoCalendarDate postdate;
    // End of variables declaration//GEN-END:variables
}
