/*
 * Exception whose message is the tag name that could not be recognised.
 */
package utils;

public class TagNotKnownException extends Throwable {
  public TagNotKnownException(String tag){
    super(tag);
  }
}
