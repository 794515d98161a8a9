package tech.galvatix.player.components.advert.data.raw_model

/**
 * An Ad element of a VAST document as read, before validation: its attributes and its InLine or
 * Wrapper child.
 */
internal class RawAd(
    val id: String?,
    val sequence: Int?,
    val inLine: RawInLine?,
    val wrapper: RawWrapper?,
)
