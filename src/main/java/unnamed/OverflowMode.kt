package unnamed

/** Where a toolbar action goes: always shown as an icon, shown while there is room, or always in the overflow menu. */
enum class OverflowMode {
    NEVER_OVERFLOW,
    IF_NECESSARY,
    ALWAYS_OVERFLOW
}
