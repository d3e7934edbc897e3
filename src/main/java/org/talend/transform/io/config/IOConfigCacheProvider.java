/*
 * Parses each element's Avro schema and builds each element's reader configuration, caching both
 * in maps keyed only by element path.
 */
package org.talend.transform.io.config;

import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.talend.transform.io.RepConfiguration;

/**
 * Parses each element's schema and builds its reader settings once per element path. Not
 * synchronized.
 */
public class IOConfigCacheProvider {

  private final ClassLoader _factoryCl;
  private final Map<String, Schema> _schemas = new HashMap<>();
  private final Map<String, RepConfiguration> _configurations = new HashMap<>();

  public IOConfigCacheProvider(ClassLoader factoryCl) {
    _factoryCl = factoryCl;
  }

  /**
   * A later call for the same path returns the first schema, whatever ElementIOConfig it is given.
   */
  public Schema getSchema(String elemPath, ElementIOConfig elemIOConfig) {
    return _schemas.computeIfAbsent(elemPath,
        path -> new Schema.Parser().parse(elemIOConfig.getSchemaAsString()));
  }

  public RepConfiguration getConfiguration(String elemPath, ElementIOConfig elemIOConfig) {
    // HashMap.computeIfAbsent stores nothing when the factory returns null, so a null
    // configuration causes a new factory and a new call on every request.
    return _configurations.computeIfAbsent(elemPath, path -> IOConfigUtils
        .getReaderFactory(elemIOConfig, _factoryCl).getConfiguration(elemIOConfig, getSchema(path, elemIOConfig)));
  }
}
