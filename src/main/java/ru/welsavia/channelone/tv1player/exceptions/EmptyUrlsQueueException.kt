package ru.welsavia.channelone.tv1player.exceptions

/**
 * Thrown when no stream URL is left to play: the config gave none or the queue ran out.
 */
class EmptyUrlsQueueException(message: String) : IllegalStateException(message)
