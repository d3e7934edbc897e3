/*
 * The two directions of data flow: INPUT and OUTPUT.
 */
package org.talend.transform.io.config;

public enum Direction {
  INPUT, OUTPUT;
}
