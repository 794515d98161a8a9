/*
 * Loads the onboarding configs for a screen, chosen by slug plus optional filters, from a provider
 * resolved through Koin. Every failure yields an empty list, so callers never see an error. When
 * the failure is a graceful-degradation candidate, the HTTP error's code and message are first
 * sent as a business metric, and only then is the empty list returned.
 */
package one.premier.features.onboardings.impl.domain.usecases

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import one.premier.core.network.entity.ApiCallError
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.isGracefulDegradationCandidate
import one.premier.core.network.entity.isSuccess
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class GetScreenOnboardingsUseCase {
    /**
     * Both dependencies read Koin's root scope when the object is constructed, so Koin must be
     * running before this class is created. Each lookup itself waits until first use.
     */
    private val onboardingsProvider: OnboardingsProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OnboardingsProvider>() }
    }
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<BusinessMetricsFeature>() }
    }

    suspend operator fun invoke(
        slug: String,
        utmTags: List<String>?,
        ageRestriction: String? = null,
        tvId: String? = null,
        genres: List<String>? = null,
        provider: String? = null,
        videoId: String? = null,
        tvSlug: String? = null,
    ): List<OnboardingConfig> {
        // The arguments are passed by position, so their order here must match the provider's
        // parameter order.
        val result = onboardingsProvider.getOnboardingsConfigs(
            slug,
            utmTags,
            ageRestriction,
            tvId,
            genres,
            provider,
            videoId,
            tvSlug,
        )
        return when {
            result.isSuccess() -> result.data
            result?.isGracefulDegradationCandidate == true -> {
                // This cast relies on a degradation candidate always being a Failure that holds an
                // HttpError. Any other shape would throw a ClassCastException here.
                val error = (result as ApiCallResult.Failure).error as ApiCallError.HttpError
                businessMetricsFeature.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                        error.apiError?.code,
                        error.apiError?.message,
                        "Ошибка получения данных /app/v2/onboardings/config",
                    )
                )
                // The metric is only reported: the caller still gets the same empty list as in the
                // plain failure branch.
                emptyList()
            }
            else -> emptyList()
        }
    }
}
