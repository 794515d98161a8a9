package ru.welsavia.channelone.tv1player.ui.listeners

/**
 * Told when a panel (the recorded broadcasts list) becomes visible (true) or hidden (false).
 */
interface VisibilityChangeListener {
    fun onChanged(isVisible: Boolean)
}
