package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The JSON-RPC answer of the remote config URL: the config sits under "result"."config". Gson
 * leaves an absent key null.
 */
class JsonRpcResult(
    @SerializedName("result") val result: Result?
) {
    class Result(
        @SerializedName("config") val config: RemoteConfig?
    )
}
