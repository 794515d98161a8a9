/*
 * Koin module wiring the logging feature: each implementation is a single shared instance bound to
 * its interface, and Logger instances are created through LoggingFeature.
 */
package one.premier.feature.logging.impl.di

import one.premier.feature.logging.impl.LoggingFeatureImpl
import one.premier.feature.logging.impl.data.LoggerFactoryRepositoryImpl
import one.premier.feature.logging.impl.data.LoggingRepositoryImpl
import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf

internal val loggingFeatureModule: Module = org.koin.dsl.module {

    singleOf(::LoggingFeatureImpl) { bind<LoggingFeature>() }
    singleOf(::LoggingRepositoryImpl) { bind<LoggingRepository>() }
    singleOf(::LoggerFactoryRepositoryImpl) { bind<LoggerFactoryRepository>() }

    // Builds a new Logger on each injection, and the caller must pass the tag as a parameter, for
    // example parametersOf("tag").
    factory<Logger> { (tag: String) -> get<LoggingFeature>().createLogger(tag) }
}
