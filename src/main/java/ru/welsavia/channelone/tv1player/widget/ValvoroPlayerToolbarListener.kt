package ru.welsavia.channelone.tv1player.widget

/**
 * Told when the player's toolbar is hidden or shown.
 */
interface ValvoroPlayerToolbarListener {
    fun hide()

    fun show()
}
