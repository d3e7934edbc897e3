/*
 * Element name constants for a map's entry, key and value elements.
 */
package org.talend.transform.io;

public interface SaxMap {

	final public static String MAP_VALUE_ELEMENT_NAME = "value";
	final public static String MAP_KEY_ELEMENT_NAME = "key";
	final public static String MAP_ENTRY_ELEMENT_NAME = "entry";
}
