package unnamed;

import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

/**
 * Receives a file access item together with its position pos.
 */
public interface FileAccessCallback {
    void onFileAccessItem(PrivateShareFileAccessItemVo privateShareFileAccessItemVo, int pos);
}
