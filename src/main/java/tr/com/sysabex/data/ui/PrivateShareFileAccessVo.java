/*
 * Carries the user and file details of a private-share access record for data binding. userName
 * and userEmail are held in bindable delegates, so their setters go through the delegate, while
 * the other fields are plain values assigned directly. The class only stores and returns values
 * and performs no checks.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;

import kotlin.reflect.KProperty;

import unnamed.BindableDelegates;
import unnamed.BindableProperty;
import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;

@StabilityInferred(parameters = 0)
public final class PrivateShareFileAccessVo extends BaseObservable {
    /**
     * Index 0 is userName and index 1 is userEmail, which is the reverse of the order in which
     * their delegate fields are declared. Each accessor must use the index of its own delegate.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(PrivateShareFileAccessVo.class, "userName", "getUserName()Ljava/lang/String;", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(PrivateShareFileAccessVo.class, "userEmail", "getUserEmail()Ljava/lang/String;", 0))};
    public static final int $stable = 8;
    private String fileAccountUuid;
    private String fileContentType;
    /**
     * Plain field, set by direct assignment through setFavorite rather than through a bindable
     * delegate.
     */
    private boolean isFavorite;
    private String parentFolderId;
    /**
     * Both delegates start as null, so getUserEmail and getUserName return null until they are
     * set.
     */
    private final BindableProperty userEmail$delegate = BindableDelegates.bindable(null, 186);
    private final BindableProperty userName$delegate = BindableDelegates.bindable(null, 187);
    private String fileUuid;
    private String userAccountUuid;
    private String userType;

    public final String getFileAccountUuid() {
        return this.fileAccountUuid;
    }

    public final String getFileContentType() {
        return this.fileContentType;
    }

    public final String getFileUuid() {
        return this.fileUuid;
    }

    public final String getUserAccountUuid() {
        return this.userAccountUuid;
    }

    public final String getUserEmail() {
        return (String) this.userEmail$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final String getParentFolderId() {
        return this.parentFolderId;
    }

    public final String getUserName() {
        return (String) this.userName$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final String getUserType() {
        return this.userType;
    }

    public final void setFileAccountUuid(String fileAccountUuid) {
        this.fileAccountUuid = fileAccountUuid;
    }

    public final void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public final void setUserAccountUuid(String userAccountUuid) {
        this.userAccountUuid = userAccountUuid;
    }

    public final void setUserEmail(String userEmail) {
        this.userEmail$delegate.setValue(this, $$delegatedProperties[1], userEmail);
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public final void setUserName(String userName) {
        this.userName$delegate.setValue(this, $$delegatedProperties[0], userName);
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }
}
