/*
 * Hosts onboarding tooltips inside an activity's ComposeView and records where the views they
 * point at sit on screen. Anchor rectangles are kept in a snapshot map keyed by page-control
 * string. Views are located with getViewOnScreen, and their screen rect is stored after the next
 * layout pass or through updateTooltipData. Once a rect is stored, the shared
 * OnboardingDialogViewModel is asked to show pending tooltips. Every ViewModel lookup uses the
 * activity as owner, so all methods reach the same instance. initOnboardingTooltip starts the
 * content and the link-event collector, and destroyOnboardingTooltip empties that content.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntRect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogEvent
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingPageControlMapper.ContentDetailsHandheldPageControlResourceImpl
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingPageControlMapper.MainHandheldPageControlResourceImpl
import one.premier.ui_core.tooltip.TooltipCoreProperties
import one.premier.ui_core.tooltip.custom.TooltipData
import one.premier.ui_tv.theme.PremierTheme
import one.premier.uikit.isVisibleMoreThan
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class OnboardingTooltipViewDelegateImpl : OnboardingTooltipViewDelegate {
    /**
     * Snapshot state, so writes here wake the snapshotFlow in showPendingTooltipsWhenPositioned
     * and recompose any composable reading the map.
     */
    override val tooltipDataMap: SnapshotStateMap<String, TooltipData> = mutableStateMapOf()

    /**
     * Each dependency is resolved lazily from the global Koin container on first access.
     */
    private val resourceManager by KoinJavaComponent.getKoin().inject<ResourceManager>()
    private val context by KoinJavaComponent.getKoin().inject<Context>()
    /**
     * The named qualifier selects one particular OnboardingActionLinkHandler binding; it is
     * invoked directly with the activity and URL and returns whether the link opened.
     */
    private val onboardingDeeplinkHandler by KoinJavaComponent.getKoin().inject<OnboardingActionLinkHandler>(
        qualifier = named(TAG_DEEPLINK_HANDLER),
    )

    private val externalLinkResolver by KoinJavaComponent.getKoin().inject<ExternalLinkResolver>()

    /**
     * The collector runs in the activity's lifecycleScope, so it is cancelled when the activity is
     * destroyed; deeplinks and web links are opened by different services but reported the same
     * way.
     */
    fun collectEvents(activity: FragmentActivity) {
        val source: OnboardingDialogViewModel = ViewModelProvider(activity)[OnboardingDialogViewModel::class.java]
        activity.lifecycleScope.launch {
            // Collected only while the activity is started; a link's outcome moves the tooltips on.
            source.eventFlow.flowWithLifecycle(activity.lifecycle).collect {
                when (it) {
                    is OnboardingDialogEvent.OpenDeeplink -> {
                        onLinkOpened(source, onboardingDeeplinkHandler(activity, it.url))
                    }

                    is OnboardingDialogEvent.OpenHtmlLink -> {
                        onLinkOpened(source, externalLinkResolver.open(activity, it.url))
                    }
                }
            }
        }
    }

    /**
     * Success and failure are both reported against the POPUP_TOOLTIP config type, and the
     * ViewModel decides what follows.
     */
    private fun onLinkOpened(source: OnboardingDialogViewModel, opened: Boolean) {
        if (opened) {
            source.onSuccessLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
        } else {
            source.onBadLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
        }
    }

    /**
     * The view is found by resource name; an empty setContent drops the tooltip composition but
     * keeps the view. A missing view or one that is not a ComposeView is ignored.
     */
    override fun destroyOnboardingTooltip(activity: FragmentActivity) {
        activity.findViewById<View?>(resourceManager.getResourceId("tooltipComposeView"))?.let {
            if (it is ComposeView) {
                it.setContent { }
            }
        }
    }

    /**
     * Event collection starts before the content is set, and the content collects ViewModel state
     * only while the activity's lifecycle allows it. Links tapped inside the tooltip go through
     * the external resolver, not the deeplink handler.
     */
    override fun initOnboardingTooltip(activity: FragmentActivity) {
        val source: OnboardingDialogViewModel = ViewModelProvider(activity)[OnboardingDialogViewModel::class.java]
        collectEvents(activity)

        activity.findViewById<View?>(resourceManager.getResourceId("tooltipComposeView"))?.let {
            if (it is ComposeView) {
                it.setContent {
                    PremierTheme {
                        val tooltipState = source.state().collectAsStateWithLifecycle()

                        OnboardingTooltipContent(
                            state = tooltipState,
                            onClick = source::onCancelTooltip,
                            onLinkClick = { link -> onLinkOpened(source, externalLinkResolver.open(activity, link)) },
                            onDismiss = { source.moveToNextTooltip() }
                        )
                    }
                }
            }
        }
    }

    override fun getTooltipData(pageControl: String) = tooltipDataMap[pageControl]

    /**
     * Main-screen controls are searched only inside the fragment's own view, and season controls
     * inside the activity's seasons gallery. requireView and requireActivity throw if the fragment
     * has no view or activity.
     */
    override fun getViewOnScreen(fragment: Fragment, pageControl: String, resId: Int): View? {
        val view: View? = when (pageControl) {
            MainHandheldPageControlResourceImpl.SEARCH.pageControl,
            MainHandheldPageControlResourceImpl.PROFILE_LOGO.pageControl,
            MainHandheldPageControlResourceImpl.LOGO.pageControl -> {
                fragment.requireView().findViewById(resId)
            }

            ContentDetailsHandheldPageControlResourceImpl.SEASON_TRAILERS.pageControl -> {
                val seasonsGallery = fragment.requireActivity().findViewById<LayoutSeasonsGallery?>(R.id.seasons_gallery)
                seasonsGallery?.getTrailersView()
            }

            ContentDetailsHandheldPageControlResourceImpl.SEASONS_FIRST_NUMBER.pageControl -> {
                val seasonsGallery = fragment.requireActivity().findViewById<LayoutSeasonsGallery?>(R.id.seasons_gallery)
                seasonsGallery?.getFirstVisibleSeasonView()
            }

            ContentDetailsHandheldPageControlResourceImpl.DOWNLOAD.pageControl -> {
                val seasonsGallery = fragment.requireActivity().findViewById<LayoutSeasonsGallery?>(R.id.seasons_gallery)
                val firstVideoView = seasonsGallery?.getFirstVisibleVideoView()
                val downloadView = firstVideoView?.findViewById<View>(R.id.layout_download)
                // If the first visible episode has no download layout, or no gallery exists, the
                // lookup falls back to resId across the whole activity.
                downloadView ?: fragment.requireActivity().findViewById<View?>(resId)
            }

            else -> {
                fragment.requireActivity().findViewById<View?>(resId)
            }
        }
        // A view is returned only when isVisibleMoreThan(90) holds for it; otherwise the caller
        // gets null just as if nothing were found.
        return if (view?.isVisibleMoreThan(90) == true) view else null
    }

    override fun removeTooltipData(pageControl: String) {
        tooltipDataMap.remove(pageControl)
    }

    /**
     * On TV every entry is dropped. On mobile the key set is first copied into a list, so the
     * removals below do not touch the collection being filtered.
     */
    override fun resetTooltipDataMap() {
        if (context.isTv()) {
            tooltipDataMap.clear()
        } else {
            val tabsPageControls = TabsPageControl.entries
                .map { it.value }
                .toSet()
            // Tab tooltips survive the reset, except the search tab
            val deleteList = tooltipDataMap.keys
                .filterNot {
                    tabsPageControls.contains(it) && it != TabsPageControl.PAGE_CONTROL_TABS_SEARCH.value
                }

            deleteList.forEach {
                tooltipDataMap.remove(it)
            }
        }
    }

    /**
     * Suspends until the map holds a non-zero rect for pageControl, then triggers pending tooltips
     * once. snapshotFlow emits the current value first, so an already stored rect resumes at once.
     * If the owner is destroyed first, the coroutine is cancelled and nothing is shown.
     */
    override fun showPendingTooltipsWhenPositioned(
        pageControl: String,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ) {
        lifecycleOwner.lifecycleScope.launch {
            snapshotFlow { tooltipDataMap[pageControl] }
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .filter {
                    it?.anchorRect != null && it.anchorRect != IntRect.Zero
                }
                .first()
            ViewModelProvider(activity)[OnboardingDialogViewModel::class.java].showPendingTooltips()
        }
    }

    override fun updateTooltipData(pageControl: String, tooltipData: TooltipData) {
        tooltipDataMap[pageControl] = tooltipData
    }

    /**
     * The listener fires only on a layout pass after this call, so a view that never lays out
     * again is never recorded. A null view does nothing.
     */
    override fun updateTooltipDataOnViewLayout(activity: FragmentActivity, pageControl: String, view: View?) {
        view?.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Screen coordinates are used, not parent-relative ones: a 200x48 view at (40,
                    // 600) gives left 40, top 600, right 240, bottom 648.
                    val viewPos = IntArray(2)
                    view.getLocationOnScreen(viewPos)

                    // Only side, placement and rect are set here, with the side fixed to Down and
                    // the placement to Center.
                    val tooltipData = TooltipData(
                        side = TooltipCoreProperties.Side.Down,
                        placement = TooltipCoreProperties.Placement.Center,
                        anchorRect = IntRect(
                            left = viewPos[0],
                            top = viewPos[1],
                            right = viewPos[0] + view.width,
                            bottom = viewPos[1] + view.height
                        )
                    )

                    // The rect is stored before the ViewModel is asked, so anything reading the
                    // map in response already finds it.
                    updateTooltipData(
                        pageControl = pageControl,
                        tooltipData = tooltipData
                    )

                    ViewModelProvider(activity)[OnboardingDialogViewModel::class.java].showPendingTooltips()

                    // Removing itself after the first callback makes the listener one-shot.
                    view.removeOnLayoutChangeListener(this)
                }
            }
        )

    }

    private companion object {
        const val TAG_DEEPLINK_HANDLER = "TAG_DEEPLINK_HANDLER"
    }
}
