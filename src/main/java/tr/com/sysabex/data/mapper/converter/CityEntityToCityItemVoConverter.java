/*
 * Maps a CityEntity to a CityItemVo carrying only the city's id and name, passed in that order to
 * the CityItemVo constructor. The no-argument constructor registers the two classes with
 * SimpleConverter.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.CityEntity;
import tr.com.sysabex.data.ui.CityItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CityEntityToCityItemVoConverter extends SimpleConverter<CityEntity, CityItemVo> {
    public CityEntityToCityItemVoConverter() {
        super(CityEntity.class, CityItemVo.class);
    }

    @Override
    public CityItemVo convert(CityEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new CityItemVo(value.getId(), value.getName());
    }
}
