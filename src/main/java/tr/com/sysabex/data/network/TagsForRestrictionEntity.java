/*
 * Holds two string lists that Gson fills from the JSON keys named in @SerializedName, and merges
 * them for callers through getAllTags. equals, hashCode and toString use the two lists as stored,
 * not the merged result. Lists with the same tags in a different order are therefore not equal.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionsKt;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class TagsForRestrictionEntity {
    public static final int $stable = 8;
    @SerializedName("TURKCELLCLASSIFICATION")
    private List<String> sysabexClassificationTags;
    @SerializedName("Keywords")
    private List<String> keywords;

    /**
     * Classification tags come before keywords. A null list adds nothing, so two null lists pass
     * an empty list to CollectionsKt.distinct.
     */
    public final List getAllTags() {
        // Each call copies into a new list and leaves the stored lists unchanged. For example,
        // tags [a, b] and keywords [b, c] give [a, b, b, c] before the distinct call.
        List<String> listT = new ArrayList<>();
        List<String> list = this.sysabexClassificationTags;
        if (list != null) {
            listT.addAll(list);
        }
        List<String> list2 = this.keywords;
        if (list2 != null) {
            listT.addAll(list2);
        }
        return CollectionsKt.distinct(listT);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagsForRestrictionEntity)) {
            return false;
        }
        TagsForRestrictionEntity tagsForRestrictionEntity = (TagsForRestrictionEntity) obj;
        // Each list is compared as a whole, with null equal only to null.
        return Intrinsics.areEqual(this.sysabexClassificationTags, tagsForRestrictionEntity.sysabexClassificationTags) && Intrinsics.areEqual(this.keywords, tagsForRestrictionEntity.keywords);
    }

    @Override
    public int hashCode() {
        // Null lists count as 0, so with both lists null the hash is 0.
        List<String> list = this.sysabexClassificationTags;
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<String> list2 = this.keywords;
        return iHashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagsForRestrictionEntity(sysabexClassificationTags=" + this.sysabexClassificationTags + ", keywords=" + this.keywords + ")";
    }
}
