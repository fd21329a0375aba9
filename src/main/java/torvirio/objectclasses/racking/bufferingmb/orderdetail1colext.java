/*
 * Binds the given DbBean to an inherited orderdetail1col record for sales orders.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.salesorder.orderdetail1col;

public class orderdetail1colext extends orderdetail1col {

    public orderdetail1colext(DbBean db) {
        this.db = db;
    }
}
