package org.talend.transform.runtime.api;

import java.util.List;

import org.talend.transform.runtime.common.MapExecutionStatus;
import org.talend.transform.runtime.common.StatusItem;
import org.talend.transform.runtime.common.StructConversionStatus;

public interface ExecutionStatus extends MapExecutionStatus,StructConversionStatus {
	/**
	 * Severities grow with seriousness; the values are separate bits (0, 1, 2, 4, 0x40).
	 */
	public static final int STATUS_OK = 0;
	public static final int STATUS_INFO = 1;
	public static final int STATUS_WARN = 2;
	public static final int STATUS_ERROR = 4;
	public static final int STATUS_FATAL = 0x40;
	
	public boolean isWarn();
	
	public RuntimeEngine getRuntime();
	
	public MapExecutionContext getMapExecutionContext();
	
	/**
	 * Get all warning and error items
	 * @return
	 */
	public List<StatusItem> getNonInfoItems();
	
	/**
	 * Get an item by sequence number
	 * @param seq
	 * @return
	 */
	public StatusItem getItem(int seq);
	/**
	 * Get the first non-info item
	 * @return
	 */
	public StatusItem getFirstNonInfo();
	
	/**
	 * Position of the first warning-or-worse item, matching getFirstNonInfo().
	 */
	public int getFirstNonInfoIndex();

	/**
	 * Add the status item and return it
	 * 
	 * @param severity            used to indicate the severity of the
	 *                  message, --more severe severities have
	 *                  larger values (see STATUS_*
	 *                  message values)
	 * @param code       a number assigned arbitrary by error origin
	 *                  (maybe used to help the end user with the
	 *                  problem - ie: if user looks up code in
	 *                  documentation, it should describe the
	 *                  problem, and guidances on fixing it)
	 * @param throwable     additional routine/package specific info
	 */
	public StatusItem addItem(int severity, int code, Throwable throwable);
	
	public StatusItem addItem(int severity, int code);
	
	public Section getSection();
	
	
	/**
	 * Highest severity among the items, using the STATUS_* values.
	 */
	public int getOverallSeverity();
	
}
