/*
 * Ad description whose fields all default to null, so it can be built from partial data.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

internal data class AdData(
    val id: String? = null,
    val vastUrl: String? = null,
    val vastSessionId: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null,
)
