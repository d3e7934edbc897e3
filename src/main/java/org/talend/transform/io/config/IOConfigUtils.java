package org.talend.transform.io.config;

import org.talend.transform.io.SaxReaderFactory;

public class IOConfigUtils {

  private IOConfigUtils() {
  }

  /**
   * Creates the reader factory that the element names, loaded through the given class loader.
   */
  public static SaxReaderFactory getReaderFactory(ElementIOConfig elemIOConfig, ClassLoader factoryCl) {
    String className = elemIOConfig.getReaderFactoryClassName();
    try {
      // A missing class, a failing or inaccessible constructor, or a class that is no
      // SaxReaderFactory all become IllegalArgumentException naming the class.
      return (SaxReaderFactory) factoryCl.loadClass(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalArgumentException("Cannot create the reader factory " + className, e);
    }
  }
}
