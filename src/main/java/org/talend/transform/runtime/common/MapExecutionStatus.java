package org.talend.transform.runtime.common;

/**
 * Outcome of one map execution.
 */
public interface MapExecutionStatus {
}
