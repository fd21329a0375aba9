/*
 * Loads the invoicedetail1 rows of one document into this list and looks rows up by line number.
 * InitData connects, queries every row whose docentry matches the key, and for each row creates a
 * fresh invoicedetail1 in the ca field, fills it through FillMe and appends it. Find then scans
 * the loaded list by lineNum. InitData's finally block closes the connection whatever the outcome.
 */
package torvirio.objectclasses.invoice;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class invoicedetail1col extends ArrayList<invoicedetail1> 
{
    /**
     * Working row object: InitData replaces it before each row, so each list entry is a distinct
     * object. Insert resets it to a blank object without adding it to the list.
     */
    private invoicedetail1 ca =  new invoicedetail1();
    DbBean db = new DbBean();
 
    /**
     * Copies the current row's columns, by name, into ca. Any SQLException, such as a missing
     * column, is printed and yields false.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status=false;
        try 
        {
            getCa().setDocEntry(rs.getInt("docEntry"));
            
            getCa().setLineNum(rs.getInt("lineNum"));
            getCa().setBaseRef(rs.getString("baseRef"));
            getCa().setBaseType(rs.getInt("baseType"));
            getCa().setBaseEntry(rs.getInt("baseEntry"));
            getCa().setBaseLine(rs.getInt("baseLine"));
            getCa().setLineStatus(rs.getString("lineStatus"));
            getCa().setItemCode(rs.getString("itemCode"));
            getCa().setQuantity(rs.getDouble("quantity"));
            getCa().setOpenQty(rs.getDouble("openQty"));
            getCa().setCost(rs.getDouble("cost"));
            getCa().setPriceCode(rs.getString("priceCode"));
            getCa().setPrice(rs.getDouble("price"));
            getCa().setDiscPrcnt1(rs.getDouble("discPrcnt1"));
            getCa().setDiscPrcnt2(rs.getDouble("discPrcnt2"));
            getCa().setDiscPrcnt3(rs.getDouble("discPrcnt3"));
            getCa().setIsItemBns(rs.getString("isItemBns"));
            getCa().setLineTotal(rs.getDouble("lineTotal"));
            getCa().setWhsCode(rs.getString("whsCode"));
            getCa().setBaseDocNum(rs.getInt("baseDocNum"));
            getCa().setVisOrder(rs.getInt("visOrder"));
            getCa().setBaseQty(rs.getDouble("baseQty"));
            getCa().setBaseOpnQty(rs.getDouble("baseOpnQty"));
            getCa().setObjType(rs.getInt("objType"));
            getCa().setPickQty(rs.getDouble("pickQty"));
            getCa().setBackupSts(rs.getString("backupSts"));
            status=true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }   
        
        
        return status;
    }

    /**
     * Rows are appended to whatever the list already holds, so two calls with the same key give
     * each line twice. Returns true once the result set has been read through, even with zero
     * rows.
     */
    public Boolean InitData(Integer Key1)
    {
         Boolean status=false;
        String sQuery="";
        ResultSet rs = null;
        try
        {
            //Mencari Data  
            db.connect();
      
             // The Integer key is concatenated directly, so key 5 gives the condition docentry=5.
             sQuery = "Select * from `invoicedetail1` where docentry="+Key1 ;
            
            if (sQuery.trim() != "")
            {
                rs = db.executeQuery(sQuery);
                if (rs != null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        setCa(new invoicedetail1());
                        // A failed row ends the load at once with false and leaves the rows
                        // already added in the list. The finally block still closes the
                        // connection.
                        if (!FillMe(rs)) //Panggil method fillme untuk fill nilai ke object
                            return false;
                        add(getCa()); //add objek ke list 
                    }
                    status=true;

                }
            }
            
        }
        catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Close errors are swallowed so they cannot replace the status being returned.
            try { db.close(); } catch (Exception e) { }
        }
        
        return status;
    }
    
     /**
      * Linear scan that returns the index of the first entry whose lineNum equals Linenum by
      * value, or -1 when nothing matches or the list is empty. For example, line numbers 0, 1, 2
      * and Linenum 2 give 2.
      */
     public Integer Find(Integer Linenum)
    {
        Integer i = 0;
        Integer ipos=-1;

            for (i = 0; i <= this.size() - 1; i++)
            {
                if (this.get(i).getLineNum().equals(Linenum)) {
                    ipos = i;
                    break;
                }

            }
            System.out.println("ketemu at:"+ipos);

        return ipos;
    }  
     
    public invoicedetail1 getCa() {
        return ca;
    }

    public void setCa(invoicedetail1 ca) {
        this.ca = ca;
    }

    public void Insert()
    {
        ca =  new invoicedetail1();
    }
        
}
