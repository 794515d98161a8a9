/*
 * Marks a MediaItem for reloading by putting a flag key and a transaction id into a copy of its
 * request-metadata extras, and hasReloadFlag checks for that key. The marked copy keeps the
 * request mediaUri but clears the item's own uri and sets an unknown video MIME type.
 */
package ru.renritec.player.merging.utils

import android.net.Uri
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.merging.plugins.utils.setTransactionId

/**
 * Only the presence of the key counts, not its boolean value; null extras give false.
 */
fun MediaItem.hasReloadFlag(): Boolean = requestMetadata.extras?.containsKey("RELOAD_FLAG_KEY") == true

@OptIn(UnstableApi::class)
fun MediaItem.copyWithReloadFlag(): MediaItem {
    // Existing extras are copied, so the original item is left unchanged.
    val extra = requestMetadata.extras?.let { Bundle(it) } ?: Bundle(0)
    extra.setTransactionId()
    extra.putBoolean("RELOAD_FLAG_KEY", true)
    return this
        .buildUpon()
        .setRequestMetadata(
            requestMetadata
                .buildUpon()
                .setExtras(extra)
                .setMediaUri(requestMetadata.mediaUri)
                .build()
        ).build().buildUpon()
        .setUri(Uri.EMPTY)
        .setMimeType(MimeTypes.VIDEO_UNKNOWN)
        .build()
}
