package gpm.tnt_premier.datalayer.adapters

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.datalayer.handlers.PremierResponseHandler
import gpm.tnt_premier.datalayer.handlers.UmaResponseHandler
import gpm.tnt_premier.objects.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts API methods that answer ApiResponse<T> (suspend functions included, which Retrofit sees
 * as Call<ApiResponse<T>>). The method's [ApiConfig] picks the response handler by destination
 * (UMA_API gets the UMA handler, any other the Premier one), the number of attempts and the
 * profile strategy; a method without it gets ApiConfig's defaults. Other return types are left to
 * the other adapter factories.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val apiResultType = getParameterUpperBound(0, returnType)
        if (getRawType(apiResultType) != ApiResponse::class.java || apiResultType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, apiResultType)

        val config = annotations.firstNotNullOfOrNull { it as? ApiConfig }
        val profileStrategy = config?.profileStrategy ?: ProfileStrategies.EXCLUDE_ALL
        val handler = when (config?.destination) {
            Destinations.UMA_API ->
                UmaResponseHandler(retrofit, annotations, resultType, apiResultType, profileStrategy)
            else ->
                PremierResponseHandler(retrofit, annotations, resultType, apiResultType, profileStrategy)
        }
        return ApiResponseAdapter(handler, config?.attempts ?: DEFAULT_ATTEMPTS)
    }

    private companion object {
        /** The default attempts of [ApiConfig]. */
        const val DEFAULT_ATTEMPTS = 3
    }
}
