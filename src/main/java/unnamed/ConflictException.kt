package unnamed

/** A folder of that name already exists where it was to be created; it carries the request. */
class ConflictException(
    val accountUuid: String,
    val parentUuid: String?,
    val folderName: String?,
) : Exception()
