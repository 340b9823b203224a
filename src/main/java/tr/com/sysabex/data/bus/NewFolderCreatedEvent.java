/*
 * Holds an action code and an optional parent folder uuid. It compares by identity, and it reduces
 * the action code to a single yes-or-no check.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NewFolderCreatedEvent {
    public static final int $stable = 0;
    private final int action;
    private final String parentFolderUuid;

    public NewFolderCreatedEvent(int action, String parentFolderUuid) {
        this.action = action;
        this.parentFolderUuid = parentFolderUuid;
    }

    public final String getParentFolderUuid() {
        return this.parentFolderUuid;
    }

    public final boolean isNewFolderActionType() {
        int action = this.action;
        // Returns true only for the codes 6, 7, 8, 9 and 12. Any other value, such as 10, gives
        // false.
        return action == 9 || action == 8 || action == 7 || action == 6 || action == 12;
    }
}
