/*
 * Translates onboarding UI events into IOnboardingListener calls. Each call carries an
 * OnboardingsCountElement describing the element's state. onElementShown reports a display: the
 * element is counted, not closed, and every action is unpressed. onActionClick reports a click on
 * one action: the element is closed and not counted. handleEvent hands an event flow to an
 * OnboardingEventCollector, which receives the config, the listener and the section-update and
 * link callbacks.
 */
package one.premier.features.onboardings.impl.domain

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import kotlinx.coroutines.flow.Flow
import valvovia.OnboardingEventCollector
import one.premier.base.common.IEvent
import one.premier.features.onboardings.api.domain.IOnboardingListener

/**
 * The caller supplies the actions list as-is, so any pressed state comes from the caller; null
 * becomes an empty list.
 */
private fun onActionClick(
    element: OnboardingConfigElement,
    actionConfig: OnboardingElementActionConfig,
    actions: List<OnboardingsCountAction>?,
    config: OnboardingConfig,
    isNeedToHandle: Boolean,
    sectionInfo: GallerySectionInfo,
    onboardingListener: IOnboardingListener?,
    slug: String,
) {
    val countElement = OnboardingsCountElement(
        id = element.id,
        needCount = false,
        isClosed = true,
        actions = actions ?: emptyList()
    )
    // The action's position within the element is passed as the index; OnboardingListenerImpl
    // sends click analytics only when this index is non-null.
    val actionIndex = element.indexOf(actionConfig)
    onboardingListener?.onOnboardingAction(
        section = sectionInfo,
        onboardingConfig = config,
        onboardingsCountElement = countElement,
        onboardingElementActionConfig = actionConfig,
        onboardingElementActionIndex = actionIndex,
        isNeedToHandle = isNeedToHandle,
        slug = slug,
    )
}

/**
 * Suspends until the flow completes or the coroutine is cancelled; a null flow returns at once
 * without collecting anything.
 */
suspend fun handleEvent(
    eventFlow: Flow<IEvent>?,
    config: OnboardingConfig?,
    onboardingListener: IOnboardingListener,
    sectionInfo: GallerySectionInfo,
    slug: String,
    updateSectionList: (onboardingConfig: OnboardingConfig, onboardingConfigElement: OnboardingConfigElement) -> Unit,
    openBrowser: (link: String) -> Unit,
) {
    eventFlow?.collect(
        OnboardingEventCollector(
            onboardingConfig = config,
            onboardingListener = onboardingListener,
            currentSectionInfo = sectionInfo,
            slug = slug,
            updateOnboardingsConfig = updateSectionList,
            handleLink = openBrowser,
        )
    )
}

fun onElementShown(
    element: OnboardingConfigElement,
    config: OnboardingConfig,
    sectionInfo: GallerySectionInfo,
    onboardingListener: IOnboardingListener? = null,
    slug: String,
) {
    // A shown element is marked as needing a count and not closed, and each of its actions starts
    // unpressed; an element with null actions gets an empty list.
    val countElement = OnboardingsCountElement(
        id = element.id,
        needCount = true,
        isClosed = false,
        actions = element.actions?.map {
            OnboardingsCountAction(
                it.id,
                isPressed = false,
            )
        } ?: emptyList()
    )
    // With no action config or index, OnboardingListenerImpl records no button-click analytics for
    // this call and passes a null action to the controller.
    onboardingListener?.onOnboardingAction(
        section = sectionInfo,
        onboardingConfig = config,
        onboardingsCountElement = countElement,
        onboardingElementActionConfig = null,
        onboardingElementActionIndex = null,
        isNeedToHandle = true,
        slug = slug,
    )
}
