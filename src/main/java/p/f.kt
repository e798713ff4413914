package p

import java.io.Serializable

/**
 * Result is a discriminated union that encapsulates either a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
inline class f<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Returns `true` if this instance represents successful outcome.
     * In this case [c] returns `false`.
     */
    val d: Boolean get() = value !is b

    /**
     * Returns `true` if this instance represents failed outcome.
     * In this case [d] returns `false`.
     */
    val c: Boolean get() = value is b

    companion object a_2

    /**
     * Returns the encapsulated exception if this instance represents failure, or `null` otherwise.
     */
    fun b(): Throwable? =
        when (value) {
            is b -> value.e
            else -> null
        }

    /**
     * Failures are wrapped so a success whose value is itself a Throwable is still told apart.
     */
    internal class b(
        @JvmField
        val e: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their wrapped throwables are equal.
         */
        override fun equals(other: Any?): Boolean = other is b && e == other.e
        override fun hashCode(): Int = e.hashCode()
        override fun toString(): String = "Failure($e)"
    }
}
