/*
 * Bundles a list of labeled file actions with a list of label actions into one immutable request
 * value. The constructor rejects null for either list, and equality, hashing and toString cover
 * both lists.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ChangeLabelsRequestEntity {
    public static final int $stable = 8;
    private final List<LabeledFileActionEntity> items;
    private final List<LabelActionEntity> labels;

    /**
     * Raw List parameters are assigned to the typed fields with no element check;
     * checkNotNullParameter throws, naming the parameter, before either field is set.
     */
    public ChangeLabelsRequestEntity(List items, List labels) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.items = items;
        this.labels = labels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeLabelsRequestEntity)) return false;
        ChangeLabelsRequestEntity that = (ChangeLabelsRequestEntity) other;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (!Intrinsics.areEqual(this.labels, that.labels)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both lists are non-null after construction, so their hashCode is called directly; List
        // hashing and equality depend on element order, so the same labels in another order give a
        // different hash and equals returns false.
        int result = this.items.hashCode();
        result = result * 31 + this.labels.hashCode();
        return result;
    }

    public String toString() {
        return "ChangeLabelsRequestEntity(items=" + this.items + ", labels=" + this.labels + ")";
    }
}
