package org.talend.transform.runtime.common;

/**
 * One message recorded in an execution status.
 */
public interface StatusItem {
}
