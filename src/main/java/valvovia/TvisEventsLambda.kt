/*
 * Runs one TvisSDK event, chosen by action, as a suspending lambda.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.models.TvisAdData

// action: 0 reports a request, 1 an error, 2 an expansion; any other value clears the container.
class TvisEventsLambda(private val sdk: TvisSDK, private val action: Int) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return when (action) {
            // Yields null when no listener is set. Actions 1 and 2 return Unit either way and
            // simply skip the listener call.
            0 -> sdk.d?.let { listener ->
                listener.interactiveRequest(TvisAdData(sdk.k, null))
                Unit
            }
            1 -> {
                sdk.d?.interactiveError(
                    IllegalArgumentException("Tvis url is null or empty"),
                    TvisAdData(sdk.k, null)
                )
                Unit
            }
            2 -> {
                // Unlike the other events, the expansion also passes sdk.l to TvisAdData.
                sdk.d?.interactiveExpanded(TvisAdData(sdk.k, sdk.l))
                Unit
            }
            else -> {
                // Clears the container's views only when it holds any.
                if (sdk.b.childCount > 0) {
                    sdk.b.removeAllViews()
                }
                Unit
            }
        }
    }
}
