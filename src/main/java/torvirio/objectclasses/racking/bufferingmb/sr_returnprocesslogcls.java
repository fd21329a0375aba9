/*
 * Records which document was produced from which in the sr_returnprocesslog table. Each insertlog
 * overload writes one row with the base document's connection server IP, database name and user,
 * its type and entry, the derived document's type and entry, and the logged-on employee code. The
 * SQL is built by string concatenation, with esc applied to the text fields. SQL errors are logged
 * at SEVERE and not rethrown.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_returnprocesslogcls {

    Main m = new Main();
    orderext objpro;

    /**
     * Doubling backslashes and single quotes keeps a value inside its quoted SQL literal, so
     * O'Brien becomes O''Brien; a null input is returned as null.
     */
    private static String esc(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "''");
    }

    public sr_returnprocesslogcls(orderext objpro) {
        this.objpro = objpro;
    }

    /**
     * Writes obj as the document derived from objfr, whose connection details fill the base
     * columns.
     */
    public void insertlog(purchasereturnextcls obj, orderext objfr) {
        DbBean db = appsettinghandler.getDb();
        String squery = "INSERT INTO sr_returnprocesslog (baseip,basedbname,baseuid,basetype, baseentry, objtype, docentry, audituser ) VALUES ('" + esc(objfr.db.serverip) + "', '" + esc(objfr.db.dbname) + "', '" + esc(objfr.db.username) + "', '" + objfr.getObjType() + "', '" + objfr.getDocEntry() + "', '"+obj.getObjType() +"', '"+ obj.getDocEntry() +"','" + esc(m.getUsrLogOnInfo().getEmplCode()) + "');";
        try {
            db.execute(squery);
        } catch (SQLException ex) {
            // The failure is only logged, so the caller cannot tell whether the row was written.
            Logger.getLogger(sr_returnprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Uses the same row layout as the other overload, with the purchase return as the base and the
     * goods issue as the derived document.
     */
    public void insertlog(goodsissueext obj, purchasereturnextcls objfr) {
        DbBean db = appsettinghandler.getDb();
        String squery = "INSERT INTO sr_returnprocesslog (baseip,basedbname,baseuid,basetype, baseentry, objtype, docentry, audituser ) VALUES ('" + esc(objfr.db.serverip) + "', '" + esc(objfr.db.dbname) + "', '" + esc(objfr.db.username) + "', '" + objfr.getObjType() + "', '" + objfr.getDocEntry() + "', '"+obj.getObjType() +"', '"+ obj.getDocEntry() +"','" + esc(m.getUsrLogOnInfo().getEmplCode()) + "');";
        try {
            db.execute(squery);
        } catch (SQLException ex) {
            Logger.getLogger(sr_returnprocesslogcls.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
