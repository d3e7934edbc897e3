/*
 * Expression function isPresent, the negation of isNull: after the argument-count check for one
 * argument, returns Boolean true when that argument is non-null.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.util.Objects;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class IsPresent extends AbstractAvroExprFunction {

    public static final String NAME = "isPresent";

    public IsPresent() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 1);
        return !Objects.isNull(parms[0]);
    }
}
