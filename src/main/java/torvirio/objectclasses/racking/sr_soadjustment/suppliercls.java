package torvirio.objectclasses.racking.sr_soadjustment;

/**
 * Holds one supplier code, which starts as an empty string rather than null.
 */
public class suppliercls {
    private String suppcode="";

    /**
     * @return the suppcode
     */
    public String getSuppcode() {
        return suppcode;
    }

    /**
     * @param suppcode the suppcode to set
     */
    public void setSuppcode(String suppcode) {
        this.suppcode = suppcode;
    }

}
