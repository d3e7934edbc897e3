package org.talend.transform.runtime.common;

/**
 * The map cannot run as the command is set up.
 */
public class MapConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public MapConfigurationException(String message) {
		super(message);
	}

	/**
	 * With no message of its own, getMessage gives cause.toString().
	 */
	public MapConfigurationException(Throwable cause) {
		super(cause);
	}
}
