package org.talend.transform.io;

import org.xml.sax.ContentHandler;

/**
 * Takes SAX events and writes them in its format, reporting problems to its error handler.
 */
public interface SaxWriter extends ContentHandler {

	/**
	 * Replaces the handler that problems found in later writing go to.
	 */
	public void setErrorHandler(SaxWriterErrorHandler errorHandler);

	public SaxWriterErrorHandler getErrorHandler();
}
