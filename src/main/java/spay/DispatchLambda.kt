/*
 * Suspends until the action has run for the given card on the supplied dispatcher; invoke itself
 * yields Unit.
 */
package spay

import kotlinx.coroutines.CoroutineDispatcher

internal class DispatchLambda(
    private val repository: SuspendableAction,
    private val card: CardData,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun invoke() {
        repository.runAndReturnUnit(card, dispatcher)
    }
}
