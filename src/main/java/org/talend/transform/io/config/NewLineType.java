package org.talend.transform.io.config;

/**
 * Which line separator is written.
 */
public enum NewLineType {
  PLATFORM, UNIX, WINDOWS;
}
