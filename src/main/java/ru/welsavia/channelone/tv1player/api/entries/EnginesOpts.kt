/*
 * Wraps per-engine player options; only the html5shaka block is mapped.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class EnginesOpts(
    @SerializedName("html5shaka") val html5shaka: Html5shaka?
)
