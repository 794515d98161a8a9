/*
 * Top-level config that reads the JSON key extra_params into extraParams, which stays null when
 * the key is missing.
 */
package one.premier.feature.support.info.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportInfoLatestConfigDto(
    @SerialName("extra_params")
    val extraParams: SupportInfoConfigDto? = null,
)
