package ru.welsavia.channelone.tv1player.player.model

/**
 * A stream loaded through the Teleport peer-to-peer data source.
 */
class Teleport(url: String) : Stream(url)
