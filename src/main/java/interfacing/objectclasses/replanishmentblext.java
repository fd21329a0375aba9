/*
 * Stores and navigates rows of the staging replenishment table for an editing form, keeping one
 * row at a time in the inherited fields. Every read goes through load(), which fetches the first
 * row matching a condition in a given id order, so refresh, initdata and the four moves differ
 * only in condition and direction. update() writes the fields back in COLUMNS order, inserting
 * instead when insert() has set the flag that a save, a delete or a successful load clears. The
 * connection comes from the shared settings DbBean and is opened on first use.
 */
package interfacing.objectclasses;

import classinterface.NavigatorObjectInt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * The staging record replanishmentbl (a replenishment proposal per item and warehouse) as the
 * interfacing screen Frmreplanishmentbl edits it. Rows live in the staging database (settings key
 * staging_db); the navigation follows the id order.
 */
public class replanishmentblext extends replanishmentblcls implements NavigatorObjectInt {

    /**
     * The parameter indexes in update() follow this order: replanishDate is 1, entryDate is 11,
     * and on an update id binds at 12.
     */
    private static final String COLUMNS = "replanishDate,itemCode,whsCode,onHand,minStock,maxStock,"
            + "minOrder,reOrderQty,replanishQty,interface_sts,entryDate";

    /**
     * Set by insert(); while true, update() inserts instead of updating row getid().
     */
    Boolean insertsts = false;
    DbBean db = appsettinghandler.getDb();

    /** The next update() adds a new row (id from the table) instead of changing row getid(). */
    @Override
    public void insert() throws CodeException {
        insertsts = true;
    }

