/*
 * Gson maps the JSON keys retCode and retMsg onto these two string fields.
 */
package gpm.tnt_premier.domain.entity.recovery

import com.google.gson.annotations.SerializedName as b

data class RecoveryResponse(
    @field:b("retCode") val retCode: String,
    @field:b("retMsg") val retMsg: String
)
