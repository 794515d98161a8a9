/*
 * Holds a socdem API URL, token and parameter map together.
 */
package ru.welsavia.channelone.tv1player.api.model

data class Socdem(
    val apiUrl: String?,
    val token: String?,
    val socdemParamsMap: Map<String, String>
)
