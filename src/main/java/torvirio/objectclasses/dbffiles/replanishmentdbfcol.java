package torvirio.objectclasses.dbffiles;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import torvirio.jdbc.DbBean;

public class replanishmentdbfcol extends ArrayList<replanishmentdbf> {

    /**
     * Holds the record being built; after a load it refers to the last record added.
     */
    private replanishmentdbf ca = new replanishmentdbf();
    DbBean db = new DbBean();

    /**
     * Fills ca by column name from the current result-set row. Unlike InitData it does not trim
     * text. On SQLException the fields read before the failure keep their values and it returns
     * false.
     */
    private Boolean FillMe(ResultSet rs) {
        Boolean status = false;
        try {
            getCa().setWILALANG(rs.getString("WILALANG"));
            getCa().setKOWILA(rs.getString("KOWILA"));
            getCa().setKORAYON(rs.getString("KORAYON"));
            getCa().setKODELANG(rs.getString("KODELANG"));
            getCa().setKDALMTK(rs.getString("KDALMTK"));
            getCa().setKODEPT(rs.getString("KODEPT"));
            getCa().setKDJAWA(rs.getString("KDJAWA"));
            getCa().setKDPROP(rs.getString("KDPROP"));
            getCa().setNOREG(rs.getString("NOREG"));
            getCa().setTGLREG(rs.getString("TGLREG"));
            getCa().setKODEBRG(rs.getString("KODEBRG"));
            getCa().setKODEMB(rs.getString("KODEMB"));
            getCa().setJUMLAH1(rs.getDouble("JUMLAH1"));
            getCa().setJNS_PROD(rs.getString("JNS_PROD"));
            getCa().setINER(rs.getDouble("INER"));
            getCa().setSTSORDER(rs.getString("STSORDER"));
            getCa().setKDCETAKR(rs.getDouble("KDCETAKR"));
            getCa().setHJP(rs.getDouble("HJP"));
            getCa().setHPD(rs.getDouble("HPD"));
            getCa().setHET(rs.getDouble("HET"));
            getCa().setBERAT(rs.getDouble("BERAT"));
            getCa().setVOLUME(rs.getDouble("VOLUME"));
            getCa().setKILO(rs.getDouble("KILO"));
            getCa().setGRAM(rs.getDouble("GRAM"));
            getCa().setKDPAB(rs.getString("KDPAB"));
            getCa().setVISORDER(rs.getDouble("VISORDER"));
            getCa().setITEMBNS(rs.getString("ITEMBNS"));
            status = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * The file must have at least 27 columns in the expected order; a short row throws
     * ArrayIndexOutOfBoundsException, and a null text cell or unparsable number throws an unchecked
     * exception that is not caught here, leaving the stream open. A null or blank number reads as 0.
     */
    public Boolean InitData(String args) {
        Boolean status = false;
        try {
            // args is the path of the DBF file itself, not of a directory.
            InputStream inputStream = new FileInputStream(args);
            DBFReader reader = new DBFReader(inputStream);

            reader.getFieldCount();

            Object[] rowObjects;
            // nextRecord returns null after the last record, which ends the loop.
            while ((rowObjects = reader.nextRecord()) != null) {
                setCa(new replanishmentdbf());
                // Trimming strips the DBF padding, so a cell holding AB followed by three spaces
                // is stored as AB.
                getCa().setWILALANG(rowObjects[0].toString().trim());
                getCa().setKOWILA(rowObjects[1].toString().trim());
                getCa().setKORAYON(rowObjects[2].toString().trim());
                getCa().setKODELANG(rowObjects[3].toString().trim());
                getCa().setKDALMTK(rowObjects[4].toString().trim());
                getCa().setKODEPT(rowObjects[5].toString().trim());
                getCa().setKDJAWA(rowObjects[6].toString().trim());
                getCa().setKDPROP(rowObjects[7].toString().trim());
                getCa().setNOREG(rowObjects[8].toString().trim());
                getCa().setTGLREG(rowObjects[9].toString().trim());
                getCa().setKODEBRG(rowObjects[10].toString().trim());
                getCa().setKODEMB(rowObjects[11].toString().trim());
                // Numbers go through toString and parseDouble, so any numeric type the reader
                // returns is accepted; a null or empty cell is read as 0, as getDouble does.
                getCa().setJUMLAH1(toDouble(rowObjects[12]));
                getCa().setJNS_PROD(rowObjects[13].toString().trim());
                getCa().setINER(toDouble(rowObjects[14]));
                getCa().setSTSORDER(rowObjects[15].toString().trim());
                getCa().setKDCETAKR(toDouble(rowObjects[16]));
                getCa().setHJP(toDouble(rowObjects[17]));
                getCa().setHPD(toDouble(rowObjects[18]));
                getCa().setHET(toDouble(rowObjects[19]));
                getCa().setBERAT(toDouble(rowObjects[20]));
                getCa().setVOLUME(toDouble(rowObjects[21]));
                getCa().setKILO(toDouble(rowObjects[22]));
                getCa().setGRAM(toDouble(rowObjects[23]));
                getCa().setKDPAB(rowObjects[24].toString().trim());
                getCa().setVISORDER(toDouble(rowObjects[25]));
                getCa().setITEMBNS(rowObjects[26].toString().trim());
                add(getCa());
            }
            inputStream.close();
            // Set only after every record has been read and added.
            status = true;
        } catch (DBFException e) {
            // Read errors print only the message and return false. Records added before the error
            // stay in the list.
            System.out.println(e.getMessage());
        } catch (IOException e) {
            System.out.println(e.getMessage());
        }

        return status;
    }

    /**
     * Returns the index of the first record whose KODEBRG equals Itemcode ignoring case, or -1.
     * For example, codes [a1, B2] searched with b2 give 1. A null Itemcode matches nothing, and
     * the position found is also printed.
     */
    public Integer Find(String Itemcode) {
        Integer i = 0;
        Integer ipos = -1;
        for (i = 0; i <= size() - 1; i++) {
            if (get(i).getKODEBRG().equalsIgnoreCase(Itemcode)) {
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * Turns a cell into a number for InitData. The text is trimmed first, so a cell of only spaces
     * counts as empty: " 12.5 " gives 12.5, "   " gives 0, and "abc" throws NumberFormatException.
     */
    private double toDouble(Object value) {
        if (value == null) {
            return 0;
        }
        String text = value.toString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public replanishmentdbf getCa() {
        return ca;
    }

    public void setCa(replanishmentdbf ca) {
        this.ca = ca;
    }

    /**
     * Resets ca to a blank record without adding it to the list.
     */
    public void Insert() {
        ca = new replanishmentdbf();
    }

}
