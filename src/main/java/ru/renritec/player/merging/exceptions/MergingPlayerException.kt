package ru.renritec.player.merging.exceptions

/**
 * Исключение плеера.
 */
class MergingPlayerException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause)
