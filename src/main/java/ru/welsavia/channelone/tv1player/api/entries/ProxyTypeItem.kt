/*
 * Gson model wrapping the optional result object of a response.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class ProxyTypeItem (
	@SerializedName("result") val proxyTypeResult : ProxyTypeResult?
)
