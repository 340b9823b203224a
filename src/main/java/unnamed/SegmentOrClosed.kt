package unnamed

/**
 * Holds either a segment or the [CLOSED] token.
 */
@JvmInline
value class SegmentOrClosed<S : Segment>(private val value: Any?) {
    // Returns the held segment; throws if the CLOSED token is held instead.
    @Suppress("UNCHECKED_CAST")
    val segment: S
        get() = if (value === CLOSED) error("Does not contain segment") else value as S

    // Returns `true` if the CLOSED token is held.
    val isClosed: Boolean
        get() = value === CLOSED
}
