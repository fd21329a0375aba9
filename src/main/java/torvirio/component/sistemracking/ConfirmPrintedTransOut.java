package torvirio.component.sistemracking;



public class ConfirmPrintedTransOut extends javax.swing.JInternalFrame {

    public ConfirmPrintedTransOut() {
        setTitle("Out Transaction Printed Confirmation");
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
