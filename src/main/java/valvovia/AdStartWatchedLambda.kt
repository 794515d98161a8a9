/*
 * Turns ad analytics events into player actions: only an event named "adstart" dispatches
 * Feature.AdWatched, carrying the event's ad format, or "" when that is null.
 */
package valvovia

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEvent

class AdStartWatchedLambda(
    private val dispatcher: IGenericsDispatcher<in PlayerAction>,
) : suspend (AdAnalyticsEvent) -> Unit {

    override suspend fun invoke(event: AdAnalyticsEvent) {
        if (event.event == "adstart") {
            val adFormat = event.params.adFormat ?: ""

            dispatcher.dispatch(Feature.AdWatched(adFormat))
        }
    }
}
