package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.*;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;

/** Stock opname from the menu: Create Worksheet, SO Entry, SO Entry Confirmation, Adjustment Nol Process. */
class StockOpnameJobsTest {

    @BeforeEach
    void fresh() throws Exception {
        TestSupport.freshDb();
        // No answer is preset. Questions are answered Yes only inside confirmYes.
        TestSupport.answer(null);
        // as on a new program start: the menu items create their forms again (a form kept from an
        // earlier test holds objects on the connection freshDb closed)
        torvirio.component.MainFrame mf = new torvirio.Main().getMainFrame();
        for (String name : new String[] {"ofrmSR_SOWorksheet", "ofrmSR_SOEntryFrm", "ofrmSR_SOEntryFrmCfm", "ofrmSR_SOAdjustmentPro"}) {
            // These names must match MainFrame's fields. A renamed field makes getDeclaredField
            // throw NoSuchFieldException.
            java.lang.reflect.Field fl = mf.getClass().getDeclaredField(name);
            fl.setAccessible(true);
            fl.set(mf, null);
        }
    }

    /** Create Worksheet: New, List Data on warehouse 001 category DRK, Save. */
    static void worksheet() {
        worksheet("DRK", 2);
    }

    /**
     * rows is the expected number of listed lines. An empty category lists every rack of the
     * warehouse.
     */
    static void worksheet(String category, int rows) {
        SR_SOEntryFrm f = (SR_SOEntryFrm) open("SR_SOEntryFrm");
        toolbar("New");
        // The wait for the dialog is set up before the click so the dialog cannot open unseen. The
        // click runs through later because it does not return until the dialog is closed.
        CompletableFuture<JDialog> c = DialogDriver.next(popsoentry.class);
        CompletableFuture<Void> action = DialogDriver.later(() -> DialogDriver.button(f, "List Data").doClick());
        popsoentry p = (popsoentry) DialogDriver.await(c);
        edt(() -> {
            p.txtwhscode.setText("001");
            p.txtcategoryfr.setText(category);
            p.txtcategoryto.setText(category);
        });
        DialogDriver.press(p, "OK");
        // Waits for the List Data click to finish before the rows are read.
        DialogDriver.done(action);
        assertEquals(rows, f.model.getRowCount());
        edt(() -> ((JTextField) f(f, "VendorRef")).setText("opname 1"));
        // Empties the message list so the caller sees only the save's messages.
        TestSupport.messages();
        confirmYes(() -> toolbar("Save"));
    }

    /** Runs the step answering its questions Yes (save, and start a new document after it). */
    static void confirmYes(Runnable step) {
        TestSupport.answer(JOptionPane.YES_OPTION);
        step.run();
        // Reset so that later questions are not answered Yes without the caller asking for it.
        TestSupport.answer(null);
    }

    /** Types a value into a grid cell through its editor, as a user does. */
    static void type(JTable t, int row, int col, Object value) {
        edt(() -> {
            t.changeSelection(row, col, false, false);
            t.editCellAt(row, col);
            // Any editor that is not a text field is taken to be a check box, so value must then
            // be a Boolean.
            if (t.getEditorComponent() instanceof JTextField) {
                ((JTextField) t.getEditorComponent()).setText(value.toString());
            } else {
                ((javax.swing.JCheckBox) t.getEditorComponent()).setSelected((Boolean) value);
            }
            // Stopping the edit commits the typed text to the model, as leaving the cell does.
            t.getCellEditor().stopCellEditing();
        });
    }

    @Test
    void createWorksheetSavesTheRacksAsAnOpenSoEntry() {
        worksheet();
        List<String> msgs = TestSupport.messages();
        assertTrue(msgs.contains("Data saved\nCreate new data?"), msgs.toString());
        assertEquals("1|O|opname 1", q("select concat(docnum,'|',docstatus,'|',comments) from sr_soentry"));
        assertEquals("A-01-01 ITM001 240,B-01-01 ITM001 24", q("select group_concat(concat(rackno,' ',itemcode,' ',cast(basettlpcsqty as signed)) order by linenum) from sr_soentrydetail1 where whscode='001'"));
    }

