/*
 * Player state: either empty or the content type the player changed to.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

sealed interface PlayerState {
    object Empty : PlayerState
    data class PlayerStateChanged(val contentType: VideoPlayer.ContentType) : PlayerState
}
