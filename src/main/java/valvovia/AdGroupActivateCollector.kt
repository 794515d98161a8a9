/*
 * A suspend function value that collects analytics events for holder, with inputId choosing the
 * source. Zero collects eventBusFlow with an ActivateCollector tagged 0 for as long as that flow
 * emits. Any other value wraps adWillStartEventFlow in ActivateFilterFlow.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.take
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.ActivateFilterFlow
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.AdGroupAnalyticsHolder

class AdGroupActivateCollector(
    private val holder: AdGroupAnalyticsHolder,
    private val inputId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (inputId == 0) {
            holder.eventBusFlow.collect(ActivateCollector(holder, 0))
        } else {
            // take(1) stops collection after the first emission, so this branch returns after
            // handling at most one event.
            ActivateFilterFlow(holder.adWillStartEventFlow)
                .take(1)
                .collect(ActivateCollector(holder, 1))
        }
    }
}
