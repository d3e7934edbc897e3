/*
 * Holds a map's location string exactly as it was given.
 */
package org.talend.transform.runtime.common;

/**
 * Where a map is.
 */
public class MapLocation {

	private final String _location;

	public MapLocation(String location) {
		_location = location;
	}

	public String getLocation() {
		return _location;
	}
}
