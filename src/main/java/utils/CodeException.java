package utils;

/** The checked error the navigator forms and objects report (also "Data deleted" after a delete). */
public class CodeException extends Exception {

    /**
     * The exception is checked, so every caller must catch it or declare it.
     */
    public CodeException(String message) {
        super(message);
    }
}
