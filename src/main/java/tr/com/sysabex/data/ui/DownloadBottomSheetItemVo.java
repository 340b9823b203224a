/*
 * A bottom-sheet row for a download that adds a folder flag and an optional version id to
 * BottomSheetItemVo and overrides its text helpers. Size text, accessibility description and
 * status text are picked from Android string resources or formatted values, based on the status
 * and error codes passed in. Folders show no size.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import org.parceler.Parcel;

import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

import unnamed.Intrinsics;
import unnamed.TextHelper;

@Parcel
@StabilityInferred(parameters = 0)
public final class DownloadBottomSheetItemVo extends BottomSheetItemVo {
    public static final int $stable = 8;
    /**
     * When true, getSizeText returns null instead of formatting a byte count.
     */
    private boolean isFolder;
    /**
     * Boxed so that a missing version stays null; the Parcelable wrapper writes a marker int ahead
     * of it for that reason.
     */
    private Long versionId;

    public final Long getVersionId() {
        return this.versionId;
    }

    public final void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public final boolean isFolder() {
        return this.isFolder;
    }

    public final void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    @Override // tr.com.sysabex.data.ui.upload.BottomSheetItemVo
    public String getSizeText(Context context, long size) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.isFolder) {
            return null;
        }
        return TextHelper.formatBytes(context, size, " ");
    }

    @Override // tr.com.sysabex.data.ui.upload.BottomSheetItemVo
    public String getFileStatusContentDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Status 2 picks the download-error description and status 4 the success one. Any other
        // status gives an empty string.
        int status = getStatus();
        if (status == 2) {
            String string = context.getString(R.string.business_app_accessibility_content_download_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (status != 4) {
            return "";
        } else {
            String string2 = context.getString(R.string.business_app_accessibility_content_download_success);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        }
    }

    @Override // tr.com.sysabex.data.ui.upload.BottomSheetItemVo
    public String getStatusText(Context context, Integer errorType, int fileStatus, String errorMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        // fileStatus 4 is checked first, so it yields the success text even when errorType is set.
        // Otherwise errorType 0 and 6 each pick their own message, and every other value,
        // including null, gives null.
        if (fileStatus == 4) {
            return context.getString(R.string.business_app_download_success);
        } else if (errorType != null && errorType.intValue() == 0) {
            return context.getString(R.string.business_app_network_loss_during_upload);
        } else if (errorType == null || errorType.intValue() != 6) {
            return null;
        } else {
            return context.getString(R.string.business_app_download_fails_no_capacity_in_device);
        }
    }
}
