/*
 * Layer id lookups that return 0 for every layer; the compat form forwards to getLayerId.
 */
package unnamed;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerInfoUtils {
    public static long getLayerId(GraphicLayerInfo graphicLayerInfo) {
        return 0L;
    }

    public static long getLayerIdCompat(GraphicLayerInfo graphicLayerInfo) {
        return getLayerId(graphicLayerInfo);
    }
}
