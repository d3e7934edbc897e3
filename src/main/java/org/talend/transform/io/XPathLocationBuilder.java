/*
 * Keeps the open element names as a stack: each start pushes a name, each end pops one, and get
 * joins them.
 */
package org.talend.transform.io;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The path of the open elements, as /a/b/c.
 */
public class XPathLocationBuilder {

	private final Deque<String> _elements = new ArrayDeque<>();

	public void startElement(String name) {
		_elements.addLast(name);
	}

	public void endElement() {
		// ArrayDeque.removeLast throws NoSuchElementException when no element is open.
		_elements.removeLast();
	}

	/**
	 * Gives an empty string while the stack is empty, otherwise for example "/Doc/payload".
	 */
	public String get() {
		StringBuilder sb = new StringBuilder();
		for (String element : _elements) {
			sb.append('/').append(element);
		}
		return sb.toString();
	}

	public boolean isEmpty() {
		return _elements.isEmpty();
	}
}
