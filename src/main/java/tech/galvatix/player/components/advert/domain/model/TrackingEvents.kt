/*
 * Holds the VAST tracking event names as string constants on a type annotation kept at runtime,
 * and checks whether a parsed event name is one of them.
 */
package tech.galvatix.player.components.advert.domain.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * VAST tracking event types.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class TrackingEvents {
    companion object {
        const val PAUSE = "pause"
        const val SKIP = "skip"
        const val CREATIVE_VIEW = "creativeView"
        const val START = "start"
        const val FIRST_QUARTILE = "firstQuartile"
        const val MIDPOINT = "midpoint"
        const val THIRD_QUARTILE = "thirdQuartile"
        const val COMPLETE = "complete"
        const val MUTE = "mute"
        const val UNMUTE = "unmute"
        const val RESUME = "resume"
        const val REWIND = "rewind"
        const val FULLSCREEN = "fullscreen"
        /**
         * Unlike its camelCase neighbours, this value is all lowercase, and matching is exact and
         * case-sensitive.
         */
        const val EXIT_FULLSCREEN = "exitfullscreen"
        const val CLOSE_LINEAR = "closeLinear"

        /** Returns true, if has [TrackingEvents] element with provided [trackingEvents] value. */
        fun isSupportedTrackingEvents(trackingEvents: String?): Boolean {
            // A null input or any unlisted name falls to else and gives false.
            return when (trackingEvents) {
                // A new constant must also be added to this list, or it is reported as
                // unsupported.
                PAUSE, SKIP, CREATIVE_VIEW,
                START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE,
                COMPLETE, MUTE, UNMUTE, RESUME,
                REWIND, FULLSCREEN, EXIT_FULLSCREEN, CLOSE_LINEAR,
                -> true
                else -> false
            }
        }
    }
}
