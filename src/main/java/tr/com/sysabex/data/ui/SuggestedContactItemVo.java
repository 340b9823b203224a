/*
 * Immutable suggested-contact entry whose display label is fixed at construction: the name when it
 * is non-empty, otherwise the email. Equality, hashing and the text form use the four constructor
 * values, so two entries built from the same values compare equal and hash alike.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.Labeled;

@StabilityInferred(parameters = 1)
public final class SuggestedContactItemVo implements Labeled {
    public static final int $stable = 0;
    private final String email;
    private final String id;
    private final String label;
    private final String name;
    private final String shareType;

    /**
     * id, email and shareType are checked for null; name may be null or empty, which only changes
     * which value becomes the label.
     */
    public SuggestedContactItemVo(String id, String name, String email, String shareType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        this.id = id;
        this.name = name;
        this.email = email;
        this.shareType = shareType;
        this.label = name == null || name.length() == 0 ? email : name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShareType() {
        return this.shareType;
    }

    /**
     * Returns the label derived in the constructor rather than reading name again.
     */
    @Override // unnamed.Labeled
    public String getLabel() {
        return this.label;
    }

    /**
     * label is left out because it is derived from name and email, which are both compared here.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestedContactItemVo)) {
            return false;
        }
        SuggestedContactItemVo suggestedContactItemVo = (SuggestedContactItemVo) other;
        if (!Intrinsics.areEqual(this.id, suggestedContactItemVo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, suggestedContactItemVo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, suggestedContactItemVo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareType, suggestedContactItemVo.shareType)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier combination in the order id, name, email, shareType; a null name
     * contributes 0, matching equals, which treats two null names as equal.
     */
    public int hashCode() {
        int i = this.id.hashCode();
        String str = this.name;
        return (((((i * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.email.hashCode()) * 31) + this.shareType.hashCode();
    }

    public String toString() {
        String str = this.id;
        String str2 = this.name;
        String str3 = this.email;
        String str4 = this.shareType;
        StringBuilder sb = new StringBuilder();
        sb.append("SuggestedContactItemVo(id=").append(str).append(", name=").append(str2).append(", email=").append(str3).append(", shareType=").append(str4).append(")");
        return sb.toString();
    }
}
