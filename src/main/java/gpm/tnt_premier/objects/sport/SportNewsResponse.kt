/*
 * Gson reads the JSON "result" object into the SportNews holder of news items.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class SportNewsResponse(
    @SerializedName("result")
    val result: SportNews,
)
