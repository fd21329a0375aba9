package utils;

import java.util.Vector;

/*
	interface to parse a string
 */
public interface IParser {
	/*
		parses a string,
		converts the result into a vector of objects
	 */
	public Vector convert( String s ) throws TagNotKnownException;
}
