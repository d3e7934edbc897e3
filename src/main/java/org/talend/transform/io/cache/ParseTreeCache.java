/*
 * Caches parsed expression trees in a two-level map, keyed first by schema location and then by
 * expression key; a lookup returns null when either level has no entry.
 */
package org.talend.transform.io.cache;

import java.util.HashMap;
import java.util.Map;

import org.talend.transform.expression.language.interpreter.ExprParseTree;

public class ParseTreeCache {

	private Map<String /*avsc schema location*/, Map<String /*engine expression key*/, ExprParseTree>> _cache =
			new HashMap<String, Map<String, ExprParseTree>>();

	public ExprParseTree getExprParseTree(String avroLocation, String expressionKey) {
		ExprParseTree exprParseTree = null;
		Map<String, ExprParseTree> map = _cache.get(avroLocation);
		if (map != null) {
			exprParseTree = map.get(expressionKey);
		}
		return exprParseTree;
	}

	void registerExprParseTree(String avroLocation, String expressionKey, ExprParseTree exprParseTree) {
		Map<String, ExprParseTree> map = _cache.get(avroLocation);
		// The inner map is created on the first registration for a location, and a later
		// registration with the same key replaces the earlier tree.
		if (map == null) {
			map = new HashMap<String, ExprParseTree>();
			_cache.put(avroLocation, map);
		}
		map.put(expressionKey, exprParseTree);
	}
}
