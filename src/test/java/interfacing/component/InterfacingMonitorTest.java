/*
 * Tests the staging-table monitor. Each test starts from a fresh database holding one inbound
 * staging row for PO-77, opens staging rows in their own forms, edits or deletes them, runs the
 * toolbar's Execute, and then checks the staging and company tables with SQL. The helpers find a
 * form's text field by the label placed at the same height, open the first row of a chosen table,
 * and run steps under another user id set in GlobalUtils.userid, restoring the previous id
 * afterwards. Steps that touch Swing components go through TestSupport.edt.
 */
package interfacing.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import classinterface.NavigatorFormInt;
import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;
import torvirio.component.WmsJobs;
import torvirio.utils.GlobalUtils;

/**
 * System > Interfacing Monitor: a staging row is shown, opened in its own form and saved; the
 * toolbar's Execute imports the staging rows.
 */
class InterfacingMonitorTest {

    @BeforeEach
    void load() throws Exception {
        // The database is reset before logging in, so the row inserted next is the only inbound
        // staging row each test starts with.
        TestSupport.freshDb();
        TestSupport.login();
        // The insert uses the shared bean's raw connection rather than DbBean.execute, so it adds
        // no sqlcommandlogs record.
        appsettinghandler.getDb().getConnection().createStatement().execute(
                "insert into staging_db.inboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode, interface_sts) "
                + "values ('001', 'PO-77', 1, 'ITM001', 12, 0, 'S0001', 1)");
        // Setup reads the message list so that a test's next call returns only its own messages,
        // as the exact one-element list compared in stagingRowShownOpenedAndSaved requires.
        TestSupport.messages();
    }

    /** The text field on the same line as the label (the Frm*tbl forms place them by setBounds). */
    static JTextField fieldBeside(JInternalFrame f, String label) {
        // If no label carries the text, y stays -1, and unless a field sits at that height the
        // search ends in the exception naming the label.
        int y = -1;
        // When several labels carry the same text, the last one in component order sets y.
        for (Component c : f.getContentPane().getComponents()) {
            if (c instanceof JLabel && label.equals(((JLabel) c).getText())) y = c.getY();
        }
        // The first text field in component order at that height is returned, so a line holding
        // two fields yields the earlier one.
        for (Component c : f.getContentPane().getComponents()) {
            if (c instanceof JTextField && c.getY() == y) return (JTextField) c;
        }
        throw new IllegalStateException(label);
    }

    /** Opens the first row of a staging table in its own form, as the monitor does (on the event thread). */
    private static JInternalFrame openFirstRow(String table) {
        // Each call builds a new monitor; choosing the table in the combo fills its model, which
        // is why row 0 can be selected next.
        interfacing_processfrm f = new interfacing_processfrm();
        f.cboTable.setSelectedItem(table);
        f.jTable1.setRowSelectionInterval(0, 0);
        return f.openSelected();
    }

    /** Opens the first row of a staging table, types value into the field beside label and saves the row (on the event thread). */
    private static void typeInFirstRowAndSave(String table, String label, String value) throws Exception {
        // The helper saves through NavigatorFormInt, so it works for any row form that
        // openSelected returns.
        JInternalFrame o = openFirstRow(table);
        fieldBeside(o, label).setText(value);
        ((NavigatorFormInt) o).saveData();
    }

    /** Runs the steps on the event thread with user logged in, as FrmLogin sets it; the admin is back after. */
    private static void asUser(String user, TestSupport.Step steps) {
        // The previous id is kept, and the finally block puts it back even when a step fails, so
        // later tests run as the logged-in admin again.
        String admin = GlobalUtils.userid;
        GlobalUtils.userid = user;
        try {
            TestSupport.edt(steps);
        } finally {
            GlobalUtils.userid = admin;
        }
    }

