/*
 * Immutable item with an id, folder flag, size and name, the same shape as CompressedFileEntity
 * but with a boxed, nullable id. It implements BreadcrumbPathItemVo, so code that works with that
 * interface can read its name. equals, hashCode and toString use all four fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.ui.BreadcrumbPathItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CompressedFileItemVo implements BreadcrumbPathItemVo {
    public static final int $stable = 0;
    private final Long id;
    private final boolean isFolder;
    private final Long size;
    private final String name;

    /**
     * No Intrinsics.checkNotNullParameter call appears here, so a null id, size or name is stored
     * as given.
     */
    public CompressedFileItemVo(Long id, boolean isFolder, Long size, String name) {
        this.id = id;
        this.isFolder = isFolder;
        this.size = size;
        this.name = name;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getSize() {
        return this.size;
    }

    public final boolean isFolder() {
        return this.isFolder;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompressedFileItemVo)) return false;
        CompressedFileItemVo that = (CompressedFileItemVo) other;
        // id, size and name go through Intrinsics.areEqual, so two items whose ids are both null
        // can still be equal.
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.isFolder != that.isFolder) return false;
        if (!Intrinsics.areEqual(this.size, that.size)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // e.g. a null id with isFolder true gives 0 * 31 + 1231 = 1231, then size and name are
        // folded in, each null counting as 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + Boolean.hashCode(this.isFolder);
        result = result * 31 + (this.size == null ? 0 : this.size.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        return result;
    }

    public String toString() {
        return "CompressedFileItemVo(id=" + this.id + ", isFolder=" + this.isFolder + ", size=" + this.size + ", name=" + this.name + ")";
    }
}
