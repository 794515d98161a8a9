/*
 * Decodes a theme where only colorSchemeName is required; a missing id or schemaConfigurations
 * becomes null.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class DynamicTheme(
    val id: Int? = null,
    val colorSchemeName: String,
    val schemaConfigurations: List<SchemaConfiguration>? = null,
)
