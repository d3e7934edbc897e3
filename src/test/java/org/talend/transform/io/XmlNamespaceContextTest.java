/*
 * Checks that XmlNamespaceContext resolves prefixes through a stack of scopes: start opens a scope
 * from space-separated prefix:uri pairs, end closes the innermost one, and the innermost binding
 * wins.
 */
package org.talend.transform.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.EmptyStackException;

import org.junit.jupiter.api.Test;

class XmlNamespaceContextTest {

	@Test
	void resolvesThroughNestedScopes() {
		XmlNamespaceContext context = new XmlNamespaceContext();
		context.start("a:urn:outer b:urn:b");
		// Prefix "a" appears twice in this scope, and the assertion below shows the first pair is
		// the one that counts.
		context.start("a:urn:inner a:urn:second");
		assertEquals("urn:inner", context.getUri("a"));
		assertEquals("urn:b", context.getUri("b"));
		assertEquals("b", context.getPrefix("urn:b"));
		assertNull(context.getUri("c"));
		context.end();
		assertEquals("urn:outer", context.getUri("a"));
		context.end();
		assertNull(context.getUri("a"));
		// Closing more scopes than were opened throws EmptyStackException.
		assertThrows(EmptyStackException.class, context::end);
	}
}
