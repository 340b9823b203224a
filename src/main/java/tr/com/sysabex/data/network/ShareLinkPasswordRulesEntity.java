/*
 * Rules for link sharing: password requirements (required flag, minimum length, case and
 * number-letter flags, the allowSequential flag), sharing-duration limits (maximum in hours,
 * indefinite flag, default and predefined durations) and an access-count limit with its enabled
 * flag. The class exposes them through getters only and implements value equality over all eleven
 * fields. equals, hashCode and toString walk the fields in one shared order that starts at
 * passwordRequired.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ShareLinkPasswordRulesEntity {
    public static final int $stable = 8;
    /**
     * Fields are non-final but the class has no setters; they are declared alphabetically, which
     * differs from the order used by equals, hashCode and toString.
     */
    private int accessLimitCount;
    private boolean accessLimitEnabled;
    private boolean allowIndefiniteSharing;
    private boolean allowSequential;
    private boolean containsNumberAndLetter;
    private boolean containsUpperAndLowerCase;
    private String defaultSharingDuration;
    /**
     * Stored as a long, so equals compares it with != and hashCode folds it through Long.hashCode.
     */
    private long maxSharingDurationInHour;
    private int minPasswordLength;
    private boolean passwordRequired;
    /**
     * equals compares this list with Intrinsics.areEqual, while hashCode calls hashCode on it
     * directly, as it does for defaultSharingDuration.
     */
    private List<String> predefinedSharingDurations;

    public final int getAccessLimitCount() {
        return this.accessLimitCount;
    }

    public final boolean isAccessLimitEnabled() {
        return this.accessLimitEnabled;
    }

    public final boolean isAllowIndefiniteSharing() {
        return this.allowIndefiniteSharing;
    }

    public final boolean isAllowSequential() {
        return this.allowSequential;
    }

    public final boolean isContainsNumberAndLetter() {
        return this.containsNumberAndLetter;
    }

    public final boolean isContainsUpperAndLowerCase() {
        return this.containsUpperAndLowerCase;
    }

    public final String getDefaultSharingDuration() {
        return this.defaultSharingDuration;
    }

    /**
     * Returned exactly as stored; no unit conversion happens here.
     */
    public final long getMaxSharingDurationInHour() {
        return this.maxSharingDurationInHour;
    }

    public final int getMinPasswordLength() {
        return this.minPasswordLength;
    }

    public final boolean isPasswordRequired() {
        return this.passwordRequired;
    }

    public final List<String> getPredefinedSharingDurations() {
        return this.predefinedSharingDurations;
    }

    /**
     * Returns false at the first differing field, checking the flags and numbers before the two
     * duration values and ending with the access-limit pair tested together in one condition.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareLinkPasswordRulesEntity)) {
            return false;
        }
        ShareLinkPasswordRulesEntity shareLinkPasswordRulesEntity = (ShareLinkPasswordRulesEntity) obj;
        if (this.passwordRequired != shareLinkPasswordRulesEntity.passwordRequired) {
            return false;
        }
        if (this.minPasswordLength != shareLinkPasswordRulesEntity.minPasswordLength) {
            return false;
        }
        if (!(this.containsUpperAndLowerCase == shareLinkPasswordRulesEntity.containsUpperAndLowerCase)) {
            return false;
        }
        if (!(this.containsNumberAndLetter == shareLinkPasswordRulesEntity.containsNumberAndLetter)) {
            return false;
        }
        if (!(this.allowSequential == shareLinkPasswordRulesEntity.allowSequential)) {
            return false;
        }
        if (!(this.allowIndefiniteSharing == shareLinkPasswordRulesEntity.allowIndefiniteSharing)) {
            return false;
        }
        if (this.maxSharingDurationInHour != shareLinkPasswordRulesEntity.maxSharingDurationInHour) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultSharingDuration, shareLinkPasswordRulesEntity.defaultSharingDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.predefinedSharingDurations, shareLinkPasswordRulesEntity.predefinedSharingDurations)) {
            return false;
        }
        if ((this.accessLimitEnabled == shareLinkPasswordRulesEntity.accessLimitEnabled) && this.accessLimitCount == shareLinkPasswordRulesEntity.accessLimitCount) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the eleven field hashes with multiplier 31 in the equals order, using 1231 or 1237
        // for booleans and the value itself for ints; passwordRequired true and minPasswordLength
        // 8 start the chain at 1231*31+8 = 38169. Long.hashCode XORs the high and low 32 bits, so
        // a maxSharingDurationInHour of 24 contributes 24.
        return (((((((((Boolean.hashCode(this.passwordRequired) * 31 + this.minPasswordLength) * 31
                + Boolean.hashCode(this.containsUpperAndLowerCase)) * 31 + Boolean.hashCode(this.containsNumberAndLetter)) * 31
                + Boolean.hashCode(this.allowSequential)) * 31 + Boolean.hashCode(this.allowIndefiniteSharing)) * 31
                + Long.hashCode(this.maxSharingDurationInHour)) * 31 + this.defaultSharingDuration.hashCode()) * 31
                + this.predefinedSharingDurations.hashCode()) * 31 + Boolean.hashCode(this.accessLimitEnabled)) * 31
                + Integer.hashCode(this.accessLimitCount);
    }

    /**
     * Copies each field to a local, then appends them as name=value pairs in the same order equals
     * uses.
     */
    public final String toString() {
        boolean passwordRequired = this.passwordRequired;
        int minPasswordLength = this.minPasswordLength;
        boolean containsUpperAndLowerCase = this.containsUpperAndLowerCase;
        boolean containsNumberAndLetter = this.containsNumberAndLetter;
        boolean allowSequential = this.allowSequential;
        boolean allowIndefiniteSharing = this.allowIndefiniteSharing;
        long maxSharingDurationInHour = this.maxSharingDurationInHour;
        String defaultSharingDuration = this.defaultSharingDuration;
        List<String> predefinedSharingDurations = this.predefinedSharingDurations;
        boolean accessLimitEnabled = this.accessLimitEnabled;
        int accessLimitCount = this.accessLimitCount;
        StringBuilder sb = new StringBuilder("ShareLinkPasswordRulesEntity(passwordRequired=");
        sb.append(passwordRequired);
        sb.append(", minPasswordLength=");
        sb.append(minPasswordLength);
        sb.append(", containsUpperAndLowerCase=");
        sb.append(containsUpperAndLowerCase);
        sb.append(", containsNumberAndLetter=");
        sb.append(containsNumberAndLetter);
        sb.append(", allowSequential=");
        sb.append(allowSequential);
        sb.append(", allowIndefiniteSharing=");
        sb.append(allowIndefiniteSharing);
        sb.append(", maxSharingDurationInHour=");
        sb.append(maxSharingDurationInHour);
        sb.append(", defaultSharingDuration=");
        sb.append(defaultSharingDuration);
        sb.append(", predefinedSharingDurations=");
        sb.append(predefinedSharingDurations);
        sb.append(", accessLimitEnabled=");
        sb.append(accessLimitEnabled);
        sb.append(", accessLimitCount=");
        sb.append(accessLimitCount);
        sb.append(")");
        return sb.toString();
    }
}
