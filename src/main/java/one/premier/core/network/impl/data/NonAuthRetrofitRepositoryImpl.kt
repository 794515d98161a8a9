/*
 * Builds an unauthenticated Retrofit service for an API type. The converter resolves the base URL,
 * the non-auth holder supplies the OkHttp client, and the shared Json instance handles
 * application/json bodies.
 */
package one.premier.core.network.impl.data

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import one.premier.core.network.entity.ApiType
import one.premier.core.network.impl.data.converter.ApiTypeToUrlConverter
import one.premier.core.network.impl.data.okhttp.OkHttpNonAuthClientHolder
import one.premier.core.network.impl.domain.repository.NonAuthRetrofitRepository
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal class NonAuthRetrofitRepositoryImpl(
    private val apiTypeToUrlConverter: ApiTypeToUrlConverter,
    private val nonAuthClientHolder: OkHttpNonAuthClientHolder,
    private val json: Json,
) : NonAuthRetrofitRepository {

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("DEPRECATION")
    override fun <T : Any> createService(
        apiType: ApiType,
        apiClass: KClass<T>,
    ): T {
        // This lookup runs on every call, and no Retrofit is cached, so each createService call
        // builds a new one around the holder's client.
        val url = apiTypeToUrlConverter.convert(apiType)

        return Retrofit.Builder()
            .baseUrl(url)
            .client(nonAuthClientHolder.client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(apiClass.java)
    }

}
