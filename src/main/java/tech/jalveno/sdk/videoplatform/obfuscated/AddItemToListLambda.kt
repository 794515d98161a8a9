package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Appends an entry to the view model's logs, dropping the oldest one once 50 entries are reached.
 */
internal class AddItemToListLambda(
    private val viewModel: FeatureViewModel,
    private val item: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logs.update { logList ->
            // At 50 or more entries, the oldest is dropped before appending, so a list of 50 stays
            // at 50.
            if (logList.size >= 50) {
                logList.drop(1) + item
            } else {
                logList + item
            }
        }
    }
}
