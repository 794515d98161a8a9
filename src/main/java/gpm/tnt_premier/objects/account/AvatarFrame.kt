/*
 * Serializable frame for an avatar, with a required id and an image read from the "picture" JSON
 * key.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.Image

import java.io.Serializable

data class AvatarFrame(
    @SerializedName("id")
    val id: Int,

    @SerializedName("picture")
    val image: Image
) : Serializable
