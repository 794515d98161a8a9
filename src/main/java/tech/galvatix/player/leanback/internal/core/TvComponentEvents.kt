/*
 * Integer codes for TV component events and bundle keys, numbered consecutively from 11_000 to
 * 11_006.
 */
package tech.galvatix.player.leanback.internal.core

@Retention(AnnotationRetention.RUNTIME)
internal annotation class TvComponentEvents {
    companion object {
        /**
         * Also used as the bundle key under which RedesignedTvProgressDotsComponent finds its seek
         * bar.
         */
        const val SEEK_BAR_INSTANCE = 11_000
        const val SEEK_BAR_END = 11_001
        const val SEEK_BAR_START = 11_002
        const val SEEK_BAR_HEIGHT = 11_003
        const val LONG_SEEK_SESSION_OPENED = 11_004
        const val LONG_SEEK_SESSION_CLOSED = 11_005
        const val LONG_SEEK_POSITION_CHANGED = 11_006
    }
}
