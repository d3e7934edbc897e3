/*
 * Receives SaxWriterError objects reported either as errors or as warnings.
 */
package org.talend.transform.io;

public interface SaxWriterErrorHandler {
	public void error(SaxWriterError error);
	
	public void warning(SaxWriterError warn);

}
