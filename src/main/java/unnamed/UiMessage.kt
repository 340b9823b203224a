package unnamed

/** A message handed to a screen, which reports whether it handled it. */
interface UiMessage
