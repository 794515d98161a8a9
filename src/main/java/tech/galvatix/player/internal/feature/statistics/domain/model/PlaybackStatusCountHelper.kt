package tech.galvatix.player.internal.feature.statistics.domain.model

/**
 * Example: startTime 2500, commonDelay 1000, randomDelay 300 gives (1000 - 500 + 300) % 1000 =
 * 800. A commonDelay of zero throws ArithmeticException.
 */
internal class PlaybackStatusCountHelper(private val randomDelay: Long) {

    /**
     * Returns the time left from [startTime] until the next multiple of [commonDelay],
     * shifted by the random delay.
     */
    fun getDelayByStartTime(startTime: Long, commonDelay: Long): Long =
        (commonDelay - (startTime % commonDelay) + randomDelay) % commonDelay
}
