/*
 * Tests GenericSaxReader on a document whose payload field holds text in another format. An outer
 * XML reader and a nested key=value reader are named in ElementIOConfig and loaded through the
 * class loader. The content handler records start, end and text events as a tag string, which is
 * compared with the expected string.
 */
package org.talend.transform.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import org.apache.avro.Schema;
import org.junit.jupiter.api.Test;
import org.talend.transform.avro.AvroLocationUtils;
import org.talend.transform.io.config.ElementIOConfig;
import org.talend.transform.io.config.IOConfig;
import org.talend.transform.io.config.IOConfigCacheProvider;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLFilterImpl;

public class GenericSaxReaderTest {

	/**
	 * The first %s adds properties to the record, the second adds them to the payload field. With
	 * "" in both, the element names are Doc, id and payload.
	 */
	private static final String DOC_SCHEMA = "{\"type\":\"record\",\"name\":\"Doc\",%s\"fields\":["
			+ "{\"name\":\"id\",\"type\":\"string\"},{\"name\":\"payload\",%s\"type\":\"string\"}]}";
	/**
	 * An empty record, because the key=value reader ignores its schema.
	 */
	private static final String PAIRS_SCHEMA = "{\"type\":\"record\",\"name\":\"Pairs\",\"fields\":[]}";

	/**
	 * What the readers of the test share: the settings that NestedSaxFilter gives them.
	 */
	abstract static class TestReader extends XMLFilterImpl implements SaxReader {
		/**
		 * Set by whoever drives the reader. Only the key=value reader uses these two fields.
		 */
		String _recordElementName;
		boolean _noDocumentHandling;
		boolean _noRootElementEvents;

		public SaxReader setXmlNamespace(String xmlNamespace) { return this; }
		public String getXmlNamespace() { return null; }
		public SaxReader setXmlNamespacePrefix(String xmlNamespacePrefix) { return this; }
		public String getXmlNamespacePrefix() { return null; }
		/**
		 * Sends events with no namespace, no attributes, and the local name as the qualified name.
		 */
		public void startElement(String localName) throws SAXException {
			startElement("", localName, localName, new AttributesImpl());
		}
		public void endElement(String localName) throws SAXException {
			endElement("", localName, localName);
		}
		/**
		 * The localName argument is ignored, and only the value is sent.
		 */
		public void characters(String localName, String value) throws SAXException {
			characters(value.toCharArray(), 0, value.length());
		}
		public SaxReader setRecordElementPathToRoot(String recordElementName) {
			_recordElementName = recordElementName;
			return this;
		}
		public String getRecordElementName() { return _recordElementName; }
		public boolean isNoDocumentHandling() { return _noDocumentHandling; }
		public void setNoDocumentHandling(boolean noDocumentHandling) { _noDocumentHandling = noDocumentHandling; }
		public boolean isNoRootElementEvents() { return _noRootElementEvents; }
		public void setNoRootElementEvents(boolean noRootElementEvents) { _noRootElementEvents = noRootElementEvents; }
	}

	/**
	 * The main format: XML.
	 */
	public static class XmlReaderFactory implements SaxReaderFactory {
		/**
		 * Returns null, so the cache provider stores no configuration and asks again on each call.
		 */
		public RepConfiguration getConfiguration(ElementIOConfig elemIOConfig, Schema schema) {
			return null;
		}
		public SaxReader getReader(RepConfiguration readerConfig, Schema schema, Map<String, Object> properties) {
			return new TestReader() {
				public void parse(Source input) throws IOException, SAXException {
					try {
						// A new JAXP parser becomes the parent for each parse. XMLFilterImpl
						// cannot parse without a parent.
						setParent(SAXParserFactory.newInstance().newSAXParser().getXMLReader());
					} catch (Exception e) {
						throw new SAXException(e);
					}
					// The input must be a StreamSource holding a Reader, otherwise the cast fails.
					parse(new InputSource(((StreamSource) input).getReader()));
				}
			};
		}
	}

	/**
	 * The nested format: key=value lines, each giving an element key holding value.
	 */
	public static class KeyValueReaderFactory extends XmlReaderFactory {
		/**
		 * Extends the XML factory only to reuse its getConfiguration.
		 */
		public SaxReader getReader(RepConfiguration readerConfig, Schema schema, Map<String, Object> properties) {
			return new TestReader() {
				public void parse(Source input) throws IOException, SAXException {
					// Wraps the lines in the record element named through
					// setRecordElementPathToRoot, unless root events are turned off.
					if (!_noRootElementEvents) startElement(_recordElementName);
					BufferedReader lines = new BufferedReader(((StreamSource) input).getReader());
					for (String line = lines.readLine(); line != null; line = lines.readLine()) {
						// The limit of 2 keeps later "=" signs in the value, so "a=b=c" gives key
						// a and value "b=c".
						String[] keyValue = line.split("=", 2);
						// A line with no "=", including an empty line, ends the parse with this
						// IOException.
						if (keyValue.length < 2) throw new IOException("no value in " + line);
						startElement(keyValue[0]);
						characters(keyValue[0], keyValue[1]);
						endElement(keyValue[0]);
					}
					if (!_noRootElementEvents) endElement(_recordElementName);
				}
			};
		}
	}

