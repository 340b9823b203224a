/*
 * Immutable value of an int preview action code and an item UUID, compared field by field.
 */
package tr.com.sysabex.data.bus.preview;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PreviewItemChangedEvent {
    public static final int $stable = 0;
    private final int previewAction;
    private final String uuid;

    /**
     * uuid passes through Intrinsics.checkNotNullParameter before it is stored, and hashCode
     * dereferences it directly, so a non-null uuid is a precondition; previewAction is not
     * range-checked.
     */
    public PreviewItemChangedEvent(int previewAction, String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.previewAction = previewAction;
        this.uuid = uuid;
    }

    public final int getPreviewAction() {
        return this.previewAction;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewItemChangedEvent)) {
            return false;
        }
        PreviewItemChangedEvent event = (PreviewItemChangedEvent) o;
        if (this.previewAction != event.previewAction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, event.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is previewAction * 31 + uuid.hashCode(): action 2 with uuid "a" (97) gives 62 +
        // 97 = 159, and overflow wraps silently.
        return (this.previewAction * 31) + this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return "PreviewItemChangedEvent(previewAction=" + this.previewAction + ", uuid=" + this.uuid + ')';
    }
}
