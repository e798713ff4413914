package p

/** Marks a lazy value that is not computed yet (the stdlib's own marker is internal). */
object i {
    @JvmField val a = Any()
}
