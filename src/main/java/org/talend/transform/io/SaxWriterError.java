/*
 * Immutable error record pairing a number with an optional message; toString drops the message
 * part when it is null, so number 3 gives "SaxWriterError [_number=3, ]".
 */
package org.talend.transform.io;

public class SaxWriterError {

	private final int _number;
	private final String _message;

  public SaxWriterError(int number, String message) {
    _number = number;
    _message = message;
  }
  
  public int getNumber() {
    return _number;
  }
  
  public String getMessage() {
    return _message;
  }

  @Override
  public String toString() {
    return "SaxWriterError [_number=" + _number + ", " + (_message != null ? "_message=" + _message : "") + "]";
  }

}
