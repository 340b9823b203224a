/*
 * Wraps one FileActionVo and delegates equals, hashCode and toString to it. Two events are
 * therefore equal exactly when their wrapped values are equal. That makes any change to
 * FileActionVo's equality rules change how these events compare.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.ui.FileActionVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class OpenFolderEvent {
    public static final int $stable = 8;
    private final FileActionVo fileActionVo;

    public OpenFolderEvent(FileActionVo fileActionVo) {
        Intrinsics.g(fileActionVo, "fileActionVo");
        this.fileActionVo = fileActionVo;
    }

    public final FileActionVo getFileActionVo() {
        return this.fileActionVo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFolderEvent)) {
            return false;
        }
        return Intrinsics.b(this.fileActionVo, ((OpenFolderEvent) other).fileActionVo);
    }

    @Override
    public int hashCode() {
        return this.fileActionVo.hashCode();
    }

    @Override
    public String toString() {
        return "OpenFolderEvent(fileActionVo=" + this.fileActionVo + ")";
    }
}
