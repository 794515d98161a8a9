/*
 * Implements the onboarding config controller as a thin forwarder over two Koin-injected
 * delegates. Config loading, cache handling, queue clearing and the event flow go to the configs
 * delegate. Clicks, close and shown events go to the action delegate. The caller must set
 * onboardingsConfigControllerScope before calling any of the three load methods, because each load
 * runs in that scope and is silently skipped while it is null.
 */
package one.premier.features.onboardings.impl.presentation

import android.content.Context

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import one.premier.features.onboardings.api.domain.IOnboardingActionDelegate
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.getLogger

import org.koin.java.KoinJavaComponent

internal class OnboardingsConfigControllerImpl : OnboardingsConfigController {

    private val configsDelegate: IOnboardingConfigsDelegate by KoinJavaComponent.getKoin().inject()
    /**
     * Holds the caller-supplied scope. This class only reads it and never cancels it.
     */
    private var controllerScope: CoroutineScope? = null

    override fun clearOnboardingsQueue() {
        configsDelegate.clear()
    }

    /**
     * Read at construction, so the configs delegate is resolved from Koin as soon as the
     * controller is created, not on first use.
     */
    override val onboardingsEventFlow: Flow<OnboardingsFluxEvent> = configsDelegate.onboardingDialogEvent

    override var onboardingsConfigControllerScope: CoroutineScope?
        get() = controllerScope
        set(value) {
            controllerScope = value
        }

    override fun handleOnboardingAction(
        context: Context,
        onboardingId: Int,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementAction: OnboardingElementActionConfig?,
        isNeedToHandle: Boolean,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter,
        slug: String
    ) {
        getLogger().d { "" }
        // Passes every argument through unchanged, so the delegate receives the full count element
        // and the isNeedToHandle flag.
        actionDelegate.handleOnboardingAction(context, onboardingId, onboardingsCountElement, onboardingElementAction, isNeedToHandle, openOnboardingDialogAdapter, slug)
    }

    override fun handleOnboardingAction(
        onboardingId: Int,
        element: OnboardingConfigElement,
        actionConfig: OnboardingElementActionConfig?,
        slug: String,
        context: Context,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter
    ) {
        getLogger().d { "" }
        // Overload for callers that already hold the config element, with no count element or
        // isNeedToHandle flag.
        actionDelegate.handleOnboardingAction(onboardingId, element, actionConfig, slug, context, openOnboardingDialogAdapter)
    }

    override fun handleOnboardingCloseAction(onboardingId: Int, elementId: Int, slug: String) {
        getLogger().d { "" }
        actionDelegate.handleOnboardingCloseAction(onboardingId, elementId, slug)
    }

    override fun handleOnboardingDialogConfigsFromCache(
        slug: String,
        cachedTooltipPageControl: String
    ) {
        // Unlike the load methods, this runs without a scope and does not depend on one being set.
        configsDelegate.handleOnboardingDialogConfigsFromCache(slug, cachedTooltipPageControl)
    }

    override fun handleOnboardingShownAction(onboardingId: Int, element: OnboardingConfigElement, slug: String) {
        getLogger().d { "" }
        actionDelegate.handleOnboardingShownAction(onboardingId, element, slug)
    }

    override fun loadOnboardingDialogConfigById(actionUrl: String?, currentElement: OnboardingConfigElement?) {
        getLogger().d { "" }
        // With no scope set, nothing is loaded and no error is raised. The delegate takes the
        // element before the URL, the reverse of this method's order.
        onboardingsConfigControllerScope?.also { scope ->
            configsDelegate.loadOnboardingDialogConfigById(currentElement, actionUrl, scope)
        }
    }

    override fun loadOnboardingDialogConfigs(
        url: String?,
        ageRestriction: String?,
        tvId: String?,
        genres: List<String>?,
        provider: String?,
        videoId: String?,
        tvSlug: String?,
    ) {
        getLogger().d { "" }
        // The scope is passed second, between the URL and the content filters.
        onboardingsConfigControllerScope?.also { scope ->
            configsDelegate.loadOnboardingDialogConfigs(url, scope, ageRestriction, tvId, genres, provider, videoId, tvSlug)
        }
    }

    override fun loadPopupConfigByTrigger(trigger: String, slug: String, onFail: () -> Unit) {
        getLogger().d { "" }
        // If no scope is set, onFail is not called either, so callers get no signal in that case.
        onboardingsConfigControllerScope?.also { scope ->
            configsDelegate.loadPopupConfigByTrigger(trigger, slug, scope, onFail)
        }
    }

    /**
     * Declared last, but injected lazily, so it is resolved on the first action call and its
     * position does not affect initialization.
     */
    private val actionDelegate: IOnboardingActionDelegate by KoinJavaComponent.getKoin().inject()
}
