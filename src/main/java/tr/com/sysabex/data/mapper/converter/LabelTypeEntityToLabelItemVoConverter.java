/*
 * Turns a LabelTypeEntity into a LabelItemVo, parsing its hex color text into an Android color int
 * and setting the selection state to unselected.
 */
package tr.com.sysabex.data.mapper.converter;

import android.graphics.Color;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.ui.LabelItemVo;

import unnamed.LabelSelection;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LabelTypeEntityToLabelItemVoConverter extends SimpleConverter<LabelTypeEntity, LabelItemVo> {

    public LabelTypeEntityToLabelItemVoConverter() {
        super(LabelTypeEntity.class, LabelItemVo.class);
    }

    @Override
    public LabelItemVo convert(LabelTypeEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // The stored color has no leading hash, so one is prepended; for example, FF0000 becomes
        // #FF0000 and parses to 0xFFFF0000. Text that Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        int parsedColor = Color.parseColor("#" + value.getColor());

        return new LabelItemVo(
                value.getUuid(),
                value.getName(),
                parsedColor,
                LabelSelection.UNSELECTED
        );
    }
}
