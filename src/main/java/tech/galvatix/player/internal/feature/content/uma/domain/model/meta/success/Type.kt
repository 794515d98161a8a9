/*
 * Wraps a nullable numeric type id, with equality based on its value.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.meta.success

data class Type(val id: Int?)
