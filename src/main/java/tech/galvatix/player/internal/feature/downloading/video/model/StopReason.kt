/*
 * Int stop-reason constants; getState reports QUEUE stops as queued, and getStopReason substitutes
 * NO_NETWORK.
 */
package tech.galvatix.player.internal.feature.downloading.video.model

/**
 * Reasons for stopping downloads.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class StopReason {
    companion object {
        const val NONE = 0
        const val QUEUE = 1
        const val INITIALIZED_BY_USER = 2
        const val LIMITED_CONNECTION = 3
        const val NO_NETWORK = 4
    }
}
