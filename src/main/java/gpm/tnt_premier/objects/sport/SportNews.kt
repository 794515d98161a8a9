/*
 * Gson fills the list of news entries from the JSON "items" array.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class SportNews(
    @SerializedName("items")
    val items: List<SportNewsItem>,
)
