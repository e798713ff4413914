/*
 * Shared no-op action for places that require a () -> Unit.
 */
package app.maps.action

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
