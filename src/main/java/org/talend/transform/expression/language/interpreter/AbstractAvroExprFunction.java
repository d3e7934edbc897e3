/*
 * Base for named expression functions. It keeps the name passed by the subclass constructor for
 * getName and provides argument checks that subclasses run at the start of call(), before any
 * conversion. Each check throws AvroExprException with a message that names the function.
 */
package org.talend.transform.expression.language.interpreter;

public abstract class AbstractAvroExprFunction implements AvroExprFunction {
    private String _name;

    protected AbstractAvroExprFunction(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }

    protected void checkNbrOfArguments(Object[] params, int size) {
        if (params.length != size) {
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidNbrOfArguments", getName(),
                    size));
        }
    }

    protected void checkMinimalNbrOfArguments(Object[] params, int min) {
        if (params.length < min) {
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidMinimalNbrOfArguments", getName(),
                    min));
        }
    }

    /**
     * Both bounds are inclusive: with min 2 and max 3, two or three arguments pass, while one or
     * four fail.
     */
    protected void checkNbrOfArguments(Object[] params, int min, int max) {
        if (params.length < min || params.length > max) {
            throw new AvroExprException(
                    Messages.getMessage("AvroExprFunction.nbrOfArgumentsNotValidInRange", getName(), min, max));
        }
    }

    /**
     * Subclasses of expectedClass also pass. A null at the index makes getClass() throw
     * NullPointerException, not AvroExprException.
     */
    protected void checkArgumentClass(Object[] params, int index, Class<?> expectedClass) {
        Object param = params[index];
        Class<? extends Object> paramClass = param.getClass();
        if (!expectedClass.isAssignableFrom(paramClass)) {
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidArgumentClass", getName(), index,
                    paramClass.getSimpleName(), expectedClass.getSimpleName()));
        }
    }
}
