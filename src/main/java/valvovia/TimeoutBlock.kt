/*
 * Runs one of 29 fixed suspend blocks, or a fallback for any other number, against a single target
 * object, chosen by classId. Each branch casts target to the type that block needs, so a
 * mismatched classId and target fails with a ClassCastException before any work starts. Most
 * branches return Unit. Branches 4, 8, 13, 19, 20, 21, 27 and 28 instead hand the value of their
 * last call back to the caller. Apart from subscriptionId, which only the secondary constructor
 * sets, instances hold no mutable state.
 */
package valvovia

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.datastore.preferences.core.edit
import androidx.work.impl.WorkerWrapper

import com.google.accompanist.swiperefresh.SwipeRefreshState

import gpm.tnt_premier.datalayer.storages.StorageAccessor
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.smsAuthorization.ActionCollector
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl
import one.premier.feature.regulation.check.entity.RegulationCheckStatus
import one.premier.feature.unsubscribe.impl.UnsubscribeFeatureImpl
import one.premier.features.canceltrial.presentation.models.ThanksForStaySubscribedViewModel
import one.premier.features.catalog.presentationlayer.WatchAllController
import one.premier.features.catalog.presentationlayer.WatchAllFiltersObserver
import one.premier.features.shorts.businesslayer.player.CacheClearBehavior
import one.premier.features.shorts.presentationlayer.controllers.ShortsController
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.handheld.presentationlayer.fragments.shorts.ShortsFragmentCompose
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import one.premier.ui_core.shimmer.ShimmerEffect

import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import ru.valvoro.tvis.providers.VASTContentProvider

import sovran.kotlin.Store

/**
 * Suspend blocks launched by various components; [classId] selects the block run on [target].
 */
class TimeoutBlock(val classId: Int, val target: Any?) : suspend (Any?) -> Any? {

    // Subscription to drop from the store in block 7.
    var subscriptionId: Int = 0
        /**
         * Only the secondary constructor writes this field, so any instance built with the primary
         * constructor keeps 0 here.
         */
        private set

    /**
     * Fixes classId to 7 and uses the store as target, so the resulting object can only run the
     * subscription-removal block.
     */
    constructor(store: Store, subscriptionId: Int) : this(7, store) {
        this.subscriptionId = subscriptionId
    }

