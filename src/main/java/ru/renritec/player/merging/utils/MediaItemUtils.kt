package ru.renritec.player.merging.utils

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import ru.renritec.player.merging.plugins.utils.hasRequestTransactionId
import ru.renritec.player.merging.plugins.utils.isRequireFetchingSource

/**
 * The fallback provider is called only when requestMetadata.mediaUri is null.
 */
inline fun MediaItem.copyAndPatchRequestMetadataExtras(
    extrasCapacity: Int = 0,
    fallbackMediaUriProvider: () -> Uri,
    patcher: Bundle.() -> Unit,
): MediaItem {
    return this.copyAndPatchRequestMetadataExtras(
        mediaUri = requestMetadata.mediaUri ?: fallbackMediaUriProvider(),
        extrasCapacity = extrasCapacity,
        patcher = patcher
    )
}

/**
 * Создает копию с измененными extras в requestMetadata
 * @param extrasCapacity preallocated capacity of Bundle if not exists
 * @param patcher func to modify extras Bundle
 */
inline fun MediaItem.copyAndPatchRequestMetadataExtras(
    mediaUri: Uri? = requestMetadata.mediaUri,
    extrasCapacity: Int = 0,
    patcher: Bundle.() -> Unit,
): MediaItem {
    val requestMetadata = requestMetadata

    // extrasCapacity applies only when no extras Bundle exists yet.
    val extras = requestMetadata.extras?.let { Bundle(it) } ?: Bundle(extrasCapacity)

    patcher(extras)

    // Fields other than the request metadata are carried over by buildUpon.
    return buildUpon()
        .setRequestMetadata(
            requestMetadata
                .buildUpon()
                .setExtras(extras)
                .setMediaUri(mediaUri ?: requestMetadata.mediaUri)
                .build()
        )
        .build()
}

/**
 * Если в [MediaItem] присутствует [isRequireFetchingSource] или (присутствует [hasReloadFlag] и [hasRequestTransactionId])
 */
fun MediaItem.isPreliminaryContentItem() =
    isRequireFetchingSource || (hasReloadFlag() && hasRequestTransactionId())

/**
 * All items of [player]'s playlist, in playlist order.
 */
fun getAllMediaItems(player: Player): List<MediaItem> =
    (0 until player.mediaItemCount).map { index -> player.getMediaItemAt(index) }
