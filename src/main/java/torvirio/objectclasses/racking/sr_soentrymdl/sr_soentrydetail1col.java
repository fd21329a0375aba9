/*
 * Loads the lines of one sr_soentrydetail1 document into a list, one sr_soentrydetail1 per row,
 * with the item description and the rack type code from sr_locate joined in. Each load method
 * builds a query for a docentry and walks the result set. For every row it swaps a new line object
 * into ca, lets FillMe copy the columns into it, and appends it to the list. Only InitData then
 * loads each line's sr_soentrydetail2col through initdetail2. The Min and Plus loaders instead
 * filter on the sign of BaseTtlPcsQty and copy its absolute value into TtlPcsQty.
 */
package torvirio.objectclasses.racking.sr_soentrymdl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.common_function.appsettinghandler;
import torvirio.jdbc.DbBean;

public class sr_soentrydetail1col extends ArrayList<sr_soentrydetail1> {
    
    /**
     * Holds the line currently being filled. FillMe writes into whatever object this holds, so
     * each loader must swap in a fresh instance before every row.
     */
    private sr_soentrydetail1 ca = new sr_soentrydetail1();

    /**
     * Connection obtained once when the collection is built and shared by all loaders.
     */
    DbBean db = appsettinghandler.getDb();
    
    /**
     * Copies the columns of the current row into ca through its setters. If an SQLException is
     * thrown, the fields not yet reached keep their earlier values and false is returned.
     * RackTypeCode and dscription come from outer joins, so they are null when no match exists.
     */
    private Boolean FillMe(ResultSet rs)
    {
        Boolean status = false;
        try {
                this.getCa().setDocEntry(rs.getInt("docEntry"));
                this.getCa().setLineNum(rs.getInt("lineNum"));
                this.getCa().setRackNo(rs.getString("RackNo"));
                this.getCa().setBaseType(rs.getInt("baseType"));
                this.getCa().setBaseEntry(rs.getInt("baseEntry"));
                this.getCa().setBaseLine(rs.getInt("baseLine"));
                this.getCa().setLineStatus(rs.getString("lineStatus"));
                this.getCa().setItemCode(rs.getString("itemCode"));
                this.getCa().setTtlPcsQty(rs.getDouble("TtlPcsQty"));
                this.getCa().setPltQty(rs.getDouble("PltQty"));
                this.getCa().setInrQty(rs.getDouble("InrQty"));
                this.getCa().setPcsQty(rs.getDouble("PcsQty"));
                this.getCa().setWhsCode(rs.getString("whsCode"));
                this.getCa().setBaseInrQty(rs.getDouble("BaseInrQty"));
                this.getCa().setBasePcsQty(rs.getDouble("BasePcsQty"));
                this.getCa().setBaseTtlPcsQty(rs.getDouble("BaseTtlPcsQty"));
                this.getCa().setTtlPcsQtyNotCommit(rs.getDouble("TtlPcsQtyNotCommit"));
                this.getCa().setTtlPcsQtyCommit(rs.getDouble("TtlPcsQtyCommit"));
                this.getCa().setInCommit(rs.getString("InCommit"));
                this.getCa().setUom2(rs.getDouble("Uom2"));
                this.getCa().setUom4(rs.getDouble("Uom4"));
                this.getCa().setLetdownby(rs.getInt("letdownby"));
                this.getCa().setDscription(rs.getString("dscription"));
                this.getCa().setRackTypeCode(rs.getString("RackTypeCode"));
                status=true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

        return status;
    }

    public Boolean InitData(Integer Key1)
    {
        Boolean status = false;
        String sQuery="";
        ResultSet rs = null;

        try {

            // Sorts by the first three characters of rackno, then characters 6-7, then whether
            // characters 4-5 form an odd or even number, then characters 4-5 themselves, then
            // characters 8-9. For example, with "ABC03XY05" the keys are ABC, XY, 1 (03 is odd),
            // 03 and 05. Within the same ABC and XY group, even values at positions 4-5 come
            // before odd ones.
            sQuery= "Select sl.RackTypeCode,i.dscription,d.* from `sr_soentrydetail1` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where docentry="+Key1+" order by mid(d.rackno,1,3),mid(d.rackno,6,2),mod(mid(d.rackno,4,2),2),mid(d.rackno,4,2),mid(d.rackno,8,2)";
            if (sQuery.trim()!="")
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        // A new object is needed for each row; reusing ca would add the same
                        // instance repeatedly, and every element would then show the last row's
                        // values.
                        this.setCa(new sr_soentrydetail1());
                        FillMe(rs);
                        // Rows are appended to whatever the list already holds; nothing is cleared
                        // first.
                        this.add(this.getCa());
                    }
                    // This must run after all lines are filled, because it uses each line's
                    // docEntry and lineNum.
                    initdetail2();
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    public void initdetail2()
    {
        int i=0;
        for (i=0;i<this.size();i++)
        {
            // Replaces the detail list that the line's constructor built with docEntry 0 and
            // lineNum 0 with one keyed on this line's own values.
            this.get(i).setDetail1(new sr_soentrydetail2col(this.get(i).getDocEntry(),this.get(i).getLineNum()));
            this.get(i).getDetail1().InitData();
            System.out.println(this.get(i).getDetail1().size());
        }
    }
    
    
    // init data with BaseTtlPcs value below 0
    public Boolean InitDataMin(Integer Key1)
    {
        Boolean status = false;
        String sQuery="";
        ResultSet rs = null;

        try {

            // Keeps only lines with a negative BaseTtlPcsQty, in lineNum order; no detail lists
            // are loaded here.
            sQuery= "Select sl.RackTypeCode,i.dscription,d.* from `sr_soentrydetail1` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where basettlpcsqty<0 and docentry="+Key1+" order by linenum";
            if (sQuery.trim()!="")
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        this.setCa(new sr_soentrydetail1());
                        FillMe(rs);
                        // Stores the magnitude, e.g. a BaseTtlPcsQty of -12 gives a TtlPcsQty of
                        // 12.
                        ca.setTtlPcsQty(Math.abs(ca.getBaseTtlPcsQty()));
                        this.add(this.getCa());
                    }
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }
    
    
    // init data with basettlpcsqty value above 0
    public Boolean InitDataPlus(Integer Key1)
    {
        Boolean status = false;
        String sQuery="";
        ResultSet rs = null;

        try {
            // Keeps strictly positive values only, so a line with a BaseTtlPcsQty of 0 is returned
            // by neither this method nor InitDataMin.
            sQuery= "Select sl.RackTypeCode,i.dscription,d.* from `sr_soentrydetail1` d left outer join item i on d.itemcode=i.itemcode left outer join sr_locate sl on d.whscode=sl.whscode and d.rackno=sl.rackno where basettlpcsqty>0 and docentry="+Key1+" order by linenum";
            if (sQuery.trim()!="")
            {
                rs=db.executeQuery(sQuery);
                if (rs!=null)
                {
                    int i=0;
                    while (rs.next())
                    {
                        this.setCa(new sr_soentrydetail1());
                        FillMe(rs);
                        // abs leaves a positive value unchanged, e.g. 12 stays 12.
                        ca.setTtlPcsQty(Math.abs(ca.getBaseTtlPcsQty()));
                        this.add(this.getCa());
                    }
                    status=true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Linear scan that returns the index of the first line whose lineNum equals the argument, or
     * -1 if none matches. For example, lines numbered 0, 1 and 2 searched for 1 give index 1.
     */
    public Integer Find(Integer Linenum)
    {
        Integer i=0;
        Integer ipos=-1;
        for (i=0;i<=this.size()-1;i++)
        {
            if (this.get(i).getLineNum().equals(Linenum))
            {
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }
    /**
     * @return the ca
     */
    public sr_soentrydetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(sr_soentrydetail1 ca) {
        this.ca = ca;
    }

    /**
     * Only resets ca to a blank line; the list itself is unchanged.
     */
    public void Insert()
    {
        ca = new sr_soentrydetail1();
    }
    
    
}
