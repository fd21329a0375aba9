/*
 * Holds a list of eximtxtfilehandler records plus one working record, ca, which the private FillMe
 * fills from a ResultSet row by column name; Insert swaps ca for a fresh instance. InitData reads
 * a DBF file and only prints its field names and values to standard output, building no records.
 * Find searches the list linearly by ItemCode and prints the index it finds.
 */
package torvirio.objectclasses.txtfile;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class eximtxtfilehandlercol extends ArrayList<eximtxtfilehandler> {

	/**
	 * Working record shared by FillMe, getCa and setCa; Insert replaces it so a record already
	 * handed out is not overwritten by the next fill.
	 */
	private eximtxtfilehandler ca = new eximtxtfilehandler();
	DbBean db = new DbBean();

	/**
	 * Returns true only if every column read succeeds; on SQLException it prints the trace and
	 * returns false, leaving ca partly filled with the columns read before the failure.
	 */
	private Boolean FillMe(ResultSet rs) {
		Boolean status = false;
		try {
			getCa().setCmpnyID(rs.getString("CmpnyID"));
			getCa().setDocnum(rs.getDouble("Docnum"));
			getCa().setDocdate(rs.getString("Docdate"));
			getCa().setDocDueDate(rs.getString("DocDueDate"));
			getCa().setWhsCode(rs.getString("whscode")); 
			getCa().setPriceCode(rs.getString("PriceCode"));
			getCa().setCustmrCode(rs.getString("CustmrCode"));
			getCa().setCustmrName(rs.getString("CustmrName"));
			getCa().setAddress(rs.getString("Address"));
			getCa().setAddrCode(rs.getString("AddrCode"));
			getCa().setShipToAddr(rs.getString("ShipToAddr"));
			getCa().setSlPrsnCode(rs.getString("SlPrsnCode"));
			getCa().setClctrCode(rs.getString("ClctrCode"));
			getCa().setVatPercent(rs.getDouble("VatPercent"));
			getCa().setVatSum(rs.getDouble("VatSum"));
			getCa().setDiscSumP1(rs.getDouble("DiscSumP1"));
			getCa().setDiscSumP2(rs.getDouble("DiscSumP2"));
			getCa().setDiscSumP3(rs.getDouble("DiscSumP3"));
			getCa().setDocTotal(rs.getDouble("DocTotal"));
			getCa().setTermCode(rs.getString("TermCode"));
			getCa().setRef1(rs.getString("Ref1"));
			getCa().setRef2(rs.getString("Ref2"));
			getCa().setObjType(rs.getDouble("ObjType"));
			getCa().setDocentry(rs.getDouble("Docentry"));
			getCa().setLineNum(rs.getDouble("LineNum"));
			getCa().setQuantity(rs.getDouble("Quantity"));
			getCa().setItemCode(rs.getDouble("ItemCode"));
			getCa().setDscription(rs.getString("Dscription"));
			getCa().setOpenQty(rs.getDouble("OpenQty"));
			getCa().setCost(rs.getDouble("Cost"));
			getCa().setPrice(rs.getDouble("Price"));
			getCa().setDiscPrcnt1(rs.getDouble("DiscPrcnt1"));
			getCa().setDiscPrcnt2(rs.getDouble("DiscPrcnt2"));
                        getCa().setDiscPrcnt3(rs.getDouble("DiscPrcnt3"));
                        getCa().setIsItemBns(rs.getString("IsItemBns"));
                        getCa().setLineTotal(rs.getDouble("LineTotal"));
                        getCa().setPickQty(rs.getDouble("PickQty"));
                        // WhsCode was also read earlier from the whscode column; this later
                        // assignment is the value that stays.
                        getCa().setWhsCode(rs.getString("WhsCode"));
                        getCa().setShipdate(rs.getString("Shipdate"));
			status = true;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return status;
	}

	/**
	 * Never assigns status, so it returns false on success and failure alike; an empty args array
	 * throws ArrayIndexOutOfBoundsException, which neither catch block handles.
	 */
	public Boolean InitData(String[] args) { 
		Boolean status = false; 
		try {
			InputStream inputStream = new FileInputStream(args[0]);

			DBFReader reader = new DBFReader(inputStream);

			int numberOfFields = reader.getFieldCount();

			// Print out the headers
			for (int i = 0; i < numberOfFields; i++) {
				DBFField field = reader.getField(i);
				System.out.println(field.getName());
			}

			Object[] rowObjects;

			// nextRecord returns null after the last record, which ends the loop; each value is
			// printed on its own line.
			while ((rowObjects = reader.nextRecord()) != null) {
				for (int i = 0; i < rowObjects.length; i++) {
					System.out.println(rowObjects[i]);
				}
			}

			inputStream.close();

		} catch (DBFException e) {
			System.out.println(e.getMessage());

		} catch (IOException e) {
			System.out.println(e.getMessage());
		}

		return status;
	}

	/**
	 * Returns the index of the first element whose ItemCode equals the argument, or -1 when none
	 * does or the list is empty; an element with a null ItemCode throws NullPointerException at
	 * the equals call.
	 */
	public Integer Find(String Itemcode) {
        Integer i = 0;
        Integer ipos = -1;

            for (i = 0; i <= this.size() - 1; i++) {
                if (this.get(i).getItemCode().equals(Itemcode)) {
                    ipos = i;
                    break;
                }
            }
            System.out.println("ketemu at:" + ipos);
            return ipos;
    }
	public eximtxtfilehandler getCa() {
		return ca;
	}

	public void setCa(eximtxtfilehandler ca) {
		this.ca = ca;
	}

	public void Insert() {
		ca = new eximtxtfilehandler();
	}
}
