/*
 * Content-handler contract for readers: namespace setters return the SaxReader for chaining, and
 * elements can be reported with full SAX arguments or by local name alone, while characters takes
 * an element's local name and its whole value as a String.
 */
package org.talend.transform.io;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface SaxContentHandler {
	
	public SaxReader setXmlNamespace(String xmlNamespace);
	
	public String getXmlNamespace();

	public SaxReader setXmlNamespacePrefix(String xmlNamespacePrefix);
	
	public String getXmlNamespacePrefix();
	
	public void startDocument() throws SAXException;
	
	public void endDocument() throws SAXException;	

	public void startElement(String localName) throws SAXException;

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException;

	public void endElement(String localName) throws SAXException;

	public void endElement(String uri, String localName, String qName) throws SAXException;

	public void characters(String localName, String value) throws SAXException;

}
