/*
 * Remembers a start position in milliseconds for each video id; ids never set, or cleared, read as
 * 0.
 */
package one.premier.features.player.provider

class StartTimeProvider {
    private val startTimes = mutableMapOf<String, Long>()

    fun clear() = startTimes.clear()

    fun getStartTime(videoId: String): Long = startTimes.getOrElse(videoId) { 0L }

    fun setStartTime(videoId: String, startTimeMs: Long) {
        startTimes[videoId] = startTimeMs
    }
}
