/*
 * Runs one of several small suspending tasks against a single target object, chosen by the kind
 * given at construction; each branch casts the target to the type it expects, so a mismatched pair
 * fails with ClassCastException. Most branches do one of three things: collect a flow from the
 * target and pass each value to a handler object built around that target, wait a delay and then
 * change the target's state, or forward one suspending call and return its result. The argument
 * given to invoke is never read. The size field is set only by the secondary constructor and is
 * read only by kinds 16 and 17.
 */
package valvovia

import android.graphics.Bitmap

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.animate
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.paging.LoadType
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingLogger

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.dorsaren.core.webview.messages.MessagesFacade

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsViewModel

import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.jvm.javaio.RawSourceChannel

import java.io.EOFException
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

import one.premier.core.network.entity.map
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PaymentMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PreparePaymentDataMiddleware
import one.premier.feature.qrcode.impl.logger
import one.premier.feature.regulation.check.impl.data.RegulationCheckRepositoryImpl
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.userreactions.presentationlayer.controllers.ProfileLogoutController
import one.premier.handheld.datalayer.repository.SettingsRepoImpl
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.models.specialoffer.PurchaseUndefinedViewModel
import one.premier.shared.nav3router.Nav3Navigator
import one.premier.video.presentationlayer.series.SeriesComponent

import ru.welsavia.channelone.tv1player.util.Promise
import ru.renritec.player.offline.utils.pauseAllDownloadsSafely
import ru.renritec.player.ui.loading.renritec.RenritecShortsLoadingViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider

/**
 * Several small coroutine bodies sharing one class; [kind] selects which one runs on [target].
 */
