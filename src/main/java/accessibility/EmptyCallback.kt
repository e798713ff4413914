package accessibility

/**
 * Shared no-op for places that require a callback.
 */
object EmptyCallback : () -> Unit {

    override fun invoke() {

    }
}
