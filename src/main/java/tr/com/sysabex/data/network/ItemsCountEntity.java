/*
 * Carries a single count of all files, filled from outside and read through getAllFiles.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ItemsCountEntity {
    public static final int $stable = 8;
    private int allFiles;

    public final int getAllFiles() {
        return this.allFiles;
    }
}
