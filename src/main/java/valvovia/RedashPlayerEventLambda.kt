/*
 * Keeps the Redash plugin's observing in step with player loading events, then passes every event
 * to the plugin's handler while the plugin is active. Video preparing, screen closed, promo and
 * main content events turn observing on or off. Any other event only reaches the forwarding check.
 */
package valvovia

import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent.AnalyticsPlayerLoadingEvent.MainContentStarted
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PlayerScreenClosed
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PromoStarted
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoPreparingStarted
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsClientPlugin

class RedashPlayerEventLambda(private val plugin: RedashAnalyticsClientPlugin) {
  suspend operator fun invoke(event: PremierPlayerEvent) {
      // A header player video disables the events sender and stops observing. Any other video
      // enables the sender and starts observing.
      if (event is VideoPreparingStarted) {
          val isHeaderPlayer = event.isHeaderPlayer
          plugin.eventsSender.setEnabled(!isHeaderPlayer)
          if (!isHeaderPlayer) {
              plugin.startObserving()
          } else {
              plugin.stopObserving()
          }
      } else if (event is PlayerScreenClosed) {
          plugin.stopObserving()
      } else if (event is PromoStarted) {
          plugin.stopObserving()
      } else if (event is MainContentStarted) {
          plugin.startObserving()
      }

      // This check runs after the toggles above, so it sees whatever plugin.active they leave.
      if (plugin.active) {
          plugin.premierPlayerEventsHandler.handleEvent(plugin.getPlayer(), event)
      }
  }
}
