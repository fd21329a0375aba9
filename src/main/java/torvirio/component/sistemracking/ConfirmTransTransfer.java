package torvirio.component.sistemracking;



public class ConfirmTransTransfer extends javax.swing.JInternalFrame {

    public ConfirmTransTransfer() {
        setTitle("Transfer Transaction Confirmation Process");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    public void starttimer() {
    }

    public void requestfocusondocnum() {
    }
}
