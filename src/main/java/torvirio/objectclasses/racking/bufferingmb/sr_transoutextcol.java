/*
 * An ArrayList of sr_transoutext objects that declares no members of its own.
 */
package torvirio.objectclasses.racking.bufferingmb;

import java.util.ArrayList;

public class sr_transoutextcol extends ArrayList<sr_transoutext>{
}
