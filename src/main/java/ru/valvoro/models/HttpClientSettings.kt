package ru.valvoro.models

/**
 * Settings of the ad SDK's http requests: whether urls are switched to https, the User-Agent
 * header sent, and the hosts ad media may come from (an empty list allows every host).
 */
class HttpClientSettings(
    val isHttps: Boolean = false,
    val userAgent: String = System.getProperty("http.agent") ?: "",
    val allowedAdvertDomains: List<String> = emptyList(),
)
