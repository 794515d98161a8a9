/*
 * Supplies the antifraud, Goya and tracking receiver URLs and the write key for the current
 * `config.baseUrl`. Each getter uses its injected map when that map is non-empty; otherwise it
 * uses the defaults keyed by the prod and preprod base URLs. A base URL missing from the chosen
 * map falls back to the prod resource value. Config is read on every call, so later changes to it
 * take effect.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidConfig

internal class UrlProvider(
    private val context: Context,
    private val goyaUrlMap: Map<String, String> = emptyMap(),
    private val trackingReceiverUrlMap: Map<String, String> = emptyMap(),
    private val writeKeyMap: Map<String, String> = emptyMap(),
    private val antifraudUrlMap: Map<String, String> = emptyMap()
) : IUrlProvider {

    private val config: GidConfig
        get() = GidConfigProvider.config

    /**
     * Only these two base URLs key the default maps. A sandbox or any other base URL therefore
     * resolves to the prod values.
     */
    private val prodBaseUrl: String = context.getString(R.string.prod_gid_base_url)
    private val preprodBaseUrl: String = context.getString(R.string.preprod_gid_base_url)

    private val defaultGoyaMap: Map<String, String> = mapOf(
        prodBaseUrl to context.getString(R.string.prod_goya_url),
        preprodBaseUrl to context.getString(R.string.preprod_goya_url)
    )

    private val defaultTrackingReceiverMap: Map<String, String> = mapOf(
        prodBaseUrl to context.getString(R.string.prod_tracking_receiver_url),
        preprodBaseUrl to context.getString(R.string.preprod_tracking_receiver_url)
    )

    private val defaultWriteKeyMap: Map<String, String> = mapOf(
        prodBaseUrl to context.getString(R.string.prod_write_key),
        preprodBaseUrl to context.getString(R.string.preprod_write_key)
    )

    private val defaultAntifraudMap: Map<String, String> = mapOf(
        prodBaseUrl to context.getString(R.string.prod_antifraud_url),
        preprodBaseUrl to context.getString(R.string.preprod_antifraud_url)
    )

    /**
     * Picks one map, never both. If the injected map is non-empty but lacks the base URL, the
     * result is the prod resource, even when the defaults hold that key.
     */
    override fun getAntifraudUrl(): String =
        antifraudUrlMap.ifEmpty { defaultAntifraudMap }[config.baseUrl]
            ?: context.getString(R.string.prod_antifraud_url)

    override fun getGoyaUrl(): String =
        goyaUrlMap.ifEmpty { defaultGoyaMap }[config.baseUrl]
            ?: context.getString(R.string.prod_goya_url)

    override fun getTrackingReceiverUrl(): String =
        trackingReceiverUrlMap.ifEmpty { defaultTrackingReceiverMap }[config.baseUrl]
            ?: context.getString(R.string.prod_tracking_receiver_url)

    override fun getWriteKey(): String =
        writeKeyMap.ifEmpty { defaultWriteKeyMap }[config.baseUrl]
            ?: context.getString(R.string.prod_write_key)
}
