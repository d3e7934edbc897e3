/*
 * XMLReader that is also a SaxContentHandler, parses a javax.xml.transform Source, and carries a
 * record element path plus the two flags NestedSaxFilter turns on for embedded parses.
 */
package org.talend.transform.io;

import java.io.IOException;

import javax.xml.transform.Source;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public interface SaxReader extends XMLReader, SaxContentHandler {

	public void parse(Source input) throws IOException, SAXException;

	public SaxReader setRecordElementPathToRoot(String recordElementName);
	
	public String getRecordElementName();

	public boolean isNoDocumentHandling();

	public void setNoDocumentHandling(boolean noDocumentHandling);

	public boolean isNoRootElementEvents();

	public void setNoRootElementEvents(boolean noRootElementEvents);

}
