/*
 * Holds a terms entry with an id, a creation time, a locale and the text content. Only id and
 * content have getters, but equality and hashing use all four fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class TermsEntity {
    public static final int $stable = 0;

    private int id;

    private long createDate;

    private String locale;

    private String content;

    public final int getId() {
        return this.id;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsEntity)) {
            return false;
        }
        TermsEntity termsEntity = (TermsEntity) obj;
        // The primitive id and createDate compare with ==, and the strings go through
        // Intrinsics.areEqual, which lets two nulls match.
        return this.id == termsEntity.id && this.createDate == termsEntity.createDate && Intrinsics.areEqual(this.locale, termsEntity.locale) && Intrinsics.areEqual(this.content, termsEntity.content);
    }

    @Override
    public int hashCode() {
        // For example, id 2, createDate 0 and both strings null give (2 * 31 + 0) * 31 = 1922,
        // then 1922 * 31 = 59582, plus 0 for content, so 59582.
        int iHashCode = ((this.id * 31) + Long.hashCode(this.createDate)) * 31;
        String locale = this.locale;
        int iHashCode2 = (iHashCode + (locale == null ? 0 : locale.hashCode())) * 31;
        String str = this.content;
        return iHashCode2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "TermsEntity(id=" + this.id + ", createDate=" + this.createDate + ", locale=" + this.locale + ", content=" + this.content + ")";
    }
}
