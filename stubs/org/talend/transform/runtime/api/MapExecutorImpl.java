/*
 * Stand-in for the map engine, which this library does not hold and which is not rebuilt here. It
 * runs the identity map: what the command's source holds goes unchanged to its result.
 */
package org.talend.transform.runtime.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.talend.transform.io.utils.PipeStreamUtils;
import org.talend.transform.io.utils.StreamResultUtils;
import org.talend.transform.runtime.common.MapConfigurationException;
import org.talend.transform.runtime.common.MapExecutionException;
import org.talend.transform.runtime.common.MapExecutionStatus;
import org.talend.transform.runtime.common.MapExecutorCallback;

public class MapExecutorImpl {

	public MapExecutionStatus execute(MapExecutionCommandImpl command)
			throws MapConfigurationException, MapExecutionException {
		run(requireSource(command), command.getResult(), command.getResultCallback());
		return new MapExecutionStatus() {
		};
	}

	public InputStream executeToStream(MapExecutionCommandImpl command) throws MapConfigurationException {
		final Source source = requireSource(command);
		try {
			return PipeStreamUtils.get(out -> {
				try {
					run(source, new StreamResult(out), null);
				} catch (MapExecutionException e) {
					throw new IOException(e);
				}
			});
		} catch (IOException e) {
			throw new MapConfigurationException(e);
		}
	}

	/**
	 * The identity map's output is a Java object when its input is one.
	 */
	public boolean requiresJavaOutput(MapExecutionCommandImpl command) {
		return getSource(command) instanceof JavaObjectSource;
	}

	public void freeExecutionResources(MapExecutionCommandImpl command) {
		// Nothing is held per command
	}

	private static Source getSource(MapExecutionCommandImpl command) {
		Source source = command.getSource();
		Map<String, Source> sources = command.getSources();
		if (source == null && sources != null && !sources.isEmpty()) {
			source = sources.values().iterator().next();
		}
		return source;
	}

	private static Source requireSource(MapExecutionCommandImpl command) throws MapConfigurationException {
		Source source = getSource(command);
		if (source == null) {
			throw new MapConfigurationException("The map has no source");
		}
		return source;
	}

	@SuppressWarnings("unchecked")
	private static void run(Source source, Result result, MapExecutorCallback callback)
			throws MapExecutionException {
		if (source instanceof JavaObjectSource && result instanceof JavaObjectResult) {
			Object object = ((JavaObjectSource<?>) source).getObject();
			((JavaObjectResult<Object>) result).setObject(object);
			if (callback != null) {
				callback.handleResult(object);
			}
		} else if (source instanceof StreamSource) {
			try {
				copy((StreamSource) source, result);
			} catch (IOException e) {
				throw new MapExecutionException(e);
			}
		} else {
			throw new MapExecutionException("The identity map cannot write " + source.getClass().getName()
					+ " to " + (result == null ? "no result" : result.getClass().getName()));
		}
	}

	/**
	 * Bytes go to bytes and characters to characters; where one side has bytes and the other
	 * characters, they meet through UTF-8.
	 */
	private static void copy(StreamSource source, Result result) throws IOException, MapExecutionException {
		InputStream in = source.getInputStream();
		OutputStream out = StreamResultUtils.getOutputStream(result);
		if (in != null && out != null) {
			in.transferTo(out);
			out.flush();
			return;
		}
		Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8) : source.getReader();
		Writer writer = out != null ? new OutputStreamWriter(out, StandardCharsets.UTF_8)
				: StreamResultUtils.getWriter(result);
		if (reader == null || writer == null) {
			throw new MapExecutionException("The identity map cannot copy this stream source to its result");
		}
		reader.transferTo(writer);
		writer.flush();
	}
}
