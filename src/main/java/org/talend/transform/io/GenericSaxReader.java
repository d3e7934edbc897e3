/*
 * Abstract SAX filter base for source readers that keeps the IO config, a config cache provider, a
 * class loader for reader factories and execution properties, and builds per-element readers from
 * them. getSaxReader resolves an element's schema and configuration through the cache provider,
 * obtains a factory via IOConfigUtils, and wraps the reader in a NestedSaxFilter when the element
 * declares nested elements. parse(InputSource) ignores its argument and runs the no-argument
 * parse(). A LocatorHolder gives callers one stable Locator whose target can be set later.
 */
package org.talend.transform.io;

import java.io.IOException;
import java.util.Map;

import org.apache.avro.Schema;
import org.talend.transform.avro.AvroSchemaUtils;
import org.talend.transform.io.config.ElementIOConfig;
import org.talend.transform.io.config.IOConfig;
import org.talend.transform.io.config.IOConfigCacheProvider;
import org.talend.transform.io.config.IOConfigUtils;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.XMLFilterImpl;

public abstract class GenericSaxReader extends XMLFilterImpl implements
		SourceXMLReader {

	private final IOConfig _ioConfig;
	private final IOConfigCacheProvider _cacheProvider;
	private final LocatorHolder _locatorHolder = new LocatorHolder();
	private final ClassLoader _factoryCl;
	private final Map<String, Object> _executionProperties;
	private boolean _ignoreSkipLines;
	
	public GenericSaxReader(IOConfig ioConfig,
			Map<String, Object> executionProperties,
			IOConfigCacheProvider cacheProvider, ClassLoader factoryCl) {
		_ioConfig = ioConfig;
		_cacheProvider = cacheProvider;
		_factoryCl = factoryCl;
		_executionProperties = executionProperties;
	}

	/**
	 * Readers are created with the executionProperties argument, not the stored field.
	 */
	public SaxReader getSaxReader(String elemPath, ElementIOConfig elemIOConfig,
			Map<String, Object> executionProperties) {
		final Schema schema = _cacheProvider.getSchema(elemPath, elemIOConfig);
		final RepConfiguration readerConfig = _cacheProvider.getConfiguration(elemPath, elemIOConfig);
		// The ignore-skip-lines flag is copied into the configuration when the reader is built, so
		// ignoreSkipLines must be called before this method to affect the returned reader; a null
		// configuration reaches the factory unchanged.
		if(readerConfig != null){
			readerConfig.setIgnoreSkipLines(isIgnoreSkipLines());
		}
		String recordPathToRoot = elemIOConfig.getRecordElementPath();
		// Without an explicit record element path, the schema's original name serves as the record
		// path.
		if (recordPathToRoot == null) {
			recordPathToRoot = AvroSchemaUtils.getOriginalName(schema);
		}
		final SaxReaderFactory factory = IOConfigUtils.getReaderFactory(
				elemIOConfig, _factoryCl);
		SaxReader reader = factory.getReader(readerConfig,
				schema, executionProperties).setRecordElementPathToRoot(recordPathToRoot);
		final Map<String, ElementIOConfig> nestedElems = elemIOConfig
				.getNestedElementIOConfigs();
		if (nestedElems != null && nestedElems.size() > 0) {
			reader = new NestedSaxFilter(reader, schema, nestedElems,
					executionProperties, _factoryCl);
		}
		// The error handler goes on the outermost reader, which is the NestedSaxFilter when one
		// wraps the reader.
		reader.setErrorHandler(getErrorHandler());
		return reader;
	}

	@Override
	public void setFeature(String name, boolean value)
			throws SAXNotRecognizedException, SAXNotSupportedException {
		// Features are accepted and ignored
	}

	public IOConfig getIOConfig() {
		return _ioConfig;
	}

	@Override
	public void parse(InputSource input) throws SAXException, IOException {
		// We don't do anything with InputSource, simply parse
		parse();
	}

	public Locator getLocator() {
		return _locatorHolder.getLocator();
	}

	public void setLocator(Locator locator) {
		_locatorHolder.setLocator(locator);
	}

	/**
	 * Before a locator is set, line and column report 0 and both ids report null.
	 */
	public class LocatorHolder implements Locator {

		private Locator _locator;

		@Override
		public int getColumnNumber() {
			return _locator == null ? 0 : _locator.getColumnNumber();
		}

		@Override
		public int getLineNumber() {
			return _locator == null ? 0 : _locator.getLineNumber();
		}

		@Override
		public String getPublicId() {
			return _locator == null ? null : _locator.getPublicId();
		}

		@Override
		public String getSystemId() {
			return _locator == null ? null : _locator.getSystemId();
		}

		public Locator getLocator() {
			return _locator;
		}

		public void setLocator(Locator locator) {
			_locator = locator;
		}
	}

	public Map<String, Object> getExecutionProperties() {
		return _executionProperties;
	}

	public void ignoreSkipLines(boolean ignoreSkipLines) {
		_ignoreSkipLines = ignoreSkipLines;
	}
	
	public boolean isIgnoreSkipLines(){
		return _ignoreSkipLines;
	}
}
