/*
 * Turns onboarding configs from a realtime listener, the config manager, the cache and the id and
 * trigger use cases into popup-queue contents and UI events. Loading picks the first popup-type
 * config, optionally waits a delay, maps its elements into popup configs, prepares and starts the
 * queue, and sends a shown analytics event. Queue events are converted into flux events; a polled
 * dialog element that names a resource first loads that resource, and a failed load clears the
 * dialogs. Promo video events go through a private shared flow that is merged with the converted
 * queue events into onboardingDialogEvent. User callbacks dismiss elements and then either clear
 * part of the queue or control its timeout countdown.
 */
package one.premier.features.onboardings.impl.domain

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.features.feed.businesslayer.providers.RecommendationResourceProvider
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType.POPUP
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType.POPUP_CAROUSEL
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType.POPUP_CONTENT
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType.POPUP_TOOLTIP
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.objects.onboardings.config.toOnboardingPopupConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.video.PromoButton
import gpm.tnt_premier.objects.video.PromoVideo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.api.domain.usecases.GetPopupConfigByTriggerUseCase
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.toAnalyticsData
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueue
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueClearStrategy.DialogsClearStrategy
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueClearStrategy.FullClearStrategy
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueClearStrategy.TooltipsClearStrategy
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueEvent
import one.premier.features.onboardings.impl.domain.usecases.IGetOnboardingByIdUseCase
import one.premier.features.onboardings.impl.getLogger

/**
 * The appScope is used only in init, to collect the realtime listener for as long as that scope
 * lives. The other loads run in the scope each caller passes in.
 */
