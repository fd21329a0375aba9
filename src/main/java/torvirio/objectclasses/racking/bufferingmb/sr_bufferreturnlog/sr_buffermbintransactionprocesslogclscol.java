/*
 * Loads every row of the sr_buffermbintransactionprocesslog table into this list, highest id
 * first, as one sr_buffermbintransactionprocesslogcls per row. initdata runs the query and walks
 * the rows. For each row it first puts a fresh object in the shared data field, then fillme copies
 * the columns into that object before it is added. The list is not cleared first, so each call to
 * initdata appends the whole table again.
 */
package torvirio.objectclasses.racking.bufferingmb.sr_bufferreturnlog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.racking.bufferingmb.sr_buffermbintransactionprocesslogcls;

public class sr_buffermbintransactionprocesslogclscol extends ArrayList<sr_buffermbintransactionprocesslogcls> {

    public DbBean db = appsettinghandler.getDb();
    sr_buffermbintransactionprocesslogcls data = new sr_buffermbintransactionprocesslogcls();

    /**
     * Writes into whatever object data holds at the time, so the caller must replace data before
     * each row. getInt yields 0 for a SQL NULL column. Always returns true.
     */
    public Boolean fillme(ResultSet rs) throws SQLException {
        data.setId(rs.getInt("id"));
        data.setWMSMBINTRANDOCNUM(rs.getInt("WMSMBINTRANDOCNUM"));
        data.setMBINTRANDOCNUM(rs.getInt("MBINTRANDOCNUM"));
        data.setWMSMBPUTVTDOCNUM(rs.getInt("WMSMBPUTVTDOCNUM"));
        data.setWMSMBPUTDOCNUM(rs.getInt("WMSMBPUTDOCNUM"));
        data.setSAIPODOCNUM(rs.getInt("SAIPODOCNUM"));
        data.setMBORDDOCNUM(rs.getInt("MBORDDOCNUM"));
        data.setMBDLVDOCNUM(rs.getInt("MBDLVDOCNUM"));
        data.setWMSORDDOCNUM(rs.getInt("WMSORDDOCNUM"));
        data.setWMSDLVDOCNUM(rs.getInt("WMSDLVDOCNUM"));
        data.setWMSMBPICKDOCNUM(rs.getInt("WMSMBPICKDOCNUM"));
        data.setSAIPRECDOCNUM(rs.getInt("SAIPRECDOCNUM"));
        data.setWMSSAIINTRANDOCNUM(rs.getInt("WMSSAIINTRANDOCNUM"));
        data.setWMSSAIPUTDOCNUM(rs.getInt("WMSSAIPUTDOCNUM"));
        data.setAuditDate(rs.getString("auditdate"));
        data.setAuditUser(rs.getString("audituser"));
        return true;
    }

    public Boolean initdata() {
        String squery = "select * from sr_buffermbintransactionprocesslog order by id desc";
        try {
            ResultSet rs = db.executeQuery(squery);
            while (rs.next()) {
                // A new object per row keeps the list entries distinct; reusing one object would
                // make every entry show the last row.
                data = new sr_buffermbintransactionprocesslogcls();
                if (fillme(rs)) {
                    this.add(data);
                }
            }
            return true;
        } catch (SQLException ex) {
            // Rows added before the failure stay in the list.
            Logger.getLogger(sr_buffermbintransactionprocesslogclscol.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
