/*
 * Holds every company row in a list and finds entries by DBId or by database name. It also reads
 * and writes recalculatstock_log to tell whether a recalculation has been logged today. InitData
 * creates a fresh company in the ca field for each row, FillMe writes the row's columns into ca,
 * and ca is then appended. After loading, ca refers to the last element added. Database helpers
 * come from appsettinghandler rather than being built here.
 */
package torvirio.objectclasses;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;
import torvirio.jdbc.DbInsysCommon;

public class companycol  extends ArrayList <company> {

/**
 * This is the working object that FillMe writes into. InitData replaces it for each row so that
 * each list element is a separate object.
 */
private company ca= new company();

DbInsysCommon db = null;



    public companycol()
    {
        this.db = appsettinghandler.getDbInsysCommon();
    }

/**
 * Copies dbid, code, name and database_name, but not CrtdDate, into ca. A read error is printed
 * and gives false. InitData does not check that result, so a partly filled company is still added.
 */
private Boolean FillMe(ResultSet rs) {

          Boolean status = false;

        try {
                getCa().setDBId(rs.getInt("dbid"));
                getCa().setCmpnyId(rs.getString("CmpnyId"));
                getCa().setCmpnyName(rs.getString("CmpnyName"));
                getCa().setDatabase_name(rs.getString("database_name"));

                status = true;

        } catch (SQLException ex) {
                ex.printStackTrace();
            }

        return status;

    }



    /**
     * Appends rows without clearing the list first, so each call adds the whole table again. It
     * returns true whenever a result set came back, even with zero rows.
     */
    public Boolean InitData() {

    Boolean status = false;
    String sQuery = "";
    ResultSet rs = null;

    try {


                            sQuery= "Select * from company";
                            if (sQuery.trim() != "") {
                                rs = appsettinghandler.getDbInsysCommon().executeQuery(sQuery);
                                if (rs != null) {
                                    int i=0;
                                    while (rs.next()) {
                                        setCa(new company());
                                        FillMe(rs);
                                        add(getCa());


                                    }
                                    status = true;
                                }
                            }

                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }

    return status;

    }









 /**
  * Scans the list in order and returns the index of the first DBId equal to Linenum, or -1. With
  * DBIds [4, 9, 12] and Linenum 9, the result is 1.
  */
 public Integer Find(Integer Linenum) {
		Integer i=0;
		Integer ipos=-1;

		for (i=0;i<=(this.size()-1);i++) {

			if (Objects.equals(this.get(i).getDBId(), Linenum)) {
				ipos=i;
				break;
			}
		}

		System.out.println("ketemu at:" + ipos);
		return ipos;
	}

    public company getCa() {
        return ca;
    }

    public void setCa(company ca) {
        this.ca = ca;
    }

    public void Insert(){
        ca = new company();
    }






/**
 * Returns true when no log row has a last_process date equal to the database's current date. It
 * returns false when such a row exists or the query throws.
 */
public boolean recalculated()
{
    String squery = "select *  from recalculatstock_log  where date(last_process)=date(now())order by id desc";

    try {
        DbBean db = appsettinghandler.getDb();
        ResultSet rs = db.executeQuery(squery);
        if (rs.next()) {
            return false;
        }

        return true;

    } catch (SQLException ex) {
        Logger.getLogger(companycol.class.getName()).log(Level.SEVERE, null, ex);
    }

    return false;
}

/**
 * Adds a row stamped with the database's now() and the user 'auto', so later recalculated() calls
 * on the same day return false. It returns true once execute returns without throwing.
 */
public boolean close_recalculated()
{
    String squery = "";

    try {
        DbBean db = appsettinghandler.getDb();
        squery = "insert into recalculatstock_log (last_process,audituser)" +
                " values (now(),'auto')";
        db.execute(squery);

        return true;
    } catch (SQLException ex) {
        Logger.getLogger(companycol.class.getName()).log(Level.SEVERE, null, ex);
    }


    return false;

}

/**
 * Compares dbcompany.toString() without regard to case against each database_name and returns the
 * first match. If none matches, it returns a new empty company, never null. dbcompany itself must
 * not be null.
 */
public company find(Object dbcompany)
{
    for (company c : this)
    {
        if (dbcompany.toString().equalsIgnoreCase(c.getDatabase_name()))
        {
            return c;
        }
    }

    return new company();
}



}
