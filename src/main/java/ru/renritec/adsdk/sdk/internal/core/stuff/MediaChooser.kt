/*
 * Picks one VAST media file URL: the widest files first, then the highest bitrate among them, then
 * the first in input order.
 */
package ru.renritec.adsdk.sdk.internal.core.stuff

import androidx.annotation.AnyThread
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class MediaChooser {

    @AnyThread
    fun chooseMediaFileUrl(mediaFiles: List<Vast.MediaFile>): String {
        val mediaFilesCopy = mediaFiles.toMutableList()

        // The list must not be empty, since maxOf throws otherwise.
        val maxWidth = mediaFilesCopy.maxOf { it.width }
        mediaFilesCopy.removeAll { it.width != maxWidth }
        if (mediaFilesCopy.size == 1) return mediaFilesCopy[0].url

        val maxBitrate = mediaFilesCopy.maxOf { it.bitrate }
        mediaFilesCopy.removeAll { it.bitrate != maxBitrate }
        return mediaFilesCopy[0].url
    }
}
