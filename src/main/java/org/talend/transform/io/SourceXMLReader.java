package org.talend.transform.io;

import java.io.IOException;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * XMLReader that knows its own input, so it parses without being given one.
 */
public interface SourceXMLReader extends XMLReader {

	/**
	 * Parses the input the reader already holds; the inherited parse methods that take an input
	 * stay available.
	 */
	public void parse() throws IOException, SAXException;
}
