/*
 * Declares an empty package-private class with no fields or methods.
 */
package torvirio.objectclasses.intransaction;

class objectcopyvaluestools {
}