    @Test
    void stagingRowShownOpenedAndSaved() throws Exception {
        // The whole scenario runs on the event thread, because it builds and drives Swing forms.
        TestSupport.edt(() -> {
            interfacing_processfrm f = new interfacing_processfrm();
            // No row is selected yet, so the monitor only reports the message checked on the next
            // line.
            f.openSelected();
            assertEquals(List.of("Choose a row first"), TestSupport.messages());
            f.cboTable.setSelectedItem("inboundtbl");
            // Only the PO-77 row from setup is listed.
            assertEquals(1, f.model.getRowCount());
            assertEquals("PO-77", f.model.getValueAt(0, f.model.findColumn("docNum")));
            f.jTable1.setRowSelectionInterval(0, 0);
            Frminboundtbl o = (Frminboundtbl) f.openSelected();
            assertEquals("PO-77", o.obj.getdocNum());
            // The realQty field gets 5, and the query below reads the saved value back from the
            // staging table over the shared connection.
            fieldBeside(o, "realQty").setText("5");
            o.saveData();
            try (Statement st = appsettinghandler.getDb().getConnection().createStatement();
                    ResultSet rs = st.executeQuery("select realQty from staging_db.inboundtbl where docNum='PO-77'")) {
                assertTrue(rs.next());
                assertEquals(5, rs.getInt(1));
            }
            // Execute imports the row, and the model still lists it afterwards; the last test
            // shows such a row with status 2.
            f.execute();
            assertEquals(1, f.model.getRowCount());
        });
    }

    @Test
    void executeGivesEachDocumentItsOwnPartner() throws Exception {
        // A second document, PO-78, gets partner C0001 while PO-77 has S0001; ordered by docentry,
        // the receipts must read "PO-77 S0001,PO-78 C0001", each docNum in ref2 with its own
        // partner.
        WmsJobs.sql("insert into staging_db.inboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode, interface_sts) "
                + "values ('001', 'PO-78', 1, 'ITM003', 6, 0, 'C0001', 1)");
        WmsJobs.open("interfacing_processfrm");
        WmsJobs.toolbar("Execute");
        assertEquals("PO-77 S0001,PO-78 C0001", TestSupport.q("select group_concat(ref2, ' ', custmrcode order by docentry) from goodsreceipt"));
    }

    @Test
    void productNameWithApostropheIsSaved() throws Exception {
        // The staged name is replaced by one that contains an apostrophe, and the query expects
        // exactly that text back.
        WmsJobs.sql("insert into staging_db.producttbl (itemCode, itemName, innerQty, interface_sts) values ('PRD901', 'Tea', 12, 1)");
        TestSupport.edt(() -> typeInFirstRowAndSave("producttbl", "itemName", "Kid's tea"));
        assertEquals("Kid's tea", TestSupport.q("select itemName from staging_db.producttbl where itemCode='PRD901'"));
    }

    @Test
    void outboundRowSavedByAUserWithAnApostrophe() throws Exception {
        WmsJobs.sql("insert into staging_db.outboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode, interface_sts) "
                + "values ('001', 'OUT-79', 1, 'ITM001', 12, 0, 'C0001', 1)");
        // The user id contains an apostrophe; the row must store both realQty 12 and that id,
        // unchanged, in audituser.
        asUser("O'NEIL", () -> typeInFirstRowAndSave("outboundtbl", "realQty", "12"));
        assertEquals("12 O'NEIL", TestSupport.q("select concat(realQty, ' ', audituser) from staging_db.outboundtbl where docNum='OUT-79'"));
    }

    @Test
    void inventoryRowDeletedByAUserWithAnApostrophe() throws Exception {
        WmsJobs.sql("insert into staging_db.inventorytbl (stockDate, itemCode, whsCode, onHand) values ('2026-12-01', 'ITM001', '001', 9)");
        // A count of 0 shows the delete ran under a user id containing an apostrophe.
        asUser("O'NEIL", () -> ((Frminventorytbl) openFirstRow("inventorytbl")).delete());
        assertEquals("0", TestSupport.q("select count(*) from staging_db.inventorytbl"));
    }

