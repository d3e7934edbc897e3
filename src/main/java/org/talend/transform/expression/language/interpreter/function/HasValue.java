/*
 * Expression function hasValue: takes one argument and returns true only when it is non-null and
 * its toString() contains a character above U+0020.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.util.Objects;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class HasValue extends AbstractAvroExprFunction {

    public static final String NAME = "hasValue";

    public HasValue() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 1);
        if (Objects.isNull(parms[0]))
            return false;
        String input = parms[0].toString();
        // trim() strips characters up to U+0020, so "  " gives false and " a" gives true.
        if (input.trim().length() > 0 && !input.isEmpty())
            return true;
        else
            return false;
    }
}
