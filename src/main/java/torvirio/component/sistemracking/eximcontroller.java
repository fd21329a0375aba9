package torvirio.component.sistemracking;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import torvirio.objectclasses.intransaction.intransaction;
import torvirio.objectclasses.items.item;
import torvirio.utils.GlobalUtils;
import utils.xlsxreader;

/**
 * Import and export of the item list (SR_ProductFrm's ImpXls/ExXls toolbar buttons) and the import
 * of incoming transactions (InTransaction), from and to CSV (comma separated, double quotes around
 * fields that need them) or xlsx files. The first row of a file is a header and is skipped. xlsx
 * files are read through utils.xlsxreader, which gives the first 8 columns of a row.
 *
 * Item list columns: ItemCode, Description, CodeBars, MnfctrCode, Uom1 (pcs), Uom2 (inner),
 * Uom3 (box), Uom4 (pallet), ClassCode, SalesItem, PurchItem, ReturnItem, Locked.
 *
 * Incoming transaction columns: CustmrCode, DocDate, Ref2 (the sender's document number),
 * ItemCode, Quantity, Price, WhsCode, Comments. The rows of one customer and Ref2 make one
 * document.
 */
public class eximcontroller {

    static final String[] ITEMHEADER = {"ItemCode", "Description", "CodeBars", "MnfctrCode", "Uom1", "Uom2", "Uom3",
        "Uom4", "ClassCode", "SalesItem", "PurchItem", "ReturnItem", "Locked"};

