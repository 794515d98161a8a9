/*
 * Base class for client-side plugins tied to a MediaSessionPlayer. init must run before player or
 * playerScope are read, because the notNull delegates throw until assigned. It stores both, then
 * calls onInit. Custom commands go through onCustomCommand, which forwards only the actions listed
 * in supportedCommands to processCommand.
 */
package ru.renritec.player.mediasession.plugins.player

import android.os.Bundle

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope

import ru.renritec.player.mediasession.MediaSessionPlayer

public abstract class MediaSessionPlayerClientPlugin {
    public var player: MediaSessionPlayer by Delegates.notNull()
        private set
    public var playerScope: CoroutineScope by Delegates.notNull()
        private set

    internal fun init(player: MediaSessionPlayer) {
        this.player = player
        this.playerScope = player.playerScope
        onInit(player)
    }

    public open fun onInit(player: MediaSessionPlayer) {}

    public open val supportedCommands: List<String>
        get() = emptyList()

    public open fun processCommand(action: String, args: Bundle) {}

    public open fun release() {}

    internal fun onCustomCommand(action: String, args: Bundle) {
        // With the default empty list, a subclass that does not override supportedCommands never
        // receives commands.
        if (action in supportedCommands) {
            processCommand(action, args)
        }
    }
}
