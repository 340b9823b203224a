/*
 * Wraps a nY0.a receiver as a function that forwards each Throwable, null included, to its w
 * method.
 */
package unnamed

private class ErrorHandlerReference(receiver: Any) : lT(
    1, receiver, nY0.a::class.java, "w",
    "w(Ljava/lang/Throwable;)V", 0
), (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
                (this.receiver as nY0.a).w(error)
    }
}