internal class OnboardingConfigsDelegateImpl(
    private val getOnboardingByIdUseCase: IGetOnboardingByIdUseCase,
    private val onboardingConfigManager: OnboardingConfigManager,
    private val analytics: OnboardingsAnalytics,
    private val onboardingPopupQueue: OnboardingPopupQueue,
    private val delayedPopupDelegate: DelayedPopupDelegate = DelayedPopupDelegate(),
    private val deepLinkManager: DeepLinkManager,
    private val getPopupConfigByTriggerUseCase: GetPopupConfigByTriggerUseCase,
    private val recommendationProvider: RecommendationResourceProvider,
    onboardingCentrifugoListener: OnboardingCentrifugoListener,
    appScope: CoroutineScope,
) : IOnboardingConfigsDelegate {

    /**
     * Holds the latest load started by slug or by trigger; each such load cancels the previous
     * one, so only the newest result reaches the queue. Loads by id are not tracked here.
     */
    private var configJob: Job? = null

    /**
     * Created with no replay and no buffer, so an emit with no active collector is dropped rather
     * than stored for later subscribers.
     */
    private val fluxEvents = MutableSharedFlow<OnboardingsFluxEvent>()

    /**
     * The merged flow is cold, so each collector runs its own copy of the mapping in
     * processFluxEvent, including its resource fetch.
     */
    override val onboardingDialogEvent: Flow<OnboardingsFluxEvent>

    init {
        // Every config pushed by the listener is treated as a promo candidate whatever its type,
        // so each one emits a SetPromoVideo event, with null when no element has a primary action.
        onboardingCentrifugoListener.onboardingConfig
            .onEach { configs ->
                configs.forEach { config -> handlePromoVideoConfig(config) }
            }
            .launchIn(appScope)

        onboardingDialogEvent = merge(
            onboardingPopupQueue.eventFlow
                .mapNotNull(::processFluxEvent),
            fluxEvents
        )
    }

    /**
     * Returning null drops the event, because the caller uses mapNotNull. Only polled elements
     * with a resourceId do a fetch: an element with resourceId "42" waits for getFeeds("42")
     * before its event is emitted, while removals and elements without an id convert straight
     * away.
     */
    private suspend fun processFluxEvent(
        rawEvent: OnboardingPopupQueueEvent
    ): OnboardingsFluxEvent? {
        return when (rawEvent) {
            is OnboardingPopupQueueEvent.ConfigPolled -> {
                val contentId = rawEvent.config.element.resourceId
                if (contentId == null) {
                    rawEvent.toFluxEvent(null)
                } else {
                    // Any exception from getFeeds becomes null, which is handled like a missing
                    // resource.
                    val resourceItem = runCatching {
                        recommendationProvider
                            .getFeeds(contentId = contentId)
                    }.getOrNull()

                    if (resourceItem == null) {
                        // The element cannot be shown without its resource, so the remaining
                        // dialogs are cleared and nothing is emitted for this poll.
                        onboardingPopupQueue.clear(DialogsClearStrategy)
                        null
                    } else {
                        // The name is blanked and externalName turned off before the resource is
                        // attached to the dialog config.
                        rawEvent.toFluxEvent(
                            resource = resourceItem.copy(
                                name = "",
                                externalName = false
                            )
                        )
                    }
                }
            }

            else -> rawEvent.toFluxEvent(null)
        }
    }

    /**
     * Tooltips keep their config unchanged and ignore the resource; dialogs replace resourcesItem
     * with the given resource, which may be null. A removal becomes a dismiss event for that
     * element.
     */
    private fun OnboardingPopupQueueEvent.toFluxEvent(resource: ResourcesItem?): OnboardingsFluxEvent {
        return when(this) {
            is OnboardingPopupQueueEvent.ConfigPolled -> {
                if (config.type == POPUP_TOOLTIP) {
                    OnboardingsFluxEvent.ShowOnboardingTooltipEvent(
                        config = this.config
                    )
                } else {
                    OnboardingsFluxEvent.ShowOnboardingDialogEvent(
                        config = this.config.copy(resourcesItem = resource)
                    )
                }
            }

            is OnboardingPopupQueueEvent.ConfigRemoved -> {
                OnboardingsFluxEvent.DismissOnboardingDialogEvent(
                    element = this.element
                )
            }
        }
    }

    /**
     * Elements whose mapping returns null are dropped. The queue is prepared with the whole list
     * before it is started, so it starts with every element already present.
     */
    private fun enqueueElements(config: OnboardingConfig, onboardingId: String) {
        val elements = config.elements.takeIf { it.isNotEmpty() }
        if (elements != null) {
            val mapped = elements.mapNotNull { elem ->
                elem.toOnboardingPopupConfig(
                    config = config,
                    slug = onboardingId
                )
            }
            onboardingPopupQueue.prepare(mapped)
            onboardingPopupQueue.startQueue()
        }
        // Sent even when the config has no elements and nothing was queued.
        analytics.sendShownEvent(
            data = config.toAnalyticsData()
        )
    }

    /**
     * The tooltip is only held by the queue until showPendingTooltips asks the queue to enqueue
     * pending tooltips.
     */
    override fun addPendingTooltip(config: OnboardingPopupConfig) {
        onboardingPopupQueue.addPendingTooltip(config)
    }

    /**
     * Only the first config of a popup type is shown, and later popup configs in the list are
     * ignored. For example, [PREVIEW_PROMO, POPUP, POPUP_TOOLTIP] shows the POPUP config.
     */
    private suspend fun handleOnboardingConfigs(
        onboardingId: String,
        configs: List<OnboardingConfig>,
        shouldProcessPromo: Boolean
    ) {
        val popupConfig = configs.firstOrNull {
            it.type == POPUP_TOOLTIP
                || it.type == POPUP
                || it.type == POPUP_CAROUSEL
                || it.type == POPUP_CONTENT
        }

        if (popupConfig != null) {
            showConfig(
                config = popupConfig,
                onboardingId = onboardingId
            )
        }

        // When promo handling is on and the list has no PREVIEW_PROMO config, a null promo is
        // still emitted so that collectors can drop a previously set promo video.
        if (shouldProcessPromo) {
            val promoConfig = configs.firstOrNull {
                it.type == OnboardingConfigType.PREVIEW_PROMO
            }

            if (promoConfig != null) {
                handlePromoVideoConfig(promoConfig)
            } else {
                val promoEvent = OnboardingsFluxEvent.SetPromoVideo(null)
                fluxEvents.emit(promoEvent)
            }
        }
    }

    /**
     * With a delayDuration, enqueueing is handed to the delayed delegate and happens only if that
     * timer is not cancelled first. Without one, the elements are enqueued at once.
     */
    private fun showConfig(
        config: OnboardingConfig,
        onboardingId: String
    ) {
        getLogger().i { "showConfig. config = $config" }
        val delayDuration = config.delayDuration
        if (delayDuration != null) {
            val action = {
                enqueueElements(config, onboardingId)
            }
            delayedPopupDelegate.start(
                delay = delayDuration,
                onTimeout = action
            )
        } else {
            enqueueElements(config, onboardingId)
        }
    }

    /**
     * Stops only a pending delayed enqueue; popups already in the queue stay.
     */
    override fun cancelTimer() {
        delayedPopupDelegate.cancel()
    }

    override fun clear() {
        onboardingPopupQueue.clear(FullClearStrategy)
    }

    override fun clearTooltips() {
        onboardingPopupQueue.clear(TooltipsClearStrategy)
    }

    /**
     * Uses the first element that has an ADD_FAVORITES, INTERNAL_LINK or EXTERNAL_LINK action.
     * Elements with null actions or without such an action are skipped. The skip button comes from
     * a CANCEL_BUTTON action, and all of its fields are null when there is none. skipDelaySeconds
     * truncates, so 5.9 s becomes 5. If no element qualifies, the event carries null.
     */
    private suspend fun handlePromoVideoConfig(onboardingConfig: OnboardingConfig) {
        val promoElement = onboardingConfig.elements.firstNotNullOfOrNull { element ->
            val primaryAction = element.actions?.firstOrNull {
                it.type == OnboardingActionType.ADD_FAVORITES ||
                    it.type == OnboardingActionType.INTERNAL_LINK ||
                    it.type == OnboardingActionType.EXTERNAL_LINK
            } ?: return@firstNotNullOfOrNull null

            val skipAction = element.actions?.firstOrNull {
                it.type == OnboardingActionType.CANCEL_BUTTON
            }

            PromoVideo(
                onboardingId = onboardingConfig.onboardingId,
                onboardingName = onboardingConfig.onboardingName,
                elementId = element.id,
                campaign = onboardingConfig.campaign,
                videoId = onboardingConfig.videoId,
                skipButton = PromoButton(
                    actionId = skipAction?.id,
                    actionName = skipAction?.title,
                    actionUrl = skipAction?.url,
                    actionType = skipAction?.type,
                    sortOrder = skipAction?.sortOrder,
                ),
                primaryButton = PromoButton(
                    actionId = primaryAction.id,
                    actionName = primaryAction.title,
                    actionUrl = primaryAction.url,
                    actionType = primaryAction.type,
                    sortOrder = primaryAction.sortOrder,
                ),
                skipDelaySeconds = onboardingConfig.skipDelayDuration?.inWholeSeconds
            )
        }

        val promoEvent = OnboardingsFluxEvent.SetPromoVideo(promoElement)
        fluxEvents.emit(promoEvent)
    }

    /**
     * Shows the first tooltip config again, cut down to the single element whose pageControl
     * matches. If no tooltip config or no element matches, or the cache lookup fails, nothing
     * happens. It neither cancels configJob nor the pending delay.
     */
    override fun handleOnboardingDialogConfigsFromCache(
        slug: String,
        cachedTooltipPageControl: String
    ) {
        onboardingConfigManager
            .getCacheOnboardingConfig(slug)
            .onSuccess {
                val tooltipConfig = it.firstOrNull { onboardingConfig ->
                    onboardingConfig.type == POPUP_TOOLTIP
                }
                val element = tooltipConfig?.elements?.firstOrNull { element ->
                    element.pageControl == cachedTooltipPageControl
                }

                if (tooltipConfig != null && element != null) {
                    showConfig(tooltipConfig.copy(elements = listOf(element)), slug)
                }
            }
    }

    /**
     * actionUrl serves as both the onboarding id and the slug, and a null value becomes an empty
     * string. The current element is dismissed only when a config is found, so a failed lookup
     * leaves it on screen.
     */
    override fun loadOnboardingDialogConfigById(
        currentElement: OnboardingConfigElement?,
        actionUrl: String?,
        scope: CoroutineScope
    ) {
        scope.launch {
            getOnboardingByIdUseCase(
                id = actionUrl.orEmpty()
            )?.let { config ->
                currentElement?.let { onboardingPopupQueue.dismissElement(it) }
                showConfig(config, actionUrl.orEmpty())
            }
        }
    }

    override fun loadOnboardingDialogConfigs(
        slug: String?,
        scope: CoroutineScope,
        ageRestriction: String?,
        tvId: String?,
        genres: List<String>?,
        provider: String?,
        videoId: String?,
        tvSlug: String?
    ) {
        // A null slug returns before anything is cancelled, so an earlier load and its pending
        // delay keep running.
        slug ?: return
        configJob?.cancel()
        delayedPopupDelegate.cancel()
        // Cancelling the old job and the delay first stops an earlier screen's popups from being
        // enqueued after this load. The forced refresh bypasses any cached result, and a failure
        // is ignored.
        configJob = scope.launch {
            onboardingConfigManager.getOnboardingConfig(
                slug = slug,
                forceRefresh = true,
                ageRestriction = ageRestriction,
                tvId = tvId,
                genres = genres,
                provider = provider,
                videoId = videoId,
                tvSlug = tvSlug
            ).onSuccess {
                handleOnboardingConfigs(
                    onboardingId = slug,
                    configs = it,
                    shouldProcessPromo = false
                )
            }
        }
    }

    override fun loadPopupConfigByTrigger(
        trigger: String,
        slug: String,
        scope: CoroutineScope,
        onFail: () -> Unit
    ) {
        configJob?.cancel()
        delayedPopupDelegate.cancel()
        // Uses the same cancellation as a load by slug. Passing the single config as a list still
        // applies the popup-type filter, so a config without a popup type shows nothing and does
        // not call onFail.
        configJob = scope.launch {
            val config = getPopupConfigByTriggerUseCase(
                trigger = trigger,
                slug = slug,
            )
            if (config != null) {
                handleOnboardingConfigs(
                    onboardingId = slug,
                    configs = listOf(config),
                    shouldProcessPromo = false
                )
            } else {
                // Called when there is no config for the trigger (a failed request gives none
                // too), not when a config has no popup type.
                onFail()
            }
        }
    }

    /**
     * The element is dismissed first, then every remaining dialog is cleared, so cancelling one
     * dialog ends the whole dialog sequence while tooltips are left in place.
     */
    override fun onCancelDialog(element: OnboardingConfigElement) {
        onboardingPopupQueue.dismissElement(element)
        onboardingPopupQueue.clear(DialogsClearStrategy)
    }

    /**
     * Like a dialog cancel, but it clears the remaining tooltips instead of the dialogs.
     */
    override fun onCancelTooltip(element: OnboardingConfigElement) {
        onboardingPopupQueue.dismissElement(element)
        onboardingPopupQueue.clear(TooltipsClearStrategy)
    }

    /**
     * Dismisses the element and starts the queue's timeout countdown instead of clearing the
     * queue, so later entries stay queued.
     */
    override fun onNextDialog(element: OnboardingConfigElement) {
        onboardingPopupQueue.dismissElement(element)
        onboardingPopupQueue.startTimeoutCountdown()
    }

    override fun onNextTooltip(element: OnboardingConfigElement) {
        onboardingPopupQueue.dismissElement(element)
        onboardingPopupQueue.startTimeoutCountdown()
    }

    /**
     * Stops the countdown started by onNextDialog or onNextTooltip.
     */
    override fun onUserInteraction() {
        onboardingPopupQueue.stopTimeoutCountdown()
    }

    override fun showPendingTooltips() {
        onboardingPopupQueue.enqueuePendingTooltips()
    }
}
