package unnamed

/** A screen that hands an event from its host on to its current child, which ends its action. */
interface ChildEventHandler {
    fun onChildEvent()
}
