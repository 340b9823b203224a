/*
 * Holds the data of a sign-up step: an action, a reference token, an expected input length, and a
 * remaining time kept in milliseconds, with a minute count as a fallback source. Parceling goes
 * through SignUpValueEntity$$Parcelable.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 0)
public final class SignUpValueEntity {
    public static final int $stable = 8;

    private String action;

    private String referenceToken;
    private int expectedInputLength;
    private long remainingTimeInMillis;
    private int remainingTimeInMinutes;

    public final String getAction() {
        return this.action;
    }

    public final int getExpectedInputLength() {
        return this.expectedInputLength;
    }

    public final String getReferenceToken() {
        return this.referenceToken;
    }

    /**
     * Fills the millisecond value from the minute count whenever it reads as zero and keeps the
     * result in the field; for example, 3 minutes gives 180000. If both values are zero, it stays
     * 0.
     */
    public final long getRemainingTimeInMillis() {
        if (this.remainingTimeInMillis == 0) {
            this.remainingTimeInMillis = TimeUnit.MINUTES.toMillis(this.remainingTimeInMinutes);
        }
        return this.remainingTimeInMillis;
    }

    public final void setAction$lifeboxBusiness_sysabexRelease(String str) {
        this.action = str;
    }

    public final void setExpectedInputLength(int i) {
        this.expectedInputLength = i;
    }

    public final void setReferenceToken(String str) {
        this.referenceToken = str;
    }

    public final void setRemainingTimeInMillis(long j) {
        this.remainingTimeInMillis = j;
    }

    /**
     * Converts seconds into the same millisecond field and replaces any earlier value; for
     * example, 90 gives 90000.
     */
    public final void setRemainingTimeInSeconds(long j) {
        this.remainingTimeInMillis = TimeUnit.SECONDS.toMillis(j);
    }
}
