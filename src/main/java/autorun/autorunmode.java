package autorun;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import torvirio.Main;
import torvirio.objectclasses.employeemdl.employee;
import torvirio.objectclasses.racking.autopickingprocessmdl.outtransactionclscol;
import torvirio.objectclasses.racking.autoputawayprocessmdl.intransactionclscol_normal;
import torvirio.objectclasses.racking.preferencedetail1;
import torvirio.objectclasses.racking.sr_option;

/**
 * Console mode (consolmode=true): no window; a self-rescheduling timer, like the one of Auto
 * Compile Picking Process, compiles the pending documents on the company database Main connected.
 * Each tick creates the put-aways of the pending receipts when sr_option.auto_putaway_on_receive
 * is 'Y', and the pickings of the pending outgoing documents of the "autopicking" warehouse (the
 * customers marked auto, as that form's default view) when auto_picking_on_outgoing is 'Y'.
 */
public class autorunmode {

    private static final Logger LOG = Logger.getLogger(autorunmode.class.getName());
    /**
     * new Timer() runs on a non-daemon thread, so it keeps the JVM running for as long as the
     * chain of ticks goes on.
     */
    Timer timer = new Timer();

    public void starttimer() {
        // Each tick schedules the next one a second after it ends, so ticks never overlap and a
        // slow tick delays the next.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    runonce();
                } catch (RuntimeException ex) {
                    // A RuntimeException is only logged, so a failed tick still reaches
                    // starttimer() below.
                    LOG.log(Level.SEVERE, null, ex);
                }
                starttimer();
            }
        }, 1000);
    }

    /** One tick; returns the number of put-away and picking documents it created. */
    public int runonce() {
        Main m = new Main();
        if (m.getUsrLogOnInfo() == null) {
            // nobody logs on in console mode: the documents are written in the name of "autorun"
            employee e = new employee();
            e.setEmplCode("autorun");
            m.dosetEmployee(e);
        }
        sr_option opt = new sr_option();
        try {
            // Without the options row nothing is compiled; the tick counts 0 and the timer goes
            // on.
            if (!opt.initdata("")) {
                return 0;
            }
        } catch (SQLException ex) {
            LOG.log(Level.SEVERE, null, ex);
            return 0;
        }
        int created = 0;
        // Today in the same yyyy-MM-dd form as the fixed 1900-01-01 below; it is taken once, so
        // both passes use the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if ("Y".equalsIgnoreCase(opt.getAuto_putaway_on_receive())) {
            intransactionclscol_normal in = new intransactionclscol_normal();
            if (in.initdata("", "1900-01-01", today, "", true)) {
                for (int i = 0; i < in.size(); i++) {
                    in.get(i).setrubahgudang(false);
                    if (in.get(i).createpicking()) {
                        created++;
                        LOG.info("put-away " + in.get(i).getDocnumout() + " from " + in.get(i).getModule() + " " + in.get(i).getDocnum());
                    }
                }
            }
        }
        if ("Y".equalsIgnoreCase(opt.getAuto_picking_on_outgoing())) {
            preferencedetail1 pd = new preferencedetail1();
            // Without an "autopicking" preference the warehouse code passed on is blank.
            String whscode = pd.initdata("autopicking") ? pd.getCustmrcode() : "";
            outtransactionclscol out = new outtransactionclscol();
            if (out.initdata("", "", today, "", 1, whscode)) {
                for (int i = 0; i < out.size(); i++) {
                    // Only documents whose getDocnumout() is 0 get a picking; the log reads
                    // getDocnumout() after createpicking() has run.
                    if (out.get(i).getDocnumout() == 0 && out.get(i).createpicking()) {
                        created++;
                        LOG.info("picking " + out.get(i).getDocnumout() + " from " + out.get(i).getModule() + " " + out.get(i).getDocnum());
                    }
                }
            }
        }
        return created;
    }
}
