/*
 * Formats this package's texts from its own messages bundle, which is kept apart from the
 * interpreter's bundle.
 */
package org.talend.transform.io;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Texts of this package, from messages.properties beside it.
 */
public class Messages {

	/**
	 * The bundle is resolved in the default locale when the class is first used.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(Messages.class.getPackageName() + ".messages");

	private Messages() {
	}

	public static String getMessage(String key, Object... args) {
		// MessageFormat treats single quotes in a pattern as escapes and formats numeric arguments
		// for the locale.
		return MessageFormat.format(BUNDLE.getString(key), args);
	}
}
