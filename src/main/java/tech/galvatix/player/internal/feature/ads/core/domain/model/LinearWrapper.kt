/*
 * Carries a linear creative's click, tracking and icon data, without media files or duration.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class LinearWrapper(
    val videoClick: VideoClick?,
    val trackingEvents: List<Tracking>?,
    @Suppress("UNUSED") val icons: List<Icon>?
)
