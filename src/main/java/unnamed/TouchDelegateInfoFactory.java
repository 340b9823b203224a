/*
 * Static helper that wraps a map in a new AccessibilityNodeInfo.TouchDelegateInfo.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class TouchDelegateInfoFactory {
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map2) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map2);
    }
}
