/*
 * Returns a copy of part of a byte array, given a Long offset and a Long length.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.math.BigDecimal;
import java.util.Arrays;

import org.talend.transform.avro.MiscUtils;
import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class ExtractBytes extends AbstractAvroExprFunction {

    public static final String NAME = "extractBytes";

    public ExtractBytes() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {

        checkNbrOfArguments(parms, 3);
        checkArgumentClass(parms, 0, byte[].class);
        checkArgumentClass(parms, 1, Long.class);
        checkArgumentClass(parms, 2, Long.class);
        byte[] input = (byte[]) parms[0];
        // intValueExact throws ArithmeticException when a Long does not fit in an int.
        int offset = new BigDecimal((Long) parms[1]).intValueExact();
        int length = new BigDecimal((Long) parms[2]).intValueExact();

        // Copies input[offset] through input[offset+length-1]; for five bytes, offset 1 and length
        // 2 return bytes 1 and 2. An end past the array is padded with zeros. An offset that is
        // negative or beyond the length throws ArrayIndexOutOfBoundsException, and a negative
        // length throws IllegalArgumentException.
        return Arrays.copyOfRange(input, offset, offset + length);
    }

    public byte[] decodeUsingDataTypeConverter(Object parms) {
        return MiscUtils.parseHexBinary(parms.toString());
    }

}
