/*
 * A supplier that uses the DbBean passed in, even null, as its inherited db field.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.supplier;

public class supplierext extends supplier {
    public supplierext(DbBean db){
        this.db = db;
    }
    
}
