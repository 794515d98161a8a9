package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.Serializable

/**
 * One colour token of a dynamic theme element. Every field may be absent and then decodes as null.
 */
@Serializable
internal data class Value(
    val tokenName: String? = null,
    val type: String? = null,
    val value: String? = null,
)
