package app.clean.action

/**
 * The condition is fixed at construction, so every call returns the same result.
 */
class ConditionalAction(
    private val condition: Boolean,
    private val action: () -> Unit,
) : () -> ActionResult {
    override fun invoke(): ActionResult {
        return if (condition) {
            action()

            ActionResult.Finished
        } else {
            ActionResult.Retry
        }
    }
}
