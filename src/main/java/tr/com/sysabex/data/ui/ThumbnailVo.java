/*
 * Immutable value holding a thumbnail id, three size variants of the image reference and an
 * optional expiry time in milliseconds. Equality, hashing and the text form cover all five values,
 * and every field except id may be null.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ThumbnailVo {
    public static final int $stable = 0;
    /**
     * Null means no expiry is known; equals treats two nulls as equal.
     */
    private final Long expirationDateMillis;
    private final long id;
    private final String thumbnailLarge;
    private final String thumbnailMedium;
    private final String thumbnailSmall;

    public final Long getExpirationDateMillis() {
        return this.expirationDateMillis;
    }

    public final long getId() {
        return this.id;
    }

    public final String getThumbnailLarge() {
        return this.thumbnailLarge;
    }

    public final String getThumbnailMedium() {
        return this.thumbnailMedium;
    }

    public final String getThumbnailSmall() {
        return this.thumbnailSmall;
    }

    /**
     * No argument is checked, so any of the three thumbnails or the expiry may be absent.
     */
    public ThumbnailVo(long id, String thumbnailSmall, String thumbnailMedium, String thumbnailLarge, Long expirationDateMillis) {
        this.id = id;
        this.thumbnailSmall = thumbnailSmall;
        this.thumbnailMedium = thumbnailMedium;
        this.thumbnailLarge = thumbnailLarge;
        this.expirationDateMillis = expirationDateMillis;
    }

    /**
     * Compares id by value first, then each nullable field with null-safe equality in declaration
     * order; the first mismatch returns false.
     */
    public boolean equals(Object other) {
        boolean sameExpirationDate;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbnailVo)) {
            return false;
        }
        ThumbnailVo thumbnailVo = (ThumbnailVo) other;
        if (this.id != thumbnailVo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailSmall, thumbnailVo.thumbnailSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailMedium, thumbnailVo.thumbnailMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailLarge, thumbnailVo.thumbnailLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDateMillis, thumbnailVo.expirationDateMillis)) {
            sameExpirationDate = false;
        } else {
            sameExpirationDate = true;
        }
        if (!sameExpirationDate) {
            return false;
        }
        return true;
    }

    /**
     * Each null field adds 0, so objects equal under equals always hash the same. Example: id 5
     * with every other field null gives Long.hashCode(5) = 5, then 5 * 31 * 31 * 31 * 31 =
     * 4617605.
     */
    public int hashCode() {
        int thumbnailSmallHash;
        int thumbnailMediumHash;
        int thumbnailLargeHash;
        int idHash = Long.hashCode(this.id);
        String thumbnailSmall = this.thumbnailSmall;
        int expirationDateHash = 0;
        if (thumbnailSmall == null) {
            thumbnailSmallHash = 0;
        } else {
            thumbnailSmallHash = thumbnailSmall.hashCode();
        }
        String thumbnailMedium = this.thumbnailMedium;
        if (thumbnailMedium == null) {
            thumbnailMediumHash = 0;
        } else {
            thumbnailMediumHash = thumbnailMedium.hashCode();
        }
        String thumbnailLarge = this.thumbnailLarge;
        if (thumbnailLarge == null) {
            thumbnailLargeHash = 0;
        } else {
            thumbnailLargeHash = thumbnailLarge.hashCode();
        }
        Long expirationDateMillis = this.expirationDateMillis;
        if (expirationDateMillis != null) {
            expirationDateHash = expirationDateMillis.hashCode();
        }
        // Fields fold in the order id, small, medium, large, expiry; int overflow simply wraps,
        // which only changes the hash value.
        return (((((((idHash * 31) + thumbnailSmallHash) * 31) + thumbnailMediumHash) * 31) + thumbnailLargeHash) * 31) + expirationDateHash;
    }

    /**
     * Null fields print as "null"; the id prints as a plain number.
     */
    public String toString() {
        long id = this.id;
        String thumbnailSmall = this.thumbnailSmall;
        String thumbnailMedium = this.thumbnailMedium;
        String thumbnailLarge = this.thumbnailLarge;
        Long expirationDateMillis = this.expirationDateMillis;
        StringBuilder sb = new StringBuilder();
        sb.append("ThumbnailVo(id=").append(id).append(", thumbnailSmall=").append(thumbnailSmall).append(", thumbnailMedium=").append(thumbnailMedium).append(", thumbnailLarge=").append(thumbnailLarge).append(", expirationDateMillis=").append(expirationDateMillis).append(")");
        return sb.toString();
    }
}
