package tech.galvatix.player.common.data.quality

/**
 * Collection of string resources for non-live stream.
 */
internal open class QualityFormat(
        open val auto: String
)
