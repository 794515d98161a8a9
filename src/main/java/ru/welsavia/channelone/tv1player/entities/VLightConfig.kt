/*
 * Holds two nullable strings that Gson reads from the vlbeat and vlunbeat keys.
 */
package ru.welsavia.channelone.tv1player.entities

import com.google.gson.annotations.SerializedName

class VLightConfig(
        @field:SerializedName("vlbeat")
        val vlbeat: String?,
        @field:SerializedName("vlunbeat")
        val vlunbeat: String?
) {
}
