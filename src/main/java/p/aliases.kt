// Kotlin stdlib under the short names that the decompiled files use (GAPS.md: p.* is the Kotlin stdlib).
package p

typealias c<T> = kotlin.Lazy<T>

/** Marks a lazy value that is not computed yet (the stdlib's own marker is internal). */
object i {
    @JvmField val a = Any()
}
