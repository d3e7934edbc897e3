package org.talend.transform.expression.language.interpreter;

/**
 * Implementations are found through ServiceLoader, so each needs a public no-argument constructor.
 * getName is the lookup key and is matched ignoring case.
 */
public interface AvroExprFunction {

    /**
     * Get function name
     * 
     * @return function name
     */
    String getName();

    /**
     * Apply the function on the given parameters
     * 
     * @param parms List of function parameters (values should be given as Java objects)
     * 
     * @return the result of the function execution (returns a Java object)
     * 
     * @throws AvroExprException
     */
    Object call(Object... parms) throws AvroExprException;
}
