/*
 * Holds three thumbnail strings that Gson maps from the JSON keys Thumbnail-Large,
 * Thumbnail-Medium and Thumbnail-Small. The class has no setters.
 * ThumbnailsResponseEntity.hasThumbnails reads the three getters to decide whether any size is
 * present.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ThumbnailsEntity {
    public static final int $stable = 0;
    @SerializedName("Thumbnail-Large")
    private String thumbnailLarge;
    @SerializedName("Thumbnail-Medium")
    private String thumbnailMedium;
    @SerializedName("Thumbnail-Small")
    private String thumbnailSmall;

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
     * equals, hashCode and toString walk the fields as small, medium, large, the reverse of
     * declaration order. equals and hashCode must keep using the same set of fields so that equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailsEntity)) {
            return false;
        }
        ThumbnailsEntity thumbnailsEntity = (ThumbnailsEntity) obj;
        return Intrinsics.areEqual(this.thumbnailSmall, thumbnailsEntity.thumbnailSmall) && Intrinsics.areEqual(this.thumbnailMedium, thumbnailsEntity.thumbnailMedium) && Intrinsics.areEqual(this.thumbnailLarge, thumbnailsEntity.thumbnailLarge);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with only thumbnailSmall set to "a": 97 * 31 =
        // 3007, then (3007 + 0) * 31 = 93217, plus 0, so 93217.
        String str = this.thumbnailSmall;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.thumbnailMedium;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.thumbnailLarge;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ThumbnailsEntity(thumbnailSmall=" + this.thumbnailSmall + ", thumbnailMedium=" + this.thumbnailMedium + ", thumbnailLarge=" + this.thumbnailLarge + ")";
    }
}
