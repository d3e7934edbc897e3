package org.talend.transform.runtime.common;

/**
 * Receives the map's output object.
 */
public interface MapExecutorCallback {
	/**
	 * Called with the map's output object; Example prints it.
	 */
	public void handleResult(Object result);
}
