/*
 * Holds one image URL that Gson fills from the JSON "url" key.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Image(
        @field:SerializedName("url")
        val url: String
) : Serializable
