/*
 * Points the inherited autoorderprocol at a dbbeanext connection and table name, and creates
 * customerext, paymenttermext, npwpext and itemext helpers that all share that same connection.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.objectclasses.exportdata.autoorderprocol;

public class autoorderprocolext extends autoorderprocol{
    public customerext objcust;
    public paymenttermext objpayterm;
    public npwpext objnpwp;
    public itemext objitem=null;
    public autoorderprocolext(dbbeanext db,String tblname) {
        this.db=db;
        this.tblName=tblname;
        objcust=new customerext(db);
        objpayterm=new paymenttermext(db);
        objnpwp=new npwpext(db);
        objitem=new itemext(db);
        
    }
    
}
