/*
 * Collects optional settings, then connects a MediaController to the session of the given
 * PlaybackService subclass and wraps it in a MediaSessionPlayer. Setters and addPlugin only affect
 * builds that come after them. If nothing was set, build uses a default communicator and the
 * process lifecycle owner. It then suspends until the controller connects and gives the controller
 * to the communicator before creating the lifecycle sender.
 */
package ru.renritec.player.mediasession

import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.await
import ru.renritec.player.mediasession.communicator.MediaControllerCommunicator
import ru.renritec.player.mediasession.communicator.impls.DefaultMediaControllerCommunicator
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleSender
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPluginsInstaller

class MediaSessionPlayerBuilder(
    private val context: Context,
    private val serviceClazz: Class<out PlaybackService>
) : MediaSessionPlayerPluginsInstaller {

    /**
     * A set, so adding an equal plugin twice keeps only one entry.
     */
    private val plugins: MutableSet<MediaSessionPlayerPlugin> = mutableSetOf()
    private var communicator: MediaControllerCommunicator? = null
    private var componentLifecycleOwner: LifecycleOwner? = null

    override fun addPlugin(plugin: MediaSessionPlayerPlugin) {
        plugins.add(plugin)
    }

    fun setCommunicator(communicator: MediaControllerCommunicator) {
        this.communicator = communicator
    }

    fun setComponentLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.componentLifecycleOwner = lifecycleOwner
    }

    suspend fun build(): MediaSessionPlayer {
        // Each build call gets a new scope. SupervisorJob stops one failed child from cancelling
        // the others.
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val communicator = communicator ?: DefaultMediaControllerCommunicator(coroutineScope)
        val serviceComponent = ComponentName(context, serviceClazz)
        val token = SessionToken(context, serviceComponent)
        val componentLifecycleOwner = componentLifecycleOwner ?: ProcessLifecycleOwner.get()

        // The communicator is registered as listener before connecting but receives the controller
        // only afterward. await suspends until the connection is made and rethrows the future's
        // failure, so a failed connection makes build throw.
        val controller = MediaController
            .Builder(context, token)
            .setListener(communicator)
            .buildAsync()
            .await()
            .also { communicator.attachController(it) }

        val lifecycleSender = ComponentLifecycleSender(coroutineScope, communicator, componentLifecycleOwner)

        return MediaSessionPlayer(
            scope = coroutineScope,
            player = controller,
            playerPlugins = plugins,
            playerCommunicator = communicator,
            componentLifecycleSender = lifecycleSender
        )
    }
}
