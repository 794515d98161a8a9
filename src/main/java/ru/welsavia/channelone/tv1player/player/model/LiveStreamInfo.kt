/*
 * Groups optional BalancerData for live, DVR and VOD, and any of the three may be null.
 */
package ru.welsavia.channelone.tv1player.player.model

data class LiveStreamInfo(val live: BalancerData?, val dvr: BalancerData?, val vod: BalancerData?)
