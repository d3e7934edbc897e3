package org.talend.transform.runtime.api;

/**
 * A part of the processed input that an execution status reports on.
 */
public interface Section {
}
