/*
 * Holds COBOL representation options in the JSON-backed store of RepConfigBase: encoding and byte
 * order as strings, an integer threshold for large OCCURS, and boolean switches for decimal
 * leniency, zero padding and variable blocked input. Each getter reads one key, and each setter
 * writes it and returns this, so calls chain from newBuilder to build.
 */
package org.talend.transform.io.config;

import org.talend.transform.org.json.JSONObject;

public class CobolRepConfig extends RepConfigBase {
  public static final String REP_NAME = "Cobol";
  public static final String CLASSNAME = "org.talend.transform.io.config.CobolRepConfig";

  public CobolRepConfig() {
    // Gives the base class the representation name Cobol.
    super(REP_NAME);
  }

  public CobolRepConfig(JSONObject jo) {
    super(jo);
  }

  @Override
  public String getClassName() {
    return CLASSNAME;
  }

  /**
   * Each constant is the JSON key under which its option is stored, so renaming one changes the
   * stored form.
   */
  private static final String INPUT_VARIABLE_BLOCKED_FORMAT = "inputVariableBlockedFormat";
  private static final String ALLOW_ANY_CHAR_FOR_PACKED_DECIMALS = "allowAnyCharForPackedDecimals";
  private static final String ALLOW_ANY_CHAR_FOR_ZONED_DECIMALS = "allowAnyCharForZonedDecimals";
  private static final String ALLOW_ANY_CHAR_FOR_DISPLAY_DECIMALS = "allowAnyCharForDisplayDecimals";
  private static final String ALLOW_SPACES_FOR_PACKED_DECIMALS = "allowSpacesForPackedDecimals";
  private static final String PAD_DECIMALS_ON_READ_WITH_LEADING_ZEROES = "padDecimalsOnReadWithLeadingZeroes";
  private static final String LARGE_OCCURS_ERROR_THRESHOLD = "largeOccursErrorThreshold";
  private static final String BYTE_ORDER = "byteOrder";
  private static final String ENCODING = "encoding";

  /**
   * Unlike the Csv and Json configs, this class extends RepConfigBase directly, so encoding has no
   * UTF-8 fallback here and optString is called without a default.
   */
  public String getEncoding() {
    return optString(ENCODING);
  }

  public CobolRepConfig setEncoding(String encoding) {
    put(ENCODING, encoding);
    return this;
  }

  /**
   * The byte order is kept as a free string; no value is checked here.
   */
  public String getByteOrder() {
    return optString(BYTE_ORDER);
  }

  public CobolRepConfig setByteOrder(String byteOrder) {
    put(BYTE_ORDER, byteOrder);
    return this;
  }

  /**
   * Read with optInt and no explicit default, unlike the integer options of the Json config.
   */
  public int getLargeOccursErrorThreshold() {
    return optInt(LARGE_OCCURS_ERROR_THRESHOLD);
  }

  public CobolRepConfig setLargeOccursErrorThreshold(int largeOccursErrorThreshold) {
    put(LARGE_OCCURS_ERROR_THRESHOLD, largeOccursErrorThreshold);
    return this;
  }

  public boolean getPadDecimalsOnReadWithLeadingZeroes() {
    return optBoolean(PAD_DECIMALS_ON_READ_WITH_LEADING_ZEROES);
  }

  public CobolRepConfig setPadDecimalsOnReadWithLeadingZeroes(boolean padDecimalsOnReadWithLeadingZeroes) {
    put(PAD_DECIMALS_ON_READ_WITH_LEADING_ZEROES, padDecimalsOnReadWithLeadingZeroes);
    return this;
  }

  /**
   * The boolean options are read with optBoolean and no explicit default, so an unset key yields
   * whatever RepConfigBase returns for a missing key.
   */
  public boolean getAllowSpacesForPackedDecimals() {
    return optBoolean(ALLOW_SPACES_FOR_PACKED_DECIMALS);
  }

  public CobolRepConfig setAllowSpacesForPackedDecimals(boolean allowSpacesForPackedDecimals) {
    put(ALLOW_SPACES_FOR_PACKED_DECIMALS, allowSpacesForPackedDecimals);
    return this;
  }

  public boolean getAllowAnyCharForDisplayDecimals() {
    return optBoolean(ALLOW_ANY_CHAR_FOR_DISPLAY_DECIMALS);
  }

  public CobolRepConfig setAllowAnyCharForDisplayDecimals(boolean allowAnyCharForDisplayDecimals) {
    put(ALLOW_ANY_CHAR_FOR_DISPLAY_DECIMALS, allowAnyCharForDisplayDecimals);
    return this;
  }

  public boolean getAllowAnyCharForZonedDecimals() {
    return optBoolean(ALLOW_ANY_CHAR_FOR_ZONED_DECIMALS);
  }

  public CobolRepConfig setAllowAnyCharForZonedDecimals(boolean allowAnyCharForZonedDecimals) {
    put(ALLOW_ANY_CHAR_FOR_ZONED_DECIMALS, allowAnyCharForZonedDecimals);
    return this;
  }

  public boolean getAllowAnyCharForPackedDecimals() {
    return optBoolean(ALLOW_ANY_CHAR_FOR_PACKED_DECIMALS);
  }

  public CobolRepConfig setAllowAnyCharForPackedDecimals(boolean allowAnyCharForPackedDecimals) {
    put(ALLOW_ANY_CHAR_FOR_PACKED_DECIMALS, allowAnyCharForPackedDecimals);
    return this;
  }

  public boolean getInputVariableBlockedFormat() {
    return optBoolean(INPUT_VARIABLE_BLOCKED_FORMAT);
  }

  public CobolRepConfig setInputVariableBlockedFormat(boolean inputVariableBlockedFormat) {
    put(INPUT_VARIABLE_BLOCKED_FORMAT, inputVariableBlockedFormat);
    return this;
  }

  /**
   * newBuilder creates the instance that build later returns unchanged, so both calls yield the
   * same object.
   */
  public static CobolRepConfig newBuilder() {
    return new CobolRepConfig();
  }

  public CobolRepConfig build() {
    return this;
  }

}
