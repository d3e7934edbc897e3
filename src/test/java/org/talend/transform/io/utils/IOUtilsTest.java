/*
 * Checks three helpers. URIUtils.toFile turns plain paths and file URIs into File objects,
 * StreamResultUtils finds the byte stream or writer behind a Result, and PipeStreamUtils gives an
 * InputStream that reads what a producer writes to an OutputStream. The pipe checks also cover how
 * a producer failure and an early close reach the reader.
 */
package org.talend.transform.io.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.time.Duration;

import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.talend.transform.io.ObjectResult;

class IOUtilsTest {

	@Test
	void urisToFiles() throws IOException {
		assertEquals(new File("data/in.txt"), URIUtils.toFile("data/in.txt"));
		assertEquals(new File("/tmp/in.txt"), URIUtils.toFile("file:/tmp/in.txt"));
		// With three slashes the URI path is used, and the space in it is accepted as typed.
		assertEquals(new File("/tmp/my data/in.txt"), URIUtils.toFile("file:///tmp/my data/in.txt"));
		// With two slashes the host becomes the first path segment of a relative File, with no
		// leading slash.
		assertEquals(new File("server/share/in.txt"), URIUtils.toFile("file://server/share/in.txt"));
		assertEquals(new File("C:/data/in.txt"), URIUtils.toFile("C:/data/in.txt"));
		// Brackets, spaces and a percent sign, which a URI does not allow unescaped, still give a
		// File, both in a Windows path and after the file: scheme.
		assertEquals(new File("C:\\data\\in[1] 50%.txt"), URIUtils.toFile("C:\\data\\in[1] 50%.txt"));
		assertEquals(new File("/tmp/in[1] 50%.txt"), URIUtils.toFile("file:/tmp/in[1] 50%.txt"));
		// Any scheme other than file is refused with IOException.
		assertThrows(IOException.class, () -> URIUtils.toFile("http://example.org/in.txt"));
	}

	@Test
	void streamOrWriterBehindAResult() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringWriter writer = new StringWriter();
		assertSame(out, StreamResultUtils.getOutputStream(new StreamResult(out)));
		// An ObjectResult wrapping a stream or a writer is read like a StreamResult; asking for
		// the other kind, or using a Result of another type, gives null.
		assertSame(out, StreamResultUtils.getOutputStream(new ObjectResult(out)));
		assertSame(writer, StreamResultUtils.getWriter(new StreamResult(writer)));
		assertSame(writer, StreamResultUtils.getWriter(new ObjectResult(writer)));
		assertNull(StreamResultUtils.getOutputStream(new ObjectResult(writer)));
		assertNull(StreamResultUtils.getWriter(new ObjectResult(out)));
		assertNull(StreamResultUtils.getOutputStream(new DOMResult()));
	}

	@Test
	void pipeGivesWhatTheProducerWrites() throws IOException {
		// The data is ten bytes longer than the pipe buffer, so it cannot fit at once, and the
		// last byte is nonzero so that a lost tail would show.
		byte[] bytes = new byte[PipeStreamUtils.PIPE_BUFFER_SIZE + 10];
		bytes[bytes.length - 1] = 7;
		try (InputStream in = PipeStreamUtils.get(out -> out.write(bytes))) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
		InputStream failed = PipeStreamUtils.get(out -> {
			out.write(1);
			throw new IOException("disk full");
		});
		// The byte written before the failure still arrives and the stream then ends normally; the
		// producer's IOException appears only at close, as the cause of the IOException thrown
		// there.
		assertEquals(1, failed.read());
		assertEquals(-1, failed.read());
		assertEquals("disk full", assertThrows(IOException.class, failed::close).getCause().getMessage());
		// Closing after one byte, while the producer still has bytes to write, must return within
		// ten seconds instead of hanging.
		InputStream early = PipeStreamUtils.get(out -> out.write(bytes));
		assertEquals(0, early.read());
		assertTimeoutPreemptively(Duration.ofSeconds(10), early::close);
	}
}
