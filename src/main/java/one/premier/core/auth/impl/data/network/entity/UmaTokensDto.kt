/*
 * Decodes a network payload holding one optional accessToken string with kotlinx.serialization.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UmaTokensDto (
    @SerialName("accessToken")
    val accessToken: String? = null,
) {
    /**
     * If the accessToken key is absent, the null default applies and prints as null.
     */
    override fun toString(): String {
        return "UmaTokensDto(" +
            "accessToken=$accessToken" + ")"
    }
}
