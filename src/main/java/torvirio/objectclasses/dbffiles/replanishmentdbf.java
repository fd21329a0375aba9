/*
 * Holds one record of a DBF replenishment file as 27 fields. The collection fills them either by
 * column position from a DBF reader or by column name from a result set. Text columns are strings
 * and numeric columns are Double. The DBF load trims the text and turns a null or blank number
 * into 0, so a record loaded that way has no null numbers unless a setter is later called with
 * null.
 */
package torvirio.objectclasses.dbffiles;

public class replanishmentdbf {

    /**
     * The fields follow the column order the DBF load reads, indices 0 to 26, and text and numeric
     * columns are mixed.
     */
    private String WILALANG;
    private String KOWILA;
    private String KORAYON;
    private String KODELANG;
    private String KDALMTK;
    private String KODEPT;
    private String KDJAWA;
    private String KDPROP;
    private String NOREG;
    /**
     * Stored as text; the DBF load keeps whatever toString of the cell gives, trimmed, with no
     * date parsing.
     */
    private String TGLREG;
    /**
     * The key that the collection's Find compares against, ignoring case.
     */
    private String KODEBRG;
    private String KODEMB;
    /**
     * The first Double field. From the DBF load a null or blank cell becomes 0.0; from a result
     * set getDouble gives 0.0 for SQL NULL.
     */
    private Double JUMLAH1;
    private String JNS_PROD;
    private Double INER;
    /**
     * Text, although it sits between numeric columns; the DBF load reads it from index 15.
     */
    private String STSORDER;
    private Double KDCETAKR;
    private Double HJP;
    private Double HPD;
    private Double HET;
    private Double BERAT;
    private Double VOLUME;
    private Double KILO;
    private Double GRAM;
    private String KDPAB;
    private Double VISORDER;
    /**
     * Filled from index 26, the last index the DBF load reads.
     */
    private String ITEMBNS;

    public String getWILALANG() {
        return WILALANG;
    }

    public void setWILALANG(String WILALANG) {
        this.WILALANG = WILALANG;
    }

    public String getKOWILA() {
        return KOWILA;
    }

    public void setKOWILA(String KOWILA) {
        this.KOWILA = KOWILA;
    }

    public String getKORAYON() {
        return KORAYON;
    }

    public void setKORAYON(String KORAYON) {
        this.KORAYON = KORAYON;
    }

    public String getKODELANG() {
        return KODELANG;
    }

    public void setKODELANG(String KODELANG) {
        this.KODELANG = KODELANG;
    }

    public String getKDALMTK() {
        return KDALMTK;
    }

    public void setKDALMTK(String KDALMTK) {
        this.KDALMTK = KDALMTK;
    }

    public String getKODEPT() {
        return KODEPT;
    }

    public void setKODEPT(String KODEPT) {
        this.KODEPT = KODEPT;
    }

    public String getKDJAWA() {
        return KDJAWA;
    }

    public void setKDJAWA(String KDJAWA) {
        this.KDJAWA = KDJAWA;
    }

    public String getKDPROP() {
        return KDPROP;
    }

    public void setKDPROP(String KDPROP) {
        this.KDPROP = KDPROP;
    }

    public String getNOREG() {
        return NOREG;
    }

    public void setNOREG(String NOREG) {
        this.NOREG = NOREG;
    }

    public String getTGLREG() {
        return TGLREG;
    }

    public void setTGLREG(String TGLREG) {
        this.TGLREG = TGLREG;
    }

    public String getKODEBRG() {
        return KODEBRG;
    }

    public void setKODEBRG(String KODEBRG) {
        this.KODEBRG = KODEBRG;
    }

    public String getKODEMB() {
        return KODEMB;
    }

    public void setKODEMB(String KODEMB) {
        this.KODEMB = KODEMB;
    }

    public Double getJUMLAH1() {
        return JUMLAH1;
    }

    public void setJUMLAH1(Double JUMLAH1) {
        this.JUMLAH1 = JUMLAH1;
    }

    public String getJNS_PROD() {
        return JNS_PROD;
    }

    public void setJNS_PROD(String JNS_PROD) {
        this.JNS_PROD = JNS_PROD;
    }

    public Double getINER() {
        return INER;
    }

    public void setINER(Double INER) {
        this.INER = INER;
    }

    public String getSTSORDER() {
        return STSORDER;
    }

    public void setSTSORDER(String STSORDER) {
        this.STSORDER = STSORDER;
    }

    public Double getKDCETAKR() {
        return KDCETAKR;
    }

    public void setKDCETAKR(Double KDCETAKR) {
        this.KDCETAKR = KDCETAKR;
    }

    public Double getHJP() {
        return HJP;
    }

    public void setHJP(Double HJP) {
        this.HJP = HJP;
    }

    public Double getHPD() {
        return HPD;
    }

    public void setHPD(Double HPD) {
        this.HPD = HPD;
    }

    public Double getHET() {
        return HET;
    }

    public void setHET(Double HET) {
        this.HET = HET;
    }

    public Double getBERAT() {
        return BERAT;
    }

    public void setBERAT(Double BERAT) {
        this.BERAT = BERAT;
    }

    public Double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(Double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public Double getKILO() {
        return KILO;
    }

    public void setKILO(Double KILO) {
        this.KILO = KILO;
    }

    public Double getGRAM() {
        return GRAM;
    }

    public void setGRAM(Double GRAM) {
        this.GRAM = GRAM;
    }

    public String getKDPAB() {
        return KDPAB;
    }

    public void setKDPAB(String KDPAB) {
        this.KDPAB = KDPAB;
    }

    public Double getVISORDER() {
        return VISORDER;
    }

    public void setVISORDER(Double VISORDER) {
        this.VISORDER = VISORDER;
    }

    public String getITEMBNS() {
        return ITEMBNS;
    }

    public void setITEMBNS(String ITEMBNS) {
        this.ITEMBNS = ITEMBNS;
    }
}
