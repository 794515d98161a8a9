/*
 * Holds one profile notification as Gson maps it: a numeric id and four String fields under
 * same-named JSON keys.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class ProfileNotification(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("link")
    val link: String,
    @field:SerializedName("picture")
    val picture: String
)
