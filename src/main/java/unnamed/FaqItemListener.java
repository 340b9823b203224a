/*
 * Callback invoked when an FAQ item is clicked, receiving that item's data.
 */
package unnamed;

import tr.com.sysabex.data.ui.FaqItemVo;

public interface FaqItemListener  {
    void onFaqItemClicked(FaqItemVo item);
}
