/*
 * Receives stream responses and lock screens and forwards them to a StreamsProviderCallback. On
 * success, a live HLS address is preferred over the video balancer's default address. On lock, the
 * detail is turned into a LockError through createLock.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri
import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.model.Stream

internal class StreamsCallbackImpl(
    private val callback: StreamsProviderCallback
) : ResponseCallback<StreamResponse> {

    override fun onSuccess(model: StreamResponse) {
        // Only the first HLS entry is used. The early return keeps the balancer URL from also
        // being reported.
        model.liveStreams?.hlsArray
            ?.firstOrNull()
            ?.url
            ?.let { Uri.parse(it) }
            ?.let {
                callback.onStreamsFetched(
                    Stream(
                        uri = it,
                        isLive = true
                    )
                )
                return
            }

        // Reached only when there is no live URL. If the balancer or its default is missing, no
        // callback fires at all.
        model.videoBalancer
            ?.let {
                it.default
                    ?.let { url -> Uri.parse(url) }
            }
            ?.let {
                callback.onStreamsFetched(
                    Stream(
                        uri = it,
                        isLive = false
                    )
                )
            }
    }

    override fun onLock(lock: LockScreen) {
        // A lock screen without a detail is ignored. The language is chosen from the detail's list
        // by ParserUtils.bestLanguage.
        lock.detail?.let { detail ->
            val error = createLock(detail, ParserUtils.bestLanguage(detail.languages))
            callback.onLockFetched(error)
        }
    }
}
