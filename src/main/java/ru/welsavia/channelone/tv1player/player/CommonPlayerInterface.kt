/*
 * Joins the VideoPlayer and PlayerCallbacks contracts into one type that has no members of its
 * own.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.callbacks.PlayerCallbacks
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

interface CommonPlayerInterface : VideoPlayer, PlayerCallbacks
