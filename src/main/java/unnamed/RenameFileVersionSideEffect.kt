package unnamed

/** How the version rename dialog ends, or what it shows. */
sealed class RenameFileVersionSideEffect {
    data object Dismiss : RenameFileVersionSideEffect()

    data class FileRenamed(val fileName: String, val versionId: Long) : RenameFileVersionSideEffect()

    data class ShowMessage(val message: String) : RenameFileVersionSideEffect()

    data class ShowError(val error: Throwable) : RenameFileVersionSideEffect()
}
