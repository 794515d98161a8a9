package tech.galvatix.player.internal.core.component

import androidx.annotation.IntDef

/**
 * Mobile-specific component events
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    MobileComponentEvents.START_SEEK_PREVIEW,
    MobileComponentEvents.STOP_SEEK_PREVIEW
)
annotation class MobileComponentEvents {
    companion object {
        // Start seek preview
        const val START_SEEK_PREVIEW = 120001
        // Stop seek preview
        const val STOP_SEEK_PREVIEW = 120002
    }
}
