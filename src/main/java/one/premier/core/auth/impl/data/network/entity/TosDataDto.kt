/*
 * Decodes a network payload holding one optional acceptedAt string with kotlinx.serialization.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TosDataDto(
    @SerialName("acceptedAt")
    val acceptedAt: String? = null,
) {
    /**
     * If the acceptedAt key is absent, the null default applies and prints as null.
     */
    override fun toString(): String {
        return "TosDataDto(" +
            "acceptedAt=$acceptedAt" + ")"
    }
}
