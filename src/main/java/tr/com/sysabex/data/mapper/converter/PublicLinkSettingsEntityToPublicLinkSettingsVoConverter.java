/*
 * Builds a PublicLinkSettingsVo from a PublicLinkSettingsEntity. It wraps the maximum and default
 * sharing durations in PublicLinkSharingDurationVo objects and carries over the access limit count
 * and its enabled flag.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.PublicLinkSettingsEntity;
import tr.com.sysabex.data.ui.PublicLinkSettingsVo;
import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PublicLinkSettingsEntityToPublicLinkSettingsVoConverter extends SimpleConverter<PublicLinkSettingsEntity, PublicLinkSettingsVo> {

    public PublicLinkSettingsEntityToPublicLinkSettingsVoConverter() {
        super(PublicLinkSettingsEntity.class, PublicLinkSettingsVo.class);
    }

    @Override
    public PublicLinkSettingsVo convert(PublicLinkSettingsEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        return new PublicLinkSettingsVo(
                new PublicLinkSharingDurationVo(value.getMaxSharingDurationInHour()),
                new PublicLinkSharingDurationVo(value.getDefaultSharingDuration()),
                value.getAccessLimitCount() != null ? value.getAccessLimitCount() : 1,
                value.getAccessLimitEnabled());
    }
}
