/*
 * Lets a player take a toolbar listener and an ad-events listener.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

interface ValvoroTVPlayerCallbacks {
    fun setToolbarListener(listener: ValvoroPlayerToolbarListener)
    fun setAdEventsListener(adEventsListener: AdEventsListener)
}
