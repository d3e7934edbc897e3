package org.talend.transform.io.config;

import org.talend.transform.io.RepConfiguration;
import org.talend.transform.org.json.JSONObject;

/**
 * Settings of a representation kept in a JSONObject; reads and writes have org.json's meaning, so
 * putting null removes a key.
 */
public abstract class RepConfigBase implements RepConfiguration {

  /**
   * Key of the representation's name; only the name constructor sets it.
   */
  private static final String NAME = "name";

  private final JSONObject _jo;

  /**
   * Starts new settings holding the representation's name.
   */
  public RepConfigBase(String name) {
    _jo = new JSONObject();
    _jo.put(NAME, name);
  }

  /**
   * Wraps existing settings, so the setters write into the given object.
   */
  public RepConfigBase(JSONObject jo) {
    // The object is shared, not copied: setters write into it, and its owner's changes show here.
    _jo = jo;
  }

  public abstract String getClassName();

  protected void put(String key, Object value) {
    // org.json throws JSONException for a NaN or infinite number.
    _jo.put(key, value);
  }

  protected String optString(String key) {
    // Gives the empty string when the key is absent.
    return _jo.optString(key);
  }

  protected String optString(String key, String defaultValue) {
    return _jo.optString(key, defaultValue);
  }

  protected boolean optBoolean(String key) {
    // Absent or not a boolean gives false.
    return _jo.optBoolean(key);
  }

  protected boolean optBoolean(String key, boolean defaultValue) {
    return _jo.optBoolean(key, defaultValue);
  }

  protected int optInt(String key) {
    // Absent or not a number gives 0.
    return _jo.optInt(key);
  }

  protected int optInt(String key, int defaultValue) {
    return _jo.optInt(key, defaultValue);
  }

  /**
   * The stored constant name of the enum class, or null; the caller turns it into the constant.
   */
  protected String optEnum(String key, String enumClassName) {
    return optEnum(key, enumClassName, null);
  }

  protected String optEnum(String key, String enumClassName, String defaultValue) {
    // Returns the stored text, or defaultValue when the key is absent. The caller must handle text
    // that names no constant.
    return _jo.optString(key, defaultValue);
  }

  @Override
  public String toString() {
    // The JSON text, as Example prints its CSV settings.
    return _jo.toString();
  }
}
