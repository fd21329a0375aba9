/*
 * Loads all detail lines of one penetration document into a list, one new penetrationdetail1 per
 * row, and finds a line by its line number. InitData opens its own DbBean, fills the working
 * element ca through FillMe for each row, appends it, and closes the connection in a finally
 * block; it does not clear the list first.
 */
package torvirio.objectclasses.penetrationobj;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class penetrationdetail1col extends ArrayList<penetrationdetail1>{

	private penetrationdetail1 ca = new penetrationdetail1();
	DbBean db = new DbBean();


	private Boolean FillMe(ResultSet rs){
			Boolean status = false;
			try {
				this.getCa().setDocEntry(rs.getInt("docEntry"));
				this.getCa().setLineNum(rs.getInt("lineNum"));
				this.getCa().setItemCode(rs.getString("itemCode"));
				this.getCa().settoAnalyze(rs.getString("toAnalyze"));
				this.getCa().setcomments(rs.getString("comments"));
				this.getCa().setVisOrder(rs.getInt("visOrder"));
				this.getCa().setBackupSts(rs.getString("backupSts"));				
				status = true;
			} catch (SQLException ex) {
				ex.printStackTrace();
			}

			return status;
	}

	public Boolean InitData(Integer Key1){
		Boolean status = false;
		String sQuery = "";
		ResultSet rs = null;
		try {
			db.connect();
			sQuery = "Select * from `penetrationdetail1` where docentry="+Key1;
			if(sQuery.trim() != ""){
				rs = db.executeQuery(sQuery);
				if(rs != null){
					int i = 0;
					while (rs.next()){
						// A fresh element for each row keeps the list entries independent; reusing
						// ca would make every entry the same object, holding the last row's
						// values.
						this.setCa(new penetrationdetail1());
						this.FillMe(rs);
						this.add(this.ca);
					}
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

	public Integer Find(Integer Linenum){
		Integer i = 0;
		Integer ipos = -1;
		i = 0;
		while(i<=(this.size()-1)){
			if(this.get(i).getLineNum().equals(Linenum)){
				ipos = i;
				break;
			}
			i++;
		}
		System.out.println("ketemu at:"+ipos);
		return ipos;
	}


    public penetrationdetail1 getCa() {
		return ca;
    }

    public void setCa(penetrationdetail1 ca) {
			this.ca = ca;
    }

    /**
     * Only replaces the working element; nothing is appended to the list.
     */
    public void Insert(){
    	this.ca = new penetrationdetail1();
    }
}
