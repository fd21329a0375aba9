/*
 * DbBean subclass built from server, database name, user and password, which the constructor
 * stores in the inherited fields; reconstructurl passes the stored server and database name to
 * setRedirect.
 */
package torvirio.objectclasses.racking.bufferingmb;

import torvirio.jdbc.DbBean;

public class dbbeanext extends DbBean {
    public dbbeanext(String serverip,String dbname, String uid, String pwd) {
        this.serverip=serverip;
        this.dbname=dbname;
        this.username=uid;
        this.password=pwd;
    }
     public void reconstructurl(){
         setRedirect(serverip, dbname);
    }
}
