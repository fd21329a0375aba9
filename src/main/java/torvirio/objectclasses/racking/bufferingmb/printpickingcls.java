/*
 * Prints a picking list for the transfer-out documents queued through addsto. doprintpicking first
 * stages one row per queued document number in sr_transout_print under the logged-on user's code,
 * after clearing that user's earlier rows. It also raises each document's print counter and
 * last-print time, then compiles and fills the report over the same connection and opens it in a
 * viewer. Nothing here empties the queue, so a second call stages and counts the same documents
 * again.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class printpickingcls {

    /**
     * Queue of documents to print, appended in order by addsto and read by CollectDataForReport in
     * index order.
     */
    sr_transoutextcol objstocol = new sr_transoutextcol();
    sr_transoutext objsto;
    Main m = new Main();
    private JasperPrint jasperPrint;

    public void addsto(sr_transoutext objsto) {
        objstocol.add(objsto);
    }

    /**
     * Returns true once every statement has run, or throws SQLException. With an empty queue only
     * the delete runs, so the report finds no staged rows for this user.
     */
    private Boolean CollectDataForReport(DbBean db) throws SQLException {
        Integer i = new Integer(0);
        String sQuery = "";
        String audituser = m.getUsrLogOnInfo().getEmplCode();
        // Clearing first keeps rows from this user's previous run out of the new report.
        sQuery = "delete from sr_transout_print where audituser=?";
        executeStatement(db, sQuery, audituser);
        for (i = 0; i <= objstocol.size() - 1; i++) {
            sr_transoutext objsto = objstocol.get(i);
            sQuery = "Insert into sr_transout_print "
                    + "(docnum,audituser) "
                    + "values (?,?)";
            // Rows are tagged with the logged-on user's code, the same code the delete and the
            // report filter use, so every staged row appears and is cleared on the next run.
            executeStatement(db, sQuery, String.valueOf(objsto.getDocNum()), audituser);
            //update counter print
            sQuery = "update sr_transout set prntcounter=prntcounter+1,"
                    + "lastprint=now() "
                    + "where docnum=?";
            executeStatement(db, sQuery, objsto.getDocNum());
        }
        return true;
    }

    /**
     * Binds the values by position, the first value to parameter 1, using setObject. The statement
     * is closed in finally, so a failing executeUpdate does not leave it open.
     */
    private void executeStatement(DbBean db, String sql, Object... values) throws SQLException {
        PreparedStatement ps = db.getConnection().prepareStatement(sql);
        try {
            for (int k = 0; k < values.length; k++) {
                ps.setObject(k + 1, values[k]);
            }
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * setGlobal runs before the user code is read, and collection runs before the fill so the
     * report sees the staged rows. JRException and SQLException are only printed, so the caller
     * cannot tell a failure. If collection stops midway, the rows already staged or counted stay
     * as they are.
     */
    public void doprintpicking() {
        DbBean db = appsettinghandler.getDb();
        m.setGlobal();
        Boolean result = false;
        try {
            result = CollectDataForReport(db);
            if (result) {
                // The template is compiled from the application's current directory on every call.
                JasperReport jasperReport = JasperCompileManager.compileReport(m.getCurrentdir() + "/Reports/sr_02.jrxml");
                String universal = "";
                universal = "1";
                Map parameter = new HashMap();
                parameter.put("univcode", universal);
                parameter.put("audituser", m.getUsrLogOnInfo().getEmplCode());
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameter, db.getConnection());
                // Passing false keeps the application running when the viewer window is closed.
                JasperViewer.viewReport(jasperPrint, false);
            }
        } catch (JRException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
