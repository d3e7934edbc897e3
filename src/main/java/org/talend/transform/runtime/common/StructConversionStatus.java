package org.talend.transform.runtime.common;

/**
 * Outcome of converting a structure.
 */
public interface StructConversionStatus {
}
