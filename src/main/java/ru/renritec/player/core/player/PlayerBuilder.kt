/*
 * Holds the state that player builders share: a main-thread coroutine scope, the set of client
 * plugins and one communicator tied to that scope. Subclasses call getMediaController, which
 * connects to the given PlaybackService and registers the communicator as its listener, and then
 * build the concrete player. plugins must be called before build for its client plugins to be
 * used.
 */
package ru.renritec.player.core.player

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.await
import ru.renritec.player.core.PlaybackService
import ru.renritec.player.core.communicator.MediaControllerCommunicator
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin

/**
 * Abstract player's builder class
 */
abstract class PlayerBuilder<T : Player> (
    protected val context: Context,
    protected val service: Class<out PlaybackService>
) {
    protected var player: T? = null
    /**
     * SupervisorJob keeps one failed child, such as a command emission, from cancelling the rest
     * of the scope.
     */
    protected val playerScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    protected var playerPlugins: MutableSet<PlayerClientPlugin> = mutableSetOf()

    protected val playerCommunicator = MediaControllerCommunicator(playerScope)

    protected suspend fun getMediaController(): MediaController {
        val sessionToken = SessionToken(
            context,
            ComponentName(context, service)
        )
        return MediaController.Builder(context, sessionToken)
            .setListener(playerCommunicator)
            .buildAsync().await()
    }

    /**
     * Set plugins for feature manage
     *
     * The lambda [pluginsSet] fills the set with all needed plugins; the client plugin of each one is added to the player
     */
    open fun plugins(pluginsSet: (MutableSet<PlayerPlugin>) -> Unit) {
        // Each call adds to playerPlugins; entries whose createClientPlugin returns null add
        // nothing.
        val pluginSet = mutableSetOf<PlayerPlugin>()
        pluginsSet.invoke(pluginSet)
        pluginSet.forEach { pluginBuilder ->
            pluginBuilder.createClientPlugin()?.let {
                playerPlugins.add(it)
            }
        }
    }

    abstract suspend fun build(): T
}
