/*
 * Declares the Retrofit endpoints behind OnboardingsProviderImpl: three GET reads of onboarding
 * configs, a GET for a subscription token, and a POST that reports onboarding counts. Retrofit
 * generates the implementation, and the provider's mappers convert the response DTOs.
 */
package one.premier.features.onboardings.impl.data.network

import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingSubscriptionTokenResult
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountRequestDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface OnboardingsApi {

    /**
     * The id fills the {id} path segment and is encoded by Retrofit as a path value.
     */
    @GET("/app/v2/onboardings/config/{id}")
    suspend fun getConfig(
        @Header("Accept-Language") acceptLanguage: String,
        @Path("id") id: String,
        @Query("platform") platform: String
    ): OnboardingConfigResultDto

    /**
     * Retrofit omits any query parameter whose value is null, so unset filters are not sent, and
     * the null defaults let callers leave them out. For utmTags[] and genres[], each list element
     * is sent as a repeated key.
     */
    @GET("/app/v2/onboardings/config")
    suspend fun getConfigs(
        @Header("Accept-Language") acceptLanguage: String,
        @Query("platform") platform: String,
        @Query("version") version: String?,
        @Query("slug") slug: String?,
        @Query("utmTags[]") utmTags: List<String>?,
        @Query("ageRestriction") ageRestriction: String? = null,
        @Query("tvId") tvId: String? = null,
        @Query("genres[]") genres: List<String>? = null,
        @Query("provider") provider: String? = null,
        @Query("videoId") videoId: String? = null,
        @Query("tvSlug") tvSlug: String? = null,
    ): OnboardingConfigsResultDto

    /**
     * This uses the same path as getConfigs but passes trigger instead of the filter parameters,
     * and all four arguments are non-null, so each one is always sent.
     */
    @GET("/app/v2/onboardings/config")
    suspend fun getConfigsByTrigger(
        @Header("Accept-Language") acceptLanguage: String,
        @Query("trigger") trigger: String,
        @Query("platform") platform: String,
        @Query("slug") slug: String,
    ): OnboardingConfigsResultDto

    /**
     * Unlike the config calls, this takes no Accept-Language header and no platform.
     */
    @GET("/app/v1/centrifugo/subscription-token/onboardings")
    suspend fun getOnboardingsSubscriptionToken(): OnboardingSubscriptionTokenResult

    /**
     * Retrofit's converter serializes the request DTO as the body, and
     * OnboardingsProviderImpl.onboardingsCount ignores the response DTO.
     */
    @POST("/app/v1/onboardings/count")
    suspend fun onboardingsCount(
        @Body onboardingsCountRequest: OnboardingsCountRequestDto
    ): OnboardingsCountResponseDto
}
