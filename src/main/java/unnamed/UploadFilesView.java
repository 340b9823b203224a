package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

/**
 * A screen that lists the files being uploaded (UploadFilesPresenter's view).
 */
public interface UploadFilesView extends EventTarget {
    void showError(Throwable throwable);

    /** The new list of files with its difference from the one shown. */
    void showUploadingFiles(List<BottomSheetItemVo> items, DiffUtil.DiffResult diffResult);

    /** The choice for one item (overwrite or rename); a null item closes it. */
    void showItemOptions(BottomSheetItemVo item, boolean renameNeed);

    /** The items whose stopped uploads were started again. */
    void showCancelledItems(List<BottomSheetItemVo> items);
}