    /** SO Entry: the last worksheet, 200 counted on the first rack, saved. */
    static SR_SOEntryFrmScr count() {
        SR_SOEntryFrmScr f = (SR_SOEntryFrmScr) open("SR_SOEntryFrmScr");
        toolbar("Move Last");
        assertEquals("1", ((JTextField) f(f, "Number")).getText());
        JTable t = DialogDriver.find(f, JTable.class);
        // Column 8 holds the counted pieces; columns 6, 7 and 9 are worked out from it.
        type(t, 0, 8, "200");
        assertEquals("16", t.getValueAt(0, 6), "200 pieces are 16 inners of 12 ...");
        assertEquals("8", t.getValueAt(0, 7), "... and 8 pieces");
        assertEquals("40", t.getValueAt(0, 9), "balance 240 - 200");
        TestSupport.messages();
        confirmYes(() -> toolbar("Save"));
        return f;
    }

    @Test
    void soEntrySavesTheCountedQuantities() {
        worksheet();
        count();
        assertTrue(TestSupport.messages().contains("Data saved\nCreate new data?"));
        assertEquals("200 16 8", q("select concat(cast(ttlpcsqty as signed),' ',cast(inrqty as signed),' ',cast(pcsqty as signed)) from sr_soentrydetail1 where rackno='A-01-01'"));
        assertEquals("24", q("select cast(ttlpcsqty as signed) from sr_soentrydetail1 where rackno='B-01-01'"), "an uncounted line keeps the book quantity");
        assertEquals("240", q("select cast(piecesamt as signed) from sr_itemlocate where rackno='A-01-01'"), "counting alone moves no stock");
    }

    /** SO Entry Confirmation: the first worksheet, first line ticked. */
    static void confirm() {
        SR_SOEntryFrmCfm f = (SR_SOEntryFrmCfm) open("SR_SOEntryFrmCfm");
        assertEquals("1", ((JTextField) f(f, "Number")).getText(), "the form opens on the first worksheet");
        JTable t = DialogDriver.find(f, JTable.class);
        assertEquals("200", t.getValueAt(0, 8));
        type(t, 0, 10, Boolean.TRUE);
        // the grid acts on any property change of the selected cell (also when the next test logs off)
        edt(t::clearSelection);
    }

    @Test
    void confirmationMarksTheCountedLine() {
        worksheet();
        count();
        confirm();
        assertEquals("Y", q("select incommit from sr_soentrydetail1 where rackno='A-01-01'"));
        assertEquals("N", q("select incommit from sr_soentrydetail1 where rackno='B-01-01'"));
        assertEquals("O", q("select docstatus from sr_soentry"), "the worksheet stays open for the adjustment");
        assertEquals("240", q("select cast(piecesamt as signed) from sr_itemlocate where rackno='A-01-01'"));
    }

    /**
     * SO Entry on the last worksheet: A-01-03 ITM003 counted 18 (book 24), B-01-02 ITM002 66 (book 48), the
     * other lines at book; SO Entry Confirmation of every line; Adjustment Nol Process executed on it. Returns
     * the process's grid.
     */
    static JTable countConfirmAndAdjust() {
        SR_SOEntryFrmScr e = (SR_SOEntryFrmScr) open("SR_SOEntryFrmScr");
        toolbar("Move Last");
        JTable et = DialogDriver.find(e, JTable.class);
        // Rows are matched on rack and item (columns 0 and 1) rather than on row position.
        for (int r = 0; r < et.getRowCount(); r++) {
            String rack = et.getValueAt(r, 0) + " " + et.getValueAt(r, 1);
            if (rack.equals("A-01-03 ITM003")) type(et, r, 8, "18");
            if (rack.equals("B-01-02 ITM002")) type(et, r, 8, "66");
        }
        confirmYes(() -> toolbar("Save"));
        SR_SOEntryFrmCfm c = (SR_SOEntryFrmCfm) open("SR_SOEntryFrmCfm");
        JTable ct = DialogDriver.find(c, JTable.class);
        // Column 10 is the confirmation tick; every line is ticked.
        for (int r = 0; r < ct.getRowCount(); r++) type(ct, r, 10, Boolean.TRUE);
        edt(ct::clearSelection);
        SR_SOAdjustmentPro f = (SR_SOAdjustmentPro) open("SR_SOAdjustmentPro");
        edt(() -> DialogDriver.button(f, "Filter Document").doClick());
        // Empties the message list so the check after Execute sees only that step's two messages.
        TestSupport.messages();
        confirmYes(() -> toolbar("Execute"));
        return DialogDriver.find(f, JTable.class);
    }

