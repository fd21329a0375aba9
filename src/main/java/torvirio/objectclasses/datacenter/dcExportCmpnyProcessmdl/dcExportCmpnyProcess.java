/*
 * Holds one exported company-process row: a company ID and a process date kept as strings with
 * plain getters and setters, while InitData only opens a DbBean connection and prints any
 * SQLException or ClassNotFoundException.
 */
package torvirio.objectclasses.datacenter.dcExportCmpnyProcessmdl;

import java.sql.SQLException;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class dcExportCmpnyProcess {
        private String CmpnyID;
        /**
         * Stored as given; the collection class sets it with a midnight time part already
         * appended.
         */
        private String ProcessDate;
        Main m = new Main(); 
    
    public dcExportCmpnyProcess() {
    }
    public Boolean InitData(){
        Boolean bresult = false;
        DbBean db = new DbBean();
        try{
            db.connect();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return bresult;
    }
    public String getCmpnyID() {
        return CmpnyID;
    }

    public void setCmpnyID(String CmpnyID) {
        this.CmpnyID = CmpnyID;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public void setProcessDate(String ProcessDate) {
        this.ProcessDate = ProcessDate;
    }
    
}
