/*
 * Extends the base account with an avatar URL and an admin-settings flag, both set at construction
 * and exposed through getters.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ActiveAccountVo extends AccountVo {
    public static final int $stable = 8;

    private String avatarUrl;
    private final boolean hasAdminSettingsAccess;

    public ActiveAccountVo(String name, String surname, String email, String avatarUrl, boolean hasAdminSettingsAccess) {
        super(name, surname, email);
        // Email is checked only after the superclass constructor has already received it; name,
        // surname and avatarUrl get no check here, so avatarUrl may be null.
        Intrinsics.checkNotNullParameter(email, "email");
        this.avatarUrl = avatarUrl;
        this.hasAdminSettingsAccess = hasAdminSettingsAccess;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final boolean getHasAdminSettingsAccess() {
        return this.hasAdminSettingsAccess;
    }
}
