package unnamed

/** The requested file no longer exists on the server (HTTP 404). */
class NotFoundException : Exception()
