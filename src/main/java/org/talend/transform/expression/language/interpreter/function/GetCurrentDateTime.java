/*
 * Takes no arguments and returns the current moment as an OffsetDateTime in the default time zone
 * that Calendar.getInstance reports, using that zone's offset at this instant.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.TimeZone;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class GetCurrentDateTime extends AbstractAvroExprFunction {

    public static final String NAME = "getCurrentDateTime";

    public GetCurrentDateTime() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 0);
        TimeZone tz = Calendar.getInstance().getTimeZone();
        return OffsetDateTime.now(tz.toZoneId());
    }
}
