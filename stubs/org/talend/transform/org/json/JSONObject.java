/*
 * Stand-in for the relocated copy of org.json that the configs import: it hands on to org.json's
 * JSONObject.
 */
package org.talend.transform.org.json;

public class JSONObject extends org.json.JSONObject {

  public JSONObject() {
    super();
  }

  public JSONObject(String json) {
    super(json);
  }
}
