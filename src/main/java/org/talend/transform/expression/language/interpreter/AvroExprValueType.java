package org.talend.transform.expression.language.interpreter;

/**
 * The kinds of literal values of the expression language.
 */
public enum AvroExprValueType {
    STRING, BOOLEAN, LONG, DOUBLE, BYTES, DATE, TIME, DATE_TIME;

    /**
     * The constant of that name, case ignored.
     */
    public static AvroExprValueType getType(String name) {
        // Matched with case ignored, so 'long' gives LONG. An unknown name such as WORD throws
        // AvroExprException.
        for (AvroExprValueType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new AvroExprException(Messages.getMessage("AvroExprValue.NotSupportedType", name));
    }
}
