/*
 * Loads the onboarding configs for each screen slug through the use case and caches the outcome so
 * repeat requests don't reload. Calls for the same slug are serialized by a per-slug mutex, so
 * concurrent requests for one slug share a single load. Two caches hold the same result:
 * configCache decides whether a reload is needed and is what clearOnboarding empties, while
 * resultCache keeps the last result for the non-suspending getCacheOnboardingConfig. Failed loads
 * are stored like successes, but callers always receive them as an empty successful list.
 */
package one.premier.features.onboardings.impl.domain

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.impl.domain.usecases.GetScreenOnboardingsUseCase
import org.koin.java.KoinJavaComponent

internal class OnboardingConfigManagerImpl: OnboardingConfigManager {

    private val useCase: GetScreenOnboardingsUseCase by KoinJavaComponent.getKoin().inject()

    /**
     * Presence of a slug here means "already loaded"; removing it makes the next
     * getOnboardingConfig call load again.
     */
    private val configCache: MutableMap<String, Result<List<OnboardingConfig>>> = ConcurrentHashMap()
    /**
     * Nothing here ever removes from this map, so after clearOnboarding the last loaded result is
     * still readable here.
     */
    private val resultCache: MutableMap<String, Result<List<OnboardingConfig>>> = ConcurrentHashMap()
    /**
     * A mutex is created the first time a slug is seen and is kept for the life of this object.
     */
    private val slugMutexes: MutableMap<String, Mutex> = ConcurrentHashMap()

    override fun clearOnboarding(slug: String) {
        configCache.remove(slug)
    }

    /**
     * Reads the cache without suspending or loading; a missing slug or a stored failure both give
     * Result.success(emptyList()).
     */
    override fun getCacheOnboardingConfig(slug: String): Result<List<OnboardingConfig>> {
        return resultCache[slug]?.let {
            if (it.isFailure) {
                Result.success(emptyList())
            } else {
                it
            }
        } ?: Result.success(emptyList())
    }

    override suspend fun getOnboardingConfig(
        slug: String,
        forceRefresh: Boolean,
        utmTags: List<String>?,
        ageRestriction: String?,
        tvId: String?,
        genres: List<String>?,
        provider: String?,
        videoId: String?,
        tvSlug: String?,
    ): Result<List<OnboardingConfig>> {
        // One lock per slug, so concurrent requests for the same screen don't load it twice
        val mutex = slugMutexes.getOrPut(slug) { Mutex() }
        return mutex.withLock {
                // Because failures are cached too, a failed load is not retried until forceRefresh
                // is set or clearOnboarding removes the slug.
                if (forceRefresh || !configCache.containsKey(slug)) {
                    val result = try {
                        Result.success(
                            useCase(
                                slug,
                                utmTags,
                                ageRestriction,
                                tvId,
                                genres,
                                provider,
                                videoId,
                                tvSlug,
                            )
                        )
                    } catch (e: Throwable) {
                        // Rethrown so that coroutine cancellation propagates instead of being
                        // cached as a failed load.
                        if (e is CancellationException) throw e
                        Result.failure(e)
                    }
                    configCache[slug] = result
                    resultCache[slug] = result
                }
                // Falls back to resultCache because clearOnboarding does not take the mutex and
                // may remove the slug between the write above and this read.
                val config = configCache[slug] ?: resultCache[slug] ?: Result.success(emptyList())
                if (config.isFailure) {
                    Result.success(emptyList())
                } else {
                    config
                }
        }
    }
}
