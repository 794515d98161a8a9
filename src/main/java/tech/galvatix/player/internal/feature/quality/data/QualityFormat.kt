/*
 * Base label set holding the text shown for automatic quality.
 */
package tech.galvatix.player.internal.feature.quality.data

internal open class QualityFormat(open val auto: String)
