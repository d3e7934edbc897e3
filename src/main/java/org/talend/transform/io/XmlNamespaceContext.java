/*
 * Tracks nested XML namespace scopes as a stack: start pushes a scope parsed from a
 * space-separated list of prefix:uri pairs, end pops it, and lookups search from the innermost
 * scope outward, so an inner declaration shadows an outer one with the same key. Calls to start
 * and end must pair, since start pushes a scope even for null input.
 */
package org.talend.transform.io;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.function.Function;

/**
 * context class for xml namespaces 
 */
public class XmlNamespaceContext {

	private Stack<Context> _stack = new Stack<>();

	public void start(String namespaces) {
		_stack.push(new Context(namespaces));
	}

	public void end() {
		_stack.pop();
	}

	public String getPrefix(String uri) {
		return getStr(o -> o.getPrefix(uri));
	}

	public String getUri(String prefix) {
		return getStr(o -> o.getUri(prefix));
	}

	private String getStr(Function<Context, String> f) {
		for (int i = _stack.size(); i > 0; i--) {
			String r = f.apply(_stack.get(i - 1));
			if (r != null) {
				return r;
			}
		}
		return null;
	}

	private static class Context {

		private final List<String> _uris = new ArrayList<String>();
		private final List<String> _prefixes = new ArrayList<String>();

		Context(String namespaces) {
			if (namespaces == null) {
				return;
			}
			for (String ns : namespaces.split(" ")) {
				int colon = ns.indexOf(":");
				if (colon > -1) {
					_prefixes.add(ns.substring(0, colon));
					_uris.add(ns.substring(colon + 1));
				}
			}
		}

		String getPrefix(String uri) {
			return getStr(uri, _uris, _prefixes);
		}

		String getUri(String prefix) {
			return getStr(prefix, _prefixes, _uris);
		}

		static String getStr(String s, List<String> keys, List<String> values) {
			int pos = keys.indexOf(s);
			return pos > -1 ? values.get(pos) : null;
		}
	}

}
