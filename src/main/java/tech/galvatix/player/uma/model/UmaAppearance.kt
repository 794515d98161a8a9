package tech.galvatix.player.uma.model

import tech.galvatix.player.pub.provider.model.Appearance

/**
 * Uma player appearance.
 * @property skinColor color of player's skin.
 * @property thumbnailImageUrl url of the thumbnail image.
 */
public class UmaAppearance internal constructor(
        override var skinColor: Int? = null,
        override var thumbnailImageUrl: String? = null
): Appearance
