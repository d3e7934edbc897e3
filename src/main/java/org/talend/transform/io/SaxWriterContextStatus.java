/*
 * Supplies the status text that SaxWriterException appends to its messages.
 */
package org.talend.transform.io;

public interface SaxWriterContextStatus {
	public String reportStatus();
}
