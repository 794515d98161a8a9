/*
 * Backs an onboarding popup or tooltip: the view model wraps an OnboardingDialogStore, resolves
 * its collaborators lazily from Koin, and turns the user actions the UI passes in into store
 * events or into calls on the configs delegate that cancel, advance or load dialogs. In init it
 * collects the store's action flow, reports each interaction, then routes close, link and
 * action-element clicks. Every handler reads the store's current state when it runs, so the config
 * and slug it uses are the ones set by initialize. Shown and interacted tracking goes to a
 * separate delegate, and analytics goes to popup or tooltip senders.
 */
package one.premier.features.onboardings.impl.presentation.popup

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IEvent
import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType
import one.premier.features.onboardings.impl.analytics.toAnalyticsData
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipAnalytics
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipButtonClickedData
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipShownData
import one.premier.features.onboardings.impl.getLogger
import one.premier.features.onboardings.impl.presentation.OnboardingDeepLinkResolver
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class OnboardingDialogViewModel : ViewModel() {

    /**
     * Holds the dialog state and the action and event flows; every handler below reads its state
     * at call time.
     */
    private val store = OnboardingDialogStore()

    /**
     * Resolved with the POPUP tag, so dialog clicks report under that tag, while tooltips report
     * through tooltipAnalytics.
     */
    private val analytics: Lazy<OnboardingsAnalytics> = KoinJavaComponent.inject(
        OnboardingsAnalytics::class.java,
        named(OnboardingsAnalyticsType.POPUP.tag)
    )
    private val tooltipAnalytics: Lazy<OnboardingTooltipAnalytics> =
        KoinJavaComponent.inject(OnboardingTooltipAnalytics::class.java)
    /**
     * These Lazy holders resolve their Koin dependency only on the first read of value.
     */
    private val trackInteractDelegate: Lazy<TrackOnboardingInteractDelegate> =
        KoinJavaComponent.inject(TrackOnboardingInteractDelegate::class.java)
    private val configsDelegate: Lazy<IOnboardingConfigsDelegate> =
        KoinJavaComponent.inject(IOnboardingConfigsDelegate::class.java)
    private val deepLinkResolver: Lazy<OnboardingDeepLinkResolver> =
        KoinJavaComponent.inject(OnboardingDeepLinkResolver::class.java)
    private val unsubscribeFeature: Lazy<UnsubscribeFeature> =
        KoinJavaComponent.inject(UnsubscribeFeature::class.java)

    // Признак запуска на ТВ-устройстве
    private val isTv: Boolean by lazy {
        // The Context is looked up from Koin only inside this lazy block, so the check runs once
        // and is cached for the view model's lifetime.
        val context: Context by KoinJavaComponent.inject(Context::class.java)
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /**
     * Created on first use and bound to viewModelScope, so its work is cancelled when the view
     * model is cleared.
     */
    private val showcasesController: Lazy<ShowcasesController> = lazy {
        ShowcasesController(viewModelScope)
    }

    /**
     * One-off UI events such as closing the dialog or opening a web link or deeplink.
     */
    val eventFlow: Flow<IEvent> = store.eventFlow

    init {
        // Обработка нажатий на элементы онбординга
        viewModelScope.launch {
            // Each handled action first reports a user interaction to the delegate before its own
            // handling.
            store
                .actionFlow
                .collect { action ->
                    when (action) {
                        is OnboardingDialogAction.OnCrossButtonClick -> {
                            getConfigsDelegate().onUserInteraction()
                            // The close event goes to the UI before the delegate is told the
                            // dialog was cancelled.
                            store.handle(OnboardingDialogEvent.CloseDialog)
                            onCancelDialog()
                        }

                        is OnboardingDialogAction.OnHtmlLinkClick -> {
                            getConfigsDelegate().onUserInteraction()
                            store.handle(OnboardingDialogEvent.OpenHtmlLink(action.url))
                        }

                        is OnboardingDialogAction.OnActionClick -> {
                            getConfigsDelegate().onUserInteraction()
                            // The slug is read from the state when the action is handled and
                            // passed on for tracking.
                            onActionClick(action.elementAction, state().value.slug)
                        }

                        else -> {}
                    }
                }
        }

        // On TV nothing listens for unsubscribe results, which is why UNSUBSCRIBE_BUTTON simply
        // advances there.
        if (!isTv) {
            // Переход к следующему диалогу после отмены подписки
            viewModelScope.launch {
                // Each notification advances to the next dialog; this is how a non-TV unsubscribe
                // button moves on after cancelSubscription.
                unsubscribeFeature
                    .value
                    .notifies
                    .collect { onNextDialog() }
            }
        }
    }

    /**
     * Builds the interaction payload from the checked checkboxes plus the clicked action. Example:
     * checkbox 5 checked, 6 unchecked, actionId 9 gives actions [(5, true), (9, true)].
     */
    private fun getOnboardingsCountElement(elementId: Int, actionId: Int?): OnboardingsCountElement {
        val actions = state().value.checkBoxActions
            .filter { it.isChecked }
            .map { OnboardingsCountAction(it.config.id, it.isChecked) }
            .toMutableList()
        // With a null actionId only the checked checkboxes are reported.
        if (actionId != null) {
            actions.add(OnboardingsCountAction(actionId, true))
        }
        // The two flags are passed unchanged; onDismiss builds the same element without actions.
        return OnboardingsCountElement(elementId, false, true, actions)
    }

    private fun onActionClick(element: OnboardingsActionElement, slug: String) {
        // Checkbox clicks only update the store; only buttons are tracked and can navigate.
        when (element) {
            is OnboardingsActionElement.CheckBox -> store.handle(OnboardingDialogEvent.CheckboxClick)

            is OnboardingsActionElement.Button -> {
                // Tracking runs in its own coroutine, so the navigation below does not wait for
                // it.
                viewModelScope.launch {
                    trackInteractDelegate.value.onOnboardingInteracted(
                        state().value.onboardingId,
                        getOnboardingsCountElement(state().value.config.id, element.config.id),
                        slug
                    )
                }

                when (element.type) {
                    // A button without a url moves to the next dialog instead of emitting a link
                    // event.
                    OnboardingActionType.EXTERNAL_LINK -> {
                        val url = element.url
                        if (url != null) {
                            store.handle(OnboardingDialogEvent.OpenHtmlLink(url))
                        } else {
                            onNextDialog()
                        }
                    }

                    OnboardingActionType.INTERNAL_LINK -> {
                        val url = element.url
                        if (url != null) {
                            // The resolver decides whether the app supports the deeplink; both
                            // outcomes are sent to the UI as events.
                            if (deepLinkResolver.value.invoke(url)) {
                                store.handle(OnboardingDialogEvent.OpenDeeplink.Valid(url))
                            } else {
                                store.handle(OnboardingDialogEvent.OpenDeeplink.Unsupported(url))
                            }
                        } else {
                            onNextDialog()
                        }
                    }

                    // The button's url, possibly null, is handed to the delegate, which loads the
                    // next popup config in viewModelScope.
                    OnboardingActionType.POPUP ->
                        getConfigsDelegate().loadOnboardingDialogConfigById(
                            state().value.config,
                            element.url,
                            viewModelScope
                        )

                    OnboardingActionType.CANCEL_BUTTON -> onNextDialog()

                    // On non-TV the move to the next dialog waits for the unsubscribe notification
                    // collected in init.
                    OnboardingActionType.UNSUBSCRIBE_BUTTON ->
                        if (isTv) {
                            onNextDialog()
                        } else {
                            unsubscribeFeature
                                .value
                                .cancelSubscription(element.config.unsubscribeProduct)
                        }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * After a link opens successfully the current tooltip or dialog is cancelled; the type picks
     * which.
     */
    fun onSuccessLinkClick(type: OnboardingConfigType) {
        if (type == OnboardingConfigType.POPUP_TOOLTIP) {
            getConfigsDelegate().onCancelTooltip(state().value.config)
            return
        }
        getConfigsDelegate().onCancelDialog(state().value.config)
    }

    /**
     * When a link could not be opened the flow moves to the next tooltip or dialog instead of
     * cancelling.
     */
    fun onBadLinkClick(type: OnboardingConfigType) {
        if (type == OnboardingConfigType.POPUP_TOOLTIP) {
            getConfigsDelegate().onNextTooltip(state().value.config)
            return
        }
        getConfigsDelegate().onNextDialog(state().value.config)
    }

    fun state(): StateFlow<OnboardingDialogState> = store.state()

    /**
     * UI actions enter the store here; the collector in init reacts to those that arrive on
     * actionFlow.
     */
    fun obtainEvent(action: OnboardingDialogAction) {
        store.handle(action)
    }

    private fun getConfigsDelegate(): IOnboardingConfigsDelegate = configsDelegate.value

    fun getShowcasesController(): ShowcasesController = showcasesController.value

    fun onCancelDialog() {
        val state = state().value

        getConfigsDelegate().onCancelDialog(
            element = state.config
        )
    }

    fun onCancelTooltip() {
        val state = state().value

        getConfigsDelegate().onCancelTooltip(
            element = state.config
        )
    }

    /**
     * Reached from buttons without a url, cancel buttons, TV unsubscribe buttons and unsubscribe
     * notifications.
     */
    private fun onNextDialog() {
        getLogger().d { "onNextDialog" }
        val state = state().value

        getConfigsDelegate().onNextDialog(
            element = state.config
        )
    }

    /**
     * The store is filled first; showcases are set only when resourcesItem is present.
     */
    fun initialize(state: OnboardingDialogState) {
        store.initialize(state)
        state.resourcesItem?.let { getShowcasesController().setShowcases(it) }
    }

    fun moveToNextTooltip() {
        val state = state().value

        getConfigsDelegate().onNextTooltip(
            state.config
        )
    }

    /**
     * A missing title is sent as an empty string; the id goes to analytics as text and to the
     * tracker as a number.
     */
    fun onTooltipShown(onboardingTooltipShownData: OnboardingTooltipShownData) {
        tooltipAnalytics.value.sendShownEvent(
            tooltipTitle = onboardingTooltipShownData.tooltipTitle.orEmpty(),
            onboardingId = onboardingTooltipShownData.onboardingId.toString(),
            screenName = onboardingTooltipShownData.slug
        )
        trackInteractDelegate.value.onOnboardingShown(
            onboardingId = onboardingTooltipShownData.onboardingId,
            elementId = onboardingTooltipShownData.elementId,
            slug = onboardingTooltipShownData.slug
        )
    }

    /**
     * A tooltip whose anchor view is missing is queued with the delegate; showPendingTooltips
     * later asks it to show the queue.
     */
    fun onTooltipAnchorViewNotFound(config: OnboardingPopupConfig) {
        getConfigsDelegate()
            .addPendingTooltip(config)
    }

    /**
     * Missing text or url is sent as an empty string and a missing action index as 0.
     */
    fun onTooltipButtonClicked(onboardingTooltipButtonClickedData: OnboardingTooltipButtonClickedData) {
        tooltipAnalytics.value.sendButtonClickEvent(
            tooltipTitle = onboardingTooltipButtonClickedData.tooltipTitle.orEmpty(),
            onboardingId = onboardingTooltipButtonClickedData.onboardingId.toString(),
            buttonText = onboardingTooltipButtonClickedData.buttonText.orEmpty(),
            onboardingUrl = onboardingTooltipButtonClickedData.buttonUrl.orEmpty(),
            actionIndex = onboardingTooltipButtonClickedData.actionIndex ?: 0
        )
    }

    fun onDialogShown(onboardingId: Int, elementId: Int, slug: String) {
        trackInteractDelegate.value.onOnboardingShown(
            onboardingId,
            elementId,
            slug
        )
    }

    fun onDismiss() {
        val state = state().value

        // Interaction is reported only for a positive onboarding id.
        if (state.onboardingId > 0) {
            // Values are copied to locals so the coroutine never reads the state after
            // store.reset().
            val elementId = state.config.id
            val onboardingId = state.onboardingId
            val slug = state.slug
            viewModelScope.launch {
                trackInteractDelegate.value.onOnboardingInteracted(
                    onboardingId = onboardingId,
                    element = OnboardingsCountElement(elementId, false, true),
                    slug = slug
                )
            }
        }
        store.reset()
    }

    fun sendButtonClickEvent(
        config: OnboardingPopupConfig,
        action: OnboardingDialogAction
    ) {
        // Popup analytics covers only action-element and cross-button clicks; other actions send
        // nothing.
        when(action) {
            is OnboardingDialogAction.OnActionClick -> {
                // When the action config's index is not found in the popup's elements, no event is
                // sent.
                config.element.indexOf(action.elementAction.config)?.let { actionIndex ->
                    analytics.value.sendButtonClickEvent(
                        data = config.toAnalyticsData(),
                        action = action.elementAction.config,
                        actionIndex = actionIndex
                    )
                }
            }
            is OnboardingDialogAction.OnCrossButtonClick ->
                analytics.value.sendCloseButtonClickEvent(data = config.toAnalyticsData())

            else -> {}
        }
    }

    /**
     * Shows the tooltips queued by onTooltipAnchorViewNotFound.
     */
    fun showPendingTooltips() {
        getConfigsDelegate().showPendingTooltips()
    }

    /**
     * Delegates tooltip cleanup to the configs delegate.
     */
    fun clearTooltips() {
        getConfigsDelegate().clearTooltips()
    }

}
