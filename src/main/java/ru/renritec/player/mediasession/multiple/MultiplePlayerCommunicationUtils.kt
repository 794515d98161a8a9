/*
 * Defines the custom session protocol for switching between players. Service-side extensions pack
 * the available player list or the current player into a Bundle and send it as a custom event.
 * Controller-side extensions send invalidate and reload commands. Receivers recognise a command by
 * its action string and read its arguments back with the matching getters, which throw when a key
 * is missing. The keys and action names are private, so both sides must go through these
 * functions.
 */
package ru.renritec.player.mediasession.multiple

import android.os.Bundle
import androidx.media3.session.SessionCommand
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.utils.multiProcessParcelable
import ru.renritec.player.core.utils.multiProcessParcelableArrayList
import ru.renritec.player.core.utils.putMultiProcessParcelable
import ru.renritec.player.core.utils.putMultiProcessParcelableArrayList
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.PlaybackService

/**
 * These extras keys are shared by the put helpers and the get helpers below, and a mismatch would
 * make the required getters throw.
 */
private const val AVAILABLE_PLAYERS_KEY = "AVAILABLE_PLAYERS_KEY"
private const val CURRENT_PLAYER_INFO_KEY = "CURRENT_PLAYER_INFO_KEY"
private const val PLAYER_FORCE_RELOAD_KEY = "PLAYER_FORCE_RELOAD_KEY"

private const val COMMAND_AVAILABLE_PLAYER_CHANGED = "COMMAND_AVAILABLE_PLAYER_CHANGED"
private const val COMMAND_CURRENT_PLAYER_CHANGED = "COMMAND_CURRENT_PLAYER_CHANGED"
private const val COMMAND_INVALIDATE_PLAYERS_INFOS = "COMMAND_INVALIDATE_PLAYERS_INFOS"
private const val COMMAND_RELOAD_CURRENT_PLAYER = "COMMAND_RELOAD_CURRENT_PLAYER"

/**
 * Throws IllegalStateException when the extras lack the list, for example on another command type,
 * so check isAvailablePlayersChangedCommand first.
 */
fun SessionCommand.getRequiredAvailablePlayers(): ArrayList<PlaybackProvider.PlayerInfo> {
    return customExtras.multiProcessParcelableArrayList<PlaybackProvider.PlayerInfo>(AVAILABLE_PLAYERS_KEY)
        ?: error("Not contains available players args")
}

/**
 * checkNotNull throws IllegalStateException when no player info is stored under this key.
 */
fun SessionCommand.getRequiredCurrentPlayerInfo(): PlaybackProvider.PlayerInfo {
    return checkNotNull(customExtras.multiProcessParcelable<PlaybackProvider.PlayerInfo>(CURRENT_PLAYER_INFO_KEY))
}

/**
 * Only the presence of the key counts, and the stored Boolean is never read.
 */
fun SessionCommand.hasPlayerForceReloadFlag(): Boolean {
    return customExtras.containsKey(PLAYER_FORCE_RELOAD_KEY)
}

fun SessionCommand.isAvailablePlayersChangedCommand(): Boolean {
    return customAction == COMMAND_AVAILABLE_PLAYER_CHANGED
}

fun SessionCommand.isCurrentPlayerChangedCommand(): Boolean {
    return customAction == COMMAND_CURRENT_PLAYER_CHANGED
}

fun PlaybackService.sendAvailablePlayersChangedCommand(
    players: ArrayList<PlaybackProvider.PlayerInfo>,
) {
    val args = Bundle(1).apply {
        putMultiProcessParcelableArrayList(AVAILABLE_PLAYERS_KEY, players)
    }
    sendCustomEvent(
        COMMAND_AVAILABLE_PLAYER_CHANGED,
        args,
    )
}

fun PlaybackService.sendCurrentPlayerChangedCommand(
    currentPlayerInfo: PlaybackProvider.PlayerInfo,
) {
    val args = Bundle(1).apply {
        putMultiProcessParcelable(CURRENT_PLAYER_INFO_KEY, currentPlayerInfo)
    }
    sendCustomEvent(
        COMMAND_CURRENT_PLAYER_CHANGED,
        args,
    )
}

fun MediaSessionPlayer.sendInvalidatePlayersInfosCommand() {
    sendCommandAsync(COMMAND_INVALIDATE_PLAYERS_INFOS)
}

fun MediaSessionPlayer.sendReloadCurrentPlayerCommand(forceReload: Boolean) {
    // Passing false sends Bundle.EMPTY, so the key is absent and hasPlayerForceReloadFlag returns
    // false.
    val args = if (forceReload) {
        Bundle(1).apply { putBoolean(PLAYER_FORCE_RELOAD_KEY, true) }
    } else {
        Bundle.EMPTY
    }
    sendCommandAsync(COMMAND_RELOAD_CURRENT_PLAYER, args)
}
