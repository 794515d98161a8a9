/*
 * Pairs a client plugin and a service plugin. The client plugin gets the three collaborators
 * injected here, and the service plugin needs none. The companion holds the command strings that
 * the service side sends and the client side matches.
 */
package one.premier.features.player.analytics.stat.handheld.plugin

import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

class StatAnalyticPlugin(
    private val playerEventsSource: PlayerEventsSourceImpl,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val analyticsManager: AnalyticsManager
) : MediaSessionPlayerPlugin {
    /**
     * Each call builds a new client plugin but passes it these same collaborator instances, so
     * every client plugin created by this factory shares their state.
     */
    override fun createClientPlugin(): MediaSessionPlayerClientPlugin {
        return StatAnalyticClientPlugin(
            playerEventsSource = playerEventsSource,
            playbackInfoProvider = playbackInfoProvider,
            analyticsManager = analyticsManager
        )
    }

    override fun createServicePlugin(): MediaSessionPlayerServicePlugin {
        return StatAnalyticServicePlugin()
    }

    companion object {
        /**
         * These values are matched exactly by the client plugin's when branches, so both sides
         * must use these constants.
         */
        const val COMMAND_VIDEO_PLAYED_AGAIN = "premier_command_video_played_again"
        const val COMMAND_VIDEO_WATCHED_TILL_END = "premier_command_video_watched_till_end"
    }
}
