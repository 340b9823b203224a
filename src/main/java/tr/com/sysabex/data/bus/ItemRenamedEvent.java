/*
 * Wraps one FileItemVo. There is no equals or hashCode override, so two events holding the same
 * item still compare by identity.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.ui.FileItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ItemRenamedEvent {
    public static final int $stable = 8;
    private final FileItemVo fileItemVo;

    public ItemRenamedEvent(FileItemVo fileItemVo) {
        Intrinsics.g(fileItemVo, "fileItemVo");
        this.fileItemVo = fileItemVo;
    }

    public final FileItemVo getFileItemVo() {
        return this.fileItemVo;
    }
}
