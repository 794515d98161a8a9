package tech.galvatix.player.downloader.video.model

/**
 * Reasons for which a download can be stopped.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class StopReason {
    companion object {
        const val NONE: Int = 0

        const val QUEUE = 1

        const val INITIALIZED_BY_USER = 2
        const val LIMITED_CONNECTION = 3
        const val NO_NETWORK = 4
    }
}
