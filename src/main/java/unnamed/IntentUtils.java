/*
 * Static Intent helpers: one tests a single launch flag, and one wraps an Intent in an activity
 * PendingIntent. Both reject null arguments through Intrinsics checks.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class IntentUtils {

    /**
     * Returns true if the Intent has the flag [Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT]
     */
    public static final boolean hasSpecificFlag(Intent $this$hasFlag) {
        Intrinsics.checkNotNullParameter($this$hasFlag, "<this>");
        // Bit test, so any other flags set alongside FLAG_ACTIVITY_BROUGHT_TO_FRONT do not affect
        // the result.
        return ($this$hasFlag.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
    }

    /** Returns an [Intent]'s [PendingIntent] for starting an activity. */
    public static final PendingIntent createActivityPendingIntent(Intent $this$createActivityPendingIntent, Context context)
    {
        Intrinsics.checkNotNullParameter($this$createActivityPendingIntent, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Always uses request code 0, so Android returns the same PendingIntent token for Intents
        // that compare equal by filterEquals, whatever their extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, $this$createActivityPendingIntent, 201326592);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        return pendingIntent;
    }
}
