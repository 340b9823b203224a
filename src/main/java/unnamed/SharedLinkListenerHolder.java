package unnamed;

import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo;

/** Holds the listener that a shared link row (R.layout.item_shared_link) reports its clicks to. */
public interface SharedLinkListenerHolder {
    interface SharedLinkListener {
        /** The link text was clicked. */
        void onLinkClick(String link);

        /** The row's share action was clicked. */
        void onItemClick(SharedLinkItemPrivateShareVo item);
    }
}
