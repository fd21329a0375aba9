/*
 * Gives the inherited payment-term lookup the caller's database connection.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.paymentterm;

public class paymenttermext extends paymentterm {
    
    public paymenttermext(DbBean db) {
        this.db=db;
    }
}
