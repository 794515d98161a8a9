/*
 * Data class pairing a URL with optional ad parameters; equality compares both.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal data class Vpaid(
    val url: String,
    @Suppress("UNUSED") val params: AdParameters?,
)
