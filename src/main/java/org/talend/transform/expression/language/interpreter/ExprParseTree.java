package org.talend.transform.expression.language.interpreter;

/**
 * The parsed form of one expression.
 */
public class ExprParseTree {
}
