/*
 * Drives MapExecutionCommandImpl with a MapExecutorImpl that runs an identity map, so each test
 * checks that the command's source arrives unchanged at its result. The tests cover a Java object
 * source going to an object result or to a consumer, and a named ObjectSource. They also cover
 * byte and character stream sources copied to a stream result or returned as an InputStream, and
 * which mistakes give configuration errors and which give execution errors.
 */
package org.talend.transform.runtime.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.talend.transform.io.ObjectSource;
import org.talend.transform.runtime.common.MapConfigurationException;
import org.talend.transform.runtime.common.MapExecutionCommand;
import org.talend.transform.runtime.common.MapExecutionException;
import org.talend.transform.runtime.common.MapLocation;

class MapExecutionCommandImplTest {

	/**
	 * The word has a character that takes two bytes in UTF-8, so a wrong charset anywhere on the
	 * character path would change the output.
	 */
	private static final byte[] BYTES = "héllo".getBytes(StandardCharsets.UTF_8);

	/**
	 * Each call gives a fresh command with its own executor and map location, so no settings carry
	 * over between checks.
	 */
	private static MapExecutionCommandImpl command() {
		return new MapExecutionCommandImpl(new MapExecutorImpl(), new MapLocation("maps/identity"));
	}

	@Test
	void runsTheMapOnAnObject() throws Exception {
		MapExecutionCommandImpl command = command();
		// The object passed to setObjectResult is not what comes back: after execution the result
		// holds the source object, "order".
		command.setObjectSource("order").setObjectResult("anything").execute();
		assertEquals("order", ((JavaObjectResult<?>) command.getResult()).getObject());

		List<Object> received = new ArrayList<>();
		// A method reference works as the result target and receives the source object exactly
		// once.
		command().setObjectSource("order").setObjectResult(received::add).execute();
		assertEquals(List.of("order"), received);
	}

	@Test
	void namedObjectSourceGivesTheObjectItHolds() throws Exception {
		List<Object> received = new ArrayList<>();
		// With no single source set, the executor takes the first of the named sources; an
		// ObjectSource counts as a Java object source, so Java output is required.
		MapExecutionCommand command = command().setSources(Map.<String, Source>of("in", new ObjectSource("order")))
				.setObjectResult(received::add);
		assertTrue(command.requiresJavaOutput());
		command.execute();
		assertEquals(List.of("order"), received);
	}

	@Test
	void streamsAreCopied() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MapExecutionCommandImpl command = command();
		command.setSource(new StreamSource(new ByteArrayInputStream(BYTES))).setResult(new StreamResult(out));
		// A stream source does not require Java output.
		assertFalse(command.requiresJavaOutput());
		command.execute();
		assertArrayEquals(BYTES, out.toByteArray());

		out.reset();
		// A Reader source written to a byte stream is encoded as UTF-8, so the output equals
		// BYTES.
		command().setSource(new StreamSource(new StringReader("héllo"))).setResult(new StreamResult(out)).execute();
		assertArrayEquals(BYTES, out.toByteArray());

		// executeToStream needs no result: the map's output is read from the returned stream.
		try (InputStream in = command().setSource(new StreamSource(new ByteArrayInputStream(BYTES))).executeToStream()) {
			assertArrayEquals(BYTES, in.readAllBytes());
		}
		// freeExecutionResources returns the command itself, so it can end a chain.
		assertSame(command, command.freeExecutionResources());
	}

	@Test
	void errors() throws Exception {
		// Having no source at all is a configuration error, whether the command executes or
		// streams.
		assertThrows(MapConfigurationException.class, () -> command().setObjectResult("anything").execute());
		assertThrows(MapConfigurationException.class, () -> command().executeToStream());
		// The identity map cannot write an object source to a stream result, and this is an
		// execution error rather than a configuration error.
		assertThrows(MapExecutionException.class, () -> command().setObjectSource("order")
				.setResult(new StreamResult(new ByteArrayOutputStream())).execute());

		// When streaming, the same failure happens on the producer side, so the stream reads as
		// empty and the error appears as an IOException on close.
		InputStream failed = command().setObjectSource("order").executeToStream();
		assertEquals(-1, failed.read());
		assertThrows(IOException.class, failed::close);
	}
}
