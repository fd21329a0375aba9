package torvirio.component.sistemracking;

import torvirio.objectclasses.racking.sr_soentrymdl.sr_soentrydetail1;

/**
 * Batch lines of one counted stock opname line (SR_SOEntryFrmScr, SR_SOEntryFrmCfm). Here the
 * batches are the count: the forms rebuild the line total from them after the dialog closes
 * (gettotalfromdetail), so no total is enforced.
 */
public class sr_soentryfrmdetail1Scr extends sr_soentryfrmdetail {

    public sr_soentryfrmdetail1Scr(sr_soentrydetail1 od) {
        // Passing false leaves the batch total unchecked, because these batches define the line
        // total rather than match one.
        super(od, false);
        setTitle("Stock Opname Count Batch Detail");
    }
}
