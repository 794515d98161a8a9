/*
 * Maps ad SDK callbacks and the player's ad state to Redash analytics events. For an ad request or
 * start, it first records the ad URL and format. It then switches the player state and finally
 * sends the matching event. An ad ending sends AdEnd and returns the state to video playback.
 */
package one.premier.features.player.rutubeanalytics.handlers

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import one.premier.feature.renritec.analytics.api.entity.orDefaultValue
import one.premier.features.player.utils.AdsState
import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEvent

class RedashAdsEventsHandler : BaseRedashEventHandler() {

    fun handleAdsEvent(event: AdAnalyticsEvent) {
        // Matching is by exact event name. Any other name is ignored, and neither data nor state
        // changes.
        when (event.event) {
            "adsend" -> {
                // A missing URL or format is stored as its default value. The holder is always
                // updated before sendEvent is called.
                analyticDataHolder.updateAdsData(
                    adUrl = event.params.adUrl.orDefaultValue(),
                    adFormat = event.params.adFormat.orDefaultValue()
                )
                analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.AdRequest)
                sendEvent(RenritecAnalyticsEvent.AdRequest)
            }
            "adstart" -> {
                analyticDataHolder.updateAdsData(
                    adUrl = event.params.adUrl.orDefaultValue(),
                    adFormat = event.params.adFormat.orDefaultValue()
                )
                analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.AdPlaying)
                sendEvent(RenritecAnalyticsEvent.AdStart)
            }
            "ad_error" -> {
                // An ad error leaves the ad data and the player state as they were.
                sendEvent(RenritecAnalyticsEvent.AdError)
            }
        }
    }

    fun handleAdsState(state: AdsState) {
        // Every AdsState other than ENDED is ignored.
        if (state == AdsState.ENDED) {
            // AdEnd is sent while the state is still the previous one, usually AdPlaying. Only
            // then does the state switch to VideoPlaying.
            sendEvent(RenritecAnalyticsEvent.AdEnd)
            analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.VideoPlaying)
        }
    }

}
