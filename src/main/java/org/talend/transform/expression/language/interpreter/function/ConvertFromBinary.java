/*
 * Decodes a byte array according to the argument count. With two arguments, it converts the bytes
 * through AvroExprValue.toValue to the type named by the first argument. With three arguments, it
 * reads the bytes as epoch milliseconds and returns them as text in the date-time pattern given by
 * the third argument.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.math.BigInteger;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;
import org.talend.transform.expression.language.interpreter.AvroExprValue;
import org.talend.transform.expression.language.interpreter.AvroExprValueType;

public class ConvertFromBinary extends AbstractAvroExprFunction {

    public static final String NAME = "convertFromBinary";

    public ConvertFromBinary() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 2, 3);
        checkArgumentClass(parms, 1, byte[].class);

        byte[] input = (byte[]) parms[1];
        String dataType = parms[0].toString();
        if (parms.length == 3) {
            String format = parms[2].toString();
            DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(format)
                    .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                    .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0).parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
                    .parseDefaulting(ChronoField.OFFSET_SECONDS, 0).toFormatter();
            // BigInteger reads the bytes as big-endian two's complement, and longValue keeps the
            // low 64 bits. {0x01, 0x00} gives 256 ms after the epoch, and {0xFF} gives -1. An
            // empty array throws NumberFormatException.
            long epochMilli = new BigInteger(input).longValue(); // convert the binary value to big int then make
                                                                 // instance.
            Instant instant = Instant.ofEpochMilli(epochMilli);
            // The zone is the JVM default, so the same bytes format to different clock times on
            // machines with different default zones.
            OffsetDateTime date = instant.atZone(ZoneId.systemDefault()).toOffsetDateTime();
            return formatter.format(date);

        } else {
            AvroExprValue inputValue = new AvroExprValue(input);
            return inputValue.toValue(AvroExprValueType.getType(dataType));
        }
    }
}
