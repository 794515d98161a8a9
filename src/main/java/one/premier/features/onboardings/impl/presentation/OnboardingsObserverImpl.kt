/*
 * Routes onboarding events from a flow to a fragment: it shows or dismisses onboarding dialogs and
 * anchors tooltips to views found on screen. observeOnboardingsDialogEvents collects events while
 * the owner is at least at minActiveState. It sends each event to showOnboardingDialog,
 * dismissOnboardingDialog or showTooltipForView. For a tooltip, a launched job measures the anchor
 * view's window rect into the tooltip delegate. tryToShowTooltip then may load a picture and
 * starts a job per page control that pushes the tooltip data to the activity-scoped
 * OnboardingDialogViewModel each time the owner resumes. Those jobs live in shared maps and
 * fields, and are cancelled when the owner drops below STARTED.
 */
package one.premier.features.onboardings.impl.presentation

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gpm.premier.component.presentationlayer.misc.getDeviceType
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.popup.BaseOnboardingDialog
import one.premier.features.onboardings.impl.presentation.popup.IOnboardingsDialogHandler
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.toOnboardingPopupInitialState
import one.premier.features.onboardings.impl.presentation.popup.tooltip.GlobalScrollStopper
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingPageControlMapper
import one.premier.features.onboardings.impl.presentation.popup.tooltip.TabsPageControl
import one.premier.ui_core.tooltip.TooltipCoreProperties
import one.premier.ui_core.tooltip.custom.TooltipData
import org.koin.java.KoinJavaComponent.getKoin

internal class OnboardingsObserverImpl: IOnboardingsObserver {

    /**
     * Each dependency is resolved from Koin on first access, not at construction.
     */
    private val dialogHandlerLazy: IOnboardingsDialogHandler by getKoin().inject()

    private val resourceManagerLazy: ResourceManager by getKoin().inject()

    private val imageLoaderLazy: ImageLoaderFeature by getKoin().inject()

    /**
     * Keyed by page control; each job re-sends that tooltip's data to the view model on every
     * resume. invokeShow cancels an existing entry before replacing it, so a key holds one live
     * job. The map is emptied when the owner stops.
     */
    private val tooltipUpdateCoordinatesJobs = mutableMapOf<String, Job>()
    /**
     * The single pending anchor-lookup-and-show job; each showTooltipForView call cancels the
     * previous one, so only the latest tooltip request proceeds.
     */
    private var tooltipUpdateJob: Job? = null

    override val onboardingsDialogHandler: IOnboardingsDialogHandler get() = dialogHandlerLazy

    override fun observeOnboardingsDialogEvents(
        fragment: Fragment,
        lifecycleOwner: LifecycleOwner,
        eventFlow: Flow<OnboardingsFluxEvent>,
        slug: String?,
        minActiveState: Lifecycle.State
    ) {
        // True when the fragment is the top entry of its parent's back stack
        fun isFragmentOnTop(): Boolean {
            // Compares the name of the last back stack entry with this fragment's tag; for
            // example, with 3 entries it reads index 2. An empty back stack counts as on top.
            val fm = fragment.parentFragmentManager
            val count = fm.backStackEntryCount
            if (count > 0) {
                val topEntry: FragmentManager.BackStackEntry = fm.getBackStackEntryAt(count - 1)
                return topEntry.name == fragment.tag
            }
            return true
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                // The collection restarts each time the owner reaches minActiveState again and
                // stops when it falls below it.
                eventFlow.collectLatest { event ->
                    if (event is OnboardingsFluxEvent.ShowOnboardingDialogEvent && isFragmentOnTop()) {
                        // Dialogs and tooltips are shown only from the fragment that is on top,
                        // but a dismiss is handled whatever the fragment's position.
                        showOnboardingDialog(
                            fragment = fragment,
                            config = event.config
                        )
                    } else if (event is OnboardingsFluxEvent.DismissOnboardingDialogEvent) {
                        // The queue removed the element (next or cancel), so its dialog goes too.
                        dismissOnboardingDialog(
                            fragment = fragment,
                            element = event.element
                        )
                    } else if (event is OnboardingsFluxEvent.ShowOnboardingTooltipEvent && isFragmentOnTop() && !fragment.isHidden) {
                        // Only the shown screen anchors the tooltip: a tab hidden behind it would find
                        // no anchor and move the queue on past the tooltip.
                        showTooltipForView(
                            fragment = fragment,
                            lifecycleOwner = lifecycleOwner,
                            config = event.config
                        )
                    }
                }
            }
        }

