/*
 * Tags the stream format of a content item as an int typedef: DASH, SmoothStreaming, HLS or other.
 */
package tech.galvatix.player.pub.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(
    UmaContentType.DASH,
    UmaContentType.SS,
    UmaContentType.HLS,
    UmaContentType.OTHER
)
annotation class UmaContentType {

    /**
     * No constant uses 3 and OTHER is 4, so code must compare against these constants rather than
     * assume the values are consecutive.
     */
    companion object {

        /**
         * MPEG-DASH stream
         */
        const val DASH = 0

        /**
         * SmoothStreaming stream
         */
        const val SS = 1

        /**
         * HLS stream
         */
        const val HLS = 2

        /**
         * Other streaming types
         */
        const val OTHER = 4
    }
}
