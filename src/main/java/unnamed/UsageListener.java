/*
 * Callback receiving a loaded BaseUsageVo, on top of BaseListener's methods.
 */
package unnamed;

import tr.com.sysabex.data.ui.BaseUsageVo;

public interface UsageListener extends BaseListener {
    void onUsageLoaded(BaseUsageVo vo);
}
