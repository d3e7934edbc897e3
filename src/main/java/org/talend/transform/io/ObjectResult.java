package org.talend.transform.io;

import javax.xml.transform.Result;

/**
 * A Result holding an arbitrary object.
 * 
 */
public class ObjectResult implements Result {
	/**
	 * Either field may stay null; nothing here checks them.
	 */
	protected String _systemId;
	protected Object _object;

	/**
	 * Creates a result with no object.
	 */
	public ObjectResult() {
	}

	/**
	 * Creates a result holding the given object.
	 */
	public ObjectResult(Object object) {
		// The object is stored as given, without a copy.
		_object = object;
	}

	/**
	 * Returns the object associated with this ObjectResult.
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
