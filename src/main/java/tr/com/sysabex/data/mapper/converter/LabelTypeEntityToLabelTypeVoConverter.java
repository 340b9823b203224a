/*
 * Maps a LabelTypeEntity to a LabelTypeVo the same way the LabelItemVo converter does, but passes
 * the parsed color to the constructor as a boxed Integer.
 */
package tr.com.sysabex.data.mapper.converter;

import android.graphics.Color;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.ui.LabelTypeVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LabelTypeEntityToLabelTypeVoConverter extends SimpleConverter<LabelTypeEntity, LabelTypeVo> {

    public LabelTypeEntityToLabelTypeVoConverter() {
        super(LabelTypeEntity.class, LabelTypeVo.class);
    }

    @Override
    public LabelTypeVo convert(LabelTypeEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Prepending # to the stored hex text turns a value such as 00FF00 into #00FF00; text that
        // Color.parseColor rejects makes the conversion throw IllegalArgumentException.
        int parsedColor = Color.parseColor("#" + value.getColor());

        return new LabelTypeVo(value.getUuid(), value.getName(), Integer.valueOf(parsedColor), unnamed.LabelSelection.UNSELECTED);
    }
}
