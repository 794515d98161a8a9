/*
 * Calls the plugin's provideMediaItems with a null argument and returns whatever that suspending
 * call yields.
 */
package valvovia

import ru.renritec.player.mediasession.plugins.content.player.MediaSessionPlayerContentServicePlugin

class MediaItemsContinuation(private val plugin: MediaSessionPlayerContentServicePlugin) {
    suspend fun run() = plugin.provideMediaItems(null)
}
