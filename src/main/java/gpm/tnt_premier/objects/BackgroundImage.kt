/*
 * Gson maps the desktop and mobile JSON fields onto this pair of image strings.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class BackgroundImage(
    @SerializedName("desktop")
    val desktop: String,

    @SerializedName("mobile")
    val mobile: String
)
