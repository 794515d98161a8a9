/*
 * Wraps a single BalancerData value as VOD stream information.
 */
package ru.welsavia.channelone.tv1player.player.model

data class VodStreamInfo(
    val data: BalancerData
)
