/*
 * One step of a callback-driven loop: passes the next element and the continuation to action, or
 * calls onDone when the iterator is exhausted.
 */
package app.maps.item

class IteratorLoop(
    private val iterator: Iterator<Any?>,
    private val action: (Any?, () -> Unit) -> Unit,
    private val onDone: () -> Unit,
) : (() -> Unit) -> Unit {
    override fun invoke(nextIteration: () -> Unit) {
        if (iterator.hasNext()) {
            action(iterator.next(), nextIteration)
        } else {
            onDone()
        }
    }
}
