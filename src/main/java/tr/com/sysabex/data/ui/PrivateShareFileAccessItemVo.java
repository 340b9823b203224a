/*
 * Holds one entry of a private-share access list for data binding. Plain fields describe the
 * shared object, while the popup flag and the role live in bindable delegates so that views can
 * observe their changes. The display helpers turn this state into UI values. getObjectIcon and
 * getDisplayName both branch on whether uuid equals fileUuid: a match is treated as the file
 * itself, and anything else as reached through a folder. Role and expiry text come from string
 * resources, and the caller passes in the Context and the value to format instead of the methods
 * reading the stored fields.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.sysabex.lifebox.business.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import kotlin.reflect.KProperty;

import unnamed.BindableDelegates;
import unnamed.BindableProperty;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.LocaleProvider;
import unnamed.MutablePropertyReference1Impl;

@StabilityInferred(parameters = 0)
public final class PrivateShareFileAccessItemVo extends BaseObservable {
    /**
     * Property references for the delegates, in a fixed order: index 0 is isPopupVisible and index
     * 1 is role. Every getter and setter below must pass the index that matches its own delegate.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(PrivateShareFileAccessItemVo.class, "isPopupVisible", "isPopupVisible()Z", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(PrivateShareFileAccessItemVo.class, "role", "getRole()Ljava/lang/String;", 0))};
    public static final int $stable = 8;
    private Long expireDate;
    private String fileContentType;
    private String fileUuid;
    private long id;
    /**
     * Starts as false. Reads and writes go only through isPopupVisible and setPopupVisible, so the
     * delegate handles every change.
     */
    private final BindableProperty isPopupVisible$delegate = BindableDelegates.bindable(false, 125);
    private String name;
    /**
     * Starts as null, so getRole returns null until setRole is called.
     */
    private final BindableProperty role$delegate = BindableDelegates.bindable(null, 137);
    private String objectType;
    private String uuid;

    /**
     * Tests the MIME type against each category in a fixed order and returns the first match, so a
     * type that passes several checks gets the earlier icon. ic_file_unknown is returned when none
     * match.
     */
    private final int getFileIconRes(String contentType) {
        FileUtils fileUtils = FileUtils.INSTANCE;
        return fileUtils.isVideoMime(contentType) ? R.drawable.ic_file_video : fileUtils.isAudio(contentType) ? R.drawable.ic_file_audio : fileUtils.isImage(contentType) ? R.drawable.ic_file_image : fileUtils.isDirectory(contentType) ? R.drawable.ic_file_folder : fileUtils.isZip(contentType) ? R.drawable.ic_file_zip : fileUtils.isPresentation(contentType) ? R.drawable.ic_file_slides : fileUtils.isSpreadsheet(contentType) ? R.drawable.ic_file_sheets : fileUtils.isPdf(contentType) ? R.drawable.ic_file_pdf : fileUtils.isWordDocument(contentType) ? R.drawable.ic_file_doc : fileUtils.isTextMime(contentType) ? R.drawable.ic_file_txt : R.drawable.ic_file_unknown;
    }

    public final Long getExpireDate() {
        return this.expireDate;
    }

    /**
     * Returns an empty string for a null date. Otherwise it formats the millisecond value as a
     * two-digit day, full month name and four-digit year in the locale from LocaleProvider, then
     * substitutes that text into the expiry template.
     */
    public final String formatExpireDate(Context context, Long date) {
        String string = "";
        if (date != null) {
            String formattedDate = new SimpleDateFormat("dd MMMM yyyy", LocaleProvider.INSTANCE.getLocale()).format(date);
            String template = context.getString(R.string.business_app_access_page_expire_date);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            Object[] formatArgs = {formattedDate};
            string = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(string, "format(...)");
        }
        return string;
    }

    /**
     * Object type takes precedence: DISK and ACCOUNT get fixed icons before the uuid comparison is
     * reached.
     */
    public final Drawable getObjectIcon(Context context) {
        int fileIconRes;
        if (Intrinsics.areEqual(this.objectType, "DISK")) {
            fileIconRes = R.drawable.ic_file_object_type_disk;
        } else if (Intrinsics.areEqual(this.objectType, "ACCOUNT")) {
            fileIconRes = R.drawable.ic_file_object_type_account;
        } else if (Intrinsics.areEqual(this.uuid, this.fileUuid)) {
            String contentType = this.fileContentType;
            // When no content type is stored, the MIME type is guessed from the name instead.
            if (contentType == null) {
                contentType = FileUtils.INSTANCE.getMimeTypeFromName(this.name);
            }
            fileIconRes = getFileIconRes(contentType);
        } else {
            fileIconRes = R.drawable.ic_file_folder;
        }
        return ContextCompat.getDrawable(context, fileIconRes);
    }

    /**
     * Uses the same uuid test as getObjectIcon. The file itself shows its own name, or an empty
     * string when the name is null; any other entry shows the name inside the from-folder text.
     */
    public final String getDisplayName(Context context) {
        if (Intrinsics.areEqual(this.uuid, this.fileUuid)) {
            String name = this.name;
            return name == null ? "" : name;
        }
        String string = context.getString(R.string.business_app_access_page_from_folder, this.name);
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final long getId() {
        return this.id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getRole() {
        return (String) this.role$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Maps the given role, not the stored one, to its label. A null role or any value other than
     * the four listed throws IllegalArgumentException, so callers must pass a known role.
     */
    public final String getRoleLabel(Context context, String role) {
        if (role != null) {
            switch (role) {
                case "VIEWER": {
                    String label = context.getString(R.string.business_app_info_page_role_viewer);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    return label;
                }
                case "OWNER": {
                    String label = context.getString(R.string.business_app_info_page_role_owner);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    return label;
                }
                case "VARYING": {
                    String label = context.getString(R.string.business_app_info_page_role_varies);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    return label;
                }
                case "EDITOR": {
                    String label = context.getString(R.string.business_app_info_page_role_editor);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    return label;
                }
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Wrong type of private sharing role = " + role);
    }

    public final boolean isPopupVisible() {
        return ((Boolean) this.isPopupVisible$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    /**
     * True for exactly the two object types that getObjectIcon gives fixed icons.
     */
    public final boolean isAccountOrDisk() {
        return Intrinsics.areEqual(this.objectType, "ACCOUNT") || Intrinsics.areEqual(this.objectType, "DISK");
    }

    public final void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public final void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public final void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public final void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setPopupVisible(boolean visible) {
        this.isPopupVisible$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(visible));
    }

    public final void setRole(String role) {
        this.role$delegate.setValue(this, $$delegatedProperties[1], role);
    }
}
