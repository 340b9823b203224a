/*
 * Immutable pair of int X and Y coordinates, with value equality on both fields.
 */
package tr.com.sysabex.data.bus.preview;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UpdatePreviewItemCoordinateEvent {
    public static final int $stable = 0;
    private final int coordinateX;
    private final int coordinateY;

    /**
     * Coordinates are stored as given, so negative values and any range are accepted.
     */
    public UpdatePreviewItemCoordinateEvent(int coordinateX, int coordinateY) {
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }

    public final int getCoordinateX() {
        return this.coordinateX;
    }

    public final int getCoordinateY() {
        return this.coordinateY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdatePreviewItemCoordinateEvent)) {
            return false;
        }
        UpdatePreviewItemCoordinateEvent event = (UpdatePreviewItemCoordinateEvent) o;
        if (this.coordinateX != event.coordinateX) {
            return false;
        }
        return this.coordinateY == event.coordinateY;
    }

    @Override
    public int hashCode() {
        // Result is coordinateX * 31 + coordinateY, so (1, 0) and (0, 31) both hash to 31; equals
        // still tells them apart by comparing X first, then Y.
        return (this.coordinateX * 31) + this.coordinateY;
    }

    @Override
    public String toString() {
        return "UpdatePreviewItemCoordinateEvent(coordinateX=" + this.coordinateX + ", coordinateY=" + this.coordinateY + ')';
    }
}
