/*
 * An ad controller delegate that notifies multiple listeners and can be told whether it may play.
 */
package ru.valvoro.interfaces

import ru.valvoro.core.MulticastDelegate

interface Player : AdControllerDelegate {
    var listeners: MulticastDelegate<PlayerListener>

    fun setCanPlay(canPlay: Boolean)

    companion object {}
}
