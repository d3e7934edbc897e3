package org.talend.transform.avro;

import org.apache.avro.Schema;

public class AvroSchemaUtils {

	private AvroSchemaUtils() {
	}

	/**
	 * The element name a record schema stands for: its originalName property when set, else its
	 * name.
	 */
	public static String getOriginalName(Schema schema) {
		// A record named Doc with originalName Document gives Document, and without the property
		// it gives Doc.
		String originalName = schema.getProp("originalName");
		return originalName != null ? originalName : schema.getName();
	}
}
