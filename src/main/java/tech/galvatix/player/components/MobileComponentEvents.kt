/*
 * Runtime-retained annotation holding the seek-preview start and stop event codes.
 */
package tech.galvatix.player.components

@Retention(AnnotationRetention.RUNTIME)
annotation class MobileComponentEvents {
    companion object {
        const val START_SEEK_PREVIEW = 120001
        const val STOP_SEEK_PREVIEW = 120002
    }
}
