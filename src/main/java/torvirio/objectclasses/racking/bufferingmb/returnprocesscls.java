/*
 * Holds an order, purchase return, goods issue and transfer-out; declares no methods.
 */
package torvirio.objectclasses.racking.bufferingmb;

public class returnprocesscls {

    orderext objordmb;
    purchasereturnextcls objpretsai;
    goodsissueext objgiwms;
    sr_transoutext objsto;
}
