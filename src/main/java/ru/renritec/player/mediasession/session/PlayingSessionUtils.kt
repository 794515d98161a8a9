/*
 * Reads and writes the playing session id under a single Bundle key, either directly or through a
 * media item's request metadata extras. A missing extras bundle or a missing key reads as null.
 */
package ru.renritec.player.mediasession.session

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem

fun MediaItem.getPlayingSessionId(): String? = requestMetadata.extras?.getPlayingSessionId()

fun Bundle.getPlayingSessionId(): String? = getString(PLAYING_SESSION_ID_KEY)

fun createSessionIdArgs(sessionId: String?): Bundle = bundleOf(
    PLAYING_SESSION_ID_KEY to sessionId
)

fun Bundle.setPlayingSessionId(sessionId: String?) {
    putString(PLAYING_SESSION_ID_KEY, sessionId)
}

private const val PLAYING_SESSION_ID_KEY = "PLAYING_SESSION_ID_KEY"
