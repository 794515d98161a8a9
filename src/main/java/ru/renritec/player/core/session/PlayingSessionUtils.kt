/*
 * Stores and reads the playing-session id under a single Bundle key, in command extras and in a
 * MediaItem's request-metadata extras, where PlayingSessionManager looks when validating items.
 */
package ru.renritec.player.core.session

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem

fun MediaItem.copyWithPlayingSessionId(sessionId: String?): MediaItem {
    // A new one-entry Bundle is created only when the item has no extras; otherwise the existing
    // Bundle is written to.
    val requestMetadataExtras = this.requestMetadata.extras ?: Bundle(1)
    val newExtras = requestMetadataExtras.apply {
        setPlayingSessionId(sessionId)
    }
    val newRequestMetadata = this.requestMetadata.buildUpon()
        .setExtras(newExtras)
        .setMediaUri(this.requestMetadata.mediaUri)
        .build()
    return this
        .buildUpon()
        .setRequestMetadata(newRequestMetadata)
        .build()
}

/**
 * A null id is stored as a null value, so getPlayingSessionId returns null.
 */
fun createSessionIdArgs(sessionId: String?): Bundle {
    return bundleOf(
        "PLAYING_SESSION_ID_KEY" to sessionId,
    )
}

fun Bundle.getPlayingSessionId(): String? {
    return getString("PLAYING_SESSION_ID_KEY")
}

fun Bundle.setPlayingSessionId(sessionId: String?) {
    putString("PLAYING_SESSION_ID_KEY", sessionId)
}

fun MediaItem.getPlayingSessionId(): String? {
    // An item without extras counts as having no session.
    val requestMetadataExtras = this.requestMetadata.extras ?: return null
    return requestMetadataExtras.getPlayingSessionId()
}
