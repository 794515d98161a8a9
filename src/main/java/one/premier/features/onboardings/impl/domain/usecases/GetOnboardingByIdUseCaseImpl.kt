/*
 * Fetches one onboarding config by id from the onboardings provider and turns any unsuccessful
 * result into null, so callers see only a config or nothing.
 */
package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import one.premier.core.network.entity.isSuccess
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

internal class GetOnboardingByIdUseCaseImpl : IGetOnboardingByIdUseCase {
    /**
     * Koin must already be started when this object is built, because the root scope is read then.
     * The provider itself is resolved on first use.
     */
    private val onboardingsProvider: OnboardingsProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OnboardingsProvider>() }
    }

    override suspend fun invoke(id: String): OnboardingConfig? {
        val result = onboardingsProvider.getOnboardingsConfig(id = id)
        return when {
            result.isSuccess() -> result.data
            else -> null
        }
    }
}
