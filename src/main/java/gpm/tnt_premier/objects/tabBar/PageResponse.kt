/*
 * Wraps the page list found under the JSON key result, which is null if that key is absent.
 */
package gpm.tnt_premier.objects.tabBar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageResponse(
    @SerializedName("result")
    val result: List<PageObject>?
): Serializable
