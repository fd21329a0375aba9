package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmRptquantitystockreport extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmRptquantitystockreport() {
        setTitle("Quantity Stock Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
