/*
 * Tests JavaFunction, which is built from a full class and method name and then called with
 * expression values. Also tests NodeType's lookup from a token number.
 */
package org.talend.transform.expression.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.talend.transform.expression.language.interpreter.AvroExprException;
import org.talend.transform.expression.language.interpreter.AvroExprValue;
import org.talend.transform.expression.language.interpreter.JavaFunction;

class ExpressionLanguageTest {

    /**
     * Two Long values, shared by the calls below, so Math.max(long, long) is chosen and returns a
     * Long.
     */
    private static final AvroExprValue[] THREE_AND_FIVE = { new AvroExprValue(3L), new AvroExprValue(5L) };

    @Test
    void javaFunctionCallsStaticMethodByFullName() {
        // The name is the class name, then the method name after the final dot, so this calls
        // Math.max and gives 5L.
        assertEquals(5L, new JavaFunction("java.lang.Math.max").call(THREE_AND_FIVE).getValue());
    }

    @Test
    void javaFunctionErrors() {
        // These names fail in the constructor itself: "Math" has no method part, and
        // "java.lang.Math." has an empty method part.
        assertEquals("Invalid Java function name: Math",
                assertThrows(AvroExprException.class, () -> new JavaFunction("Math")).getMessage());
        assertEquals("Invalid Java function name: java.lang.Math.",
                assertThrows(AvroExprException.class, () -> new JavaFunction("java.lang.Math.")).getMessage());
        // A class or method that does not exist is only found when the function is called. The
        // error wraps the reflection exception as its cause.
        assertInstanceOf(ClassNotFoundException.class, assertThrows(AvroExprException.class,
                () -> new JavaFunction("org.example.NoSuchClass.run").call(THREE_AND_FIVE)).getCause());
        assertInstanceOf(NoSuchMethodException.class, assertThrows(AvroExprException.class,
                () -> new JavaFunction("java.lang.Math.noSuchMethod").call(THREE_AND_FIVE)).getCause());
    }

    @Test
    void nodeTypeFromTokenType() {
        // These pairs fix the lookup by number, so any change to the numbering shows up here.
        assertEquals(NodeType.DATE_LITERAL, NodeType.getType(44));
        assertEquals(NodeType.PLUS, NodeType.getType(4));
        assertEquals(NodeType.AVRO_LOC, NodeType.getType(63));
        // A number with no node type throws IllegalArgumentException naming that number.
        assertEquals("Invalid token type: 99",
                assertThrows(IllegalArgumentException.class, () -> NodeType.getType(99)).getMessage());
    }
}
