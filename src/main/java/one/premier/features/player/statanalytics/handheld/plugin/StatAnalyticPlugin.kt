/*
 * Factory for the paired client and service plugins: every client plugin it creates is built
 * around the same three collaborators passed to this constructor, while the service plugin takes
 * none and reports playback milestones only by command name.
 */
package one.premier.features.player.statanalytics.handheld.plugin

import androidx.compose.runtime.internal.StabilityInferred

import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.player.statanalytics.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin

@StabilityInferred(parameters = 0)
class StatAnalyticPlugin(
    private val playerEventsSource: PlayerEventsSourceImpl,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val analyticsManager: AnalyticsManager,
) : PlayerPlugin {

    /**
     * Each call creates a new client plugin, but all of them share these instances.
     */
    override fun createClientPlugin(): PlayerClientPlugin {
        return StatAnalyticClientPlugin(
            analyticsManager = analyticsManager,
            playbackInfoProvider = playbackInfoProvider,
            playerEventsSource = playerEventsSource,
        )
    }

    override fun createServicePlugin(): PlayerServicePlugin {
        return StatAnalyticServicePlugin()
    }

    /**
     * The string values link the two sides: the service plugin sends them and the client plugin
     * matches them in processCommand.
     */
    companion object {
        const val COMMAND_VIDEO_PLAYED_AGAIN = "premier_command_video_played_again"
        const val COMMAND_VIDEO_WATCHED_TILL_END = "premier_command_video_watched_till_end"
    }
}
