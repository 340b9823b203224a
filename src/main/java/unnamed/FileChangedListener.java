/*
 * Listener with one callback that receives a FileChangedEvent.
 */
package unnamed;

import tr.com.sysabex.data.ui.FileChangedEvent;

public interface FileChangedListener extends BaseListener {
    void onFileChanged(FileChangedEvent fileChangedEvent);
}
