/*
 * Throwable that carries a file item and the new name requested for it, so a handler can read both
 * back; it has no message and no cause.
 */
package unnamed;

import tr.com.sysabex.data.ui.BaseFileItemVo;

public final class RenameItemException extends Throwable {
    private final BaseFileItemVo itemVo;
    private final String newName;

    public RenameItemException(BaseFileItemVo fileItemVo, String string) {
        super();
        this.itemVo = fileItemVo;
        this.newName = string;
    }

    public final BaseFileItemVo getItemVo() {
        return this.itemVo;
    }

    public final String getNewName() {
        return this.newName;
    }
}
