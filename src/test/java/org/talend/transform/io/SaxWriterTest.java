/*
 * Checks that SaxWriterException builds its message from a text or a cause followed by the
 * writer's status, that SaxWriterError prints its number and optional message, and that
 * DummyWriter accepts a full SAX event sequence but keeps no error handler.
 */
package org.talend.transform.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.xml.sax.helpers.AttributesImpl;

class SaxWriterTest {

	@Test
	void exceptionMessageCarriesTheWriterStatus() {
		// SaxWriterContextStatus is used as a functional interface here; the text its single
		// method returns is appended after a comma.
		SaxWriterContextStatus writer = () -> "at /Doc/id";
		IllegalStateException cause = new IllegalStateException("closed");
		assertEquals("cannot write, at /Doc/id", new SaxWriterException("cannot write", writer).getMessage());
		// With a cause and no message, the message begins with the cause's toString, the class
		// name then its text, so it reads "java.lang.IllegalStateException: closed, at /Doc/id".
		SaxWriterException wrapped = new SaxWriterException(writer, cause);
		assertEquals("java.lang.IllegalStateException: closed, at /Doc/id", wrapped.getMessage());
		assertSame(cause, wrapped.getCause());
	}

	@Test
	void errorTextWithAndWithoutMessage() {
		assertEquals("SaxWriterError [_number=3, _message=bad date]", new SaxWriterError(3, "bad date").toString());
		// A null message drops the _message entry but keeps the comma and space before the closing
		// bracket.
		assertEquals("SaxWriterError [_number=3, ]", new SaxWriterError(3, null).toString());
	}

	@Test
	void dummyWriterTakesEventsAndKeepsNoErrorHandler() throws Exception {
		DummyWriter writer = new DummyWriter();
		writer.startDocument();
		writer.startElement("", "Doc", "Doc", new AttributesImpl());
		writer.characters("x".toCharArray(), 0, 1);
		writer.endElement("", "Doc", "Doc");
		writer.endDocument();
		writer.setErrorHandler(new SaxWriterErrorHandler() {
			public void error(SaxWriterError error) {
			}

			public void warning(SaxWriterError warn) {
			}
		});
		// The handler set just above is not kept, so the getter gives null.
		assertNull(writer.getErrorHandler());
	}
}
