/*
 * Serializable response body that maps the JSON key client_ip onto clientIp.
 */
package one.premier.feature.network.info.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkInfoDto(
    @SerialName("client_ip")
    val clientIp: String,
)
