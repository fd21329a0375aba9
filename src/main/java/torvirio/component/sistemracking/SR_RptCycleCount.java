package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptCycleCount extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptCycleCount() {
        setTitle("Cycle Count Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
