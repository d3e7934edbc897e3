package org.talend.transform.io;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SaxWriter that ignores all SAX events and has no error handler.
 */

public class DummyWriter extends DefaultHandler implements SaxWriter {

	/**
	 * Handlers passed here are dropped, so errors can never be reported through this writer.
	 */
	@Override	
	public void setErrorHandler(SaxWriterErrorHandler e) {}
	
	@Override
	public SaxWriterErrorHandler getErrorHandler() {return null;}
}
