/*
 * Loads the lines of one receiving document from the purchasereceivedetail1 table into this list,
 * each joined with the item's dscription from the item table. Both loaders run a query, then for
 * every row create a fresh element, set it as ca, let FillMe copy the columns into ca, and add it.
 * FillMe therefore always writes to the element most recently set. The DbBean comes from the
 * caller and is used as given; this class never connects or closes it.
 */
package torvirio.objectclasses.receivingentry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class receivingentrydetail1col extends ArrayList<receivingentrydetail1>
   {

      /**
       * Working element: FillMe writes into it and the loaders add it. Replacing it before each
       * row keeps list entries from sharing one object.
       */
      private receivingentrydetail1 ca=new receivingentrydetail1();
      DbBean db=null;
      public receivingentrydetail1col(DbBean db)
      {
        this.db=db;  
      }
        /**
         * *******RECORDSET
         * DATA****************************************
         */
        /**
         * this method will fill current collection with the values from
         * recordset
         */
        private Boolean FillMe(ResultSet rs) {

            // Returns true only when every column read succeeds. On an SQLException the setters
            // already run stay applied, the trace is printed and false is returned, which both
            // loaders ignore.
            Boolean status = false;
            try {


                // getInt and getDouble turn SQL NULL into 0, so a line with no base document gets
                // baseEntry 0, not null.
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
                // dscription comes from the joined item table and is null when the left outer join
                // finds no item for the itemcode.
                getCa().setDscription(rs.getString("dscription"));

                status = true;
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            return status;
        }

        /**
         * *******DATABASE
         * DATA****************************************
         */
        /**
         * this method will initialize current collection with the data from SQL
         */
        public Boolean InitData(Integer Key1) {

            Boolean status = false;
            String sQuery = "";
            ResultSet rs = null;
            try {
                // Key1 is the docentry; the left outer join keeps lines whose itemcode has no item
                // row.
                sQuery = "Select i.dscription,pod.* from `purchasereceivedetail1` pod left outer join item i on pod.itemcode=i.itemcode where docentry=" + Key1 ;
                if (sQuery.trim() != "") {
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        int i=0;
                        while (rs.next()) {
                            // A new element for each row, set before FillMe, since FillMe fills
                            // whatever getCa returns.
                            setCa(new receivingentrydetail1());
                            FillMe(rs);
                            add(getCa());
                        }
                        // True once the result set is read, even with zero rows; false when
                        // executeQuery returns null or reading fails.
                        status = true;
                    }
                }


            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            return status;


        }

     public Boolean InitDataRealisasi(Integer Key1) {

            Boolean status = false;
            String sQuery = "";
            ResultSet rs = null;
            try {
                // realqty sums ttlpcsqty over sr_transindetail1 rows that point at this line
                // through basetype 32, baseentry = docentry and baseline = linenum. ifnull turns
                // no match into 0, so two rows of 5 and 3 give 8 and none gives 0.
                sQuery = "Select ifnull((select sum(ttlpcsqty) from sr_transindetail1 where "
                       + "basetype=32 and baseentry=pod.docentry and baseline=pod.linenum),0) as realqty,i.dscription,pod.* from `purchasereceivedetail1` pod left outer join item i on pod.itemcode=i.itemcode where docentry=" + Key1 ;
                if (sQuery.trim() != "") {
                    rs = db.executeQuery(sQuery);
                    if (rs != null) {
                        int i=0;
                        while (rs.next()) {
                            setCa(new receivingentrydetail1());
                            FillMe(rs);
                            // ca here is the same object getCa returned, so realqty lands on the
                            // element about to be added.
                            ca.setRealqty(rs.getDouble("realqty"));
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
         * Linear scan for the first element whose lineNum equals Linenum. Returns its index, or -1
         * when none matches, and prints the position either way.
         */
        public Integer Find(Integer Linenum) {
        Integer i=0;
        Integer ipos=-1;
        for (i = 0 ; i <=size()-1 ;i++) // looping Start
        {
            if (get(i).getLineNum().equals(Linenum)) {
                ipos=i;
                break;
            }
        }
        System.out.println("ketemu at:"+ipos);
        return ipos;
    }

        public receivingentrydetail1 getCa() {
        return ca;
        }

        public void setCa(receivingentrydetail1 ca) {
        this.ca = ca;
        }



        /**
         * Replaces ca with a blank element without adding it to the list.
         */
        public void Insert() {
        
            ca=new receivingentrydetail1();


        }

    }
