/*
 * Reports whether uploads are checked against document tags and which tags apply. The two JSON
 * keys are hyphenated, so each field needs its own annotation to be filled. equals and hashCode
 * use the tags first, then the flag.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class FileUploadFeatureEntity {
    public static final int $stable = 8;
    /**
     * A Java field cannot be named tag-based-restriction-enabled, so this annotation is what links
     * the JSON key to the flag.
     */
    @SerializedName("tag-based-restriction-enabled")
    private boolean isDocumentsMetadataCheckerEnabled;
    /**
     * Filled from the JSON key tags-for-restriction; it may be null, which hashCode treats as 0.
     */
    @SerializedName("tags-for-restriction")
    private TagsForRestrictionEntity tagsForRestriction;

    public final TagsForRestrictionEntity getTagsForRestriction() {
        return this.tagsForRestriction;
    }

    public final boolean isDocumentsMetadataCheckerEnabled() {
        return this.isDocumentsMetadataCheckerEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileUploadFeatureEntity)) {
            return false;
        }
        FileUploadFeatureEntity fileUploadFeatureEntity = (FileUploadFeatureEntity) other;
        if (!Intrinsics.areEqual((Object) this.tagsForRestriction, (Object) fileUploadFeatureEntity.tagsForRestriction)) {
            return false;
        }
        if (this.isDocumentsMetadataCheckerEnabled != fileUploadFeatureEntity.isDocumentsMetadataCheckerEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TagsForRestrictionEntity tagsForRestrictionEntity = this.tagsForRestriction;
        // A null tag object adds 0. Example: null tags with the flag false give 0 * 31 + 1237 =
        // 1237, and with the flag true give 1231.
        return ((tagsForRestrictionEntity == null ? 0 : tagsForRestrictionEntity.hashCode()) * 31) + Boolean.hashCode(this.isDocumentsMetadataCheckerEnabled);
    }

    @Override
    public String toString() {
        TagsForRestrictionEntity tagsForRestrictionEntity = this.tagsForRestriction;
        boolean checkerEnabled = this.isDocumentsMetadataCheckerEnabled;
        return "FileUploadFeatureEntity(tagsForRestriction=" + tagsForRestrictionEntity + ", isDocumentsMetadataCheckerEnabled=" + checkerEnabled + ")";
    }
}
