/*
 * Reduces a streams response to a single stream for the provider callback, preferring a live HLS
 * URL over the default VOD URL; lock screens are turned into lock errors.
 */
package tech.galvatix.player.uma.domain.interactor.impl

import android.net.Uri
import tech.galvatix.player.uma.data.repository.ParserUtils
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.uma.model.Stream

internal class StreamsCallbackImpl(
    private val callback: StreamsProviderCallback
) : ResponseCallback<StreamResponse> {
    /**
     * No callback is made when the lock has no detail.
     */
    override fun onLock(lock: LockScreen) {
        val detail = lock.detail ?: return
        val language = ParserUtils.bestLanguage(detail.languages)
        val crossLock = createLock(detail, language)
        callback.onLockFetched(crossLock)
    }

    override fun onSuccess(streams: StreamResponse) {
        val liveStream =
            streams.liveStreams?.hlsArray?.takeIf { it.isNotEmpty() }?.first()?.url?.let { Uri.parse(it) }
        if (liveStream != null) {
            callback.onStreamsFetched(Stream(liveStream, true))
            return
        }

        // Reached only without a live URL; if the default VOD URL is missing too, the callback is
        // never invoked.
        val vodStream = streams.videoBalancer?.`default`?.let { Uri.parse(it) }
        if (vodStream != null) {
            callback.onStreamsFetched(Stream(vodStream, false))
        }
    }
}
