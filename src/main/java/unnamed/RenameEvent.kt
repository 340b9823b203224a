package unnamed

/** What the user does in the version rename dialog. */
sealed class RenameEvent {
    data class NameChanged(val name: String) : RenameEvent()

    data object RenameClicked : RenameEvent()

    data object CancelClicked : RenameEvent()
}
