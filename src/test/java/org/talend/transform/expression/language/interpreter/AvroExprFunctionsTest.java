/*
 * Tests the built-in functions through AvroExprFunctions.call. Raw Java arguments are wrapped as
 * values, and each test checks the unwrapped result, or the error text that comes from the message
 * bundle.
 */
package org.talend.transform.expression.language.interpreter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.talend.transform.expression.language.interpreter.function.ExtractBytes;

class AvroExprFunctionsTest {

    /**
     * Has a +02:00 offset, 15 seconds and 250 ms, so the tests can tell these parts apart when
     * extracting them.
     */
    private static final OffsetDateTime DATE_TIME = OffsetDateTime.parse("2024-03-05T14:30:15.250+02:00");

    /**
     * Wraps every argument, null included, in an AvroExprValue, and unwraps the result.
     */
    private static Object call(String name, Object... args) {
        AvroExprValue[] values = new AvroExprValue[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = new AvroExprValue(args[i]);
        }
        return AvroExprFunctions.call(name, values).getValue();
    }

    private static String error(String name, Object... args) {
        return assertThrows(AvroExprException.class, () -> call(name, args)).getMessage();
    }

    @Test
    void callsFunctionsByName() {
        // A pattern without an offset gives a result in UTC.
        Object parsed = call("parseDateTime", "2024-03-05 14:30", "yyyy-MM-dd HH:mm");
        assertEquals(OffsetDateTime.parse("2024-03-05T14:30Z"), parsed);
        assertEquals(OffsetDateTime.parse("2024-03-08T14:30Z"), call("addToDateTime", "DAY", 3L, parsed));
        // Function names are looked up ignoring case.
        assertTrue(AvroExprFunctions.isDefinedFunction("PARSEDATETIME"));
        assertFalse(AvroExprFunctions.isDefinedFunction("noSuchFunction"));
        // A pattern with a date only gives midnight in UTC.
        assertEquals(OffsetDateTime.parse("2024-03-05T00:00Z"), call("parseDateTime", "2024-03-05", "yyyy-MM-dd"));
    }

    @Test
    void callErrorsComeFromTheBundle() {
        assertEquals("Unknown function: noSuchFunction", error("noSuchFunction"));
        // Argument counts are checked: getCurrentDateTime takes none, and matches takes from 2 to
        // 5.
        assertEquals("Function getCurrentDateTime takes 0 argument(s)", error("getCurrentDateTime", 1L));
        assertEquals("Function matches takes from 2 to 5 arguments", error("matches", "a"));
        // Argument indexes count from 0. Unlike addToDateTime, extractFromDateTime does not turn a
        // String into a date-time.
        assertEquals("Function extractFromDateTime: argument 0 is a String, expected a OffsetDateTime",
                error("extractFromDateTime", "2024-03-05", "YEAR"));
        // The Java literal 0 boxes to an Integer, so argument 1 is rejected because a Long is
        // expected.
        assertEquals("Function extractBytes: argument 1 is a Integer, expected a Long",
                error("extractBytes", new byte[] { 1 }, 0, 1L));
    }

    @Test
    void addToDateTimeUnitsAndInputs() {
        // The unit name is matched ignoring case.
        assertEquals(DATE_TIME.plusMonths(2), call("addToDateTime", "month", 2L, DATE_TIME));
        assertEquals(DATE_TIME.plusWeeks(1), call("addToDateTime", "WEEK", 1L, DATE_TIME));
        // 5 milliseconds are added as 5,000,000 nanoseconds.
        assertEquals(DATE_TIME.plusNanos(5_000_000), call("addToDateTime", "MILLISECOND", 5L, DATE_TIME));
        // A String is parsed as an ISO offset date-time and keeps its +02:00 offset.
        assertEquals(OffsetDateTime.parse("2024-03-05T15:30+02:00"),
                call("addToDateTime", "HOUR", 1L, "2024-03-05T14:30+02:00"));
        // A LocalDate is taken as the start of its day in UTC, so adding one day gives
        // 2024-03-06T00:00Z.
        assertEquals(OffsetDateTime.parse("2024-03-06T00:00Z"),
                call("addToDateTime", "DAY", 1L, LocalDate.of(2024, 3, 5)));
        // A name that is not a date-time part is rejected when the unit is looked up.
        assertEquals("Not supported type or value: FORTNIGHT", error("addToDateTime", "FORTNIGHT", 1L, DATE_TIME));
        // TIMEZONE is a valid part, but it cannot be added to.
        assertEquals("Invalid date-time operation", error("addToDateTime", "TIMEZONE", 1L, DATE_TIME));
        // A Long is not a date-time input, so the error names the value 42.
        assertEquals("Not supported type or value: 42", error("addToDateTime", "DAY", 1L, 42L));
    }

    @Test
    void extractFromDateTimeParts() {
        // The boxed expected value is an Integer, so YEAR must give an Integer and not a Long.
        assertEquals(2024, call("extractFromDateTime", DATE_TIME, "YEAR"));
        // DAY_OF_WEEK gives a DayOfWeek, and 2024-03-05 is a Tuesday.
        assertEquals(DayOfWeek.TUESDAY, call("extractFromDateTime", DATE_TIME, "day_of_week"));
        assertEquals(ZoneOffset.ofHours(2), call("extractFromDateTime", DATE_TIME, "TIMEZONE"));
        assertEquals(15, call("extractFromDateTime", DATE_TIME, "SECOND"));
        assertEquals(250, call("extractFromDateTime", DATE_TIME, "MILLISECOND"));
        assertEquals(LocalTime.of(14, 30, 15, 250_000_000), call("extractFromDateTime", DATE_TIME, "TIME"));
        // WEEK can be added to a date-time but cannot be extracted from one.
        assertEquals("Invalid date-time operation", error("extractFromDateTime", DATE_TIME, "WEEK"));
    }

