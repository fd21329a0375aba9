/*
 * Swing internal frame for entering customer payments in a batch. A header holds collector, date,
 * reference and batch amount. Per-customer entries list their invoices in the Main grid, and the
 * selected invoice's payment lines appear on the Entry Detail tab, with a per-entry-type summary
 * on a third tab. Everything is drawn from and written back to the ar_paymententry in field o:
 * ShowData, showDataDetail, showDataDetail2 and showDataDetail4 refill the grids, while SetData,
 * SetDataDetail1 and SetDataDetail2 copy edits back before the matching Update. Grid rows carry
 * LineNum and a state cell (0 unchanged, 1 new, 2 edited, 3 deleted) in their last two columns;
 * the state is turned into a marker on each line before saving. Header, entry and payment lines
 * are saved separately, each after a yes/no dialog, and every successful save reloads from
 * storage.
 */
package torvirio.component;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.kazao.calendar.KazaoCalendarDate;
import org.kazao.calendar.KazaoCalendarDateTimeException;

import torvirio.Main;
import torvirio.objectclasses.CreditMemo.creditmemo;
import torvirio.objectclasses.armodule.ar_entrytypestatus;
import torvirio.objectclasses.armodule.ar_giroregistration;
import torvirio.objectclasses.armodule.ar_paymententry.ar_paymententry;
import torvirio.objectclasses.armodule.ar_paymententry.ar_paymententrydetail3col;
import torvirio.objectclasses.armodule.ar_paymentregist.ar_paymentregist;
import torvirio.objectclasses.collector;
import torvirio.objectclasses.customers.customer;
import torvirio.objectclasses.invoice.invoice;
import torvirio.tablemodels.ar_paymodel;
import torvirio.tablemodels.ar_payregmodel;
import torvirio.utils.CellAlignment;
import torvirio.utils.GlobalUtils;

public class PaymentRegAdv extends javax.swing.JInternalFrame {

    /**
     * Shared by every display routine and built for the default locale, so 1250000 shows as
     * "1,250,000" where the locale groups with commas. All parsing back from the grids and fields
     * strips "," before Double.parseDouble or Integer.parseInt, which only matches that kind of
     * grouping.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    /**
     * Rows of the Main grid, one per invoice line of the current entry; column 7 holds LineNum and
     * column 8 the row state read by SetDataDetail1.
     */
    ar_payregmodel model = new ar_payregmodel();
    /**
     * Payment lines of the invoice row selected in jTable1; column 10 holds LineNum and column 11
     * the row state read by SetDataDetail2.
     */
    ar_paymodel model1 = new ar_paymodel();
    /**
     * Summary grid with three columns, refilled from o.getDetail2() by showDataDetail4 and never
     * written back.
     */
    DefaultTableModel model2 = new DefaultTableModel();
    ar_paymententry o = new ar_paymententry();
    /**
     * Reused by ShowEntryType for every lookup, so after a redraw it holds whichever entry type
     * was looked up last.
     */
    ar_entrytypestatus enttypests = new ar_entrytypestatus();
    CellAlignment ca = new CellAlignment();
    /**
     * Set to 1 by NewData and back to 0 by ShowData and the successful save paths. At 1, SetData
     * calls o.Insert() before copying the header, and the Delete key in jTable1 removes rows
     * instead of marking them; m.dosettoolbar receives it on every change.
     */
    Integer istatus = 0;
    /**
     * Passed to m.dosettoolbar together with istatus; no method of this class changes it from 0.
     */
    Integer iformtype = 0;
    Main m = new Main();
    /**
     * bInsertDetail1 is set by btnNew and makes SetDataDetail1 start a new entry and
     * SaveDataDetail1 move to the last entry; while set, edits in either grid are not marked as
     * state 2. bInsertDetail2 is set by btnNew1 and cleared after a payment save. bLoadData is
     * true only while ShowData runs, so jTable1PropertyChange does not fetch invoices as rows are
     * written.
     */
    Boolean bInsertDetail1 = false, bInsertDetail2 = false, bLoadData = false;

    /**
     * Reset to 0 each time a batch or entry is loaded.
     */
    Integer iIndex = -1;

    /**
     * Redraws the batch from the values held in o without calling InitData, so text and grid edits
     * not yet copied into o by a SetData method are dropped.
     */
    public void Undo() {
        ShowData();
    }

    public PaymentRegAdv() {
        // initComponents must run first, because it creates the tables and binds them to model,
        // model1 and model2, which the calls below then give columns.
        initComponents();
        // The form opens with header and entry fields disabled until NewData or a batch load
        // enables them.
        setEnableMe(false);
        setTableDetail();
        setTableDetail2();
        setTableDetail3();
        // Widths are set only after the setTableDetail calls created the columns; the indexes
        // count from the end of each model, giving jTable1 columns 8 (Status) and 7 (LineNum) and
        // jTable2 columns 11 (Status), 10 (LineNum), 8 (baseEntry) and 7 (baseType), each passed
        // width 0.
        ca.setColumnWidth(jTable1, model.getColumnCount() - 1, 0);
        ca.setColumnWidth(jTable1, model.getColumnCount() - 2, 0);
        ca.setColumnWidth(jTable2, model1.getColumnCount() - 1, 0);
        ca.setColumnWidth(jTable2, model1.getColumnCount() - 2, 0);
        ca.setColumnWidth(jTable2, model1.getColumnCount() - 4, 0);
        ca.setColumnWidth(jTable2, model1.getColumnCount() - 5, 0);
    }

    /**
     * Switches the header fields and the Main grid together; DeleteData passes false, NewData and
     * ShowData pass true.
     */
    private void setEnableMe(Boolean b) {
        jTable1.setEnabled(b);
        remark.setEnabled(b);
        txtAddress.setEnabled(b);
        txtBatchInvAmnt.setEnabled(b);
        txtBatchNum.setEnabled(b);
        txtCollector.setEnabled(b);
        txtCustCode.setEnabled(b);
        txtDocNum.setEnabled(b);
        txtEntryNum.setEnabled(b);
        txtInvAmnt.setEnabled(b);
        txtName.setEnabled(b);
        txtRef.setEnabled(b);
        txtRemarks.setEnabled(b);
        // as in Payment Registration Entry: entry fields open with the entry New or a shown entry
        setEnableDetail1(false);
    }

    /**
     * Enables the per-entry fields and their two browse buttons; showDataDetail and btnNew call it
     * with true, while setEnableMe always ends by calling it with false.
     */
    private void setEnableDetail1(Boolean b) {
        jTable1.setEnabled(b);
        txtAddress.setEnabled(b);
        txtBatchNum.setEnabled(b);
        txtCustCode.setEnabled(b);
        txtEntryNum.setEnabled(b);
        txtInvAmnt.setEnabled(b);
        txtName.setEnabled(b);
        bEntryNum.setEnabled(b);
        bCustCode.setEnabled(b);
    }

    private void setTableDetail3() {
        // Column order fixes the indexes used by showDataDetail4: 0 entry type code, 1
        // description, 2 payment total.
        model2.addColumn("EntryTypeCode");
        model2.addColumn("Description");
        model2.addColumn("Payment Total");
    }

    private void setTableDetail() {
        // The order here fixes every literal index used on jTable1: 0 document number, 1 and 2
        // dates, 3 original total, 4 open total, 5 payment, 6 balance, then LineNum and Status,
        // which code reaches as getColumnCount()-2 and -1. A column inserted earlier would shift
        // all the literal indexes.
        model.addColumn("Document No.");
        model.addColumn("Doc Date");
        model.addColumn("DocDueDate");
        model.addColumn("Orig. DocTotal");
        model.addColumn("Total");
        model.addColumn("Payment Amount");
        model.addColumn("Balance Due");
        model.addColumn("LineNum");
        model.addColumn("Status");
    }

    private void setTableDetail2() {
        // Fixes the indexes used on jTable2: 0 entry type, 1 description, 2 account type, 3
        // payment amount, 4 source document number, 5 source total, 6 balance, 7 baseType, 8
        // baseEntry, 9 bank code, then LineNum and Status as getColumnCount()-2 and -1.
        model1.addColumn("Entry Type");
        model1.addColumn("Entry Description");
        model1.addColumn("Acc. Type");
        model1.addColumn("Payment Amnt.");
        model1.addColumn("From Docnum");
        model1.addColumn("DocTotal");
        model1.addColumn("Balance");
        model1.addColumn("baseType");
        model1.addColumn("baseEntry");
        model1.addColumn("BankCode");
        model1.addColumn("LineNum");
        model1.addColumn("Status");
    }

    private void ClearField() {
        // Clears header and entry text; the date picker and the grids keep their contents and are
        // cleared separately.
        txtAddress.setText("");
        txtBatchInvAmnt.setText("0");
        txtBatchNum.setText("");
        txtCollector.setText("");
        txtCustCode.setText("");
        txtDocNum.setText("");
        txtEntryNum.setText("");
        txtInvAmnt.setText("0");
        txtName.setText("");
        txtRef.setText("");
        txtRemarks.setText("");
    }

    private void ClearFieldDetail() {
        // Resets only the per-entry fields and the document number, so collector, reference and
        // remarks survive while a new entry is added to the same batch.
        txtAddress.setText("");
        txtCustCode.setText("");
        txtDocNum.setText("");
        txtEntryNum.setText("");
        txtInvAmnt.setText("0");
        txtName.setText("");
    }

