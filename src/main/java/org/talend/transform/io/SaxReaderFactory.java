/*
 * Creates SaxReaders from a configuration, Avro schema and execution properties, and builds those
 * configurations.
 */
package org.talend.transform.io;

import java.util.Map;

import org.apache.avro.Schema;

public interface SaxReaderFactory extends RepConfigurationFactory {

	public SaxReader getReader(RepConfiguration readerConfig, Schema schema,
			Map<String, Object> executionProperties);

}
