/*
 * Serializable picture fields; any absent mime, url or width decodes as null.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class Picture(
    val mime: String? = null,
    val url: String? = null,
    val width: Int? = null
)
