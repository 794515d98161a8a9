/*
 * Copies a media item with a reload flag and the playing session id in its request extras, and
 * reads the flag back.
 */
package ru.renritec.player.core.utls

import android.os.Bundle
import androidx.media3.common.MediaItem
import ru.renritec.player.core.session.setPlayingSessionId

internal fun MediaItem.copyWithReloadFlag(currentSessionId: String?): MediaItem {
    // Copies the extras so the source item's bundle stays unchanged; with no extras, a new bundle
    // sized for two entries is used.
    val extras = requestMetadata.extras?.let { Bundle(it) } ?: Bundle(2)
    extras.setReloadFlag()
    extras.setPlayingSessionId(currentSessionId)
    val metadata = requestMetadata
        .buildUpon()
        .setExtras(extras)
        .setMediaUri(requestMetadata.mediaUri)
        .build()
    return buildUpon().setRequestMetadata(metadata).build()

}

internal fun MediaItem.getReloadFlag(): Boolean {
    return requestMetadata.extras?.getReloadFlag() ?: false
}

internal fun Bundle.setReloadFlag() {
    putBoolean("RELOAD_FLAG_KEY", true)
}

internal fun Bundle.getReloadFlag(): Boolean {
    return getBoolean("RELOAD_FLAG_KEY", false)
}
