/*
 * Signals that a map failed during its run, carrying either a message or the exception that caused
 * it.
 */
package org.talend.transform.runtime.common;

/**
 * The map failed while running.
 */
public class MapExecutionException extends Exception {

	private static final long serialVersionUID = 1L;

	public MapExecutionException(String message) {
		super(message);
	}

	public MapExecutionException(Throwable cause) {
		super(cause);
	}
}
