package unnamed;

import tr.com.sysabex.data.ui.FolderInfoVo;

/** A screen that tells which folder it shows, for uploads and searches started from it. */
public interface FolderInfoProvider {
    FolderInfoVo getFolderInfo();
}
