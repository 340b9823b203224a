/*
 * Value holder for a bottom-sheet file item, made of a thumbnail string and a list of breadcrumb
 * path items; it is compared, hashed and printed by those two fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class BottomSheetFileItemVo {
    public static final int $stable = 8;
    private String thumbnail;
    private List<FolderPathItemVo> breadcrumbItems;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomSheetFileItemVo)) {
            return false;
        }
        BottomSheetFileItemVo bottomSheetFileItemVo = (BottomSheetFileItemVo) o;
        if (!Intrinsics.areEqual(this.thumbnail, bottomSheetFileItemVo.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breadcrumbItems, bottomSheetFileItemVo.breadcrumbItems)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null field counts as 0, so an instance with both fields null hashes to 0; otherwise
        // the result is the thumbnail hash times 31 plus the list hash.
        int hashCode = (this.thumbnail == null ? 0 : this.thumbnail.hashCode()) * 31;
        List<FolderPathItemVo> list = this.breadcrumbItems;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        return "BottomSheetFileItemVo(thumbnail=" + this.thumbnail + ", breadcrumbItems=" + this.breadcrumbItems + ')';
    }
}
