/*
 * Declares how a record object loads, walks and edits rows of its table; the Boolean methods
 * report success, and the four import and export methods report it as a plain boolean.
 */
package classinterface;

import utils.CodeException;

/** A record object that navigates and edits its table. */
public interface NavigatorObjectInt {

    Boolean initdata() throws CodeException;

    Boolean moveFirst() throws CodeException;

    Boolean moveLast() throws CodeException;

    Boolean moveNext() throws CodeException;

    Boolean movePrevious() throws CodeException;

    Boolean refresh() throws CodeException;

    Boolean update() throws CodeException;

    Boolean delete() throws CodeException;

    void insert() throws CodeException;

    String getClassName();

    String getTable();

    boolean exportCsv();

    boolean exportText();

    boolean importCsv();

    boolean importText();
}
