/*
 * Builds a RepConfiguration from an element's IO config and its Avro schema.
 */
package org.talend.transform.io;

import org.apache.avro.Schema;
import org.talend.transform.io.config.ElementIOConfig;

public interface RepConfigurationFactory {

	public RepConfiguration getConfiguration(ElementIOConfig elemIOConfig, Schema schema);
	
}
