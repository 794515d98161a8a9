/*
 * Registration payload with one nullable flag read from the JSON key "vk".
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcResultDataRegister(
    @SerializedName("vk")
    val vk: Boolean? = null
)
