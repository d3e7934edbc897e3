/*
 * Checks the CSV, JSON, COBOL and Avro representation configs. A builder's config prints as JSON
 * text through toString, and a config constructed on a JSONObject reads and writes its settings in
 * that object. The tests cover a round trip of every setting, the defaults given for unset
 * settings, and how null and unknown enum values behave.
 */
package org.talend.transform.io.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.talend.transform.org.json.JSONObject;

class RepConfigTest {

  @Test
  void buildPrintAndWrapSettings() {
    // Builder setters chain; the printed JSON holds a name entry, here Csv, next to the values
    // that were set.
    CsvRepConfig built = CsvRepConfig.newBuilder().setDelimiter(";").setQuoteMode(QuoteMode.MINIMAL).build();
    JSONObject jo = new JSONObject(built.toString());
    assertEquals("Csv", jo.getString("name"));
    assertEquals(";", jo.getString("delimiter"));

    // The config works on jo itself rather than on a copy: the setters called below change jo, as
    // the two assertions after them show.
    CsvRepConfig wrapped = new CsvRepConfig(jo);
    assertEquals(";", wrapped.getDelimiter());
    assertEquals(QuoteMode.MINIMAL, wrapped.getQuoteMode());
    // Setters on the config return the config, so they chain like the builder's.
    wrapped.setTrim(true).setEncoding("ISO-8859-1");
    assertTrue(jo.getBoolean("trim"));
    assertEquals("ISO-8859-1", jo.getString("encoding"));
  }

  @Test
  void everySettingComesBackThroughItsJson() {
    // Each config here is built, printed, parsed and wrapped, so every getter below reads a value
    // that made the full trip through JSON text.
    CsvRepConfig csv = new CsvRepConfig(new JSONObject(CsvRepConfig.newBuilder().setSkipHeaderReading(true)
        .setSkipHeaderWriting(true).setGenerateDefaultHeader(true).setDefaultHeader("a;b").setDelimiter("|")
        .setQuoteCharacter("'").setQuoteMode(QuoteMode.ALL).setCommentStartCharacter("#").setEscapeCharacter("\\")
        .setIgnoreSurroundingSpaces(true).setIgnoreEmptyLines(false).setNewLineType(NewLineType.WINDOWS)
        .setNewLine("\r\n").setTrim(true).setEncoding("UTF-16").build().toString()));
    // IgnoreEmptyLines is set false, against its default of true, so the check below shows that
    // the value was carried and not defaulted.
    assertTrue(csv.getSkipHeaderReading() && csv.getSkipHeaderWriting() && csv.getGenerateDefaultHeader());
    assertTrue(csv.getIgnoreSurroundingSpaces() && csv.getTrim());
    assertFalse(csv.getIgnoreEmptyLines());
    // One joined string checks seven values at once. The delimiter is itself a bar, so three bars
    // in a row follow a;b, and then the quote comes.
    assertEquals("a;b|||'|#|\\|\r\n|UTF-16", String.join("|", csv.getDefaultHeader(), csv.getDelimiter(),
        csv.getQuoteCharacter(), csv.getCommentStartCharacter(), csv.getEscapeCharacter(), csv.getNewLine(),
        csv.getEncoding()));
    assertEquals(QuoteMode.ALL, csv.getQuoteMode());
    assertEquals(NewLineType.WINDOWS, csv.getNewLineType());

    JsonRepConfig json = new JsonRepConfig(new JSONObject(JsonRepConfig.newBuilder().setPreprocessing(true)
        .setMatching(true).setWriterBackwardCompatible(true).setWriterDisableArrayWrapping(true)
        .setWriterForceArrayWrapping(true).setWriterNewlineDelimitedJson(true).setWriterPrettyPrint(true)
        .setWriterIndentCount(2).setWriterBufferCapacity(1024).setReaderRequiresLocationTracking(true)
        .setEncoding("UTF-16").build().toString()));
    assertTrue(json.getPreprocessing() && json.getMatching() && json.getWriterBackwardCompatible()
        && json.getWriterDisableArrayWrapping() && json.getWriterForceArrayWrapping()
        && json.getWriterNewlineDelimitedJson() && json.getWriterPrettyPrint()
        && json.getReaderRequiresLocationTracking());
    assertEquals(2, json.getWriterIndentCount());
    assertEquals(1024, json.getWriterBufferCapacity());
    assertEquals("UTF-16", json.getEncoding());

    CobolRepConfig cobol = new CobolRepConfig(new JSONObject(CobolRepConfig.newBuilder().setEncoding("Cp037")
        .setByteOrder("BIG_ENDIAN").setLargeOccursErrorThreshold(500).setPadDecimalsOnReadWithLeadingZeroes(true)
        .setAllowSpacesForPackedDecimals(true).setAllowAnyCharForDisplayDecimals(true)
        .setAllowAnyCharForZonedDecimals(true).setAllowAnyCharForPackedDecimals(true)
        .setInputVariableBlockedFormat(true).build().toString()));
    // The three COBOL values that are not booleans are joined with slashes and compared as one
    // string.
    assertEquals("Cp037/BIG_ENDIAN/500", cobol.getEncoding() + "/" + cobol.getByteOrder() + "/"
        + cobol.getLargeOccursErrorThreshold());
    assertTrue(cobol.getPadDecimalsOnReadWithLeadingZeroes() && cobol.getAllowSpacesForPackedDecimals()
        && cobol.getAllowAnyCharForDisplayDecimals() && cobol.getAllowAnyCharForZonedDecimals()
        && cobol.getAllowAnyCharForPackedDecimals() && cobol.getInputVariableBlockedFormat());

    AvroRepConfig avro = new AvroRepConfig(new JSONObject(AvroRepConfig.newBuilder().setAvroNamespace("org.example")
        .setSerializedWithoutSchema(true).setNumberOfBytesToSkip(5).build().toString()));
    assertEquals("org.example", avro.getAvroNamespace());
    assertTrue(avro.getSerializedWithoutSchema());
    assertEquals(5, avro.getNumberOfBytesToSkip());
  }

