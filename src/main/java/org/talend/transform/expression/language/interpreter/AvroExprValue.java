package org.talend.transform.expression.language.interpreter;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * One Java value of the expression language.
 */
public class AvroExprValue {

    /**
     * May hold null; isNull and the other value tests are given null this way.
     */
    private final Object _value;

    public AvroExprValue(Object value) {
        _value = value;
    }

    public Object getValue() {
        return _value;
    }

    /**
     * The value as a date-time: a LocalDate is taken at the start of that day in UTC, and a
     * String is parsed as an ISO offset date-time.
     */
    public OffsetDateTime dateTimeValue() {
        if (_value instanceof OffsetDateTime) {
            return (OffsetDateTime) _value;
        }
        if (_value instanceof LocalDate) {
            // 2024-03-05 becomes 2024-03-05T00:00Z, so one DAY later is 2024-03-06T00:00Z.
            return ((LocalDate) _value).atStartOfDay().atOffset(ZoneOffset.UTC);
        }
        if (_value instanceof String) {
            // The text must carry an offset, as in 2024-03-05T14:30+02:00; otherwise parse throws
            // DateTimeParseException.
            return OffsetDateTime.parse((String) _value);
        }
        // Other types, such as a Long, throw with the value in the message: 'Not supported type or
        // value: 42'.
        throw notSupported();
    }

    /**
     * Reads a byte[] value as the given type: numbers are big-endian, a LONG is two's complement
     * and a date-time is that LONG as epoch milliseconds in the system zone.
     */
    public Object toValue(AvroExprValueType type) {
        if (!(_value instanceof byte[])) {
            throw notSupported();
        }
        byte[] bytes = (byte[]) _value;
        switch (type) {
        case STRING:
            return new String(bytes, StandardCharsets.UTF_8);
        case DOUBLE:
            // Reads the first 8 bytes; fewer throw BufferUnderflowException.
            return ByteBuffer.wrap(bytes).getDouble();
        case BOOLEAN:
            // Any non-zero byte makes it true: {0, 1} is true, while {0, 0} and no bytes at all
            // are false.
            for (byte b : bytes) {
                if (b != 0) {
                    return true;
                }
            }
            return false;
        case BYTES:
            // The same array is returned, not a copy.
            return bytes;
        case LONG:
            // BigInteger reads the bytes big-endian and signed, so {1, 0} is 256 and {0xFE} is -2.
            // longValue keeps only the low 64 bits of longer input.
            return new BigInteger(bytes).longValue();
        default:
            // DATE, TIME and DATE_TIME all come from the same epoch milliseconds, so the result
            // depends on the system zone.
            OffsetDateTime dateTime = Instant.ofEpochMilli(new BigInteger(bytes).longValue())
                    .atZone(ZoneId.systemDefault()).toOffsetDateTime();
            if (type == AvroExprValueType.DATE) {
                return dateTime.toLocalDate();
            }
            return type == AvroExprValueType.TIME ? dateTime.toLocalTime() : dateTime;
        }
    }

    private AvroExprException notSupported() {
        return new AvroExprException(Messages.getMessage("AvroExprValue.NotSupportedType", _value));
    }
}
