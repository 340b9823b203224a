/*
 * Single-method interface for anything that supplies a Map when asked.
 */
package unnamed;

import java.util.Map;

public interface MapProvider2 {

    public Map get();

}
