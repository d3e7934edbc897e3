/*
 * Holds Avro representation options in the JSON-backed store of RepConfigBase: a namespace string,
 * a flag for data serialized without its schema, and a count of bytes to skip. Each getter reads
 * one key, and each setter writes one key and returns this for chaining.
 */
package org.talend.transform.io.config;

import org.talend.transform.org.json.JSONObject;

public class AvroRepConfig extends RepConfigBase {

  public static final String REP_NAME = "Avro";
  public static final String CLASSNAME = "org.talend.transform.io.config.AvroRepConfig";

  public AvroRepConfig() {
    // The no-argument form gives the base class the name Avro; the other constructor passes a
    // JSONObject to the base class instead.
    super(REP_NAME);
  }

  public AvroRepConfig(JSONObject jo) {
    super(jo);
  }

  @Override
  public String getClassName() {
    return CLASSNAME;
  }

  private static final String NUMBER_OF_BYTES_TO_SKIP = "numberOfBytesToSkip";
  private static final String SERIALIZED_WITHOUT_SCHEMA = "serializedWithoutSchema";
  private static final String AVRO_NAMESPACE = "avroNamespace";

  public String getAvroNamespace() {
    return optString(AVRO_NAMESPACE);
  }

  public AvroRepConfig setAvroNamespace(String avroNamespace) {
    put(AVRO_NAMESPACE, avroNamespace);
    return this;
  }

  public boolean getSerializedWithoutSchema() {
    return optBoolean(SERIALIZED_WITHOUT_SCHEMA);
  }

  public AvroRepConfig setSerializedWithoutSchema(boolean serializedWithoutSchema) {
    put(SERIALIZED_WITHOUT_SCHEMA, serializedWithoutSchema);
    return this;
  }

  public int getNumberOfBytesToSkip() {
    return optInt(NUMBER_OF_BYTES_TO_SKIP);
  }

  public AvroRepConfig setNumberOfBytesToSkip(int numberOfBytesToSkip) {
    put(NUMBER_OF_BYTES_TO_SKIP, numberOfBytesToSkip);
    return this;
  }

  /**
   * newBuilder and build return the same instance, so no copy is made and later setter calls still
   * change the built config.
   */
  public static AvroRepConfig newBuilder() {
    return new AvroRepConfig();
  }

  public AvroRepConfig build() {
    return this;
  }

}
