/*
 * Immutable city entry with a numeric id and a name. The name also serves as the label required by
 * the Labeled interface.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Labeled;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CityItemVo implements Labeled {
    public static final int $stable = 0;
    private final int id;
    private final String name;
    private final String label;

    public CityItemVo(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        // label is always the same string as name, which is why it is left out of equals and
        // hashCode.
        this.label = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityItemVo)) {
            return false;
        }
        CityItemVo cityItemVo = (CityItemVo) other;
        if (this.id != cityItemVo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, cityItemVo.name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For id 3 the hash is 93 plus the hash of the name.
        return (this.id * 31) + this.name.hashCode();
    }

    public String toString() {
        return "CityItemVo(id=" + this.id + ", name=" + this.name + ')';
    }
}
