/*
 * Reads the first buffering transaction setting and, if one exists, builds database handles for
 * the MB and SAI hosts and databases it names. Only the MB handle is connected, and a
 * deliverybypass is bound to it.
 */
package torvirio.objectclasses.racking.bufferingmb.extended;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.objectclasses.racking.bufferingmb.dbbeanext;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferintransactionsettingtabelcls;
import torvirio.objectclasses.racking.bufferingmb.sr_buffermbintransactionprocesslogcls;

public class sr_bufferintranprocess extends sr_buffermbintransactionprocesslogcls {

    public void execute() {
        sr_bufferintransactionsettingtabelcls oset = new sr_bufferintransactionsettingtabelcls();
        if (oset.movefirst()) {
            dbbeanext dbmb = new dbbeanext(oset.getMBIP(), oset.getMBDB(), "sa", "DB_PASSWORD");
            dbbeanext dbsai = new dbbeanext(oset.getSAIIP(), oset.getSAIDB(), "sa", "DB_PASSWORD");
            // Each URL is rebuilt from the setting values before connecting. A connection failure
            // or a missing driver class is logged at SEVERE and ends the run.
            dbmb.reconstructurl();
            dbsai.reconstructurl();
            try {
                dbmb.connect();
                new deliverybypass(dbmb);
            } catch (SQLException ex) {
                Logger.getLogger(sr_bufferintranprocess.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(sr_bufferintranprocess.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
