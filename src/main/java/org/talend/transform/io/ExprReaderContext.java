package org.talend.transform.io;

import java.util.HashMap;
import java.util.Map;

import org.talend.transform.io.cache.ParseTreeCache;

/**
 * Context giving readers access to parsed expressions and operand data.
 */

public interface ExprReaderContext {

	/**
	 * One mutable map shared by every caller; anything put into it is seen everywhere.
	 */
	public static Map<String, Object> EMPTY_CACHE = new HashMap<>();
	
	/**
	 * Get parse tree cache
	 */
	public ParseTreeCache getParseTreeCache();
	
	/**
	 * Get operand values and operand offsets.
	 */
	public Map<String, Object> getOperandValues();
	public Map<String, Object> getOperandOffsets();
}
