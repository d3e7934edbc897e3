package org.talend.transform.io.config;

/**
 * Which CSV fields are quoted.
 */
public enum QuoteMode {
  ALL, MINIMAL, NON_NUMERIC, NONE;
}
