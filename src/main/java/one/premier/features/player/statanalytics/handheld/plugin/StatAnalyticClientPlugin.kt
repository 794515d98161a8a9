/*
 * Client side of the stat analytics plugin: onInit starts AnalyticsManager and then hands the
 * CorePlayer to PlaybackInfoProvider and PlayerEventsSourceImpl, and processCommand afterwards
 * routes the two StatAnalyticPlugin command names to the events source.
 */
package one.premier.features.player.statanalytics.handheld.plugin

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.player.statanalytics.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.plugin.PlayerClientPlugin

@StabilityInferred(parameters = 0)
class StatAnalyticClientPlugin(
    private val playerEventsSource: PlayerEventsSourceImpl,
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val analyticsManager: AnalyticsManager,
) : PlayerClientPlugin() {

    override fun customCommandsSupported(): List<String> {
        return customCommands
    }

    override fun onInit(corePlayer: CorePlayer) {
        analyticsManager.initialize()
        playbackInfoProvider.initialize(corePlayer)
        playerEventsSource.initialize(corePlayer)
    }

    /**
     * Matches on action only; args is never read and any other action is ignored.
     */
    override fun processCommand(action: String, args: Bundle) {
        if (action == StatAnalyticPlugin.COMMAND_VIDEO_PLAYED_AGAIN) {
            playerEventsSource.onVideoPlayedAgain()
        } else if (action == StatAnalyticPlugin.COMMAND_VIDEO_WATCHED_TILL_END) {
            playerEventsSource.onVideoWatchedTillEnd()
        }
    }

    /**
     * Built during construction, so it is ready before customCommandsSupported can be called; it
     * holds the names the service plugin sends through sendPluginEvent.
     */
    private val customCommands = listOf(
        StatAnalyticPlugin.COMMAND_VIDEO_PLAYED_AGAIN,
        StatAnalyticPlugin.COMMAND_VIDEO_WATCHED_TILL_END,
    )
}
