package torvirio.component.sistemracking;

import classinterface.NavigatorFormReportInt;

public class SR_RptPickOrderStatistic extends javax.swing.JInternalFrame implements NavigatorFormReportInt {

    public SR_RptPickOrderStatistic() {
        setTitle("Pick Order Statistic Report");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
    }

    @Override
    public void execute() {
    }
}
