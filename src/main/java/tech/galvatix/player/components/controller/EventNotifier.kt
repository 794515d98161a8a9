package tech.galvatix.player.components.controller

/**
 * Sends an event without data to its subscribers.
 */
internal interface EventNotifier {
    /**
     * @return true if at least one subscriber was notified
     */
    fun notify(event: Int): Boolean
}
