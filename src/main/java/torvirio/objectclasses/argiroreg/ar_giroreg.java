package torvirio.objectclasses.argiroreg;

import torvirio.objectclasses.armodule.ar_giroregistration;

/**
 * One giro (cheque) registration as the clearing list shows it: the registration record plus the
 * used amount under the name the clearing reads (column chckUsedAmnt) and the AR period (year and
 * month) the giro was cleared in.
 */
public class ar_giroreg extends ar_giroregistration {
    /**
     * Both AR period fields start at 0 until they are set.
     */
    private Integer clearARYop = 0;
    private Integer clearARMop = 0;

    /**
     * This is an alias setter. A value set under the name chckUsedAmount lands in the inherited
     * chckUsedAmnt field, so both names reach one stored amount.
     */
    public void setChckUsedAmount(Integer chckUsedAmount) {
        setChckUsedAmnt(chckUsedAmount);
    }

    public Integer getClearARYop() {
        return clearARYop;
    }

    public void setClearARYop(Integer clearARYop) {
        this.clearARYop = clearARYop;
    }

    public Integer getClearARMop() {
        return clearARMop;
    }

    public void setClearARMop(Integer clearARMop) {
        this.clearARMop = clearARMop;
    }
}
