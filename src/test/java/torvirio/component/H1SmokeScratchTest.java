package torvirio.component;

import org.junit.jupiter.api.Test;
import torvirio.TestSupport;

class H1SmokeScratchTest {
    @Test
    void openAll() {
        TestSupport.freshDb();
        for (String n : new String[]{"AddrType","MasterProduct","TaxNumReg","PurchaseOrder","PurchaseReturn","Delivery","SalesReturn","InvoicingProcess","PaymentRegEntry","PaymentRegAdv","StockOpnameEntry","AdjTransaction","ItemPenetrationEntry","PointOfSalesEntry","PointOfSalesDiscountSetting"}) {
            System.out.println("=== OPEN " + n);
            javax.swing.JInternalFrame f = WmsJobs.open(n);
            System.out.println("=== GOT " + n + " -> " + (f == null ? null : f.getClass().getName() + " " + f.getTitle()));
            System.out.println("=== MSG " + TestSupport.messages());
            System.out.println("=== NEW " + n);
            WmsJobs.toolbar("New");
            System.out.println("=== SAVE " + n);
            WmsJobs.toolbar("Save");
            System.out.println("=== MSG " + TestSupport.messages());
        }
    }
}
