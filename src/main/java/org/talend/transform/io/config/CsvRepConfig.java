/*
 * Holds CSV representation options in the JSON-backed store and takes the UTF-8 encoding option
 * from CharRepConfigBase. Options for headers, delimiter, quoting, comments, escaping, whitespace
 * and line endings each map to one JSON key. Some getters supply defaults: a comma delimiter, a
 * double-quote character, ignoring empty lines, and PLATFORM line endings. The rest read their key
 * with no fallback. Setters return this for chaining.
 */
package org.talend.transform.io.config;

import org.talend.transform.org.json.JSONObject;

public class CsvRepConfig extends CharRepConfigBase<CsvRepConfig> {

  public static final String REP_NAME = "Csv";
  public static final String CLASSNAME = "org.talend.transform.io.config.CsvRepConfig";

  public CsvRepConfig() {
    super(REP_NAME);
  }

  public CsvRepConfig(JSONObject jo) {
    super(jo);
  }

  @Override
  public String getClassName() {
    return CLASSNAME;
  }

  private static final String TRIM = "trim";
  private static final String NEW_LINE = "newLine";
  private static final String NEW_LINE_TYPE = "newLineType";
  private static final String IGNORE_EMPTY_LINES = "ignoreEmptyLines";
  private static final String IGNORE_SURROUNDING_SPACES = "ignoreSurroundingSpaces";
  private static final String ESCAPE_CHARACTER = "escapeCharacter";
  private static final String COMMENT_START_CHARACTER = "commentStartCharacter";
  private static final String QUOTE_MODE = "quoteMode";
  private static final String QUOTE_CHARACTER = "quoteCharacter";
  private static final String DELIMITER = "delimiter";
  private static final String DEFAULT_HEADER = "defaultHeader";
  private static final String GENERATE_DEFAULT_HEADER = "generateDefaultHeader";
  private static final String SKIP_HEADER_WRITING = "skipHeaderWriting";
  private static final String SKIP_HEADER_READING = "skipHeaderReading";

  /**
   * These defaults are passed as fallbacks only by their own getters; a stored value overrides
   * them, including a stored false for ignoreEmptyLines.
   */
  private static final boolean DEFAULT_IGNORE_EMPTY_LINES = true;
  private static final String DEFAULT_NEW_LINE_TYPE = "PLATFORM";

  private static final String DEFAULT_DELIMITER = ",";

  private static final String DEFAULT_QUOTE_CHARACTER = "\"";

  /**
   * Skipping the header on read and skipping it on write are independent keys.
   */
  public boolean getSkipHeaderReading() {
    return optBoolean(SKIP_HEADER_READING);
  }

  public CsvRepConfig setSkipHeaderReading(boolean skipHeaderReading) {
    put(SKIP_HEADER_READING, skipHeaderReading);
    return this;
  }

  public boolean getSkipHeaderWriting() {
    return optBoolean(SKIP_HEADER_WRITING);
  }

  public CsvRepConfig setSkipHeaderWriting(boolean skipHeaderWriting) {
    put(SKIP_HEADER_WRITING, skipHeaderWriting);
    return this;
  }

  /**
   * generateDefaultHeader and defaultHeader are separate keys; this class does not require one
   * when the other is set.
   */
  public boolean getGenerateDefaultHeader() {
    return optBoolean(GENERATE_DEFAULT_HEADER);
  }

  public CsvRepConfig setGenerateDefaultHeader(boolean generateDefaultHeader) {
    put(GENERATE_DEFAULT_HEADER, generateDefaultHeader);
    return this;
  }

  public String getDefaultHeader() {
    return optString(DEFAULT_HEADER);
  }

  public CsvRepConfig setDefaultHeader(String defaultHeader) {
    put(DEFAULT_HEADER, defaultHeader);
    return this;
  }

  /**
   * Delimiter and quote character are strings, not chars, and their length is not checked here.
   */
  public String getDelimiter() {
    return optString(DELIMITER, DEFAULT_DELIMITER);
  }

  public CsvRepConfig setDelimiter(String delimiter) {
    put(DELIMITER, delimiter);
    return this;
  }

  public String getQuoteCharacter() {
    return optString(QUOTE_CHARACTER, DEFAULT_QUOTE_CHARACTER);
  }

  public CsvRepConfig setQuoteCharacter(String quoteCharacter) {
    put(QUOTE_CHARACTER, quoteCharacter);
    return this;
  }

  public QuoteMode getQuoteMode() {
    // optEnum is given the enum class name; a null result means no quote mode and is returned as
    // null rather than parsed.
    String s = optEnum(QUOTE_MODE, "org.talend.transform.io.config.QuoteMode");
    // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for any other
    // string.
    return (s == null) ? null : QuoteMode.valueOf(s);
  }

  public CsvRepConfig setQuoteMode(QuoteMode quoteMode) {
    // Stores the toString form of the enum, which the getter later passes back to valueOf.
    put(QUOTE_MODE, (quoteMode == null) ? null : quoteMode.toString());
    return this;
  }

  public String getCommentStartCharacter() {
    return optString(COMMENT_START_CHARACTER);
  }

  public CsvRepConfig setCommentStartCharacter(String commentStartCharacter) {
    put(COMMENT_START_CHARACTER, commentStartCharacter);
    return this;
  }

  public String getEscapeCharacter() {
    return optString(ESCAPE_CHARACTER);
  }

  public CsvRepConfig setEscapeCharacter(String escapeCharacter) {
    put(ESCAPE_CHARACTER, escapeCharacter);
    return this;
  }

  public boolean getIgnoreSurroundingSpaces() {
    return optBoolean(IGNORE_SURROUNDING_SPACES);
  }

  public CsvRepConfig setIgnoreSurroundingSpaces(boolean ignoreSurroundingSpaces) {
    put(IGNORE_SURROUNDING_SPACES, ignoreSurroundingSpaces);
    return this;
  }

  public boolean getIgnoreEmptyLines() {
    return optBoolean(IGNORE_EMPTY_LINES, DEFAULT_IGNORE_EMPTY_LINES);
  }

  public CsvRepConfig setIgnoreEmptyLines(boolean ignoreEmptyLines) {
    put(IGNORE_EMPTY_LINES, ignoreEmptyLines);
    return this;
  }

  public NewLineType getNewLineType() {
    // Unlike getQuoteMode this has no null check: optEnum gets PLATFORM as its default, and the
    // string it returns is parsed with NewLineType.valueOf.
    String s = optEnum(NEW_LINE_TYPE, "org.talend.transform.io.config.NewLineType", DEFAULT_NEW_LINE_TYPE);
    return NewLineType.valueOf(s);
  }

  public CsvRepConfig setNewLineType(NewLineType newLineType) {
    put(NEW_LINE_TYPE, (newLineType == null) ? null : newLineType.toString());
    return this;
  }

  /**
   * The literal newline string is a separate key from the newline type, and this class does not
   * relate the two.
   */
  public String getNewLine() {
    return optString(NEW_LINE);
  }

  public CsvRepConfig setNewLine(String newLine) {
    put(NEW_LINE, newLine);
    return this;
  }

  public boolean getTrim() {
    return optBoolean(TRIM);
  }

  public CsvRepConfig setTrim(boolean trim) {
    put(TRIM, trim);
    return this;
  }

  public static CsvRepConfig newBuilder() {
    return new CsvRepConfig();
  }

  public CsvRepConfig build() {
    return this;
  }

  /**
   * Satisfies CharRepConfigBase so that setEncoding returns CsvRepConfig and chains with the
   * setters here.
   */
  @Override
  public CsvRepConfig self() {
    return this;
  }

}
