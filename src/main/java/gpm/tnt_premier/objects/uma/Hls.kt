/*
 * Carries one url string from JSON, which stays null when absent.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Hls(
      @SerializedName("url")
      val url: String? = null
) : Serializable
