package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptPickingListForm extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptPickingListForm() {
        setTitle("Picking List Form");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
