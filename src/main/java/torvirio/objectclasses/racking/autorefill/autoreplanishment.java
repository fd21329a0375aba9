/*
 * Empty class with no fields or methods.
 */
package torvirio.objectclasses.racking.autorefill;

public class autoreplanishment {
    
}