    @Test
    void getCurrentDateTimeIsNow() {
        // The result must fall between two clock readings, because an exact match could not be
        // expected.
        OffsetDateTime before = OffsetDateTime.now();
        OffsetDateTime now = (OffsetDateTime) call("getCurrentDateTime");
        assertFalse(now.isBefore(before) || now.isAfter(OffsetDateTime.now()));
    }

    @Test
    void valueTestsOnNullEmptyBlankAndText() {
        // Each column lines up by index. null is the only input that is not present. "" and "  "
        // are present but have no value, so constantIfBlank gives the default "d" for the first
        // three inputs.
        Object[] inputs = { null, "", "  ", "a" };
        boolean[] hasValue = { false, false, false, true };
        Object[] constantIfBlank = { "d", "d", "d", "a" };
        for (int i = 0; i < inputs.length; i++) {
            assertEquals(i == 0, call("isNull", inputs[i]));
            assertEquals(i != 0, call("isPresent", inputs[i]));
            assertEquals(hasValue[i], call("hasValue", inputs[i]));
            assertEquals(constantIfBlank[i], call("constantIfBlank", inputs[i], "d"));
        }
    }

    @Test
    void matchesWholeInputOrAnywhereWithFlags() {
        // With two arguments the pattern must match the whole input, so "xabc" fails.
        assertEquals(true, call("matches", "abc", "a.c"));
        assertEquals(false, call("matches", "xabc", "a.c"));
        // Empty and null input give false even for ".*", which would match an empty string in
        // Java.
        assertEquals(false, call("matches", "", ".*"));
        assertEquals(false, call("matches", null, ".*"));
        // With the three flags given, the pattern may match anywhere in the input.
        assertEquals(true, call("matches", "xx abc yy", "abc", false, false, true));
        // The first flag lets spaces in the pattern be ignored, so "a b" finds "ab".
        assertEquals(true, call("matches", "xx ab yy", "a b", true, false, true));
        assertEquals(false, call("matches", "xx ab yy", "a b", false, false, true));
        // The third flag is case sensitivity: false accepts "ABC" for "abc", and true rejects it.
        assertEquals(true, call("matches", "ABC", "abc", false, false, false));
        assertEquals(false, call("matches", "ABC", "abc", false, false, true));
        // The second flag lets "^" match after a line break.
        assertEquals(true, call("matches", "x\nabc", "^abc", false, true, true));
        assertEquals(false, call("matches", "x\nabc", "^abc", false, false, true));
        // Each flag must be a Boolean, so "yes" is rejected.
        assertEquals("Function matches: argument 2 is a String, expected a Boolean",
                error("matches", "a", "a", "yes", false, false));
    }

    @Test
    void extractBytesTakesOffsetAndLength() {
        // The offset is 1 and the length is 3, so the result is the bytes 2, 3 and 4.
        assertArrayEquals(new byte[] { 2, 3, 4 }, (byte[]) call("extractBytes", new byte[] { 1, 2, 3, 4, 5 }, 1L, 3L));
        // Hex text is read in either case, so "0A0b" gives 10 and 11.
        assertArrayEquals(new byte[] { 10, 11 }, new ExtractBytes().decodeUsingDataTypeConverter("0A0b"));
    }

    @Test
    void convertFromBinaryTypesAndFormat() {
        // Bytes are read big-endian, so {1, 0} gives 256.
        assertEquals(256L, call("convertFromBinary", "LONG", new byte[] { 1, 0 }));
        // LONG is read as two's complement, so the single byte 0xFE gives -2.
        assertEquals(-2L, call("convertFromBinary", "long", new byte[] { (byte) 0xFE }));
        assertEquals("hé", call("convertFromBinary", "STRING", "hé".getBytes(StandardCharsets.UTF_8)));
        assertEquals(1.5, call("convertFromBinary", "DOUBLE", ByteBuffer.allocate(8).putDouble(1.5).array()));
        // BOOLEAN is true when any byte is nonzero.
        assertEquals(false, call("convertFromBinary", "BOOLEAN", new byte[] { 0, 0 }));
        assertEquals(true, call("convertFromBinary", "BOOLEAN", new byte[] { 0, 1 }));
        long millis = 1_709_649_000_000L;
        // The millis are written as 8 big-endian bytes, and the expected value uses the system
        // zone, so the test holds in any zone.
        byte[] bytes = ByteBuffer.allocate(8).putLong(millis).array();
        OffsetDateTime dateTime = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toOffsetDateTime();
        assertEquals(dateTime, call("convertFromBinary", "DATE_TIME", bytes));
        assertEquals(dateTime.toLocalDate(), call("convertFromBinary", "DATE", bytes));
        // A third argument, a pattern, gives the bytes as epoch millis formatted as text in the
        // system zone.
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(dateTime),
                call("convertFromBinary", "LONG", bytes, "yyyy-MM-dd HH:mm"));
        // A type name outside the value types is rejected.
        assertEquals("Not supported type or value: WORD", error("convertFromBinary", "WORD", bytes));
    }
}
