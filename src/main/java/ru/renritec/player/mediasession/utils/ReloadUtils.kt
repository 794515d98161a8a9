/*
 * Marks a media item for reload by storing a boolean flag, together with the current session id,
 * in its request metadata extras, and reads that flag back.
 */
package ru.renritec.player.mediasession.utils

import android.os.Bundle
import androidx.media3.common.MediaItem
import ru.renritec.player.mediasession.session.setPlayingSessionId

internal fun MediaItem.getReloadFlag(): Boolean {
    // Items without extras count as not marked.
    return requestMetadata.extras?.getReloadFlag() ?: false
}

internal fun Bundle.getReloadFlag(): Boolean {
    return getBoolean(RELOAD_FLAG_KEY, false)
}

internal fun MediaItem.copyWithReloadFlag(currentSessionId: String?): MediaItem {
    // Copies the existing extras so the original item's Bundle stays unchanged; a new Bundle is
    // sized for the two entries added below.
    val extrasBundle: Bundle = (requestMetadata.extras?.let { Bundle(it) } ?: Bundle(2))
        .also {
            it.setReloadFlag()
            it.setPlayingSessionId(currentSessionId)
        }

    return buildUpon()
        .setRequestMetadata(
            requestMetadata
                .buildUpon()
                .setExtras(extrasBundle)
                .setMediaUri(requestMetadata.mediaUri)
                .build()
        )
        .build()
}

internal fun Bundle.setReloadFlag() {
    putBoolean(RELOAD_FLAG_KEY, true)
}

/**
 * Shared by the setter and both getters; any extras already holding true under this key read as
 * marked.
 */
private const val RELOAD_FLAG_KEY: String = "RELOAD_FLAG_KEY"