    private void ClearGrid() {
        // Removes rows from the last one down so each removeRow index is still valid as the count
        // shrinks; an empty grid skips the loop.
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);

        }
    }

    private void ClearGrid2() {
        int row = model1.getRowCount();
        while (row > 0) {
            row--;
            model1.removeRow(row);
        }
    }

    private void ClearGrid3() {
        int row = model2.getRowCount();
        while (row > 0) {
            row--;
            model2.removeRow(row);
        }
    }

    private void ClearEmptyGrid() {
        // Drops rows with no document number in column 0, such as a starter row that was never
        // filled. Walking upward means a removal never shifts a row still to be checked: rows 0
        // filled, 1 empty, 2 filled leave two rows.
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            if (jTable1.getValueAt(row, 0) == null) {
                model.removeRow(row);
            }

        }
    }

    private void ClearEmptyGrid2() {
        // Same upward walk for jTable2, keyed on the entry type in column 0; SetDataDetail2 calls
        // it first so unfinished rows never become payment lines.
        System.out.println("clearemptygridtable2");
        int row = model1.getRowCount();
        ar_entrytypestatus ootab = new ar_entrytypestatus();
        while (row > 0) {
            row--;
            if (jTable2.getValueAt(row, 0) == null) {
                model1.removeRow(row);
            }
        }
    }

    public Boolean ShowCustomer(String Custmrcode) {
        // Fills code and name from the customer record and builds the address from each detail row
        // whose address type code is "01", as address, city and zip code on three lines; when
        // several rows match, the last one wins. Returns true only when InitData finds the code,
        // and done() runs either way, so a failed lookup also beeps.
        Boolean status = false;
        customer c = new customer();
        if (Custmrcode.trim() != "") {
            if (c.InitData(Custmrcode)) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                txtCustCode.setText(c.getCustmrCode());
                txtName.setText(c.getCustmrName());
                Integer i = new Integer(0);
                i = 0;
                // The bound size()-1 visits each address row once; an empty list skips the loop.
                while (i <= c.getDetail1().size() - 1) {

                    if (c.getDetail1().get(i).getAddrTypeCode().equalsIgnoreCase("01")) {
                        txtAddress.setText(c.getDetail1().get(i).getAddress() + "\n" + c.getDetail1().get(i).getCity() + "\n" + c.getDetail1().get(i).getZipCode());
                    }
                    i++;
                }
                // When focus arrives, jTable1FocusGained adds a starter row if the grid is empty.
                jTable1.requestFocusInWindow();
                status = true;
            }

        }
        done();
        return status;
    }

    public void done() {
        // Ends a lookup: beeps, and setCursor(null) drops the wait cursor set by ShowCustomer so
        // the frame uses its parent's cursor again.
        Toolkit.getDefaultToolkit().beep();
        this.setCursor(null);
    }

    private void showBrowseData(String objName) {

        // Chooses the picker by the calling field's name, compared without case, so txtBatchNum's
        // name "BatchEntry" matches "batchentry". The picker is modal, so getValue is read after
        // the user has closed it.
        if (objName.equalsIgnoreCase("batchentry")) {
            BrowseData bd = new BrowseData("ar_paymententry", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtBatchNum.setText(bd.getValue());
                // A picked batch is loaded into o and drawn by ShowData; if InitData fails the
                // field keeps the picked value and nothing else changes.
                if (o.InitData(txtBatchNum.getText())) {
                    iIndex = 0;
                    ShowData();
                }
                bd.dispose();
            }

        }
        if (objName.equalsIgnoreCase("docentry")) {
            // Lists only entries of the current batch through a filter built from
            // o.getBatchEntry(); the filter spells the column bacthentry.
            BrowseData bd = new BrowseData("ar_paymententrydetail1", "bacthentry=" + o.getBatchEntry());
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                txtEntryNum.setText(bd.getValue());
                // Loads the picked entry into the current entry object and redraws its invoices
                // and first payment grid.
                if (o.getDetail1().InitData(txtEntryNum.getText())) {
                    iIndex = 0;
                    showDataDetail();
                }
                bd.dispose();
            }

        }
        if (objName.equalsIgnoreCase("customer")) {
            BrowseData bd = new BrowseData("Customer", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // Only the customer fields and address are filled; the invoice grid is left as it
                // is.
                ShowCustomer(bd.getValue());
                bd.dispose();
            }
            bd.dispose();
        }
        if (objName.equalsIgnoreCase("collector")) {
            BrowseData bd = new BrowseData("collector", "");
            bd.setModal(true);
            bd.setVisible(true);
            if (bd.getValue() != "") {
                // Only the code is copied here; SaveData later checks that the collector exists.
                txtCollector.setText(bd.getValue());
                bd.dispose();
            }
            bd.dispose();
        }
    }

    private void doactionbykeycode(java.awt.event.KeyEvent evt, String objName) {
        // Maps F1 to NewData, F2 to SaveData, F3 to DeleteData and F5 to the picker for the field
        // named by objName; a key event carries one key code, so at most one action runs.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            NewData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            SaveData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            DeleteData();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            showBrowseData(objName);
        }

    }

    public void DeleteData() {
        // The form is cleared and locked only when o.Delete() reports success; on failure the
        // screen stays as it was.
        if (o.Delete()) {
            ClearField();
            ClearGrid();
            ClearGrid2();
            setEnableMe(false);
        }
    }

    public void NewData() {
        // Starts a new batch: istatus 1 makes SetData insert before copying the header and makes
        // Delete in jTable1 remove rows outright.
        istatus = 1;
        ClearField();
        ClearFieldDetail();
        ClearGrid();
        ClearGrid2();

        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));

        try {
            // A KazaoCalendarDateTimeException is printed and NewData carries on with enabling the
            // form.
            dtPayRegDate.setDate(m.getCurrentDate());
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        setEnableMe(true);
        // Loading from a registration is offered only for a new batch; ShowData disables jButton1
        // again.
        jButton1.setEnabled(true);
        // All entry toolbar buttons stay off until ShowData calls SetToolbar(0), which happens
        // after the header has been saved.
        SetToolbar(-1);
    }

    /**
     * Copies the entry fields and every Main grid row into the current entry and its invoice
     * lines, choosing the action from each row's state. Only in-memory objects change;
     * SaveDataDetail1 calls Update afterwards. It returns true whenever it finishes, and a
     * non-numeric cell throws NumberFormatException out of it.
     */
    public Boolean SetDataDetail1() {
        Boolean status = false;
        // With bInsertDetail1 set a new entry is started first, so the fields below land on it and
        // not on the entry shown before btnNew.
        if (bInsertDetail1.equals(true)) {
            o.getDetail1().Insert();
        }
        o.getDetail1().setCustmrCode(txtCustCode.getText());
        // Parsed as a decimal on the stripped text and rounded: "12,500.6" becomes 12501. An empty
        // field throws NumberFormatException; ClearField seeds it with "0" to avoid that.
        o.getDetail1().setDocTotal((int) Math.round(Double.parseDouble(txtInvAmnt.getText().replace(",", ""))));

        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        System.out.println("banyak baris:" + jTable1.getRowCount());
        // Empty rows are dropped before the loop, so every remaining row has a document number
        // whose state can be parsed.
        ClearEmptyGrid();

        irow = 0;
        while (irow <= jTable1.getRowCount() - 1) {
            ists = 0;
            ilinenum = 0;
            iline = -1;
            // The state is read from the last column, Status; each case below stores it on the
            // matching line through setDocEntry, which this class uses as the line's change
            // marker.
            ists = Integer.parseInt(jTable1.getValueAt(irow, jTable1.getColumnCount() - 1).toString());
            System.out.println("Isi ists:" + ists);
            switch (ists) {
                // Unchanged row: the line with the row's LineNum gets marker 0; if Find returns -1
                // the row is skipped.
                case 0:   //kalau 0 belum berubah				
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(0);
                    }
                    break;

                // New row: a fresh line gets marker 1 and values from columns 0 to 5, with the
                // payment column 5 stored as the note. Amount text such as "1,250,000" loses its
                // commas before cNomor turns it into 1250000.
                case 1://kalau satu, data baru
                    ilinenum++;
                    o.getDetail1().getDetail1().Insert();
                    o.getDetail1().getDetail1().getCa().setDocEntry(1);
                    o.getDetail1().getDetail1().getCa().setDocNum(Integer.parseInt(jTable1.getValueAt(irow, 0).toString()));
                    o.getDetail1().getDetail1().getCa().setDocDate(jTable1.getValueAt(irow, 1).toString());
                    o.getDetail1().getDetail1().getCa().setDocDueDate(jTable1.getValueAt(irow, 2).toString());
                    o.getDetail1().getDetail1().getCa().setOrigDocTotal(cNomor(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                    o.getDetail1().getDetail1().getCa().setDocTotal(cNomor(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                    o.getDetail1().getDetail1().getCa().setNote(jTable1.getValueAt(irow, 5).toString());
                    o.getDetail1().getDetail1().add(o.getDetail1().getDetail1().getCa());

                    break;
                // Edited row: the existing line found by LineNum takes the grid's dates, totals
                // and column 5 note, plus marker 2; a LineNum that Find does not match is skipped
                // without a message.
                case 2://kalau dua e update
                    ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().getDetail1().get(iline).setDocDate(jTable1.getValueAt(irow, 1).toString());
                        o.getDetail1().getDetail1().get(iline).setDocDueDate(jTable1.getValueAt(irow, 2).toString());

                        o.getDetail1().getDetail1().get(iline).setOrigDocTotal(cNomor(jTable1.getValueAt(irow, 3).toString().replace(",", "")));
                        o.getDetail1().getDetail1().get(iline).setDocTotal(cNomor(jTable1.getValueAt(irow, 4).toString().replace(",", "")));
                        o.getDetail1().getDetail1().get(iline).setNote(jTable1.getValueAt(irow, 5).toString());
                        System.out.println("Note:" + o.getDetail1().getDetail1().get(iline).getNote());
                    }
                    break;
                // Deleted row: the line keeps its values and only gets marker 3; the row stays in
                // the grid until the reload after a save.
                case 3://kalau tiga e didelete
                    ilinenum = (Integer) Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                    System.out.println("isi linenum" + ilinenum);
                    iline = o.getDetail1().getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(iline).setDocEntry(3);
                    }
                    break;
            }//end switch
            irow++;
        }
        status = true;
        return status;

    }

    /**
     * Copies the payment grid into the payment lines of invoice line baseline, an index into the
     * entry's invoice lines that SaveDataDetail2 found. New lines take BaseLine from jTextField2
     * and DocNum from jTextField3, which jTable1MousePressed or showDataDetail2 filled from the
     * selected invoice row; an empty jTextField3 makes parseInt throw.
     */
    public Boolean SetDataDetail2(Integer baseline /*index baris mendetail grid 1*/) {
        Boolean status = false;
        Integer irow = 0;
        Integer ists = 0;
        Integer ilinenum = 0;
        Integer iline = -1;
        System.out.println("banyak baris:" + jTable2.getRowCount());
        // Rows without an entry type are removed first, so every remaining row has a state and
        // LineNum to parse.
        ClearEmptyGrid2();

        irow = 0;
        while (irow <= jTable2.getRowCount() - 1) {
            ists = 0;
            ilinenum = 0;
            iline = -1;
            ists = Integer.parseInt(jTable2.getValueAt(irow, jTable2.getColumnCount() - 1).toString());
            // A new row was seeded with LineNum 0 by InsertRowTable2 or jTable2FocusGained.
            ilinenum = Integer.parseInt(jTable2.getValueAt(irow, jTable2.getColumnCount() - 2).toString());

            System.out.println("Isi ists:" + ists);
            System.out.println("isi linenum" + ilinenum);
            switch (ists) {
                // Unchanged payment line: matched by LineNum and given marker 0.
                case 0:   //kalau 0 belum berubah				
                    iline = o.getDetail1().getDetail1().get(baseline).getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setDocEntry(0);
                        System.out.println("isi status" + o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).getDocEntry());
                    }
                    break;

                // New payment line: LineNum is set to 0 and the assignment also resets ilinenum;
                // entry type and amount come from columns 0 and 3. Integer.parseInt accepts
                // "250,000" once the comma is stripped but throws on a fraction such as
                // "250,000.5".
                case 1://kalau satu, data baru
                    o.getDetail1().getDetail1().get(baseline).getDetail1().Insert();
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setDocEntry(1);
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setLineNum(ilinenum=0);
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setBaseLine(m.CNomorInt(jTextField2.getText()));
                    System.out.println("o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setBaseLine:"+o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().getBaseLine());
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setEntryTypeCode(jTable2.getValueAt(irow, 0).toString());
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setPayTotal(Integer.parseInt(jTable2.getValueAt(irow, 3).toString().replace(",","")));
                    o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setDocNum(Integer.parseInt(jTextField3.getText()));
                    // Source-document fields are copied only when column 4 holds a document
                    // number; a line without one keeps whatever the new object already holds.
                    if (!(jTable2.getValueAt(irow, 4) == null || jTable2.getValueAt(irow, 4) == "")) {
                        o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setDocTotal(Integer.parseInt(jTable2.getValueAt(irow, 5).toString().replace(",","")));
                        o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setBaseDocnum(jTable2.getValueAt(irow, 4).toString());
                        o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setBaseType(Integer.parseInt(jTable2.getValueAt(irow, 7).toString()));
                        o.getDetail1().getDetail1().get(baseline).getDetail1().getCa().setBaseEntry(Integer.parseInt(jTable2.getValueAt(irow, 8).toString()));
                    }
                    o.getDetail1().getDetail1().get(baseline).getDetail1().add(o.getDetail1().getDetail1().get(baseline).getDetail1().getCa());
                    break;
                // Edited payment line: the amount is always refreshed, the source fields only when
                // column 4 is set, by the same rule as for new lines.
                case 2://kalau dua e update
                    iline = o.getDetail1().getDetail1().get(baseline).getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setDocEntry(2);
                        o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setPayTotal(Integer.parseInt(jTable2.getValueAt(irow, 3).toString().replace(",","")));
                        if (!(jTable2.getValueAt(irow, 4) == null || jTable2.getValueAt(irow, 4) == "")) {
                            o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setDocTotal(Integer.parseInt(jTable2.getValueAt(irow, 5).toString().replace(",","")));
                            o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setBaseDocnum(jTable2.getValueAt(irow, 4).toString());
                            o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setBaseType(Integer.parseInt(jTable2.getValueAt(irow, 7).toString()));
                            o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setBaseEntry(Integer.parseInt(jTable2.getValueAt(irow, 8).toString()));
                        }
                    }
                    break;
                // Deleted payment line: marker 3 only; the reload in SaveDataDetail2 removes it
                // from the grid.
                case 3://kalau tiga e didelete
                    iline = o.getDetail1().getDetail1().get(baseline).getDetail1().Find(ilinenum);
                    if (iline > -1) {
                        o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).setDocEntry(3);
                        System.out.println("isi status" + o.getDetail1().getDetail1().get(baseline).getDetail1().get(iline).getDocEntry());
                    }
                    break;
            }//end switch
            irow++;
        }
        status = true;

        return status;
    }

    /**
     * Copies the header fields into o, first calling o.Insert() when istatus is 1. A batch amount
     * that cNomor cannot parse is caught and printed and the method returns false, which stops
     * SaveData before Update.
     */
    public Boolean SetData() {
        Boolean status = false;

       ClearEmptyGrid();

        try {
            if (istatus == 1) {
                o.Insert();
            }
            o.setRegisterDate(dtPayRegDate.getDate());
            o.setClctrCode(txtCollector.getText());
            o.setRef(txtRef.getText());
            o.setComments(txtRemarks.getText());
            // Example: "1,500,000.40" becomes "1500000.40" and cNomor rounds it to 1500000.
            o.setRegisterAmount(cNomor(txtBatchInvAmnt.getText().replace(",","")));
            status = true;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Redraws the current entry: its fields, the customer lookup, one Main row per invoice line,
     * and the payment lines of the first invoice line. Navigation, loads and saves all end here,
     * so the grids are always rebuilt from the in-memory objects.
     */
    private void showDataDetail() {
        txtEntryNum.setText(o.getDetail1().getDocEntry().toString());
        txtCustCode.setText(o.getDetail1().getCustmrCode());
        txtInvAmnt.setText(formater.format(o.getDetail1().getDocTotal()));
        // ShowCustomer also fills name and address, beeps, and moves focus to jTable1.
        ShowCustomer(txtCustCode.getText());

        ClearGrid();
        ClearGrid2();

        if (o.getDetail1().getDetail1().size() > 0) {
            Integer irow = 0;
            Integer isize = (Integer) o.getDetail1().getDetail1().size();
            irow = 0;
            while (irow < isize) {
                model.addRow(new Object[7]);
                // The row starts in state 1 and the last step of the iteration sets it to 0, so a
                // loaded row counts as unchanged when SetDataDetail1 runs.
                model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocNum(), model.getRowCount() - 1, 0);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocDate(), model.getRowCount() - 1, 1);
                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getDocDueDate(), model.getRowCount() - 1, 2);

                jTable1.setValueAt(o.getDetail1().getDetail1().get(irow).getOrigDocTotal(), model.getRowCount() - 1, 3);
                jTable1.setValueAt(formater.format(o.getDetail1().getDetail1().get(irow).getDocTotal()), model.getRowCount() - 1, 4);
                System.out.println("paidtodate:" + o.getDetail1().getDetail1().get(irow).getPaidToDate());
                // Column 5 starts as the line's PaidToDate; once payment lines are shown,
                // getTotalPayment replaces it with their sum.
                jTable1.setValueAt(formater.format(o.getDetail1().getDetail1().get(irow).getPaidToDate()), model.getRowCount() - 1, 5);
                Double Paidtodate = 0.0, Payment = 0.0, BalanceDue = 0.0;

                // The value named Paidtodate comes from column 4, the open total, and Payment from
                // column 5; balance is their difference, read back from the formatted text.
                // Example: "1,000,000" and "400,000" give 600,000, shown as "600,000".
                Paidtodate = Double.parseDouble(jTable1.getValueAt(model.getRowCount() - 1, 4).toString().replace(",", ""));
                Payment = Double.parseDouble(jTable1.getValueAt(model.getRowCount() - 1, 5).toString().replace(",", ""));
                BalanceDue = Paidtodate - Payment;
                jTable1.setValueAt(formater.format(BalanceDue), model.getRowCount() - 1, 6);
                model.setValueAt(o.getDetail1().getDetail1().get(irow).getLineNum(), model.getRowCount() - 1, model.getColumnCount() - 2);
                model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 1);

                irow++;
            }
            if (jTable1.getRowCount() > 0) {
                // Only the first invoice line gets its payment lines here, matching the
                // selectCell(0, 0) below; other lines load when their row is pressed. A fresh
                // ar_paymententrydetail3col replaces any lines loaded earlier, and InitData fills
                // it by the entry's DocEntry and the line's LineNum.
                o.getDetail1().getDetail1().get(0).setDetail1(new ar_paymententrydetail3col());
                if (o.getDetail1().getDetail1().get(0).getDetail1().InitData(o.getDetail1().getDocEntry(), o.getDetail1().getDetail1().get(0).getLineNum())) {
                    showDataDetail2(0, 0);
                }
            }
        }
        // Selects the first cell; selectCell does nothing when the grid has no rows.
        selectCell(0, 0);
        setEnableDetail1(true);
    }

    /**
     * Puts the form back in view state 0 and redraws the whole batch from o: header fields,
     * toolbars, the first entry with its invoices, and the summary grid.
     */
    private void ShowData() {
        istatus = 0;    //change state
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));

        ClearField();
        setEnableMe(true);
        // bLoadData stays true until the end so jTable1PropertyChange does not fetch invoices
        // while rows are written. A KazaoCalendarDateTimeException from the date skips the rest of
        // the redraw, but bLoadData is still reset after the catch.
        bLoadData = true;
        jButton1.setEnabled(false);
        try {
            txtBatchNum.setText(o.getBatchEntry().toString());
            txtDocNum.setText(o.getRegisterNo().toString());
            dtPayRegDate.setDate(o.getRegisterDate());
            txtCollector.setText(o.getClctrCode());
            txtRef.setText(o.getRef());
            txtRemarks.setText(o.getComments());
            System.out.println("o.getRegisterAmount()" + o.getRegisterAmount());
            txtBatchInvAmnt.setText(formater.format(o.getRegisterAmount()));

            ClearGrid();
            ClearGrid2();
            SetToolbar(0);
            SetToolbar2(0);
            // A batch with no entries makes MoveFirst return false, leaving the Main grid empty.
            if (o.getDetail1().MoveFirst()) {
                showDataDetail();
            }
            // The summary grid is redrawn whether or not the batch has entries.
            showDataDetail4();
        } catch (KazaoCalendarDateTimeException ex) {
            ex.printStackTrace();
        }
        bLoadData = false;

    }

    /**
     * Saves the current entry after a yes/no dialog and a check that txtCustCode names an existing
     * customer. On success the batch is reloaded and redrawn, then the entry that ShowData made
     * current is reloaded by its DocEntry; after an insert the view moves to the last entry.
     * istatus and bInsertDetail1 are reset only when Update succeeds.
     */
    public void SaveDataDetail1() {
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            customer objcust = new customer();
            if (objcust.InitData(txtCustCode.getText())) {

                if (SetDataDetail1()) {
                    // Update receives the entry with the line markers set by SetDataDetail1.
                    if (o.getDetail1().Update()) {

                        if (o.InitData(o.getBatchEntry().toString())) {
                            iIndex = 0;
                            ClearGrid();
                            ClearGrid2();
                            ShowData();
                            System.out.println("bInsertDetail1" + bInsertDetail1);
                            // ShowData has already moved to the first entry, so this reloads that
                            // entry before optionally moving to the last one.
                            if (o.getDetail1().InitData(o.getDetail1().getDocEntry().toString())) {
                                if (bInsertDetail1.equals(true)) {
                                    o.getDetail1().MoveLast();
                                }
                                showDataDetail();
                            }
                            
                            JOptionPane.showMessageDialog(this, "Data saved");
                            SetToolbar(0);
                            SetToolbar2(0);
                        }
                        istatus = 0;
                        bInsertDetail1 = false;
                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                    }

                }
            } else {
                JOptionPane.showMessageDialog(this, "Customer cannot be found,Save data canceled");
            }

        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * Saves the payment lines of the invoice row selected in jTable1: that row's invoice line is
     * found by the LineNum in column 7, the grid is copied through SetDataDetail2, Update runs on
     * the line, and its payment lines and the row's total are reloaded. Without a selected row
     * getSelectedRow returns -1 and getValueAt fails; an unmatched LineNum saves nothing and shows
     * no message.
     */
    public void SaveDataDetail2() {
        int n = JOptionPane.showConfirmDialog(this, "save this detail 2 data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            Integer ilinenum = 0;
            Integer iline = 0;
            Integer irow = 0;
            irow = jTable1.getSelectedRow();
            ilinenum = Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
            System.out.println("isi linenum" + ilinenum);
            iline = o.getDetail1().getDetail1().Find(ilinenum);
            if (iline > -1) {
                if (SetDataDetail2(iline)) {
                    if (o.getDetail1().getDetail1().get(iline).Update()) {
                        // A fresh ar_paymententrydetail3col drops the in-memory lines, including
                        // those marked 3, before InitData reads them again by DocEntry and
                        // LineNum.
                        o.getDetail1().getDetail1().get(iline).setDetail1(new ar_paymententrydetail3col());
                        if (o.getDetail1().getDetail1().get(iline).getDetail1().InitData(o.getDetail1().getDetail1().get(iline).getDocEntry(), o.getDetail1().getDetail1().get(iline).getLineNum())) {
                            ClearGrid2();
                            showDataDetail2(iline, jTable1.getSelectedRow());
                            JOptionPane.showMessageDialog(this, "Data saved");
                        }
                        SetToolbar2(0);
                        istatus = 0;

                        // Columns 5 and 6 of the selected invoice row are recomputed from the
                        // reloaded payment grid.
                        getTotalPayment(jTable1.getSelectedRow());
                        bInsertDetail2 = false;

                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }

    }

    /**
     * Saves the batch header after a yes/no dialog and a check that the collector code exists.
     * SetData fills o, Update stores it, and InitData by the batch number reloads it for ShowData;
     * istatus returns to 0 only when Update succeeds.
     */
    public void SaveData() {
        int n = JOptionPane.showConfirmDialog(this, "save this data", "Save data", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            collector objcust = new collector();
            if (objcust.InitData(txtCollector.getText())) {

                if (SetData()) {
                    if (o.Update()) {

                        if (o.InitData(o.getBatchEntry().toString())) {
                            iIndex = 0;
                            ShowData();
                            SetToolbar(0);
                            JOptionPane.showMessageDialog(this, "Data saved");
                        }
                        istatus = 0;
                        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
                    }

                }
            } else {
                JOptionPane.showMessageDialog(this, "Collector cannot be found,Save data canceled");
            }

        } else {
            JOptionPane.showMessageDialog(this, "Save data canceled");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bCollector = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCollector = new javax.swing.JTextField();
        txtRef = new javax.swing.JTextField();
        remark = new javax.swing.JScrollPane();
        txtRemarks = new javax.swing.JTextArea();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtBatchNum = new javax.swing.JTextField();
        txtDocNum = new javax.swing.JTextField();
        dtPayRegDate = new KazaoCalendarDate();
        txtBatchInvAmnt = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtEntryNum = new javax.swing.JTextField();
        txtCustCode = new javax.swing.JTextField();
        txtName = new javax.swing.JTextField();
        address = new javax.swing.JScrollPane();
        txtAddress = new javax.swing.JTextArea();
        bEntryNum = new javax.swing.JButton();
        bCustCode = new javax.swing.JButton();
        bBatchNo = new javax.swing.JButton();
        bDocNum = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        txtInvAmnt = new javax.swing.JTextField();
        jToolBar1 = new javax.swing.JToolBar();
        btnNew = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        btnUndo = new javax.swing.JButton();
        btnDel = new javax.swing.JButton();
        btnFirst = new javax.swing.JButton();
        btnPrev = new javax.swing.JButton();
        btnNext = new javax.swing.JButton();
        btnLast = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        TabMain = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        TabDetail1 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jToolBar2 = new javax.swing.JToolBar();
        btnNew1 = new javax.swing.JButton();
        btnSave1 = new javax.swing.JButton();
        btnUndo1 = new javax.swing.JButton();
        btnDel1 = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        TabSummary = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Payment Entry");
        // Only activation has a handler; the other frame events do nothing.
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
         bCollector.setText("...");
         bCollector.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 bCollectorActionPerformed(evt);
             }
         });
         jLabel1.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel1.setText("Collector");
         jLabel2.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel2.setText("Ref");
         jLabel3.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel3.setText("Remarks");
         txtCollector.setFont(new java.awt.Font("Dialog", 0, 10));
         // The names set on fields are the keys showBrowseData compares with, ignoring case.
         txtCollector.setName("collector"); // NOI18N
         txtRef.setFont(new java.awt.Font("Dialog", 0, 10));
         txtRemarks.setColumns(20);
         txtRemarks.setFont(new java.awt.Font("Dialog", 0, 10));
         txtRemarks.setLineWrap(true);
         txtRemarks.setRows(5);
         txtRemarks.setWrapStyleWord(true);
         remark.setViewportView(txtRemarks);
         jLabel4.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel4.setText("Batch No.");
         jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel5.setText("Document No.");
         jLabel6.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel6.setText("Date");
         jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel7.setText("Batch Invoice Amount");
         txtBatchNum.setFont(new java.awt.Font("Dialog", 0, 10));
         // "BatchEntry" matches the "batchentry" branch of showBrowseData because that comparison
         // ignores case.
         txtBatchNum.setName("BatchEntry"); // NOI18N
         txtDocNum.setFont(new java.awt.Font("Dialog", 0, 10));
         dtPayRegDate.setFont(new java.awt.Font("Dialog", 0, 10));
         dtPayRegDate.setFontDate(new java.awt.Font("Dialog", 0, 10));
         txtBatchInvAmnt.setFont(new java.awt.Font("Dialog", 0, 10));
         txtBatchInvAmnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
         jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel8.setText("Entry No");
         jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel9.setText("Customer Code");
         jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel10.setText("Name");
         jLabel11.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel11.setText("Address");
         txtEntryNum.setFont(new java.awt.Font("Dialog", 0, 10));
         txtEntryNum.setName("docentry"); // NOI18N
         txtCustCode.setFont(new java.awt.Font("Dialog", 0, 10));
         txtCustCode.setName("customer"); // NOI18N
         txtName.setFont(new java.awt.Font("Dialog", 0, 10));
         txtAddress.setColumns(20);
         txtAddress.setFont(new java.awt.Font("Dialog", 0, 10));
         txtAddress.setLineWrap(true);
         txtAddress.setRows(5);
         txtAddress.setWrapStyleWord(true);
         address.setViewportView(txtAddress);
         bEntryNum.setText("...");
         bEntryNum.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 bEntryNumActionPerformed(evt);
             }
         });
         bCustCode.setText("...");
         bCustCode.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 bCustCodeActionPerformed(evt);
             }
         });
         bBatchNo.setText("...");
         bBatchNo.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 bBatchNoActionPerformed(evt);
             }
         });
         bDocNum.setText("...");
         bDocNum.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 bDocNumActionPerformed(evt);
             }
         });
         jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
         jLabel12.setText("Invoice Amount");
         txtInvAmnt.setFont(new java.awt.Font("Dialog", 0, 10));
         txtInvAmnt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
         jToolBar1.setFloatable(false);
         jToolBar1.setFont(new java.awt.Font("Dialog", 1, 10));
         btnNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_newfile.gif")));
         btnNew.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnNewActionPerformed(evt);
             }
         });
         jToolBar1.add(btnNew);
         btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_save.gif")));
         btnSave.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnSaveActionPerformed(evt);
             }
         });
         jToolBar1.add(btnSave);
         btnUndo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_undo.gif")));
         btnUndo.setToolTipText("Undo");
         btnUndo.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnUndoActionPerformed(evt);
             }
         });
         jToolBar1.add(btnUndo);
         btnDel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_del.gif")));
         btnDel.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnDelActionPerformed(evt);
             }
         });
         jToolBar1.add(btnDel);
         btnFirst.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_first.gif")));
         btnFirst.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnFirstActionPerformed(evt);
             }
         });
         jToolBar1.add(btnFirst);
         btnPrev.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_prev.gif")));
         btnPrev.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnPrevActionPerformed(evt);
             }
         });
         jToolBar1.add(btnPrev);
         btnNext.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_next.gif")));
         btnNext.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnNextActionPerformed(evt);
             }
         });
         jToolBar1.add(btnNext);
         btnLast.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_move_last.gif")));
         btnLast.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnLastActionPerformed(evt);
             }
         });
         jToolBar1.add(btnLast);
         jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
         jTabbedPane1.addFocusListener(new java.awt.event.FocusAdapter() {
             public void focusGained(java.awt.event.FocusEvent evt) {
                 jTabbedPane1FocusGained(evt);
             }
         });
         // jTable1 edits model directly, so grid edits and the rows built by showDataDetail share
         // one store.
         jTable1.setModel(model);
         // Typing on a selected cell starts an edit and moves focus into the editor.
         jTable1.setSurrendersFocusOnKeystroke(true);
         jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
             public void mouseClicked(java.awt.event.MouseEvent evt) {
                 jTable1MouseClicked(evt);
             }
             public void mouseEntered(java.awt.event.MouseEvent evt) {
                 jTable1MouseEntered(evt);
             }
             public void mousePressed(java.awt.event.MouseEvent evt) {
                 jTable1MousePressed(evt);
             }
         });
         jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
             public void focusGained(java.awt.event.FocusEvent evt) {
                 jTable1FocusGained(evt);
             }
         });
         // JTable fires property changes such as tableCellEditor when an edit starts or stops, so
         // jTable1PropertyChange runs around cell edits rather than on every model change.
         jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
             public void propertyChange(java.beans.PropertyChangeEvent evt) {
                 jTable1PropertyChange(evt);
             }
         });
         jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
             public void keyPressed(java.awt.event.KeyEvent evt) {
                 jTable1KeyPressed(evt);
             }
             public void keyReleased(java.awt.event.KeyEvent evt) {
                 jTable1KeyReleased(evt);
             }
         });
         jScrollPane3.setViewportView(jTable1);

         GroupLayout TabMainLayout = new GroupLayout(TabMain);
         TabMain.setLayout(TabMainLayout);
         TabMainLayout.setHorizontalGroup(
             TabMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE)
         );
         TabMainLayout.setVerticalGroup(
             TabMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
         );
         // Tabs are added in order Main, Entry Detail, Summary, giving indexes 0, 1 and 2; btnNew
         // selects index 0.
         jTabbedPane1.addTab("Main", TabMain);
         TabDetail1.addMouseListener(new java.awt.event.MouseAdapter() {
             public void mouseClicked(java.awt.event.MouseEvent evt) {
                 TabDetail1MouseClicked(evt);
             }
         });
         jScrollPane4.addKeyListener(new java.awt.event.KeyAdapter() {
             public void keyReleased(java.awt.event.KeyEvent evt) {
                 jScrollPane4KeyReleased(evt);
             }
         });
         jTable2.setModel(model1);
         jTable2.setSurrendersFocusOnKeystroke(true);
         jTable2.addFocusListener(new java.awt.event.FocusAdapter() {
             public void focusGained(java.awt.event.FocusEvent evt) {
                 jTable2FocusGained(evt);
             }
         });
         // Same edit-start and edit-stop trigger as jTable1's listener, feeding
         // jTable2PropertyChange.
         jTable2.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
             public void propertyChange(java.beans.PropertyChangeEvent evt) {
                 jTable2PropertyChange(evt);
             }
         });
         jTable2.addKeyListener(new java.awt.event.KeyAdapter() {
             public void keyPressed(java.awt.event.KeyEvent evt) {
                 jTable2KeyPressed(evt);
             }
             public void keyReleased(java.awt.event.KeyEvent evt) {
                 jTable2KeyReleased(evt);
             }
         });
         jScrollPane4.setViewportView(jTable2);
         jToolBar2.setFloatable(false);
         jToolBar2.setFont(new java.awt.Font("Dialog", 1, 10));
         btnNew1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_newfile.gif")));
         btnNew1.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnNew1ActionPerformed(evt);
             }
         });
         jToolBar2.add(btnNew1);
         btnSave1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_save.gif")));
         btnSave1.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnSave1ActionPerformed(evt);
             }
         });
         jToolBar2.add(btnSave1);
         btnUndo1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_undo.gif")));
         btnUndo1.setToolTipText("Undo");
         btnUndo1.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnUndo1ActionPerformed(evt);
             }
         });
         jToolBar2.add(btnUndo1);
         btnDel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/torvirio/Images/icon_del.gif")));
         btnDel1.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 btnDel1ActionPerformed(evt);
             }
         });
         jToolBar2.add(btnDel1);
         jLabel14.setText("Line Num");
         jTextField2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
         jLabel15.setText("Invoice No.");
         jTextField3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

         GroupLayout TabDetail1Layout = new GroupLayout(TabDetail1);
         TabDetail1.setLayout(TabDetail1Layout);
         TabDetail1Layout.setHorizontalGroup(
             TabDetail1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE)
                 .addGroup(TabDetail1Layout.createSequentialGroup()
                     .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addGap(259, 259, 259)
                     .addComponent(jLabel14)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jLabel15)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jTextField3, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
                     .addContainerGap())
         );
         TabDetail1Layout.setVerticalGroup(
             TabDetail1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addGroup(TabDetail1Layout.createSequentialGroup()
                     .addGroup(TabDetail1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                         .addGroup(TabDetail1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                             .addComponent(jLabel14)
                             .addComponent(jLabel15)
                             .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                             .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                         .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE))
         );
         jTabbedPane1.addTab("Entry Detail", TabDetail1);
         jScrollPane5.addKeyListener(new java.awt.event.KeyAdapter() {
             public void keyReleased(java.awt.event.KeyEvent evt) {
                 jScrollPane5KeyReleased(evt);
             }
         });
         jTable3.setModel(model2);
         jTable3.setSurrendersFocusOnKeystroke(true);
         jTable3.addFocusListener(new java.awt.event.FocusAdapter() {
             public void focusGained(java.awt.event.FocusEvent evt) {
                 jTable3FocusGained(evt);
             }
         });
         jTable3.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
             public void propertyChange(java.beans.PropertyChangeEvent evt) {
                 jTable3PropertyChange(evt);
             }
         });
         jTable3.addKeyListener(new java.awt.event.KeyAdapter() {
             public void keyPressed(java.awt.event.KeyEvent evt) {
                 jTable3KeyPressed(evt);
             }
             public void keyReleased(java.awt.event.KeyEvent evt) {
                 jTable3KeyReleased(evt);
             }
         });
         jScrollPane5.setViewportView(jTable3);

         GroupLayout TabSummaryLayout = new GroupLayout(TabSummary);
         TabSummary.setLayout(TabSummaryLayout);
         TabSummaryLayout.setHorizontalGroup(
             TabSummaryLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 641, GroupLayout.PREFERRED_SIZE)
         );
         TabSummaryLayout.setVerticalGroup(
             TabSummaryLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
         );
         jTabbedPane1.addTab("Summary", TabSummary);
         jTabbedPane1.getAccessibleContext().setAccessibleName("Main");
         // Label of the button handled by jButton1ActionPerformed, which copies a payment
         // registration into a new batch.
         jButton1.setText("Load From Registration");
         jButton1.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
                 jButton1ActionPerformed(evt);
             }
         });

         GroupLayout layout = new GroupLayout(getContentPane());
         getContentPane().setLayout(layout);
         layout.setHorizontalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                         .addComponent(jTabbedPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 658, Short.MAX_VALUE)
                         .addGroup(layout.createSequentialGroup()
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                 .addGroup(layout.createSequentialGroup()
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addComponent(jLabel8)
                                         .addComponent(jLabel9)
                                         .addComponent(jLabel10)
                                         .addComponent(jLabel11))
                                     .addGap(16, 16, 16)
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                         .addComponent(address, 0, 0, Short.MAX_VALUE)
                                         .addComponent(txtName)
                                         .addComponent(txtCustCode)
                                         .addComponent(txtEntryNum, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                                 .addGroup(layout.createSequentialGroup()
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addComponent(jLabel1)
                                         .addComponent(jLabel2)
                                         .addComponent(jLabel3))
                                     .addGap(47, 47, 47)
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                         .addComponent(txtCollector, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                         .addComponent(txtRef)
                                         .addComponent(remark, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))))
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                 .addGroup(layout.createSequentialGroup()
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addComponent(bCollector, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                         .addComponent(bEntryNum, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                                     .addGap(81, 81, 81)
                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addGroup(layout.createSequentialGroup()
                                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                 .addGroup(layout.createSequentialGroup()
                                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                         .addComponent(jLabel4)
                                                         .addComponent(jLabel5)
                                                         .addComponent(jLabel6)
                                                         .addComponent(jLabel7)
                                                         .addComponent(jButton1))
                                                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                         .addComponent(txtBatchInvAmnt)
                                                         .addComponent(txtBatchNum)
                                                         .addComponent(txtDocNum)
                                                         .addComponent(dtPayRegDate, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)))
                                                 .addGroup(layout.createSequentialGroup()
                                                     .addComponent(jLabel12)
                                                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                     .addComponent(txtInvAmnt, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)))
                                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                 .addComponent(bDocNum, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                 .addComponent(bBatchNo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                                         .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)))
                                 .addComponent(bCustCode, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
                     .addGap(116, 116, 116))
         );
         layout.setVerticalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                 .addGroup(layout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                         .addComponent(jLabel1)
                         .addComponent(txtCollector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                         .addComponent(bCollector, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                         .addComponent(jLabel4)
                         .addComponent(txtBatchNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                         .addComponent(bBatchNo, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                         .addComponent(jLabel2)
                         .addComponent(jLabel5)
                         .addComponent(txtDocNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                         .addComponent(bDocNum, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                         .addComponent(txtRef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                         .addComponent(jLabel3)
                         .addGroup(layout.createSequentialGroup()
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                 .addComponent(dtPayRegDate, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                 .addComponent(jLabel6))
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                 .addComponent(jLabel7)
                                 .addComponent(txtBatchInvAmnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                         .addComponent(remark, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                         .addGroup(layout.createSequentialGroup()
                             .addGap(6, 6, 6)
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                 .addComponent(jLabel8)
                                 .addComponent(txtEntryNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                 .addComponent(bEntryNum, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                 .addComponent(jLabel9)
                                 .addComponent(txtCustCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                 .addComponent(bCustCode, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                 .addComponent(jLabel10)
                                 .addComponent(txtName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                         .addGroup(layout.createSequentialGroup()
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                             .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                         .addGroup(layout.createSequentialGroup()
                             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                 .addComponent(jLabel12)
                                 .addComponent(txtInvAmnt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                             .addComponent(jButton1))
                         .addComponent(address, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                         .addComponent(jLabel11))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
                     .addContainerGap(171, Short.MAX_VALUE))
         );
         pack();
     }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameActivated
        // Each time the frame becomes active, iformtype and istatus go to m.dosettoolbar together
        // with the value GlobalUtils.getlast_class_accessed gives for this class's canonical name,
        // so switching frames re-applies this form's state.
        m.dosettoolbar(iformtype, istatus, GlobalUtils.getlast_class_accessed(this.getClass().getCanonicalName()));
    }//GEN-LAST:event_formInternalFrameActivated

    private void jScrollPane5KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jScrollPane5KeyReleased
    }//GEN-LAST:event_jScrollPane5KeyReleased

    private void jTable3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable3KeyReleased
    }//GEN-LAST:event_jTable3KeyReleased

    private void jTable3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable3KeyPressed
    }//GEN-LAST:event_jTable3KeyPressed

    private void jTable3PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable3PropertyChange
    }//GEN-LAST:event_jTable3PropertyChange

    private void jTable3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable3FocusGained
    }//GEN-LAST:event_jTable3FocusGained

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Copies a chosen payment registration into a new batch. After the user confirms, a header
        // is created from the registration and saved, then each registration entry and its invoice
        // lines are copied and saved one entry at a time, and finally the new batch is reloaded
        // and drawn.
        BrowseData bd = new BrowseData("ar_paymentregist", "");

        bd.setModal(true);
        bd.setVisible(true);
        if (bd.getValue() != "") {
            ar_paymentregist arpayreg = new ar_paymentregist();
            if (arpayreg.InitData(bd.getValue())) {
                int n = JOptionPane.showConfirmDialog(this, "This will copy registration to payment entry,are you sure", "Load From Registration", JOptionPane.YES_NO_OPTION);
                if (n == JOptionPane.YES_OPTION) {
                    // RegisterDate takes m.getCurrentDate() while collector, reference, comments
                    // and amount come from the registration.
                    o.Insert();
                    o.setBaseType(arpayreg.getObjType());
                    o.setBaseBatch(arpayreg.getBatchEntry());
                    o.setRegisterDate(m.getCurrentDate());
                    o.setClctrCode(arpayreg.getClctrCode());
                    o.setRef(arpayreg.getRef());
                    o.setComments(arpayreg.getComments());
                    // The amount goes through its string form, so an Integer 1500000 gives
                    // "1500000" and a Double 1500000.0 gives "1500000.0", both ending as 1500000.
                    o.setRegisterAmount(cNomor(arpayreg.getRegisterAmount().toString()));
                    // Entries are copied only when the header Update succeeds, because each copied
                    // entry takes the new batch's number.
                    if (o.Update()) {
                        Boolean eof = false;

                        // eof drives a MoveFirst/MoveNext walk over the registration's entries; a
                        // registration without entries copies none.
                        if (arpayreg.getDetail1().MoveFirst()) {
                            eof = false;
                        } else {
                            eof = true;
                        }
                        while (!eof) {
                            // Each registration entry becomes one payment entry linked back
                            // through baseBatch and BaseEntry and placed in the new batch through
                            // BacthEntry.
                            o.getDetail1().Insert();
                            o.getDetail1().setbaseBatch(arpayreg.getBatchEntry());
                            o.getDetail1().setBaseEntry(arpayreg.getDetail1().getDocEntry());
                            o.getDetail1().setBacthEntry(o.getBatchEntry());
                            o.getDetail1().setCustmrCode(arpayreg.getDetail1().getCustmrCode());
                            o.getDetail1().setDocTotal(arpayreg.getDetail1().getDocTotal());

                            Integer irow = 0;
                            Integer ilinenum = 0;

                            irow = 0;
                            // Every invoice line is copied with marker 1 so the following Update
                            // treats it as new; BaseLineNum keeps the source line's LineNum.
                            while (irow <= arpayreg.getDetail1().getDetail1().size() - 1) {
                                ilinenum++;
                                o.getDetail1().getDetail1().Insert();
                                o.getDetail1().getDetail1().getCa().setDocEntry(1);
                                o.getDetail1().getDetail1().getCa().setBaseEntry(arpayreg.getDetail1().getDocEntry());
                                o.getDetail1().getDetail1().getCa().setBaseLineNum(arpayreg.getDetail1().getDetail1().get(irow).getLineNum());
                                o.getDetail1().getDetail1().getCa().setDocNum(arpayreg.getDetail1().getDetail1().get(irow).getDocNum());
                                o.getDetail1().getDetail1().getCa().setDocDate(arpayreg.getDetail1().getDetail1().get(irow).getDocDate());
                                o.getDetail1().getDetail1().getCa().setDocDueDate(arpayreg.getDetail1().getDetail1().get(irow).getDocDueDate());

                                o.getDetail1().getDetail1().getCa().setOrigDocTotal(arpayreg.getDetail1().getDetail1().get(irow).getOrigDocTotal());
                                o.getDetail1().getDetail1().getCa().setDocTotal(arpayreg.getDetail1().getDetail1().get(irow).getDocTotal());
                                o.getDetail1().getDetail1().getCa().setNote(arpayreg.getDetail1().getDetail1().get(irow).getNote());
                                o.getDetail1().getDetail1().add(o.getDetail1().getDetail1().getCa());
                                irow++;
                            }
                            // Each entry is saved before moving on, and the loop continues
                            // whatever Update returns.
                            o.getDetail1().Update();
                            if (arpayreg.getDetail1().MoveNext()) {
                                eof = false;
                            } else {
                                eof = true;
                            }
                        }
                    }
                    // The reload runs even when the header Update failed; ShowData then shows
                    // whatever InitData finds.
                    if (o.InitData(o.getBatchEntry().toString())) {
                        iIndex = 0;
                        ShowData();

                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Save data canceled");
                }

            }
            bd.dispose();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTable1MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MousePressed
        // Pressing an invoice row loads its payment lines: the row's document number and LineNum
        // go to jTextField3 and jTextField2, where SetDataDetail2 later reads them, the line is
        // found by LineNum, its payment lines are read again through InitData, and jTable2 and the
        // row's payment total are redrawn. Rows lacking a document number or LineNum leave jTable2
        // as it was.
        System.out.println("jTable1.getValueAt(irow,0)");
        Integer irow = jTable1.getSelectedRow();
        if (irow >= 0) {
            if (jTable1.getValueAt(irow, 0) != null && jTable1.getValueAt(irow, model.getColumnCount() - 2) != null) {
                jTextField3.setText(jTable1.getValueAt(irow, 0).toString());
                jTextField2.setText(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                ClearGrid2();

                Integer ilinenum = 0;
                Integer iline = -1;

                ilinenum = (Integer) Integer.parseInt(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
                System.out.println("isi linenum" + ilinenum);
                iline = o.getDetail1().getDetail1().Find(ilinenum);
                if (iline > -1) {
                    o.getDetail1().getDetail1().get(iline).setDetail1(new ar_paymententrydetail3col());
                    if (o.getDetail1().getDetail1().get(iline).getDetail1().InitData(o.getDetail1().getDetail1().get(iline).getDocEntry(), o.getDetail1().getDetail1().get(iline).getLineNum())) {
                        showDataDetail2(iline, irow);
                        getTotalPayment(irow);
                    }
                }
            }
        }
    }//GEN-LAST:event_jTable1MousePressed

    /**
     * Rebuilds jTable2 from the payment lines of invoice line iline and labels it with the
     * document number and LineNum of jTable1 row irow. The grid is cleared first and rows are
     * appended in list order, so the list index i equals the new row's index, which ShowEntryType
     * and ShowGiro rely on.
     */
    private void showDataDetail2(Integer iline, Integer irow) {
        Integer i = 0;
        jTextField3.setText(jTable1.getValueAt(irow, 0).toString());
        jTextField2.setText(jTable1.getValueAt(irow, model.getColumnCount() - 2).toString());
        ClearGrid2();

        if (o.getDetail1().getDetail1().get(iline).getDetail1().size() > 0) {
            i = 0;
            
            while (i < o.getDetail1().getDetail1().get(iline).getDetail1().size()) {

                model1.addRow(new Object[9]);
                // State starts at 1 and is set to 0 at the end of the iteration, so a loaded line
                // counts as unchanged.
                model1.setValueAt(1, model1.getRowCount() - 1, model1.getColumnCount() - 1);
                model1.setValueAt(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getLineNum(), model1.getRowCount() - 1, model1.getColumnCount() - 2);
                model1.setValueAt(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getEntryTypeCode(), model1.getRowCount() - 1, 0);
                // Columns 1 and 2 come from the entry type lookup; an unknown code leaves them
                // empty.
                ShowEntryType(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getEntryTypeCode(), model1.getRowCount() - 1);
                model1.setValueAt(formater.format(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getPayTotal()), model1.getRowCount() - 1, 3);
                model1.setValueAt(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getBaseDocnum(), model1.getRowCount() - 1, 4);
                model1.setValueAt(formater.format(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getDocTotal()), model1.getRowCount() - 1, 5);
                model1.setValueAt(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getBaseType(), model1.getRowCount() - 1, 7);
                model1.setValueAt(o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getBaseEntry(), model1.getRowCount() - 1, 8);
                // Type 2 looks up by BaseEntry and fills only the remaining amount in column 6 and
                // the bank code in column 9; it runs for every line, and when the lookup fails
                // those cells stay empty.
                ShowGiro(2, o.getDetail1().getDetail1().get(iline).getDetail1().get(i).getBaseEntry(), i);
                model1.setValueAt(0, model1.getRowCount() - 1, model1.getColumnCount() - 1);

                i++;
            }
            // The invoice row's payment total is refreshed only when a line was shown; with none,
            // column 5 keeps its earlier value.
            if (model1.getRowCount() > 0) {
                getTotalPayment(irow);
            }
        }
    }

    private void showDataDetail4() {
        // Refills the summary grid from o.getDetail2(), one row per element in list order, with
        // entry type code, description and formatted payment total.
        Integer i = 0;
        
        ClearGrid3();
        i = 0;
        while (i < o.getDetail2().size()) {

            model2.addRow(new Object[3]);
            model2.setValueAt(o.getDetail2().get(i).getEntryTypeCode(), model2.getRowCount() - 1, 0);
            model2.setValueAt(o.getDetail2().get(i).getDscription(), model2.getRowCount() - 1, 1);
            model2.setValueAt(formater.format(o.getDetail2().get(i).getTotalPay()), model2.getRowCount() - 1, 2);
            i++;
        }
    }

    private void getTotalPayment(Integer irow) {
        // Sums column 3 of every jTable2 row, skipping empty cells, and writes the sum to column 5
        // of jTable1 row irow and the new balance to column 6. Example: "250,000" and "100,000"
        // give 350,000; with "1,000,000" in column 4 the balance becomes 650,000. irow must be a
        // valid jTable1 row, parseInt throws on an amount with a fraction, and a sum past
        // Integer.MAX_VALUE wraps.
        System.out.println("Gettotalpayment" + irow);
        Integer pay = 0;
        Integer i = 0;
        i = 0;
        while (i <= jTable2.getRowCount() - 1) {
            if (jTable2.getValueAt(i, 3) != null) {
                pay = pay + Integer.parseInt(jTable2.getValueAt(i, 3).toString().replace(",", ""));
            }
            i++;
        }
        jTable1.setValueAt(formater.format(pay), irow, 5);
        jTable1.setValueAt(formater.format(getBalanceDueTable1(irow)), irow, 6);
    }

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseEntered
    }//GEN-LAST:event_jTable1MouseEntered

    private void jTabbedPane1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTabbedPane1FocusGained
    }//GEN-LAST:event_jTabbedPane1FocusGained

    private void TabDetail1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_TabDetail1MouseClicked
    }//GEN-LAST:event_TabDetail1MouseClicked

    private void btnDel1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDel1ActionPerformed
        if ((jTable2.getRowCount() > 0) && (jTable2.getSelectedRow() >= 0)) {
            int n = JOptionPane.showConfirmDialog(this, "This action will delete selected payment entry line", "Sales Inventory", JOptionPane.YES_NO_OPTION);
            if (n == JOptionPane.YES_OPTION) {
                model1.setValueAt(3, jTable2.getSelectedRow(), model1.getColumnCount() - 1);
                SaveDataDetail2();
            }
        }
    }//GEN-LAST:event_btnDel1ActionPerformed

    private void btnUndo1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUndo1ActionPerformed
        // Only restores the payment toolbar; rows already typed into jTable2 stay until an invoice
        // row is pressed again or the lines are saved.
        SetToolbar2(0);
    }//GEN-LAST:event_btnUndo1ActionPerformed

    private void btnSave1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSave1ActionPerformed
        SaveDataDetail2();
    }//GEN-LAST:event_btnSave1ActionPerformed

    private void btnNew1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNew1ActionPerformed
        // Switches the payment toolbar to insert mode, with only save and undo enabled, and
        // appends a new line in state 1.
        bInsertDetail2 = true;
        SetToolbar2(1);
        InsertRowTable2();

    }//GEN-LAST:event_btnNew1ActionPerformed

    private void jScrollPane4KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jScrollPane4KeyReleased
    }//GEN-LAST:event_jScrollPane4KeyReleased

    private void jTable2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable2KeyReleased
        // Enter walks the payment row: from column 0 or 1 to the amount in column 3 once a
        // description is present, from a filled column 3 to column 4, and from column 4 to a new
        // row while an amount exists; otherwise the same cell is reselected.
        Integer row = 0;
        Integer col = 0;
        row = jTable2.getSelectedRow();
        col = jTable2.getSelectedColumn();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if ((col.equals(0)) || (col.equals(1))) {
                if (jTable2.getValueAt(row, 1) != null) {
                    selectCellTable2(row, 3);
                } else {
                    selectCellTable2(row, col);
                }
            }
            if (col.equals(3)) {
                if (jTable2.getValueAt(row, 3) != null) {
                    Double paymentAmount = 0.0;
                    // Reformats the typed amount, "1500000" becoming "1,500,000" where the locale
                    // groups with commas. Non-numeric text throws from parseDouble; a fraction is
                    // kept, so "1500.5" shows as "1,500.5", which Integer.parseInt in
                    // getTotalPayment and SetDataDetail2 then rejects.
                    paymentAmount = Double.parseDouble(jTable2.getValueAt(row, 3).toString().replace(",", ""));
                    jTable2.setValueAt(formater.format(paymentAmount), row, 3);
                    selectCellTable2(row, 4);
                } else {
                    selectCellTable2(row, col);
                }
            }
            if (col.equals(4)) {
                if (jTable2.getValueAt(row, 3) != null) {
                    InsertRowTable2();
                } else {
                    selectCellTable2(row, col);
                }
            }

        }
    }

    /**
     * Appends a payment row with state 1 and LineNum 0, scrolls to it and selects its entry type
     * cell.
     */
    private void InsertRowTable2() {
        
        model1.addRow(new Object[9]);
        model1.setValueAt(1, model1.getRowCount() - 1, model1.getColumnCount() - 1);
        model1.setValueAt(0, model1.getRowCount() - 1, model1.getColumnCount() - 2);
        scrollToLastTable2(model1.getRowCount() - 1);
        selectCellTable2(model1.getRowCount() - 1, 0);
    }

    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable2KeyPressed
        // Handles Insert, Delete and F5 on the payment grid, using the selected row's state read
        // up front.
        Integer row = jTable2.getSelectedRow();
        Integer col = jTable2.getSelectedColumn();
        Integer ists = m.CNomorInt(jTable2.getValueAt(row, jTable2.getColumnCount() - 1).toString());
        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            InsertRowTable2();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // A row still in state 1 was never saved, so it is removed outright and the totals are
            // recomputed; any other row is marked 3 and kept until SaveDataDetail2.
            if (ists == 1) {
                model1.removeRow(jTable2.getSelectedRow());
                selectCellTable2(model1.getRowCount() - 1, 0);
                scrollToLastTable2(model1.getRowCount() - 1);
                GrandTotal();
                getTotalPayment(jTable1.getSelectedRow());
            } else {
                model1.setValueAt(3, jTable2.getSelectedRow(), model1.getColumnCount() - 1);
                int myVal = ((Integer) model1.getValueAt(jTable2.getSelectedRow(), model1.getColumnCount() - 1));
                System.out.println(myVal);
                if (myVal == 3) {
                    jTable2.getSelectedRow();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            BrowseData bd = new BrowseData("", "");
            if (row >= 0) {
                evt.setKeyCode(KeyEvent.VK_ENTER);
                // F5 in column 0 opens the entry type picker and fills columns 0 to 2 of the row
                // from the chosen code.
                if (col.equals(0)) {

                    bd = new BrowseData("ar_entrytypestatus", "");
                    bd.setModal(true);
                    bd.setVisible(true);

                    if (ShowEntryType(bd.getValue(), row)) {
                        selectCellTable2(row, 5);
                    }

                }
                if (col.equals(4)) {
                    System.out.println("jTable2.getValueAt(row,0)" + jTable2.getValueAt(row, 0));
                    // In column 4 the picker depends on the code in column 0: "04" lists credit
                    // memos of the current customer and "03" lists giros with chckstatus='O';
                    // other codes open nothing.
                    if (jTable2.getValueAt(row, 0).equals("04")) {
                        bd = new BrowseData("creditmemo", "`creditmemo`.custmrcode='" + escapeSql(txtCustCode.getText()) + "'");
                        bd.setModal(true);
                        bd.setVisible(true);
                        // An empty pick is tested with equals before parseInt, so closing the
                        // picker without a choice does nothing; a chosen value must parse as an
                        // int.
                        if (!"".equals(bd.getValue()) && ShowCreditMemo(Integer.parseInt(bd.getValue()), row)) {
                            selectCellTable2(row, 5);
                        }
                    }
                    if (jTable2.getValueAt(row, 0).equals("03")) {
                        bd = new BrowseData("giro", "chckstatus='O'");
                        bd.setModal(true);
                        bd.setVisible(true);
                        if (!"".equals(bd.getValue()) && ShowGiro(1, Integer.parseInt(bd.getValue()), row)) {
                            selectCellTable2(row, 5);
                        }
                    }
                }
                bd.dispose();
                scrollToLast(row);
            }
        }

    }//GEN-LAST:event_jTable2KeyPressed

    /**
     * Looks up a giro and fills jTable2 row irow. Type 1 searches by the second InitData argument
     * and fills columns 4 to 9 for a newly picked giro; any other type searches by the first
     * argument and fills only the remaining amount in column 6 and the bank code in column 9.
     * Remaining amount is ChckAmount minus ChckUsedAmnt: 5,000,000 less 2,000,000 shows
     * "3,000,000".
     */
    private Boolean ShowGiro(Integer Type, Integer docnum, Integer irow) {
        Boolean status = false;
        Boolean binit = false;

        ar_giroregistration ogiro = new ar_giroregistration();
        if (Type == 1) {
            binit = ogiro.InitData("", docnum.toString());
        } else {
            binit = ogiro.InitData(docnum.toString(), "");
        }
        if (binit) {
            if (Type == 1) {
                jTable2.setValueAt(ogiro.getCheckNum(), irow, 4);
                jTable2.setValueAt(formater.format(ogiro.getChckAmount()), irow, 5);
                jTable2.setValueAt(formater.format(ogiro.getChckAmount() - ogiro.getChckUsedAmnt()), irow, 6);
                jTable2.setValueAt(ogiro.getObjType(), irow, 7);
                jTable2.setValueAt(ogiro.getDocEntry(), irow, 8);
                jTable2.setValueAt(ogiro.getBankCode(), irow, 9);
            } else {
                jTable2.setValueAt(formater.format(ogiro.getChckAmount() - ogiro.getChckUsedAmnt()), irow, 6);
                jTable2.setValueAt(ogiro.getBankCode(), irow, 9);
            }

            status = true;
        }
        return status;
    }

    /**
     * Fills code, description and account type into columns 0 to 2 of jTable2 row irow when the
     * code is found; an unknown code leaves the row unchanged.
     */
    private Boolean ShowEntryType(String EntryTypeCode, Integer irow) {
        Boolean status = false;
        if (enttypests.InitData(EntryTypeCode)) {
            jTable2.setValueAt(enttypests.getEntryTypeCode(), irow, 0);
            jTable2.setValueAt(enttypests.getDscription(), irow, 1);
            jTable2.setValueAt(enttypests.getAccType(), irow, 2);
        }
        return status;
    }

    /**
     * Acts on the selected cell when a cell edit starts or stops, ignoring rows without an entry
     * type. Column 0 refreshes the entry type columns; column 3 stores the amount as an Integer,
     * marks an unchanged row as edited and refreshes the invoice row's total; column 4 marks an
     * unchanged row as edited. The state cell must hold an Integer for the casts.
     */
    private void jTable2PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable2PropertyChange

        Integer row = jTable2.getSelectedRow();
        Integer col = jTable2.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = jTable2.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 0:     /*Transaction Type*/

                        System.out.println("jTable2.getValueAt(row,0)" + jTable2.getValueAt(row, 0));
                        if (!(jTable2.getValueAt(row, 0) == null && jTable2.getValueAt(row, 0) == "")) {
                            String entryTypeCode = jTable2.getValueAt(row, 0).toString();
                            if (ShowEntryType(entryTypeCode, row)) {
                            }
                        }
                        break;
                    case 3:
                        if ((!bInsertDetail1.equals(true)) && (((Integer) jTable2.getValueAt(row, jTable2.getColumnCount() - 1)) == 0)) {
                            // Example: "250,000" becomes the Integer 250000 and is written back,
                            // and state 0 becomes 2 so SetDataDetail2 updates the line.
                            Integer totpay = Integer.parseInt(jTable2.getValueAt(row, 3).toString().replace(",",""));
                            jTable2.setValueAt(totpay, row, 3);
                            jTable2.setValueAt(2, row, jTable2.getColumnCount() - 1);
                        }
                        System.out.println("test2");
                        getTotalPayment(jTable1.getSelectedRow());
                        break;
                    case 4:
                        if ((!bInsertDetail1.equals(true)) && (((Integer) jTable2.getValueAt(row, jTable2.getColumnCount() - 1)) == 0)) {

                            jTable2.setValueAt(2, row, jTable2.getColumnCount() - 1);
                        }
                        break;
                }
            }
        }
    }//GEN-LAST:event_jTable2PropertyChange

    /**
     * An empty payment grid gets one starter row with state 1 and LineNum 0. A row left without an
     * entry type is dropped by ClearEmptyGrid2 before saving.
     */
    private void jTable2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable2FocusGained
        if (model1.getRowCount() == 0) {
            model1.addRow(new Object[9]);        //default new entry
            model1.setValueAt(1, model1.getRowCount() - 1, model1.getColumnCount() - 1);
            model1.setValueAt(0, model1.getRowCount() - 1, model1.getColumnCount() - 2);
            selectCellTable2(model1.getRowCount() - 1, 0);
        }
    }//GEN-LAST:event_jTable2FocusGained

    private void btnLastActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLastActionPerformed
        // Moves to the last entry and redraws it; when MoveLast returns false the screen is left
        // as it is.
        if (o.getDetail1().MoveLast()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnLastActionPerformed

    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextActionPerformed
        // Moves to the next entry; at the end MoveNext returns false and nothing is redrawn.
        if (o.getDetail1().MoveNext()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnNextActionPerformed

    private void btnPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrevActionPerformed
        // Moves to the previous entry; at the start MovePrevious returns false and nothing is
        // redrawn.
        if (o.getDetail1().MovePrevious()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnPrevActionPerformed

    private void btnFirstActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFirstActionPerformed
        // Moves to the first entry and redraws it when one exists.
        if (o.getDetail1().MoveFirst()) {
            showDataDetail();
        }
    }//GEN-LAST:event_btnFirstActionPerformed

    private void btnDelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDelActionPerformed
        // Deletes the current entry; on success the batch is reloaded and the last remaining entry
        // is shown, while a failed Delete changes nothing on screen.
        if (o.getDetail1().Delete()) {
            ClearFieldDetail();
            ClearGrid();
            ClearGrid2();

            if (o.InitData(o.getBatchEntry().toString())) {
                ShowData();
                if (o.getDetail1().MoveLast()) {
                    showDataDetail();
                }
            }
            
        }
    }//GEN-LAST:event_btnDelActionPerformed

    private void btnUndoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUndoActionPerformed
        // Leaves insert mode and redraws the current entry from memory, dropping unsaved grid
        // edits, then restores the full toolbar.
        bInsertDetail1 = false;
        showDataDetail();
        SetToolbar(0);
    }//GEN-LAST:event_btnUndoActionPerformed

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        // Saves the current entry, as a new one when bInsertDetail1 is set.
        SaveDataDetail1();
    }//GEN-LAST:event_btnSaveActionPerformed

    private void btnNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        // Enters insert mode for a new entry: only save and undo stay enabled, grids and entry
        // fields are emptied and unlocked, and the Main tab is brought to the front.
        bInsertDetail1 = true;
        SetToolbar(1);
        ClearGrid();
        ClearGrid2();
        ClearFieldDetail();
        setEnableDetail1(true);
        jTabbedPane1.setSelectedIndex(0);
    }//GEN-LAST:event_btnNewActionPerformed

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        // Enter in column 0 or 1 appends a new row once the date in column 1 has been filled by
        // ShowInvoice; otherwise the same cell is reselected, keeping the cursor on an unfinished
        // row.
        Integer row = 0;
        Integer col = 0;
        row = jTable1.getSelectedRow();
        col = jTable1.getSelectedColumn();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if ((col.equals(0)) || (col.equals(1))) {
                if (jTable1.getValueAt(row, 1) != null) {
                    InsertRowTable1();
                } else {
                    selectCell(row, col);
                }
            }

        }
    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
        // Acts on the selected cell when a cell edit starts or stops. A document number in column
        // 0 is looked up by ShowInvoice unless ShowData is loading; an edit in column 5 marks an
        // unchanged row as edited unless a new entry is being entered.
        Integer row = jTable1.getSelectedRow();
        Integer col = jTable1.getSelectedColumn();
        if (row >= 0) {
            Object itemcode = jTable1.getValueAt(row, 0);
            if (itemcode != null) {
                switch (col) {
                    case 0: /*doc num*/

                        System.out.println("jTable1.getValueAt(row,0)" + jTable1.getValueAt(row, 0));
                        if (!(jTable1.getValueAt(row, 0) == null && jTable1.getValueAt(row, 0) == "")) {
                            // The typed number, for example "1024", becomes 1024 and is looked up
                            // for the current customer; text with letters throws
                            // NumberFormatException.
                            Integer docnum = Integer.parseInt(cNomor(jTable1.getValueAt(row, 0).toString()).toString());
                            if (bLoadData.equals(false)) {
                                if (ShowInvoice(docnum, row)) {
                                }
                            }
                        }
                        break;
                    case 5:
                        // While bInsertDetail1 is set every row is new and stays in state 1.
                        if ((!bInsertDetail1.equals(true)) && (((Integer) jTable1.getValueAt(row, jTable1.getColumnCount() - 1)) == 0)) {
                            jTable1.setValueAt(2, row, jTable1.getColumnCount() - 1);
                        }
                        break;
                }
            }
        }
    }//GEN-LAST:event_jTable1PropertyChange

    /**
     * Turns a digit string into an Integer and treats a blank or all-space string as 0.
     * Integer.parseInt rejects group separators, so every caller strips "," first: "1,250" becomes
     * "1250" and then 1250. A decimal is rounded: "92400.5" gives 92401. Any other text throws
     * NumberFormatException to the caller.
     */
    private Integer cNomor(String exp) {
        Integer result = 0;
        if (exp.equals(null)) {
            result = 0;
        } else {
            if (exp.trim().equalsIgnoreCase("")) {
                result = 0;
            } else {
                result = (int) Math.round(Double.parseDouble(exp));
            }
        }
        return result;
    }

    private String cHuruf(String exp) {
        // Returns exp itself.
        String result = "";
        if (exp.equals(null)) {
            result = "";
        } else {
            result = exp;
        }
        return result;
    }

    // escapes a value placed inside a quoted SQL string literal
    private String escapeSql(String value) {
        // Example: ab'c becomes ab''c and a\b becomes a\\b, so the value cannot close the
        // surrounding quotes.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    private void InsertRowTable1() {
        // Appends a Main row with state 1 and LineNum 0 and selects its document number cell; on
        // save it becomes a new invoice line.
        System.out.println("InsertRowTable1");
        model.addRow(new Object[9]);
        model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
        model.setValueAt(0, model.getRowCount() - 1, model.getColumnCount() - 2);
        selectCell(model.getRowCount() - 1, 0);
        scrollToLast(model.getRowCount() - 1);
    }

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        // Handles Insert, Delete and F5 on the invoice grid.
        Integer row = jTable1.getSelectedRow();

        if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            InsertRowTable1();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // With istatus 1, a batch not yet saved, rows are removed outright and the total
            // recomputed; otherwise the row is marked 3 and stays until SaveDataDetail1.
            if (istatus == 1) {
                model.removeRow(jTable1.getSelectedRow());
                selectCell(model.getRowCount() - 1, 0);
                scrollToLast(model.getRowCount() - 1);
                GrandTotal();
            } else {
                model.setValueAt(3, jTable1.getSelectedRow(), model.getColumnCount() - 1);
                int myVal = ((Integer) model.getValueAt(jTable1.getSelectedRow(), model.getColumnCount() - 1));
                System.out.println(myVal);
                if (myVal == 3) {
                    jTable1.getSelectedRow();
                }
            }
        }
        // F5 opens the invoice picker only when no cell is being edited, with the filter limited
        // to invoices of txtCustCode quoted through escapeSql. The key code is changed to Enter
        // before the rest of the event's handling.
        if (evt.getKeyCode() == KeyEvent.VK_F5 && jTable1.isEditing() == false) {
            if (row >= 0) {
                evt.setKeyCode(KeyEvent.VK_ENTER);

                BrowseData bd = new BrowseData("invoice", "`invoice`.Custmrcode='" + escapeSql(txtCustCode.getText()) + "'");
                bd.setModal(true);
                bd.setVisible(true);

                if (bd.getValue() != "" || bd.getValue() != "") {
                    // The pick must parse as an int; ShowInvoice fills the row and the cursor
                    // moves to the payment column 5.
                    if (ShowInvoice(Integer.parseInt(bd.getValue()), row)) {
                        selectCell(row, 5);
                    }
                }
                bd.dispose();
            }
            scrollToLast(row);
        }

    }//GEN-LAST:event_jTable1KeyPressed

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        // An empty grid gets a starter row with state 1 and no LineNum; SetDataDetail1 reads
        // LineNum only for states 0, 2 and 3, so a new row does not need one.
        if (model.getRowCount() == 0) {
            model.addRow(new Object[9]);        //default new entry
            model.setValueAt(1, model.getRowCount() - 1, model.getColumnCount() - 1);
            selectCell(model.getRowCount() - 1, 0);
        }

    }//GEN-LAST:event_jTable1FocusGained

    /**
     * Fills payment row iRow from a credit memo: column 5 gets AftTaxAmount minus PaidToDate and
     * column 6 the balance against the amount in column 3. Example: 2,000,000 less 500,000 gives
     * 1,500,000; with 300,000 in column 3 the balance is 1,200,000. Column 3 must already hold an
     * amount, since GetBalanceDueTable2 calls toString on it.
     */
    private Boolean ShowCreditMemo(Integer docNum, Integer iRow) {
        Boolean bStatus = false;
        creditmemo i = new creditmemo();
        if (i.InitData("", docNum.toString())) {
            jTable2.setValueAt(i.getDocNum(), iRow, 4);
            jTable2.setValueAt(formater.format(i.getAftTaxAmount() - i.getPaidToDate()), iRow, 5);
            jTable2.setValueAt(formater.format(GetBalanceDueTable2(iRow)), iRow, 6);
            jTable2.setValueAt(i.getObjType(), iRow, 7);
            jTable2.setValueAt(i.getDocEntry(), iRow, 8);
            jTable2.setValueAt(i.getCustmrCode(), iRow, 9);
            bStatus = true;
            GrandTotal();
        }
        return bStatus;
    }

    private Double GetBalanceDueTable2(Integer iRow) {
        // Column 5 minus column 3, both parsed from formatted text, written to column 6 and
        // returned; both cells must be filled.
        Double Paidtodate = 0.0, Payment = 0.0, BalanceDue = 0.0;

        Paidtodate = Double.parseDouble(jTable2.getValueAt(iRow, 5).toString().replace(",", ""));
        Payment = Double.parseDouble(jTable2.getValueAt(iRow, 3).toString().replace(",", ""));
        BalanceDue = Paidtodate - Payment;
        jTable2.setValueAt(formater.format(BalanceDue), iRow, 6);

        return BalanceDue;
    }

    /**
     * Looks up an invoice of the current customer and fills Main row iRow. Column 3 gets the
     * after-tax amount, column 4 that amount less PaidToDate, and column 6 the balance against
     * column 5. An unmatched number shows "Wrong Invoice" and returns false.
     */
    private Boolean ShowInvoice(Integer docNum, Integer iRow) {
        Boolean bStatus = false;
        invoice i = new invoice();
        // The condition is appended to the number: docNum 1024 with customer C01 gives "1024 and
        // invoice.custmrcode='C01'", so only that customer's invoice matches.
        if (i.InitData("", docNum.toString() + " and invoice.custmrcode='" + escapeSql(txtCustCode.getText()) + "'")) {
            jTable1.setValueAt(i.getDocNum(), iRow, 0);
            jTable1.setValueAt(m.getConvertMySQLDate(i.getDocDate()), iRow, 1);
            jTable1.setValueAt(m.getConvertMySQLDate(i.getDocDueDate()), iRow, 2);

            jTable1.setValueAt(formater.format(i.getAftTaxAmount()), iRow, 3);
            jTable1.setValueAt(formater.format(i.getAftTaxAmount() - i.getPaidToDate()), iRow, 4);
            // A payment already in column 5 is kept when an invoice is picked again; only an empty
            // cell gets "0".
            if (jTable1.getValueAt(iRow, 5) == null) {
                jTable1.setValueAt(formater.format(0), iRow, 5);
            }
            jTable1.setValueAt(formater.format(getBalanceDueTable1(iRow)), iRow, 6);
            bStatus = true;
            GrandTotal();
        } else {
            JOptionPane.showMessageDialog(this, "Wrong Invoice");
        }
        return bStatus;
    }

    private Double getBalanceDueTable1(Integer iRow) {
        // Column 4 (open total) minus column 5 (payment), both parsed from formatted text,
        // returned without being written. Example: "800,000" and "300,000" give 500000.0. An empty
        // cell makes toString throw NullPointerException.
        Double Paidtodate = 0.0, Payment = 0.0, BalanceDue = 0.0;

        Paidtodate = Double.parseDouble(jTable1.getValueAt(iRow, 4).toString().replace(",", ""));
        Payment = Double.parseDouble(jTable1.getValueAt(iRow, 5).toString().replace(",", ""));
        BalanceDue = Paidtodate - Payment;

        return BalanceDue;
    }

    private void GrandTotal() {
        // Sums column 4 of every Main row that has a value into txtInvAmnt and resets
        // txtBatchInvAmnt to o's register amount. Example: "1,200,000" and "800,000" give
        // "2,000,000".
        Double InvAmnt = 0.0;
        Integer irow = 0;
        System.out.println(InvAmnt);

        irow = 0;
        while (irow <= jTable1.getRowCount() - 1) {
            if (jTable1.getValueAt(irow, 4) != null) {
                InvAmnt = InvAmnt + Double.parseDouble(jTable1.getValueAt(irow, 4).toString().replace(",", ""));
            }

            irow++;
        }
        txtBatchInvAmnt.setText(formater.format(o.getRegisterAmount()));
        txtInvAmnt.setText(formater.format(InvAmnt));
    }

    private void selectCell(int row, int col) {
        // Selects one cell of jTable1 when the grid has rows and both indexes are set, then
        // scrolls to the last row rather than the selected one.
        if (jTable1.getRowCount() > 0) {
            if (row != -1 && col != -1) {
                jTable1.setRowSelectionInterval(row, row);
                jTable1.setColumnSelectionInterval(col, col);
                scrollToLast(jTable1.getRowCount() - 1);
            }
        }
    }

    private void selectCellTable2(int row, int col) {

        if (row != -1 && col != -1) {
            jTable2.setRowSelectionInterval(row, row);
            jTable2.setColumnSelectionInterval(col, col);
            scrollToLastTable2(jTable2.getRowCount() - 1);
        }

    }

    private void scrollToLastTable2(int lastRow) {
        // getCellRect with spacing included gives the row's area in column 0, and
        // scrollRectToVisible asks the enclosing scroll pane to bring it into view.
        Rectangle rec = jTable2.getCellRect(lastRow, 0, true);
        jTable2.scrollRectToVisible(rec);
    }

    private void scrollToLast(int lastRow) {
        Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
        jTable1.scrollRectToVisible(rec);
    }

    private void bDocNumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bDocNumActionPerformed
    }//GEN-LAST:event_bDocNumActionPerformed

    /**
     * Each browse button passes its field's name, set in initComponents, as the key showBrowseData
     * compares with.
     */
    private void bBatchNoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bBatchNoActionPerformed
        showBrowseData(txtBatchNum.getName());
    }//GEN-LAST:event_bBatchNoActionPerformed

    private void bCustCodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCustCodeActionPerformed
        showBrowseData(txtCustCode.getName());
    }//GEN-LAST:event_bCustCodeActionPerformed

    private void bEntryNumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bEntryNumActionPerformed
        showBrowseData(txtEntryNum.getName());
    }//GEN-LAST:event_bEntryNumActionPerformed

    private void bCollectorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCollectorActionPerformed
        showBrowseData(txtCollector.getName());
    }//GEN-LAST:event_bCollectorActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            // Runs on the event-dispatch thread through invokeLater and opens a PaymentRegEntry
            // frame.
            public void run() {
                new PaymentRegEntry().setVisible(true);
            }
        });
    }
    private javax.swing.JScrollPane address;
    private javax.swing.JButton bBatchNo;
    private javax.swing.JButton bCollector;
    private javax.swing.JButton bCustCode;
    private javax.swing.JButton bDocNum;
    private javax.swing.JButton bEntryNum;
    private javax.swing.JButton btnDel;
    private javax.swing.JButton btnDel1;
    private javax.swing.JButton btnFirst;
    private javax.swing.JButton btnLast;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnNew1;
    private javax.swing.JButton btnNext;
    private javax.swing.JButton btnPrev;
    private javax.swing.JButton btnSave;
    private javax.swing.JButton btnSave1;
    private javax.swing.JButton btnUndo;
    private javax.swing.JButton btnUndo1;
    private javax.swing.JPanel TabDetail1;
    private javax.swing.JPanel TabMain;
    private javax.swing.JPanel TabSummary;
    /**
     * Date picker holding RegisterDate; NewData sets it from m.getCurrentDate() and ShowData from
     * o.
     */
    private KazaoCalendarDate dtPayRegDate;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    /**
     * Holds the LineNum of the selected invoice row; SetDataDetail2 uses it as BaseLine for new
     * payment lines.
     */
    private javax.swing.JTextField jTextField2;
    /**
     * Holds the document number of the selected invoice row; SetDataDetail2 parses it as DocNum
     * for new payment lines.
     */
    private javax.swing.JTextField jTextField3;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JScrollPane remark;
    private javax.swing.JTextArea txtAddress;
    private javax.swing.JTextField txtBatchInvAmnt;
    private javax.swing.JTextField txtBatchNum;
    private javax.swing.JTextField txtCollector;
    private javax.swing.JTextField txtCustCode;
    private javax.swing.JTextField txtDocNum;
    private javax.swing.JTextField txtEntryNum;
    private javax.swing.JTextField txtInvAmnt;
    private javax.swing.JTextField txtName;
    private javax.swing.JTextField txtRef;
    private javax.swing.JTextArea txtRemarks;
    // End of variables declaration//GEN-END:variables

    private void SetToolbar(Integer status) {
        // Sets the entry toolbar by mode: -1 disables every button, 0 enables all, and 1 leaves
        // only save and undo for an entry being added; any other value changes nothing.
        switch (status) {
            case -1:
                btnDel.setEnabled(false);
                btnFirst.setEnabled(false);
                btnLast.setEnabled(false);
                btnNew.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
                btnSave.setEnabled(false);
                btnUndo.setEnabled(false);
                break;
            case 0:
                btnDel.setEnabled(true);
                btnFirst.setEnabled(true);
                btnLast.setEnabled(true);
                btnNew.setEnabled(true);
                btnNext.setEnabled(true);
                btnPrev.setEnabled(true);
                btnSave.setEnabled(true);
                btnUndo.setEnabled(true);
                break;
            case 1:
                btnDel.setEnabled(false);
                btnFirst.setEnabled(false);
                btnLast.setEnabled(false);
                btnNew.setEnabled(false);
                btnNext.setEnabled(false);
                btnPrev.setEnabled(false);
                btnSave.setEnabled(true);
                btnUndo.setEnabled(true);
                break;
        }
    }

    private void SetToolbar2(Integer status) {
        // Same modes for the payment toolbar, except that -1 leaves btnNew1 as it was while 0 and
        // 1 set it.
        switch (status) {
            case -1:
                btnDel1.setEnabled(false);
                btnSave1.setEnabled(false);
                btnUndo1.setEnabled(false);
                break;
            case 0:
                System.out.println("settolbar1");
                btnDel1.setEnabled(true);
                btnNew1.setEnabled(true);
                btnSave1.setEnabled(true);
                btnUndo1.setEnabled(true);
                break;
            case 1:
                btnDel1.setEnabled(false);
                btnNew1.setEnabled(false);
                btnSave1.setEnabled(true);
                btnUndo1.setEnabled(true);
                break;
        }
    }

}
