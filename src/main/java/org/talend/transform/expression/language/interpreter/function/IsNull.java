/*
 * Expression function isNull: after the argument-count check for one argument, returns Boolean
 * true when that argument is null and false otherwise.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.util.Objects;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class IsNull extends AbstractAvroExprFunction {

    public static final String NAME = "isNull";

    public IsNull() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 1);
        return Objects.isNull(parms[0]);
    }
}
