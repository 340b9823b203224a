/*
 * Keeps an observable, editable file name for a rename-and-upload dialog, the name without its
 * extension, and the file's id and content type. It also resolves a large file-type icon from that
 * content type.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;
import tr.com.sysabex.util.android.databinding.BindableString;

import unnamed.FileUtils;
import unnamed.Intrinsics;

/**
 * A UI-model class for the rename and upload file dialog's observables. (Holds Rename and Upload file
 * information.)
 */
@StabilityInferred(parameters = 0)
public final class RenameAndUploadFileDialogVo extends BaseBindableObservable {
    private BindableString fileName;
    private String baseName;
    private final long fileId;
    private final String contentType;

    /**
     * Throws if originalName or contentType is null; the id is stored as given.
     */
    public RenameAndUploadFileDialogVo(String originalName, long fileId, String contentType) {
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.fileId = fileId;
        this.contentType = contentType;
        // The bindable name starts as the full original name, extension included.
        this.fileName = new BindableString(originalName);
        // Computed once from the original name, so later edits to fileName do not update baseName.
        this.baseName = FileUtils.INSTANCE.stripExtension(originalName);
    }

    public final BindableString getFileName() {
        return this.fileName;
    }

    public final String getBaseName() {
        return this.baseName;
    }

    public final long getFileId() {
        return this.fileId;
    }

    public final Drawable getDefaultDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int iconRes = this.getFileIconResource(this.contentType);
        // ContextCompat.getDrawable may return null, which is passed through to the caller.
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        return drawable;
    }

    /**
     * The tests run in this order and the first match wins, so a type matched by several checks
     * gets the earliest icon. isAlbum shares the image icon, and anything matched by none falls
     * back to the unknown-file icon.
     */
    private int getFileIconResource(String contentType) {
        return FileUtils.INSTANCE.isVideoMime(contentType) ? R.drawable.ic_file_video_big
                : (FileUtils.INSTANCE.isAudio(contentType) ? R.drawable.ic_file_audio_big
                : (FileUtils.INSTANCE.isImage(contentType) ? R.drawable.ic_file_image_big
                : (FileUtils.INSTANCE.isDirectory(contentType) ? R.drawable.ic_file_folder_big
                : (FileUtils.INSTANCE.isZip(contentType) ? R.drawable.ic_file_zip_big
                : (FileUtils.INSTANCE.isSpreadsheet(contentType) ? R.drawable.ic_file_sheets_big
                : (FileUtils.INSTANCE.isPresentation(contentType) ? R.drawable.ic_file_slides_big
                : (FileUtils.INSTANCE.isPdf(contentType) ? R.drawable.ic_file_pdf_big
                : (FileUtils.INSTANCE.isWordDocument(contentType) ? R.drawable.ic_file_doc_big
                : (FileUtils.INSTANCE.isAlbum(contentType) ? R.drawable.ic_file_image_big
                : (FileUtils.INSTANCE.isTextMime(contentType) ? R.drawable.ic_file_txt_big
                : R.drawable.ic_file_unknown_big))))))))));
    }
}
