package one.premier.feature.device.info.impl.di

import one.premier.feature.device.info.impl.data.DeviceTypeRepositoryImpl
import one.premier.feature.device.info.impl.data.RuntimeFormFactorRepositoryImpl
import one.premier.feature.device.info.impl.domain.DeviceIdInteractor
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoInteractor
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassInteractor
import one.premier.feature.device.info.impl.domain.DeviceRootInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeRepository
import one.premier.feature.device.info.impl.domain.GetCidInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorRepository
import one.premier.feature.device.info.impl.domain.UserAgentInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bindings marked single hold state that every caller must share.
 */
private val featureModule = module {
    single<DeviceTypeRepository> { DeviceTypeRepositoryImpl(get()) }
    single<RuntimeFormFactorRepository> { RuntimeFormFactorRepositoryImpl(get()) }
    factory { DeviceIdInteractor(get()) }
    factory { DeviceOtherInfoInteractor(get()) }
    // Single so the in-memory performance class cache lives for the whole app, not per injection.
    single { DevicePerformanceClassInteractor(get(), get(), get()) }
    factory { DeviceRootInteractor(get()) }
    factory { DeviceTypeInteractor(get()) }
    factory { GetCidInteractor(get()) }
    // Single so every collector shares one StateFlow, which notifyConfigurationChanged updates.
    single { RuntimeFormFactorInteractor(get()) }
    factory { UserAgentInteractor(get(), get()) }
}

val deviceInfoFeatureModule: Module
    get() = featureModule
