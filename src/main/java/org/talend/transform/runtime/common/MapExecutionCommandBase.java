/*
 * Stores what a command is given, through chainable setters, so the executor can read it back
 * through the getters. Anything never set reads as null. The map location is fixed when the
 * command is built.
 */
package org.talend.transform.runtime.common;

import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Holds what a command is given, for the executor to read.
 */
public abstract class MapExecutionCommandBase implements MapExecutionCommand {

	private final MapLocation _mapLocation;
	private Map<String, Source> _sources;
	private Source _source;
	private Result _result;
	private MapExecutorCallback _resultCallback;

	public MapExecutionCommandBase(MapLocation mapLocation) {
		_mapLocation = mapLocation;
	}

	@Override
	public MapExecutionCommand setSources(Map<String, Source> sources) {
		_sources = sources;
		// Returns self() rather than this, so chaining carries on with whatever command the
		// subclass hands back.
		return self();
	}

	@Override
	public MapExecutionCommand setSource(Source source) {
		_source = source;
		return self();
	}

	@Override
	public MapExecutionCommand setResult(Result result) {
		_result = result;
		return self();
	}

	@Override
	public MapExecutionCommand setResultCallback(MapExecutorCallback callback) {
		_resultCallback = callback;
		return self();
	}

	/**
	 * Each setter returns what this gives, and subclasses decide which command that is.
	 */
	public abstract MapExecutionCommand self();

	public MapLocation getMapLocation() {
		return _mapLocation;
	}

	public Map<String, Source> getSources() {
		return _sources;
	}

	public Source getSource() {
		return _source;
	}

	public Result getResult() {
		return _result;
	}

	public MapExecutorCallback getResultCallback() {
		return _resultCallback;
	}
}
