package unnamed

/** The private share screen as its lists call it back: a duration picked in the duration list. */
interface ShareContract : DurationSelectListener
