package unnamed;

import java.util.List;

import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

/** The file access screen as its presenter (PrivateShareFilePresenter) sees it. */
public interface FileAccessView extends BaseListener {
    void onAccessListLoaded(List<PrivateShareFileAccessItemVo> items, boolean animateTransition);

    /** With confirmation true, asks whether to remove the item's access; false shows nothing. */
    void showRemoveConfirmation(PrivateShareFileAccessItemVo item, boolean confirmation);

    void onRemoveSuccess(String fileUuid);

    void onRemoveFailure();

    void onRoleChanged(String roleType);
}
