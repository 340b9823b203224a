/*
 * Carries a success value, a plain failure or a closed state with an optional cause in one untyped
 * holder, so no extra wrapper object is needed. The companion factories choose the holder, and the
 * getters read it back by checking whether it is a Failed instance, of which Closed is a subclass.
 */
package unnamed

@JvmInline
public value class ChannelResult<out T> internal constructor(
    private val holder: Any?
) {
    public val isSuccess: Boolean get() = holder !is Failed

    public val isClosed: Boolean
        get() = holder is Closed

    /**
     * A failed or closed holder gives null; any other holder is cast without a check, so a success
     * that holds null also gives null.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): T? =
        if (holder is Failed) null else holder as T

    /**
     * Only a Closed holder carries a cause; a success and a plain failure both give null.
     */
    public fun exceptionOrNull(): Throwable? =
        (holder as? Closed)?.cause

    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    public open class Failed {
        override fun toString(): String = "Failed"
    }

    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause
        override fun hashCode(): Int =
            cause.hashCode()
        override fun toString(): String =
            "Closed($cause)"
    }

    public companion object {
        /**
         * One shared Failed instance serves every plain failure.
         */
        private val failed = Failed()

        public fun <E> success(value: E): ChannelResult<E> =
            ChannelResult(value)

        public fun <E> failure(): ChannelResult<E> =
            ChannelResult(failed)

        public fun <E> closed(cause: Throwable?): ChannelResult<E> =
            ChannelResult(Closed(cause))
    }
}
