package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class frmInvStsByProductRpt extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public frmInvStsByProductRpt() {
        setTitle("Inventory Status By Product Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
