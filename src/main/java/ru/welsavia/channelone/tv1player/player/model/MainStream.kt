package ru.welsavia.channelone.tv1player.player.model

/**
 * A stream played over plain HTTP.
 */
class MainStream(url: String) : Stream(url)
