/*
 * Runs report forms end to end against one database seeded once in setUp. Each test opens a form,
 * sets its filters, presses Execute, and searches the text of the filled JasperPrint for values
 * that come from the seed rows. run collects that text, and date sets calendar fields on the event
 * thread. One test installs a stream printer and drives the print dialog to check which
 * deliveries' print counters go up. Report viewers are closed after each test.
 */
package torvirio.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static torvirio.component.WmsJobs.edt;
import static torvirio.component.WmsJobs.f;
import static torvirio.component.WmsJobs.sql;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kazao.calendar.KazaoCalendarDate;

import torvirio.DialogDriver;
import torvirio.TestSupport;

/**
 * The ERP report forms, each opened from its menu item and run with the toolbar's Execute button:
 * the filled layout has pages and shows a value of the documents or seed rows it reports on.
 */
public class ErpReportFormsTest {

    @BeforeAll
    static void setUp() {
        // The database is rebuilt once for the whole class, so the seed rows, and any row a test
        // adds, stay for later tests unless deleted.
        TestSupport.freshDb();
        TestSupport.login();
        sql("insert into delivery (docentry, docnum, docdate, DocDueDate, custmrcode, whsCode, docstatus) values (1, 9001, '2024-03-04', '2024-04-03', 'C0001', '001', 'O')");
        // One delivery line of 12 at 3500 gives the 42000 total that the proforma invoice writes
        // out in words.
        sql("insert into deliverydetail1 (docentry, LineNum, itemcode, quantity, price, lineTotal, whscode, linestatus) values (1, 1, 'ITM001', 12, 3500, 42000, '001', 'O')");
        sql("insert into goodsreceipt (docentry, docnum, docdate, custmrcode, whscode, tranType, docStatus) values (1, 5001, '2024-03-01', 'C0001', '001', '1', 'C')");
        sql("insert into goodsreceiptdetail1 (docentry, linenum, itemcode, quantity, whscode) values (1, 1, 'ITM002', 24, '001')");
        sql("insert into ar_paymententry (batchEntry, registerNo, registerDate, clctrCode) values (1, 77, '2024-03-10', '00')");
        sql("insert into ar_paymententrydetail1 (docentry, bacthEntry, custmrCode, docTotal, paidtodate) values (9001, 1, 'C0001', 46200, 46200)");
        // Invoice 8001 ends March 2024 at 36200, which is its 46200 total less the 10000 payment.
        sql("insert into ar_invoiceh (Yop, Mop, docnum, Custmrcode, DocDate, SlPrsnCode, bgnbalance, doctotal, payment, endbalance) values (2024, 3, 8001, 'C0001', '2024-03-04', '01', 0, 46200, 10000, 36200)");
        // The limits set here for ITM003 in warehouse 001 appear as 50.0 and 30.0 in the
        // replenishment row.
        sql("update inventory set maxStock = 50, reOrderQty = 30 where ItemCode = 'ITM003' and WhsCode = '001'");
        TestSupport.messages();
    }

    @AfterEach
    void closeViewers() {
        WmsJobs.closeViewers();
    }

