/*
 * Lazily computes a value once under a lock, using double-checked reads of f so that later calls
 * skip synchronisation.
 */
package p

import java.io.Serializable
import kotlin.jvm.Volatile

class g<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    var e: (() -> T)? = initializer
    @Volatile var f: Any? = i.a
    val g = lock ?: this

    override val value: T
        get() {
            val _v1 = f
            if (_v1 !== i.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(g) {
                val _v2 = f
                if (_v2 !== i.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, f and e keep their values and the next access
                    // retries, because e is dropped only after a successful call.
                    val typedValue = e!!()
                    f = typedValue
                    e = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = f !== i.a

    override fun toString(): String = if (f !== i.a) value.toString() else "Lazy value not initialized yet."

}