    private File choosefile(boolean save, boolean multiple) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("CSV or Excel (*.csv, *.xlsx)", "csv", "xlsx"));
        fc.setMultiSelectionEnabled(multiple);
        int r = save ? fc.showSaveDialog(null) : fc.showOpenDialog(null);
        if (r != JFileChooser.APPROVE_OPTION || fc.getSelectedFile() == null) {
            return null;
        }
        File f = fc.getSelectedFile();
        if (save && !f.getName().toLowerCase().matches(".*\\.(csv|xlsx)$")) {
            f = new File(f.getPath() + ".csv");
        }
        return f;
    }

    /** Lets the user pick one or more xlsx files; an empty list when cancelled. */
    public ArrayList<String> selectfilexls() {
        ArrayList<String> files = new ArrayList<>();
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter("Excel (*.xlsx)", "xlsx"));
        fc.setMultiSelectionEnabled(true);
        if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            for (File f : fc.getSelectedFiles()) {
                files.add(f.getPath());
            }
            if (files.isEmpty() && fc.getSelectedFile() != null) {
                files.add(fc.getSelectedFile().getPath());
            }
        }
        return files;
    }

    /** Writes every item (ordered by item code) to a file the user chooses. */
    public void exportCsv(item i) {
        File f = choosefile(true, false);
        if (f == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(ITEMHEADER);
        try {
            ResultSet rs = i.db.executeQuery("select itemcode, dscription, codebars, mnfctrcode, uom1, uom2, uom3, uom4, "
                    + "classcode, salesitem, purchitem, returnitem, locked from item order by itemcode");
            while (rs.next()) {
                String[] r = new String[ITEMHEADER.length];
                for (int c = 0; c < r.length; c++) {
                    r[c] = (c >= 4 && c <= 7) ? num(rs.getDouble(c + 1)) : GlobalUtils.churuf(rs.getString(c + 1));
                }
                rows.add(r);
            }
            writefile(f, rows);
            JOptionPane.showMessageDialog(null, (rows.size() - 1) + " items exported to " + f.getName());
        } catch (SQLException | IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Export failed: " + ex.getMessage());
        }
    }

    /** Reads an item list the user chooses: new item codes are added, known ones updated (item.doimport). */
    public void importCsv() {
        File f = choosefile(false, false);
        if (f == null) {
            return;
        }
        List<List<String>> rows = readfile(f);
        if (rows == null) {
            JOptionPane.showMessageDialog(null, "Cannot read " + f.getName());
            return;
        }
        int done = 0, skipped = 0;
        for (int r = 1; r < rows.size(); r++) {
            List<String> c = rows.get(r);
            String code = col(c, 0);
            if (code.isEmpty()) {
                continue;
            }
            item i = new item(false);
            boolean known = i.InitData(code);
            try {
                i.setItemCode(code);
                if (!col(c, 1).isEmpty() || !known) {
                    i.setDscription(col(c, 1));
                }
                if (c.size() > 2 || !known) {
                    i.setCodeBars(col(c, 2));
                    i.setMnfctrCode(col(c, 3));
                }
                i.setUom1(dbl(col(c, 4), i.getUom1()));
                i.setUom2(dbl(col(c, 5), i.getUom2()));
                i.setUom3(dbl(col(c, 6), i.getUom3()));
                i.setUom4(dbl(col(c, 7), i.getUom4()));
                i.setClassCode(flag(col(c, 8), i.getClassCode(), null));
                i.setSalesItem(flag(col(c, 9), i.getSalesItem(), "Y"));
                i.setPurchItem(flag(col(c, 10), i.getPurchItem(), "Y"));
                i.setReturnItem(flag(col(c, 11), i.getReturnItem(), "Y"));
                i.setLocked(flag(col(c, 12), i.getLocked(), "N"));
            } catch (NumberFormatException ex) {
                skipped++;
                continue;
            }
            i.doimport();
            done++;
        }
        JOptionPane.showMessageDialog(null, done + " items imported" + (skipped > 0 ? ", " + skipped + " rows skipped" : ""));
    }

    /**
     * Reads incoming transactions the user chooses. Each customer/Ref2 pair becomes one new
     * document of o's transaction type (1 when o has none), saved through intransaction.doimport;
     * a pair that already exists (isrefexists) is skipped, so a file can be imported twice.
     */
    public void importCsv(intransaction o) {
        File f = choosefile(false, false);
        if (f == null) {
            return;
        }
        List<List<String>> rows = readfile(f);
        if (rows == null) {
            JOptionPane.showMessageDialog(null, "Cannot read " + f.getName());
            return;
        }
        Map<String, List<List<String>>> docs = new LinkedHashMap<>();
        for (int r = 1; r < rows.size(); r++) {
            List<String> c = rows.get(r);
            if (col(c, 0).isEmpty() || col(c, 2).isEmpty() || col(c, 3).isEmpty()) {
                continue;
            }
            docs.computeIfAbsent(col(c, 0) + "\u0000" + col(c, 2), k -> new ArrayList<>()).add(c);
        }
        int done = 0, skipped = 0, failed = 0;
        for (List<List<String>> lines : docs.values()) {
            List<String> first = lines.get(0);
            intransaction doc = new intransaction();
            if (doc.isrefexists(col(first, 0), col(first, 2))) {
                skipped++;
                continue;
            }
            doc.Insert();
            doc.setDocNum(0);
            doc.setCustmrCode(col(first, 0));
            doc.setRef2(col(first, 2));
            doc.setRef1("");
            doc.setShipToCode("");
            doc.setprinted("N");
            doc.setComments(col(first, 7));
            doc.setTranType(o == null || GlobalUtils.churuf(o.getTranType()).isEmpty() ? "1" : o.getTranType());
            String date = GlobalUtils.formatDate(col(first, 1), "MM/dd/yyyy");
            doc.setDocDate(date.isEmpty() ? GlobalUtils.getCurrentDate() : date);
            doc.setDocDueDate(doc.getDocDate());
            double total = 0;
            int line = 0;
            try {
                for (List<String> c : lines) {
                    double qty = dbl(col(c, 4), 0d);
                    double price = dbl(col(c, 5), 0d);
                    doc.getDetail1().Insert();
                    doc.getDetail1().getCa().setDocEntry(1);
                    doc.getDetail1().getCa().setLineNum(line);
                    doc.getDetail1().getCa().setVisOrder(line++);
                    doc.getDetail1().getCa().setItemCode(col(c, 3));
                    doc.getDetail1().getCa().setQuantity(qty);
                    doc.getDetail1().getCa().setPrice(price);
                    doc.getDetail1().getCa().setLineTotal(qty * price);
                    doc.getDetail1().getCa().setWhsCode(col(c, 6));
                    doc.getDetail1().add(doc.getDetail1().getCa());
                    total += qty * price;
                }
            } catch (NumberFormatException ex) {
                failed++;
                continue;
            }
            doc.setDocTotal(total);
            doc.setBfrTaxAmount(total);
            doc.setAftTaxAmount(total);
            if (doc.doimport()) {
                done++;
            } else {
                failed++;
            }
        }
        JOptionPane.showMessageDialog(null, done + " documents imported, " + skipped + " already there"
                + (failed > 0 ? ", " + failed + " failed" : ""));
    }

    /** "" for a missing column. */
    static String col(List<String> c, int i) {
        return i < c.size() && c.get(i) != null ? c.get(i).trim() : "";
    }

    /** An empty text keeps the old value; anything else must be a number. */
    static Double dbl(String s, Double old) {
        return s.isEmpty() ? (old == null ? 0d : old) : Double.valueOf(s.replace(",", ""));
    }

    private static String flag(String s, String old, String dflt) {
        if (!s.isEmpty()) {
            return s;
        }
        return old == null || old.isEmpty() ? (dflt == null ? "" : dflt) : old;
    }

    private static String num(double d) {
        return d == Math.floor(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The rows of a .xlsx (through xlsxreader) or CSV file; null when it cannot be read. */
    @SuppressWarnings("unchecked")
    static List<List<String>> readfile(File f) {
        if (f.getName().toLowerCase().endsWith(".xlsx")) {
            ArrayList<ArrayList<String>> sheetrows = xlsxreader.readfile(f.getPath());
            if (sheetrows == null) {
                return null;
            }
            List<List<String>> rows = new ArrayList<>();
            for (ArrayList<String> r : sheetrows) {
                rows.add(r.size() > 8 ? r.subList(0, 8) : r);
            }
            return rows;
        }
        try (BufferedReader br = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return parsecsv(br);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** CSV with optional double quotes ("" inside quotes is one quote; quoted fields may hold commas and line breaks). */
    static List<List<String>> parsecsv(BufferedReader br) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, any = false;
        int ch;
        while ((ch = br.read()) != -1) {
            char c = (char) ch;
            if (quoted) {
                if (c == '"') {
                    br.mark(1);
                    int next = br.read();
                    if (next == '"') {
                        cur.append('"');
                    } else {
                        quoted = false;
                        if (next != -1) {
                            br.reset();
                        }
                    }
                } else {
                    cur.append(c);
                }
            } else if (c == '"') {
                quoted = true;
                any = true;
            } else if (c == ',') {
                row.add(cur.toString());
                cur.setLength(0);
                any = true;
            } else if (c == '\n' || c == '\r') {
                if (c == '\r') {
                    br.mark(1);
                    if (br.read() != '\n') {
                        br.reset();
                    }
                }
                if (any || cur.length() > 0) {
                    row.add(cur.toString());
                    rows.add(row);
                }
                row = new ArrayList<>();
                cur.setLength(0);
                any = false;
            } else {
                cur.append(c);
                any = true;
            }
        }
        if (any || cur.length() > 0) {
            row.add(cur.toString());
            rows.add(row);
        }
        return rows;
    }

    private static String csvfield(String s) {
        if (s == null) {
            return "";
        }
        return s.matches("(?s).*[\",\r\n].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
    }

    /** Writes the rows as xlsx when the name ends in .xlsx, as CSV otherwise. */
    static void writefile(File f, List<String[]> rows) throws IOException {
        if (f.getName().toLowerCase().endsWith(".xlsx")) {
            try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(f)) {
                Sheet sh = wb.createSheet("Items");
                for (int r = 0; r < rows.size(); r++) {
                    Row row = sh.createRow(r);
                    for (int c = 0; c < rows.get(r).length; c++) {
                        row.createCell(c).setCellValue(GlobalUtils.churuf(rows.get(r)[c]));
                    }
                }
                wb.write(out);
            }
            return;
        }
        try (PrintWriter pw = new PrintWriter(Files.newBufferedWriter(f.toPath(), StandardCharsets.UTF_8))) {
            for (String[] r : rows) {
                StringBuilder sb = new StringBuilder();
                for (int c = 0; c < r.length; c++) {
                    if (c > 0) {
                        sb.append(',');
                    }
                    sb.append(csvfield(r[c]));
                }
                pw.print(sb.append("\r\n"));
            }
        }
    }
}
