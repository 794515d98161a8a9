/*
 * Tags media3 MediaItems with plugin routing data stored in the request metadata extras bundle: a
 * plugin identifier string, the parcelled source object and, on service-side rewrites, a boolean
 * marker. Two builders write these keys. One starts from an existing item, and the other starts
 * from a source that converts itself through asMediaItem and also records the playing session id.
 * Three readers check or recover the keys. The key strings are literal and shared between writers
 * and readers, so changing one on either side stops matching.
 */
package ru.renritec.player.mediasession.plugins.content.player

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem

import ru.renritec.player.core.utils.multiProcessParcelable
import ru.renritec.player.core.utils.putMultiProcessParcelable
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentSource
import ru.renritec.player.mediasession.session.setPlayingSessionId

/**
 * Returns false when the item, its extras or the key is missing; in this file only
 * toItemWithServicePluginMetadata sets the flag.
 */
internal fun MediaItem?.isModifiedByServiceContentPlugin() =
    this?.requestMetadata?.extras?.getBoolean("PLUGIN_SERVICE_MODIFIER_KEY", false) ?: false

/**
 * An item without extras or without a stored identifier yields null here, so it fails the
 * comparison.
 */
internal fun MediaItem.isSupportedByPlugin(identifier: MediaSessionPlayerContentPluginIdentifier) =
    requestMetadata.extras?.getString("PLUGIN_IDENTIFIER_KEY") == identifier.pluginId

internal fun <T : MediaSessionPlayerContentSource> MediaItem.getPluginSource(
    clazz: Class<T>,
): T? {
    // Yields null when the item has no extras; clazz tells the reader which type to restore.
    return requestMetadata.extras?.multiProcessParcelable(
        "PLUGIN_SOURCE_KEY",
        clazz,
    )
}

internal fun MediaItem.toItemWithServicePluginMetadata(
    source: MediaSessionPlayerContentSource,
): MediaItem {
    val media = this
    // Without a media uri, the source's pluginId parsed as a uri is used, so the rebuilt item
    // always carries one.
    val mediaUri = media.requestMetadata.mediaUri ?: Uri.parse(source.pluginId)
    // A fresh bundle, sized for the three keys written below, is created only when the item has no
    // extras.
    val extras = media.requestMetadata.extras ?: Bundle(3)
    extras.putString("PLUGIN_IDENTIFIER_KEY", source.pluginId)
    extras.putMultiProcessParcelable("PLUGIN_SOURCE_KEY", source)
    extras.putBoolean("PLUGIN_SERVICE_MODIFIER_KEY", true)
    val requestMetadata = media.requestMetadata.buildUpon()
        .setExtras(extras)
        .setMediaUri(mediaUri)
        .build()
    // MediaItem is immutable, so it is rebuilt; fields other than request metadata come from the
    // original.
    return media.buildUpon().setRequestMetadata(requestMetadata).build()
}

internal fun MediaSessionPlayerContentSource.toMediaItemWithPluginConfiguration(
    playingSessionId: String?,
): MediaItem {
    val source = this
    val media: MediaItem = asMediaItem()
    val extras = media.requestMetadata.extras ?: Bundle(3)
    extras.putString("PLUGIN_IDENTIFIER_KEY", source.pluginId)
    extras.putMultiProcessParcelable("PLUGIN_SOURCE_KEY", source)
    // Unlike the service-side builder, this records the session id and does not set the service
    // modifier flag itself.
    extras.setPlayingSessionId(playingSessionId)
    val mediaUri = media.requestMetadata.mediaUri ?: Uri.parse(source.pluginId)
    val requestMetadata = media.requestMetadata.buildUpon()
        .setExtras(extras)
        .setMediaUri(mediaUri)
        .build()
    return media.buildUpon().setRequestMetadata(requestMetadata).build()
}
