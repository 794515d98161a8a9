package ru.welsavia.channelone.tv1player.exceptions

/**
 * Thrown for a failure to get the stream itself, e.g. when the stream balancer config can't be
 * fetched.
 */
class StreamException(message: String) : IllegalStateException(message)
