/*
 * Holds public-link sharing settings and works out which sharing durations a caller may offer. The
 * two getAllowed methods build a fresh candidate list on each call, filter it against a current
 * selection by comparing hours, and keep the candidates' fixed order; neither reads the stored
 * fields. hasChanged compares the stored durations' hours and the access count against edited
 * values, while equals, hashCode and toString cover all four fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

/**
 * Public link settings: maximum and default sharing durations and the access limit.
 */
@StabilityInferred(parameters = 0)
public final class PublicLinkSettingsVo {
    /**
     * Never null: the constructor rejects null for both durations, which lets hashCode call their
     * hashCode directly.
     */
    private PublicLinkSharingDurationVo maxSharingDuration;
    private final PublicLinkSharingDurationVo defaultSharingDuration;
    /**
     * The count and the enabled flag are stored independently; nothing here ties one to the other.
     */
    private final int accessLimitCount;
    private final boolean isAccessLimitEnabled;

    public PublicLinkSettingsVo(PublicLinkSharingDurationVo maxSharingDuration,
                                PublicLinkSharingDurationVo defaultSharingDuration,
                                int accessLimitCount,
                                boolean isAccessLimitEnabled) {
        Intrinsics.checkNotNullParameter(maxSharingDuration, "maxSharingDuration");
        Intrinsics.checkNotNullParameter(defaultSharingDuration, "defaultSharingDuration");
        this.maxSharingDuration = maxSharingDuration;
        this.defaultSharingDuration = defaultSharingDuration;
        this.accessLimitCount = accessLimitCount;
        this.isAccessLimitEnabled = isAccessLimitEnabled;
    }

    public final int getAccessLimitCount() {
        return this.accessLimitCount;
    }

    public final PublicLinkSharingDurationVo getDefaultSharingDuration() {
        return this.defaultSharingDuration;
    }

    public final List<PublicLinkSharingDurationVo> getAllowedMaxSharingDurations(PublicLinkSharingDurationVo currentMaxSharingDurationVo) {
        Intrinsics.checkNotNullParameter(currentMaxSharingDurationVo, "currentMaxSharingDurationVo");
        // Candidates are created from these names in this order, and the result keeps that order.
        Iterable<String> durationNames = (Iterable<String>) CollectionsKt.listOf(new String[]{"ONE_HOUR", "ONE_DAY", "ONE_WEEK", "ONE_MONTH", "ONE_YEAR", "NO_EXPIRE"});
        // collectionSizeOrDefault returns the list's size here, and it serves only as the initial
        // capacity.
        List<PublicLinkSharingDurationVo> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(durationNames, 10));
        for (String durationName : durationNames) {
            durations.add(new PublicLinkSharingDurationVo(durationName));
        }

        List<PublicLinkSharingDurationVo> allowedDurations = new ArrayList<>();

        // Traced through the branches: when the current maximum's hours equal the no-duration
        // value, every candidate is kept. Otherwise a candidate is kept only if its hours are at
        // most the current maximum's and it is not itself the no-duration option.
        for (PublicLinkSharingDurationVo duration : durations) {
            // Without a limit on either side only the unlimited option is offered when the current maximum is unlimited
            if (!Intrinsics.areEqual(duration.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())
                    && !Intrinsics.areEqual(currentMaxSharingDurationVo.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())) {
                // Unboxes both Longs; this is reached only when neither side is the no-duration
                // value.
                if (duration.getHours().longValue()
                        > currentMaxSharingDurationVo.getHours().longValue()) {
                    continue;
                }
            } else if (!Intrinsics.areEqual(currentMaxSharingDurationVo.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())) {
                continue;
            }
            allowedDurations.add(duration);
        }

