/*
 * Wraps the service products response: the JSON "result" array decodes into a list of
 * ServiceProductDto entries.
 */
package one.premier.feature.service.products.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceProductsResponseDto(
    @SerialName("result") 
    val result: List<ServiceProductDto>
)
