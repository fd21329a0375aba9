/*
 * Drives two System-menu forms against a fresh database seeded in load: one lists closed incoming
 * rack documents for a period and reopens the ticked ones, and one recalculates rack and batch
 * balances for a chosen warehouse. Each test runs the form on the Swing event thread through
 * TestSupport.edt. It then checks the messages the form showed and reads back table values with q.
 * Tests that change sr_option or add a warehouse undo that in finally, so later tests see the
 * seeded settings.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;

/** Open Document Status and Update Rack Balance (System menu). */
class SystemRackFormsTest {

    /**
     * Taken once, so the seeded docdate and the later period, yop and mop checks all refer to the
     * same day.
     */
    static final LocalDate TODAY = LocalDate.now();

    @BeforeAll
    static void load() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        // Two closed documents dated today, with 14 and 6 total pieces of ITM003 on rack R-1 of
        // warehouse 002; the rack balance test expects their sum, 20.
        exec("insert into sr_transin (docentry, docnum, docdate, docStatus, reffType, reffNo, dscription) values "
                + "(8001, 8001, '" + TODAY + "', 'C', 'Incoming Transaction', 'GR1', 'closed one'),"
                + "(8002, 8002, '" + TODAY + "', 'C', 'Incoming Transaction', 'GR2', 'closed two')");
        exec("insert into sr_transindetail1 (docentry, linenum, itemCode, WhsCode, RackNo, InrQty, PcsQty, TtlPcsQty) values "
                + "(8001, 0, 'ITM003', '002', 'R-1', 1, 2, 14), (8002, 0, 'ITM003', '002', 'R-1', 0, 6, 6)");
    }

    @BeforeEach
    void clear() {
        // Reading the captured messages drains them, so each test's exact-list assertions see only
        // the messages it caused.
        TestSupport.messages();
    }

    static void exec(String sql) throws SQLException {
        // Runs a statement that returns no rows on the connection from appsettinghandler, for
        // seeding and cleanup.
        appsettinghandler.getDb().getConnection().createStatement().execute(sql);
    }

    static String q(String sql) throws SQLException {
        try (PreparedStatement ps = appsettinghandler.getDb().getConnection().prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
            // Returns the first column of the first row as text, or null when the query finds no
            // row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void closedSrInDocumentReopened() throws Exception {
        TestSupport.edt(() -> {
            FrmOpenDocumenStatus f = new FrmOpenDocumenStatus();
            // The period is passed as MM/dd/yyyy strings, both ends set to today.
            String day = TODAY.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            f.setPeriod(day, day);
            // Executing before any row is ticked only warns and changes nothing.
            f.execute();
            assertEquals(List.of("Tick the documents to open first"), TestSupport.messages());
            f.cboType.setSelectedIndex(0);
            f.btnShow.doClick();
            assertEquals(2, f.model.getRowCount());
            // Column 6 of the first row holds document 8001's total pieces, 14.
            assertEquals(14.0, f.model.getValueAt(0, 6));
            // Column 0 is the tick box that marks a row to be reopened.
            f.model.setValueAt(true, 0, 0);
            f.execute();
            assertEquals(List.of("1 document(s) opened"), TestSupport.messages());
            assertEquals("O", q("select docStatus from sr_transin where docentry=8001"));
            assertEquals("C", q("select docStatus from sr_transin where docentry=8002"));
            // The reopened document drops out of the list of closed ones, leaving 8002.
            assertEquals(1, f.model.getRowCount());
            f.txtDocNum.setText("8001");
            f.showList();
            // Filtering on document number 8001 now finds nothing, because it is open.
            assertEquals(0, f.model.getRowCount());
        });
    }

    @Test
    void rackBalanceRecalculated() throws Exception {
        TestSupport.edt(() -> {
            SR_UpdateRackBalance f = new SR_UpdateRackBalance();
            // With no warehouse chosen, execute only asks for one.
            f.execute();
            assertEquals(List.of("Choose a warehouse"), TestSupport.messages());
            // Index 2 selects warehouse 002, as the message below confirms.
            f.cboWhsCode.setSelectedIndex(2);
            f.execute();
            assertTrue(TestSupport.messages().get(0).startsWith("Balance of 002"));
            // 14 + 6 = 20 pieces for ITM003 on R-1 in the current year and month.
            assertEquals(20.0, Double.parseDouble(q("select piecesamt from sr_rackbalance where whscode='002' and rackno='R-1' "
                    + "and itemcode='ITM003' and yop=" + TODAY.getYear() + " and mop=" + TODAY.getMonthValue())));
        });
    }

    @Test
    void rackBalanceOfWarehouseWithApostropheRecalculated() throws Exception {
        // The doubled quote stores the code O'NEIL, to check the form handles an apostrophe in a
        // warehouse code.
        exec("insert into warehouse (whscode, dscription, locked) values ('O''NEIL', 'O''Neil store', 'N')");
        exec("insert into sr_transin (docentry, docnum, docdate, docStatus, reffType, reffNo, dscription) values "
                + "(8004, 8004, '" + TODAY + "', 'C', 'Incoming Transaction', 'GR4', 'O''Neil in')");
        exec("insert into sr_transindetail1 (docentry, linenum, itemCode, WhsCode, RackNo, TtlPcsQty) values "
                + "(8004, 0, 'ITM003', 'O''NEIL', 'R-1', 9)");
        try {
            TestSupport.edt(() -> {
                SR_UpdateRackBalance f = new SR_UpdateRackBalance();
                // Combo items read as the code followed by a space, so the trailing space keeps
                // the match to this one code.
                for (int i = 0; i < f.cboWhsCode.getItemCount(); i++) {
                    if (f.cboWhsCode.getItemAt(i).startsWith("O'NEIL ")) {
                        f.cboWhsCode.setSelectedIndex(i);
                    }
                }
                f.execute();
                assertTrue(TestSupport.messages().get(0).startsWith("Balance of O'NEIL"));
                // The cast to signed makes the compared text independent of how decimals are
                // formatted.
                assertEquals("9", q("select cast(piecesamt as signed) from sr_rackbalance where whscode='O''NEIL' and rackno='R-1' "
                        + "and itemcode='ITM003' and yop=" + TODAY.getYear() + " and mop=" + TODAY.getMonthValue()));
            });
        } finally {
            // Only the warehouse is removed; document 8004 stays.
            exec("delete from warehouse where whscode='O''NEIL'");
        }
    }

    @Test
    void batchSharedByTwoItemsOnOneRackListedForBoth() throws Exception {
        // Document 8003 puts ITM001 and ITM002 on rack A-02-01 under the same batch B1.
        exec("insert into sr_transin (docentry, docnum, docdate, docStatus, reffType, reffNo, dscription) values "
                + "(8003, 8003, '" + TODAY + "', 'O', 'Incoming Transaction', 'GR3', 'one batch, two items')");
        exec("insert into sr_transindetail1 (docentry, linenum, itemCode, WhsCode, RackNo, TtlPcsQty) values "
                + "(8003, 1, 'ITM001', '002', 'A-02-01', 12), (8003, 2, 'ITM002', '002', 'A-02-01', 24)");
        exec("insert into sr_transindetail2 (docEntry, lineNum, baseLine, itemCode, whscode, RackNo, batchNo, TtlPcsQty) values "
                + "(8003, 1, 1, 'ITM001', '002', 'A-02-01', 'B1', 12), (8003, 1, 2, 'ITM002', '002', 'A-02-01', 'B1', 24)");
        // The batch list already holds B1 for ITM001 only, so ITM002's row must be added by the
        // recalculation.
        exec("insert into sr_itembatchlist (whscode, rackno, itemcode, batchno, piecesamt) values ('002', 'A-02-01', 'ITM001', 'B1', 12)");
        // Batch checking is turned on so the recalculation also rebuilds sr_itembatchlist.
        exec("update sr_option set isCheckBatchNo='Y'");
        try {
            TestSupport.edt(() -> {
                SR_UpdateRackBalance f = new SR_UpdateRackBalance();
                f.cboWhsCode.setSelectedIndex(2);
                f.execute();
                assertTrue(TestSupport.messages().get(0).startsWith("Balance of 002"));
                // ITM002 gets its own B1 row with its 24 pieces instead of sharing ITM001's.
                assertEquals("24", q("select cast(piecesamt as signed) from sr_itembatchlist where whscode='002' "
                        + "and rackno='A-02-01' and itemcode='ITM002' and batchno='B1'"));
            });
        } finally {
            exec("update sr_option set isCheckBatchNo='N'");
        }
    }

    @Test
    void januaryBatchBalanceStartsFromDecember() throws Exception {
        // The December 2023 closing balance of batch BJ is 10.
        exec("insert into sr_itembatchlistbalance (yop, mop, whscode, rackno, itemcode, batchno, piecesamt) values (2023, 12, '002', 'A-02-02', 'ITM001', 'BJ', 10)");
        // A January 2024 receipt of 5 pieces into the same batch and rack.
        exec("insert into sr_transin (docentry, docnum, docdate, docStatus, reffType, reffNo, dscription) values "
                + "(8005, 8005, '2024-01-15', 'C', 'Incoming Transaction', 'GR5', 'January in')");
        exec("insert into sr_transindetail1 (docentry, linenum, itemCode, WhsCode, RackNo, TtlPcsQty) values (8005, 1, 'ITM001', '002', 'A-02-02', 5)");
        exec("insert into sr_transindetail2 (docEntry, lineNum, baseLine, itemCode, whscode, RackNo, batchNo, TtlPcsQty) values "
                + "(8005, 1, 1, 'ITM001', '002', 'A-02-02', 'BJ', 5)");
        exec("update sr_option set isCheckBatchNo='Y'");
        try {
            TestSupport.edt(() -> {
                SR_UpdateRackBalance f = new SR_UpdateRackBalance();
                f.cboWhsCode.setSelectedIndex(2);
                f.spnYear.setValue(2024);
                f.spnMonth.setValue(1);
                f.execute();
                assertTrue(TestSupport.messages().get(0).startsWith("Balance of 002"));
                // 10 from December of the previous year plus 5 received in January gives 15.
                assertEquals("15", q("select cast(piecesamt as signed) from sr_itembatchlistbalance where yop=2024 and mop=1 "
                        + "and whscode='002' and rackno='A-02-02' and itemcode='ITM001' and batchno='BJ'"));
            });
        } finally {
            exec("update sr_option set isCheckBatchNo='N'");
        }
    }
}
