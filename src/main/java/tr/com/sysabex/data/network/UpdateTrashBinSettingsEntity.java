/*
 * Immutable holder of one trash-bin retention period counted in months, with value equality on
 * that single integer. No range check is applied, so any int, including zero or negative, is kept
 * as given.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UpdateTrashBinSettingsEntity {
    public static final int $stable = 0;
    private final int trashBinDurationInMonths;

    public UpdateTrashBinSettingsEntity(int trashBinDurationInMonths) {
        this.trashBinDurationInMonths = trashBinDurationInMonths;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpdateTrashBinSettingsEntity) && this.trashBinDurationInMonths == ((UpdateTrashBinSettingsEntity) obj).trashBinDurationInMonths);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so an entity for 3 months hashes to 3.
        return Integer.hashCode(this.trashBinDurationInMonths);
    }

    @Override
    public String toString() {
        int trashBinDurationInMonths = this.trashBinDurationInMonths;
        return "UpdateTrashBinSettingsEntity(trashBinDurationInMonths=" + trashBinDurationInMonths + ")";
    }
}
