package valvovia

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl
import one.premier.features.onboardings.impl.domain.popup_queue.OnboardingPopupQueueClearStrategy

/**
 * Action to load a onboarding configuration using the provided interactor and element.
 */
internal object OnboardingConfigLoadAction {

    /**
     * Invokes the onboarding configuration load action.
     *
     * @param actionUrl The action ID to identify the configuration.
     * @param interactor The interactor instance used to perform the load operation.
     * @param element The onboarding element associated with the loaded configuration.
     */
    suspend operator fun invoke(
        actionUrl: String?,
        interactor: OnboardingConfigsDelegateImpl,
        element: OnboardingConfigElement?,
    ) {
        // A null actionUrl throws inside runCatching, so it takes the failure path instead of
        // escaping.
        val result = runCatching {
            checkNotNull(actionUrl) { "Onboarding action url must not be null" }
            interactor.getOnboardingByIdUseCase(actionUrl)
        }
        result.onSuccess { config ->
            element?.also {
                interactor.popupQueue.dismissElement(it)
                interactor.popupQueue.clear(OnboardingPopupQueueClearStrategy.FullClearStrategy)
            }
            config
                ?.also { onboardingConfig ->
                    interactor.showConfig(
                        onboardingConfig,
                        requireNotNull(actionUrl),
                    )
                }
        }
        result.onFailure {
            // On failure nothing is shown; the queue's timeout countdown is started instead.
            interactor.popupQueue.startTimeoutCountdown()
        }
    }
}
