/*
 * Player that also acts as an ad controller delegate, broadcasts to PlayerListeners and switches
 * whether playback is allowed.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.interfaces.PlayerListener
import ru.valvoro.tvis.extensions.MulticastDelegate

interface Player : AdControllerDelegate {

    var listeners: MulticastDelegate<PlayerListener>

    fun setCanPlay(canPlay: Boolean)

    companion object
}
