/*
 * Describes one file row in the upload list as a data-binding model. Name and size are stored
 * through bindable delegates so that setting them can notify bound views, while uuid, content type
 * and creation date are plain fields. Setting the content type also derives the photo, video and
 * document flags. The same stored MIME type later chooses the icon drawable. Callers must assign
 * uuid before reading it.
 */
package tr.com.sysabex.data.ui.upload;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import unnamed.PropertyDelegates;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import unnamed.TextHelper;

@StabilityInferred(parameters = 0)
public class UploadItemVo extends BaseLoadItemVo {
    /**
     * Public, but it must be assigned, directly or through setUuid, before getUuid is called.
     */
    public java.lang.String uuid;
    /**
     * Each delegate keeps its own value: name starts as an empty string and size starts at 0.
     */
    private final ReadWriteProperty nameDelegate = PropertyDelegates.bindable("", 111);
    private final ReadWriteProperty sizeDelegate = PropertyDelegates.bindable(0L, 158);
    private boolean isPhoto;
    private java.lang.String contentType;
    private boolean isDocument;
    private boolean isVideo;
    private long createdDate;
    /**
     * Property metadata handed to the delegates: index 0 describes name and index 1 describes
     * size, so each getter and setter must use the matching index.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(UploadItemVo.class, "name",
            "getName()Ljava/lang/String;", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(UploadItemVo.class, "size", "getSize()J", 0))};
    public static final int $stable;

    static {
        $stable = 8;
    }
    
    public UploadItemVo() {
        super(0);
    }
    
    public final java.lang.String getUuid() {
        // A null field means uuid was never assigned, and that case goes to Intrinsics instead of
        // returning a value.
        String uuid = this.uuid;
        if (uuid != null) {
            return uuid;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uuid");
        return null;
    }
    
    public final void setUuid(java.lang.String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }
    
    @Bindable
    public final java.lang.String getName() {
        return (String) nameDelegate.getValue(this, $$delegatedProperties[0]);
    }
    
    public final void setName(java.lang.String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        nameDelegate.setValue(this, $$delegatedProperties[0], name);
    }
    
    @Bindable
    public final long getSize() {
        // The delegate holds the size boxed, so it is read back as a Number and unboxed to long.
        return ((Number) sizeDelegate.getValue(this, $$delegatedProperties[1])).longValue();
    }
    
    public final void setSize(long size) {
        // The long argument is boxed before it reaches the delegate.
        sizeDelegate.setValue(this, $$delegatedProperties[1], size);
    }
    
    public final boolean isPhoto() {
        return isPhoto;
    }
    
    public final boolean isVideo() {
        return isVideo;
    }
    
    public final boolean isDocument() {
        return isDocument;
    }
    
    /**
     * @param size
     * @return the String of formatted size if the size is bigger than 0, null otherwise
     */
    public java.lang.String getSizeText(Context context, long size) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only a positive size is formatted, with a single space passed as the third argument;
        // zero or a negative size yields null. The value comes from the argument, not from
        // getSize.
        return size > 0L ? TextHelper.formatBytes(context, size, " ") : null;
    }
    
    /**
     * All three flags are recomputed on every call, so they follow the latest content type.
     */
    public final void setContentType(java.lang.String contentType) {
        this.contentType = contentType;
        FileUtils fileUtils = FileUtils.INSTANCE;
        isPhoto = fileUtils.isImage(contentType);
        boolean video = isVideo = fileUtils.isVideoMime(this.contentType);
        // Anything not classified as image or video counts as a document, null included, so the
        // three flags are never all false.
        isDocument = !isPhoto && !video;
    }
    
    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
    
    public final java.lang.String getContentType() {
        return contentType;
    }
    
    public final long getCreatedDate() {
        return createdDate;
    }
    
    /**
     * Checks run in a fixed order and the first match wins: video, audio, image, folder, zip,
     * spreadsheet, presentation, PDF, document, album, then text, with the unknown icon as the
     * fallback.
     */
    private final int getIconResource(java.lang.String mimeType) {
        FileUtils fileUtils = FileUtils.INSTANCE;
        int icon;
        if (fileUtils.isVideoMime(mimeType)) {
            icon = R.drawable.ic_file_video;
        } else if (fileUtils.isAudio(mimeType)) {
            icon = R.drawable.ic_file_audio;
        } else {
            // Image types skip the remaining checks and fall through to the image icon below.
            if (!fileUtils.isImage(mimeType)) {
                if (fileUtils.isDirectory(mimeType)) {
                    return R.drawable.ic_file_folder;
                }
                if (fileUtils.isZip(mimeType)) {
                    return R.drawable.ic_file_zip;
                }
                if (fileUtils.isSpreadsheet(mimeType)) {
                    return R.drawable.ic_file_sheets;
                }
                if (fileUtils.isPresentation(mimeType)) {
                    return R.drawable.ic_file_slides;
                }
                if (fileUtils.isPdf(mimeType)) {
                    return R.drawable.ic_file_pdf;
                }
                if (fileUtils.isDocument(mimeType)) {
                    return R.drawable.ic_file_doc;
                }
                // Album types also fall through to the image icon; only non-album types reach the
                // text-or-unknown choice.
                if (!fileUtils.isAlbum(mimeType)) {
                    return fileUtils.isTextMime(mimeType) ? R.drawable.ic_file_txt : R.drawable.ic_file_unknown;
                }
            }
            icon = R.drawable.ic_file_image;
        }
        return icon;
    }
    
    /**
     * @return the file icon drawable based on content type
     */
    public final Drawable getDefaultDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses the stored content type, so before setContentType the lookup receives null. The
        // result may be null, as ContextCompat.getDrawable allows.
        return ContextCompat.getDrawable(context, getIconResource(contentType));
    }
}
