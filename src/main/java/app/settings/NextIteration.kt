package app.settings

/**
 * Forwards invoke to the wrapped continuation unchanged.
 */
class NextIteration(private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        callback()
    }
}
