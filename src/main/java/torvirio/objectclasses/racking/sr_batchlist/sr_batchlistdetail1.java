package torvirio.objectclasses.racking.sr_batchlist;

/**
 * One warehouse that holds a batch: the batch (srbatchlist), the warehouse and its on-hand pieces,
 * and in detail1 the rack rows of that batch in that warehouse (loaded by detail1.initdata()).
 */
public class sr_batchlistdetail1 {
    /**
     * Set once by the constructor; there is no setter, so a detail always stays with the batch it
     * was built for.
     */
    private sr_batchlist srbatchlist;
    private String whscode = "";
    private String whsname = "";
    private Integer onhand = 0;
    /**
     * Built during field initialisation, before the constructor body runs. If the collection's
     * constructor calls getSrbatchlist() on this object, it still gets null.
     */
    private sr_itembatchlistcol detail1 = new sr_itembatchlistcol(this);

    public sr_batchlistdetail1(sr_batchlist srbatchlist) {
        this.srbatchlist = srbatchlist;
    }

    public sr_batchlist getSrbatchlist() {
        return srbatchlist;
    }

    public String getWhscode() {
        return whscode;
    }

    public void setWhscode(String whscode) {
        this.whscode = whscode;
    }

    public void setWhsname(String whsname) {
        this.whsname = whsname;
    }

    public void setOnhand(Integer onhand) {
        this.onhand = onhand;
    }

    public sr_itembatchlistcol getDetail1() {
        return detail1;
    }
}
