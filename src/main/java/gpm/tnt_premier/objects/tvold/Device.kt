/*
 * Gson maps the JSON keys "ID" and "deviceType" onto id and type.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("ID")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("deviceType")
    val type: String
)
