/*
 * Reader or writer configuration; setIgnoreSkipLines does nothing by default.
 */
package org.talend.transform.io;

public interface RepConfiguration {
	
	public default void setIgnoreSkipLines(boolean ignoreSkipLines){
		
	}

}