class SuspendTaskLambda2(
    private val kind: Int,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    // Bitmap side length for kind 16, minimum number of buffered bytes for kind 17.
    private var size: Int = 0

    /**
     * Secondary constructor for the kinds that need a size; it takes its parameters in a different
     * order from the primary constructor, and without it size stays 0.
     */
    constructor(target: Any?, size: Int, kind: Int) : this(kind, target) {
        this.size = size
    }

    /**
     * The unchecked casts are the generic ones to Promise<Any?> and SelectBuilderImpl<Any?>; the
     * other casts in the branches are checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 28 falls to the else branch, so an unexpected kind is cast as a
        // SettingsViewModel target.
        when (kind) {
            0 -> {
                val facade = target as MessagesFacade
                // The pending URI is cleared before it is sent, so a second run sends nothing
                // unless a new URI has been set in between; a null URI sends nothing.
                val uri = facade.pendingManifestUri
                if (uri != null) {
                    facade.pendingManifestUri = null
                    facade.sendManifestMessage(uri)
                }
                return Unit
            }
            1 -> {
                (target as AnimatableHolder).animatable.animateTo(0.0f)
                return Unit
            }
            2 -> {
                return (target as MraidContentProvider).adView().getMeta()
            }
            3 -> {
                // Yielding first lets other coroutines waiting on the same dispatcher run before
                // the pending action is invoked.
                yield()
                (target as Nav3Navigator).pendingAction.invoke()
                return Unit
            }
            4 -> {
                val state = target as DrawerPredictiveBackState
                // animate suspends until the value reaches 0, so state.clear() runs only after the
                // animation finishes; if the coroutine is cancelled mid-animation, clear is
                // skipped.
                animate(
                    initialValue = state.scaleXDistance,
                    targetValue = 0.0f,
                    block = CallbackDispatcher3(state, 17),
                )
                state.clear()
                return Unit
            }
            5 -> {
                val node = target as OnVisibilityChangedNode
                // If the coroutine is cancelled during the delay, the callback is never triggered,
                // so only a visibility that lasts minDurationMs fires it.
                delay(node.minDurationMs)
                node.triggerCallback()
                return Unit
            }
            6 -> {
                val snapshot = target as PageFetcherSnapshot<*, *>
                // Append and prepend hints are merged into one flow and the first one accepted by
                // the predicate is taken; if the merged flow ends with no match, hint is null and
                // nothing else happens.
                val hint = merge(
                    snapshot.h.hintFor(LoadType.APPEND),
                    snapshot.h.hintFor(LoadType.PREPEND),
                ).firstOrNull(SuspendDispatchLambda5(29, snapshot, null))
                if (hint != null) {
                    val pagingLogger = PagingLogger
                    if (pagingLogger.isLoggable(3)) {
                        pagingLogger.log(3, "Jump triggered on PagingSource " + snapshot.pagingSource + " by " + hint, null)
                    }
                    snapshot.g.invoke()
                }
                return Unit
            }
            7 -> {
                val activity = target as PaymentLauncherActivity
                activity.viewModel.sideEffects.collect(FlowCollectorDispatcher(activity, 6))
                return Unit
            }
            8 -> {
                val middleware = target as PaymentMiddleware
                middleware.paymentPolling.pollingState.collect(PollingStateCollector(middleware))
            }
            9 -> {
                val provider = target as PlayerInfoProvider
                provider.manifestInfoProvider.manifestUrlsFlow.collect(FlowCollectorDispatcher(provider, 9))
            }
            10 -> {
                val dialog = target as PlayerSettingsDialog
                dialog.viewModel.sideEffects.collect(FlowCollectorDispatcher(dialog, 10))
                return Unit
            }
            11 -> {
                (target as PremierDownloadManager).downloadManager.pauseAllDownloadsSafely(reason = 2)
                return Unit
            }
            12 -> {
                return (target as PreparePaymentDataMiddleware).fetchSavedCards()
            }
            13 -> {
                val controller = target as ProfileLogoutController
                // collectLatest cancels the handler still running for an older profile state as
                // soon as a newer one arrives.
                controller.accountManager.profileState().collectLatest(SuspendActionLambda(3, controller, null))
                return Unit
            }
            14 -> {
                val promise = target as Promise<Any?>
                try {
                    // The continuation is stored on the promise so that other code can resume it
                    // later. A buffered error takes priority over a buffered item, and if neither
                    // is present the coroutine stays suspended until someone resumes it.
                    return suspendCancellableCoroutine { continuation ->
                        promise.continuation = continuation
                        if (continuation.isActive) {
                            val error = promise.bufferedError
                            if (error != null) {
                                continuation.resumeWithException(error.value as Throwable)
                            } else {
                                val item = promise.bufferedItem
                                if (item != null) {
                                    continuation.resume(item.value)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Every exception is printed and then rethrown, including cancellation, so
                    // callers still see the failure.
                    e.printStackTrace()
                    throw e
                }
            }
            15 -> {
                val model = target as PurchaseUndefinedViewModel
                model.store.notifies.collect(FlowCollectorDispatcher(model, 12))
            }
            16 -> {
                val side = size
                var bitmap: Bitmap? = null
                try {
                    val hints = HashMap<EncodeHintType, Any>()
                    hints[EncodeHintType.MARGIN] = 1
                    // Example: with size 200 the matrix is requested as 200 by 200 with a margin
                    // of 1, and each of the 200 × 200 pixels is copied one by one into an RGB_565
                    // bitmap.
                    val matrix = QRCodeWriter().encode(target as String, BarcodeFormat.QR_CODE, size, size, hints)
                    val result = Bitmap.createBitmap(side, side, Bitmap.Config.RGB_565)
                    for (x in 0 until side) {
                        for (y in 0 until side) {
                            // opaque black for set modules, white otherwise
                            result.setPixel(x, y, if (matrix.get(x, y)) -16777216 else -1)
                        }
                    }
                    bitmap = result
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    logger.e(e)
                }
                return bitmap
            }
            17 -> {
                val channel = target as RawSourceChannel
                var read = 0L
                // Reads repeat while d's remaining count is below size and the last read did not
                // report end. Example: size 8, 3 bytes present, a read of 5 brings it to 8 and the
                // loop stops with read 5, so nothing is closed. A read of 0 keeps the loop going.
                while (channel.d.remaining < size && read >= 0L) {
                    // read is set to -1 before each attempt so that an EOFException is handled the
                    // same way as a read that returns -1.
                    read = -1L
                    try {
                        read = channel.a.readAtMostTo(channel.d, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                        // end of source: read stays -1
                    }
                }
                // Only a read that reached the end closes a, completes the job and stores a close
                // token with no cause; stopping because enough bytes are present leaves everything
                // open.
                if (read == -1L) {
                    channel.a.close()
                    channel.job.complete()
                    channel.c = CloseToken(null)
                }
                return Unit
            }
            18 -> {
                (target as Recomposer).runRecomposeAndApplyChanges()
                return Unit
            }
            19 -> {
                val repository = target as RegulationCheckRepositoryImpl
                val result = repository.apiCallHandler.invoke(ApiRequestLambda(4, repository, null))
                // The converter is applied through map to whatever apiCallHandler returns for the
                // request.
                return result.map(repository.statusConverter::convert)
            }
            20 -> {
                val accessor = target as androidx.paging.g0
                accessor.d.runInIsolation(1, androidx.paging.c0(accessor, null))
                return Unit
            }
            21 -> {
                // await returns the deferred's value, or throws the exception it was completed
                // with.
                return (target as CompletableDeferred<*>).await()
            }
            22 -> {
                val model = target as RenritecShortsLoadingViewModel
                // The loading state becomes visible only after the debounce; cancelling before it
                // expires leaves the value unchanged.
                delay(model.installLoadingStateDebounceMs)
                model.visibilityStateInternal.value = true
                return Unit
            }
            23 -> {
                val model = target as RenritecShutterViewModel
                delay(model.shutterVisibilityTimeMs)
                // After the timer, the shutter is hidden only if it is still visible and
                // shouldHideControlsByTimer agrees; otherwise its state is left as is.
                if (model.shutterVisibilityStateInternal.value && model.shouldHideControlsByTimer()) {
                    model.shutterVisibilityStateInternal.value = false
                }
                return Unit
            }
            24 -> {
                val model = target as RenritecTimebarViewModel
                model.internalTimebarState.collect(TimebarStateCollector(model))
            }
            25 -> {
                (target as SeekableTransitionState<*>).runAnimations()
                return Unit
            }
            26 -> {
                val select = target as SelectBuilderImpl<Any?>
                // The early return in the catch ensures h is resumed exactly once, either with the
                // exception or with the selected result.
                val result = try {
                    select.doSelect()
                } catch (e: Throwable) {
                    select.h.resumeUndispatchedWithException(e)
                    return Unit
                }
                select.h.resumeUndispatched(result)
                return Unit
            }
            27 -> {
                val component = target as SeriesComponent
                // collectLatest restarts LoadStateAction for each new load state and cancels the
                // one still running for the previous state.
                component.adapter.loadStateFlow.collectLatest(LoadStateAction(component, null))
                return Unit
            }
            28 -> {
                (target as SettingsRepoImpl).changeEvents.emit(Unit)
                return Unit
            }
            else -> {
                val model = target as SettingsViewModel
                // Each new settings value cancels the handler still running for the previous one
                // and starts a new SuspendHandlerLambda.
                model.settingsInteractor.settingsFlow.collectLatest(SuspendHandlerLambda(8, model, null))
                return Unit
            }
        }
    }
}
