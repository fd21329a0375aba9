package torvirio.component;

import classinterface.NavigatorFormInt;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import torvirio.component.pointofsales.PointOfSalesDiscountSetting;
import torvirio.component.pointofsales.PointOfSalesEntry;
import torvirio.component.sistemracking.SR_TransInFromTransOutFrm;
import torvirio.component.sistemracking.buffermb.sr_incomingbphpprocesssettingfrm;
import torvirio.component.sistemracking.buffermb.sr_returnprocesssettingfrm;

import utils.CodeException;

/**
 * Desktop window whose toolbar handlers send navigation and delete commands to whichever internal
 * frame is selected in jDesktopPane1. Each handler first calls the NavigatorFormInt method on that
 * frame, then looks up a form field by the frame's title.
 */
public class MainFrame extends JFrame
{

    /**
     * Each form field starts null. It must be set before a frame with the matching title can be
     * selected, or the title dispatch throws NullPointerException on that field.
     */
    InvoicingProcess frminv = null;
    CreditMemo crm = null;
    SalesReturn rtr = null;
    SalesOrder so = null;
    ConsignmentEntry co = null;
    MasterProduct frmmp = null;
    Bank frmbank = null;
    Supplier frmsupp = null;
    String strtittle;
    PaymentTerm frmpayterm = null;
    PurchaseOrder frmpo = null;
    PurchaseReturn frmpr = null;
    ReceivingEntry frmre = null;
    Delivery dlv = null;
    Area frmarea = null;
    Manufacturer frmmnfctr = null;
    Salesman frmslmn = null;
    Collector frmclctr = null;
    Price frmprice = null;
    Discount frmdisc = null;
    ItemOptionalInfo frmioptinfo = null;
    WhsType frmwhstype = null;
    AddrType frmatype = null;
    WhsLocation frmwhsloc = null;
    OrderCode frmocode = null;
    ReturnCode frmrcode = null;
    ModernOutlet frmoutlet = null;
    GroupOutletType frmgot = null;
    OutletType frmot = null;
    CustOptionalInfo frmcoi = null;
    ItemOptDisc frmiod = null;
    StockOpnamePro frmstockopn = null;
    StockOpnameEntry frmsoe = null;
    PaymentRegEntry frmpre = null;
    PaymentRegAdv frmpe = null;
    CheckRegistration frmcekreg = null;
    TaxNumReg ofrmtaxnoreg = null;
    ClosingAR ofrmclosingar = null;
    AdjTransaction ofrmAdjTransaction = null;
    ItemPenetrationEntry ofrmitempenetrationentry = null;
    FrmEmployee ofrmFrmEmployee = null;
    GiroStockOpnameEntry ofrmGiroStockOpnameEntry = null;
    GiroStockOpnamePro ofrmGiroStockOpnamePro = null;
    PhoneType ofrmPhoneType = null;
    PointOfSalesEntry ofrmPointOfSalesEntry = null;
    PointOfSalesDiscountSetting ofrmPointOfSalesDiscountSetting = null;
    SR_TransInFromTransOutFrm ofrmSr_TransInFromTransout = null;
    sr_returnprocesssettingfrm osr_returnprocesssettingfrm = null;
    sr_incomingbphpprocesssettingfrm osr_incomingbphpprocesssettingfrm = null;
    
    /**
     * membuat objek untuk navigator form berdasarkan interface yang telah
     * dibuat
     */
    private NavigatorFormInt nfi;
    /**
     * Parent of every internal frame the handlers act on. getSelectedFrame() returns null when no
     * frame is selected.
     */
    protected javax.swing.JDesktopPane jDesktopPane1;