  @Test
  void unsetValuesGiveTheDefaults() {
    // A config made with no argument holds no values, so each getter gives its default: comma,
    // double quote, empty lines ignored, PLATFORM line type and UTF-8. Quote mode has no default
    // and gives null.
    CsvRepConfig csv = new CsvRepConfig();
    assertEquals(",", csv.getDelimiter());
    assertEquals("\"", csv.getQuoteCharacter());
    assertTrue(csv.getIgnoreEmptyLines());
    assertEquals(NewLineType.PLATFORM, csv.getNewLineType());
    assertNull(csv.getQuoteMode());
    assertEquals("UTF-8", csv.getEncoding());
    JsonRepConfig json = new JsonRepConfig();
    assertEquals(4, json.getWriterIndentCount());
    assertEquals(65536, json.getWriterBufferCapacity());
    assertEquals("UTF-8", json.getEncoding());
    // Defaults differ by format: the COBOL encoding defaults to an empty string rather than UTF-8,
    // and Avro skips zero bytes.
    assertEquals("", new CobolRepConfig().getEncoding());
    assertEquals(0, new AvroRepConfig().getNumberOfBytesToSkip());
  }

  @Test
  void nullAndUnknownEnumValues() {
    // Setting null clears a value: the quote mode then reads null, while the line type falls back
    // to PLATFORM.
    CsvRepConfig csv = new CsvRepConfig().setQuoteMode(QuoteMode.NONE).setNewLineType(NewLineType.UNIX);
    csv.setQuoteMode(null).setNewLineType(null);
    assertNull(csv.getQuoteMode());
    assertEquals(NewLineType.PLATFORM, csv.getNewLineType());
    // After both nulls the printed JSON holds only the name, so null removes the key rather than
    // storing a JSON null.
    assertEquals("{\"name\":\"Csv\"}", csv.toString());
    // Wrapping JSON whose quote mode the enum does not know succeeds; the IllegalArgumentException
    // comes only when the getter converts the text.
    CsvRepConfig unknown = new CsvRepConfig(new JSONObject("{\"quoteMode\":\"SOMETIMES\"}"));
    assertThrows(IllegalArgumentException.class, unknown::getQuoteMode);
  }
}
