package org.talend.transform.io.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ElementIOConfig of each element path that a reader reads.
 */
public class IOConfig {

  /**
   * LinkedHashMap keeps the element paths in the order they were put.
   */
  private final Map<String, ElementIOConfig> _elementIOConfigs = new LinkedHashMap<>();

  public Map<String, ElementIOConfig> getElementIOConfigs() {
    // The live map: callers add entries to it directly.
    return _elementIOConfigs;
  }
}
