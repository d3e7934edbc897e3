/*
 * Shifts a date-time by a signed amount of a named unit and returns a new OffsetDateTime. The
 * arguments are the unit name, a Long amount and the value to shift, which
 * AvroExprValue.dateTimeValue converts. The unit string is resolved through DateTimeConstantType,
 * and the switch then picks the matching plus method.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;
import org.talend.transform.expression.language.interpreter.AvroExprFunctionsConstant;
import org.talend.transform.expression.language.interpreter.AvroExprValue;
import org.talend.transform.expression.language.interpreter.Messages;

public class AddToDateTime extends AbstractAvroExprFunction {

    public static final String NAME = "addToDateTime";

    public AddToDateTime() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 3);
        checkArgumentClass(parms, 0, String.class);
        checkArgumentClass(parms, 1, Long.class);

        // Only the first two arguments are type-checked; the third goes to AvroExprValue as is. A
        // negative amount moves backwards: HOUR with -2 on 10:00 gives 08:00.
        String what = parms[0].toString();
        Long amount = (Long) parms[1];
        AvroExprValue inputValue = new AvroExprValue(parms[2]);
        OffsetDateTime dateTime = inputValue.dateTimeValue();
        AvroExprFunctionsConstant.DateTimeConstantType valueWhat = AvroExprFunctionsConstant.DateTimeConstantType.getType(what);
        try {

            switch (valueWhat) {

            case DAY:
                return dateTime.plusDays(amount);
            case HOUR:
                return dateTime.plusHours(amount);
            case MILLISECOND:
                return dateTime.plus(amount, ChronoUnit.MILLIS);
            case MINUTE:
                return dateTime.plusMinutes(amount);
            case MONTH:
                // Month and year arithmetic clamps to the last valid day of the month: 2024-01-31
                // plus one month gives 2024-02-29.
                return dateTime.plusMonths(amount);
            case SECOND:
                return dateTime.plusSeconds(amount);
            case WEEK:
                return dateTime.plusWeeks(amount);
            case YEAR:
                return dateTime.plusYears(amount);
            default:
                // This case is reached by units this function has no shift for, such as DATE or
                // TIME.
                throw new IllegalArgumentException(Messages.getMessage("AvroExprValue.NotSupportedType", what));
            }
        } catch (Exception e) {
            // Every failure inside the switch, including the default case and a DateTimeException
            // when the result leaves the supported year range, is rethrown as AvroExprException
            // with the cause attached.
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidDateTimeOperation"), e);
        }
    }
}
