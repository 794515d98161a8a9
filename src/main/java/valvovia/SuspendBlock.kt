/*
 * Runs one of thirty unrelated coroutine bodies chosen by a fixed integer index on a single
 * captured object, and is meant to be used from a coroutine because every body may suspend. Both
 * the index and the captured object are set once at construction and never change, so each
 * instance always runs the same branch. Each branch first casts the captured object to the type it
 * expects, and a mismatched object makes that cast throw before any work starts. Many branches
 * collect flows or loop forever, so they return only when their coroutine is cancelled, while the
 * others return the value of their last call.
 */
package valvovia

import androidx.compose.animation.core.Spring.StiffnessMediumLow
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.media3.cast.MediaRouteButtonState
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker

import gpm.tnt_premier.deeplink.presentationlayer.IProfileScreenFragment
import gpm.tnt_premier.feature.analytics.impressions.EventsTracker
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.handheld.presentationlayer.fragments.FavoriteListFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

import one.premier.features.apptabs.presentationlayer.controllers.MainController
import one.premier.features.billing.businesslayer.providers.MenuPromoButtonProvider
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.DownloadStorageViewModel
import one.premier.features.onboardings.impl.domain.DelayedPopupDelegate
import one.premier.features.player.model.base.HeaderPlayerViewModel
import one.premier.features.player.statanalytics.handheld.handlers.InteractionHeartbeatHandler
import one.premier.handheld.presentationlayer.models.specialoffer.FailDialogViewModel

import ru.renritec.player.merging.plugins.transactions.MediaItemTransaction

/**
 * Runs one of several suspend blocks, selected by [caseIndex], on the [captured] object.
 */
