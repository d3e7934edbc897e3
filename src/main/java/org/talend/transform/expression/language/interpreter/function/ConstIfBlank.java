/*
 * Returns the second argument when the first is null or is blank after trim(), and otherwise the
 * first argument. For example, "  " yields the fallback, while 0L is kept because "0" is not
 * blank.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.util.Objects;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class ConstIfBlank extends AbstractAvroExprFunction {

    public static final String NAME = "constantIfBlank";

    public ConstIfBlank() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 2);
        if (Objects.isNull(parms[0])) {
            return parms[1];
        } else if (parms[0].toString().trim().isEmpty()) {
            return parms[1];
        }
        return parms[0];
    }
}
