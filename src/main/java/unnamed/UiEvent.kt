package unnamed

/** A one-off event that a view model sends to its screen. */
interface UiEvent
