package org.talend.transform.runtime.api;

/**
 * Puts messages from the map where the navigation map says.
 */
public interface MessageAdaptor {
}
