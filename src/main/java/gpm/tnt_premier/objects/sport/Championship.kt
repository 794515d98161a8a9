/*
 * Gson model of a championship: each property reads the JSON key named in its annotation, and only
 * the logo may be null.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Championship(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("shortname")
    val shortname: String,
    @SerializedName("logo")
    val logo: String?,
)
