/*
 * Lists the kinds of node an expression tree can hold, and converts a parser token type number
 * into one of them. getType covers only the literals, the binary and unary operators, VARIABLE,
 * the two function kinds and AVRO_LOC. It never returns NONE, ROOT, BLOCK, the if/then/else and
 * switch/case/default kinds, or ASSIGN_VAR.
 */
package org.talend.transform.expression.language;

import org.talend.transform.expression.language.interpreter.Messages;

public enum NodeType {

    NONE,
    ROOT,
    BLOCK,
    DATE_LITERAL,
    TIME_LITERAL,
    DATE_TIME_LITERAL,
    STRING_LITERAL,
    BOOLEAN_LITERAL,
    DOUBLE_LITERAL,
    LONG_LITERAL,
    BYTES_LITERAL,
    NULL_LITERAL,
    AVRO_LOC,
    OR,
    AND,
    EQUAL,
    NOT_EQUAL,
    GREATER_THAN,
    GREATER_OR_EQUAL,
    LOWER_THAN,
    LOWER_OR_EQUAL,
    PLUS,
    MINUS,
    MULTIPLY,
    DIVIDE,
    MODULO,
    NOT,
    VARIABLE,
    TDM_FUNCTION,
    JAVA_FUNCTION,
    IF_THEN_ELSE,
    CONDITION,
    THEN,
    ELSE,
    SWITCH,
    CASE,
    DEFAULT,
    
    ASSIGN_VAR;
    
    // tokenType values are the parser's token type numbers
    public static NodeType getType(int tokenType) {
        // No number appears in two cases, so each listed number yields exactly one constant; for
        // example 17 gives EQUAL and 18 gives NOT_EQUAL.
        switch (tokenType) {
            case 44:
                return NodeType.DATE_LITERAL;
            case 45:
                return NodeType.TIME_LITERAL;
            case 46:
                return NodeType.DATE_TIME_LITERAL;
            case 55:
                return NodeType.STRING_LITERAL;
            case 49:
                return NodeType.LONG_LITERAL;
            case 50:
                return NodeType.DOUBLE_LITERAL;
            case 51:
                return NodeType.BYTES_LITERAL;
            case 21:
                return NodeType.OR;
            case 22:
                return NodeType.AND;
            case 17:
                return NodeType.EQUAL;
           case 18:
                return NodeType.NOT_EQUAL;
            case 14:
                return NodeType.GREATER_THAN;
            case 16:
                return NodeType.GREATER_OR_EQUAL;
            case 13:
                return NodeType.LOWER_THAN;
            case 15:
                return NodeType.LOWER_OR_EQUAL;
            case 4:
                return NodeType.PLUS;
            case 2:
                return NodeType.MINUS;
            case 3:
                return NodeType.MULTIPLY;
            case 1:
                return NodeType.DIVIDE;
            case 5:
                return NodeType.MODULO;
            case 19:
                 return NodeType.NOT;
           case 47:
               return NodeType.BOOLEAN_LITERAL;
           case 48:
               return NodeType.NULL_LITERAL;
           case 60:
               return NodeType.VARIABLE;
           case 31:
               return NodeType.TDM_FUNCTION;
           case 32:
               return NodeType.JAVA_FUNCTION;
           case 63:
               return NodeType.AVRO_LOC;
            // Any unlisted number, including zero or a negative value, throws
            // IllegalArgumentException with the number in the message rather than falling back to
            // NONE.
            default:
                throw new IllegalArgumentException(Messages.getMessage("ExprLang.model.node.token.type.invalid", tokenType));
        }
    }
}
