/*
 * Drives the item list CSV export and import, and the incoming-transaction CSV import, through
 * their forms; each action runs via withFile, which answers the file chooser the action opens.
 * Each test starts from a fresh database with a login and Yes to every confirmation. Results are
 * checked both in the collected messages and by querying the tables. The temporary directory made
 * per test holds the CSV files written and read back.
 */
package torvirio.component.sistemracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.DialogDriver.await;
import static torvirio.DialogDriver.edt;
import static torvirio.DialogDriver.later;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import torvirio.DialogDriver;
import torvirio.TestSupport;
import torvirio.component.InTransaction;

/** Item list export/import through SR_ProductFrm's toolbar actions, and the incoming transaction import of InTransaction. */
class EximControllerTest {

    /**
     * Temporary directory made anew in setUp for each test; it holds the CSV files that test
     * writes and reads.
     */
    File dir;

    @BeforeEach
    void setUp() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        TestSupport.answer(JOptionPane.YES_OPTION);
        // The result is discarded so each test's message checks see only what its own actions
        // raise.
        TestSupport.messages();
        dir = Files.createTempDirectory("exim").toFile();
    }

    interface Action {
        void run() throws Exception;
    }

    /** Runs a toolbar action that opens a file chooser and picks the file in it. */
    static void withFile(Action a, File file) {
        // The chooser future is taken before the action starts because the action opens a modal
        // chooser and does not return until a file is picked. Waiting for the dialog here lets
        // this thread choose while the action is blocked.
        CompletableFuture<JDialog> c = DialogDriver.nextFileChooser();
        CompletableFuture<Void> action = later(() -> {
            try {
                a.run();
            } catch (Exception ex) {
                // Checked exceptions from the action are wrapped unchecked so the body can be
                // passed to later, keeping the cause.
                throw new IllegalStateException(ex);
            }
        });
        DialogDriver.choose(await(c), file);
        DialogDriver.done(action);
    }

    static String q(String sql) {
        return TestSupport.q(sql);
    }

    @Test
    void itemListIsWrittenToCsvAndReadBack() throws Exception {
        // A one-element array lets the lambda run by edt hand the new form back to the test
        // thread.
        SR_ProductFrm[] f = new SR_ProductFrm[1];
        edt(() -> f[0] = new SR_ProductFrm());
        File csv = new File(dir, "items.csv");
        withFile(() -> f[0].exportCsv(), csv);
        assertTrue(TestSupport.messages().contains("3 items exported to items.csv"));
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals("ItemCode,Description,CodeBars,MnfctrCode,Uom1,Uom2,Uom3,Uom4,ClassCode,SalesItem,PurchItem,ReturnItem,Locked", lines.get(0));
        // Index 0 is the header, so index 2 is the second exported item, ITM002.
        assertEquals("ITM002,Instant noodles,8990001000028,,1,24,1,480,,Y,Y,Y,N", lines.get(2));

        // change one item (a description with a comma and quotes), add a new one, then read it back
        lines.set(2, "ITM002,\"Noodles, \"\"spicy\"\"\",8990001000028,,1,20,1,400,,Y,Y,Y,N");
        // ITM009 leaves all four Y/N flag columns empty, yet SalesItem is expected back as Y
        // below.
        lines.add("ITM009,Tea 250ml,,,1,12,1,288,,,,,");
        // "twelve" in Uom2 is not a number, so this row is skipped: the three exported rows plus
        // ITM009 give 4 imported, 1 skipped.
        lines.add("ITM010,Bad row,,,1,twelve,1,1,,,,,");
        Files.write(csv.toPath(), lines, StandardCharsets.UTF_8);
        withFile(() -> f[0].importCsv(), csv);
        assertTrue(TestSupport.messages().contains("4 items imported, 1 rows skipped"));
        // CSV quoting worked through: "Noodles, ""spicy""" drops the outer quotes and turns each
        // doubled quote into one, giving Noodles, "spicy" with its comma kept inside the field.
        assertEquals("Noodles, \"spicy\"", q("select dscription from item where itemcode='ITM002'"));
        assertEquals("20", q("select cast(uom2 as signed) from item where itemcode='ITM002'"));
        assertEquals("Tea 250ml", q("select dscription from item where itemcode='ITM009'"));
        assertEquals("Y", q("select salesitem from item where itemcode='ITM009'"));
        // Importing a new item gives it three inventory rows.
        assertEquals("3", q("select count(*) from inventory where itemcode='ITM009'"));
        assertEquals("0", q("select count(*) from item where itemcode='ITM010'"));
    }

    @Test
    void incomingTransactionsAreImportedOncePerReference() throws Exception {
        File csv = new File(dir, "in.csv");
        // Three rows carry two Ref2 values: EXT-1 on two lines and EXT-2 on one. They group into 2
        // documents, and EXT-1's document has two detail lines.
        Files.write(csv.toPath(), List.of("CustmrCode,DocDate,Ref2,ItemCode,Quantity,Price,WhsCode,Comments",
                "C0001,2024-05-02,EXT-1,ITM001,12,1000,001,first",
                "C0001,2024-05-02,EXT-1,ITM002,24,500,001,first",
                "C0001,2024-05-03,EXT-2,ITM003,6,2000,001,second"), StandardCharsets.UTF_8);
        InTransaction[] f = new InTransaction[1];
        edt(() -> f[0] = new InTransaction());
        withFile(() -> f[0].importCsv(), csv);
        assertTrue(TestSupport.messages().contains("2 documents imported, 0 already there"));
        assertEquals("2", q("select count(*) from goodsreceipt"));
        assertEquals("2", q("select count(*) from goodsreceiptdetail1 d join goodsreceipt g on g.docentry=d.docentry where g.ref2='EXT-1'"));
        assertEquals("2024-05-03", q("select docdate from goodsreceipt where ref2='EXT-2'"));

        // Same file again: both references are already stored, so nothing is added and the receipt
        // count stays at 2.
        withFile(() -> f[0].importCsv(), csv);
        assertTrue(TestSupport.messages().contains("0 documents imported, 2 already there"));
        assertEquals("2", q("select count(*) from goodsreceipt"));
    }
}
