package one.premier.features.player.provider

/**
 * A null videoId is allowed, and the result is the implementation's choice.
 */
interface ProgressProvider {
    /**
     * Time must be in microseconds
     */
    fun getProgress(videoId: String?): Long
}
