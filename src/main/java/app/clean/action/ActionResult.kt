/*
 * Outcome of one poll: Finished ends a polling loop and Retry asks for another attempt.
 */
package app.clean.action

sealed class ActionResult {

    object Finished : ActionResult()

    object Retry : ActionResult()
}
