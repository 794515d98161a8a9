/*
 * One image URL and its picture_type string; both may be absent.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Picture(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("picture_type")
    val type: String? = null
) : Serializable
