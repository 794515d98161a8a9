/*
 * Shows onboarding popups one at a time from a first-in-first-out list, on a coroutine scope taken
 * from Koin. startTimeoutCountdown polls the head and emits ConfigPolled. If the config has a
 * timeout, it waits that long, emits ConfigRemoved and calls itself for the next entry. Without a
 * timeout the queue waits for dismissElement, clear or a direct start. Tooltips can be parked in
 * pendingTooltips until enqueuePendingTooltips moves them in, and job plus isPolling let
 * startQueue avoid polling while a popup is current.
 */
package one.premier.features.onboardings.impl.domain.popup_queue

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import org.koin.java.KoinJavaComponent

internal class OnboardingPopupQueueImpl : OnboardingPopupQueue {

    /**
     * The scope is resolved from Koin on first use, so Koin must be started before any method that
     * launches a coroutine.
     */
    private val scopeLazy: Lazy<CoroutineScope> = KoinJavaComponent.getKoin().inject()

    private var job: Job? = null

    private val popupQueue = LinkedList<OnboardingPopupConfig>()
    private val pendingTooltips = ArrayList<OnboardingPopupConfig>()

    private val mutableEvents = MutableSharedFlow<OnboardingPopupQueueEvent>()
    override val eventFlow: Flow<OnboardingPopupQueueEvent> = mutableEvents

    /**
     * Set when a config is polled and reset only on clear or when the queue is found empty.
     */
    private val isPolling = AtomicBoolean(false)

    override fun addPendingTooltip(config: OnboardingPopupConfig) {
        // Duplicates by equals are ignored, so adding the same config twice parks it once.
        if (config !in pendingTooltips) {
            pendingTooltips += config
        }
    }

    override fun clear(strategy: OnboardingPopupQueueClearStrategy) {
        job?.cancel()
        isPolling.set(false)
        when (strategy) {
            is OnboardingPopupQueueClearStrategy.DialogsClearStrategy -> {
                // Example: a queue of [dialog, tooltip] becomes [tooltip], then the parked
                // tooltips are appended and polling restarts.
                popupQueue.removeAll { it.type != OnboardingConfigType.POPUP_TOOLTIP }
                enqueuePendingTooltips()
            }
            is OnboardingPopupQueueClearStrategy.TooltipsClearStrategy -> {
                popupQueue.removeAll { it.type == OnboardingConfigType.POPUP_TOOLTIP }
                pendingTooltips.clear()
                // Resumes with the remaining dialogs at once, without passing the startQueue
                // guards.
                startTimeoutCountdown()
            }
            is OnboardingPopupQueueClearStrategy.FullClearStrategy -> {
                popupQueue.clear()
                pendingTooltips.clear()
            }
        }
    }

    override fun dismissElement(element: OnboardingConfigElement) {
        job?.cancel()
        // emit on this flow has no buffer, so it suspends until current collectors take the value;
        // hence it runs in the scope.
        scopeLazy.value.launch {
            if (popupQueue.isEmpty()) {
                isPolling.set(false)
            }
            mutableEvents.emit(OnboardingPopupQueueEvent.ConfigRemoved(element))
        }
    }

    override fun enqueuePendingTooltips() {
        if (pendingTooltips.isNotEmpty()) {
            pendingTooltips.forEach { pendingTooltip ->
                if (pendingTooltip !in popupQueue) {
                    popupQueue += pendingTooltip
                }
            }
            pendingTooltips.clear()
        }
        // Runs even when nothing was parked, so this call also resumes a non-empty queue.
        if (popupQueue.isNotEmpty()) {
            startQueue()
        }
    }

    override fun prepare(configs: List<OnboardingPopupConfig>) {
        // Only appends; nothing is shown until a start method runs.
        popupQueue.addAll(configs)
    }

    override fun startQueue() {
        // An active job means a countdown is running, and isPolling means a shown popup has not
        // yet emptied the queue; either one blocks a restart.
        if (job?.isActive == true) {
            return
        }
        if (isPolling.get()) {
            return
        }
        startTimeoutCountdown()
    }

    override fun startTimeoutCountdown() {
        job?.cancel()
        if (popupQueue.isEmpty()) {
            isPolling.set(false)
            return
        }
        job = scopeLazy.value.launch {
            val config = popupQueue.poll()
            isPolling.set(config != null)
            if (config != null) {
                mutableEvents.emit(OnboardingPopupQueueEvent.ConfigPolled(config))

                val timeout = config.timeoutMillis
                // A null timeout leaves the popup current, with no removal event and isPolling
                // still true.
                if (timeout != null) {
                    delay(timeout.toLong())
                    if (popupQueue.isEmpty()) {
                        isPolling.set(false)
                    }
                    mutableEvents.emit(OnboardingPopupQueueEvent.ConfigRemoved(config.element))
                    // job still refers to this coroutine, so the call cancels it before launching
                    // the next one. Nothing follows here, so this coroutine has no work left to
                    // lose.
                    startTimeoutCountdown()
                }
            }
        }
    }

    override fun stopTimeoutCountdown() {
        // Only cancels the job. The queue and isPolling keep their state, so startQueue stays
        // blocked while isPolling is true.
        job?.cancel()
    }
}
