package one.premier.core.network.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factory definitions build a new interceptor on every resolution; only the authenticator is a
 * single, shared by every client.
 */
val networkV2Module: Module = module {
    factory(definition = ApiTypeToUrlConverterFactory())
    factory(definition = UnauthorizedMappingInterceptorFactory())
    factory(definition = ErrorsInterceptorFactory())
    factory(definition = SafeNetworkInterceptorFactory())
    factory(definition = AuthHeadersInterceptorFactory())
    factory(definition = DeviceHeadersInterceptorFactory())
    factory(definition = ApiSignatureInterceptorFactory())
    factory(definition = CommonHeadersInterceptorFactory())
    factory(definition = ApiMockInterceptorFactory())
    single(definition = RefreshTokenAuthenticatorFactory())
}
