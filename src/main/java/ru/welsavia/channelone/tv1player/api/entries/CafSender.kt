/*
 * Gson model of a cast sender configuration: the receiver id and namespace, plus a nested start
 * command that carries an action, a receiver config URL and a uid.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class CafSender(
    @SerializedName("receiver_id") val receiverId: String,
    @SerializedName("receiver_namespace") val receiverNamespace: String,
    @SerializedName("commands") val commands: Commands
) {
    class Commands(
        @SerializedName("start") val start: Start
    ) {
        class Start(
            @SerializedName("action") val action: String,
            @SerializedName("receiver_config_url") val receiverConfigUrl: String,
            @SerializedName("uid") val uid: String
        )
    }
}
