/*
 * Runs one of several UI side effects chosen by mode, taking its inputs from the untyped receiver
 * and four argument slots. Modes 4 and the default also read value. Each slot is cast to the type
 * the chosen mode expects, so a caller must fill the slots in that mode's order or get a
 * ClassCastException. Modes 1, 3 and 5 start work in the given coroutineScope and return without
 * waiting for it. Mode 1 alone returns its launched Job, and every other mode returns Unit.
 */
package valvovia

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.objects.ResultsItemPromo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentStatusHandler
import one.premier.feature.showcases.ui.mobile.rows.promo.processBannerImpression
import one.premier.feature.showcases.ui.mobile.rows.promo.processContentDetailsPromoImpression
import one.premier.features.apptabs.presentationlayer.imageload.TabChangeableImageLoader
import one.premier.features.apptabs.presentationlayer.objects.IconState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.DownloadTrackSelectorUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views.DownloadTrackSelectorStorageView
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views.DownloadTrackSelectorView
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController

class UiActionCoroutine(
    private val mode: Int,
    private var receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) {
    /**
     * value is read only by mode 4 (a page and flag Pair) and by the default mode (the download
     * selector state). coroutineScope is used only by modes 1, 3 and 5.
     */
    suspend fun run(coroutineScope: CoroutineScope, value: Any?): Any? {
        when (mode) {
            // Loads the tab icon from the active and not-active URLs of the IconState in arg2. The
            // callback writes the same drawable, possibly null, into both states, arg3 and arg4.
            0 -> TabChangeableImageLoader.loadTabBarStateImage(
                receiver as Context,
                arg1 as ImageLoaderFeature,
                (arg2 as IconState).activeIcon.url,
                (arg2 as IconState).notActiveIcon.url
            ) { result: Drawable? ->
                (arg3 as MutableState<Drawable?>).value =
                    result
                (arg4 as MutableState<Drawable?>).value = result
            }

            1 -> {
                val node = arg1 as BringIntoViewResponderNode
                val childCoordinates = arg2 as LayoutCoordinates
                val boundsProvider = arg3 as Function0<*>
                // Both launches are children of coroutineScope and run concurrently. The child
                // request is not awaited before the parent request starts.
                coroutineScope.launch {
                    bringChildIntoView(
                        node,
                        childCoordinates,
                        boundsProvider
                    )
                }
                val request = arg4 as BringIntoViewRequest
                // Only this second Job is returned, so cancelling it leaves the first launch
                // running.
                return coroutineScope.launch {
                    bringParentIntoView(
                        node,
                        request
                    )
                }
            }

            2 -> {
                val linkedHashMap = arg2 as MutableMap<Any?, Any?>
                val mutableStateList =
                    arg1 as NavHostController
                val transition =
                    receiver as Transition<NavBackStackEntry>
                // Cleanup runs only once the transition has settled, with current and target
                // states equal. The controller's current entry must also be absent or equal to
                // that target, so calls made mid-animation do nothing.
                if (transition.currentState == transition.targetState) {
                    val currentBackStackEntry = mutableStateList.currentBackStackEntry
                    if (currentBackStackEntry == null || transition.targetState == currentBackStackEntry) {
                        val `this`: Iterable<NavBackStackEntry> =
                            (arg3 as State<*>).value as Iterable<NavBackStackEntry>
                        val navigator = arg4 as ComposeNavigator
                        // Every entry held in the arg3 state is reported complete to the
                        // ComposeNavigator, not only the target.
                        for (entry in `this`) {
                            navigator.onTransitionComplete(entry)
                        }
                        val next: Set<Map.Entry<Any?, Any?>> =
                            linkedHashMap.entries
                        // Keys to drop are gathered into a separate map first, because removing
                        // from linkedHashMap while iterating its entries could throw
                        // ConcurrentModificationException.
                        val linkedHashMap2: MutableMap<Any?, Any?> =
                            LinkedHashMap<Any?, Any?>()
                        for (`object` in next) {
                            val key = `object`.key
                            // Example: with keys a, b and the target id, a and b are copied here
                            // and then removed, leaving only the target's entry.
                            if (key != transition.targetState.id) {
                                linkedHashMap2.put(`object`.key, `object`.value)
                            }
                        }
                        for (key2 in linkedHashMap2.keys) {
                            linkedHashMap.remove(key2)
                        }
                    }
                }
            }

            3 -> {
                val polling = arg1 as Polling
                val paymentId = arg2 as String
                val statusHandler = arg3 as PaymentStatusHandler
                val paymentInformation = arg4 as PaymentInformation
                // The status check is launched first, then the timer is reset and restarted. The
                // Job is stored on polling so it stays reachable through statusCheckJob.
                val job = coroutineScope.launch {
                    polling.checkStatusInvoice(
                        paymentId,
                        statusHandler,
                        paymentInformation
                    )
                }
                polling.timer.reset()
                polling.timer.start()
                polling.statusCheckJob = job
            }

            4 -> {
                val linkedHashMap = value as Pair<*, *>
                val it: List<*> = arg1 as List<*>
                // Pair<Integer, Boolean>
                val first = (linkedHashMap.component1() as Number).toInt()
                val second = linkedHashMap.component2() as Boolean
                // The empty check also keeps mod below from dividing by zero.
                if (!it.isEmpty()) {
                    val count = it.size
                    // выбор показанного баннера
                    // shifts the pager page by its start offset and wraps it into the list
                    val currentPage1 = (first - 1073741822).mod(count)
                    // The index is always in range, so getOrNull gives null only for a null
                    // element. promo is null when the element or its item is null, and a non-null
                    // item of another type fails the ResultsItemPromo cast.
                    val showcaseItem = it.getOrNull(currentPage1) as ShowcaseItem?
                    val promo = (if (showcaseItem != null) showcaseItem.item else null) as ResultsItemPromo?
                    if (!processBannerImpression(
                            currentPage1,
                            promo,
                            (arg2 as PromoImpressionParams),
                            (arg3 as PromoImpressionState),
                            second
                        )
                    ) {
                        // The content-details handler runs only when the banner handler returns
                        // false. The analytics event is sent only when both return false, with
                        // false as its first argument and the same wrapped page index.
                        if (!processContentDetailsPromoImpression(
                                currentPage1,
                                promo,
                                (arg2 as PromoImpressionParams),
                                (arg3 as PromoImpressionState),
                                second
                            )
                        ) {
                            val sectionItemWrapper = (arg2 as PromoImpressionParams).sectionItem
                            (arg4 as PromoSectionController).sendPromoBannerAnalyticsEvent(
                                false,
                                sectionItemWrapper,
                                currentPage1,
                                promo
                            )
                        }
                    }
                }
            }

            5 -> {
                // arg1 is invoked once per run, so each run collects the flow it returns.
                val flow = (
                        arg1 as Function0<Flow<Any?>>
                        )()
                val scaffoldState = arg2 as CollapsingToolbarScaffoldState
                val gridState = arg3 as LazyGridState
                val pagingItems = arg4 as LazyPagingItems<*>
                // launchIn starts collection in coroutineScope and returns its Job at once. That
                // Job is not kept, so collection lasts until the flow completes, fails or the
                // scope is cancelled.
                flow.onEach {
                    handleScrollEvent(it, scaffoldState, gridState, pagingItems)
                }
                    .launchIn(coroutineScope)
            }

            else -> {
                // The default mode binds a DownloadTrackSelectorUiState onto views, applying the
                // track list and the selected track on every call.
                val downloadTrackSelectorUiState =
                    value as DownloadTrackSelectorUiState
                val textView = arg2 as TextView
                val downloadTrackSelectorStorageViewApi =
                    arg3 as DownloadTrackSelectorStorageView
                val downloadTrackSelectorView =
                    arg1 as DownloadTrackSelectorView
                downloadTrackSelectorView.setTracks(downloadTrackSelectorUiState.trackInfos)
                downloadTrackSelectorView.setSelectedTrack(downloadTrackSelectorUiState.selectedTrackInfo)
                // The storage text and storage view share one visibility. Both are VISIBLE, with
                // the available-space text, when storageSpaceInfo exists, and both are GONE
                // otherwise so they take no layout space. The switch is set in either case.
                if (downloadTrackSelectorUiState.storageSpaceInfo != null) {
                    textView.visibility = View.VISIBLE
                    downloadTrackSelectorStorageViewApi.visibility = View.VISIBLE
                    textView.text =
                        downloadTrackSelectorUiState.storageSpaceInfo.availableSpaceHumanText
                    downloadTrackSelectorStorageViewApi.setStorageInfo(
                        downloadTrackSelectorUiState.storageSpaceInfo
                    )
                } else {
                    textView.visibility = View.GONE
                    downloadTrackSelectorStorageViewApi.visibility = View.GONE
                }
                (arg4 as SwitchCompat).setChecked(downloadTrackSelectorUiState.isNeedUseLastQualityForAll)
            }
        }
        // Every mode except 1 reaches this line, since mode 1 returns early with its Job.
        return Unit
    }
}
