/*
 * Adds an encoding option to character-based configs, with UTF-8 passed to optString as the
 * fallback; the type parameter T lets setEncoding return the concrete subclass, so setter chains
 * keep their type.
 */
package org.talend.transform.io.config;

import org.talend.transform.org.json.JSONObject;

public abstract class CharRepConfigBase<T extends RepConfigBase> extends RepConfigBase {

  private static final String ENCODING = "encoding";
  private static final String DEFAULT_ENCODING = "UTF-8";

  public CharRepConfigBase(JSONObject jo) {
    super(jo);
  }

  public CharRepConfigBase(String name) {
    super(name);
  }

  public String getEncoding() {
    return optString(ENCODING, DEFAULT_ENCODING);
  }

  public T setEncoding(String encoding) {
    put(ENCODING, encoding);
    return self();
  }

  public abstract T self();

}
