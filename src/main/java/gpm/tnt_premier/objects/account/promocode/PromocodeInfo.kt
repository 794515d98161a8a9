/*
 * Gson model of the nested promoCode object in an activation reply: an id and three Long time
 * fields, all nullable.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

data class PromocodeInfo(
    @SerializedName(value = "id")
    val id: String?,
    @SerializedName(value = "startAt")
    val startAt: Long?,
    @SerializedName(value = "finishAt")
    val finishAt: Long?,
    @SerializedName(value = "createAt")
    val createAt: Long?,
)
