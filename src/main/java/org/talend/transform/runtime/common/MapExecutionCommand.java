package org.talend.transform.runtime.common;

import java.io.InputStream;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * One run of a map: its sources, its result, and the calls that run it. The setters return the
 * command so calls chain.
 */
public interface MapExecutionCommand {

	public MapExecutionCommand setSources(Map<String, Source> sources);

	public MapExecutionCommand setSource(Source source);

	public MapExecutionCommand setResult(Result result);

	public MapExecutionCommand setResultCallback(MapExecutorCallback callback);

	public MapExecutionCommand setObjectSource(Object sourceObject);

	public MapExecutionCommand setObjectResult(Object result);

	/**
	 * A lambda can only match this overload, since Object is not a functional interface.
	 */
	public MapExecutionCommand setObjectResult(MapExecutorCallback callback);

	/**
	 * Two checked failures: the command's setup gives MapConfigurationException, and the run
	 * itself gives MapExecutionException.
	 */
	public MapExecutionStatus execute() throws MapConfigurationException, MapExecutionException;

	/**
	 * Declares only MapConfigurationException; failures while running have no checked exception
	 * here.
	 */
	public InputStream executeToStream() throws MapConfigurationException;

	/**
	 * Returns the command, so it chains like the setters.
	 */
	public MapExecutionCommand freeExecutionResources();

	public boolean requiresJavaOutput();
}
