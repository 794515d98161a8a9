/*
 * Gson model of a restriction: a required value and an optional title, with no isChild check.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class Restriction(
    @SerializedName(value = "value")
    val value: String,
    @SerializedName(value = "title")
    val title: String?
)
