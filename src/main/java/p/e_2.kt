package p

import java.io.Serializable

/**
 * Serializes only when both values are serializable.
 */
data class e_2<out A, out B>(
    @JvmField val e: A,
    @JvmField val f: B
) : Serializable {
    /**
     * Returns string representation including both values.
     */
    override fun toString(): String = "($e, $f)"
}
