/*
 * Registers the Koin bindings for the networking layer: configuration, JSON, error parsing, the
 * Retrofit repositories, the two OkHttp client holders, and the interceptors and authenticator
 * available to them. Interceptors and repositories are factories, so each resolution yields a new
 * instance, while the authenticator and the infrastructure are singletons. The client holders take
 * their dependencies through untyped get() calls, so their constructor parameter types decide
 * which of these bindings they receive.
 */
package one.premier.core.network.impl.di

import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.impl.AuthNetworkFeatureImpl
import one.premier.core.network.impl.NonAuthNetworkFeatureImpl
import one.premier.core.network.impl.data.AuthRetrofitRepositoryImpl
import one.premier.core.network.impl.data.NonAuthRetrofitRepositoryImpl
import one.premier.core.network.impl.data.error.ApiCallHandlerImpl
import one.premier.core.network.impl.data.error.ApiErrorParser
import one.premier.core.network.impl.data.json.JsonProvider
import one.premier.core.network.impl.data.okhttp.OkHttpAuthClientHolder
import one.premier.core.network.impl.data.okhttp.OkHttpAuthClientHolderImpl
import one.premier.core.network.impl.data.okhttp.OkHttpNonAuthClientHolder
import one.premier.core.network.impl.data.okhttp.OkHttpNonAuthClientHolderImpl
import one.premier.core.network.impl.domain.entity.ApiConfiguration
import one.premier.core.network.impl.domain.repository.AuthRetrofitRepository
import one.premier.core.network.impl.domain.repository.NonAuthRetrofitRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val networkV2Module: Module = module {
    // The network features, the call handler, the configuration, the parser, Json and the client
    // holders are singletons, so all clients share one configuration and one Json instance.
    single<NonAuthNetworkFeature> { NonAuthNetworkFeatureImpl(get()) }
    single<AuthNetworkFeature> { AuthNetworkFeatureImpl(get()) }
    single<ApiCallHandler> { ApiCallHandlerImpl() }
    // Base URLs come from the Koin properties the application loads at start.
    single {
        // getProperty without a default throws when a key is absent from the Koin properties. A
        // missing key therefore makes the first resolution of ApiConfiguration fail instead of
        // producing a configuration with a gap.
        ApiConfiguration(
            premierMainUrl = getProperty("api_base_url"),
            umaConfigUrl = getProperty("api_config_url"),
            renritecMainUrl = getProperty("api_renritec_main_url"),
            umaRatingUrl = getProperty("api_rating_uma_url"),
            pumaNgUrl = getProperty("api_business_metrics_url"),
            renritecAnalyticsUrl = getProperty("api_renritec_analytics_url"),
            umaBlitzUrl = getProperty("api_blitz_uma_url"),
        )
    }
    single { ApiErrorParser() }
    // The Json settings live in JsonProvider; being a single, one instance is handed to every
    // consumer of this binding.
    single<Json> { JsonProvider().create() }
    // Each get builds a new repository around the shared singletons.
    factory<AuthRetrofitRepository> { AuthRetrofitRepositoryImpl(get(), get(), get()) }
    factory<NonAuthRetrofitRepository> { NonAuthRetrofitRepositoryImpl(get(), get(), get()) }
    single<OkHttpAuthClientHolder> {
        // Each of the eleven get() calls is typed by the matching constructor parameter of
        // OkHttpAuthClientHolderImpl, so the count must follow that constructor. Every parameter
        // type needs a binding, or the first resolution of the holder fails.
        OkHttpAuthClientHolderImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<OkHttpNonAuthClientHolder> {
        // Same positional resolution as above, with eight parameters for
        // OkHttpNonAuthClientHolderImpl.
        OkHttpNonAuthClientHolderImpl(get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Added to the clients only in dev builds, where full bodies are logged.
    single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }
    // Each factory class below is a Function2 of Scope and ParametersHolder passed as the
    // definition, so Koin takes the bound type from that function's return type.
    factory(definition = ApiTypeToUrlConverterFactory())
    factory(definition = UnauthorizedMappingInterceptorFactory())
    factory(definition = ErrorsInterceptorFactory())
    factory(definition = SafeNetworkInterceptorFactory())
    factory(definition = AuthHeadersInterceptorFactory())
    factory(definition = DeviceHeadersInterceptorFactory())
    factory(definition = ApiSignatureInterceptorFactory())
    factory(definition = CommonHeadersInterceptorFactory())
    factory(definition = ApiMockInterceptorFactory())
    // Unlike the interceptors, the authenticator is a single, so every resolution returns the same
    // instance.
    single(definition = RefreshTokenAuthenticatorFactory())
}