    /**
     * The scope argument is ignored; only classId and target decide what runs.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (classId) {
            0 -> {
                (target as ShimmerEffect).startAnimation()
                Unit
            }
            1 -> {
                val shortsController = target as ShortsController
                // The use case request finishes before onBoardStateLoaded is called, and its
                // result is passed in unchanged.
                shortsController.onBoardStateLoaded(shortsController.getOnboardingUseCase.request(Unit))
                Unit
            }
            2 -> {
                (target as ShortsFragmentCompose).cacheShortController.cancelPreload(0, CacheClearBehavior.CLEAR_NEXT)
                Unit
            }
            3 -> {
                val fragment = target as SmsAuthDialogFragment
                // Suspends for as long as the actions flow keeps emitting, handing each action to
                // an ActionCollector bound to the fragment.
                fragment.viewModel.actions().collect(ActionCollector(fragment))
                Unit
            }
            4 -> {
                val viewModel = target as SpecialOfferViewModel
                // The collect result is returned directly instead of Unit.
                viewModel.store.notifies.collect(EventCollector(viewModel, 16))
            }
            5 -> {
                val controller = target as SportBannerController
                controller.autoScrollFlow().collect(EventCollector(controller, 17))
                Unit
            }
            6 -> {
                (target as StorageAccessor).dataStore.edit(PreferencesEditAction(2, 20, null))
                Unit
            }
            7 -> {
                (target as Store).subscriptions.removeAll(SubscriptionMatcher(this, 7))
                Unit
            }
            8 -> {
                val provider = target as StreamInfoProvider
                // The stream list comes from the provider's own streamSource, and the result is
                // returned to the caller.
                provider.getStreamList(provider.streamSource)
            }
            9 -> {
                val node = target as SuspendingPointerInputModifierNodeImpl
                // At most one handler runs: u when it is non-null, otherwise
                // pointerInputEventHandler, each with the node itself.
                if (node.u != null) {
                    node.u!!.invoke(node)
                } else {
                    node.pointerInputEventHandler.invoke(node)
                }
                Unit
            }
            10 -> {
                val swipeRefreshState = target as SwipeRefreshState
                // The offset is animated back to 0 only when no swipe is in progress; during a
                // swipe it is left alone.
                if (!swipeRefreshState.isSwipeInProgress) {
                    swipeRefreshState.animateOffsetTo(0.0f)
                }
                Unit
            }
            11 -> {
                (target as CursorAnimationState).snapToVisibleAndAnimate()
                Unit
            }
            12 -> {
                (target as LinkStateInteractionSourceObserver).collectInteractionsForLinks()
                Unit
            }
            13 -> {
                val viewModel = target as ThanksForStaySubscribedViewModel
                viewModel.store.notifies.collect(EventCollector(viewModel, 19))
            }
            14 -> {
                (target as PendingTask).invoke()
                Unit
            }
            15 -> {
                val tvChannelCardFragmentCompose = target as TvChannelCardFragmentCompose
                val viewModel: ChannelCardViewModel = tvChannelCardFragmentCompose.viewModel
                val itemChannelInfo: ItemChannelInfo = tvChannelCardFragmentCompose.itemChannelInfo
                val pageId = tvChannelCardFragmentCompose.pageId
                val selectedChannelGroupTabId = tvChannelCardFragmentCompose.selectedChannelGroupTabId
                // The three values are read from the fragment when this line runs, not when the
                // block was created.
                viewModel.collectChannelsAppConfig(itemChannelInfo, pageId, selectedChannelGroupTabId)
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = target as UnbiasedSelectBuilderImpl<Any?>
                // The result or the exception of doSelect is routed to builder.i and is never
                // rethrown, so this branch always returns Unit.
                val result = try {
                    builder.doSelect()
                } catch (th: Throwable) {
                    builder.i.resumeUndispatchedWithException(th)
                    // The early return keeps the success resume below from also running, so
                    // exactly one resume happens per call.
                    return Unit
                }
                builder.i.resumeUndispatched(result)
                Unit
            }
            17 -> {
                (target as UnsubscribeFeatureImpl).interactor.reset()
                Unit
            }
            18 -> {
                // If the coroutine is cancelled during this 5000 ms wait, the delay throws
                // CancellationException and onBack never runs.
                delay(5000L)
                (target as UserRatePage).onBack()
                Unit
            }
            19 -> (target as VASTContentProvider).adView().getMeta()
            // The fully qualified name is needed because the import binds VASTContentProvider to
            // the other package used in branch 19.
            20 -> (target as ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider).adView().getMeta()
            21 -> {
                // Suspends until vastMetas completes; a failure there propagates out of this
                // block.
                val metas = (target as VASTHolderView).vastMetas.await()
                // Picks the first real meta. For [NoBannerMeta, A, B] the result is A; for an
                // empty list or an all-NoBannerMeta list it falls back to NoBannerMeta.
                val meta: AdMeta? = metas.firstOrNull { it !is NoBannerMeta }
                meta ?: NoBannerMeta
            }
            22 -> {
                (target as VPaidView).stopAd()
                Unit
            }
            23 -> {
                val observer = target as VpnRegulationObserver
                // A disabled observer does nothing, and no VPN means the screen is dismissed
                // without running the regulation check.
                if (!observer.isEnabled()) {
                    return Unit
                }
                if (!observer.vpnDetector.isVpnActive()) {
                    observer.dismiss()
                    return Unit
                }
                val status = observer.regulationCheckFeature.check()
                // Throws if the coroutine was cancelled while check() ran, so a stale status is
                // never acted on.
                coroutineContext.ensureActive()
                // The enabled flag is read again because it may have changed while check() was
                // suspended.
                if (!observer.isEnabled()) {
                    return Unit
                }
                when (status) {
                    RegulationCheckStatus.Detected -> {
                        // A Detected status shows the screen only if the VPN is still active;
                        // otherwise nothing happens, not even a dismiss.
                        if (observer.vpnDetector.isVpnActive()) {
                            observer.showDetectedScreen()
                        }
                    }
                    RegulationCheckStatus.Passed,
                    RegulationCheckStatus.Suspect,
                    RegulationCheckStatus.Error -> observer.dismiss()
                }
                Unit
            }
            24 -> {
                (target as VtvAdSdkSync).syncChannel.send(Unit)
                Unit
            }
            25 -> {
                val watchAllController = target as WatchAllController
                // collectLatest cancels the observer's handling of an event still in progress when
                // a newer event arrives.
                watchAllController.event().collectLatest(WatchAllFiltersObserver(watchAllController, null))
                Unit
            }
            26 -> {
                val repository = target as WebSocketClientRepositoryImpl
                if (!repository.canStartConnection()) {
                    return Unit
                }
                // The finally block resets isConnecting even when performConnection throws or is
                // cancelled, so a failed attempt does not leave the flag set.
                repository.isConnecting = true
                try {
                    repository.performConnection()
                } finally {
                    repository.isConnecting = false
                }
                Unit
            }
            // The worker's result is returned to the caller.
            27 -> (target as WorkerWrapper).runWorker()
            28 -> (target as YandexInstreamContentProvider).adView().getMeta()
            else -> {
                // Any classId outside 0 to 28, for example 29 or -1, lands here. It waits 300 ms
                // before bringing the target into view, and target must be a
                // BringIntoViewRequester.
                delay(300L)
                (target as BringIntoViewRequester).bringIntoView()
                Unit
            }
        }
    }
}
