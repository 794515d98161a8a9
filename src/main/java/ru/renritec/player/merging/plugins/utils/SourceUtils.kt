/*
 * Stores and reads plugin request data in MediaItem.requestMetadata.extras: the plugin id, the
 * request type, the parcelled source, and a transaction id. toMediaItemWithPluginConfiguration
 * builds an item from a source and marks it REQUIRE_REQUEST with a new random transaction id when
 * it needs fetching. After the fetch, toMediaItemAfterFetched rewrites the same keys with
 * REQUESTED, so isRequireFetchingSource turns false. The remaining functions are lookups that tell
 * callers which items still need fetching, which plugin owns them and which source they carry.
 */
package ru.renritec.player.merging.plugins.utils

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import java.util.UUID
import valvovia.PluginRequestType
import ru.renritec.player.core.utils.multiProcessParcelable
import ru.renritec.player.core.utils.putMultiProcessParcelable
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier
import ru.renritec.player.merging.plugins.content.MergingPlayerContentPlugin
import ru.renritec.player.merging.plugins.content.MergingPlayerContentSource

/**
 * Only checks that the key exists. A value that is not a String still gives true here, but
 * getRequestTransactionId then returns null.
 */
fun MediaItem.hasRequestTransactionId(): Boolean {
    val extras = requestMetadata.extras ?: return false

    return extras.containsKey(TRANSACTION_ID_KEY)
}

fun MediaItem.getRequestTransactionId(): String? {
    val extras = requestMetadata.extras ?: return null

    return extras.getString(TRANSACTION_ID_KEY)
}

/**
 * Throws IllegalArgumentException when the extras or the id are missing. MediaItemTransaction
 * relies on this for its id and its callback.
 */
val MediaItem.requireRequestTransactionId: String
    get() {
        return requireNotNull(getRequestTransactionId())
    }

/**
 * The stored plugin id is compared with the identifier's pluginId.
 */
fun MediaItem.isSupportedByPlugin(identifier: MergingPlayerPluginIdentifier): Boolean {
    val keyPluginId = requestMetadata.extras?.getString(PLUGIN_IDENTIFIER_KEY)
    return keyPluginId == identifier.pluginId
}

fun MediaItem.isRequireFetchingAndSupported(identifier: MergingPlayerPluginIdentifier): Boolean {
    return this.isSupportedByPlugin(identifier) && this.isRequireFetchingSource
}

/**
 * If several plugins share the id, the first one in list order is returned. Missing extras or a
 * missing key give null.
 */
fun MediaItem.findSupportedPlugin(plugins: List<MergingPlayerContentPlugin<*>>): MergingPlayerContentPlugin<*>? {
    val keyPluginId = requestMetadata.extras?.getString(PLUGIN_IDENTIFIER_KEY)
        ?: return null
    return plugins.find { it.pluginId == keyPluginId }
}

val MediaItem.isRequireFetchingSource: Boolean
    get() {
        // A missing key reads as 0. Any value that matches no entry falls back to NONE.
        val requestTypeValue = requestMetadata.extras
            ?.getInt(PLUGIN_REQUEST_TYPE_KEY, 0)
            ?: return false

        val requestType = PluginRequestType.entries.firstOrNull { it.value == requestTypeValue }
            ?: PluginRequestType.NONE

        // Only REQUIRE_REQUEST counts, so items marked REQUESTED or NONE return false.
        return requestType == PluginRequestType.REQUIRE_REQUEST
    }

fun <T : MergingPlayerContentSource> MediaItem.getPluginSource(clazz: Class<T>): T? {
    val extras = requestMetadata.extras ?: return null

    return extras.multiProcessParcelable(PLUGIN_SOURCE_KEY, clazz)
}

/**
 * Each call writes a new random UUID and replaces any id stored before.
 */
fun Bundle.setTransactionId() {
    putString(TRANSACTION_ID_KEY, UUID.randomUUID().toString())
}

fun MergingPlayerContentSource.toMediaItemWithPluginConfiguration(): MediaItem {
    val originalMediaItem = asMediaItem()
    // With no media URI in the request metadata, the plugin id parsed as a Uri is used instead.
    val baseMediaUri = originalMediaItem.requestMetadata.mediaUri
        ?: Uri.parse(pluginId)
    // Bundle(4) sizes a new bundle for the four keys written below.
    val extras = originalMediaItem.requestMetadata.extras ?: Bundle(4)
    extras.putPluginRequestInfo(
        source = this,
        type = PluginRequestType.REQUIRE_REQUEST.takeIf { isRequireRequestContent() }
            ?: PluginRequestType.NONE,
    )

    val newMetadata = originalMediaItem.requestMetadata.buildUpon()
        .setExtras(extras)
        .setMediaUri(originalMediaItem.requestMetadata.mediaUri ?: baseMediaUri)
        .build()
    return originalMediaItem.buildUpon()
        .setRequestMetadata(newMetadata)
        // An item still to be fetched has no address yet: it carries an empty one, as a reloaded item
        // does (copyWithReloadFlag); the merging player does not load it (MergingPlayerImpl.prepare) until the fetched
        // item replaces it.
        .apply { if (isRequireRequestContent()) setUri(Uri.EMPTY).setMimeType(MimeTypes.VIDEO_UNKNOWN) }
        .build()
}

/**
 * No new transaction id is written for REQUESTED, and the item's URI is left unchanged.
 */
internal fun MediaItem.toMediaItemAfterFetched(
    source: MergingPlayerContentSource,
): MediaItem {
    val baseMediaUri = requestMetadata.mediaUri
        ?: Uri.parse(source.pluginId)
    val extras = requestMetadata.extras ?: Bundle(4)
    extras.putPluginRequestInfo(
        source = source,
        type = PluginRequestType.REQUESTED,
    )

    val newMetadata =
        requestMetadata.buildUpon()
            .setExtras(extras)
            .setMediaUri(requestMetadata.mediaUri ?: baseMediaUri)
            .build()

    return buildUpon()
        .setRequestMetadata(newMetadata)
        .build()
}

/**
 * The transaction id is written only for REQUIRE_REQUEST, so only items waiting for a fetch get a
 * new one.
 */
private fun Bundle.putPluginRequestInfo(source: MergingPlayerContentSource, type: PluginRequestType) {
    putInt(PLUGIN_REQUEST_TYPE_KEY, type.value)
    putString(PLUGIN_IDENTIFIER_KEY, source.pluginId)
    putMultiProcessParcelable(PLUGIN_SOURCE_KEY, source)
    if (type == PluginRequestType.REQUIRE_REQUEST) {
        setTransactionId()
    }
}

private const val PLUGIN_SOURCE_KEY = "PLUGIN_SOURCE_KEY"
private const val PLUGIN_REQUEST_TYPE_KEY = "PLUGIN_REQUEST_TYPE_KEY"
private const val PLUGIN_IDENTIFIER_KEY = "PLUGIN_IDENTIFIER_KEY"
private const val TRANSACTION_ID_KEY = "PLUGIN_REQUEST_TRANSACTION_KEY"
