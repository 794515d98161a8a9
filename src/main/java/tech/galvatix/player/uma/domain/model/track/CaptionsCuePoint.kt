package tech.galvatix.player.uma.domain.model.track

/**
 * Wrapper for cue point with caption.
 */
class CaptionsCuePoint(val timeSec: Int)
