/*
 * Carries a request to add or remove an AdsLoader.EventListener for one video, as one of the
 * Media3Event types. The ADD and REMOVE factories fix the action code, so callers never pass a raw
 * Int. The ApiAction annotation limits the action field to its two constants, and because it has
 * SOURCE retention this limit is checked only at compile time.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event

import androidx.annotation.OptIn
import androidx.annotation.RestrictTo
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ads.AdsLoader
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId

@OptIn(UnstableApi::class)
internal class Media3ApiActionEvent(
    @ApiAction
    val action: Int,
    val videoId: VideoId,
    val api: AdsLoader.EventListener,
) : Media3Event {

    companion object {
        /**
         * Builds an event whose action is ApiAction.ADD (1) for the given video and listener.
         */
        fun ADD(videoId: VideoId, api: AdsLoader.EventListener) =
            Media3ApiActionEvent(ApiAction.ADD, videoId, api)

        /**
         * Builds an event whose action is ApiAction.REMOVE (0).
         */
        fun REMOVE(videoId: VideoId, api: AdsLoader.EventListener) =
            Media3ApiActionEvent(ApiAction.REMOVE, videoId, api)
    }

    /**
     * Действие, которое нужно совершить с [androidx.media3.exoplayer.source.ads.AdsLoader].
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiAction {
        companion object {
            /** Удаление [androidx.media3.exoplayer.source.ads.AdsLoader.EventListener] из [androidx.media3.exoplayer.source.ads.AdsLoader]*/
            const val REMOVE = 0

            /** Добавление [androidx.media3.exoplayer.source.ads.AdsLoader.EventListener] в [androidx.media3.exoplayer.source.ads.AdsLoader]*/
            const val ADD = 1
        }
    }
}
