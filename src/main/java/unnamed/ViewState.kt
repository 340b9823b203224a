package unnamed

/** The state that a screen renders; each change is a new instance. */
interface ViewState
