/*
 * Repairs one buffered intransaction log entry by syncing two documents. It reads the first
 * settings row, opens connections to the two hosts it names, and loads the intransactionext
 * document and the pick document whose numbers this log holds. When both load, the pick is
 * synchronised into the intransactionext document, after which closecfmsts is called on it.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.utils.GlobalUtils;

public class sr_buffermbintransactionprocesslogclsext extends sr_buffermbintransactionprocesslogcls {

    sr_bufferintransactionsettingtabelcls oset = new sr_bufferintransactionsettingtabelcls();

    public boolean repair() {
        // With no settings row, repair returns false before any connection is made.
        if (oset.movefirst()) {
            dbbeanext dbmb = new dbbeanext(oset.getMBIP(), oset.getMBDB(), "sa", "<DB_PASSWORD>");
            dbbeanext dbsai = new dbbeanext(oset.getSAIIP(), oset.getSAIDB(), "sa", "<DB_PASSWORD>");

            dbmb.reconstructurl();
            dbsai.reconstructurl();
            try {
                dbmb.connect();
                dbsai.connect();

                // Both documents load through the application's default database, not through dbmb
                // or dbsai.
                intransactionext owmsinsai = new intransactionext(appsettinghandler.getDb());
                if (owmsinsai.InitData("", GlobalUtils.churuf(getWMSSAIINTRANDOCNUM()))) {
                    sr_transoutext owmsmbpick = new sr_transoutext();
                    if (owmsmbpick.InitData("", GlobalUtils.churuf(getWMSMBPICKDOCNUM()))) {
                        owmsmbpick.sincronize(owmsinsai);
                    }

                    // This runs whenever the intransactionext document loaded, even if the pick
                    // document did not.
                    owmsinsai.closecfmsts();
                }

                dbmb.close();
                dbsai.close();
            } catch (SQLException ex) {
                Logger.getLogger(sr_buffermbintransactionprocesslogclsext.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(sr_buffermbintransactionprocesslogclsext.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }
        } else {
            return false;
        }
        // True means both connections opened and closed without exception, whether or not either
        // document loaded.
        return true;
    }
}
