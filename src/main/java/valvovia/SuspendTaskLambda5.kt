/*
 * Groups unrelated suspend helpers that share no state and work only on their parameters. They
 * collect paging data only when two values match, turn a Ktor response with status 300 or more
 * into a typed exception, keep grid items by visible area, forward an onboarding interaction,
 * store a resizer quality before signalling, and run an Animatable animation.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.a
import io.ktor.client.plugins.b
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException

import kotlinx.coroutines.flow.FlowCollector

import one.premier.core.coil.impl.domain.resizer.ResizerInteractor
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

// Collects the paging data only while the differ's counter still equals [i].
internal suspend fun <T : Any> collectIfCurrent(differ: AsyncPagingDataDiffer<T>, i: Int, pagingData: PagingData<T>) {
    // If differ.i no longer equals i, pagingData is dropped without being collected.
    if (differ.i.get() == i) {
        differ.presenter.collectFrom(pagingData)
    }
}

// Throws a ResponseException matching the status code for responses with status 300 and above.
internal suspend fun validateResponse(
    response: HttpResponse
) {
    // Calls not marked to expect success are only traced and pass with no status check.
    if (!response.call.attributes[ExpectSuccessAttributeKey]) {
        b.trace("Skipping default response validation for ${response.call.request.url}")
        return
    }

    val statusCode = response.status.value
    val call = response.call
    // Statuses below 300 pass. A call already tagged with a is not validated again, and the saved
    // copy gets that tag before its body is read.
    if (statusCode >= 300 && !call.attributes.contains(a)) {
        // save keeps the body in memory, so it can be read as text and still back the response
        // stored in the exception.
        val failedCall = response.call.save()
        failedCall.attributes.put(a, Unit)
        val failedResponse = failedCall.response
        // A body that cannot be decoded is replaced by a placeholder, so the exception is still
        // built and thrown.
        val bodyText = try {
            failedResponse.bodyAsText()
        } catch (e: MalformedInputException) {
            "<body failed decoding>"
        }
        // For example, 404 gives ClientRequestException, while 600 or above matches no range and
        // gives a plain ResponseException.
        val e: ResponseException = when (statusCode) {
            in 300..399 -> RedirectResponseException(failedResponse, bodyText)
            in 400..499 -> ClientRequestException(failedResponse, bodyText)
            in 500..599 -> ServerResponseException(failedResponse, bodyText)
            else -> ResponseException(failedResponse, bodyText)
        }
        b.trace("Default response validation for ${response.call.request.url} failed with $e")
        throw e
    }
}

// Reports the items of which more than 95 percent lies inside the viewport.
internal suspend fun reportVisibleImpressions(
    visibleItemsInfo: List<LazyGridItemInfo>,
    viewportWidth: Int,
    viewportHeight: Int,
    onResult: (List<CardImpressionData>) -> Unit
) {
    val visible = visibleItemsInfo.filter { item ->
        val offset = item.offset
        val width = item.size.width
        val height = item.size.height
        // Width is cut to the space left between offset.x and the viewport's right edge, so an
        // item starting beyond that edge gets 0. Height below is handled the same way.
        val visibleWidth = width.coerceIn(
            minimumValue = 0,
            maximumValue = (viewportWidth - offset.x).coerceAtLeast(0)
        )

        val visibleHeight = height.coerceIn(
            minimumValue = 0,
            maximumValue = (viewportHeight - offset.y).coerceAtLeast(0)
        )
        // Integer percentage: a 100x200 item showing 100x190 gives 19000*100/20000 = 95, which is
        // not above 95. A zero-sized item makes the division throw, and that counts as 0.
        val visibility = runCatching {
            (visibleWidth * visibleHeight * 100) / (item.size.width * item.size.height)
        }.getOrElse { 0 }

        visibility > 95
    }

    // Indexes are reported one-based.
    onResult(visible.map { CardImpressionData(it.key, it.index + 1) })
}

internal suspend fun reportInteraction(model: OnboardingDialogViewModel, n: Int, podItemId: Int, action: String) {
    with(model) {
        trackOnboardingInteractDelegate.onOnboardingInteracted(
            n,
            getOnboardingsCountElement(podItemId, null),
            action
        )
    }
}

// Stores the resizer quality, then emits true.
internal suspend fun emitResizerQuality(
    emitter: FlowCollector<Boolean>,
    useCase: ResizerInteractor,
    quality: Int
) {
    // true is emitted only after the update returns, and if the update throws nothing is emitted.
    useCase.repository.updateResizerQuality(quality)
    emitter.emit(true)
}

internal suspend fun Animatable<Int, AnimationVector1D>.animateSegment(
    snapValue: Int,
    measurePolicy: SegmentedButtonContentMeasurePolicy
) {
    // Suspends until the animation to snapValue ends, using the measure policy's animation spec.
    animateTo(snapValue, measurePolicy.animationSpec)
}
