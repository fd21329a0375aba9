package torvirio.objectclasses.racking.sr_soentrymdl;

/**
 * A pair of item code and on-hand count, for one row of an item summary.
 */
public class sr_soentrydetail1sum {
    
    private String itemcode="";
    /**
     * The count is a whole number, while the detail quantities are Double.
     */
    private Integer onhand=new Integer(0);

    /**
     * @return the itemcode
     */
    public String getItemcode() {
        return itemcode;
    }

    /**
     * @param itemcode the itemcode to set
     */
    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    /**
     * @return the onhand
     */
    public Integer getOnhand() {
        return onhand;
    }

    /**
     * @param onhand the onhand to set
     */
    public void setOnhand(Integer onhand) {
        this.onhand = onhand;
    }
}
