package unnamed

/** A hint that a spotlight can show beside its target. */
interface Tooltip
