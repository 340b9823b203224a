/*
 * Builds Flow values from a suspend block, one value or a vararg list; collecting each one sends
 * its values to the given FlowEmitter.
 */
package unnamed

fun <T : Any?> bufferedFlow(flowBlock: suspend FlowEmitter<T>.() -> Unit): Flow<T> =
    BufferedBlockFlow(flowBlock)

fun <T : Any?> safeFlow(flowBlock: suspend FlowEmitter<T>.() -> Unit): Flow<T> =
    BlockFlow(flowBlock)

fun <T : Any?> singleFlow(value: T): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowEmitter<T>) {
        collector.emit(value)
    }
}

/**
 * Emits the arguments in call order, one emit per element; a call with no arguments emits nothing.
 */
fun arrayFlow(vararg values: Any?): Flow<Any?> = ArrayFlow(values)

private class ArrayFlow(private val values: Array<out Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowEmitter<Any?>) {
        values.forEach { collector.emit(it) }
    }
}
