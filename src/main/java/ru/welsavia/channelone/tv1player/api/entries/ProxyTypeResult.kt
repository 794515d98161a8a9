/*
 * Gson model of the result: nullable block_user flag and ip string.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class ProxyTypeResult (
	@SerializedName("block_user") val blockUser : Boolean?,
	@SerializedName("ip") val ip : String?
)
