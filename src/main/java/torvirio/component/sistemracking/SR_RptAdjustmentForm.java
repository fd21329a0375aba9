package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptAdjustmentForm extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptAdjustmentForm() {
        setTitle("Adjustment Form Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
