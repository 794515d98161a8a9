/*
 * Koin module that wires the image-loading feature. Every definition is a singleton.
 * CoilInitializerImpl is assembled from the shared Logger, the named OkHttpClient, the
 * interceptors and features defined in other modules. The resizer interactor and interceptor both
 * sit on the one ResizerRepository built from the Android context.
 */
package one.premier.core.coil.impl.di

import coil3.intercept.Interceptor
import coil3.util.Logger
import okhttp3.OkHttpClient
import one.premier.core.coil.CoilFeature
import one.premier.core.coil.impl.CoilFeatureImpl
import one.premier.core.coil.impl.data.CoilInitializerImpl
import one.premier.core.coil.impl.data.CoilLogger
import one.premier.core.coil.impl.data.MemoryLoggerInterceptor
import one.premier.core.coil.impl.data.resizer.ResizerRepositoryImpl
import one.premier.core.coil.impl.data.resizer.UmaImageUrlConverter
import one.premier.core.coil.impl.data.resizer.UmaResizerInterceptor
import one.premier.core.coil.impl.domain.initializer.CoilInitializer
import one.premier.core.coil.impl.domain.initializer.CoilInitializerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coilModule: Module = module {
    // One shared instance each. Koin resolves the constructor arguments from other definitions,
    // and a missing one throws on first creation.
    single<CoilFeature> { CoilFeatureImpl(get(), get()) }
    // Receives the CoilInitializerImpl bound below, so init() here forwards to that single
    // instance.
    single<CoilInitializerInteractor> { CoilInitializerInteractor(get()) }
    single<ResizerRepository> { ResizerRepositoryImpl(androidContext()) }
    single<ResizerInteractor> { ResizerInteractor(get()) }
    // configFeature and loggingFeature are not defined in this module and must be supplied by
    // another loaded module.
    single<Logger> { CoilLogger(configFeature = get(), loggingFeature = get()) }
    // Registered under the qualifier "coil_ok_http_client", so lookups must pass the same name.
    single<OkHttpClient>(named("coil_ok_http_client")) { OkHttpClient() }
    single<CoilInitializer> {
        CoilInitializerImpl(
            context = androidContext(),
            deviceInfoFeature = get(),
            okHttpClient = get(named("coil_ok_http_client")),
            resizerInterceptor = get(),
            logger = get(),
            configFeature = get(),
            memoryLoggerInterceptor = get(),
        )
    }
    single<UmaImageUrlConverter> { UmaImageUrlConverter() }
    // Bound only as coil3 Interceptor, so a lookup by the concrete UmaResizerInterceptor type
    // finds nothing.
    single<Interceptor> { UmaResizerInterceptor(resizerRepository = get(), umaImageUrlConverter = get()) }
    // Takes the Logger bound above, which is the CoilLogger instance.
    single<MemoryLoggerInterceptor> { MemoryLoggerInterceptor(logger = get()) }
}
