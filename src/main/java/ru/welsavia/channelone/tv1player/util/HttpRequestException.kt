package ru.welsavia.channelone.tv1player.util

/**
 * An api request answered with an http error [code] (or a code the SDK gives a failed request,
 * such as a gateway timeout or an unknown host).
 */
class HttpRequestException(val code: Int) : Exception("Http request failed with code $code")