    @Test
    void adjustmentWithRackingOnRacksEachDocumentOnce() {
        // the FOD racks: ITM003 counted 18 (book 24 on A-01-03), ITM002 counted 66 (book 48 on B-01-02)
        worksheet("FOD", 4);
        JTable t = countConfirmAndAdjust();
        assertEquals("1", t.getValueAt(0, 1));
        assertEquals(List.of("System will start to run Auto Adjustment Process, Continue?", "Auto S/O Adjustment Process Completed"), TestSupport.messages());
        // Column 11 is the process status of the worksheet in row 0.
        assertEquals("complete", t.getValueAt(0, 11));
        assertEquals("Y|C", q("select concat(useracking,'|',(select docstatus from sr_soentry)) from preference"));
        // warehouse stock and the counted racks are the count; racks outside the worksheet stay
        assertEquals("ITM002 66,ITM003 18", q("select group_concat(concat(itemcode,' ',cast(onhand as signed)) order by itemcode) from inventory where whscode='001' and itemcode<>'ITM001'"));
        assertEquals("A-01-03 ITM003 18,B-01-02 ITM002 66", q("select group_concat(concat(rackno,' ',itemcode,' ',cast(piecesamt as signed)) order by rackno) from sr_itemlocate where rackno in ('A-01-03','B-01-02')"));
        // ITM001 is not on the FOD worksheet, so its racks keep the 276 they started with.
        assertEquals("276", q("select cast(sum(piecesamt) as signed) from sr_itemlocate where itemcode='ITM001'"));
    }

    @Test
    void adjustmentOfTheWholeWarehouseEndsAtTheCountOnTheCountedRacks() {
        // every rack of 001 listed, A-01-03 ITM003 counted 18 (book 24), B-01-02 ITM002 66 (book 48), the rest at book
        worksheet("", 11);
        countConfirmAndAdjust();
        assertTrue(TestSupport.messages().contains("Auto S/O Adjustment Process Completed"));
        // the goods issue takes the whole book, the receipt brings the count: no line cut short
        assertEquals("ITM001 276,ITM002 102,ITM003 24", q("select group_concat(concat(itemcode,' ',cast(quantity as signed)) order by itemcode) from goodsissuedetail1"));
        // ITM002's book is 102, of which 48 sit on B-01-02 and are counted as 66: 102 - 48 + 66 =
        // 120.
        assertEquals("ITM001 276,ITM002 120,ITM003 18", q("select group_concat(concat(itemcode,' ',cast(quantity as signed)) order by itemcode) from goodsreceiptdetail1"));
        assertEquals("ITM001 276,ITM002 120,ITM003 18", q("select group_concat(concat(itemcode,' ',cast(onhand as signed)) order by itemcode) from inventory where whscode='001'"));
        // every counted rack holds its count, moved once for its book (Auto Adjust Minus) and once
        // for its count (S/A rack-in), by no other rack document
        assertEquals("", q("select ifnull(group_concat(d.rackno,' ',d.itemcode),'') from sr_soentrydetail1 d left join sr_itemlocate l on l.whscode=d.whscode and l.rackno=d.rackno and l.itemcode=d.itemcode where ifnull(l.piecesamt,0)<>d.ttlpcsqty"
                + " or d.basettlpcsqty<>(select ifnull(sum(ttlpcsqty),0) from sr_transoutdetail1 o where o.rackno=d.rackno and o.itemcode=d.itemcode)"
                + " or d.ttlpcsqty<>(select ifnull(sum(ttlpcsqty),0) from sr_transindetail1 i where i.rackno=d.rackno and i.itemcode=d.itemcode)"));
        // All racks are adjusted through exactly one out document and one in document, and no
        // transfer.
        assertEquals("1|1|0", q("select concat((select count(*) from sr_transout),'|',(select count(*) from sr_transin),'|',(select count(*) from sr_transtransfer))"));
    }
}
