package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptServiceLevelByDoc extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptServiceLevelByDoc() {
        setTitle("Service Level Pick Order");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
