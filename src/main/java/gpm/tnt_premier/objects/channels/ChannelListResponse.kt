/*
 * Mutable Gson model of a channel group with its legacy Channel list, where each field starts
 * non-null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

class ChannelListResponse {
    /**
     * With the implicit no-arg constructor, -1 remains when the JSON has no id.
     */
    @SerializedName("id")
    var id: Int = -1

    @SerializedName("name")
    var name: String = ""

    @SerializedName("slug")
    var slug: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("channels")
    var channels: List<Channel> = listOf()
}
