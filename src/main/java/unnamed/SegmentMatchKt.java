/*
 * Checks whether a Compose transition segment goes from one given state to another. Each state is
 * compared with RuntimeChecks.areEqual, and segmentMatches simply forwards.
 */
package unnamed;

import androidx.compose.animation.core.Transition;

public abstract class SegmentMatchKt {

    public static boolean matchesSegmentStates(Transition.Segment segment, Object obj, Object obj2) {
        return RuntimeChecks.areEqual(obj, segment.getInitialState()) && RuntimeChecks.areEqual(obj2, segment.getTargetState());
    }

    public static boolean segmentMatches(Transition.Segment segment, Object obj, Object obj2) {
        return matchesSegmentStates(segment, obj, obj2);
    }
}
