/*
 * Carries DRM settings: scheme, license URL, key-request properties and a multi-session flag.
 */
package ru.welsavia.channelone.tv1player.entities

class DrmInfo(
    val drmScheme: String,
    val drmLicenseUrl: String,
    val drmKeyRequestProperties: Array<String>,
    val isDrmMultiSession: Boolean
)
