package torvirio;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.HierarchyEvent;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Lets a test answer a modal dialog that a form opens, instead of TestSupport's closer disposing
 * it: the dialog is caught synchronously while it is being shown and flagged non-modal (the closer
 * leaves non-modal dialogs alone); the form's modal wait still ends when the test presses the
 * button that hides it.
 */
public final class DialogDriver {

    private DialogDriver() {
    }

    /** The next shown dialog that matches; call before the form opens it. */
    public static CompletableFuture<JDialog> next(Predicate<JDialog> which) {
        CompletableFuture<JDialog> f = new CompletableFuture<>();
        // Hierarchy events reach this listener on the event thread while show() runs, before the
        // modal wait starts, so the dialog is already non-modal when the closer next looks at it.
        AWTEventListener l = new AWTEventListener() {
            @Override
            public void eventDispatched(AWTEvent e) {
                HierarchyEvent he = (HierarchyEvent) e;
                // Only the first matching dialog is taken; the listener removes itself, so later
                // dialogs go back to the closer.
                if ((he.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && he.getComponent() instanceof JDialog
                        && he.getComponent().isShowing() && !f.isDone() && which.test((JDialog) he.getComponent())) {
                    JDialog d = (JDialog) he.getComponent();
                    d.setModal(false);
                    Toolkit.getDefaultToolkit().removeAWTEventListener(this);
                    f.complete(d);
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.HIERARCHY_EVENT_MASK);
        return f;
    }

    public static CompletableFuture<JDialog> next(Class<? extends JDialog> type) {
        return next(type::isInstance);
    }

    /** The next file chooser dialog. */
    public static CompletableFuture<JDialog> nextFileChooser() {
        // Matches a dialog with a JFileChooser anywhere in its component tree.
        return next(d -> find(d, JFileChooser.class) != null);
    }

    public static JDialog await(CompletableFuture<JDialog> f) {
        try {
            // Waits at most 20 s; a timeout, an interruption or a failed future all become "dialog
            // did not open".
            return f.get(20, TimeUnit.SECONDS);
        } catch (Exception ex) {
            throw new IllegalStateException("dialog did not open", ex);
        }
    }

    /** Runs the step on the EDT (TestSupport.edt). */
    public static void edt(TestSupport.Step r) {
        TestSupport.edt(r);
    }

    /**
     * Runs the closing step (a button press) on the EDT. The dialog stays flagged non-modal, so a
     * message it shows does not take it down with the closer; hiding it still ends the form's
     * modal wait.
     */
    public static void finish(JDialog d, TestSupport.Step close) {
        edt(close);
    }

    /** Calls the component's key listeners with a key press (a synthetic event would go to the focus owner). */
    public static void key(Component c, int keyCode) {
        // The event is handed straight to the listeners, not posted, so c need not own the focus;
        // no modifiers and no key char.
        java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, keyCode, java.awt.event.KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    /** Presses the dialog's button with this text. */
    public static void press(JDialog d, String text) {
        // If no button has this text, button() returns null and the click fails with a
        // NullPointerException thrown out of edt.
        finish(d, () -> button(d, text).doClick());
    }

    /** Picks the file in a caught file chooser dialog. */
    public static void choose(JDialog d, File file) {
        finish(d, () -> {
            JFileChooser fc = find(d, JFileChooser.class);
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
    }

    /**
     * Depth-first, first match in component order; the text must match exactly; null when none.
     */
    public static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(Container c, Class<T> type) {
        // A null name makes named() match by type, so the component it returns is an instance of
        // type.
        return (T) TestSupport.named(c, null, type);
    }

    /** Starts a form action on the EDT without waiting (it will block in a modal dialog); the result completes when the action has returned. */
    public static CompletableFuture<Void> later(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // Queued rather than run through edt(): the action blocks in a modal wait, and the test
        // thread must stay free to answer the dialog.
        SwingUtilities.invokeLater(() -> {
            try {
                r.run();
                done.complete(null);
            } catch (RuntimeException ex) {
                done.completeExceptionally(ex);
            }
        });
        return done;
    }

    /** Waits for an action started with later() to return. */
    public static void done(CompletableFuture<Void> action) {
        try {
            // Same 20 s limit as await.
            action.get(20, TimeUnit.SECONDS);
        } catch (Exception ex) {
            throw new IllegalStateException("form action did not finish", ex);
        }
    }
}
