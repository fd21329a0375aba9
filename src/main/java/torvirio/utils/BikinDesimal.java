package torvirio.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats a number with a DecimalFormat pattern ("###,###.##"); getOutput() gives the text. */
public class BikinDesimal {

    /**
     * This is empty until customFormat is first called.
     */
    private String output = "";

    public void customFormat(String pattern, double value) {
        // US symbols keep ',' grouping and '.' decimals whatever the default locale: 1234.5 with
        // "###,###.##" gives "1,234.5".
        output = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public String getOutput() {
        return output;
    }
}
