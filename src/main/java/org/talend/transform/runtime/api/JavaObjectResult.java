package org.talend.transform.runtime.api;

import javax.xml.transform.Result;

/**
 * Result that carries an arbitrary Java object of type D and a system id. The no-argument
 * constructor leaves the object null until setObject is called.
 */
public class JavaObjectResult<D> implements Result {

	protected String _systemId;
	protected D _object;

	public JavaObjectResult() {
	}

	public JavaObjectResult(D object) {
		_object = object;
	}

	public D getObject() {
		return _object;
	}

	public void setObject(D theObject) {
		_object = theObject;
	}

	public String getSystemId() {
		return _systemId;
	}

	public void setSystemId(String systemId) {
		_systemId = systemId;
	}
}
