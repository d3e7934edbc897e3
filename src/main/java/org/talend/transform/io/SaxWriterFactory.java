/*
 * Creates a SaxWriter for a configuration, Avro schema and execution properties, writing to the
 * given javax.xml.transform Result.
 */
package org.talend.transform.io;

import java.util.Map;

import javax.xml.transform.Result;

import org.apache.avro.Schema;

public interface SaxWriterFactory extends RepConfigurationFactory {

	public SaxWriter getWriter(RepConfiguration writerConfig, Schema schema, Map<String, Object> executionProperties, Result output);

}
