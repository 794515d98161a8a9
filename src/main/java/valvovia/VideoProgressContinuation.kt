/*
 * Calls getVideoProgress on the held provider with all four arguments null and returns its result
 * unchanged.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider

// Re-enters the suspended VideoProvider.getVideoProgress call.
class VideoProgressContinuation(private val provider: VideoProvider) {
    suspend operator fun invoke(): Any? {
        return provider.getVideoProgress(
                null,
                null,
                null,
                null
        )
    }
}
