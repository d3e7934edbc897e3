package org.talend.transform.expression.language.interpreter;

/**
 * Constants given to the built-in functions.
 */
public class AvroExprFunctionsConstant {

    /**
     * The parts of a date-time that functions add to or extract.
     */
    public enum DateTimeConstantType {
        /**
         * Not every part suits every function: adding TIMEZONE and extracting WEEK both fail with
         * an invalid operation.
         */
        DATE, TIME, TIMEZONE, YEAR, MONTH, WEEK, WEEK_OF_YEAR, DAY, DAY_OF_YEAR, DAY_OF_WEEK, HOUR, MINUTE, SECOND, MILLISECOND;

        /**
         * The constant of that name, case ignored.
         */
        public static DateTimeConstantType getType(String what) {
            // Matched with case ignored, so 'day_of_week' works. An unknown name such as FORTNIGHT
            // throws AvroExprException.
            for (DateTimeConstantType type : values()) {
                if (type.name().equalsIgnoreCase(what)) {
                    return type;
                }
            }
            throw new AvroExprException(Messages.getMessage("AvroExprValue.NotSupportedType", what));
        }
    }
}
