package torvirio.component.sistemracking;

import java.awt.GraphicsEnvironment;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

/**
 * What the SR transaction forms (in, out, transfer, batch adjustment) and the outgoing
 * transaction form share: the look-ups that check a line before the object class writes it, and
 * the print pattern of the existing forms (staging row per user, compile, fill, view).
 */
public class sr_transformsupport {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private sr_transformsupport() {
    }

    /** True when the warehouse has the rack in sr_locate. */
    public static boolean rackExists(String whscode, String rackno) {
        return exists("select 1 from sr_locate where whscode=? and rackno=?", whscode, rackno);
    }

    /** True when the warehouse exists. */
    public static boolean warehouseExists(String whscode) {
        return exists("select 1 from warehouse where whscode=?", whscode);
    }

    /** Pieces of the item the rack holds (sr_itemlocate.piecesamt), or -1 when the rack does not hold the item. */
    public static double rackStock(String whscode, String rackno, String itemcode) {
        // The shared connection is left open here; only the statement and result set are closed,
        // because other callers keep using the same connection.
        Connection cn = appsettinghandler.getDb().getConnection();
        try (PreparedStatement ps = cn.prepareStatement(
                "select piecesamt from sr_itemlocate where whscode=? and rackno=? and itemcode=?")) {
            ps.setString(1, whscode);
            ps.setString(2, rackno);
            ps.setString(3, itemcode);
            try (ResultSet rs = ps.executeQuery()) {
                // -1 rather than 0 separates "no row" from a row holding 0 pieces. A failed query
                // also gives -1, so a failure reads the same as a missing row.
                return rs.next() ? rs.getDouble(1) : -1d;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return -1d;
        }
    }

    /** Pieces of the batch on the rack (sr_itembatchlist.piecesamt), or -1 when there is no such row. */
    public static double batchStock(String whscode, String rackno, String itemcode, String batchno) {
        Connection cn = appsettinghandler.getDb().getConnection();
        try (PreparedStatement ps = cn.prepareStatement(
                "select piecesamt from sr_itembatchlist where whscode=? and rackno=? and itemcode=? and batchno=?")) {
            ps.setString(1, whscode);
            ps.setString(2, rackno);
            ps.setString(3, itemcode);
            ps.setString(4, batchno);
            try (ResultSet rs = ps.executeQuery()) {
                // Same -1 rule as rackStock, applied to the batch row.
                return rs.next() ? rs.getDouble(1) : -1d;
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return -1d;
        }
    }

    private static boolean exists(String sql, String... values) {
        Connection cn = appsettinghandler.getDb().getConnection();
        try (PreparedStatement ps = cn.prepareStatement(sql)) {
            // Values bind to the placeholders in order from index 1, so their count must match the
            // ? marks in sql.
            for (int i = 0; i < values.length; i++) {
                ps.setString(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            // A failed query reads as "not found".
            return false;
        }
    }

    /**
     * Stores the document number under the user's code in the staging table (after removing that
     * user's earlier rows), then compiles Reports/report.jrxml, fills it with univcode and
     * audituser and shows it. Returns the filled report, or null when it fails.
     */
    public static JasperPrint printStaged(String stagingtable, Integer docnum, String report) {
        Main m = new Main();
        DbBean db = appsettinghandler.getDb();
        String user = m.getUsrLogOnInfo().getEmplCode();
        try {
            Connection cn = db.getConnection();
            // Clearing the user's earlier rows first leaves only this document under the user's
            // code when the report is filled with audituser.
            try (PreparedStatement ps = cn.prepareStatement("delete from " + stagingtable + " where audituser=?")) {
                ps.setString(1, user);
                ps.executeUpdate();
            }
            try (PreparedStatement ps = cn.prepareStatement("insert into " + stagingtable + " (docnum,audituser) values (?,?)")) {
                // A null docnum fails on unboxing here with a NullPointerException, which the
                // SQLException handler does not catch.
                ps.setInt(1, docnum);
                ps.setString(2, user);
                ps.executeUpdate();
            }
            Map<String, Object> parameter = new HashMap<String, Object>();
            parameter.put("univcode", "0");
            parameter.put("audituser", user);
            return show(report, parameter);
        } catch (SQLException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Compiles Reports/report.jrxml, fills it with the parameters and shows it. */
    public static JasperPrint show(String report, Map<String, Object> parameter) {
        Main m = new Main();
        try {
            // The report name is given without extension: "x" gives <currentdir>/Reports/x.jrxml.
            // The template is compiled again on every call.
            JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/" + report + ".jrxml");
            // Filling on the shared connection lets the report see the staging rows just written
            // on that same connection.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, appsettinghandler.getDb().getConnection());
            // In a headless environment nothing is shown, but the filled report is still returned.
            if (!GraphicsEnvironment.isHeadless()) {
                // false keeps the application running when the viewer window is closed.
                JasperViewer.viewReport(jasperPrint, false);
            }
            return jasperPrint;
        } catch (JRException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Width 0 hides a column while keeping it in the model. */
    public static void setColumnWidth(JTable table, int column, int width) {
        TableColumn c = table.getColumnModel().getColumn(column);
        // A minimum of 0 lets a width of 0 take effect.
        c.setMinWidth(0);
        // A maximum of 0 keeps a hidden column from being dragged open. Any other width lifts the
        // cap, so a column hidden earlier can be shown again, e.g. width 120 after 0.
        c.setMaxWidth(width == 0 ? 0 : Integer.MAX_VALUE);
        c.setPreferredWidth(width);
    }
}
