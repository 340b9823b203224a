package unnamed

/** A node of a lock-free linked list. */
open class LockFreeNode

/** Stands in a list for [ref] once that node is removed (LinkedNodes.asNode unwraps it). */
class RemovedNode(@JvmField val ref: LockFreeNode)
