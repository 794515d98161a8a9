/*
 * Fetches the advertising id on the IO dispatcher, then builds a live player fragment from the
 * remote config URL and the channel token. It wires the fragment to the handler's listener and
 * error handler and places it in the handler's container.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import gpm.tnt_premier.objects.AdvertisingId
import gpm.tnt_premier.objects.GoogleAdvertisingId
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.welsavia.channelone.tv1player.player.PlayerLiveFragmentBuilder

/**
 * Получает рекламный идентификатор в фоне и встраивает плеер Витрины во фрагмент обработчика
 */
internal suspend fun playerLaunchCoroutine(
    handler: ChannelValvoroHandler,
    url: String,
    channelInfo: ItemChannelInfo
) {
    // Suspends until the id arrives; the code after this resumes in the caller's context.
    val id: AdvertisingId = withContext(Dispatchers.IO) {
        handler.screenService.getAdvertisingIdAsync()
    }
    val builder = PlayerLiveFragmentBuilder().apply {
        setIsTvPlayer(false)
        buildWithRemoteConfig(url)
        setCloseFragmentWhenExitPressed(false)
        playAfterInit(true)
        isValvoroLogoVisible(false)
        isPlayingInBackground(false)
        isProgressBarVisible(true)

        // When the channel has no valvoroToken, a fixed fallback string is passed instead.
        setVlight(
            channelInfo.valvoroToken
                ?: "Vlight - eyJyZXN1bHQiOnsidmxiZWF0IjoiaHR0cHM6XC9cL2JlYXQudml0cmluYWJlYXQucnVcL2RvbVwvYmVhdF9kb21fYW5kcm9pZF90dl9zZGsuanNvbj9vc19uYW1lX2FuZF92ZXJzaW9uPXt7T1NfTkFNRV9BTkRfVkVSU0lPTn19JmJyb3dzZXJfbmFtZV9hbmRfdmVyc2lvbj17e0JST1dTRVJfTkFNRV9BTkRfVkVSU0lPTn19JnN0cmVhbWluZ19zZXJ2aWNlX3BhZ2VfdXJsPXt7U1RSRUFNSU5HX1NFUlZJQ0VfUEFHRV9VUkx9fSZzdHJlYW1pbmdfc2VydmljZV9hcHBfaWQ9e3tTVFJFQU1JTkdfU0VSVklDRV9BUFBfSUR9fSIsInZsdW5iZWF0IjoiaHR0cHM6XC9cL3BsYXllci5tZWRpYXZpdHJpbmEucnVcL3ZsdW5iZWF0In19"
        )

        // Only a GoogleAdvertisingId supplies a gaid; any other AdvertisingId leaves it unset.
        if (id is GoogleAdvertisingId)
            setGaid(id.value)
    }.getResult().apply {
        setValvoroTVPlayerListener(handler.playerListener)
        setPlayerStateListener(handler.playerListener)
        valvoroTVPlayerErrorHandler = ChannelValvoroErrorHandler(handler)
    }

    // The replace is skipped once the child FragmentManager has saved its state, because commit
    // would throw then; playerFragment is still assigned either way.
    if (handler.fragment.childFragmentManager.isStateSaved.not()) {
        loggerValvoro.e { "Set player" }
        handler.fragment.childFragmentManager.beginTransaction().replace(
            handler.playerWrapperId,
            builder,
            "PLAYER_FRAGMENT_TAG"
        ).commit()
    }

    handler.playerFragment = builder
}
