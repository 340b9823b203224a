package unnamed

/** Told when the rename spotlight has come up over the list and when it has gone. */
interface RenameTransitionListener {
    fun onStart()
    fun onEnded()
}
