/*
 * Pairs a license string with an optional licenseFoulDate Long value.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

internal class LicenseInfo(
    val license: String,
    val licenseFoulDate: Long?,
)
