package torvirio.component.sistemracking;

import javax.swing.JOptionPane;

import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfer;
import torvirio.objectclasses.racking.sr_transtransfermdl.sr_transtransfercol;

/**
 * Transfer Transaction Confirmation Process: the open rack transfers of the period
 * (sr_transtransfercol; "Show ALL" adds the closed ones). sr_transtransfer.confirmMe closes the
 * transfer with its picking and put-away and marks the racks committed. A transfer has no detail
 * dialog: entering its number confirms it after a question.
 */
public class ConfirmTransTransfer extends ConfirmProcessFrame {

    sr_transtransfercol osr_transtransfercol = new sr_transtransfercol();

    public ConfirmTransTransfer() {
        super("Transfer Transaction Confirmation Process");
    }

    @Override
    void loaddocuments(String fromdocdate, String todocdate, Boolean showall) {
        ClearGrid();
        osr_transtransfercol = new sr_transtransfercol();
        // showall is passed to the collection, which then also returns closed transfers.
        if (osr_transtransfercol.InitData(fromdocdate, todocdate, showall)) {
            for (sr_transtransfer o : osr_transtransfercol) {
                addDocument(o.getDocNum(), m.getConvertMySQLDate(o.getDocDate()), o.getreffType(), o.getreffNo(), o.getdscription(), null);
                // A closed transfer is marked at once. The row just added is the last one, at
                // getRowCount() - 1.
                if (o.getDocStatus().equalsIgnoreCase("C")) {
                    model.setValueAt(CONFIRMED, model.getRowCount() - 1, COL_STATUS);
                }
            }
        }
    }

    @Override
    String confirmdocument(int irow) {
        return confirmtransfer(osr_transtransfercol.get(irow).getDocEntry().toString(), "");
    }

    /**
     * The document is found by docentry (from the grid) or by docnum (typed), with the other left
     * empty. Unlike In and Out, success rests on confirmMe's result with no reload.
     */
    private String confirmtransfer(String docentry, String docnum) {
        sr_transtransfer o = new sr_transtransfer(null);
        if (!o.InitData(docentry, docnum)) {
            return "Document cannot be found";
        }
        if (o.getDocStatus().equalsIgnoreCase("C")) {
            return "Document is already closed";
        }
        if (o.confirmMe()) {
            return null;
        }
        return "Document not confirmed";
    }

    @Override
    void opendocument(Integer docnum) {
        int n = JOptionPane.showConfirmDialog(this, "Confirm Transfer Transaction " + docnum + "?", "Execute",
                JOptionPane.YES_NO_OPTION);
        // No, or closing the question, leaves the transfer untouched.
        if (n != JOptionPane.YES_OPTION) {
            return;
        }
        // The lookup is by number, so a transfer outside the listed period can still be confirmed.
        // Only a listed row is updated.
        String reason = confirmtransfer("", docnum.toString());
        int irow = findrow(docnum);
        if (irow > -1) {
            // The outcome, success or refusal reason, goes into Status, and the tick is cleared
            // either way.
            model.setValueAt(reason == null ? CONFIRMED : reason, irow, COL_STATUS);
            model.setValueAt(false, irow, COL_TICK);
        }
        JOptionPane.showMessageDialog(this, "Transfer Transaction " + docnum + ": " + (reason == null ? CONFIRMED : reason));
    }
}
