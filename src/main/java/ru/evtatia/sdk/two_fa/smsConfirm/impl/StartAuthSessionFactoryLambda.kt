package ru.evtatia.sdk.two_fa.smsConfirm.impl

/** Lambda starting an auth session from the factory's config process id. */
internal class StartAuthSessionFactoryLambda(
    private val factory: SmsConfirmViewModelFactory
) {
    /**
     * Interactor and config are read from the factory per call, not captured.
     */
    suspend operator fun invoke() = factory.interactor.startAuthSession(factory.config.processId)
}
