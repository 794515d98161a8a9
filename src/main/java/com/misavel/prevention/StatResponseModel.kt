/*
 * Serializable response whose fields all default to null, so missing keys still decode.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.statistics.StatResponseModel")
internal data class StatResponseModel(
    @SerialName("renew_config") val renewConfig: Boolean? = null,
    val path: String? = null,
    val authority: String? = null,
)
