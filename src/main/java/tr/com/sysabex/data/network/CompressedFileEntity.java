/*
 * Describes one entry of a compressed-file listing: numeric id, directory flag, name and optional
 * byte size, each with a getter. No constructor is declared, so the fields default to 0, false and
 * null. equals, hashCode and toString cover all four fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CompressedFileEntity {
    public static final int $stable = 0;
    private long id;
    private boolean directory;
    private String name;
    /**
     * bytes is a boxed Long, so a size can be null; equals compares it with Intrinsics.areEqual
     * and hashCode maps null to 0.
     */
    private Long bytes;

    public final Long getBytes() {
        return this.bytes;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompressedFileEntity)) return false;
        CompressedFileEntity that = (CompressedFileEntity) other;
        if (this.id != that.id) return false;
        if (this.directory != that.directory) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.bytes, that.bytes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // e.g. id 1 with directory false gives 1 * 31 + 1237 = 1268 before name and bytes are
        // added in.
        int result = Long.hashCode(this.id);
        result = result * 31 + Boolean.hashCode(this.directory);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.bytes == null ? 0 : this.bytes.hashCode());
        return result;
    }

    public String toString() {
        return "CompressedFileEntity(id=" + this.id + ", directory=" + this.directory + ", name=" + this.name + ", bytes=" + this.bytes + ")";
    }
}
