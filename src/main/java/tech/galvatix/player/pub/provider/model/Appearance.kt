package tech.galvatix.player.pub.provider.model

/**
 * How the player looks for a content: its skin colour and the thumbnail image.
 */
interface Appearance {
    var skinColor: Int?
    var thumbnailImageUrl: String?
}
