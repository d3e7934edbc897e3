/*
 * Interface for a reader that accepts Map inputs through consumeMap, with start and end hooks.
 */
package org.talend.transform.runtime.api;

import java.util.Map;

public interface JavaMapReader  {
    public void start();	
    public boolean consumeMap(Map input);
    public void end();
}
