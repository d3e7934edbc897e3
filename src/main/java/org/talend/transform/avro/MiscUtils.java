package org.talend.transform.avro;

import java.util.HexFormat;

public class MiscUtils {

	private MiscUtils() {
	}

	/**
	 * Hex text, in either case, to bytes.
	 */
	public static byte[] parseHexBinary(String hex) {
		// An odd number of characters, or one that is no hex digit, throws
		// IllegalArgumentException. For example, "0A0b" gives 10, 11.
		return HexFormat.of().parseHex(hex);
	}
}
