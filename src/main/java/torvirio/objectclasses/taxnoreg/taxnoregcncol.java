/*
 * Loads credit memo rows, joined with their NPWP and customer data, into this list of taxnoregcn
 * records, and inserts one record into serifaktur. InitData runs a single select for the document
 * number Key1. Each result row becomes a new record, which is held in current, filled by FillMe
 * and then appended. doUpdate writes whichever record current points at: the last row InitData
 * loaded, a blank one after Insert, or one passed to setCa. Each public database method closes db
 * in its own finally block.
 */
package torvirio.objectclasses.taxnoreg;

import java.io.BufferedWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.Main;
import torvirio.jdbc.DbBean;

public class taxnoregcncol extends ArrayList<taxnoregcn> {

    /**
     * The record that FillMe fills and doUpdate reads. InitData replaces it for each row, and
     * setCa and Insert can also replace it.
     */
    private taxnoregcn current = new taxnoregcn();
    BufferedWriter out = null;
    Main main=new Main();
    DbBean db = new DbBean();
    Boolean isWindows=false;
    String processdate="";

    /**
     * Escapes a value for use inside a single-quoted SQL literal.
     */
    private static String escape(Object value) {
        // Doubling backslashes before quotes matters: done in the other order, the backslash added
        // for a quote would be doubled again.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns a single-quoted SQL literal for the value, or NULL when the value is null.
     */
    private static String literal(Object value) {
        return value == null ? "NULL" : "'" + escape(value) + "'";
    }

    /**
     * Copies nine columns into current in order. If a column read throws, the setters that already
     * ran stay applied and false is returned. InitData ignores that result, so a partly filled
     * record is still added.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setBackupSts(rs.getString("backupSts"));
            getCa().setCustName(rs.getString("custmrName"));
            getCa().setCustmrCode(rs.getString("custmrCode"));
            getCa().setDocNum(rs.getInt("docnum"));
            getCa().setDocDate(rs.getString("docDate"));
            getCa().setKodeSeri(rs.getString("kodeSeri"));
            getCa().setKodeSts(rs.getInt("kodeSts"));
            getCa().setNoSeri(rs.getString("noSeri"));
            getCa().setNpwpNumber(rs.getString("npwpNumber"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }


    public Boolean InitData(String Key1,String Key2) {
        Boolean status = false;
        String sQuery = "";
        ResultSet rs = null;
        processdate=Key1;
        try {
            db.connect();
            // Key2 does not filter anything: it is emitted as the noseri value of every row, so
            // Key2 "abc" gives each record noSeri "abc". kodeseri is fixed at '000' and kodests at
            // 0. Key1 is compared with docnum as a quoted string.
            sQuery = "select cm.custmrcode,c.custmrname,n.npwpNumber,'000' as kodeseri,'"+escape(Key2)+"' as noseri, 0 as kodests,"
                    + "cm.docnum,cm.docdate,cm.backupSts from creditmemo cm "
                    + "inner join npwp n on cm.custmrcode=n.ownercode "
                    + "inner join customer c on cm.custmrcode=c.custmrcode where cm.docnum='"+escape(Key1)+"'";

            if (sQuery.trim() != "") {
                rs = db.executeQuery(sQuery);
                if (rs != null) {
                    int i = 0;
                    while (rs.next()) {
                        // A fresh object per row matters because the list stores references;
                        // reusing one object would make every element hold the last row.
                        setCa(new taxnoregcn());
                        FillMe(rs);
                        this.add(getCa());
                    }
                    // Reached even when no rows match, so true can mean an empty load; false means
                    // an exception or a null result set.
                    status = true;
                }
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }    

    public Boolean doUpdate() {
        Boolean result = false;
        ResultSet rs = null;
        
        try {
            db.BeginTransaction();
                // No column list is given, so the nine values must follow serifaktur's column
                // order. Null fields become NULL, and numbers are quoted too, e.g. docNum 42
                // becomes '42'.
                String sQuery = "insert into serifaktur values ("+literal(this.getCa().getNoSeri())+ ","+ literal(this.getCa().getDocNum())+
                        ","+literal(this.getCa().getDocDate()) + ","+literal(this.getCa().getCustmrCode())+ ","+literal(this.getCa().getCustName())+
                        ","+literal(this.getCa().getNpwpNumber())+ ","+literal(this.getCa().getKodeSeri())+ ","+literal(this.getCa().getKodeSts())+
                        ","+literal(this.getCa().getBackupSts()) +")";
                db.execute(sQuery);
            db.CommitTransaction();
        } catch (SQLException ex) {
            // Only SQLException rolls back; the connection is closed below either way.
            db.RollBackTransaction();
            ex.printStackTrace();
        } finally {
            try {
                db.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    


    /**
     * @return the current
     */
    public taxnoregcn getCa() {
        return current;
    }

    /**
     * @param current the current to set
     */
    public void setCa(taxnoregcn current) {
        this.current = current;

    }

    /**
     * Starts a blank current record without adding it to the list; doUpdate would then insert the
     * blank values.
     */
    public void Insert() {
        current = new taxnoregcn();
    }
}
