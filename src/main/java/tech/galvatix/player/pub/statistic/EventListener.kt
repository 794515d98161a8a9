package tech.galvatix.player.pub.statistic

/**
 * Receives player events with their data.
 */
interface EventListener {
    fun onEvent(event: Int, data: EventBundle?)
}
