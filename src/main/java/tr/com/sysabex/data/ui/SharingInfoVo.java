/*
 * Holds an item's sharing state for data binding: an observable contact list and status, plus a
 * plain share-with-user flag. The view helpers take the contact list as an argument instead of
 * reading the field. From the screen width they work out how many contact slots fit and which
 * indices show. They also supply the leftover count text and the colour, background and label for
 * each slot. isContactVisible holds the slot rule, and getCountContactsSharing builds on it.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import java.util.List;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.Reflection;
import unnamed.TextHelper;

@StabilityInferred(parameters = 0)
@Parcel
public final class SharingInfoVo extends BaseObservable {

    private final PropertyDelegate contacts$delegate = PropertyDelegates.create(null, 24);

    private final PropertyDelegate status$delegate = PropertyDelegates.create(null, 164);

    /**
     * A plain field rather than a delegate, so setShareWithUser notifies no observers.
     */
    private boolean isShareWithUser;

    @Bindable
    public final List<SharingContactVo> getContacts() {
        return (List) contacts$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final String getCountContactsSharing(@NonNull Context context, List<SharingContactVo> contacts) {
        int visibleCount = 0;

        // Only indices 0 to 3 are checked, so at most four contacts are taken off the total.
        for (int index = 0; index < 4; index++) {
            if (isContactVisible(context, index, contacts)) visibleCount++;
        }

        int totalCount = contacts == null ? 0 : contacts.size();

        // Example: 8 contacts with indices 0 to 3 all visible put 4 into the text.
        return context.getString(R.string.text_counts_contacts_sharing_private_share, totalCount - visibleCount);
    }

    public final Drawable getItemBackground(@Nullable Context context, int index, List<SharingContactVo> contacts) {
        if (contacts == null || index >= contacts.size()) {
            return null;
        }

        SharingContactVo contact = contacts.get(index);
        SharingContactInfoVo info = contact.getInfo();
        // The context parameter is marked nullable but is checked here before it is used.
        Intrinsics.checkNotNull(context);

        return info.getItemBackground(context, contact.getRole());
    }

    public final int getLabelColor(@NonNull Context context, int index, List<SharingContactVo> contacts) {
        // A null list or any index outside the list, negative included, gives 0 instead of a
        // colour.
        if (contacts == null || index < 0 || index >= contacts.size()) return 0;

        SharingContactVo contact = contacts.get(index);
        SharingContactInfoVo info = contact.getInfo();

        return info.getItemTextColor(context, contact.getRole());
    }

    public final Spanned getSharedInfo(@NonNull Context context, List<SharingContactVo> contacts) {
        // A null list counts as 0 contacts, and the formatted string is parsed as HTML so markup
        // in the resource renders.
        String value = context.getString(R.string.business_app_info_page_shared_with, contacts != null ? contacts.size() : 0);

        return TextHelper.fromHtmlCompat(value);
    }

    @Bindable
    public final String getStatus() {
        return (String) status$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final String getUsernameLabel(int index, List<SharingContactVo> contacts) {
        if (contacts != null && index < contacts.size()) {
            return contacts.get(index).getInfo().getUsernameLabel();
        } else {
            return null;
        }
    }

    public final boolean isContactVisible(@NonNull Context context, int index, List<SharingContactVo> contacts) {
        if (contacts == null) return false;

        // Counts how many items fit across the full display width; for example, 1080 px over a 120
        // px item gives 9.
        int maxVisibleCount = Resources.getSystem().getDisplayMetrics().widthPixels / context.getResources().getDimensionPixelSize(R.dimen.size_item_sharing_role);

        // Takes 4 off the count when isShareWithUser is set and 3 otherwise, so 9 leaves 5 or 6.
        if (isShareWithUser) {
            maxVisibleCount -= 4;
        } else maxVisibleCount -= 3;

        // with more than one hidden contact the overflow indicator takes one slot
        if (contacts.size() - maxVisibleCount > 1) {
            // In this case index 4 always shows. With a limit of 5 and 8 contacts (3 over), the
            // limit drops to 4.
            if (index == 4) return true;
            maxVisibleCount--;
        }

        // Because of <=, one index more than the limit passes: a limit of 4 admits indices 0 to 4,
        // but never past the list's end.
        return index < contacts.size() && index <= maxVisibleCount;
    }

    public final boolean isShareWithUser() {
        return isShareWithUser;
    }

    public final boolean isSharingContactsVisible(List<SharingContactVo> contacts, String status) {
        // Hidden when the list is null or empty, or when the status equals "TRASHED".
        return contacts != null && !contacts.isEmpty() && !Intrinsics.areEqual(status, "TRASHED");
    }

    public final void setContacts(List<SharingContactVo> value) {
        contacts$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final void setShareWithUser(boolean isShareWithUser) {
        this.isShareWithUser = isShareWithUser;
    }

    public final void setStatus(String value) {
        status$delegate.setValue(this, $$delegatedProperties[1], value);
    }

    /**
     * Property metadata handed to the delegates. Accessors use index 0 for contacts and 1 for
     * status, so this order must not change.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharingInfoVo.class, "contacts", "getContacts()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SharingInfoVo.class, "status", "getStatus()Ljava/lang/String;", 0)),
    };
}
