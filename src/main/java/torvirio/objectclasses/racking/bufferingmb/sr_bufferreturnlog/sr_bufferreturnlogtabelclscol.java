/*
 * Reads the sr_bufferreturnlogtabel table into this list of sr_bufferreturnlogtabelcls, ordered by
 * id descending. initdata replaces the shared data field with a new object for each row, and
 * fillme fills that object from the current row before it is appended.
 */
package torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlogtabelcls;

public class sr_bufferreturnlogtabelclscol extends ArrayList<sr_bufferreturnlogtabelcls> {

    public DbBean db = appsettinghandler.getDb();
    sr_bufferreturnlogtabelcls data = new sr_bufferreturnlogtabelcls();

    /**
     * Copies twelve integer columns, plus the audit date and user as strings. An integer column
     * that is NULL comes back as 0. Always returns true.
     */
    public Boolean fillme(ResultSet rs) throws SQLException {
        data.setId(rs.getInt("id"));
        data.setMBORDNO(rs.getInt("MBORDNO"));
        data.setSAIPRETNO(rs.getInt("SAIPRETNO"));
        data.setWMSSAIOUTNO(rs.getInt("WMSSAIOUTNO"));
        data.setWMSSAIPICKNO(rs.getInt("WMSSAIPICKNO"));
        data.setMBINTNO(rs.getInt("MBINTNO"));
        data.setWMSMBINTNO(rs.getInt("WMSMBINTNO"));
        data.setWMSPUTNO(rs.getInt("WMSPUTNO"));
        data.setMBDLVNO(rs.getInt("MBDLVNO"));
        data.setWMSORDNO(rs.getInt("WMSORDNO"));
        data.setWMSDLVNO(rs.getInt("WMSDLVNO"));
        data.setWMSMBPICKNO(rs.getInt("WMSMBPICKNO"));
        data.setAuditDate(rs.getString("auditdate"));
        data.setAuditUser(rs.getString("audituser"));
        return true;
    }

    public Boolean initdata() {
        String squery = "select * from sr_bufferreturnlogtabel order by id desc";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                // Must come before fillme, since fillme writes into data; without it every entry
                // would be the same object.
                data = new sr_bufferreturnlogtabelcls();
                if (fillme(rs)) {
                    this.add(data);
                }
            }
            return true;
        } catch (SQLException ex) {
            // On a SQL error the method returns false and keeps any rows already appended.
            Logger.getLogger(sr_bufferreturnlogtabelclscol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
