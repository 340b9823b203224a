package unnamed

/** The back-blocking check under the name that some hosts cast their fragment to. */
typealias BackPressedHandler = BackPressHandler
