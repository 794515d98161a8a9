/*
 * Serializable schema settings whose element list and picture both default to null when absent.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class SchemaConfiguration(
    val elements: List<Element>? = null,
    val picture: Picture? = null
)
