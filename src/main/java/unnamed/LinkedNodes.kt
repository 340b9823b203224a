package unnamed

/**
 * Marker object signalling that a condition did not hold.
 */
val CONDITION_FALSE: Any = ConditionSymbol("CONDITION_FALSE")

/**
 * Unwraps a removed marker to the node it refers to, otherwise casts the value to a node.
 */
public fun Any.asNode(): LockFreeNode = (this as? RemovedNode)?.ref ?: this as LockFreeNode
