/*
 * The companion helpers treat any value that is not a Failure as a success, including null. wrap
 * returns its argument unchanged.
 */
package unnamed

import java.io.Serializable

/**
 * Holds either a plain success value or a [Failure] wrapping an exception.
 */
abstract class ResultWrapper : Serializable {

    companion object {
        @JvmStatic
        fun wrap(value: Any?): Any? = value

        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null

        @JvmStatic
        fun isFailure(value: Any?): Boolean = value is Failure

        @JvmStatic
        fun isSuccess(value: Any?): Boolean = value !is Failure
    }

    /**
     * Failure does not extend ResultWrapper. The helpers recognise it only through is checks.
     */
    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal by the exception's own equals.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
