package org.talend.transform.runtime.api;

public class ExecutionHelper {
	/**
	 * Called to initialize execution for design time mode. Called instead of
	 * execution.
	 * 
	 */
	public void designExecutionInitialize() {
	}
}
