package unnamed

/** The kind of a file by its content type, as FileUtils tells it. */
val String?.isImage: Boolean get() = FileUtils.isImage(this)
val String?.isVideo: Boolean get() = FileUtils.isVideoMime(this)
val String?.isAudio: Boolean get() = FileUtils.isAudio(this)
val String?.isDocument: Boolean get() = FileUtils.isDocument(this)
val String?.isDirectory: Boolean get() = FileUtils.isDirectory(this)

/** Whether a label starts in lower case, so that it is sent capitalised. */
fun String.needsEscaping(): Boolean = isNotEmpty() && this[0].isLowerCase()

/** The label with its first letter in upper case ("true" gives "True"). */
fun String.tryCapitalize(): String = replaceFirstChar { it.uppercaseChar() }
