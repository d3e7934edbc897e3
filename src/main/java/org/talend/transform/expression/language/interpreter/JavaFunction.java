package org.talend.transform.expression.language.interpreter;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang.reflect.MethodUtils;

/**
 * Call a Java method
 */
public class JavaFunction {

    private String _className;

    private String _methodName;

    public JavaFunction(String fullName) {
        // The name is split at its last dot: "java.lang.Math.abs" gives class "java.lang.Math" and
        // method "abs". A name without a dot, or one ending in a dot, is rejected.
        int index = fullName.lastIndexOf(".");
        if ((index < 0) || (index == fullName.length() - 1)) {
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.invalidJavaFunction", fullName));
        }
        _className = fullName.substring(0, index);
        _methodName = fullName.substring(index + 1);
    }

    /**
     * Produce the parameters array to be able to call function with parameters
     * 
     * @return the Java values of the given arguments
     */
    protected Object[] getParameterValues(AvroExprValue[] arguments) {
        Object[] values = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            values[i] = arguments[i].getValue();
        }
        return values;
    }

    /**
     * Apply the static method on the given parameters
     * 
     * @param arguments the method arguments
     * 
     * @return the result of the method execution
     * 
     * @throws AvroExprException
     */
    public AvroExprValue call(AvroExprValue[] arguments) throws AvroExprException {
        Class<?> javaClass = null;
        try {
            // The class is resolved on every call rather than cached. A missing class is wrapped
            // in AvroExprException.
            javaClass = Class.forName(_className);
        } catch (ClassNotFoundException ex) {
            throw new AvroExprException(ex);
        }
        Object result = null;
        try {
            // Only static methods are invoked, and MethodUtils picks a compatible overload from
            // the argument classes. An exception thrown by the method arrives inside
            // InvocationTargetException and is wrapped again.
            result = MethodUtils.invokeStaticMethod(javaClass, _methodName, getParameterValues(arguments));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            throw new AvroExprException(ex);
        }
        return new AvroExprValue(result);
    }
}
