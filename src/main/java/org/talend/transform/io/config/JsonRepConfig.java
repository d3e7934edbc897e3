/*
 * Holds JSON representation options in the JSON-backed store and takes the UTF-8 encoding option
 * from CharRepConfigBase. The options fall into three groups marked in the body. The common group
 * holds preprocessing and matching. The writer group holds wrapping, newline-delimited output,
 * pretty printing, indent, buffer size and backward compatibility. The reader group has one
 * option, location tracking. In this class only the two integer options carry defaults. Each
 * setter stores one key and returns this.
 */
package org.talend.transform.io.config;

import org.talend.transform.org.json.JSONObject;

public class JsonRepConfig extends CharRepConfigBase<JsonRepConfig> {

  public static final String REP_NAME = "Json";
  public static final String CLASSNAME = "org.talend.transform.io.config.JsonRepConfig";

  public JsonRepConfig() {
    super(REP_NAME);
  }

  public JsonRepConfig(JSONObject jo) {
    super(jo);
  }

  @Override
  public String getClassName() {
    return CLASSNAME;
  }

  /**
   * Each constant is the JSON key for one option; changing a string changes where the value is
   * stored and read.
   */
  private static final String READER_REQUIRES_LOCATION_TRACKING = "readerRequiresLocationTracking";
  private static final String WRITER_BUFFER_CAPACITY = "writerBufferCapacity";
  private static final String WRITER_INDENT_COUNT = "writerIndentCount";
  private static final String WRITER_PRETTY_PRINT = "writerPrettyPrint";
  private static final String WRITER_DISABLE_ARRAY_WRAPPING = "writerDisableArrayWrapping";
  private static final String WRITER_FORCE_ARRAY_WRAPPING = "writerForceArrayWrapping";
  private static final String WRITER_NEWLINE_DELIMITED_JSON = "writerNewlineDelimitedJson";
  private static final String WRITER_BACKWARD_COMPATIBLE = "writerBackwardCompatible";
  private static final String MATCHING = "matching";
  private static final String PREPROCESSING = "preprocessing";
  
  /**
   * The integer getters use these defaults when no value is stored: an indent of 4 and a buffer of
   * 64 * 1024 = 65536.
   */
  private static final int DEFAULT_WRITER_INDENT_COUNT = 4;
  private static final int DEFAULT_WRITER_BUFFER_CAPACITY = 64 * 1024; 

  /* COMMON OPTIONS BEGIN */
  public boolean getPreprocessing() {
    return optBoolean(PREPROCESSING);
  }

  public JsonRepConfig setPreprocessing(boolean preprocessing) {
    put(PREPROCESSING, preprocessing);
    return this;
  }

  public boolean getMatching() {
    return optBoolean(MATCHING);
  }

  public JsonRepConfig setMatching(boolean matching) {
    put(MATCHING, matching);
    return this;
  }
  /* COMMON OPTIONS END */
  
  /* JsonWriter OPTIONS BEGIN */
  public boolean getWriterBackwardCompatible() {
    return optBoolean(WRITER_BACKWARD_COMPATIBLE);
  }

  public JsonRepConfig setWriterBackwardCompatible(boolean writerBackwardCompatible) {
    put(WRITER_BACKWARD_COMPATIBLE, writerBackwardCompatible);
    return this;
  }

  public boolean getWriterDisableArrayWrapping() {
    return optBoolean(WRITER_DISABLE_ARRAY_WRAPPING);
  }

  /**
   * Disabling and forcing array wrapping are stored as two independent flags; this class does not
   * stop both being true.
   */
  public JsonRepConfig setWriterDisableArrayWrapping(boolean writerDisableArrayWrapping) {
    put(WRITER_DISABLE_ARRAY_WRAPPING, writerDisableArrayWrapping);
    return this;
  }

  public boolean getWriterForceArrayWrapping() {
    return optBoolean(WRITER_FORCE_ARRAY_WRAPPING);
  }

  public JsonRepConfig setWriterForceArrayWrapping(boolean writerForceArrayWrapping) {
    put(WRITER_FORCE_ARRAY_WRAPPING, writerForceArrayWrapping);
    return this;
  }

  public boolean getWriterNewlineDelimitedJson() {
    return optBoolean(WRITER_NEWLINE_DELIMITED_JSON);
  }

  /**
   * The parameter drops the writer prefix, but the setter writes the same
   * WRITER_NEWLINE_DELIMITED_JSON key that its getter reads.
   */
  public JsonRepConfig setWriterNewlineDelimitedJson(boolean newlineDelimitedJson) {
    put(WRITER_NEWLINE_DELIMITED_JSON, newlineDelimitedJson);
    return this;
  }

  public boolean getWriterPrettyPrint() {
    return optBoolean(WRITER_PRETTY_PRINT);
  }

  public JsonRepConfig setWriterPrettyPrint(boolean writerPrettyPrint) {
    put(WRITER_PRETTY_PRINT, writerPrettyPrint);
    return this;
  }

  /**
   * optInt receives DEFAULT_WRITER_INDENT_COUNT, so an unset config yields 4.
   */
  public int getWriterIndentCount() {
    return optInt(WRITER_INDENT_COUNT, DEFAULT_WRITER_INDENT_COUNT);
  }

  public JsonRepConfig setWriterIndentCount(int writerIndentCount) {
    put(WRITER_INDENT_COUNT, writerIndentCount);
    return this;
  }

  /**
   * Likewise an unset capacity yields 65536; the value is not range-checked here.
   */
  public int getWriterBufferCapacity() {
    return optInt(WRITER_BUFFER_CAPACITY, DEFAULT_WRITER_BUFFER_CAPACITY);
  }

  public JsonRepConfig setWriterBufferCapacity(int writerBufferCapacity) {
    put(WRITER_BUFFER_CAPACITY, writerBufferCapacity);
    return this;
  }
  /* JsonWriter OPTIONS END */

  /* JsonReader OPTIONS BEGIN */
  public boolean getReaderRequiresLocationTracking() {
    return optBoolean(READER_REQUIRES_LOCATION_TRACKING);
  }

  public JsonRepConfig setReaderRequiresLocationTracking(boolean readerRequiresLocationTracking) {
    put(READER_REQUIRES_LOCATION_TRACKING, readerRequiresLocationTracking);
    return this;
  }
  /* JsonReader OPTIONS END */

  
  public static JsonRepConfig newBuilder() {
    return new JsonRepConfig();
  }

  public JsonRepConfig build() {
    return this;
  }

  /**
   * Lets setEncoding from CharRepConfigBase return JsonRepConfig so it chains with the setters
   * here.
   */
  @Override
  public JsonRepConfig self() {
    return this;
  }

}
