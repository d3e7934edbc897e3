package org.talend.transform.io;

import javax.xml.transform.Source;

/**
 * A Source holding an arbitrary object.
 * 
 */
public class ObjectSource implements Source {
	/**
	 * A system id is only present once setSystemId is called.
	 */
	protected String _systemId;
	protected Object _object;

	/**
	 * Creates a source holding the given object.
	 */
	public ObjectSource(Object object) {
		// The object is stored as given; null is accepted.
		_object = object;
	}

	/**
	 * Returns the object associated with this ObjectSource.
	 * 
	 * @return object
	 */
	public Object getObject() {
		return _object;
	}

	/**
	 * Returns the systemId that was set with setSystemId.
	 * 
	 * @return systemId
	 */
	@Override
	public String getSystemId() {
		return _systemId;
	}

	/**
	 * Set the object
	 * 
	 * @param object
	 */
	public void setObject(Object object) {
		_object = object;
	}

	/**
	 * Set the systemId
	 * 
	 * @param systemId
	 */
	@Override
	public void setSystemId(String systemId) {
		_systemId = systemId;
	}
}
