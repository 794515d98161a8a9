package tech.galvatix.player.internal.feature.content.uma.model

import tech.galvatix.player.pub.provider.model.Appearance

/**
 * Represents appearance model for UMA Platform
 * @property skinColor Optional tint color for content.
 */
class UmaAppearance(
  override var skinColor: Int? = null,
  override var thumbnailImageUrl: String? = null
) : Appearance
