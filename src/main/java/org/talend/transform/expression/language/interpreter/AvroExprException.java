package org.talend.transform.expression.language.interpreter;

/**
 * Unchecked exception for any Transformation error.
 */
public class AvroExprException extends RuntimeException {

    /**
     * Unchecked, so functions can throw it out of call() without callers declaring it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance of <code>AvroExprException</code> without detail message.
     */
    public AvroExprException() {
        super();
    }

    /**
     * Constructs an instance of <code>AvroExprException</code> with the specified detail message.
     * 
     * @param msg the detail message.
     * @param ex the initial exception
     */
    public AvroExprException(String msg, Throwable ex) {
        super(msg, ex);
    }

    /**
     * Used for argument and lookup errors, with a message built by Messages.
     */
    public AvroExprException(String msg) {
        super(msg);
    }

    /**
     * With only a cause, the message is taken from the cause's string form.
     */
    public AvroExprException(Throwable ex) {
        super(ex);
    }
}
