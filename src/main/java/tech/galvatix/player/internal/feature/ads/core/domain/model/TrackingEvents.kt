/*
 * Declares a runtime-retained type annotation with no parameters, whose companion holds the
 * tracking event names as string constants. isSupportedTrackingEvents checks a raw event name
 * against those constants, so callers can filter parsed events down to the ones the player
 * handles.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class TrackingEvents {
    /**
     * A new constant counts as supported only once it is also added to the when branch below.
     */
    companion object {
        const val START = "start"
        const val FIRST_QUARTILE = "firstQuartile"
        const val MIDPOINT = "midpoint"
        const val THIRD_QUARTILE = "thirdQuartile"
        const val COMPLETE = "complete"
        const val PAUSE = "pause"
        const val RESUME = "resume"
        const val REWIND = "rewind"
        const val MUTE = "mute"
        const val UNMUTE = "unmute"
        const val FULLSCREEN = "fullscreen"
        /**
         * Matching is case-sensitive, so only the all-lowercase "exitfullscreen" is accepted here,
         * not "exitFullscreen".
         */
        const val EXIT_FULLSCREEN = "exitfullscreen"
        const val CREATIVE_VIEW = "creativeView"
        const val SKIP = "skip"
        const val CLOSE_LINEAR = "closeLinear"

        fun isSupportedTrackingEvents(trackingEvents: String?): Boolean {
            // Exact, case-sensitive match against all fifteen constants; null or any other
            // spelling, such as "Start", returns false.
            return when (trackingEvents) {
                CREATIVE_VIEW,
                START,
                FIRST_QUARTILE,
                MIDPOINT,
                THIRD_QUARTILE,
                COMPLETE,
                PAUSE,
                RESUME,
                REWIND,
                MUTE,
                UNMUTE,
                FULLSCREEN,
                EXIT_FULLSCREEN,
                SKIP,
                CLOSE_LINEAR -> true
                else -> false
            }
        }
    }
}