        // Stops pending tooltip coordinate updates when the owner leaves the started state
        lifecycleOwner.lifecycleScope.launch {
            // This block does nothing but wait to be cancelled. When the owner leaves STARTED,
            // repeatOnLifecycle cancels it, and the finally step drops every coordinate job, so
            // the next show starts a fresh job.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    awaitCancellation()
                } finally {
                    tooltipUpdateCoordinatesJobs.values.forEach { it.cancel() }
                    tooltipUpdateCoordinatesJobs.clear()
                }
            }
        }
    }

    override fun showOnboardingDialog(
        fragment: Fragment,
        config: OnboardingPopupConfig
    ) {
        // Looks only at the child fragments for an onboarding dialog, but looks at both child and
        // parent fragments for any dialog.
        val onboardingDialogShown = fragment.childFragmentManager.fragments
            .any { it is BaseOnboardingDialog }
        // Another dialog on screen blocks the popup unless an onboarding dialog is already shown
        val anotherDialog = fragment.childFragmentManager.fragments.any { it is DialogFragment } ||
                fragment.parentFragmentManager.fragments
                    .any { it is DialogFragment }
        // If the child manager already holds a BaseOnboardingDialog, the call goes through even
        // when other dialogs exist. If only some other DialogFragment is present, the popup is
        // dropped silently.
        if (!onboardingDialogShown && anotherDialog) return

        onboardingsDialogHandler.showOnboardingDialog(
            childFragmentManager = fragment.childFragmentManager,
            config = config
        )
    }

    override fun showTooltipForView(
        fragment: Fragment,
        lifecycleOwner: LifecycleOwner,
        config: OnboardingPopupConfig
    ) {
        // A detached fragment has no activity, so nothing happens and the queue is not advanced.
        val activity = fragment.activity ?: return
        // The view model is scoped to the activity, so all fragments of that activity and every
        // method here share one instance.
        val model = ViewModelProvider(activity)[OnboardingDialogViewModel::class.java]

        // Get delegate from the appropriate source
        val tooltipDelegate = (fragment as? OnboardingTooltipViewDelegate)
            ?: (activity as? OnboardingTooltipViewDelegate)

        // Exit early if no delegate found
        if (tooltipDelegate == null) {
            // With no delegate, the tooltips are cleared rather than advanced one by one.
            model.clearTooltips()
            return
        }

        // An element without a page control cannot be anchored, so the queue moves on to the next
        // tooltip.
        val tooltipScreen = config.element.pageControl ?: run {
            // Handle missing pageControl
            closeCurrentTooltipAndMoveToNext(fragment, model)
            return
        }

        // Cancel any existing job
        tooltipUpdateJob?.cancel()

        // Start new job
        tooltipUpdateJob = lifecycleOwner.lifecycleScope.launch {
            // Suspends while the delegate looks for the anchor view. It stores the anchor data
            // only when a view is found and not skipped; tryToShowTooltip then decides by whether
            // the delegate holds data for this page control.
            lookForTooltipResourceInViewHierarchy(
                tooltipDelegate = tooltipDelegate,
                popupConfig = config,
                tooltipScreen = tooltipScreen,
                fragment = fragment
            )

            tryToShowTooltip(
                tooltipDelegate = tooltipDelegate,
                popupConfig = config,
                tooltipScreen = tooltipScreen,
                fragment = fragment,
                owner = lifecycleOwner
            )
        }
    }

    override fun dismissOnboardingDialog(
        fragment: Fragment,
        element: OnboardingConfigElement
    ) {
        val model = ViewModelProvider(fragment.requireActivity())[OnboardingDialogViewModel::class.java]
        val tooltipDelegate = (fragment as? OnboardingTooltipViewDelegate)
            ?: (fragment.activity as? OnboardingTooltipViewDelegate)

        // On non-TV devices, a page control's tooltip data is removed when it is not one of the
        // TabsPageControl values, or when it is the search tab. Data for the other tab page
        // controls is kept.
        if (!fragment.requireActivity().isTv()) {
            element.pageControl?.let {
                if (!TabsPageControl.entries.map { it.value }.toSet().contains(it) || it == TabsPageControl.PAGE_CONTROL_TABS_SEARCH.value) {
                    tooltipDelegate?.removeTooltipData(it)
                }
            }
        }

        // The view model is notified before the handler removes the dialog by element id.
        model.onDismiss()
        onboardingsDialogHandler.dismissOnboardingDialog(
            childFragmentManager = fragment.childFragmentManager,
            elementId = element.id
        )
    }

    /**
     * Shows whatever tooltips the activity-scoped view model holds as pending.
     */
    override fun showPendingTooltips(activity: FragmentActivity) {
        val model = ViewModelProvider(activity)[OnboardingDialogViewModel::class.java]
        model.showPendingTooltips()
    }

    private suspend fun lookForTooltipResourceInViewHierarchy(
        tooltipDelegate: OnboardingTooltipViewDelegate,
        popupConfig: OnboardingPopupConfig,
        tooltipScreen: String,
        fragment: Fragment
    ) {
        // The mapper turns page control, slug and TV flag into a resource name. ResourceManager
        // then resolves that name to an id, which the delegate uses to find the view.
        val slug = popupConfig.slug
        val resourceName = OnboardingPageControlMapper.getResourceName(
            pageControl = tooltipScreen,
            slug = slug,
            isTv = fragment.requireContext().isTv()
        )
        val resourceId = resourceManagerLazy.getResourceId(resourceName)
        val viewOnScreen = tooltipDelegate.getViewOnScreen(fragment, tooltipScreen, resourceId)

        viewOnScreen ?: return
        // The found view's tag is passed as the slug, so the mapper can decide from the view
        // itself that this anchor needs no tooltip.
        if (OnboardingPageControlMapper.shouldSkipTooltip(tooltipScreen, slug = viewOnScreen.tag?.toString())) return

        // disable global scrolling when tooltip is shown
        GlobalScrollStopper.enable(fragment.requireActivity())

        // Calculate the tooltip rect
        val viewLocation = IntArray(size = 2)
        // Fills the array with the view's x and y in window coordinates.
        viewOnScreen.getLocationInWindow(viewLocation)

        // For example, a 200×80 view at (40, 300) gives a rect of left 40, top 300, right 240 and
        // bottom 380.
        val tooltipRect = IntRect(
            left = viewLocation[0],
            top = viewLocation[1],
            right = viewLocation[0] + viewOnScreen.width,
            bottom = viewLocation[1] + viewOnScreen.height
        )

        // The tooltip is placed below the anchor and centered on it.
        tooltipDelegate.updateTooltipData(
            pageControl = tooltipScreen,
            tooltipData = TooltipData(
                side = TooltipCoreProperties.Side.Down,
                placement = TooltipCoreProperties.Placement.Center,
                anchorRect = tooltipRect
            )
        )
    }

    private fun tryToShowTooltip(
        tooltipDelegate: OnboardingTooltipViewDelegate,
        popupConfig: OnboardingPopupConfig,
        tooltipScreen: String,
        fragment: Fragment,
        owner: LifecycleOwner
    ) {
        // Data present means the anchor lookup succeeded for this page control; otherwise the else
        // branch reports a missing anchor and advances.
        val model = ViewModelProvider(fragment.requireActivity())[OnboardingDialogViewModel::class.java]

        if (tooltipDelegate.getTooltipData(tooltipScreen) != null) {
            val deviceType = fragment.requireContext().getDeviceType()
            val state = popupConfig.toOnboardingPopupInitialState(deviceType)
            val isTv = (deviceType == DeviceType.TV)

            // Initializes the view model with the popup state and replaces this page control's
            // job. The job re-reads the delegate's data on every resume, so it picks up
            // coordinates the delegate updated in the meantime.
            val invokeShow: (Painter?) -> Unit = { painter ->
                model.initialize(state)
                tooltipUpdateCoordinatesJobs[tooltipScreen]?.cancel()
                tooltipUpdateCoordinatesJobs[tooltipScreen] = owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        val data = tooltipDelegate.getTooltipData(tooltipScreen)
                        if (data != null) {
                            updateTooltipData(
                                state = state,
                                painter = painter,
                                fragment = fragment,
                                data = data,
                                isTv = isTv
                            )
                        }
                    }
                }
            }

            val skipTooltip: () -> Unit = {
                closeCurrentTooltipAndMoveToNext(fragment, model)
            }

            // Load the preview picture first when the state has one
            if (state.pictures.firstOrNull()?.url.isNullOrEmpty().not()) {
                // The painter arrives in a callback, so the fragment is checked to still be added
                // first. A null painter skips the tooltip only when the state counts as
                // unsupported without a picture; otherwise the tooltip shows without one.
                imageLoaderLazy.loadBitmapAsPainter(
                    fragment.requireContext(),
                    state.pictures.firstOrNull()?.url
                ) { painter ->
                    if (fragment.isAdded) {
                        if (painter == null && state.isUnsupportedConfig(isTv, null)) {
                            skipTooltip.invoke()
                        } else {
                            invokeShow.invoke(painter)
                        }
                    }
                }
            } else if (state.isUnsupportedConfig(isTv, null)) {
                // With no picture URL, the same unsupported check runs with no painter.
                skipTooltip.invoke()
            } else {
                invokeShow.invoke(null)
            }
        } else {
            model.onTooltipAnchorViewNotFound(popupConfig)
            closeCurrentTooltipAndMoveToNext(fragment, model)
        }
    }

    private fun updateTooltipData(
        state: OnboardingDialogState,
        painter: Painter?,
        fragment: Fragment,
        data: TooltipData,
        isTv: Boolean
    ) {
        // A fragment with no activity, or one that is no longer added, sends nothing; the job
        // simply tries again on the next resume.
        fragment.activity?.let { activity ->
            if (fragment.isAdded) {
                val modelOfActivity = ViewModelProvider(activity)[OnboardingDialogViewModel::class.java]

                // TV receives only the painter and anchor data. Mobile also gets a button
                // callback.
                if (isTv) {
                    modelOfActivity.obtainEvent(
                        OnboardingDialogAction.OnTvTooltipData(painter, data)
                    )
                } else {
                    modelOfActivity.obtainEvent(
                        OnboardingDialogAction.OnMobileTooltipData(
                            painter,
                            data,
                            { button ->
                                // A button of an unsupported config (no picture) only moves the
                                // queue on; any other button does its action, as a dialog's does.
                                if (state.isUnsupportedConfig(false, null)) {
                                    // This check always passes false for TV, whatever device the
                                    // tooltip was built for.
                                    modelOfActivity.moveToNextTooltip()
                                } else {
                                    modelOfActivity.obtainEvent(OnboardingDialogAction.OnActionClick(button))
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Turns global scrolling back on, after the anchor lookup turned it off, before the view model
     * advances the queue.
     */
    private fun closeCurrentTooltipAndMoveToNext(fragment: Fragment, model: OnboardingDialogViewModel) {
        GlobalScrollStopper.disable(fragment.requireActivity())
        model.moveToNextTooltip()
    }
}
