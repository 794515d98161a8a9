/*
 * Exposes the nullable content Type of a successful meta response.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.meta.success

interface MetaSuccess {
    val type: Type?
}
