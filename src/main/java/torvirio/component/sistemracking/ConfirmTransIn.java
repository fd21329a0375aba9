package torvirio.component.sistemracking;

public class ConfirmTransIn extends javax.swing.JInternalFrame {

    public ConfirmTransIn() {
        setTitle("In Transaction Confirmation Process");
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
