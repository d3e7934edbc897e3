/*
 * Command that collects a map's location, sources and result, then hands itself to the
 * MapExecutorImpl given at construction. That executor runs it, streams its output, frees its
 * resources or reports the output kind. Setters return the command so calls can be chained. Each
 * ObjectSource input is rewrapped as a JavaObjectSource before the base class stores it.
 */
package org.talend.transform.runtime.api;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.Source;

import org.talend.transform.io.ObjectSource;
import org.talend.transform.runtime.common.MapConfigurationException;
import org.talend.transform.runtime.common.MapExecutionCommand;
import org.talend.transform.runtime.common.MapExecutionCommandBase;
import org.talend.transform.runtime.common.MapExecutionException;
import org.talend.transform.runtime.common.MapExecutionStatus;
import org.talend.transform.runtime.common.MapExecutorCallback;
import org.talend.transform.runtime.common.MapLocation;

public class MapExecutionCommandImpl extends MapExecutionCommandBase {

	private final MapExecutorImpl _mapExecutor;

	public MapExecutionCommandImpl(MapExecutorImpl mapExecutor, MapLocation mapLocation) {
		super(mapLocation);
		_mapExecutor = mapExecutor;
	}

	@Override
	public MapExecutionCommand setSources(Map<String, Source> sources) {
		// A LinkedHashMap keeps the caller's source order. Each ObjectSource is replaced by a
		// JavaObjectSource holding the same object, and every other Source passes through
		// unchanged.
		Map<String, Source> finalSources = new LinkedHashMap<String, Source>();
		for (Map.Entry<String, Source> source : sources.entrySet()) {
			if (source.getValue() instanceof ObjectSource) {
				finalSources.put(source.getKey(), new JavaObjectSource<Object>(
						((ObjectSource) source.getValue()).getObject()));
			} else {
				finalSources.put(source.getKey(), source.getValue());
			}
		}
		return super.setSources(finalSources);
	}

	public MapExecutionStatus execute()
			throws MapConfigurationException, MapExecutionException {
		// The executor receives this whole command, so every setter must be called before execute.
		return _mapExecutor.execute(this);
	}
	
	/**
	 * Unlike execute, this declares no MapExecutionException and returns whatever stream the
	 * executor produces for this command.
	 */
	public InputStream executeToStream()
			 throws MapConfigurationException {
		return _mapExecutor.executeToStream(this);
	}

	public MapExecutionCommand setObjectSource(Object sourceObject) {
		return setSource(new JavaObjectSource<Object>(sourceObject));
	}

	public MapExecutionCommand setObjectResult(Object result) {
		return setResult(new JavaObjectResult<Object>(result));
	}
	
	/**
	 * Installs a JavaObjectResult that holds no object, then registers the callback through
	 * setResultCallback and returns the command from that call.
	 */
	public MapExecutionCommand setObjectResult(MapExecutorCallback callback){
		setResult(new JavaObjectResult<Object>());
		return setResultCallback(callback);
	}
	
	
	/**
	 * Asks the executor to release what it holds for this command, then returns the command for
	 * chaining.
	 */
	public MapExecutionCommand freeExecutionResources(){
		_mapExecutor.freeExecutionResources(this);
		return this;
	}

	public MapExecutionCommand self() {
		return this;
	}

	/**
	 * Used to determine the type of result that will be executed and hence
	 * helps to determine which setObjectResult method should be used before 
	 * executing the map.
	 * @return true if the results from executing the map will be a java object
	 * that is returned from the call to {@link #setObjectResult(Object)}
	 */
	public boolean requiresJavaOutput(){
		// Delegates the decision to the executor, which inspects this command's configuration.
		return _mapExecutor.requiresJavaOutput(this);
	}
}
