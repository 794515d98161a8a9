/*
 * Runtime-retained annotations that mark types and classes with error categories, each category
 * given as integer constants; Type may also mark value parameters.
 */
package tech.galvatix.player.uma.domain.model.error

import kotlin.annotation.AnnotationTarget

/**
 * Specifies the type of module errors
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class UmaError {

    /**
     * Specifies original type (module) of the error
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
    annotation class Component {

        /**
         * Integer codes naming the module an error came from; the annotation has no parameters, so
         * the codes live in its companion.
         */
        companion object {
            const val OPTIONS = 0
            const val TRACKINFO = 1
            const val BALANCER = 2
            const val PLAYLIST = 3
            const val CHUNK = 4
            const val CHUNK_TS = 5
            const val PLAYER = 6
            const val STREAMS = 7
        }
    }

    /**
     * Specifies error type
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
    annotation class Type {

        /**
         * Integer codes for the kind of failure, separate from Component codes even though the
         * numbers overlap, e.g. 2 is both BALANCER and TIMEOUT.
         */
        companion object {
            const val HTTP = 0
            const val PARSING = 1
            const val TIMEOUT = 2
            const val EXCEPTION = 3
            const val CONFIGURATION = 4
            const val PREPARE = 5
        }
    }
}
