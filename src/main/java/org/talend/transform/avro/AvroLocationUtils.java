package org.talend.transform.avro;

import org.apache.avro.Schema;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class AvroLocationUtils {

	private AvroLocationUtils() {
	}

	/**
	 * Turns an Avro location, the field names from the schema's record down to a field separated by
	 * dots, into the XPath of the element it stands for, from the record's element down.
	 */
	public static String toXPathLocation(String avroLoc, Schema schema) {
		// The path starts at the record's own element, under its originalName when set. So Doc
		// with originalName Document starts /Document.
		StringBuilder xpath = new StringBuilder("/").append(AvroSchemaUtils.getOriginalName(schema));
		Schema record = schema;
		for (String name : avroLoc.split("\\.")) {
			// Below a field whose type holds no record, record is null, so any further name fails
			// here. For example, 'payload.text' fails at 'text' when payload is a string.
			Schema.Field field = record == null ? null : record.getField(name);
			if (field == null) {
				throw new IllegalArgumentException("No field for the Avro location " + avroLoc);
			}
			String originalName = field.getProp("originalName");
			xpath.append('/').append(originalName != null ? originalName : field.name());
			// Unions and arrays are looked through, so 'order.note' on a nullable array of Order
			// records gives /Doc/order/Note.
			record = getRecord(field.schema());
		}
		return xpath.toString();
	}

	/**
	 * The record a field's type holds, through unions and arrays, or null.
	 */
	private static Schema getRecord(Schema schema) {
		switch (schema.getType()) {
		case RECORD:
			return schema;
		case ARRAY:
			return getRecord(schema.getElementType());
		case UNION:
			// The first member that holds a record wins; a null member gives null and is passed
			// over.
			for (Schema type : schema.getTypes()) {
				Schema record = getRecord(type);
				if (record != null) {
					return record;
				}
			}
			return null;
		default:
			return null;
		}
	}
}
