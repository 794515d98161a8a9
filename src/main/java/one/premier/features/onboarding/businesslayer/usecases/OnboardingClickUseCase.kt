/*
 * Sends an onboarding click request to the provider and exposes the response as a Flow built with
 * callbackFlow. Each collection runs the request again, emits at most one response, and logs
 * either the response or the error.
 */
package one.premier.features.onboarding.businesslayer.usecases

import gpm.tnt_premier.objects.onboarding.OnboardingClick
import gpm.tnt_premier.objects.onboarding.OnboardingClickRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.onboarding.businesslayer.IOnboardingProvider
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class OnboardingClickUseCase : IFlowUseCase<OnboardingClickRequest, OnboardingClick> {
    private val onboardingProvider: IOnboardingProvider by lazy {
        Injector.inject(null, IOnboardingProvider::class.java)
    }

    /**
     * The provider is resolved lazily, on the first collection rather than at construction.
     */
    override fun execute(params: OnboardingClickRequest): Flow<OnboardingClick> = callbackFlow {
        try {
            val onboardingClick = onboardingProvider.onboardingClick(params)
            trySend(onboardingClick)
            logger.message(onboardingClick.toString())
        } catch (e: Throwable) {
            logger.error(e)
            // On failure, the producer scope is cancelled with the caught exception so the flow
            // ends instead of staying open.
            cancel(e.message.orEmpty(), e)
        }

        // callbackFlow requires awaitClose, so after a successful send the flow stays open until
        // the collector cancels it.
        awaitClose()
    }

    companion object {
        private val logger: DummyLog = Logger.createLogger("OnboardingClickUseCase")
    }
}
