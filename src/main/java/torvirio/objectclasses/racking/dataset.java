/*
 * Contract for a single-record editor: save or delete the record, step first, previous, next or
 * last, and load itself from a row.
 */
package torvirio.objectclasses.racking;

import java.sql.ResultSet;

public interface dataset {
   
    Boolean insert();
    Boolean update();
    Boolean delete();
    
    Boolean movefirst();
    Boolean moveprevius();
    Boolean movenext();
    Boolean movelast();
    
    Boolean fillme(ResultSet rs);
}
