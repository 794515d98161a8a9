/*
 * Removes track actions once they report done, and builds the default AdController as a
 * VideoAdsControllerImpl over a player and ad settings.
 */
@file:JvmName("VideoAdsControllerImplKt")

package ru.valvoro.ctc_android_adsdk

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.TrackAction
import ru.valvoro.interfaces.Player

// Оставляет в списке только действия, для которых process(time) вернул true
internal fun MutableList<TrackAction>.process(time: Double) {
    // retainAll calls process on every action, so each one advances even if it is then dropped.
    retainAll { it.process(time) }
}

fun AdController.Companion.defaultAdController(player: Player, adSettings: AdSettings): AdController =
    VideoAdsControllerImpl(player, adSettings)
