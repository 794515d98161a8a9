/*
 * Declares how the player gets a playable MediaSource for a content item with optional side-loaded
 * captions, and how HTTP headers for later requests are supplied; getMediaSource may return null.
 */
package tech.galvatix.player.internal.feature.playback.content

import android.content.Context
import android.util.ArrayMap
import androidx.media3.exoplayer.source.MediaSource
import tech.galvatix.player.internal.feature.caption.CaptionFromBack
import tech.galvatix.player.pub.provider.model.Content

internal interface MediaSourceHelper {

    fun getMediaSource(
        content: Content,
        captions: List<CaptionFromBack>? = null,
        isPrepareFromError: Boolean,
    ): MediaSource?

    fun setHeaders(context: Context, headers: ArrayMap<String, String>)

    companion object {
        const val APP_NAME = "UmaPlayerAndroid"
    }
}
