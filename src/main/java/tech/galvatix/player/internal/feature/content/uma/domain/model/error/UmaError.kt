package tech.galvatix.player.internal.feature.content.uma.domain.model.error

/**
 * Runtime retention keeps these annotations readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
internal annotation class UmaError {

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class Type {
        /**
         * Codes are plain ints that skip 7 to 9, so a new code must not reuse an existing value.
         */
        companion object {

            /** Operation via HTTP */
            const val HTTP = 0

            /** Parsing error */
            const val PARSING = 1

            const val TIMEOUT = 2

            const val EXCEPTION = 3

            /**
             * Player setup related errors
             */
            const val CONFIGURATION = 4

            /**
             * Player prepare errors
             */
            const val PREPARE = 5

            const val DRM = 6

            /**
             * VPAID codes begin at 10, apart from the general codes.
             */
            const val VPAID_EVENTS = 10

            const val VPAID_TIMEOUT = 11

            const val VPAID_MEDIACODEC = 12
            const val VPAID_NETWORK = 13
            /** Exoplayer related errors */
            const val MEDIA_CODEC = 14
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
    annotation class Component {
        /**
         * These values start at 0 like Type, so an int alone does not show which set it belongs
         * to.
         */
        companion object {

            /** Request options */
            const val OPTIONS = 0

            /** HlsCustomTracker, MediaSession, Prefetch, FullScreen */
            const val TRACKINFO = 1

            /** Levels/тотальное переключение видео дорожек */
            const val BALANCER = 2

            /** Playlist. Process reloadError too */
            const val PLAYLIST = 3

            /** LevelPlaylist. Process reloadError too */
            const val CHUNK = 4

            /** MediaChunk */
            const val CHUNK_TS = 5

            /** Player and PlayerView */
            const val PLAYER = 6

            /** Streams */
            const val STREAMS = 7

            /** VPAID component represents a set of errors from different video advert providers */
            const val VPAID = 8
        }
    }
}
