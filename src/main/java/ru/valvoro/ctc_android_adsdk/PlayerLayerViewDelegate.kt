package ru.valvoro.ctc_android_adsdk

/** Слушатель [PlayerLayerView]: состояние, проигрывание, загрузка, битрейт и время видео. */
interface PlayerLayerViewDelegate {
    fun playerIsPlaying(player: PlayerLayerView, playing: Boolean)

    fun playerStateDidChanged(player: PlayerLayerView, state: PlayerState)

    fun playerLoadedTimeDidChange(player: PlayerLayerView, loadedDuration: Double, totalDuration: Double)

    fun playerBitrateChanged(player: PlayerLayerView, oldBitrate: Double, newBitrate: Double)

    fun playerPlayTimeDidChange(player: PlayerLayerView, currentTime: Double, totalTime: Double)
}
