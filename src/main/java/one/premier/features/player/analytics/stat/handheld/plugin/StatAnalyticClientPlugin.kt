/*
 * Connects the stat analytics classes to the media session player on the client side. When the
 * player is ready, it initializes the analytics manager, then the playback info provider, then the
 * event source. After that it turns the two custom command strings, which the service side sends,
 * into calls on the event source.
 */
package one.premier.features.player.analytics.stat.handheld.plugin

import android.os.Bundle

import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin.Companion.COMMAND_VIDEO_PLAYED_AGAIN
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin.Companion.COMMAND_VIDEO_WATCHED_TILL_END
import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

internal class StatAnalyticClientPlugin(
    private val playerEventsSource: PlayerEventsSourceImpl,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val analyticsManager: AnalyticsManager
) : MediaSessionPlayerClientPlugin() {
    /**
     * The two action strings this plugin handles are the same constants that the service plugin
     * passes to sendPluginEvent.
     */
    override val supportedCommands: List<String> = listOf(
        COMMAND_VIDEO_PLAYED_AGAIN,
        COMMAND_VIDEO_WATCHED_TILL_END
    )

    /**
     * The analytics manager is initialized first and takes no player. The provider and the event
     * source are then bound to the same player.
     */
    override fun onInit(player: MediaSessionPlayer) {
        analyticsManager.initialize()
        playbackInfoProvider.initialize(player)
        playerEventsSource.initialize(player)
    }

    /**
     * The args bundle is not read. An action that matches neither constant falls through the when,
     * which has no else branch, and nothing happens.
     */
    override fun processCommand(action: String, args: Bundle) {
        when(action) {
            COMMAND_VIDEO_PLAYED_AGAIN -> playerEventsSource.onVideoPlayedAgain()
            COMMAND_VIDEO_WATCHED_TILL_END -> playerEventsSource.onVideoWatchedTillEnd()
        }
    }
}
