package interfacing.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import torvirio.TestSupport;
import torvirio.common_function.appsettinghandler;

/** System > Interfacing Monitor: a staging row is shown, opened in its own form and saved. */
class InterfacingMonitorTest {

    @BeforeAll
    static void load() throws Exception {
        TestSupport.freshDb();
        TestSupport.login();
        appsettinghandler.getDb().getConnection().createStatement().execute(
                "insert into staging_db.inboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode, interface_sts) "
                + "values ('001', 'PO-77', 1, 'ITM001', 12, 0, 'S0001', 1)");
        TestSupport.messages();
    }

    /** The text field on the same line as the label (the Frm*tbl forms place them by setBounds). */
    static JTextField fieldBeside(JInternalFrame f, String label) {
        int y = -1;
        for (Component c : f.getContentPane().getComponents()) {
            if (c instanceof JLabel && label.equals(((JLabel) c).getText())) y = c.getY();
        }
        for (Component c : f.getContentPane().getComponents()) {
            if (c instanceof JTextField && c.getY() == y) return (JTextField) c;
        }
        throw new IllegalStateException(label);
    }

    @Test
    void stagingRowShownOpenedAndSaved() throws Exception {
        TestSupport.edt(() -> {
            interfacing_processfrm f = new interfacing_processfrm();
            f.openSelected();
            assertEquals(List.of("Choose a row first"), TestSupport.messages());
            f.cboTable.setSelectedItem("inboundtbl");
            assertEquals(1, f.model.getRowCount());
            assertEquals("PO-77", f.model.getValueAt(0, f.model.findColumn("docNum")));
            f.jTable1.setRowSelectionInterval(0, 0);
            Frminboundtbl o = (Frminboundtbl) f.openSelected();
            assertEquals("PO-77", o.obj.getdocNum());
            fieldBeside(o, "realQty").setText("5");
            o.saveData();
            try (Statement st = appsettinghandler.getDb().getConnection().createStatement();
                    ResultSet rs = st.executeQuery("select realQty from staging_db.inboundtbl where docNum='PO-77'")) {
                assertTrue(rs.next());
                assertEquals(5, rs.getInt(1));
            }
            f.execute();
            assertEquals(1, f.model.getRowCount());
        });
    }
}
