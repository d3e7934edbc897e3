package org.talend.transform.runtime.api;

/**
 * The engine an execution ran on.
 */
public interface RuntimeEngine {
}
