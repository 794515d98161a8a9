/*
 * Integer service-type constants, kept at runtime for use on types.
 */
package tech.galvatix.player.downloader.pub.model

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class ServiceType {
    companion object {
        /**
         * Media kinds run from 0 to 2, while OTHER sits apart at -1.
         */
        const val PICTURE = 0
        const val MUSIC = 1
        const val VIDEO = 2

        /** Type: Other */
        const val OTHER = -1
    }
}
