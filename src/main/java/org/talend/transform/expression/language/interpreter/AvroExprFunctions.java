package org.talend.transform.expression.language.interpreter;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up the available functions in the classpath and calls them by name.
 */
public class AvroExprFunctions {

    /**
     * Singleton service object.
     */
    private static AvroExprFunctions _service = new AvroExprFunctions();

    /**
     * Keys are lowercased names. If two providers share a name ignoring case, the one loaded later
     * replaces the other.
     */
    private transient Map<String, AvroExprFunction> _functions;

    /**
     * Look for the available functions
     */
    private AvroExprFunctions() {
        loadFunctions();
    }

    /**
     * find in Java class path all the functions that implements the AvroExprFunction interface.
     */
    private void loadFunctions() {
        // Providers must be visible to this class's own loader. Loading runs once, when the
        // singleton is built, so functions added to the classpath later are not seen.
        ServiceLoader<AvroExprFunction> loader = ServiceLoader.load(AvroExprFunction.class, AvroExprFunctions.class.getClassLoader());
        _functions = new ConcurrentHashMap<>();

        Iterator<AvroExprFunction> funcIter = loader.iterator();
        while (funcIter.hasNext()) {
            AvroExprFunction function = funcIter.next();
            _functions.put(function.getName().toLowerCase(), function);
        }
    }

    private AvroExprFunction getFunction(String functionName) {
        // Lowercasing both here and at load time makes lookup ignore case. A null name throws
        // NullPointerException.
        return _functions.get(functionName.toLowerCase());
    }

    /**
     * Call a function with the given arguments.
     * 
     * @param functionName Name of the function to be called.
     * @param arguments List of arguments for the function (following the same order as the function parameters)
     * @return the result of the function execution.
     * @throws AvroExprException
     */
    public static AvroExprValue call(String functionName, AvroExprValue[] arguments) {
        // An unknown name throws AvroExprException instead of returning null.
        AvroExprFunction function = _service.getFunction(functionName);
        if (function == null) {
            throw new AvroExprException(Messages.getMessage("AvroExprFunction.unknownFunction", functionName));
        }
        Object[] parms = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            // Arguments are unwrapped to plain Java values before the call, and the result is
            // wrapped again. A null element in the array throws NullPointerException.
            parms[i] = arguments[i].getValue();
        }
        return new AvroExprValue(function.call(parms));
    }
    
    /**
     * Get if the function is defined 
     * @param functionName Name of the function to be called.
     * @return true if defined, otherwise false
     */
    public static boolean isDefinedFunction(String functionName) {
       // Looks the name up only; no function is called.
       if(_service.getFunction(functionName) != null) 
         return true;
       else 
          return false;
    }
}
