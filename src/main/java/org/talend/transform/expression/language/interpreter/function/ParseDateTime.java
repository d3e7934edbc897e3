/*
 * Expression function parseDateTime: parses the string form of the first argument with the pattern
 * given as the second and returns an OffsetDateTime.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class ParseDateTime extends AbstractAvroExprFunction {

    public static final String NAME = "parseDateTime";

    public ParseDateTime() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 2);

        String inputValue = parms[0].toString();
        String pattern = parms[1].toString();

        // Missing time fields default to zero and the offset to +00:00, so a date-only pattern
        // such as yyyy-MM-dd yields midnight at offset zero instead of failing for lack of a time
        // or offset.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(pattern)
                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0).parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
                .parseDefaulting(ChronoField.OFFSET_SECONDS, 0).toFormatter();

        // Text that does not fit the pattern throws DateTimeParseException, which is not caught
        // here.
        return OffsetDateTime.parse(inputValue, formatter);
    }
}