        return allowedDurations;
    }

    public final PublicLinkSharingDurationVo getMaxSharingDuration() {
        return this.maxSharingDuration;
    }

    public final List<PublicLinkSharingDurationVo> getAllowedDefaultSharingDurations(PublicLinkSharingDurationVo currentDefaultSharingDuration) {
        Intrinsics.checkNotNullParameter(currentDefaultSharingDuration, "currentDefaultSharingDuration");
        // Candidate hours in ascending order, then Long.MAX_VALUE and the no-duration value; the
        // result keeps this order.
        Iterable<Long> durationHours = (Iterable<Long>) CollectionsKt.listOf(new Long[]{1L,
                24L,
                168L,
                730L,
                8760L,
                Long.MAX_VALUE,
                PublicLinkSharingDurationVo.Companion.getNoDuration()});
        List<PublicLinkSharingDurationVo> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(durationHours, 10));
        for (Long hours : durationHours) {
            durations.add(new PublicLinkSharingDurationVo(hours));
        }

        List<PublicLinkSharingDurationVo> allowedDurations = new ArrayList<>();

        // Example, with none of these values being the no-duration value: against a current
        // default of 168 hours, 1 and 24 are skipped, while 168, 730, 8760, Long.MAX_VALUE and the
        // no-duration option are kept. Unlike the maximum list, the no-duration option is never
        // skipped here.
        for (PublicLinkSharingDurationVo duration : durations) {
            // Skip limited options when the current default is unlimited, and options shorter than the current default
            if (Intrinsics.areEqual(currentDefaultSharingDuration.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())
                    && !Intrinsics.areEqual(duration.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())
                    || !Intrinsics.areEqual(duration.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())
                    && !Intrinsics.areEqual(currentDefaultSharingDuration.getHours(), PublicLinkSharingDurationVo.Companion.getNoDuration())
                    && duration.getHours() < currentDefaultSharingDuration.getHours()) {
                continue;
            }
            allowedDurations.add(duration);
        }

        return allowedDurations;
    }

    public final boolean isAccessLimitEnabled() {
        return this.isAccessLimitEnabled;
    }

    /**
     * The enabled flag takes no part. areEqual is null-safe, so a null hour counts as changed
     * unless the stored hours are null too. For example, unchanged hours with accessLimitCount 5
     * against a stored 3 return true.
     */
    public final boolean hasChanged(Long maxSharingHour, Long defaultSharingHour, int accessLimitCount) {
        return !Intrinsics.areEqual(this.maxSharingDuration.getHours(), maxSharingHour)
                || !Intrinsics.areEqual(this.defaultSharingDuration.getHours(), defaultSharingHour)
                || this.accessLimitCount != accessLimitCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PublicLinkSettingsVo)) {
            return false;
        } else {
            PublicLinkSettingsVo that = (PublicLinkSettingsVo) other;
            // Compares all four fields, unlike hasChanged, which ignores the enabled flag.
            if (!Intrinsics.areEqual(this.maxSharingDuration, that.maxSharingDuration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.defaultSharingDuration, that.defaultSharingDuration)) {
                return false;
            } else if (this.accessLimitCount != that.accessLimitCount) {
                return false;
            } else {
                return this.isAccessLimitEnabled == that.isAccessLimitEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, folding each one in with a multiply
        // by 31.
        int result = maxSharingDuration.hashCode();

        result = result * 31 + defaultSharingDuration.hashCode();
        result = result * 31 + accessLimitCount;
        result = result * 31 + Boolean.hashCode(isAccessLimitEnabled);

        return result;
    }

    @Override
    public String toString() {
        PublicLinkSharingDurationVo maxSharingDuration = this.maxSharingDuration;
        PublicLinkSharingDurationVo defaultSharingDuration = this.defaultSharingDuration;
        int accessLimitCount = this.accessLimitCount;
        boolean isAccessLimitEnabled = this.isAccessLimitEnabled;

        return "PublicLinkSettingsVo(" + "maxSharingDuration=" + maxSharingDuration + ", "
                + "defaultSharingDuration=" + defaultSharingDuration + ", "
                + "accessLimitCount=" + accessLimitCount + ", "
                + "isAccessLimitEnabled=" + isAccessLimitEnabled
                + ")";
    }
}