    @Test
    void executeImportsStagingRowsIntoCompanyData() throws Exception {
        // The monitor is opened through WmsJobs so the toolbar's Execute acts on it; f is kept to
        // check at the end that its list was re-read.
        interfacing_processfrm f = (interfacing_processfrm) WmsJobs.open("interfacing_processfrm");
        TestSupport.edt(() -> {
            f.cboTable.setSelectedItem("inboundtbl");
            f.jTable1.setRowSelectionInterval(0, 0);
            Frminboundtbl o = (Frminboundtbl) f.openSelected();
            // newData clears the form for a new row, so the save below inserts IN-78 instead of
            // changing PO-77.
            o.newData();
            String[][] typed = {{"whsCode", "001"}, {"docNum", "IN-78"}, {"docType", "1"}, {"itemCode", "ITM003"},
                {"orderQty", "24"}, {"realQty", "24"}, {"bpcustmrCode", "S0001"}, {"interface_sts", "1"}};
            for (String[] t : typed) fieldBeside(o, t[0]).setText(t[1]);
            o.saveData();
            o.dispose();
            // The row form is disposed and the monitor selected again before the toolbar's Execute
            // is pressed.
            f.setSelected(true);
        });
        // Both typed values, realQty 24 and interface_sts 1, reached the staging table.
        assertEquals("24 1", TestSupport.q("select concat(realQty, ' ', interface_sts) from staging_db.inboundtbl where docNum='IN-78'"));
        WmsJobs.sql("insert into staging_db.producttbl (itemCode, itemName, innerQty, interface_sts) values ('PRD900', 'Staged tea', 12, 1)");
        WmsJobs.sql("insert into staging_db.businesspartnertbl (bpCustmrCode, bpCustmrName, whsCode, interface_sts) values ('C0900', 'Toko Baru', '001', 1)");
        // Two outbound lines share document OUT-77, and the query at the goods-issue check expects
        // them to become one goods issue.
        WmsJobs.sql("insert into staging_db.outboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode, interface_sts) "
                + "values ('001', 'OUT-77', 1, 'ITM002', 48, 0, 'C0001', 1), ('001', 'OUT-77', 1, 'ITM001', 12, 0, 'C0001', 1)");
        WmsJobs.toolbar("Execute");
        // After Execute every staging row must have interface_sts 2; the table name is the failure
        // message, so a failing table is named.
        for (String t : new String[] {"inboundtbl", "outboundtbl", "producttbl", "businesspartnertbl"}) {
            assertEquals("0", TestSupport.q("select count(*) from staging_db." + t + " where interface_sts<>2"), t);
        }
        assertEquals("Staged tea", TestSupport.q("select dscription from item where itemcode='PRD900'"));
        assertEquals("Toko Baru", TestSupport.q("select custmrname from customer where custmrcode='C0900'"));
        // Both inbound documents of S0001, PO-77 and IN-78, become receipts in docentry order.
        assertEquals("PO-77 IN-78", TestSupport.q("select group_concat(ref2 order by docentry separator ' ') from goodsreceipt where custmrcode='S0001'"));
        // racking is on: the receipt is put away as it is saved, the issue picked off the racks
        assertEquals("24 001", TestSupport.q("select concat(cast(quantity as signed), ' ', whscode) from goodsreceiptdetail1 where itemcode='ITM003'"));
        // The 24 received pieces of ITM003 appear in the put-away detail as well as in the receipt
        // line.
        assertEquals("24", TestSupport.q("select cast(sum(ttlpcsqty) as signed) from sr_transindetail1 where itemcode='ITM003'"));
        assertEquals("C0001 OUT-77 001", TestSupport.q("select concat(custmrcode, ' ', ref2, ' ', whscode) from goodsissue"));
        // each line keeps what its own picking took (the lines are numbered, the picks find them by number)
        assertEquals("ITM002 48 001,ITM001 12 001", TestSupport.q("select group_concat(itemcode, ' ', cast(quantity as signed), ' ', whscode order by linenum) from goodsissuedetail1"));
        // The first row's status now reads "2", which shows the monitor re-read the table after
        // Execute.
        assertEquals("2", f.model.getValueAt(0, f.model.findColumn("interface_sts")), "the list is refreshed");
    }
}
