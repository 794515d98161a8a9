/*
 * Holds a single caption cue point as an integer time in seconds, with no JSON key mapping of its
 * own.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

internal class CaptionsCuePoint(val timeSec: Int)
