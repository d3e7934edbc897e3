/*
 * Filters a main reader's SAX stream so that the text of selected nested elements is parsed again
 * by their own readers, whose events go to the same downstream content handler. The constructor
 * turns each nested element's Avro location into an XPath relative to the main schema and keys its
 * schema, factory, configuration and record path by that XPath. During parse, startElement tracks
 * the current XPath once the main record's root element appears, and a matching XPath creates a
 * nested reader; characters then buffers text instead of forwarding it, and endElement parses that
 * buffer before forwarding the end event.
 */
package org.talend.transform.io;

import java.io.CharArrayReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.apache.avro.Schema;
import org.talend.transform.avro.AvroLocationUtils;
import org.talend.transform.avro.AvroSchemaUtils;
import org.talend.transform.io.config.ElementIOConfig;
import org.talend.transform.io.config.IOConfigUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

public class NestedSaxFilter extends XMLFilterImpl implements SaxReader {

	private final SaxReader _mainSaxReader;
	/**
	 * Name from the main schema; XPath tracking begins at the first element with this local name.
	 */
	private final String _mainSaxRootElement;
	private final Map<String, SaxReaderFactory> _nestedFactories;
	private final Map<String, Schema> _nestedSchemas;
	private final Map<String, RepConfiguration> _nestedConfigs;
	private final Map<String, String> _nestedRecordPathToRoots;
	private final Map<String, Object> _executionProperties;

	private XPathLocationBuilder _xpathLocation;
	/**
	 * Non-null only between the start and end of a matched nested element; it decides whether text
	 * is forwarded or buffered.
	 */
	private SaxReader _nestedSaxReader;
	private char[] _nestedBuffer;
	private boolean _recordStarted;

	public NestedSaxFilter(SaxReader saxReader,
			Schema mainReaderSchema,
			Map<String, ElementIOConfig> nestedElems,
			Map<String, Object> executionProperties,
			ClassLoader factoryCl) {
		super(saxReader);
		_mainSaxReader = saxReader;
		_executionProperties = executionProperties;
		_nestedFactories = new HashMap<>();
		_nestedSchemas = new HashMap<>();
		_nestedConfigs = new HashMap<>();
		_nestedRecordPathToRoots = new HashMap<>();
		_mainSaxRootElement = AvroSchemaUtils
				.getOriginalName(mainReaderSchema);
		nestedElems
				.entrySet()
				.forEach(
						entry -> setUpNestedElement(mainReaderSchema, entry.getKey(),
								entry.getValue(), factoryCl));
	}

	private void setUpNestedElement(Schema mainReaderSchema, String avroLoc,
			ElementIOConfig elemIOConfig, ClassLoader factoryCl) {
		final Schema schema = new Schema.Parser().parse(elemIOConfig.getSchemaAsString());
		// Keys are XPaths because startElement looks entries up by the current XPath location.
		final String xpath = AvroLocationUtils.toXPathLocation(avroLoc,
				mainReaderSchema);
		final SaxReaderFactory factory = IOConfigUtils.getReaderFactory(
				elemIOConfig, factoryCl);
		_nestedSchemas.put(xpath, schema);
		_nestedFactories.put(xpath, factory);
		// Configurations are built once here and reused by startNestedElement for every occurrence
		// of the element.
		_nestedConfigs.put(xpath, factory.getConfiguration(elemIOConfig, schema));
		String recordPathToRoot = elemIOConfig.getRecordElementPath();
		if (recordPathToRoot == null) {
			recordPathToRoot = AvroSchemaUtils.getOriginalName(schema);
		}
		_nestedRecordPathToRoots.put(xpath, recordPathToRoot);
	}

