/*
 * Serializable data holder for a single integer product identifier.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductCode(
    val productId: Int,
)