    private static String run(JInternalFrame form) {
        // Execute must leave the filled report in the form's jasperPrint field. A null report, or
        // one with no pages, fails with "no report filled".
        WmsJobs.toolbar("Execute");
        JasperPrint jp = f(form, "jasperPrint");
        assertTrue(jp != null && jp.getPages().size() > 0, "no report filled");
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage page : jp.getPages()) {
            // The text of every page is joined with " | " in element order, so a check can match
            // neighbouring fields, as the replenishment test does.
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    sb.append(((JRPrintText) e).getFullText()).append(" | ");
                }
            }
        }
        return sb.toString();
    }

    private static void date(Object form, String field, String mmddyyyy) {
        // The calendar takes MM/dd/yyyy text on the event thread. A checked exception from setDate
        // is rethrown unchecked, so the test fails instead of running with the old date.
        edt(() -> {
            try {
                ((KazaoCalendarDate) f(form, field)).setDate(mmddyyyy);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    @Test
    void reportSelectorPrintsTheProformaInvoiceWithItsTotalInWords() {
        JInternalFrame form = WmsJobs.open("ReportSelector");
        edt(() -> ((JComboBox<?>) f(form, "jComboBox1")).setSelectedIndex(1)); // PROFORMA INVOICE (DELIVERY)
        date(form, "date1", "03/01/2024");
        date(form, "date2", "03/31/2024");
        String t = run(form);
        // The March 2024 range covers delivery 9001, dated 2024-03-04.
        assertTrue(t.contains("PROFORMA INVOICE (DELIVERY)") && t.contains("9001") && t.contains("Toko Maju"), t);
        assertTrue(t.contains("EMPAT PULUH DUA RIBU RUPIAH"), t);
        assertTrue(TestSupport.messages().contains("Do you want to print this Document(s)"));
    }

    /**
     * A printer for the print dialog to offer: the JDK's PostScript stream service writing to out,
     * registered as a printer that accepts jobs.
     */
    private static void registerPrinter(OutputStream out) {
        // Uses the first factory that writes pageable jobs as PostScript, and the [0] index throws
        // if there is none.
        StreamPrintService ps = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(out);
        PrintServiceLookup.registerService((PrintService) Proxy.newProxyInstance(ErpReportFormsTest.class.getClassLoader(),
                new Class<?>[] {PrintService.class}, (p, m, a) -> {
                    // equals is answered by identity on the proxy itself. Passing it on would
                    // compare the wrapped service with the proxy.
                    if (m.getName().equals("equals")) {
                        return p == a[0];
                    }
                    // The attributes reported are the stream service's own plus ACCEPTING_JOBS.
                    // Every other method goes straight to the stream service.
                    if (m.getName().equals("getAttributes")) {
                        HashPrintServiceAttributeSet s = new HashPrintServiceAttributeSet(ps.getAttributes());
                        s.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
                        return s;
                    }
                    return m.invoke(ps, a);
                }));
    }

    /**
     * The proforma invoice printed with From Date left at today's date covers today's delivery
     * 9002 only, and only its print counter goes up, not that of 9001 of March 2024.
     */
    @Test
    void reportSelectorCountsThePrintOfTheDeliveriesItPrinted() {
        sql("insert into delivery (docentry, docnum, docdate, DocDueDate, custmrcode, whsCode, docstatus) values (2, 9002, curdate(), curdate(), 'C0001', '001', 'O')");
        sql("insert into deliverydetail1 (docentry, LineNum, itemcode, quantity, price, lineTotal, whscode, linestatus) values (2, 1, 'ITM001', 1, 3500, 3500, '001', 'O')");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        registerPrinter(out);
        JInternalFrame form = WmsJobs.open("ReportSelector");
        edt(() -> ((JComboBox<?>) f(form, "jComboBox1")).setSelectedIndex(1)); // PROFORMA INVOICE (DELIVERY)
        // Both ends of the range are today, which leaves out 9001 of 2024-03-04, so only 9002 is
        // printed.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        date(form, "date1", today);
        date(form, "date2", today);
        TestSupport.answer(JOptionPane.YES_OPTION);
        // The wait for a dialog with a Print button starts before Execute does. Execute runs
        // through DialogDriver.later, which leaves this thread free to press Print while the
        // action waits on the dialog.
        CompletableFuture<JDialog> printDialog = DialogDriver.next(d -> DialogDriver.button(d, "Print") != null);
        CompletableFuture<Void> execute = DialogDriver.later(() -> WmsJobs.toolbar("Execute"));
        DialogDriver.press(DialogDriver.await(printDialog), "Print");
        DialogDriver.done(execute);
        // Clears the preset answer and reads off the collected messages so that neither carries
        // into later tests.
        TestSupport.answer(null);
        TestSupport.messages();
        assertTrue(out.size() > 0, "nothing printed");
        // Only the printed delivery counts the print: 9002 goes to 1 and 9001 stays at 0.
        assertEquals("9001 0,9002 1", WmsJobs.q("select group_concat(docnum, ' ', printCounter order by docnum) from delivery"));
        // Removes delivery 2, details first, so later tests see only the seed delivery.
        sql("delete from deliverydetail1 where docentry=2");
        sql("delete from delivery where docentry=2");
    }

    @Test
    void recapSelectorSumsTheOtherReceipts() {
        JInternalFrame form = WmsJobs.open("RecapRptSelector");
        // Chooses the recap by its item text. It sums goods receipt 5001, the 24 of ITM002 seeded
        // above.
        edt(() -> ((JComboBox<?>) f(form, "cmb")).setSelectedItem("Rekapitulasi Masuk Lain-lain"));
        String t = run(form);
        assertTrue(t.contains("5001") && t.contains("Instant noodles") && t.contains("24"), t);
    }

    @Test
    void receiptReportListsThePaymentsOfTheCustomerRange() {
        JInternalFrame form = WmsJobs.open("ReceiptReport");
        date(form, "dateFr", "03/01/2024");
        date(form, "dateTo", "03/31/2024");
        String t = run(form);
        // 77 is the seeded register number and 46200 the amount paid on it.
        assertTrue(t.contains("77") && t.contains("Toko Maju") && t.contains("46200"), t);
    }

    @Test
    void arStandardReportShowsTheMonthsBalances() {
        JInternalFrame form = WmsJobs.open("ARRptStandard");
        // setSelectedItem(2024) passes an Integer, so it selects only if the combo holds Integer
        // items. Month index 2 is the third entry, matching "Period 3/2024".
        edt(() -> {
            ((JComboBox<?>) f(form, "year")).setSelectedItem(2024);
            ((JComboBox<?>) f(form, "month")).setSelectedIndex(2);
        });
        String t = run(form);
        assertTrue(t.contains("Period 3/2024 (as of 2024-3-31)") && t.contains("8001") && t.contains("36200"), t);
    }

    @Test
    void replenishmentListsWhatToOrderForTheWarehouse() {
        JInternalFrame form = WmsJobs.open("ReplenismentReport");
        edt(() -> ((JTextField) f(form, "whsCode")).setText("001"));
        String t = run(form);
        // The row shows the 50.0 and 30.0 set in setUp, and its last value 26.0 is 50 less the
        // first figure, 24.0.
        assertTrue(t.contains("Cooking oil 1L | 001 | 24.0 | 0.0 | 50.0 | 30.0 | 26.0"), t);
    }
}
