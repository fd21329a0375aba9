/*
 * Report scriptlet that spells a number out as words, built from the bilangan table plus the
 * markers BELAS, PULUH, RATUS, RIBU and JUTA. generate recurses by range, appending into the
 * shared sb buffer and returning its whole contents. iseng wraps it by taking that text and then
 * emptying the buffer, so each call through iseng starts fresh. The lifecycle hooks add no work
 * beyond superclass calls.
 */
package torvirio.utils;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

public class FSLS02Scriptlet_1  extends JRDefaultScriptlet
{

	/**
	 * The text is taken before the buffer is cleared; for example, iseng(1234) returns "SERIBU DUA
	 * RATUS TIGA PULUH EMPAT " with a trailing space.
	 */
	public String iseng(double number) {
		String terbilang = generate(number);
		sb.delete(0, sb.length());
		return terbilang;
	}

	String[] bilangan = {"", "SATU ", "DUA ", "TIGA ", "EMPAT ", "LIMA ", "ENAM ",
				"TUJUH ", "DELAPAN ", "SEMBILAN ", "SEPULUH ", "SEBELAS "};
	/**
	 * Shared by every recursive generate call; only iseng empties it.
	 */
	private StringBuffer sb = new StringBuffer();

	/**
	 * Expects values from 0 up to below 1,000,000,000. At or above that, no branch matches and
	 * only the existing buffer is returned, while a value of -1 or less indexes bilangan
	 * negatively and throws. Divisions leave fractions, which the (int) cast drops; for example,
	 * generate(45) appends "EMPAT " via 4.5, then "PULUH ", then "LIMA ". Direct calls without
	 * iseng keep appending to earlier text.
	 */
	public String generate(double number) {
		// A zero remainder appends the empty first entry, so 40 ends right after PULUH.
		if (number < 12) {
			sb.append(bilangan[(int) number]);
		}
		if (number >= 12 && number < 20) {
			generate(number - 10);
			sb.append("BELAS ");
		}
		if (number >= 20 && number < 100) {
			generate(number / 10);
			sb.append("PULUH ");
			generate(number % 10);
		}
		// The ranges 100 to 199 and 1000 to 1999 use the single words SERATUS and SERIBU rather
		// than a leading SATU.
		if (number >= 100 && number < 200) {
			sb.append("SERATUS ");
			generate(number % 100);
		}
		if (number >= 200 && number < 1000) {
			generate(number / 100);
			sb.append("RATUS ");
			generate(number % 100);
		}
		if (number >= 1000 && number < 2000) {
			sb.append("SERIBU ");
			generate(number % 1000);
		}
		if (number >= 2000 && number < 1000000) {
			generate(number / 1000);
			sb.append("RIBU ");
			generate(number % 1000);
		}
		if (number >= 1000000 && number < 1000000000) {
			generate(number / 1000000);
			sb.append("JUTA ");
			generate(number % 1000000);
		}
		return sb.toString();
	}
	
	public void afterColumnInit() throws JRScriptletException{
		super.beforeColumnInit();
	}
	@Override
	public void afterDetailEval() throws JRScriptletException{
		super.afterDetailEval();
	}
	@Override
	public void afterGroupInit(String groupName) throws JRScriptletException{
		super.afterGroupInit(groupName);
	}
	@Override
	public void afterPageInit() throws JRScriptletException{
		super.afterPageInit();
	}
	public void afterReportInit() throws JRScriptletException{
		
	}
	@Override
	public void beforeColumnInit() throws JRScriptletException{
		
	}
	public void beforeDetailEval() throws JRScriptletException{
		
	}
	public void beforeGroupInit(String groupName) throws JRScriptletException{
		
	}
	public void beforePageInit() throws JRScriptletException{
		
	}
	public void beforeReportInit() throws JRScriptletException{
		
	}

}
