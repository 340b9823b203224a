/*
 * Callback with one method that is handed a LabelTypeVo.
 */
package unnamed;

import tr.com.sysabex.data.ui.LabelTypeVo;

public interface LabelTypeListener {
    void onLabelTypeChanged(LabelTypeVo labelTypeVo);
}
