package unnamed

/** A segment of a segmented lock-free list (SegmentOrClosed holds one). */
abstract class Segment

/** The token that SegmentOrClosed holds once the list is closed. */
val CLOSED: Any = ConditionSymbol("CLOSED")
