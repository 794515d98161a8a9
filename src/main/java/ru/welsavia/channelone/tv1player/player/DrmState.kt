/*
 * Pairs whether playback uses DRM with a DRM system name.
 */
package ru.welsavia.channelone.tv1player.player

data class DrmState(val isDrm: Boolean, val drmSystemName: String)
