package app.clean.action

/**
 * The condition is read again on every call.
 */
class ConditionalAction(
    private val condition: () -> Boolean,
    private val action: () -> Unit,
) : () -> ActionResult {
    override fun invoke(): ActionResult {
        return if (condition()) {
            action()

            ActionResult.Finished
        } else {
            ActionResult.Retry
        }
    }
}
