package org.talend.transform.runtime.api;

import javax.xml.transform.Source;

/**
 * Source that wraps a Java object of type D, given at construction and replaceable through
 * setObject. It also holds an optional system id.
 */
public class JavaObjectSource<D> implements Source {

	protected String _systemId;
	protected D _object;

	public JavaObjectSource(D object) {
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