    @Override
    public Boolean update() throws CodeException {
        String squery;
        if (insertsts) {
            // Only a new row gets its entry date stamped from the audit date; an update writes
            // back whatever entryDate was loaded.
            setentryDate(GlobalUtils.formatDate(GlobalUtils.getAuditDate(), "yyyy-MM-dd"));
            squery = "insert into " + getTable() + " (" + COLUMNS + ") values (?,?,?,?,?,?,?,?,?,?,?)";
        } else {
            // The replace turns the list into "replanishDate=?,itemCode=?, ... ,interface_sts=?"
            // and the trailing "=?" completes "entryDate=?", giving eleven set parameters before
            // "where id=?".
            squery = "update " + getTable() + " set " + COLUMNS.replace(",", "=?,") + "=? where id=?";
        }
        // Generated keys are requested for both statements but read only after an insert.
        try (PreparedStatement ps = connection().prepareStatement(squery, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, date(getreplanishDate()));
            ps.setString(2, getitemCode());
            ps.setString(3, getwhsCode());
            ps.setObject(4, getonHand());
            ps.setObject(5, getminStock());
            ps.setObject(6, getmaxStock());
            ps.setObject(7, getminOrder());
            ps.setObject(8, getreOrderQty());
            ps.setObject(9, getreplanishQty());
            ps.setString(10, getinterface_sts());
            ps.setString(11, date(getentryDate()));
            if (!insertsts) {
                ps.setObject(12, getid());
            }
            ps.executeUpdate();
            // The new row's id is copied back so refresh() and the moves continue from the
            // inserted row.
            if (insertsts) {
                try (ResultSet rs = ps.getGeneratedKeys()) {
                    if (rs.next()) {
                        setid(rs.getInt(1));
                    }
                }
            }
            // Cleared only on success; if the statement fails the flag stays set, so a retried
            // save still inserts.
            insertsts = false;
            return true;
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
    }

    /** True when row getid() was removed; the object keeps its values, so moveNext() goes on from it. */
    @Override
    public Boolean delete() throws CodeException {
        try (PreparedStatement ps = connection().prepareStatement("delete from " + getTable() + " where id=?")) {
            ps.setObject(1, getid());
            // A delete cancels any pending insert, whether or not a row was removed.
            insertsts = false;
            return ps.executeUpdate() > 0;
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
    }

    @Override
    public Boolean initdata() throws CodeException {
        // Reloads the row whose id the object already holds.
        return refresh();
    }

    /** Loads the row with the given id (as text, e.g. from the browse dialog). */
    public Boolean initdata(String id) throws CodeException {
        return initdata(GlobalUtils.toInt(id));
    }

    public Boolean initdata(Integer id) throws CodeException {
        return load("id=?", "", id);
    }

    @Override
    public Boolean refresh() throws CodeException {
        return load("id=?", "", getid());
    }

    @Override
    public Boolean moveFirst() throws CodeException {
        // "1=1" has no placeholder, so load() binds nothing and the null id is unused.
        return load("1=1", "order by id", null);
    }

    @Override
    public Boolean movePrevious() throws CodeException {
        // With no id held, current() gives 0, so movePrevious looks for ids below 0 and moveNext
        // starts from the lowest id.
        return load("id<?", "order by id desc", current());
    }

    @Override
    public Boolean moveNext() throws CodeException {
        return load("id>?", "order by id", current());
    }

    @Override
    public Boolean moveLast() throws CodeException {
        return load("1=1", "order by id desc", null);
    }

    private Integer current() {
        return getid() == null ? 0 : getid();
    }

    /** Fills this object from the first row matching cond (one ? bound to id when id is given). */
    private Boolean load(String cond, String order, Integer id) throws CodeException {
        // For moveNext at id 7 this reads "select * from <staging db>.replanishmentbl where id>?
        // order by id limit 1" with ? bound to 7, giving the next higher id.
        String squery = "select * from " + getTable() + " where " + cond + " " + order + " limit 1";
        try (PreparedStatement ps = connection().prepareStatement(squery)) {
            if (cond.contains("?")) {
                ps.setObject(1, id);
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // Landing on a row cancels a pending insert.
                    insertsts = false;
                    return fillme(rs);
                }
            }
        } catch (SQLException ex) {
            throw new CodeException(ex.getMessage());
        }
        // No matching row: false, and the fields, including the id and a pending insert, stay as
        // they were.
        return false;
    }

    private Boolean fillme(ResultSet rs) throws SQLException {
        setid(rs.getInt("id"));
        setreplanishDate(rs.getString("replanishDate"));
        setitemCode(rs.getString("itemCode"));
        setwhsCode(rs.getString("whsCode"));
        // Under JDBC, getDouble returns 0 for a SQL NULL, so empty quantities load as 0.0, not
        // null.
        setonHand(rs.getDouble("onHand"));
        setminStock(rs.getDouble("minStock"));
        setmaxStock(rs.getDouble("maxStock"));
        setminOrder(rs.getDouble("minOrder"));
        setreOrderQty(rs.getDouble("reOrderQty"));
        setreplanishQty(rs.getDouble("replanishQty"));
        setinterface_sts(rs.getString("interface_sts"));
        setentryDate(rs.getString("entryDate"));
        return true;
    }

    /** A date typed on the form as yyyy-MM-dd (or MM/dd/yyyy); blank gives NULL. */
    private static String date(String s) {
        String d = GlobalUtils.formatDate(s, "yyyy-MM-dd");
        // An empty result becomes null so the date column gets NULL instead of an empty string.
        return d.isEmpty() ? null : d;
    }

    private Connection connection() throws SQLException {
        if (!db.getOnconnect()) {
            try {
                db.connect();
            } catch (ClassNotFoundException ex) {
                // Wrapped so callers see a single SQLException, which the public methods turn into
                // CodeException.
                throw new SQLException(ex);
            }
        }
        return db.getConnection();
    }

    @Override
    public String getTable() {
        // The database name is read from the settings on every call, so a changed staging_db
        // applies to the next statement.
        return appsettinghandler.getstaging_db() + ".replanishmentbl";
    }

    @Override
    public String getClassName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean importCsv() {
        // Import and export are not provided for this record; all four report false without doing
        // anything.
        return false;
    }

    @Override
    public boolean exportCsv() {
        return false;
    }

    @Override
    public boolean importText() {
        return false;
    }

    @Override
    public boolean exportText() {
        return false;
    }
}
