/*
 * Binds the given DbBean to an inherited npwp record.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.npwp;

public class npwpext extends npwp {

    public npwpext(DbBean db) {
        this.db = db;
    }
}
