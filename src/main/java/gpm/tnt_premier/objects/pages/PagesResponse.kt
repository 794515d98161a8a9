/*
 * Wraps the single page object returned under the JSON "result" key.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PagesResponse(
    @SerializedName("result")
    val result: PageObject
) : Serializable