    /**
     * Asks for confirmation, then deletes through the selected frame in two steps. First it calls
     * NavigatorFormInt.delete(). Then it calls the Delete or DeleteData method of the form field
     * matched by title. Both steps run for a matching title.
     */
    private void btnDelActionPerformed(java.awt.event.ActionEvent evt)
    {
        /**
         * menampilkan dialog untuk konfirmasi penghapusan data
         */
        int n = JOptionPane.showConfirmDialog(this,
                "Delete this data?",
                "Delete data",
                JOptionPane.YES_NO_OPTION);
        // JOptionPane.OK_OPTION and YES_OPTION are both 0, so this accepts "Yes". "No" and closing
        // the dialog (CLOSED_OPTION, -1) both fall through to the cancel message.
        if (n == JOptionPane.OK_OPTION)
        {
            
            /**
             * untuk menghapus data
             */
            nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();

            try
            {
                // The selected frame must implement NavigatorFormInt. Otherwise the cast throws
                // ClassCastException. With no frame selected, nfi is null and this call throws
                // NullPointerException.
                nfi.delete();
            }
            catch (CodeException ex)
            {
                // A CodeException is only logged. Execution continues, so the title-based delete
                // below still runs after a failed interface delete.
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The title is read after the interface call, so it belongs to whichever frame is
            // selected at that point. It is kept in the shared field strtittle, which every
            // handler overwrites.
            strtittle = jDesktopPane1.getSelectedFrame().getTitle();
            // Matching ignores case but needs the whole title. A frame whose title differs in
            // wording or spacing matches no branch and gets only the interface call. Branches are
            // separate ifs, so every matching one runs.
            if (strtittle.equalsIgnoreCase("Giro Stock Opname Entry"))
            {
                ofrmGiroStockOpnameEntry.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Giro Stock Opname Process"))
            {
                ofrmGiroStockOpnamePro.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Item Penetration Entry"))
            {
                ofrmitempenetrationentry.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
            {
                ofrmAdjTransaction.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Closing A/R Entry"))
            {
                ofrmclosingar.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Tax Number Registration"))
            {
                ofrmtaxnoreg.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Credit Memo"))
            {
                crm.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Sales Return"))
            {
                rtr.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Consignment Entry"))
            {
                co.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Sales Order Entry"))
            {
                so.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Sales Confirmation"))
            {
                dlv.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Invoicing Process"))
            {
                frminv.DeleteData();
            }
            // From here through "outlet type" the forms expose Delete(). The transaction forms
            // above use DeleteData(). The method name depends on the form class, not on this
            // dispatcher.
            if (strtittle.equalsIgnoreCase("bank"))
            {
                frmbank.Delete();
            }
            if (strtittle.equalsIgnoreCase("term of payment"))
            {
                frmpayterm.Delete();
            }
            if (strtittle.equalsIgnoreCase("area"))
            {
                frmarea.Delete();
            }
            if (strtittle.equalsIgnoreCase("manufacturer"))
            {
                frmmnfctr.Delete();
            }
            if (strtittle.equalsIgnoreCase("salesman"))
            {
                frmslmn.Delete();
            }
            if (strtittle.equalsIgnoreCase("collector"))
            {
                frmclctr.Delete();
            }
            if (strtittle.equalsIgnoreCase("price"))
            {
                frmprice.Delete();
            }
            if (strtittle.equalsIgnoreCase("discount"))
            {
                frmdisc.Delete();
            }
            if (strtittle.equalsIgnoreCase("item optional info"))
            {
                frmioptinfo.Delete();
            }
            if (strtittle.equalsIgnoreCase("warehouse type"))
            {
                frmwhstype.Delete();
            }
            if (strtittle.equalsIgnoreCase("address type"))
            {
                frmatype.Delete();
            }
            if (strtittle.equalsIgnoreCase("warehouse location"))
            {
                frmwhsloc.Delete();
            }
            if (strtittle.equalsIgnoreCase("order code"))
            {
                frmocode.Delete();
            }
            if (strtittle.equalsIgnoreCase("return code"))
            {
                frmrcode.Delete();
            }
            if (strtittle.equalsIgnoreCase("modern outlet"))
            {
                frmoutlet.Delete();
            }
            if (strtittle.equalsIgnoreCase("group outlet type"))
            {
                frmgot.Delete();
            }
            if (strtittle.equalsIgnoreCase("outlet type"))
            {
                frmot.Delete();
            }
            // Master data forms such as product and supplier use DeleteData() here, while their
            // navigation methods are MoveFirst, MoveLast and MovePrevious.
            if (strtittle.equalsIgnoreCase("master product"))
            {
                frmmp.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("supplier"))
            {
                frmsupp.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("purchase order"))
            {
                frmpo.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("purchase return"))
            {
                frmpr.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Receiving Entry"))
            {
                frmre.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Customer Optional Info"))
            {
                frmcoi.Delete();
            }
            if (strtittle.equalsIgnoreCase("item optional discount"))
            {
                frmiod.Delete();
            }
            if (strtittle.equalsIgnoreCase("stock opname process"))
            {
                frmstockopn.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("stock opname entry"))
            {
                frmsoe.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("check registration"))
            {
                frmcekreg.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("payment registration Entry"))
            {
                frmpre.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Payment entry"))
            {
                frmpe.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("Phone Type"))
            {
                ofrmPhoneType.Delete();
            }
            if (strtittle.equalsIgnoreCase("Point Of Sales Entry"))
            {
                ofrmPointOfSalesEntry.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("POS Discount Setting"))
            {
                ofrmPointOfSalesDiscountSetting.DeleteData();
            }
            if (strtittle.equalsIgnoreCase("In Transaction From Out Transaction"))
            {
                ofrmSr_TransInFromTransout.DeleteData();
            }
            // These two titles map to the rack-system buffer setting forms. They must match the
            // titles those frames set exactly, ignoring case, or no form-level delete happens.
            if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
            {
                osr_returnprocesssettingfrm.Delete();
            }
            if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
            {
                osr_incomingbphpprocesssettingfrm.Delete();
            }
        }
        else
        {
            // Shown when the user picks "No" or closes the dialog. Nothing is deleted in that
            // case.
            JOptionPane.showMessageDialog(this, "Delete data cancelled");
        }
    }

    /**
     * Moves the selected frame to its last record. It calls the interface moveLast() first, then
     * the MoveLast of the form matched by title. Titles without a branch here get only the
     * interface call.
     */
    private void btnLastActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The same preconditions as the delete handler apply. A frame must be selected, and it
        // must implement NavigatorFormInt.
        nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
        try
        {
            nfi.moveLast();
        }
        catch (CodeException ex)
        {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Only the titles listed below get a form-level MoveLast. Transaction forms such as "Sales
        // Order Entry" or "Invoicing Process" have no branch here.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Closing A/R Entry"))
        {
            ofrmclosingar.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Bank"))
        {
            frmbank.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("term of payment"))
        {
            frmpayterm.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("area"))
        {
            frmarea.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("manufacturer"))
        {
            frmmnfctr.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("salesman"))
        {
            frmslmn.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("collector"))
        {
            frmclctr.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            frmprice.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("discount"))
        {
            frmdisc.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("item optional info"))
        {
            frmioptinfo.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("warehouse type"))
        {
            frmwhstype.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("order code"))
        {
            frmocode.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("return code"))
        {
            frmrcode.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("modern outlet"))
        {
            frmoutlet.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("group outlet type"))
        {
            frmgot.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("outlet type"))
        {
            frmot.MoveLast();
        }
        // "master product" was already matched above under "Master Product". Matching ignores
        // case, so both branches run and frmmp.MoveLast() is called twice per click.
        if (strtittle.equalsIgnoreCase("master product"))
        {
            frmmp.MoveLast();
        }
        // "supplier" likewise matches twice, so frmsupp.MoveLast() is called twice per click.
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Customer Optional Info"))
        {
            frmcoi.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("item optional discount"))
        {
            frmiod.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("check registration"))
        {
            frmcekreg.MoveLast();
        }
        // The employee form is reached through its own moveLast(), which can throw CodeException.
        // That exception is logged here so the remaining branches still run.
        if (strtittle.equalsIgnoreCase("Employee"))
        {
            try
            {
                ofrmFrmEmployee.moveLast();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (strtittle.equalsIgnoreCase("Phone Type"))
        {
            ofrmPhoneType.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MoveLast();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MoveLast();
        }
    }

    /**
     * Moves the selected frame to its first record. The interface call runs first, then the
     * MoveFirst of the form matched by title. There is no "Employee" branch in this handler, so
     * the employee form gets only the interface call.
     */
    private void btnFirstActionPerformed(java.awt.event.ActionEvent evt)
    {
        nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
        try
        {
            nfi.moveFirst();
        }
        catch (CodeException ex)
        {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // "Master Product" and "supplier" each appear twice below. With case-insensitive matching,
        // their MoveFirst runs twice per click.
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Closing A/R Entry"))
        {
            ofrmclosingar.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Bank"))
        {
            frmbank.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("term of payment"))
        {
            frmpayterm.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("area"))
        {
            frmarea.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("manufacturer"))
        {
            frmmnfctr.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("salesman"))
        {
            frmslmn.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("collector"))
        {
            frmclctr.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            frmprice.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("discount"))
        {
            frmdisc.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("item optional info"))
        {
            frmioptinfo.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("warehouse type"))
        {
            frmwhstype.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("order code"))
        {
            frmocode.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("return code"))
        {
            frmrcode.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("modern outlet"))
        {
            frmoutlet.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("group outlet type"))
        {
            frmgot.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("outlet type"))
        {
            frmot.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("master product"))
        {
            frmmp.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Customer Optional Info"))
        {
            frmcoi.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("item optional discount"))
        {
            frmiod.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("check registration"))
        {
            frmcekreg.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Phone Type"))
        {
            ofrmPhoneType.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MoveFirst();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MoveFirst();
        }
    }

    /**
     * Moves the selected frame to its previous record. The order is the interface movePrevious()
     * first, then the form matched by title. A CodeException from the interface call is logged and
     * does not stop the title dispatch.
     */
    private void btnPrevActionPerformed(java.awt.event.ActionEvent evt)
    {
        nfi = (NavigatorFormInt) jDesktopPane1.getSelectedFrame();
        try
        {
            nfi.movePrevious();
        }
        catch (CodeException ex)
        {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        strtittle = jDesktopPane1.getSelectedFrame().getTitle();
        if (strtittle.equalsIgnoreCase("Adjustment Transaction"))
        {
            ofrmAdjTransaction.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Closing A/R Entry"))
        {
            ofrmclosingar.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Bank"))
        {
            frmbank.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Master Product"))
        {
            frmmp.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("term of payment"))
        {
            frmpayterm.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("area"))
        {
            frmarea.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("manufacturer"))
        {
            frmmnfctr.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("salesman"))
        {
            frmslmn.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("collector"))
        {
            frmclctr.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("price"))
        {
            frmprice.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("discount"))
        {
            frmdisc.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("item optional info"))
        {
            frmioptinfo.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("warehouse type"))
        {
            frmwhstype.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("address type"))
        {
            frmatype.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("warehouse location"))
        {
            frmwhsloc.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("order code"))
        {
            frmocode.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("return code"))
        {
            frmrcode.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("modern outlet"))
        {
            frmoutlet.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("group outlet type"))
        {
            frmgot.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("outlet type"))
        {
            frmot.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("master product"))
        {
            frmmp.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("supplier"))
        {
            frmsupp.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Customer Optional Info"))
        {
            frmcoi.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("item optional discount"))
        {
            frmiod.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("check registration"))
        {
            frmcekreg.MovePrevious();
        }
        // The employee form uses movePrevious(), which throws CodeException. It is caught here so
        // a failure does not stop the branches that follow.
        if (strtittle.equalsIgnoreCase("Employee"))
        {
            try
            {
                ofrmFrmEmployee.movePrevious();
            }
            catch (CodeException ex)
            {
                Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (strtittle.equalsIgnoreCase("Phone Type"))
        {
            ofrmPhoneType.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Order Management (Buffer MB Process Setting)"))
        {
            osr_returnprocesssettingfrm.MovePrevious();
        }
        if (strtittle.equalsIgnoreCase("Buffering MB (Spliting Process Setting)"))
        {
            osr_incomingbphpprocesssettingfrm.MovePrevious();
        }
    }

}
