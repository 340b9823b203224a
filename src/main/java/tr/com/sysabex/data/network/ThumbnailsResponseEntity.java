/*
 * Holds one thumbnail result: a numeric id, a uuid, an account uuid and an optional
 * ThumbnailsEntity. hasThumbnails reports whether any of the three sizes has a value. equals,
 * hashCode and toString cover all four fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ThumbnailsResponseEntity {
    public static final int $stable = 0;

    private long id;

    private String uuid;

    private String accountUuid;

    private ThumbnailsEntity thumbnails;

    /**
     * False when thumbnails is null or all three strings are null. True as soon as one string is
     * non-null, even an empty string; for example, only a small thumbnail set gives true.
     */
    public final boolean hasThumbnails() {
        ThumbnailsEntity thumbnailsEntity = this.thumbnails;
        return (thumbnailsEntity == null || (thumbnailsEntity.getThumbnailLarge() == null && thumbnailsEntity.getThumbnailMedium() == null && thumbnailsEntity.getThumbnailSmall() == null)) ? false : true;
    }

    public final long getId() {
        return this.id;
    }

    public final ThumbnailsEntity getThumbnails() {
        return this.thumbnails;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailsResponseEntity)) {
            return false;
        }
        ThumbnailsResponseEntity thumbnailsResponseEntity = (ThumbnailsResponseEntity) obj;
        // id compares with ==; the other three fields go through Intrinsics.areEqual, which uses
        // ThumbnailsEntity.equals for the nested value.
        return this.id == thumbnailsResponseEntity.id && Intrinsics.areEqual(this.uuid, thumbnailsResponseEntity.uuid) && Intrinsics.areEqual(this.accountUuid, thumbnailsResponseEntity.accountUuid) && Intrinsics.areEqual(this.thumbnails, thumbnailsResponseEntity.thumbnails);
    }

    @Override
    public int hashCode() {
        // Folds id, uuid, accountUuid and thumbnails with the factor 31, with a null thumbnails
        // counting as 0.
        int iHashCode = ((((Long.hashCode(this.id) * 31) + this.uuid.hashCode()) * 31) + this.accountUuid.hashCode()) * 31;
        ThumbnailsEntity thumbnailsEntity = this.thumbnails;
        return iHashCode + (thumbnailsEntity == null ? 0 : thumbnailsEntity.hashCode());
    }

    @Override
    public String toString() {
        return "ThumbnailsResponseEntity(id=" + this.id + ", uuid=" + this.uuid + ", accountUuid=" + this.accountUuid + ", thumbnails=" + this.thumbnails + ")";
    }
}
