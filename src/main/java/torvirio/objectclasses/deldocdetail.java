/*
 * Declares a class with no fields or methods.
 */
package torvirio.objectclasses;

public class deldocdetail
{
}
