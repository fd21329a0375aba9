package classinterface;

/** A report form: the toolbar's run button calls execute(). */
public interface NavigatorFormReportInt {

    /**
     * Takes no arguments and throws no checked exception, unlike NavigatorFormInt.execute().
     */
    void execute();
}
