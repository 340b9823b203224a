/*
 * Extracts the password policy of the public link settings into a PasswordRulesVo. That covers
 * whether a password is required, its minimum length, and the three character rules. No value is
 * defaulted or validated here.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.PublicLinkSettingsEntity;
import tr.com.sysabex.data.ui.PasswordRulesVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PublicLinkSettingsEntityToPasswordRulesVoConverter extends SimpleConverter<PublicLinkSettingsEntity, PasswordRulesVo> {

    public PublicLinkSettingsEntityToPasswordRulesVoConverter() {
        super(PublicLinkSettingsEntity.class, PasswordRulesVo.class);
    }

    @Override
    public PasswordRulesVo convert(PublicLinkSettingsEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Argument order matters: required flag, minimum length, mixed case, number and letter,
        // then whether sequential characters are allowed.
        return new PasswordRulesVo(
                value.getPasswordRequired(),
                value.getMinPasswordLength(),
                value.getContainsUpperAndLowerCase(),
                value.getContainsNumberAndLetter(),
                value.getAllowSequential()
        );
    }
}
