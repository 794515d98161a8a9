/*
 * Starts loading one gallery section by handing a LoadGallerySectionLambda to the provider's
 * SingleFlight under the section's resourceId. All constructor values are passed through to that
 * lambda, with null in its fourth slot. Failures are split: cancellation propagates, while any
 * other error goes to onError with a null section info.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import one.premier.base.singleflight.SingleFlight
import one.premier.features.pages.Screen

class GallerySectionLoader(
    val provider: FeedProvider,
    val info: GallerySectionInfo,
    val sectionKey: Long?,
    val onError: (GallerySectionInfo?, Throwable?) -> Unit,
    val screen: Screen,
    val cacheEnabled: Boolean,
    val forceReload: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val flight: SingleFlight = provider.singleFlight
            flight
                .run(
                    info.resourceId,
                    LoadGallerySectionLambda(
                        provider,
                        info,
                        sectionKey,
                        null,
                        onError,
                        screen,
                        cacheEnabled,
                        forceReload,
                    ),
                )
        } catch (cause: Throwable) {
            // CancellationException должен быть проброшен вызывающему коду для корректной отмены
            if (cause is CancellationException) {
                throw cause
            } else {
                // If the calling scope was cancelled or completed by the time the error arrives,
                // the error is dropped without any report.
                if (coroutineScope.isActive) {
                    onError(null, cause)
                }
            }
        }
    }
}
