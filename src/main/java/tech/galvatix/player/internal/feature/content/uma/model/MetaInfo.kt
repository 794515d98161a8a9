/*
 * Wraps a single integer id in an immutable data class compared by value.
 */
package tech.galvatix.player.internal.feature.content.uma.model

data class MetaInfo(val id: Int)
