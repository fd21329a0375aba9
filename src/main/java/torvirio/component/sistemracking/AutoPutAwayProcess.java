package torvirio.component.sistemracking;



public class AutoPutAwayProcess extends javax.swing.JInternalFrame {

    public AutoPutAwayProcess() {
        setTitle("Auto Compile PutAway Process");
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
