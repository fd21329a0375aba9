/*
 * Declares the actions a toolbar-driven data-entry form must provide: moving between records, new,
 * save, delete, print, show and set, plus a toolbar setter taking a form type and a status.
 * Execute, export, import, search and undo have empty default bodies, so a form overrides only
 * those it supports.
 */
package classinterface;

import utils.CodeException;

/** A data-entry form driven by the main window's toolbar. */
public interface NavigatorFormInt {

    void delete() throws CodeException;

    void moveFirst() throws CodeException;

    void movePrevious() throws CodeException;

    void moveNext() throws CodeException;

    void moveLast() throws CodeException;

    void newData() throws CodeException;

    void saveData() throws CodeException;

    void printData() throws CodeException;

    void showData() throws CodeException;

    void setData() throws CodeException;

    void setToolBar(int iFormType, int istatus);

    default void execute() throws CodeException {
    }

    default void exportCsv() throws CodeException {
    }

    default void exportText() throws CodeException {
    }

    default void importCsv() throws CodeException {
    }

    default void importText() throws CodeException {
    }

    default void searchData() throws CodeException {
    }

    default void undo() throws CodeException {
    }
}
