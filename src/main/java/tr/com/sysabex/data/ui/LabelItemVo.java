/*
 * Carries one label for a selection list, made of an id, a name, an optional colour and a mutable
 * selection state, and it can travel through an Android Parcel. writeToParcel and the nested
 * Creator must agree on the field order: uuid, name, colour presence flag with value, and
 * selection name. The reader consumes values strictly in that sequence. copy and copy$default
 * build new instances with some fields replaced, while setSelectionState changes the one mutable
 * field in place.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.LabelSelection;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class LabelItemVo implements Parcelable {
    /**
     * Required by Parcelable, and the framework uses it to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LabelItemVo> CREATOR = new Creator();
    public static final int $stable = 8;
    private final String name;
    /**
     * The only mutable field, and because equals and hashCode include it, setting it changes the
     * instance's hash code.
     */
    private LabelSelection selectionState;
    private final String uuid;

    public static final class Creator implements Parcelable.Creator<LabelItemVo> {
        @Override
        public final LabelItemVo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, matching the write order. A 0 flag yields a
            // null colour without reading further, and otherwise the next int is the colour. The
            // selection is rebuilt from its constant name, so the string read must name an
            // existing LabelSelection constant.
            return new LabelItemVo(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), LabelSelection.valueOf(parcel.readString()));
        }

        @Override
        public final LabelItemVo[] newArray(int size) {
            return new LabelItemVo[size];
        }
    }

    // Each set bit of mask keeps this instance's value for the matching argument
    public static LabelItemVo copy$default(LabelItemVo labelItemVo, String uuid, String name, Integer color, LabelSelection selectionState, int mask, Object obj) {
        // For example, mask 5 (bits 1 and 4) keeps the current uuid and colour and takes name and
        // selectionState from the arguments.
        if ((mask & 1) != 0) {
            uuid = labelItemVo.uuid;
        }
        if ((mask & 2) != 0) {
            name = labelItemVo.name;
        }
        if ((mask & 4) != 0) {
            color = labelItemVo.color;
        }
        if ((mask & 8) != 0) {
            selectionState = labelItemVo.selectionState;
        }
        return labelItemVo.copy(uuid, name, color, selectionState);
    }

    public final LabelItemVo copy(String uuid, String name, Integer color, LabelSelection selectionState) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        return new LabelItemVo(uuid, name, color, selectionState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelItemVo)) {
            return false;
        }
        LabelItemVo labelItemVo = (LabelItemVo) obj;
        if (!Intrinsics.areEqual((Object) this.uuid, (Object) labelItemVo.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) labelItemVo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.color, (Object) labelItemVo.color)) {
            return false;
        }
        // Selection states are compared by reference, which is enough for enum constants.
        if (this.selectionState != labelItemVo.selectionState) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String uuid = this.uuid;
        int colorHash = 0;
        int hashCode = (uuid == null ? 0 : uuid.hashCode()) * 31;
        String name = this.name;
        int result = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        Integer color = this.color;
        if (color != null) {
            colorHash = color.hashCode();
        }
        // Starts from uuid, then folds name, colour and selectionState, multiplying by 31 between
        // fields. A null uuid, name or colour contributes 0.
        return ((result + colorHash) * 31) + this.selectionState.hashCode();
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String name = this.name;
        Integer color = this.color;
        LabelSelection labelSelection = this.selectionState;
        return "LabelItemVo(uuid=" + uuid + ", name=" + name + ", color=" + color + ", selectionState=" + labelSelection + ")";
    }

    public LabelItemVo(String uuid, String name, Integer color, LabelSelection selectionState) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.selectionState = selectionState;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getColor() {
        return this.color;
    }

    public final LabelSelection getSelectionState() {
        return this.selectionState;
    }

    public final void setSelectionState(LabelSelection labelSelection) {
        Intrinsics.checkNotNullParameter(labelSelection, "<set-?>");
        this.selectionState = labelSelection;
    }

    /**
     * Declared after the accessors but set in the constructor like the other fields, and it may be
     * null.
     */
    private final Integer color;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.uuid);
        parcel.writeString(this.name);
        Integer color = this.color;
        // A 0 or 1 flag precedes the colour so the reader can tell an absent colour from any int
        // value, including 0.
        if (color == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(color.intValue());
        }
        // Written by constant name, so reading it back depends on LabelSelection keeping the same
        // constant names.
        parcel.writeString(this.selectionState.name());
    }
}
