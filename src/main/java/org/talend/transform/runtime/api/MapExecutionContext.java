package org.talend.transform.runtime.api;

import java.io.File;
import java.util.Map;
import java.util.Properties;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Per-execution settings: inputs and outputs (single or named), properties, and status reporting.
 */
public interface MapExecutionContext {
	public Map<String, Object> getExecutionProperties();
	
	public void setExecutionProperties(Map<String, Object> properties);

	public Result getResult();

	public void setResult(Result result);

	public Source getSource();

	public void setSource(Source source);

	public ExecutionStatus getExecutionStatus();

	public void setExecutionStatusMap(String executionStatusMap);
	
	public String getExecutionStatusMap();
	
	/**
	 * Named inputs and outputs may be given as a URL, a File, or a Source or Result object.
	 */
	void addInputUrl(String name, String url);
	
	void addInputFile(String name, File file);
	
	void addInputSource(String name, Source source);
	
	void addOutputUrl(String name, String url);
	
	void addOutputFile(String name, File file);
	
	void addOutputResult(String name, Result result);
	
	/**
	 * Set an adaptor to put messages from the map to the location specified in the navigation map
	 * @param adaptor
	 */
	void setMessageAdaptor(MessageAdaptor adaptor);
	/**
	 * Get the message adaptor
	 * @return
	 */
	MessageAdaptor getMessageAdaptor();
	
	/**
	 * Set to true if the JavaMapReader for this context should be used
	 * @param useJavaMapReader
	 */
	public void setUseJavaMapReader(boolean useJavaMapReader);
	
	/**
	 * Used only when setUseJavaMapReader(true) has been set.
	 */
	public JavaMapReader getJavaMapReader();
	
	/**
	 * Set the properties to output in the standard Java output properties format,
	 * e.g. to have indenting of XML output
	 * @param outputProperties
	 */
	public void setOutputProperties(Properties outputProperties);
	
	/**
	 * The property for specifying the variable that will
	 * be used to return the URL where the XML resides
	 */
	public static final String PROP_SOURCE_URL = "valtano.source.url";
	
	
	/**
	 * The property for specifying the variable that will
	 * be used to return the URL where the XML should go
	 */
	public static final String PROP_RESULT_URL = "valtano.result.url";
	
	/**
	 * Sets the input object for the map from a Java calling program, 
	 * as a Map or as a Dynamic Language Object as an attribute.  
	 * The map node must have a special attribute such as:
	 * &lt;jmap:reshaper tdm:javaInput="x"/&gt;
	 * and then x must be defined with a decision setting x = tdm.java.input.x
 	 */
	public static final String PROP_JAVA_INPUT_OBJECT = "tdm.java.input";
}