	private static String read(String docSchema, Map<String, ElementIOConfig> nested, String xml) throws Exception {
		ElementIOConfig config = new ElementIOConfig().setSchemaAsString(docSchema)
				.setReaderFactoryClassName(XmlReaderFactory.class.getName()).setNestedElementIOConfigs(nested);
		IOConfig ioConfig = new IOConfig();
		ioConfig.getElementIOConfigs().put("/Doc", config);
		ClassLoader cl = GenericSaxReaderTest.class.getClassLoader();
		// parse is a no-op, because the test drives the reader returned by getSaxReader directly.
		GenericSaxReader main = new GenericSaxReader(ioConfig, new HashMap<>(), new IOConfigCacheProvider(cl), cl) {
			public void parse() {
			}
		};
		SaxReader reader = main.getSaxReader("/Doc", config, main.getExecutionProperties());
		StringBuilder events = new StringBuilder();
		// Attributes are dropped, and only qualified names and text are recorded.
		reader.setContentHandler(new DefaultHandler() {
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				events.append('<').append(qName).append('>');
			}
			public void endElement(String uri, String localName, String qName) {
				events.append("</").append(qName).append('>');
			}
			public void characters(char[] ch, int start, int length) {
				events.append(ch, start, length);
			}
		});
		reader.parse(new StreamSource(new StringReader(xml)));
		return events.toString();
	}

	/**
	 * Reads the element at this Avro location with the key=value reader.
	 */
	private static Map<String, ElementIOConfig> nested(String avroLoc) {
		return Map.of(avroLoc, new ElementIOConfig().setSchemaAsString(PAIRS_SCHEMA)
				.setReaderFactoryClassName(KeyValueReaderFactory.class.getName()));
	}

	@Test
	void nestedTextIsReadInItsOwnFormat() throws Exception {
		// The three payloads hold two lines, one line and nothing.
		String xml = "<Docs><Doc><id>1</id><payload>a=1\nb=2</payload></Doc>"
				+ "<Doc><id>2</id><payload>c=3</payload></Doc><Doc><id>3</id><payload/></Doc></Docs>";
		// Each line becomes an element holding its value, and payload appears once around them.
		assertEquals("<Docs><Doc><id>1</id><payload><a>1</a><b>2</b></payload></Doc>"
				+ "<Doc><id>2</id><payload><c>3</c></payload></Doc><Doc><id>3</id><payload></payload></Doc></Docs>",
				read(String.format(DOC_SCHEMA, "", ""), nested("payload"), xml));
		// With no nested config the events are the input, except that SAX reports <payload/> as a
		// start and an end.
		assertEquals(xml.replace("<payload/>", "<payload></payload>"),
				read(String.format(DOC_SCHEMA, "", ""), null, xml));
	}

	@Test
	void originalNamesAreTheElementNames() throws Exception {
		// Only the element names change: the location "payload" still finds the field whose
		// element is named body.
		String schema = String.format(DOC_SCHEMA, "\"originalName\":\"Document\",", "\"originalName\":\"body\",");
		assertEquals("<Document><id>1</id><body><a>1</a></body></Document>",
				read(schema, nested("payload"), "<Document><id>1</id><body>a=1</body></Document>"));
		Schema order = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"Doc\",\"fields\":[{\"name\":\"order\","
				+ "\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"Order\","
				+ "\"fields\":[{\"name\":\"note\",\"originalName\":\"Note\",\"type\":\"string\"}]}}]}]}");
		// The walk goes through the union and the array to the record Order. Note comes from
		// originalName, while order and Doc keep their Avro names.
		assertEquals("/Doc/order/Note", AvroLocationUtils.toXPathLocation("order.note", order));
	}

	@Test
	void readerAndConfigurationErrors() {
		// The IOException for the line "bad" comes back as a SAXException that adds the nested
		// element's path.
		SAXException e = assertThrows(SAXException.class, () -> read(String.format(DOC_SCHEMA, "", ""),
				nested("payload"), "<Doc><id>1</id><payload>a=1\nbad</payload></Doc>"));
		assertEquals("Cannot read the nested element /Doc/payload: no value in bad", e.getMessage());

		Map<String, ElementIOConfig> unloadable = Map.of("payload",
				new ElementIOConfig().setSchemaAsString(PAIRS_SCHEMA).setReaderFactoryClassName("org.example.NoSuchFactory"));
		IllegalArgumentException factory = assertThrows(IllegalArgumentException.class,
				() -> read(String.format(DOC_SCHEMA, "", ""), unloadable, "<Doc/>"));
		// A factory class that cannot be loaded gives an IllegalArgumentException naming that
		// class.
		assertTrue(factory.getMessage().contains("org.example.NoSuchFactory"));

		IllegalArgumentException location = assertThrows(IllegalArgumentException.class,
				() -> read(String.format(DOC_SCHEMA, "", ""), nested("payload.text"), "<Doc/>"));
		// payload is a string field, so "payload.text" names no field beneath it, and the error
		// names the location.
		assertTrue(location.getMessage().contains("payload.text"));
	}
}
