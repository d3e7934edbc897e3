/*
 * An output stream that silently discards every byte written to it.
 */
package org.talend.transform.io.utils;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

	public void write(int b) throws IOException {
		// Do nothing

	}

}
