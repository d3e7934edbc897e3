package org.talend.transform.io.config;

import java.util.Map;

/**
 * How one element is read: its schema, the reader factory class, the record path and the
 * elements nested in it, keyed by Avro location. The setters return this so they chain.
 */
public class ElementIOConfig {

  /**
   * Avro schema JSON, parsed once per element path by IOConfigCacheProvider.
   */
  private String _schemaAsString;
  /**
   * Fully qualified name of a SaxReaderFactory with an accessible no-argument constructor.
   */
  private String _readerFactoryClassName;
  private String _recordElementPath;
  /**
   * Keys are dotted Avro locations in this element's schema, such as 'payload' or 'order.note'.
   */
  private Map<String, ElementIOConfig> _nestedElementIOConfigs;

  public String getSchemaAsString() {
    return _schemaAsString;
  }

  public ElementIOConfig setSchemaAsString(String schemaAsString) {
    _schemaAsString = schemaAsString;
    return this;
  }

  public String getReaderFactoryClassName() {
    return _readerFactoryClassName;
  }

  public ElementIOConfig setReaderFactoryClassName(String readerFactoryClassName) {
    _readerFactoryClassName = readerFactoryClassName;
    return this;
  }

  /**
   * Null when unset.
   */
  public String getRecordElementPath() {
    return _recordElementPath;
  }

  public ElementIOConfig setRecordElementPath(String recordElementPath) {
    _recordElementPath = recordElementPath;
    return this;
  }

  /**
   * Null when there are none.
   */
  public Map<String, ElementIOConfig> getNestedElementIOConfigs() {
    return _nestedElementIOConfigs;
  }

  public ElementIOConfig setNestedElementIOConfigs(Map<String, ElementIOConfig> nestedElementIOConfigs) {
    // The map is kept as given, not copied, so later changes to it show here.
    _nestedElementIOConfigs = nestedElementIOConfigs;
    return this;
  }
}
