/*
 * Serializable restriction entry pairing a nullable id with a non-null title.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class RestrictionItemDto(
    val id: String?,
    val title: String,
)
