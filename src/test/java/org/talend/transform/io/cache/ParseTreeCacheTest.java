/*
 * Checks that ParseTreeCache stores expression parse trees under a location and a key together,
 * gives null for any pair that was never registered, and lets a later registration replace an
 * earlier one.
 */
package org.talend.transform.io.cache;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.talend.transform.expression.language.interpreter.ExprParseTree;

class ParseTreeCacheTest {

	@Test
	void treesByLocationAndKey() {
		ParseTreeCache cache = new ParseTreeCache();
		ExprParseTree first = new ExprParseTree();
		ExprParseTree second = new ExprParseTree();
		cache.registerExprParseTree("doc.avsc", "total", first);
		assertSame(first, cache.getExprParseTree("doc.avsc", "total"));
		assertNull(cache.getExprParseTree("doc.avsc", "count"));
		// The same key under another location is a separate entry.
		assertNull(cache.getExprParseTree("other.avsc", "total"));
		cache.registerExprParseTree("doc.avsc", "total", second);
		assertSame(second, cache.getExprParseTree("doc.avsc", "total"));
	}
}
