/*
 * RequestEvent is a two-argument suspend lambda whose kind number picks one of several short
 * bodies, each of which casts target to the type it needs and acts on it. create copies kind and
 * target onto a new completion. invoke builds that copy and runs invokeSuspend at once with a
 * successful Unit result. Each branch returns whatever its last expression yields: usually Unit,
 * but sometimes null or a computed value such as a storage summary, a Long or an advertising id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.os.StatFs
import android.view.ViewGroup
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.compose.material3.TooltipState
import androidx.lifecycle.lifecycleScope
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import coil3.disk.DiskLruCache
import com.segment.analytics.kotlin.core.Analytics
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.messages.MessagesFacade
import com.thirdegg.chromecast.api.v2.ChromeCast
import gpm.tnt_premier.features.downloads.domain.entity.storage.StorageSpaceInfo
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadStorageInteractorImpl
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdatePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelValvoroHandler
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.blackholeSink
import okio.buffer
import one.premier.feature.in_app_review.impl.InAppReviewFeatureImpl
import one.premier.feature.in_app_review.impl.entity.TriggerCounter
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.logger.playerLoggingFeature
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.CancelSubscriptionFailFragment
import ru.welsavia.channelone.tv1player.cast.ChromeCastService
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.renritec.adsdk.sdk.AdSdk
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.nsk.AdType
import ru.valvoro.ctc_android_adsdk.view.NskAdsView
import ru.valvoro.tvis.views.VASTHolderView
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine body chosen by kind; target is the object that body works on.
class RequestEvent(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Binds kind 5, whose body just invokes the given Function0 and returns Unit.
     */
    constructor(function: Function0<*>, continuation: Continuation<Any?>?) : this(5, function, continuation)

    /**
     * The value argument is ignored, so the lambda's first parameter never reaches any branch;
     * only kind and target carry over to the copy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RequestEvent(kind, target, completion as Continuation<Any?>)

    /**
     * p2 must be a Continuation or the cast throws; p1 is dropped by create, and the body runs
     * immediately rather than being scheduled.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as RequestEvent).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is rethrown here, before any branch runs.
        result.getOrThrow()
        // A kind with no matching number falls to else, which casts target to
        // PlayerSettingsDialog; any other target type then throws ClassCastException.
        return when (kind) {
            0 -> { (target as AbstractComposeProfileScreenFragment).parentFragmentManager.popBackStack() }
            1 -> { (target as Context).let { AdSdk.ui.onAdClicked(it) }; Unit }
            // If adView is null the branch yields null instead of Unit.
            2 -> (target as AdViewer).adView?.release()
            // The holder removes itself only when its parent is a ViewGroup; with no parent,
            // nothing happens.
            3 -> (target as VASTHolderView).parent.let { it as? ViewGroup }?.removeView(target)
            4 -> (target as Analytics).let { analytics ->
                analytics.pendingUploads().forEach { file ->
                    try {
                        // A failure on one file is swallowed, so the remaining pending uploads are
                        // still removed.
                        analytics.storage.removeFile(file)
                    } catch (_: Exception) {
                    }
                }
            }
            5 -> { (target as Function0<*>).invoke(); Unit }
            // The page's own params are handed to its controller's init.
            6 -> { (target as AppUpdatePage).controller.init((target as AppUpdatePage).params); Unit }
            7 -> (target as TooltipState).dismiss()
            8 -> (target as BasicTooltipState).dismiss()
            9 -> {
                (target as CancelSubscriptionFailFragment).viewModel.eventFlow
                    .onEach(EventFlowCollector(5, target, null) as suspend (Any?) -> Unit)
                    .launchIn((target as CancelSubscriptionFailFragment).viewLifecycleOwner.lifecycleScope)
                // The events are collected in the view lifecycle scope, so collection ends when
                // that scope is cancelled; the launched Job is not returned.
                Unit
            }
            10 -> { (target as CancelSubscriptionsDialogFragment).collectSideEffects(); Unit }
            // The advertising id itself becomes the branch's result.
            11 -> (target as ChannelValvoroHandler).advertiseParamsProvider.getAdvertisingId()
            12 -> (target as ChromeCastService).let { service ->
                service.deviceListListener?.let { listener ->
                    val casts = ArrayList<ChromeCast>()
                    // The device map's values are copied into a new list before the listener sees
                    // them. With no listener set, the branch yields null.
                    for (cast in service.devices.values) {
                        // A null value in the device map makes this throw NullPointerException.
                        casts.add(cast!!)
                    }
                    listener.invoke(casts)
                    Unit
                }
            }
            13 -> {
                // This only logs the WorkSpec; no constraint state changes here.
                Logger.get().debug(
                    ConstraintTrackingWorkerKt.a,
                    "Constraints changed for " + (target as WorkSpec)
                )
                Unit
            }
            // Showcases load only when the page half of the Pair is non-null. pageState must hold
            // a Pair, or the cast throws.
            14 -> {
                (target as ContentViewModelFlux).filmEntity?.let { film -> (target as ContentViewModelFlux).getPriceText(film) }
                ((target as ContentViewModelFlux).pageState.value as Pair<PageObject?, String>)
                    .let { (page, chapter) ->
                        if (page != null) (target as ContentViewModelFlux).loadShowcases(page, chapter)
                    }
                Unit
            }
            15 -> {
                // The whole check-and-rewrite sequence runs under this lock. The early return
                // leaves invokeSuspend with Unit and releases the lock.
                synchronized((target as DiskLruCache).k) {
                    if (!(target as DiskLruCache).r || (target as DiskLruCache).s) return Unit
                    // An IOException from t() is caught and recorded in the flag of the same name,
                    // so the journal check below still runs.
                    try { (target as DiskLruCache).t() } catch (_: IOException) { (target as DiskLruCache).t = true }
                    try {
                        // If the rewrite check or the rewrite throws, the writer field gets a
                        // buffered okio blackhole sink, which discards everything later written to
                        // it.
                        if ((target as DiskLruCache).journalRewriteRequired()) {
                            with(target as DiskLruCache) { v() }
                        }
                    } catch (_: IOException) {
                        (target as DiskLruCache).u = true
                        (target as DiskLruCache).p = blackholeSink().buffer()
                    }
                }
                Unit
            }
            16 -> {
                // This repeats the sequence of kind 15 for the coil cache. Here the lock is the
                // cache instance itself, and the flags and writer fields differ.
                synchronized(target as coil.disk.DiskLruCache) {
                    if (!(target as coil.disk.DiskLruCache).q || (target as coil.disk.DiskLruCache).r) return Unit
                    try {
                        (target as coil.disk.DiskLruCache).t()
                    } catch (_: IOException) {
                        (target as coil.disk.DiskLruCache).s = true
                    }
                    try {
                        if ((target as coil.disk.DiskLruCache).journalRewriteRequired()) {
                            with(target as coil.disk.DiskLruCache) { v() }
                        }
                    } catch (_: IOException) {
                        (target as coil.disk.DiskLruCache).t = true
                        (target as coil.disk.DiskLruCache).m = blackholeSink().buffer()
                    }
                }
                Unit
            }
            17 -> {
                (target as DownloadStorageInteractorImpl).run {
                    try {
                        // If the path is invalid or StatFs throws for any other reason, the catch
                        // below reports all three sizes as 0.
                        val stat = StatFs(getDownloadPath())
                        // For example, 1000 available blocks of 4096 bytes give 4,096,000 bytes
                        // free. With 2500 total blocks, total is 10,240,000 bytes and used is
                        // 6,144,000 bytes.
                        val available = stat.availableBlocksLong * stat.blockSizeLong
                        val total = stat.blockCountLong * stat.blockSizeLong
                        // Used space is derived as total minus available, not read from StatFs.
                        StorageSpaceInfo(total, available, total - available)
                    } catch (_: Exception) {
                        StorageSpaceInfo(0, 0, 0)
                    }
                }
            }
            18 -> (target as ComposeInputHolder).let { holder ->
                (holder.inputMethodManager.value as ComposeInputMethodManager).acceptStylusHandwritingDelegation()
                Unit
            }
            19 -> (target as InAppReviewFeatureImpl).run {
                // Every TriggerCounter entry is zeroed both in memory and in storage, so the two
                // stay in step. The stats provider is cleared afterwards.
                TriggerCounter.entries.forEach { counter ->
                    counter.count = 0
                    storage.put(counter.key, 0)
                }
                statsProvider.clear()
                Unit
            }
            20 -> (target as MessagesFacade).let { facade ->
                try {
                    (facade.bufferSizeGetter() as Number).toLong()
                } catch (e: Exception) {
                    Log.getName(Throwable())
                    StringBuilder("get buffer size error: ").append(e.detailedMessage())
                    // Any exception from the getter, including a result that is not a Number,
                    // makes this branch return 0L.
                    0L
                }
            }
            21 -> { (target as ModernValvoroTVPlayer).skipAdToContent(); Unit }
            // This branch returns initData as the result.
            22 -> (target as MraidContentProvider).initData
            23 -> (target as MraidView).let { view ->
                if (view.adState == MraidState.default_ || view.adState == MraidState.expanded || view.adState == MraidState.resized) {
                    view.addView(view.webView)
                }
            }
            24 -> { (target as NotificationsSettingsTemplate).controller.loadSettings(); Unit }
            25 -> (target as NskAdsView).let { view ->
                try {
                    // A null nskAds makes the call yield null. A pauseroll is shown only after the
                    // view is initialized.
                    when (view.nskSettings.adType) {
                        AdType.PREROLL -> view.nskAds?.loadAndShowPrerolls()
                        AdType.MIDROLL -> view.nskAds?.instantShowMidroll()
                        AdType.PAUSEROLL -> if (view.isInitialized) view.nskAds?.showPauseAds() else Unit
                    }
                } catch (e: Exception) {
                    // Exceptions from loading or showing ads are printed and turned into Unit, so
                    // they never reach the caller.
                    e.printStackTrace()
                    Unit
                }
            }
            26 -> (target as PinContentCreationDialogFragment).let { fragment ->
                fragment.dismissAllowingStateLoss()
            }
            27 -> (target as PlatformSelectionBehaviorsImpl).run {
                // The new text classification session is assigned to f and also returned as the
                // branch result.
                TextClassifierHelperMethods.createTextClassificationSession(b, c).also { f = it }
            }
            28 -> {
                // The log message is written before skipPromo is called.
                playerLoggingFeature.d("RenritecMobile", DeferredLogMessage(24))
                (target as FullscreenPlayerUiEventsListener).skipPromo()
                Unit
            }
            else -> { (target as PlayerSettingsDialog).collectSideEffects(); Unit }
        }
    }
}
