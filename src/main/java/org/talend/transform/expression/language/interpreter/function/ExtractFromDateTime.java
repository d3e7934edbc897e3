/*
 * Extracts one part of an OffsetDateTime, chosen by a unit name that DateTimeConstantType
 * resolves. The result type depends on the part: an int for numeric fields, and a LocalDate,
 * LocalTime, DayOfWeek, Month or ZoneOffset for the others. Callers therefore cannot assume a
 * number comes back.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.time.OffsetDateTime;
import java.time.temporal.WeekFields;
import java.util.Locale;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;
import org.talend.transform.expression.language.interpreter.AvroExprFunctionsConstant;
import org.talend.transform.expression.language.interpreter.AvroExprValue;
import org.talend.transform.expression.language.interpreter.Messages;

public class ExtractFromDateTime extends AbstractAvroExprFunction {

    public static final String NAME = "extractFromDateTime";

    public ExtractFromDateTime() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 2);
        checkArgumentClass(parms, 0, OffsetDateTime.class);
        checkArgumentClass(parms, 1, String.class);
        String what = (String) parms[1];
        AvroExprValue value = new AvroExprValue(parms[0]);
        OffsetDateTime datetime = value.dateTimeValue();

        AvroExprFunctionsConstant.DateTimeConstantType valueWhat = AvroExprFunctionsConstant.DateTimeConstantType.getType(what);
        // Week numbering follows the JVM's default locale, which sets the first day of the week
        // and the minimal days in the first week. The same early-January date can be week 1 in one
        // locale and week 52 or 53 in another.
        WeekFields weekFields = WeekFields.of(Locale.getDefault());// take the locale week definition.
        try {
            switch (valueWhat) {
            case DATE:
                return datetime.toLocalDate();
            case DAY:
                return datetime.getDayOfMonth();
            case DAY_OF_YEAR:
                return datetime.getDayOfYear();
            case DAY_OF_WEEK:
                return datetime.getDayOfWeek();
            case HOUR:
                return datetime.getHour();
            case MILLISECOND:
                // Truncates nanoseconds to whole milliseconds: 123456789 ns gives 123.
                return datetime.getNano() / 1_000_000;
            case MINUTE:
                return datetime.getMinute();
            case MONTH:
                return datetime.getMonth();
            case SECOND:
                return datetime.getSecond();
            case TIME:
                return datetime.toLocalTime();
            case TIMEZONE:
                return datetime.getOffset();
            case WEEK_OF_YEAR:
                return datetime.get(weekFields.weekOfWeekBasedYear());
            case YEAR:
                return datetime.getYear();
            default:
                // This case is reached by units with no matching part here, such as WEEK.
                throw new IllegalArgumentException(Messages.getMessage("AvroExprValue.NotSupportedType", what));

            }
        } catch (Exception e) {
            // Every failure in the switch, including the default case, is rethrown as
            // AvroExprException with the cause attached.
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidDateTimeOperation"), e);
        }
    }
}
