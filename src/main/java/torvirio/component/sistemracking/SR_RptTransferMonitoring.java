package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptTransferMonitoring extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptTransferMonitoring() {
        setTitle("Transfer Monitoring Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
