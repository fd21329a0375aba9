package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptPutAwayForm extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptPutAwayForm() {
        setTitle("Put Away Form");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
