/*
 * Top-level Gson wrapper; the theme list arrives under the result key and may be null.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName

data class DynamicThemeResponse(
    @SerializedName("result")
    val result: List<DynamicTheme>? = null
)
