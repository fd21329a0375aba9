package torvirio.component.sistemracking;



public class ConfirmTransOut extends javax.swing.JInternalFrame {

    public ConfirmTransOut() {
        setTitle("Out Transaction Cofirmation Process");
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
