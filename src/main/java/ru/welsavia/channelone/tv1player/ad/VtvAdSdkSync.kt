/*
 * Turns the SDK's callback-based prepare and play into suspending calls. prepareAd and playAd
 * start the SDK action, then wait on a rendezvous channel until onPrepared or onPlayed sends the
 * result. With no SDK set, the callback is emulated at once, so callers still resume. Senders run
 * as coroutines on the main dispatcher under a supervisor job, which release cancels before
 * stopping and releasing the SDK.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tv.valvoro.ads.VtvAdSdk

/**
 * Класс для безопасного взаимодействия с VtvAdSdk
 * */
internal class VtvAdSdkSync(
    var vtvAdSdk: VtvAdSdk? = null
) : CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun release() {
        job.cancel()
        vtvAdSdk?.stopAd()
        vtvAdSdk?.release()
    }

    private val prepareChannel = Channel<Boolean>()

    private val playChannel = Channel<Unit>()

    suspend fun prepareAd(): Boolean {
        if (vtvAdSdk != null)
            vtvAdSdk?.prepareAd()
        else
            onPrepared(false) // Эмулируем колбек из SDK

        return prepareChannel.receive()
    }

    suspend fun playAd(freeAdTimeMsec: Long? = null) {
        if (vtvAdSdk != null)
            vtvAdSdk?.playAd(freeAdTimeMsec)
        else
            onPlayed() // Эмулируем колбек из SDK

        playChannel.receive()
    }

    fun onPrepared(hasCreatives: Boolean) {
        launch(coroutineContext) {
            prepareChannel.send(hasCreatives)
        }
    }

    fun onPlayed() {
        launch(coroutineContext) {
            playChannel.send(Unit)
        }
    }
}
