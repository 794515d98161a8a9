/*
 * Wraps the JSON "result" array of child pages, which may be null, so callers must check it.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChildPagesResponse(
    @SerializedName("result")
    val result: List<ChildPageObject>?
) : Serializable
