package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ThumbnailVo {
    public static final int $stable = 0;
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

    public ThumbnailVo(long id, String thumbnailSmall, String thumbnailMedium, String thumbnailLarge, Long expirationDateMillis) {
        this.id = id;
        this.thumbnailSmall = thumbnailSmall;
        this.thumbnailMedium = thumbnailMedium;
        this.thumbnailLarge = thumbnailLarge;
        this.expirationDateMillis = expirationDateMillis;
    }

    /**
     * Compares all five fields. A null field equals only another null.
     */
    public boolean equals(Object other) {
        boolean z;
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
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        // Long.hashCode folds the 64-bit id into 32 bits by XOR of its halves, so id 1 hashes to
        // 1.
        int i = Long.hashCode(this.id);
        String str = this.thumbnailSmall;
        // Null fields contribute 0, which keeps hashCode consistent with equals treating two nulls
        // as equal.
        int i2 = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        String str2 = this.thumbnailMedium;
        if (str2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str2.hashCode();
        }
        String str3 = this.thumbnailLarge;
        if (str3 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = str3.hashCode();
        }
        Long l = this.expirationDateMillis;
        if (l != null) {
            i2 = l.hashCode();
        }
        // Multiplier-31 chain. Integer overflow wraps, which does not harm hashing.
        return (((((((i * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + i2;
    }

    public String toString() {
        long j = this.id;
        String str = this.thumbnailSmall;
        String str2 = this.thumbnailMedium;
        String str3 = this.thumbnailLarge;
        Long l = this.expirationDateMillis;
        StringBuilder sb = new StringBuilder();
        sb.append("ThumbnailVo(id=").append(j).append(", thumbnailSmall=").append(str).append(", thumbnailMedium=").append(str2).append(", thumbnailLarge=").append(str3).append(", expirationDateMillis=").append(l).append(")");
        return sb.toString();
    }
}
