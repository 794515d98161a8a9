/*
 * Suspending block that emits its one message into the view model's actions flow, suspending as
 * long as emit does.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.CoroutineScope

internal class EmitMessageLambda(
    private val viewModel: FeatureViewModel,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.actions.emit(message)
    }
}