@Suppress("SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class SuspendBlock(
    private val caseIndex: Int,
    private val captured: Any?,
) {

    /**
     * The result is whatever the selected branch's last expression yields; any index outside 0 to
     * 28, including negatives, falls through to the last branch.
     */
    suspend fun run(): Any? = when (caseIndex) {
        0 -> {
            // Returns the foreground info straight from the worker.
            val worker = captured as CoroutineWorker
            worker.getForegroundInfo()
        }
        1 -> {
            val c = captured as CursorAnchorInfoController
            // The snapshot flow re-runs this block whenever state it reads changes, and it stores
            // every computed box, including null, into lastContentBoundingBox as a side effect;
            // drop(1) skips the first value so the listener fires only on later changes, and
            // filterNotNull skips moments without a layout.
            snapshotFlow {
                c.textLayoutResult?.getBoundingBox(
                    textFieldValue = c.textFieldValueOld,
                    layoutCoordinates = c.textLayoutCoordinates,
                    rect = c.baseTransformedContentBoundingRect,
                ).also { rect -> c.lastContentBoundingBox = rect }
            }
                .drop(1)
                .filterNotNull()
                .collect { rect ->
                    val srcBounds = rect.translate(c.contentScrollOffset.getOffset())
                        .intersect(c.contentDisplayBounds)
                    // The box is shifted by the current scroll offset and clipped to the display
                    // bounds; if the provider returns null for that area, no screen update is sent
                    // for this emission.
                    c.selectionBoundingBoxProvider.getCursorPaddedBoundingBox(srcBounds)
                        ?.let { cursorPaddedBoundingBox ->
                            val dstBounds = c.transformToScreenCoords(cursorPaddedBoundingBox)
                            // Receives the padded box only after it has been converted to screen
                            // coordinates.
                            c.selectionBoundingBoxListener.invoke(dstBounds)
                        }
                }
        }
        2 -> {
            // This is the only cast that accepts null; with no requester the branch does nothing
            // and returns Unit at once.
            val focusRequester = captured as FocusRequester?
            if (focusRequester != null) {
                // Waits 300 ms before requesting focus.
                delay(300L)
                focusRequester.requestFocus()
            }
            Unit
        }
        3 -> {
            val scope = captured as ModalWideNavigationRailOverrideScope
            // Returns whatever collapse returns once the state has been collapsed.
            scope.state.collapse()
        }
        4 -> {
            val delegate = captured as DelayedPopupDelegate
            // A remaining time of zero or less makes the delay return immediately, so the callback
            // still runs exactly once.
            delay(delegate.remainingMillis)
            delegate.invokeCallback()
        }
        5 -> {
            val viewModel = captured as DownloadDeviceSettingsViewModel
            // The list update's result becomes this branch's result.
            viewModel.updateDeviceList()
        }
        6 -> {
            val r = captured as DownloadMetadataRepository
            r.reloadVideoMetadataList()
        }
        7 -> {
            val interactor = captured as DownloadNetworkInteractor
            // Returns the device list fetched through the interactor's API repository.
            interactor.apiRepository.getDownloadableDevices()
        }
        8 -> {
            val vm = captured as DownloadStorageViewModel
            // Every update event, whatever its content, triggers a recount of free storage
            // followed by a recount of download storage with an empty set.
            vm.downloadsListUpdateEventsProvider.downloadItemsUpdateEventsFlow.collect { event ->
                vm.updateFreeStoragesMetrics()
                vm.updateDownloadsStoragesMetrics(emptySet())
            }
        }
        9 -> {
            val viewModel = captured as DownloadsListViewModel
            // Maps update events onto getState: errors set Error, success sets Loaded, and plain
            // item updates leave the state untouched.
            viewModel.downloadsListUpdateEventsProvider.downloadItemsUpdateEventsFlow
                .collect { event ->
                    when (event) {
                        DownloadItemsUpdateEvent.DownloadError -> {
                            viewModel.getState.value = ItemGetState.Error
                        }
                        DownloadItemsUpdateEvent.Success -> {
                            viewModel.getState.value = ItemGetState.Loaded
                        }
                        DownloadItemsUpdateEvent.ItemsUpdate -> {
                            // ничего не делаем
                        }
                    }
                }
        }
        10 -> {
            // The cast checks only that the object is a Channel, not its element type; send may
            // suspend until the channel can accept the value, depending on its capacity.
            val channel = captured as Channel<Unit>
            channel.send(Unit)
        }
        11 -> {
            val tracker = captured as EventsTracker
            // The first batch is checked only after one full tracking interval, and the loop below
            // ends only by cancellation.
            delay(tracker.trackingDurationMs)
            while (true) {
                // Example: with 5 collected events, 2 already tracked and maxEventsPerTrack 2, the
                // 3 untracked ones are filtered and only the first 2 are consumed; the third is
                // picked up on a later pass because it is still not tracked.
                val newEvents = tracker.collector
                    .collectedEvents
                    .map(tracker.eventMapper)
                    .filter { it !in tracker.trackedEvents }
                    .take(tracker.maxEventsPerTrack)
                if (newEvents.isNotEmpty()) {
                    tracker.consumeNewEvents(newEvents)
                    // Recording consumed events keeps them out of every later batch.
                    tracker.trackedEvents += newEvents
                }
                delay(tracker.trackingDurationMs)
            }
        }
        12 -> {
            val viewModel = captured as FailDialogViewModel
            // Each notify becomes one result on the private event stream, except AnalysisPurchase,
            // which is ignored.
            viewModel.store.notifies.collect { notify ->
                when (notify) {
                    is Notify.AnalysisPurchase -> Unit
                    is Notify.CloseFailModal -> {
                        // Only the payment id comes from the notify; the payment intent id is sent
                        // as null.
                        val result = FailModalNonPayResult(
                            azurePaymentId = notify.azurePaymentId,
                            azurePaymentIntentId = null,
                        )
                        viewModel.privateEvents.emitAndLogError(TAG, err = UnexpectedException(), result)
                    }
                    is Notify.OpenInfo -> {
                        viewModel.privateEvents.emitAndLogError(TAG, err = UnexpectedException(), OpenCommercialPopupResult())
                    }
                    is Notify.OpenPartners -> {
                        viewModel.privateEvents.emitAndLogError(TAG, err = UnexpectedException(), OpenPartnersResult(azurePaymentIntentId = null))
                    }
                    is Notify.OpenPopup -> {
                        viewModel.privateEvents.emitAndLogError(TAG, err = UnexpectedException(), OpenPopupResult(notify.azurePaymentIntent))
                    }
                    is Notify.CloseFillForm -> {
                        viewModel.privateEvents.emitAndLogError(TAG, err = UnexpectedException(), SuspendPaymentResult())
                    }
                }
            }
        }
        13 -> {
            val fragment = captured as FavoriteListFragment
            // collectLatest cancels handling of an older load state when a newer one arrives.
            fragment.cardGroupAdapter.loadStateFlow.collectLatest { loadState ->
                val refresh = (loadState.refresh as? LoadState.Error)

                // Only an error on the refresh state triggers this; append and prepend errors are
                // ignored.
                if (refresh != null) {
                    // Clears the adapter's data after a refresh error
                    fragment.cardGroupAdapter.submitData(lifecycle = fragment.viewLifecycleOwnerLiveData.value!!.lifecycle, PagingData.empty())
                }
            }
        }
        14 -> {
            val node = captured as FocusableNode
            // Suspends while the focusable node is brought into view.
            node.bringIntoView()
        }
        15 -> {
            val loader = captured as AsyncFontListLoader
            // Starts loading the font list and returns the loader's result.
            loader.load()
        }
        16 -> {
            val dialog = captured as GracePeriodDialog
            // The background is set only for a successful config whose image blur is zero or more;
            // for example a blur of 0 sets it and a blur of -1 does not.
            dialog.viewModel.appConfig()
                .loaded()
                .collectLatest { result ->
                    if (result is PipelineState.Successful<GracePeriodConfig> && result.data.image.blur >= 0) {
                        dialog.gracePeriodSetBackground()
                    }
                }
        }
        17 -> {
            val vm = captured as HeaderPlayerViewModel
            // Only a running fullscreen player clears the header state to null; a false value
            // leaves it unchanged.
            vm.playerInfoProvider.isFullscreenPlayerRunningFlow().collect { running ->
                if (running) {
                    vm.state.value = null
                }
            }
        }
        18 -> {
            val fragment = captured as IProfileScreenFragment
            // A nontransferable state follows the action given in the fragment's args, a transfer
            // error always shows the adoption dialog, and every other state is ignored.
            fragment.profileScreenViewModel.availabilityState()
                .collectLatest { event ->
                    when (event) {
                        AvailabilityState.Nontransferable -> {
                            when (fragment.args.nontransferableAction) {
                                NontransferableAction.Toast -> {
                                    // The toast comes first, then the view model is asked to show
                                    // the profile screen by default.
                                    fragment.requireContext().showToast(fragment.getString(R.string.error_subscription_adoption))
                                    fragment.profileScreenViewModel.showProfileScreenByDefault()
                                }
                                NontransferableAction.Dialog -> fragment.showSubscriptionAdoptionDialog()
                            }
                        }
                        AvailabilityState.TransferError -> {
                            fragment.showSubscriptionAdoptionDialog()
                        }
                        else -> Unit
                    }
                }
        }
        19 -> {
            val handler = captured as InteractionHeartbeatHandler
            // Sends the handler's current stat with false as the second argument.
            handler.sendInteractionStat(handler.stat, false)
        }
        20 -> {
            val tracker = captured as InvalidationTracker
            // Passes an empty array together with the tracker's scheduled and completed callbacks.
            tracker.e.refreshInvalidation(emptyArray(), tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        21 -> {
            val gridState = captured as LazyGridState
            // Interrupts any scroll in progress on the grid.
            gridState.stopScroll()
        }
        22 -> {
            val it = captured as LazyLayoutScrollDeltaBetweenPasses
            // Springs to 0f with medium-low stiffness; the 0.5f visibility threshold lets the
            // animation end once it is within half a unit of the target.
            @Suppress("RemoveExplicitTypeArguments")
            it.b.animateTo(
                0f,
                animationSpec = spring(stiffness = StiffnessMediumLow, visibilityThreshold = 0.5f),
                sequentialAnimation = true,
            )
        }
        23 -> {
            val staggeredGridState = captured as LazyStaggeredGridState
            staggeredGridState.stopScroll()
        }
        24 -> {
            val node = captured as MagnifierNode
            // After each draw signal, waits for the next frame and refreshes the magnifier content
            while (true) {
                node.I?.receive()
                when {
                    node.D != null -> {
                        // The empty frame callback only waits for the next frame before the
                        // content is updated.
                        withFrameMillis { }
                        node.D?.updateContent()
                    }
                }
            }
        }
        25 -> {
            val controller = captured as MainController
            // Refreshes the promo button state held by the controller.
            controller.updateMenuPromoButton()
        }
        26 -> {
            val measurementManager = captured as MeasurementHolder
            // Returns the measurement API status from the holder's manager.
            measurementManager.manager.getMeasurementApiStatus()
        }
        27 -> {
            val t = captured as MediaItemTransaction
            // The fetch runs on the caller's dispatcher, and only applying the fetched content is
            // moved to the main thread.
            val content = t.plugin.restrictedFetchContent(t.mediaItem)
            withContext(Dispatchers.Main) {
                t.plugin.applyFetchedContentOnMainThread(t.mediaItem, content)
            }
        }
        28 -> {
            val buttonState = captured as MediaRouteButtonState
            // Returns whatever observe returns for the button state.
            buttonState.observe()
        }
        else -> {
            val provider = captured as MenuPromoButtonProvider
            // Users with any subscription get null, so no promo item is returned; everyone else
            // gets the provider's menu promo item.
            if (provider.subscriptionStore.hasAnySubscription()) {
                null
            } else {
                provider.getMenuPromoButtonItem()
            }
        }
    }
}
