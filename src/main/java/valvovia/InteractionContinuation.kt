/*
 * Forwards to handleInteraction with a null argument as one suspending call.
 */
package valvovia

class InteractionContinuation(
    private val elevation: InteractionElevation,
) {
    suspend fun run() = elevation.handleInteraction(null)
}
