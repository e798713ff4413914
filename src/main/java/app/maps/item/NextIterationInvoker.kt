package app.maps.item

import kotlin.jvm.internal.Ref

/**
 * Holds a reference to the self-referencing iteration function. Delegates to the action callback
 * with the iteration continuation as the next-step callback.
 */
class NextIterationInvoker(
    private val callback: (() -> Unit) -> Unit,
    private val nextIterationRef: Ref.ObjectRef<(() -> Unit)?>,
) : () -> Unit {
    override fun invoke() {
        // The ref must be assigned before the first call, or this fails like a lateinit read.
        val nextIteration = nextIterationRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property nextIteration has not been initialized")
        // Handing the same function back lets each step start the next one.
        callback(nextIteration)
    }
}