	@Override
	public void parse(Source input) throws IOException, SAXException {
		_xpathLocation = new XPathLocationBuilder();
		// The filter installs itself as the main reader's handler on each parse, and location
		// state is reset so nothing from an earlier parse carries over.
		_mainSaxReader.setContentHandler(this);
		_recordStarted = false;
		_mainSaxReader.parse(input);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		final String saxName = getLocalName(localName, qName);
		if (!_recordStarted && _mainSaxRootElement.equals(saxName)) {
			_recordStarted = true;
		}
		if (_recordStarted) {
			_xpathLocation.startElement(getLocalName(localName, qName));
			final String xpath = getXPathLocation();
			// The nested element's own start event is still forwarded below, so its parsed content
			// lands between its start and end events.
			if (_nestedConfigs.containsKey(xpath)) {
				startNestedElement(xpath);
			}
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (_nestedSaxReader == null) {
			super.characters(ch, start, length);
		} else {
			charactersNested(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Any end event while a nested reader is active closes that nested element: its buffered
		// text is parsed and sent downstream before the end event itself is forwarded.
		if (_nestedSaxReader != null) {
			endNestedElement();
			_nestedSaxReader = null;
		}

		super.endElement(uri, localName, qName);
		// When the location builder is empty the record flag is cleared, so the next element
		// carrying the root name starts tracking again.
		if (_xpathLocation.isEmpty()) {
			_recordStarted = false;
		} else {
			_xpathLocation.endElement();
		}
	}

	private void startNestedElement(String xpath) {
		final SaxReaderFactory f = _nestedFactories.get(xpath);
		final Schema schema = _nestedSchemas.get(xpath);
		_nestedSaxReader = f.getReader(_nestedConfigs.get(xpath),
								schema, _executionProperties);
		_nestedSaxReader.setRecordElementPathToRoot(_nestedRecordPathToRoots.get(xpath));
		_nestedBuffer = null;
	}

	/**
	 * SAX may split one text node over several characters calls, so chunks are appended; "ab" then
	 * "cd" leaves the four-char buffer "abcd".
	 */
	private void charactersNested(char[] ch, int start, int length) {
		if (_nestedBuffer == null) {
			_nestedBuffer = new char[length];
			System.arraycopy(ch, start, _nestedBuffer, 0, length);
		} else {
			char[] newBuffer = new char[_nestedBuffer.length + length];
			System.arraycopy(_nestedBuffer, 0, newBuffer, 0,
					_nestedBuffer.length);
			System.arraycopy(ch, start, newBuffer, _nestedBuffer.length,
					length);
			_nestedBuffer = newBuffer;
		}
	}

	private void endNestedElement() throws SAXException {
		// An element with no text produces no nested events.
		if (_nestedBuffer == null) return;
		try {
			_nestedSaxReader.setContentHandler(getContentHandler());
			_nestedSaxReader.setErrorHandler(getErrorHandler());
			// Document and root element events are switched off so the nested output sits inside
			// the outer element rather than forming a separate document.
			_nestedSaxReader.setNoDocumentHandling(true);
			_nestedSaxReader.setNoRootElementEvents(true);
			_nestedSaxReader.parse(new StreamSource(new CharArrayReader(
					_nestedBuffer)));
			_nestedBuffer = null;
		} catch (IOException e) {
			// An IOException from the nested parse is rethrown as a SAXException naming the
			// current XPath.
			throw new SAXException(Messages.getMessage(
					"NestedSaxFilter.NestedReaderIOException",
					getXPathLocation(), e.getMessage()), e);
		}
	}

	private String getXPathLocation() {
		return _xpathLocation.get();
	}

	/**
	 * Parsers without namespace support report an empty localName, so the qualified name is used.
	 */
	private String getLocalName(String localName, String qName) {
		return localName.isEmpty() ? qName : localName;
	}

	@Override
	public SaxReader setXmlNamespace(String xmlNamespace) {
		return _mainSaxReader.setXmlNamespace(xmlNamespace);
	}

	@Override
	public String getXmlNamespace() {
		return _mainSaxReader.getXmlNamespace();
	}

	@Override
	public SaxReader setXmlNamespacePrefix(String xmlNamespacePrefix) {
		return _mainSaxReader.setXmlNamespacePrefix(xmlNamespacePrefix);
	}

	@Override
	public String getXmlNamespacePrefix() {
		return _mainSaxReader.getXmlNamespacePrefix();
	}

	@Override
	public void startElement(String localName) throws SAXException {
		_mainSaxReader.startElement(localName);
	}

	@Override
	public void endElement(String localName) throws SAXException {
		_mainSaxReader.endElement(localName);
	}

	@Override
	public void characters(String localName, String value) throws SAXException {
		_mainSaxReader.characters(localName, value);
	}

	@Override
	public SaxReader setRecordElementPathToRoot(String recordPathToRoot) {
		return _mainSaxReader.setRecordElementPathToRoot(recordPathToRoot);
	}

	@Override
	public String getRecordElementName() {
		return _mainSaxReader.getRecordElementName();
	}

	@Override
	public boolean isNoDocumentHandling() {
		return _mainSaxReader.isNoDocumentHandling();
	}

	@Override
	public void setNoDocumentHandling(boolean noDocumentHandling) {
		_mainSaxReader.setNoDocumentHandling(noDocumentHandling);
	}

	@Override
	public boolean isNoRootElementEvents() {
		return _mainSaxReader.isNoRootElementEvents();
	}

	@Override
	public void setNoRootElementEvents(boolean noRootElementEvents) {
		_mainSaxReader.setNoRootElementEvents(noRootElementEvents);
	}
}
