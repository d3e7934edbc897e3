/*
 * Unchecked exception whose message always ends with a comma and the writer's reportStatus() text;
 * the cause-only constructor uses the cause's toString() as the message.
 */
package org.talend.transform.io;

public class SaxWriterException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public SaxWriterException(SaxWriterContextStatus writer, Throwable e) {
    super(formatString(e.toString(), writer), e);
  }

  public SaxWriterException(String message, SaxWriterContextStatus writer) {
    super(formatString(message, writer));
  }

  public SaxWriterException(String message, SaxWriterContextStatus writer, Throwable e) {
    super(formatString(message, writer), e);
  }
  
  /**
   * The writer must be non-null, since reportStatus() is called on it.
   */
  private static String formatString(String message, SaxWriterContextStatus writer) {
    return message + ", " + writer.reportStatus();
  }

}
