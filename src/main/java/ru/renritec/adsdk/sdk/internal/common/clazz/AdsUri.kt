/*
 * Encodes a video id and a player id as query parameters of an ads-scheme Uri and reads them back;
 * getVideoId returns null when that parameter is absent.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId

internal fun getAdsUri(videoId: VideoId, player: ExoPlayer): Uri = Uri.Builder().apply {
    scheme("ads")
    appendQueryParameter("videoId", videoId.value)
    appendQueryParameter("playerId", player.getPlayerId())
}.build()

/**
 * The player id is the player's hash code as a decimal string.
 */
internal fun ExoPlayer.getPlayerId() = hashCode().toString()

/**
 * @return идентификатор видео
 */
internal fun Uri.getVideoId() = getQueryParameter("videoId")?.let {
    VideoId(it)
}

/**
 * @return идентификатор плеера
 */
internal fun Uri.getPlayerId() = getQueryParameter("playerId")
